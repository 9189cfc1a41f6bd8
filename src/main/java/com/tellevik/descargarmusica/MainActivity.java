/*
 * Runs the app's main screen: a bottom-navigation shell around a navigation host, a banner area
 * filled by the ad network named in the stored "ads_name" preference, and one media player for
 * song previews. onCreate compares an upper-case MD5 of the package name with a fixed value, sets
 * up navigation, then starts one network's banner and, for "admob", also loads interstitial and
 * rewarded ads. playSong either plays an .mp3 url at once or first sends a Volley JSON request for
 * it, and playAudio owns the single mediaPlayer field. The inner DownloadTask reads the songTitle
 * and downloadUrl fields and saves the file in the public Download folder. It then updates the
 * point counter in the "MY_PREF" preferences and hands off to the chosen network's interstitial
 * flow.
 */
package com.tellevik.descargarmusica;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.RemoteException;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import c.c.b.b.a.j.c_2;
import c.c.b.b.g.a.ah;
import c.c.b.b.g.a.eh;
import c.c.b.b.g.a.gk2;
import c.c.b.b.g.a.hh2;
import c.c.b.b.g.a.rg;
import c.c.b.b.g.a.yg;
import app.ads.AdHolder;
import app.ads.ConsentFormLoadListener;
import app.ads.FacebookAdHolder;
import app.ads.FacebookInterstitialListener;
import app.ads.AdCloseListener;
import app.ads.StartAppHolder;
import app.ads.StartAppAdListener;
import app.ads.UnityAdsHolder;
import app.callbacks.ActionCallback;
import app.callbacks.BlockedClickListener;
import app.callbacks.CancelDialogListener;
import app.callbacks.CloseClickListener;
import app.callbacks.DismissDialogListener;
import app.callbacks.DownloadDoneAction;
import app.callbacks.DownloadDoneCallback;
import app.callbacks.DownloadDoneHandler;
import app.callbacks.DownloadDoneRunner;
import app.callbacks.MainErrorIgnoreListener;
import app.callbacks.OtherDialogListener;
import app.callbacks.ProgressAction;
import app.callbacks.RateListener;
import app.callbacks.UrlResponseListener;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.zzauv;
import com.google.android.gms.internal.ads.zzvk;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tellevik.descargarmusica.utils.Config;
import com.tellevik.descargarmusica.utils.SharedPrefsUtils;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Besides the activity lifecycle it overrides h0, z, e0, g0, onRewardedVideoCompleted, k0, j0 and
 * Y; of these only h0, z and k0 have a body, and all of its state lives in public fields that the
 * inner DownloadTask and the listener objects it creates can reach.
 */
public class MainActivity extends AppCompatActivity implements c_2, Config{

    /**
     * points is the in-memory counter: k0 and non-admob downloads set it to 5, admob downloads
     * take one off, and every change is written through savePoints.
     */
    public int points, progress;
    /**
     * adsName picks the network ("admob", "fan", "startapp" or "unity") and adsTerm is a
     * comma-separated keyword list; onCreate reads both from preferences, and both are empty when
     * unset.
     */
    public String adsName, adsTerm;
    /**
     * songTitle and downloadUrl must be set before a DownloadTask runs, since it reads them
     * directly for the file name and the source; soundUrl keeps the last url built by playSong.
     */
    public String songTitle, downloadUrl, soundUrl, streamUrl;
    /**
     * Passed as the dialog background color in onBackPressed, where ARGB 0 is fully transparent.
     */
    public static final int ZERO = 0;
    /**
     * At most one player is held here; stopMediaPlayer and playAudio release it before they clear
     * or replace it.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Set only in the "admob" branch of onCreate; it stays null for the other networks.
     */
    public c.c.b.b.a.j.b_2 rewardedAd;
    /**
     * Created by playSong on the thread that calls it, just before an .mp3 url is played.
     */
    public Handler handler;
    public AppBarConfiguration appBarConfig;
    public NavController navController;
    public SharedPrefsUtils prefs;
    /**
     * Only the holder for the current adsName is created in onCreate and the others stay null, so
     * onPostExecute touches each holder only in that network's own case.
     */
    public FrameLayout adsContainer;
    public StartAppHolder startAppAds;
    public FacebookAdHolder fanAds;
    public AdHolder admobAds;
    public UnityAdsHolder unityAds;

