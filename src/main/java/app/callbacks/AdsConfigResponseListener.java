/*
 * Volley success listener for the ads configuration array. For each JSON object it copies string
 * fields into SplashActivity's public fields and saves most of them through prefsUtils, then calls
 * checkAppVersion to continue startup. "allow_download" is only persisted, and "redirect_package"
 * is only kept on the activity.
 */
package app.callbacks;

import com.tellevik.descargarmusica.SplashActivity;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdsConfigResponseListener implements Response.Listener<JSONArray> {
    public final SplashActivity activity;

    public AdsConfigResponseListener(SplashActivity act) {
        activity = act;
    }

    @Override
    public void onResponse(JSONArray response) {
        try {
            // loop through each object
            for (int i = 0; i < response.length(); i++) {

                // Every element overwrites the same fields and keys, so with two objects the
                // second one's values remain. An empty array sets nothing but still reaches
                // checkAppVersion.
                JSONObject config = response.getJSONObject(i);
                activity.adNetwork = config.getString("ads_name");
                activity.prefsUtils.writeSharedPrefs("ads_name", activity.adNetwork);

                String allowDownload = config.getString("allow_download");
                activity.prefsUtils.writeSharedPrefs("allow_download", allowDownload);

                activity.adsTerm = config.getString("ads_term");
                activity.prefsUtils.writeSharedPrefs("ads_term", activity.adsTerm);

                activity.fanBanner = config.getString("fan_banner");
                activity.prefsUtils.writeSharedPrefs("fan_banner", activity.fanBanner);

                activity.fanInterstitial = config.getString("fan_interestial");
                activity.prefsUtils.writeSharedPrefs("fan_interestial", activity.fanInterstitial);

                // get startapp unique id
                activity.startAppId = config.getString("startapp_id");
                activity.prefsUtils.writeSharedPrefs("startapp_id", activity.startAppId);

                // get unity game id
                activity.unityGameId = config.getString("unity_game_id");
                activity.prefsUtils.writeSharedPrefs("unity_game_id", activity.unityGameId);

                // set redirect package name.
                activity.expectedPackage = config.getString("redirect_package");
            }
            // Reached only if every getString succeeded; one missing key throws JSONException and
            // skips the remaining writes and this call.
            activity.checkAppVersion(activity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
