/*
 * Robolectric tests of SplashActivity's start-up path. That path asks for storage permission,
 * checks the network, fetches the config from the StandInServer and saves it to the default
 * SharedPreferences. Depending on the answer it then shows an update dialog, runs the admob
 * consent form, or goes straight to MainActivity. Each test starts its own server with an ad
 * network name and, optionally, another package name, and @After stops it. The helpers poll the
 * main looper through AppRunner.idleUntil: mainStarted() waits for a MainActivity start, and
 * nothingStarted() checks that nothing but a permission request is started within 1.5 s.
 */
package com.tellevik.descargarmusica;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.callbacks.SplashConfigResponseListener;

import c.c.b.b.g.e.s;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * These default preferences hold the settings chain that the splash saves from the server's
     * answer.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    @After
    public void stopServer() {
        // The rationale test starts no server, so current() can be null here.
        if (StandInServer.current() != null) StandInServer.current().stop();
    }

    private SplashActivity splash() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private boolean mainStarted() {
        // Both parts must hold: the wait must succeed, and a started intent must be waiting to be
        // taken.
        return AppRunner.idleUntil(AppRunner::mainStarted) && AppRunner.nextStarted() != null;
    }

    /** True when, within 1.5 s, the splash starts no MainActivity (a permission request aside). */
    private boolean nothingStarted() {
        return !AppRunner.idleUntil(() -> {
            Intent started = AppRunner.nextStarted();
            // Without granted storage the splash asks for the permission, and Robolectric records
            // that request as a started intent, so it is skipped here.
            return started != null && !"android.content.pm.action.REQUEST_PERMISSIONS".equals(started.getAction());
        }, 1500);
    }

    @Test
    public void grantedAtStartSavesTheSettingsChainAndGoesToMain() {
        StandInServer server = StandInServer.start("fan", null);
        AppRunner.grantStorage();
        SplashActivity splash = splash();
        assertTrue(mainStarted());
        // The client id that the server hands out is saved under "soundcloud"; the other values
        // check that the ad settings for "fan" were all saved.
        assertEquals(server.clientId, prefs.getString("soundcloud", null));
        assertEquals("fan", prefs.getString("ads_name", null));
        assertEquals("yes", prefs.getString("allow_download", null));
        // ads_term is a comma-separated list; the server's answer gives five entries.
        assertEquals(5, prefs.getString("ads_term", "").split(",").length);
        assertEquals("FAN_BANNER_000111", prefs.getString("fan_banner", null));
        assertEquals("FAN_INTERSTITIAL_000222", prefs.getString("fan_interestial", null));
        assertEquals("200333444", prefs.getString("startapp_id", null));
        assertEquals("3555666", prefs.getString("unity_game_id", null));
        // The splash finishes itself once it has started MainActivity.
        assertTrue(splash.isFinishing());
        assertFalse(splash.getSupportActionBar().isShowing());
        // The version line is the app_desc string followed directly by "1.0".
        assertEquals(app.getString(R.string.app_desc) + "1.0",
                ((TextView) splash.findViewById(R.id.version_code)).getText().toString());
    }

    @Test
    public void permissionAskedAtTheStartThenGrantedOrRefused() {
        StandInServer.start("fan", null);
        SplashActivity splash = splash();
        // With no grant at start, the splash asks with request code 1 and saves nothing until it
        // gets an answer.
        assertEquals(1, shadowOf(splash).getLastRequestedPermission().requestCode);
        assertNull(prefs.getString("soundcloud", null));
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        splash.onRequestPermissionsResult(1, storage, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Allow Permission For Download", ShadowToast.getTextOfLatestToast());
        // An empty result array, as from a cancelled request, gives the same toast as a denial.
        splash.onRequestPermissionsResult(1, storage, new int[0]);
        assertEquals("Allow Permission For Download", ShadowToast.getTextOfLatestToast());
        splash.onRequestPermissionsResult(1, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(mainStarted());
    }

    @Test
    public void rationaleDueShowsTheStorageToastOnly() {
        // With a rationale due, the splash shows its explanation toast and makes no request; no
        // server is needed.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        SplashActivity splash = splash();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Write External Storage permission allows us"));
        assertNull(shadowOf(splash).getLastRequestedPermission());
    }

    @Test
    public void noNetworkFetchesNothing() {
        StandInServer.start("fan", null);
        AppRunner.grantStorage();
        // A null active network makes the splash toast, start nothing and save nothing.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        splash();
        assertEquals("Please Connect Internet", ShadowToast.getTextOfLatestToast());
        assertTrue(nothingStarted());
        assertNull(prefs.getString("soundcloud", null));
    }

    @Test
    public void answerWithoutTheClientIdSavesNothingAndAsksNoFurther() throws Exception {
        StandInServer.start("fan", null);
        SplashActivity splash = splash();
        // The listener is fed an answer directly that lacks the client id key; the splash then
        // saves none of the settings and starts no further step.
        new SplashConfigResponseListener(splash).onResponse(new JSONObject("{\"other\":\"x\"}"));
        assertTrue(nothingStarted());
        assertNull(prefs.getString("soundcloud", null));
        assertNull(prefs.getString("ads_name", null));
    }

    @Test
    public void anotherPackageAsksForTheUpdateAndOpensTheStore() {
        // A package name other than the app's own makes the splash offer an update instead of
        // going on.
        StandInServer.start("fan", "com.example.newer");
        AppRunner.grantStorage();
        splash();
        assertTrue(AppRunner.idleUntil(() -> ShadowDialog.getLatestDialog() != null));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Download New Version",
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("Get Update Apps on Google Play Now",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRunner.idleUntil(() -> true);
        Intent store = AppRunner.nextStarted();
        // The store link uses the package name sent by the server, and nothing else, MainActivity
        // included, is started after it.
        assertEquals("market://details?id=com.example.newer", store.getDataString());
        assertNull(AppRunner.nextStarted());
    }

    @Test
    public void admobAsksForConsentOnceThenGoesStraightOn() {
        StandInServer.start("admob", null);
        AppRunner.grantStorage();
        SplashActivity splash = splash();
        // The form is the stub consent form; its dialog stays open, and MainActivity is not
        // started until agree() answers it.
        s form = AppRunner.loadConsentForm(splash);
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        assertFalse(AppRunner.mainStarted());
        AppRunner.agree(form);
        assertTrue(mainStarted());
        assertFalse(consent.isShowing());

        // The consent status was stored as obtained, so the second start shows no form, and only
        // the first start's dialog was ever shown.
        splash();
        assertTrue(mainStarted());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void consentErrorGoesOnToMain() {
        StandInServer.start("admob", null);
        AppRunner.grantStorage();
        splash();
        // The consent update is posted to the main looper, so it has not yet run when setup()
        // returns; removing the network now makes it report "no internet", and the splash goes on
        // to MainActivity without showing any dialog.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertTrue(mainStarted());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }
}
