/*
 * Startup screen that decides whether and how the user enters the app. onCreate closes the task
 * when the MD5 of the package name differs from a fixed value, then shows the layout and handles
 * storage permission. fetchData runs only once permission is granted, either at once or through
 * onRequestPermissionsResult. fetchData sends a Volley GET for the remote config, handled by
 * SplashConfigResponseListener. The static checkAppVersion calls equals on expectedPackage and
 * adNetwork, so both must be set before it runs. It then prompts for an update, goes through ad
 * consent, or opens MainActivity.
 */
package com.tellevik.descargarmusica;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import c.c.b.b.g.e.a1;
import c.c.b.b.g.e.a2;
import c.c.b.b.g.e.d2;
import c.c.b.b.g.e.w1;
import c.c.b.d.c_2;

import app.ads.ConsentActivityListener;
import app.ads.ConsentErrorListener;
import app.ads.ConsentFormLoadStub;
import app.ads.ConsentFormManager;
import app.callbacks.MarketRedirectListener;
import app.callbacks.SplashConfigResponseListener;
import app.callbacks.SplashContinueAction;
import app.callbacks.SplashErrorIgnoreListener;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.MobileAds;
import com.tellevik.descargarmusica.utils.Config;
import com.tellevik.descargarmusica.utils.SharedPrefsUtils;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;

public class SplashActivity extends AppCompatActivity implements Config {
    public static final int requestCode = 0;

    /**
     * adNetwork selects the branch in checkAppVersion: only the exact string admob leads to the
     * consent flow.
     */
    public String fanBanner, fanInterstitial, startAppId, unityGameId, adNetwork, adsTerm;

    public SharedPrefsUtils prefsUtils;

    public String expectedPackage;

    @Override
    @SuppressLint("SetTextI18n")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        String app = getApplicationContext().getPackageName();

        // The app closes itself when the MD5 of its package name is not the expected one
        String md5 = null;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(app.getBytes());
            byte[] byteArray = messageDigest.digest();
            StringBuffer md5Hash = new StringBuffer();
            for (int i = 0; i < byteArray.length; i++) {
                // Each byte is masked to 0..255 and OR-ed with 0x100 so toHexString always gives
                // three digits, and the leading 1 is then dropped. For example, byte 0x0A gives
                // 10a, then 0a, so the leading zero survives.
                md5Hash.append(Integer.toHexString(0xFF & byteArray[i] | 0x100).substring(1, 3));
            }
            md5 = md5Hash.toString().toUpperCase();
        } catch (NoSuchAlgorithmException e) {
        }

        if (md5.compareTo("09C41790B07E5200F2917C54644D1C0D") != 0) {
            finishAffinity();
        }

        ActionBar actionBar = getSupportActionBar();
        // Throws at once if the theme provides no action bar, instead of failing on hide.
        Objects.requireNonNull(actionBar);
        actionBar.hide();
        setContentView(R.layout.activity_splash);

        TextView descApp = findViewById(R.id.version_code);
        descApp.setText(getString(R.string.app_desc) + "1.0");

        prefsUtils = new SharedPrefsUtils(this);

        boolean hasWriteExternalStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

        // Three outcomes. If permission is already granted, the config loads now. If it was denied
        // before, only a toast shows and nothing loads. Otherwise the system dialog opens with
        // request code 1, and loading waits for onRequestPermissionsResult.
        if (hasWriteExternalStoragePermission) {
            fetchData();

        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Toast.makeText(this, "Write External Storage permission allows us to do store Music. Please allow this permission in App Settings.", Toast.LENGTH_LONG).show();

        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }

        // Installs a process-wide in-memory cookie store, so java.net HTTP connections that use
        // the default CookieHandler share cookies from here on.
        CookieHandler.setDefault(new CookieManager());

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only code 1, the one passed in onCreate, is handled. A cancelled dialog gives an empty
        // grantResults, which is treated as denied.
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    fetchData();
                } else {
                    Toast.makeText(SplashActivity.this, "Allow Permission For Download", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

    public void fetchData() {

        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // With no connected active network, only a toast shows and nothing retries later.
        if (networkInfo != null && networkInfo.isConnected()) {

            // GET request for the app config
            Volley.newRequestQueue(this).add(new JsonObjectRequest(Request.Method.GET, getString(R.string.api_url), null, new SplashConfigResponseListener(this), new SplashErrorIgnoreListener(this)));
        } else {
            Toast.makeText(SplashActivity.this, "Please Connect Internet", Toast.LENGTH_SHORT).show();
        }
    }

    public static void checkAppVersion(SplashActivity context) {
        String packageName = context.getApplicationContext().getPackageName();

        // On a package mismatch the dialog's only button goes to MarketRedirectListener, and the
        // splash stays open.
        if (!context.expectedPackage.equals(packageName)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Download New Version");
            builder.setMessage("Get Update Apps on Google Play Now");
            builder.setPositiveButton("GET NOW", new MarketRedirectListener(context));
            builder.create().show();
        } else {

            // The match is case-sensitive. Any other value, including empty, skips consent and
            // goes straight to MainActivity.
            if (context.adNetwork.equals("admob")) {
                ConsentFormManager consentFormManager = new ConsentFormManager();
                SplashContinueAction continueAction = new SplashContinueAction(context);
                MobileAds.initialize(context, new ConsentFormLoadStub(consentFormManager));
                c_2.a_2 builder1 = new c_2.a_2();
                c_2 request = new c_2(builder1, null);
                w1 consentInformation = a1.a(context).b();
                // The same consent manager receives the consent information here and is then given
                // to both listeners, which also share one continue action.
                consentFormManager.consentInformation = consentInformation;
                ConsentActivityListener consentFormLoadListener = new ConsentActivityListener(consentFormManager, context, continueAction);
                ConsentErrorListener errorListener = new ConsentErrorListener(consentFormManager, continueAction);
                a2 requestHandler = consentInformation.b;
                // The d2 task carrying both listeners and the request is handed to the executor
                // held in requestHandler.c_4.
                requestHandler.c_4.execute(new d2(requestHandler, context, request, consentFormLoadListener, errorListener));

            } else {

                Intent main = new Intent(context, MainActivity.class);
                context.startActivity(main);
                // Finishing removes the splash from the back stack, so Back from MainActivity does
                // not return here.
                context.finish();
            }
        }
    }
}
