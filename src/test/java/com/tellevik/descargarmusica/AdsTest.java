/*
 * Robolectric tests that start the app against StandInServer with each ad network name. They check
 * which banner view lands in the ads container and that an interstitial or a video shows during a
 * download. Each test starts its own server through start, and stopServer stops it after every
 * test, so the next test can pick another network. download drives a row's download dialog to its
 * success toast and then deletes the saved file. The admob test shows a balance of 5 dropping by
 * one point per download.
 */
package com.tellevik.descargarmusica;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import c.c.b.b.g.a.eh;

import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.UnityAds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @After
    public void stopServer() {
        // Stopped after each test so the next test can start a server with a different network
        // name.
        StandInServer.current().stop();
    }

    private static MainActivity start(String network) {
        AppRunner.startServer(network, null);
        return AppRunner.splashToMain();
    }

    /** Downloads the first rock track through its row's dialog, until the ad's ending. */
    private static void download(MainActivity main) {
        // searchRock opens the rock search and waits for its rows; the positive button of row 0's
        // download dialog starts the download.
        MainScreensTest.row(MainScreensTest.searchRock(main), 0).findViewById(R.id.tx_download).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // idleUntil gives up after 15 s and returns false, so a download that never ends fails
        // here instead of hanging.
        assertTrue(AppRunner.idleUntil(() -> "Downloaded Successfully".equals(ShadowToast.getTextOfLatestToast())));
        // A finished download moves the app to the music screen.
        assertEquals(R.id.navigation_music, main.navController.getCurrentDestination().getId());
        // Deleting the file keeps it out of later downloads and out of the music screen's file
        // count in other tests.
        new java.io.File(MainScreensTest.downloads(), "Thunder Road Ahead  .mp3").delete();
    }

    private static String banner(MainActivity main) {
        FrameLayout ads = main.findViewById(R.id.ads_container);
        // Only the first child's class name is returned; null means no banner view was added at
        // all.
        return ads.getChildCount() == 0 ? null : ads.getChildAt(0).getClass().getName();
    }

    @Test
    public void admobBannerInterstitialReloadAndRewardedSetUp() {
        MainActivity main = start("admob");
        assertEquals("com.google.android.gms.ads.AdView", banner(main));
        InterstitialAd interstitial = main.admobAds.interstitialAd;
        assertEquals(main.getString(R.string.admob_interestial), interstitial.getAdUnitId());
        // The request's keywords are adsTerm split on commas, in order, and the next line pins
        // that split to five entries.
        assertEquals(Arrays.asList(main.adsTerm.split(",")), interstitial.getLastRequest().getKeywords());
        assertEquals(5, interstitial.getLastRequest().getKeywords().size());
        // Loading completes on the main looper, so the looper must idle before isLoaded turns
        // true.
        AppRunner.idle();
        assertTrue(interstitial.isLoaded());

        eh.Service rewarded = (eh.Service) ((eh) main.rewardedAd).a;
        assertEquals("userId", rewarded.getUserId());
        assertSame(main, ((eh) main.rewardedAd).d.a);
        assertEquals(main.getString(R.string.admob_rewards), rewarded.getAdUnitId());
        // The rewarded ad has to be loaded already after the single idle above.
        assertTrue(rewarded.isLoaded());

        download(main);
        // The interstitial was loaded, so this download showed it exactly once.
        assertEquals(1, interstitial.getShowCount());
        // This single download takes the balance from 5 to 4.
        assertEquals(4, main.getPoints());
        // Loaded again once it closed.
        AppRunner.idle();
        assertTrue(interstitial.isLoaded());

        // An interstitial that has not loaded yet is passed over, and the download still ends.
        main.navController.navigate(R.id.navigation_home);
        // Clears the old success toast so it cannot satisfy the next download's wait.
        ShadowToast.reset();
        // A fresh instance that was never requested sets up the not-loaded case.
        main.admobAds.interstitialAd = new InterstitialAd(main);
        download(main);
        assertEquals(0, main.admobAds.interstitialAd.getShowCount());
        // The download still costs its point, so the balance goes from 4 to 3.
        assertEquals(3, main.getPoints());
    }

    @Test
    public void audienceNetworkBannerAndInterstitial() {
        MainActivity main = start("fan");
        assertEquals("com.facebook.ads.AdView", banner(main));
        main.savePoints(2);
        download(main);
        // The placement id and the show count are read straight from fields of the interstitial
        // object.
        assertEquals("FAN_INTERSTITIAL_000222", main.fanAds.interstitialAd.placementId);
        assertEquals(1, main.fanAds.interstitialAd.showCount);
        assertEquals(5, main.getPoints());
    }

    @Test
    public void startAppBannerAndInterstitial() {
        MainActivity main = start("startapp");
        assertEquals("com.startapp.sdk.ads.banner.Banner", banner(main));
        download(main);
        // For StartApp only a shown flag can be checked; there is no count.
        assertTrue(main.startAppAds.startAppAd.shown);
    }

    @Test
    public void unityBannerAndVideo() {
        MainActivity main = start("unity");
        assertEquals("com.unity3d.services.banners.BannerView", banner(main));
        // UnityAds.showCount is static and outlives a single test, so the test reads it first and
        // compares the difference.
        int shown = UnityAds.showCount;
        download(main);
        assertEquals(shown + 1, UnityAds.showCount);
        assertEquals("3555666", UnityAds.gameId);
    }

    @Test
    public void unknownNetworkAddsNoBanner() {
        MainActivity main = start("other");
        // An unrecognised network name leaves the ads container empty.
        assertNull(banner(main));
    }

    @Test
    public void viewAdsRewardsFivePointsOnlyWhenLoaded() throws Exception {
        MainActivity main = start("admob");
        eh.Service rewarded = (eh.Service) ((eh) main.rewardedAd).a;
        // A balance of zero makes the row's dialog offer the rewarded ad instead of a download.
        main.savePoints(0);
        MainScreensTest.row(MainScreensTest.searchRock(main), 0).findViewById(R.id.tx_download).performClick();
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog title shows the current balance.
        assertEquals("DOWNLOAD POINT : 0", ((android.widget.TextView) offer.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // A local song is started first so the test can check that the player is released once the
        // rewarded ad plays.
        main.playSong("/sdcard/Download/local.mp3");
        AppRunner.idleUntil(() -> main.mediaPlayer.isPlaying());
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The reward arrives later on the looper, so the test waits for the balance to reach 5.
        assertTrue(AppRunner.idleUntil(() -> main.getPoints() == 5));
        assertEquals("Download point +5", ShadowToast.getTextOfLatestToast());
        assertNull(main.mediaPlayer);
        assertEquals(1, rewarded.getShowCount());

        // The ad was used: a second View Ads shows nothing.
        main.savePoints(0);
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // This condition never holds, so the call idles the looper for the full 500 ms and gives
        // any ad that shows by mistake time to report.
        AppRunner.idleUntil(() -> false, 500);
        assertFalse(rewarded.isLoaded());
        assertEquals(1, rewarded.getShowCount());
        assertEquals(0, main.getPoints());
    }
}
