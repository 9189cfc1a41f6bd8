/*
 * Robolectric tests that walk MainActivity's screens against one StandInServer started for the
 * whole class. They cover home genres, the search list, previews, favourites, downloads, the music
 * list and the more-apps list. Each test builds a fresh app through AppRunner.splashToMain. row,
 * text, searchRock and downloads are shared helpers, and AdsTest uses them too. The default time
 * zone is changed for the class and restored in stop.
 */
package com.tellevik.descargarmusica;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.DownloadUrlListener;
import app.callbacks.SoundcloudSearchListener;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tellevik.descargarmusica.adapter.AdapterSearch;
import com.tellevik.descargarmusica.utils.DataDB;
import com.tellevik.descargarmusica.utils.SharedPrefsUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.TimeZone;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {
    /**
     * Address of track 101's progressive stream on the server, used to start a download directly.
     */
    private static final String STREAM_101 = StandInServer.BASE_URL + "/media/101/stream/progressive";
    /**
     * Captured when the class loads, before server() changes the zone, so stop can put it back.
     */
    private static final TimeZone ZONE = TimeZone.getDefault();

    @BeforeClass
    public static void server() {
        AppRunner.startServer("admob", null);
        // A half-hour offset, so durations show whether they are formatted in the device's zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
    }

    @AfterClass
    public static void stop() {
        StandInServer.current().stop();
        TimeZone.setDefault(ZONE);
    }

    static View row(RecyclerView list, int position) {
        // Returns null for a position the list has not bound, so callers lay the list out first
        // through AppRunner.list.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Opens the search for the first genre (rock) from the home screen and waits for its rows. */
    static RecyclerView searchRock(MainActivity main) {
        row(AppRunner.list(main, R.id.recyclerView), 0).performClick();
        // The list is looked up afresh on each pass instead of being held across the wait.
        AppRunner.idleUntil(() -> AppRunner.list(main, R.id.recyclerView).getAdapter().getItemCount() > 0);
        return AppRunner.list(main, R.id.recyclerView);
    }

    static File downloads() {
        File dir = new File(Environment.getExternalStorageDirectory(), "Download");
        // mkdirs returns false when the folder already exists, and that result is ignored.
        dir.mkdirs();
        return dir;
    }

    @Test
    public void homeTapOpensTheSearchForThatGenre() {
        MainActivity main = AppRunner.splashToMain();
        RecyclerView genres = AppRunner.list(main, R.id.recyclerView);
        assertEquals("Pop", text(row(genres, 1), R.id.title));
        row(genres, 1).performClick();
        // The tap stores the genre's query, lower-case pop, in soundUrl and moves to the search
        // screen.
        assertEquals("pop", main.soundUrl);
        assertEquals(R.id.navigation_search, main.navController.getCurrentDestination().getId());
    }

    @Test
    public void bottomBarSwitchesScreensAndUpReturnsFromTheSearch() {
        MainActivity main = AppRunner.splashToMain();
        BottomNavigationView bar = main.findViewById(R.id.nav_view);
        // Each bottom-bar item is selected in turn, ending on home so that the search below starts
        // from the genre list.
        for (int id : new int[]{R.id.navigation_music, R.id.navigation_favorite, R.id.navigation_moreapp, R.id.navigation_home}) {
            bar.setSelectedItemId(id);
            AppRunner.idle();
            assertEquals(id, main.navController.getCurrentDestination().getId());
        }
        assertEquals("Home", main.getSupportActionBar().getTitle().toString());
        searchRock(main);
        assertEquals("Search", main.getSupportActionBar().getTitle().toString());
        // Up from the search returns true and lands back on home.
        assertTrue(main.onSupportNavigateUp());
        assertEquals(R.id.navigation_home, main.navController.getCurrentDestination().getId());
    }

    @Test
    public void searchListsCleanedTracksUpToOneWithoutAStream() {
        MainActivity main = AppRunner.splashToMain();
        // With the server stopped, the first search request fails.
        StandInServer.current().stop();
        row(AppRunner.list(main, R.id.recyclerView), 0).performClick();
        // Idles a full second so the failed request has time to finish.
        AppRunner.idleUntil(() -> false, 1000);
        // A failed search keeps the loading indicator.
        assertEquals(View.VISIBLE, main.findViewById(R.id.avi).getVisibility());
        // Once the server is back, navigating to search again retries with the same genre query.
        AppRunner.startServer("admob", null);
        main.navController.navigate(R.id.navigation_search);
        AppRunner.idleUntil(() -> AppRunner.list(main, R.id.recyclerView).getAdapter().getItemCount() > 0);
        RecyclerView results = AppRunner.list(main, R.id.recyclerView);
        // Track 103, the third, has no progressive stream: parsing stops there.
        assertEquals(2, results.getAdapter().getItemCount());
        View first = row(results, 0);
        assertEquals("Thunder Road Ahead", text(first, R.id.tx_title).trim());
        // 1.2k is the shortened like count.
        assertEquals("1.2k", text(first, R.id.tx_like));
        // 185000 ms is 185 s, which shows as 03:05.
        assertEquals("03:05", text(first, R.id.tx_duration));
        assertEquals("0.1Mb", text(first, R.id.tx_pkg));
        assertEquals("Broken Amplifier", text(row(results, 1), R.id.tx_title).trim());
        // The loading indicator hides once rows have arrived.
        assertEquals(View.GONE, main.findViewById(R.id.avi).getVisibility());

        // A query with no tracks on the server ends with the indicator hidden and an empty list.
        main.soundUrl = "no-such-song";
        main.navController.navigate(R.id.navigation_search);
        assertTrue(AppRunner.idleUntil(() -> main.findViewById(R.id.avi).getVisibility() == View.GONE, 3000));
        assertEquals(0, AppRunner.list(main, R.id.recyclerView).getAdapter().getItemCount());
    }

    @Test
    public void previewResolvesPlaysMovesStopsAndRepeats() {
        MainActivity main = AppRunner.splashToMain();
        RecyclerView results = searchRock(main);
        row(results, 0).findViewById(R.id.play_pause).performClick();
        assertTrue(AppRunner.idleUntil(() -> main.mediaPlayer != null && main.mediaPlayer.isPlaying()));
        // The preview first resolves to track 101's mp3 address and then plays it.
        assertEquals(StandInServer.BASE_URL + "/mp3/101.mp3", main.streamUrl);
        // Tag 2 marks the playing row, while other rows keep tag 1, as checked below for row 0
        // after switching.
        assertEquals(2, row(results, 0).findViewById(R.id.play_pause).getTag());
        // The row's image animates while the preview plays.
        assertNotNull(row(results, 0).findViewById(R.id.imageView).getAnimation());
        // Rebound by its favourite tap, the playing row still stops on its next tap.
        row(results, 0).findViewById(R.id.tx_fave).performClick();
        // The player is kept so the test can check afterwards that it was released.
        MediaPlayer stopped = main.mediaPlayer;
        row(AppRunner.list(main, R.id.recyclerView), 0).findViewById(R.id.play_pause).performClick();
        assertNull(main.mediaPlayer);
        // END is the state a player reaches after release().
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(stopped).getState());

        // Tapping the second row starts track 102 and moves currentPosition to 1.
        row(results, 1).findViewById(R.id.play_pause).performClick();
        assertTrue(AppRunner.idleUntil(() -> main.streamUrl.endsWith("/102.mp3") && main.mediaPlayer.isPlaying()));
        assertEquals(1, ((AdapterSearch) results.getAdapter()).currentPosition);
        assertEquals(1, AppRunner.list(main, R.id.recyclerView).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.play_pause).getTag());

        MediaPlayer first = main.mediaPlayer;
        // Idling 4 s of looper time runs past the 3000 ms duration set by AppRunner.grantStorage,
        // so the track completes and a new player repeats it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNotSame(first, main.mediaPlayer);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertTrue(main.mediaPlayer.isPlaying());

        // Tapping the playing row again stops it and clears the player.
        row(results, 1).findViewById(R.id.play_pause).performClick();
        assertNull(main.mediaPlayer);

        // Playing a local path sets a new player but leaves streamUrl at the last resolved stream,
        // as the final assertion shows.
        main.playSong("/sdcard/Download/local.mp3");
        AppRunner.idleUntil(() -> main.mediaPlayer.isPlaying());
        assertTrue(main.mediaPlayer.isPlaying());
        assertTrue(main.streamUrl.endsWith("/102.mp3"));
    }

    @Test
    public void favouritesToggleListNewestFirstPlayAndDelete() {
        MainActivity main = AppRunner.splashToMain();
        main.navController.navigate(R.id.navigation_favorite);
        // One idle lets the favourite screen show its empty state before the logo check.
        AppRunner.idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.logo_view).getVisibility());
        main.onSupportNavigateUp();
        main.navController.navigate(R.id.navigation_home);
        RecyclerView results = searchRock(main);
        // A DataDB opened on the same activity reads what the rows wrote.
        DataDB db = new DataDB(main);
        // The key is the id plus the duration: 101 + 185000.
        row(results, 0).findViewById(R.id.tx_fave).performClick();
        // checkFave returns the stored title for a key, or null when the key is absent.
        assertEquals("Thunder Road Ahead (Official Audio)", db.checkFave("185101"));
        // A second tap on the same row removes the favourite again.
        row(results, 0).findViewById(R.id.tx_fave).performClick();
        assertNull(db.checkFave("185101"));
        row(results, 0).findViewById(R.id.tx_fave).performClick();
        // AppRunner.list idles and lays the list out again before row 1 is tapped.
        AppRunner.list(main, R.id.recyclerView);
        row(results, 1).findViewById(R.id.tx_fave).performClick();

        main.navController.navigate(R.id.navigation_favorite);
        RecyclerView favourites = AppRunner.list(main, R.id.recycle_favorite);
        assertEquals(View.GONE, main.findViewById(R.id.logo_view).getVisibility());
        // Newest first: Broken Amplifier was added last, so it heads the list.
        assertEquals("Broken Amplifier [Lyrics]", text(row(favourites, 0), R.id.tx_title));
        assertEquals("Thunder Road Ahead (Official Audio)", text(row(favourites, 1), R.id.tx_title));
        // The older favourite plays from its stored stream.
        row(favourites, 1).findViewById(R.id.play_pause).performClick();
        assertTrue(AppRunner.idleUntil(() -> main.mediaPlayer != null && main.mediaPlayer.isPlaying()));
        assertTrue(main.streamUrl.endsWith("/101.mp3"));
        // Removing Broken Amplifier leaves one row in both the database and the list.
        row(favourites, 0).findViewById(R.id.tx_fave).performClick();
        assertEquals(1, db.getAllDataFave().size());
        assertEquals(1, AppRunner.list(main, R.id.recycle_favorite).getAdapter().getItemCount());
        // The playing row, moved up and rebound, still stops on its next tap.
        favourites.getAdapter().notifyDataSetChanged();
        View playing = row(AppRunner.list(main, R.id.recycle_favorite), 0);
        assertEquals("Thunder Road Ahead (Official Audio)", text(playing, R.id.tx_title));
        // The favourite keeps the 185000 ms duration, so it still shows 03:05.
        assertEquals("03:05", text(playing, R.id.tx_duration));
        playing.findViewById(R.id.play_pause).performClick();
        assertNull(main.mediaPlayer);
    }

    @Test
    public void musicRowFavouriteToggles() throws IOException {
        // The favourite check below uses 1234, the same number as this file's length.
        File song = new File(downloads(), "fave.mp3");
        try (FileOutputStream out = new FileOutputStream(song)) {
            out.write(new byte[1234]);
        }
        MainActivity main = AppRunner.splashToMain();
        main.navController.navigate(R.id.navigation_music);
        RecyclerView music = AppRunner.list(main, R.id.recyclerView);
        DataDB db = new DataDB(main);
        row(music, 0).findViewById(R.id.play_pause).performClick();
        assertTrue(AppRunner.idleUntil(() -> main.mediaPlayer != null && main.mediaPlayer.isPlaying()));
        row(music, 0).findViewById(R.id.tx_fave).performClick();
        assertEquals("fave.mp3", db.checkFave("1234"));
        // Rebound by the favourite tap, the playing row still stops on its next tap.
        row(AppRunner.list(main, R.id.recyclerView), 0).findViewById(R.id.play_pause).performClick();
        assertNull(main.mediaPlayer);
        // The stored stream is the file's absolute path.
        assertEquals(song.getAbsolutePath(), db.getAllDataFave().get(0).getStream());
        row(music, 0).findViewById(R.id.tx_fave).performClick();
        assertNull(db.checkFave("1234"));
        song.delete();
    }

    @Test
    public void downloadWithPointsSavesTheFileAndOpensMusic() {
        MainActivity main = AppRunner.splashToMain();
        RecyclerView results = searchRock(main);
        row(results, 0).findViewById(R.id.tx_download).performClick();
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        // The title Thunder Road Ahead (Official Audio) becomes this file name, with two spaces
        // before .mp3.
        assertEquals("sdcard/Download/Thunder Road Ahead  .mp3",
                ((TextView) offer.findViewById(android.R.id.message)).getText().toString());
        // With points left, the positive button downloads directly.
        assertEquals("Download Now", offer.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        assertTrue(AppRunner.idleUntil(() -> "Downloaded Successfully".equals(ShadowToast.getTextOfLatestToast())));
        // The progress dialog was shown during the download and dismissed at its end.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog && !d.isShowing()));
        File saved = new File(downloads(), "Thunder Road Ahead  .mp3");
        // Checking the exact length catches a partial write.
        assertEquals(383 * 417, saved.length());
        // The download took one point, from 5 to 4.
        assertEquals(4, main.getPoints());
        assertEquals(R.id.navigation_music, main.navController.getCurrentDestination().getId());
        // The music list now finds exactly this one file.
        assertEquals(1, AppRunner.list(main, R.id.recyclerView).getAdapter().getItemCount());
        // Removed so the music counts in other tests do not change.
        saved.delete();
    }

    @Test
    public void failedDownloadsKeepFilesAndPoints() throws Exception {
        MainActivity main = AppRunner.splashToMain();
        // A title that contains ../ must not produce a file outside the Download folder; the
        // download fails instead.
        new SoundcloudSearchListener(main, STREAM_101, "../escaped").onClick(null, 0);
        assertTrue(AppRunner.idleUntil(() -> "Download failed".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(new File(Environment.getExternalStorageDirectory(), "escaped.mp3").exists());

        // A server error leaves a file saved earlier under the same title as it was.
        File saved = new File(downloads(), "kept.mp3");
        try (FileOutputStream out = new FileOutputStream(saved)) {
            out.write(new byte[1234]);
        }
        ShadowToast.reset();
        // With songTitle set to kept, the download targets kept.mp3, which the test wrote before.
        main.songTitle = "kept";
        // The server has no mp3 for 999, so this download request fails.
        new DownloadUrlListener(main).onResponse(new JSONObject().put("url", StandInServer.BASE_URL + "/mp3/999.mp3"));
        assertTrue(AppRunner.idleUntil(() -> "Download failed".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(1234, saved.length());
        // The failed download keeps all 5 points and stays on home.
        assertEquals(5, main.getPoints());
        assertEquals(R.id.navigation_home, main.navController.getCurrentDestination().getId());
        saved.delete();
    }

    @Test
    public void downloadButtonFollowsAllowDownloadAndPermission() {
        MainActivity main = AppRunner.splashToMain();
        // Setting allow_download to no hides the row's download button.
        new SharedPrefsUtils(main).writeSharedPrefs("allow_download", "no");
        assertEquals(View.GONE, row(searchRock(main), 0).findViewById(R.id.tx_download).getVisibility());

        new SharedPrefsUtils(main).writeSharedPrefs("allow_download", "yes");
        // With storage denied, a tap requests the permission instead of opening a dialog.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.navController.navigate(R.id.navigation_home);
        RecyclerView results = searchRock(main);
        int dialogs = ShadowDialog.getShownDialogs().size();
        row(results, 0).findViewById(R.id.tx_download).performClick();
        assertEquals(1, shadowOf(main).getLastRequestedPermission().requestCode);
        // No new dialog was shown.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void noPointsOffersTheRewardedAd() {
        MainActivity main = AppRunner.splashToMain();
        main.savePoints(-2);
        row(searchRock(main), 0).findViewById(R.id.tx_download).performClick();
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        // With no points, the positive button offers the rewarded ad.
        assertEquals("View Ads", offer.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // Set to -2, the balance reads back as 0.
        assertEquals(0, main.getPoints());
    }

    @Test
    public void musicListsMp3FilesUnderDownload() throws IOException {
        MainActivity main = AppRunner.splashToMain();
        main.navController.navigate(R.id.navigation_music);
        AppRunner.idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.logo_view).getVisibility());
        main.navController.navigate(R.id.navigation_home);

        File sub = new File(downloads(), "album");
        sub.mkdirs();
        // Two .mp3 files, one in a subfolder and one with an upper-case extension, plus a .txt
        // that has to be ignored, so the expected count is 2.
        for (File f : new File[]{new File(downloads(), "one.mp3"), new File(sub, "two.MP3"), new File(downloads(), "notes.txt")}) {
            try (FileOutputStream out = new FileOutputStream(f)) {
                // 1,500,000 bytes, which shows as 1.5Mb.
                out.write(new byte[1500000]);
            }
        }
        main.navController.navigate(R.id.navigation_music);
        RecyclerView music = AppRunner.list(main, R.id.recyclerView);
        assertEquals(2, music.getAdapter().getItemCount());
        assertEquals(View.GONE, main.findViewById(R.id.logo_view).getVisibility());
        View first = row(music, 0);
        // The order of the two files is not fixed, so either name is accepted.
        assertTrue(text(first, R.id.tx_title).matches("one.mp3|two.MP3"));
        assertEquals("1.5Mb", text(first, R.id.tx_pkg));
        // Only the mm:ss format is checked, because the files hold zero bytes and no real audio.
        assertTrue(text(first, R.id.tx_duration).matches("\\d\\d:\\d\\d"));
    }

    @Test
    public void moreAppsListsTheServersAppsAndOpensTheStore() {
        MainActivity main = AppRunner.splashToMain();
        main.navController.navigate(R.id.navigation_moreapp);
        // The server supplies three apps.
        assertTrue(AppRunner.idleUntil(() -> AppRunner.list(main, R.id.recyclerView).getAdapter().getItemCount() == 3));
        View first = row(AppRunner.list(main, R.id.recyclerView), 0);
        assertEquals("Pocket Radio", text(first, R.id.tx_title));
        first.performClick();
        // A tap opens the store details page for the app's package.
        assertEquals("market://details?id=com.example.radio", AppRunner.nextStarted().getDataString());
    }
}
