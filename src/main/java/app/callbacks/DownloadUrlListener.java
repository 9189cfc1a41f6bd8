/*
 * Volley success listener that stores the response's "url" string in MainActivity.downloadUrl,
 * then starts the activity's inner DownloadTask with an empty argument array.
 */
package app.callbacks;

import com.tellevik.descargarmusica.MainActivity;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadUrlListener implements Response.Listener<JSONObject> {
    public final MainActivity activity;

    public DownloadUrlListener(MainActivity act) {
        activity = act;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            // downloadUrl is set before the task starts. A missing "url" key throws JSONException,
            // and no task starts.
            activity.downloadUrl = response.getString("url");
            activity.new DownloadTask().execute(new String[0]);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