    /**
     * Acts only while the player is playing, so a paused or prepared player keeps its reference.
     * The stop, reset, release order ends playback before native resources are freed, and the null
     * tells playAudio that no player exists.
     */
    public void stopMediaPlayer() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void h0() {
        // Both h0 and z end any running playback the same way.
        stopMediaPlayer();
    }

    @Override
    public void z() {
        stopMediaPlayer();
    }

    @Override
    public void e0() {
    }

    @Override
    public void g0() {
    }

    @Override
    public void onRewardedVideoCompleted() {
    }

    @Override
    public void k0(yg reward) {
        // The counter is set to 5, not raised by 5, so the toast always reads "Download point +5"
        // whatever the old value was.
        points = 5;
        savePoints(points);
        Toast.makeText(this, "Download point +"+ points, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void j0() {
    }

    @Override
    public void Y(int i) {
    }

    @Override
    public void onBackPressed() {
        // super is never called, so Back does not close the activity directly; the rating dialog
        // is reused as an exit prompt, with its cancel button relabeled Exit.
        final Dialog d = new Dialog(this);
        d.setContentView(R.layout.dialog_rating_app);
        // A transparent window background leaves only the layout's own drawing visible.
        d.getWindow().setBackgroundDrawable(new ColorDrawable(ZERO));
        d.show();
        Button bCancel = d.findViewById(R.id.btn_cancel_rating);
        bCancel.setText("Exit");
        Button bRate = d.findViewById(R.id.btn_ok_rating);
        bCancel.setOnClickListener(new CloseClickListener(this));
        // The rate button's listener also gets the dialog, while the Exit button's listener gets
        // only the activity.
        bRate.setOnClickListener(new BlockedClickListener(this, d));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // closes the app when the MD5 of the package name does not match
        String password = "092814FCAD1178BDB5A5804F1EBB1738";
        String pakgname = getApplicationContext().getPackageName();
        String pasw = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] mdbytes = digest.digest(pakgname.getBytes());

            StringBuffer hexString = new StringBuffer();
            // Each byte becomes exactly two hex digits: OR-ing 0x100 onto the unsigned byte forces
            // three digits and substring(1,3) drops the leading 1, so 0x0A gives "10a" and then
            // "0a", keeping the zero that toHexString alone would drop.
            for (int i = 0; i < mdbytes.length; i++)
                hexString.append(Integer.toHexString(0xFF & mdbytes[i]|0x100).substring(1,3));

            pasw = hexString.toString();
            // compareTo is case-sensitive, so the digest is upper-cased to match the case of the
            // stored constant.
            pasw = pasw.toUpperCase();
        } catch (NoSuchAlgorithmException e) {

        }
        if (pasw.compareTo(password) != 0){
            finishAffinity();
        }
        // Window features must be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        adsContainer = findViewById(R.id.ads_container);

        prefs = new SharedPrefsUtils(this);
        // With an empty default, a missing ads_name matches no case in the switch below, so no
        // network starts and the container stays empty.
        adsName = prefs.readSharedPrefsString("ads_name", "");
        adsTerm = prefs.readSharedPrefsString("ads_term", "");

        BottomNavigationView navView = findViewById(R.id.nav_view);
        // These five destinations count as top level, so the action bar shows no Up arrow on them,
        // and setupWithNavController lets the bottom bar switch between them.
        AppBarConfiguration.Builder configBuilder = new AppBarConfiguration.Builder(R.id.navigation_home, R.id.navigation_music,
                R.id.navigation_favorite, R.id.navigation_moreapp, R.id.navigation_search);
        appBarConfig = configBuilder.build();
        navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfig);
        NavigationUI.setupWithNavController(navView, navController);

        // Cookies that HttpURLConnection requests receive, such as those in DownloadTask, are then
        // kept in memory for later requests in this process.
        CookieManager cookieManager = new CookieManager();
        CookieHandler.setDefault(cookieManager);

