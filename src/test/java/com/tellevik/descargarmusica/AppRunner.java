package com.tellevik.descargarmusica;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.function.BooleanSupplier;

import server.StandInServer;

/**
 * Plays the host's part for tests and the start run: the stand-in server, the storage permission,
 * the media player's data, and the main looper while the app's requests are answered.
 */
public final class AppRunner {
    private AppRunner() {
    }

    public static void startServer(String adsName, String redirectPackage) {
        StandInServer.start(adsName, redirectPackage);
    }

    public static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    /** Idles the main looper until the condition holds, for at most 15 s. */
    public static boolean idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs the splash with the storage permission until it starts MainActivity, then starts it. */
    public static MainActivity splashToMain() {
        grantStorage();
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent[] main = new Intent[1];
        if (!idleUntil(() -> isMain(main[0] = nextStarted()))) throw new AssertionError("MainActivity not started");
        return Robolectric.buildActivity(MainActivity.class, main[0]).setup().get();
    }

    static boolean isMain(Intent intent) {
        return intent != null && intent.getComponent() != null
                && intent.getComponent().getClassName().equals(MainActivity.class.getName());
    }

    public static RecyclerView list(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return list;
    }
}
