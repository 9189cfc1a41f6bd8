/*
 * Volley success listener that saves the response's "url" as MainActivity.streamUrl, gives the
 * activity a new Handler, and passes the URL to playAudio along with a ProgressAction.
 */
package app.callbacks;

import android.os.Handler;

import com.tellevik.descargarmusica.MainActivity;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class UrlResponseListener implements Response.Listener<JSONObject> {
    public final MainActivity activity;

    public UrlResponseListener(MainActivity act) {
        activity = act;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            activity.streamUrl = response.getString("url");
            // Created before ProgressAction can run, because that action posts to
            // activity.handler. The Handler binds to the thread delivering this response.
            activity.handler = new Handler();
            activity.playAudio(activity.streamUrl, new ProgressAction(activity));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