        switch (adsName) {
            case "admob":
                admobAds = new AdHolder();
                MobileAds.initialize(this, new ConsentFormLoadListener(admobAds));
                // The banner, interstitial and rewarded requests each read entries 0 to 4, so
                // adsTerm is expected to hold at least five comma-separated terms.
                admobAds.keywords = adsTerm.split(",");
                admobAds.adView = new com.google.android.gms.ads.AdView(this);
                admobAds.adView.setAdUnitId(getString(R.string.admob_banner));
                adsContainer.addView(admobAds.adView);
                AdRequest bannerRequest = new AdRequest.Builder().addKeyword(admobAds.keywords[0])
                        .addKeyword(admobAds.keywords[1]).addKeyword(admobAds.keywords[2])
                        .addKeyword(admobAds.keywords[3]).addKeyword(admobAds.keywords[4]).build();
                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics metrics = new DisplayMetrics();
                display.getMetrics(metrics);
                // The width is converted from pixels to dp; for example 1080 px at density 2.75
                // gives 392.7, cast to 392 dp for the adaptive banner.
                admobAds.adView.setAdSize(com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
                        (int) (metrics.widthPixels / metrics.density)));
                admobAds.adView.loadAd(bannerRequest);
                admobAds.interstitialAd = new InterstitialAd(this);
                admobAds.interstitialAd.setAdUnitId(getString(R.string.admob_interestial));
                AdRequest interstitialRequest = new AdRequest.Builder().addKeyword(admobAds.keywords[0])
                        .addKeyword(admobAds.keywords[1]).addKeyword(admobAds.keywords[2])
                        .addKeyword(admobAds.keywords[3]).addKeyword(admobAds.keywords[4]).build();
                // The interstitial is loaded now so that onPostExecute can show it at once when
                // isLoaded reports true.
                admobAds.interstitialAd.loadAd(interstitialRequest);

                String[] ads = adsTerm.split(",");
                rewardedAd = MobileAds.getRewardedVideoAdInstance(this);
                // Each of the three blocks below holds the lock c, reads field a under it and
                // skips its call when a is null; a RemoteException is only logged through s3.
                eh rewardedImpl = (eh) rewardedAd;
                synchronized (rewardedImpl.c) {
                    rg service = rewardedImpl.a;
                    if (service != null) {
                        try {
                            service.c0("userId");
                        } catch (RemoteException e) {
                            c.c.b.b.c.a_2.s3("#007 Could not call remote method.", e);
                        }
                    }
                }
                synchronized (rewardedImpl.c) {
                    ah listenerWrapper = rewardedImpl.d;
                    // d gets this activity before it is handed to S, and keeps it even when a is
                    // null and S is never called.
                    listenerWrapper.a = this;
                    rg service = rewardedImpl.a;
                    if (service != null) {
                        try {
                            service.S(listenerWrapper);
                        } catch (RemoteException e) {
                            c.c.b.b.c.a_2.s3("#007 Could not call remote method.", e);
                        }
                    }
                }
                AdRequest rewardRequest = new AdRequest.Builder().
                        addKeyword(ads[0]).addKeyword(ads[1]).addKeyword(ads[2]).
                        addKeyword(ads[3]).addKeyword(ads[4]).build();
                String rewardUnitId = getString(R.string.admob_rewards);
                // The request and the unit id go to u4 only when a is not null; otherwise no
                // rewarded ad is requested.
                gk2 requestParcel = rewardRequest.zzds();
                synchronized (rewardedImpl.c) {
                    rg service = rewardedImpl.a;
                    if (service != null) {
                        try {
                            zzvk adRequestParcel = hh2.a(rewardedImpl.b, requestParcel);
                            service.u4(new zzauv(adRequestParcel, rewardUnitId));
                        } catch (RemoteException e) {
                            c.c.b.b.c.a_2.s3("#007 Could not call remote method.", e);
                        }
                    }
                }
                break;

            case "fan":
                String fanBanner = prefs.readSharedPrefsString("fan_banner", "");
                fanAds = new FacebookAdHolder();
                AudienceNetworkAds.initialize(this);
                // The placement id comes from the "fan_banner" preference and the banner is 50 dp
                // tall.
                fanAds.adView = new AdView(this, fanBanner, AdSize.BANNER_HEIGHT_50);
                adsContainer.addView(fanAds.adView);
                fanAds.adView.loadAd();
                break;

            case "startapp":
                String startAppId = prefs.readSharedPrefsString("startapp_id", "");
                startAppAds = new StartAppHolder();
                StartAppSDK.init(this, startAppId, true);
                // This instance is replaced by a new one in onPostExecute before an interstitial
                // is loaded.
                startAppAds.startAppAd = new StartAppAd(this);
                adsContainer.addView(new Banner(this));
                break;

