/*
 * Static helpers that every Robolectric test here shares to act out the device. The usual order is
 * startServer and then splashToMain. splashToMain grants storage, builds SplashActivity, answers
 * any consent form, and then builds MainActivity from the intent the splash started. All waiting
 * goes through idleUntil, which alternates main-looper idling with short real sleeps so that work
 * finishing on other threads has time to post back.
 */
package com.tellevik.descargarmusica;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.function.BooleanSupplier;

import c.c.b.b.g.e.a1;
import c.c.b.b.g.e.f0;
import c.c.b.b.g.e.s;

import server.StandInServer;

/**
 * Plays the host's part for tests and the start run: the stand-in server, the storage permission,
 * the media player's data, and the main looper while the app's requests are answered.
 */
public final class AppRunner {
    /**
     * Private because the class holds only static helpers.
     */
    private AppRunner() {
    }

    public static void startServer(String adsName, String redirectPackage) {
        StandInServer.start(adsName, redirectPackage);
    }

    public static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Every media source reports a 3000 ms duration and no preparation delay, so players
        // prepare and start under Robolectric. In MainScreensTest, idling 4 s runs past this 3 s
        // length, which is how a preview reaches its end.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    /** Idles the main looper until the condition holds, for at most 15 s. */
    public static boolean idleUntil(BooleanSupplier condition) {
        return idleUntil(condition, 15000);
    }

    public static boolean idleUntil(BooleanSupplier condition, long millis) {
        // The deadline uses wall-clock time, not looper time, because the wait also covers real
        // threads.
        long end = System.currentTimeMillis() + millis;
        while (true) {
            // Runs everything queued on the main looper before each check.
            shadowOf(Looper.getMainLooper()).idle();
            // The condition is checked only after idling, so at least one idle always runs, even
            // when the condition already holds.
            if (condition.getAsBoolean()) return true;
            // The timeout is tested after the condition, so the last idle before the deadline
            // still gets a chance to succeed.
            if (System.currentTimeMillis() > end) return false;
            try {
                // The short real sleep lets other threads make progress between passes.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static Intent nextStarted() {
        // getNextStartedActivity takes the intent off the queue, unlike the peek in mainStarted,
        // so a second call returns the next one or null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static boolean mainStarted() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        // False when nothing was started or when the started intent has no explicit component.
        return intent != null && intent.getComponent() != null
                && intent.getComponent().getClassName().equals(MainActivity.class.getName());
    }

    /**
     * Waits for the splash to go on; when it shows a consent form instead, the host's web view
     * loads the form's page. Returns that form, or null.
     */
    public static s loadConsentForm(SplashActivity splash) {
        // Stops at whichever comes first: MainActivity started, any dialog shown, or lastForm set.
        // The wait's result is ignored, so after a timeout the method returns whatever lastForm
        // holds, possibly null.
        idleUntil(() -> mainStarted() || ShadowDialog.getLatestDialog() != null || a1.a(splash).c().lastForm != null);
        s form = a1.a(splash).c().lastForm;
        if (form != null) {
            shadowOf(form.g).getWebViewClient().onPageFinished(form.g, null);
            // Runs what the page-finished callback posted before the form is handed back.
            idle();
        }
        return form;
    }

    /** The user follows the consent page's link. */
    public static void agree(s form) {
        shadowOf(form.g).getWebViewClient().shouldOverrideUrlLoading(form.g, f0.ANSWER_URL);
    }

    /** Runs the splash with the storage permission, through its consent form, to MainActivity. */
    public static MainActivity splashToMain() {
        grantStorage();
        // setup() takes the splash through create, start and resume before the consent wait
        // begins.
        s form = loadConsentForm(Robolectric.buildActivity(SplashActivity.class).setup().get());
        // When there is no form, the splash is expected to start MainActivity on its own.
        if (form != null) agree(form);
        return startMain();
    }

    /** Starts the MainActivity that the splash asked for. */
    public static MainActivity startMain() {
        // Fails the test when the splash has not started MainActivity within 15 s.
        if (!idleUntil(AppRunner::mainStarted)) throw new AssertionError("MainActivity not started");
        // Building with the started intent gives MainActivity the same extras the splash put in
        // it.
        return Robolectric.buildActivity(MainActivity.class, nextStarted()).setup().get();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list as laid out on a screen, once the main looper has run what is queued. */
    public static RecyclerView list(Activity activity, int id) {
        idle();
        RecyclerView list = activity.findViewById(id);
        // Measuring with 0 specs and laying out at 480 by 4000 gives the list enough height to
        // bind the rows the tests look up, so findViewHolderForAdapterPosition finds them.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return list;
    }
}
