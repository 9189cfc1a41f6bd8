/*
 * Robolectric tests of MainActivity's options menu, its back-press exit dialog and its storage
 * permission results. A StandInServer is started once for the whole class, with "none" where
 * SplashTest passes an ad network name, and stopped after the last test. Each test builds a fresh
 * Watched activity through main(), which grants storage first. select() then clicks a menu item
 * and hands back the dialog it opened, and message() reads that dialog's text. Most button clicks
 * are followed by AppRunner.idle() before anything is checked, so that work posted by the click
 * has run.
 */
package com.tellevik.descargarmusica;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * Market link that both the rate dialog and the exit dialog's rate button open; sharing sends
     * the https Play Store link instead.
     */
    private static final String STORE = "market://details?id=com.tellevik.descargarmusica";

    /** Counts the finish calls that the package check does not make. */
    public static class Watched extends MainActivity {
        /**
         * Read before and after a click, so a test counts only the finishes that click caused.
         */
        int finishes;

        @Override
        public void finish() {
            finishes++;
            // Still calls through, so the activity really finishes as MainActivity would.
            super.finish();
        }
    }

    @BeforeClass
    public static void server() {
        // Started before any activity is built, so each MainActivity created in a test finds a
        // server running.
        AppRunner.startServer("none", null);
    }

    @AfterClass
    public static void stop() {
        StandInServer.current().stop();
    }

    private static MainActivity main() {
        // Storage is granted before setup, so the activity starts already holding the permission.
        AppRunner.grantStorage();
        // setup() takes the activity through create, start and resume, so its options menu exists
        // and can be clicked.
        return Robolectric.buildActivity(Watched.class).setup().get();
    }

    private static AlertDialog select(MainActivity main, int item) {
        shadowOf(main).clickMenuItem(item);
        // The cast holds because these menu items open AlertDialogs; the latest shown dialog is
        // the one this click opened.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(AlertDialog dialog) {
        // android.R.id.message is the TextView that an AlertDialog fills with its message.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void shareSendsTheStoreLink() {
        MainActivity main = main();
        shadowOf(main).clickMenuItem(R.id.shared);
        Intent chooser = AppRunner.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share This App", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertEquals("https://play.google.com/store/apps/details?id=com.tellevik.descargarmusica",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateOpensTheStoreAndLaterCloses() {
        MainActivity main = main();
        AlertDialog rate = select(main, R.id.rated);
        assertTrue(message(rate).startsWith("If you enjoy playing this app"));
        rate.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRunner.idle();
        assertEquals(STORE, AppRunner.nextStarted().getDataString());
        // A second click builds a new dialog, so the negative button is tried on a fresh one.
        rate = select(main, R.id.rated);
        rate.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppRunner.idle();
        assertFalse(rate.isShowing());
        // A second idle lets any further posted work run, so a null from nextStarted() means the
        // negative button really started nothing.
        AppRunner.idle();
        assertEquals(null, AppRunner.nextStarted());
    }

    @Test
    public void privacyAndDisclaimerShowTheirTexts() {
        MainActivity main = main();
        AlertDialog privacy = select(main, R.id.privacy);
        assertTrue(message(privacy).contains("Our policy is not to collect or store any personal information"));
        // Both text dialogs close through their neutral button.
        privacy.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        AppRunner.idle();
        assertFalse(privacy.isShowing());
        AlertDialog disclaimer = select(main, R.id.disclaimer);
        assertTrue(message(disclaimer).startsWith("This is an unofficial apps free for Download."));
        disclaimer.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        AppRunner.idle();
        assertFalse(disclaimer.isShowing());
    }

    @Test
    public void backAsksToExitOrRate() {
        // The cast holds because main() always builds Watched.
        Watched main = (Watched) main();
        int finishes = main.finishes;
        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        // The exit dialog is a plain Dialog with its own layout, so its buttons are looked up by
        // the app's ids.
        Button rate = exit.findViewById(R.id.btn_ok_rating);
        rate.performClick();
        assertFalse(exit.isShowing());
        assertEquals(STORE, AppRunner.nextStarted().getDataString());
        // Rating from the exit dialog opens the store but leaves the activity running.
        assertEquals(finishes, main.finishes);

        main.onBackPressed();
        Button leave = ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel_rating);
        assertEquals("Exit", leave.getText().toString());
        // Pressing Exit finishes the activity exactly once.
        leave.performClick();
        assertEquals(finishes + 1, main.finishes);
    }

    @Test
    public void permissionResultsToast() {
        MainActivity main = main();
        String[] storage = {"android.permission.WRITE_EXTERNAL_STORAGE"};
        // Request code 1 with a granted result produces the "try again" toast.
        main.onRequestPermissionsResult(1, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Press Button Download Again", ShadowToast.getTextOfLatestToast());
        main.onRequestPermissionsResult(1, storage, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Allow Permission For Download", ShadowToast.getTextOfLatestToast());
        // An empty result array, as when the request is cancelled, is handled like a denial; the
        // count of 3 shows that each of the three calls toasted once and that setup toasted
        // nothing.
        main.onRequestPermissionsResult(1, storage, new int[0]);
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("Allow Permission For Download", ShadowToast.getTextOfLatestToast());
    }
}
