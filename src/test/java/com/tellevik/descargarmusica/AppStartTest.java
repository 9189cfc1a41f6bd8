/*
 * Checks the Application subclass and the first screen. The splash has to reach MainActivity with
 * six genres and Rock first, and the startup values recorded from the manifest meta-data are
 * checked. The server starts once for the class with the network name none and stops after all
 * tests, so both tests share it.
 */
package com.tellevik.descargarmusica;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import c.e.h2;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @BeforeClass
    public static void server() {
        AppRunner.startServer("none", null);
    }

    @AfterClass
    public static void stop() {
        StandInServer.current().stop();
    }

    @Test
    public void startsFromSplashToTheGenres() {
        // Robolectric builds the Application class named in the manifest.
        assertTrue(RuntimeEnvironment.getApplication() instanceof Aplication);
        assertNotNull(Aplication.appContext);
        MainActivity main = AppRunner.splashToMain();
        assertNotNull(main.findViewById(R.id.nav_view));
        RecyclerView genres = AppRunner.list(main, R.id.recyclerView);
        assertEquals(6, genres.getAdapter().getItemCount());
        assertEquals("Rock", ((TextView) genres.getChildAt(0).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void pushIsSetUpFromTheManifestMetaData() {
        Aplication app = (Aplication) RuntimeEnvironment.getApplication();
        assertSame(app, h2.initContext);
        assertEquals("4f1c2a7e-9b3d-4e1a-8c55-2d7f0a6b9e13", h2.initAppId);
        assertEquals("738205164921", h2.initSenderId);
        assertEquals(h2.n.Notification, h2.H.e);

        // Without the meta-data, push is not set up and the app still starts.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = null;
        // The count is read first, so the check is that no new call happened, not a total.
        int calls = h2.initCount;
        app.onCreate();
        assertEquals(calls, h2.initCount);
        // appContext is still set on the path without meta-data.
        assertSame(app, Aplication.appContext);
    }
}
