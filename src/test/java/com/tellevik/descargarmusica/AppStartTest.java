package com.tellevik.descargarmusica;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
        assertTrue(RuntimeEnvironment.getApplication() instanceof Aplication);
        assertNotNull(Aplication.appContext);
        MainActivity main = AppRunner.splashToMain();
        assertNotNull(main.findViewById(R.id.nav_view));
        RecyclerView genres = AppRunner.list(main, R.id.recyclerView);
        assertEquals(6, genres.getAdapter().getItemCount());
        assertEquals("Rock", ((TextView) genres.getChildAt(0).findViewById(R.id.title)).getText().toString());
    }
}