            case "unity":
                String unityId = prefs.readSharedPrefsString("unity_game_id", "");
                unityAds = new UnityAdsHolder();
                UnityAds.initialize(this, unityId, new UnityAdsHolder.UnityAdsListener(), false);
                // The banner uses the fixed placement "bannerid" at 320 by 50, and onPostExecute
                // initializes the same game id again before it shows a video.
                BannerView unityBanner = new BannerView(this, "bannerid", new UnityBannerSize(320, 50));
                adsContainer.addView(unityBanner);
                unityBanner.load();
                break;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        NavController controller = Navigation.findNavController(this, R.id.nav_host_fragment);
        // Up first goes to NavigationUI, which pops within the nav graph; only when that reports
        // nothing handled does the default behaviour run.
        return NavigationUI.navigateUp(controller, appBarConfig) || super.onSupportNavigateUp();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_searchBtn).getActionView();
        // Both handlers return false, so the SearchView keeps its default handling and the query
        // is not used here.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Each branch only opens a chooser or dialog; the method then falls through to return
        // super's result for every item.
        if (item.getItemId() == R.id.shared) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT,
                    "https://play.google.com/store/apps/details?id="
                            + getPackageName());
            startActivity(Intent.createChooser(sendIntent, "Share This App"));
        } else if (item.getItemId() == R.id.rated) {
            AlertDialog.Builder popupDialog = new AlertDialog.Builder(this);
            popupDialog.setTitle("Rate This App!");
            popupDialog.setMessage("If you enjoy playing this app, would you mind taking a moment to rate it? It won't take more than a minute. Thanks for your support!");
            popupDialog.setPositiveButton("Rate", new RateListener(this));
            popupDialog.setNegativeButton("Later", new OtherDialogListener(this));
            popupDialog.create().show();
        } else if (item.getItemId() == R.id.privacy) {
            AlertDialog.Builder popupDialog = new AlertDialog.Builder(this);
            popupDialog.setTitle("Privacy Policy");
            popupDialog.setMessage(Html.fromHtml("<html><b>1.</b> Our policy is not to collect or store any personal information about the users of our Android Applications.<br/><br/><b>2.</b> Our Applications do not collect and send any personal information to us.<br/><br/><b>3.</b> Our <u>free to use</u> Applications may display <u>admob, by Google</u> banner advertising. Our applications link to the admob advertising service, using their application interface. The collection and use of personal data by the admob service is covered by the <u>admob, by Google</u> privacy policy.  Please see their privacy policy (http://www.admob.com/home/privacy). Our Applications link with the admob service making use of TRG7690 minimal interface that permits the display of banner advertising. Our Applications do not provide any of your personal information to the admob service (MainAdapter.MainConnect. we do not tell admob anything about you, to enable them to target advertising based on your profile). Our applications include access permissions (MainAdapter.MainConnect. internet access) in order to display the admob advertising.<br/><br/><b>4.</b> We have access to limited and anonymous statistical information about the use of our Applications from Google Play and admob by Google.<br/><br/><b>5.</b> We may store and use for business purposes any information that is received by email, etc. We will manage this information in accordance with the ID Data Protection Act and ID law.</html>"));
            popupDialog.setNeutralButton("Ok", new DismissDialogListener(this));
            popupDialog.create().show();
        } else if (item.getItemId() == R.id.disclaimer) {
            AlertDialog.Builder popupDialog = new AlertDialog.Builder(this);
            popupDialog.setTitle("Disclaimer");
            popupDialog.setMessage(Html.fromHtml("<html>This is an unofficial apps free for Download.<br/><br/>This apps and its content are not officially endorsed or produced by, nor associated with or affiliated with the music artist(s)or any associated entities of the artist(s), such as management or record label.<br/><br/>All trademarks and copyrights are property of their respective owners. This application has ads that comply with Google Play Policy and Please support the artists and their companies.</html>"));
            popupDialog.setNeutralButton("Ok", new CancelDialogListener(this));
            popupDialog.create().show();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // An empty result array, as when the request is cancelled, counts as denied;
                // request codes other than 1 are ignored.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Press Button Download Again", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "Allow Permission For Download", Toast.LENGTH_SHORT).show();
                }
            }
    }

    public int getPoints() {
        // It reads the same file and key as savePoints, through Aplication.appContext; before any
        // save it reports 5.
        SharedPreferences prefs = Aplication.appContext.getSharedPreferences("MY_PREF",
                MODE_PRIVATE);
        return prefs.getInt("POINT", 5);
    }

    public void playSong(String songUrl) {
        // The suffix check is case-sensitive, so a url ending in ".MP3" takes the request branch.
        if (songUrl.endsWith(".mp3")) {
            handler = new Handler();
            playAudio(songUrl,new ProgressAction(this));
        } else {
            // The stored "soundcloud" preference is appended as the client_id query value; a url
            // ending in /stream becomes that url plus ?client_id= and the stored value.
            soundUrl = songUrl + "?client_id=";
            soundUrl += prefs.readSharedPrefsString("soundcloud","");
            // A new Volley queue is made on each call; the JSON reply goes to UrlResponseListener
            // and errors go to MainErrorIgnoreListener.
            Volley.newRequestQueue(this).add(new JsonObjectRequest(Request.Method.GET, soundUrl, null, new UrlResponseListener(this), new MainErrorIgnoreListener(this)));
        }
    }

    /**
     * A playing player is stopped, freed and then replaced through one recursive call; callback
     * runs each time playback starts.
     */
    public void playAudio(final String url, final ActionCallback callback) {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            // The field is null by now, so the recursive call takes the else branch and recurses
            // no deeper.
            playAudio(url, callback);
        } else {
            // A finished, paused or still-preparing player is released before it is replaced.
            if (mediaPlayer != null)
                mediaPlayer.release();
            //initializing media player instance
            mediaPlayer = new MediaPlayer();

            //setting the stream type
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

            //setting the data source (url of audio)
            try {
                // If setDataSource throws, prepareAsync is never reached, so the player is never
                // prepared and onPrepared never fires.
                mediaPlayer.setDataSource(url);
                //preparing the media player
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
            }

            //starting playback once prepared
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    if (callback != null)
                        callback.onAction();
                }
            });

            //replaying the track when it finishes
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Playback loops: on completion the finished player is not playing, so
                    // playAudio releases it, builds a new one for the same url, and callback runs
                    // again.
                    playAudio(url, callback);
                }
            });
        }
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background, so
     * getPoints sees the new value right away.
     */
    public void savePoints(int point) {
        SharedPreferences prefs = getSharedPreferences("MY_PREF",
                MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("POINT", point);
        editor.apply();

    }

    /**
     * onPreExecute shows a 0 to 100 progress dialog, doInBackground streams the file on a worker
     * thread, onProgressUpdate passes on percentages, and onPostExecute closes the dialog and
     * updates points and ads; execute arguments are ignored.
     */
    @SuppressLint("StaticFieldLeak")
    public class DownloadTask extends AsyncTask<String, Integer, String> {

        public ProgressDialog progressDialog;
        public File downloadDir = null;
        /**
         * Set before each download; it is null after a failure, which is how onPostExecute tells
         * failure from success.
         */
        public File outputFile = null;

        @Override
        public String doInBackground(String... arg0) {
            try {
                // downloadUrl is read from the activity when the task runs, not when it is
                // created.
                URL url = new URL(downloadUrl);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("GET");
                urlConnection.connect();
                urlConnection.getResponseCode();

                // getContentLength returns -1 when the server sends no length, which turns
                // progress reporting off below.
                int contentlength = urlConnection.getContentLength();

                downloadDir = new File(Environment.getExternalStorageDirectory() + "/Download/");
                // mkdirs also creates any missing parent folders.
                if (downloadDir.exists() == false)
                    downloadDir.mkdirs();

                String fileNameStr = songTitle + ".mp3";
                outputFile = new File(downloadDir, fileNameStr);
                String basePath = downloadDir.getCanonicalPath() + File.separator;
                // Canonical paths resolve ".." parts, so a title such as "../x" yields a path
                // outside the Download folder and the IOException marks the download as failed.
                if (!outputFile.getCanonicalPath().startsWith(basePath))
                    throw new IOException("Invalid file name: " + fileNameStr);
                if (outputFile.exists() == false)
                    outputFile.createNewFile();
                // The input stream is opened first, so a server error leaves an existing file
                // alone. FileOutputStream then truncates it, so a re-download with the same title
                // overwrites it. Both streams are closed on every path.
                try (InputStream is = urlConnection.getInputStream();
                     FileOutputStream fos = new FileOutputStream(outputFile)) {
                    // The file is copied in 1024-byte reads, and each read's byte count is added
                    // to total.
                    byte[] buffer = new byte[1024];
                    long total = 0;
                    int len1 = 0;
                    while ((len1 = is.read(buffer)) != -1) {
                        total += len1;
                        // The multiply is done in long, so total * 100 cannot overflow int on large
                        // files. For example, 5,000,000 of 10,000,000 bytes gives 50, which matches
                        // setMax(100). Without a length no progress is shown.
                        if (contentlength > 0)
                            publishProgress((int) ((total * 100) / contentlength));
                        fos.write(buffer, 0, len1);
                    }
                    fos.flush();
                }

            } catch (Exception e) {
                e.printStackTrace();
                // A null outputFile is the only failure signal, which onPostExecute reads. The task
                // result is always null.
                outputFile = null;
            }
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(MainActivity.this);
            progressDialog.setTitle(R.string.app_name);
            progressDialog.setIcon(R.drawable.ic_file_download_black_24dp);
            progressDialog.setMessage(songTitle + ".mp3"
                    + "\n"
                    + "Download in progress" + "\n"
                    + "Please Wait!");
            progressDialog.setIndeterminate(false);
            progressDialog.setMax(100);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // Cancelling only hides the dialog; no cancel listener is set, so the task keeps
            // running.
            progressDialog.setCancelable(true);
            progressDialog.show();
        }

        @Override
        public void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            // Only the first value of each update is used, a percentage from 0 to 100.
            progressDialog.setProgress(progress[0]);

        }

        @Override
        public void onPostExecute(String unused) {
            progressDialog.dismiss();
            // A failed download costs no point and shows no ad.
            if (outputFile == null) {
                Toast.makeText(MainActivity.this, "Download failed", Toast.LENGTH_SHORT).show();
                return;
            }
            // with admob each download costs a point, other networks reset the points to 5
            if (adsName.equals("admob")) {
                // With admob a counter of 5 becomes 4 and is saved at once.
                points -= 1;
                savePoints(points);
            } else {
                points = 5;
                savePoints(points);
            }

            switch (adsName) {
                case "admob":
                    DownloadDoneAction doneAction = new DownloadDoneAction(MainActivity.this);
                    // A null or not yet loaded interstitial skips the ad. Otherwise doneAction runs
                    // once AdCloseListener sees the ad close.
                    if (admobAds.interstitialAd != null && admobAds.interstitialAd.isLoaded()) {
                        admobAds.interstitialAd.show();
                        admobAds.interstitialAd.setAdListener(new AdCloseListener(admobAds, doneAction));
                    } else {
                        doneAction.onAction();
                    }
                    break;
                case "fan":
                    String fanInterestial = prefs.readSharedPrefsString("fan_interestial", "");
                    DownloadDoneCallback fanDone = new DownloadDoneCallback(MainActivity.this);
                    AudienceNetworkAds.initialize(MainActivity.this);
                    com.facebook.ads.InterstitialAd fanInterstitial = new com.facebook.ads.InterstitialAd(MainActivity.this, fanInterestial);
                    fanAds.interstitialAd = fanInterstitial;
                    fanAds.interstitialListener = new FacebookInterstitialListener(fanAds, fanDone);
                    // The interstitial is loaded with FacebookInterstitialListener attached, and
                    // what follows the load, including running fanDone, is left to that listener.
                    fanInterstitial.loadAd(fanInterstitial.buildLoadAdConfig().withAdListener(fanAds.interstitialListener).build());
                    break;
                case "startapp":
                    DownloadDoneHandler startAppDone = new DownloadDoneHandler(MainActivity.this);
                    // A new StartAppAd is made for each download and loaded with
                    // StartAppAdListener, which gets startAppDone.
                    startAppAds.startAppAd = new StartAppAd(MainActivity.this);
                    startAppAds.startAppAd.loadAd(new StartAppAdListener(startAppAds, startAppDone));
                    break;
                case "unity":
                    String unityId = prefs.readSharedPrefsString("unity_game_id", "");
                    DownloadDoneRunner unityDone = new DownloadDoneRunner(MainActivity.this);
                    // The done callback is stored in a static field of UnityAdsHolder, where the
                    // listener passed to initialize can reach it.
                    UnityAdsHolder.callback = unityDone;
                    UnityAds.initialize(MainActivity.this, unityId, new UnityAdsHolder.UnityAdsListener(), false);
                    // If the "video" placement is not ready, no ad is shown and this method never
                    // calls unityDone itself.
                    if (UnityAds.isReady("video")) {
                        UnityAds.show(MainActivity.this, "video");
                    }
                    break;
            }
        }

    }

}
