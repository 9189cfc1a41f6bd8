/*
 * First stage of the splash configuration chain. It saves the response's "soundcloud" string under
 * the same shared-pref key, then queues a GET for the JSON array at R.string.config_url. That
 * request's success goes to AdsConfigResponseListener, and its failure goes to
 * SplashErrorSkipListener. A missing "soundcloud" key throws before the second request, so the ads
 * config is never fetched.
 */
package app.callbacks;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.tellevik.descargarmusica.R;
import com.tellevik.descargarmusica.SplashActivity;

import java.util.Objects;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashConfigResponseListener implements Response.Listener<JSONObject> {
    public final SplashActivity activity;

    public SplashConfigResponseListener(SplashActivity act) {
        activity = act;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            String soundcloudKey = response.getString("soundcloud");
            activity.prefsUtils.writeSharedPrefs("soundcloud", soundcloudKey);

            // Configuration data has been loaded, send a request to fetch ads config data.
            String adsConfigUrl = activity.getString(R.string.config_url);

            // Send a request to fetch ads configuration data.
            Objects.requireNonNull(activity);
            // Volley.newRequestQueue builds a fresh queue for each response instead of reusing
            // one.
            Volley.newRequestQueue(activity).add(new JsonArrayRequest(Request.Method.GET, adsConfigUrl, null,
                    new AdsConfigResponseListener(activity),
                    new SplashErrorSkipListener(activity)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
