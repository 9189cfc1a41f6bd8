package app.callbacks;

import com.tellevik.descargarmusica.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadUrlListener implements c.a.b.q.b_2 {
    public final MainActivity activity;

    public DownloadUrlListener(MainActivity act) {
        activity = act;
    }

    @Override
    public void a(Object o) {
        // Stores the "url" field and then starts DownloadTask with no arguments; a missing key
        // skips the download.
        JSONObject response = (JSONObject) o;

        try {
            activity.downloadUrl = response.getString("url");
            activity.new DownloadTask(null).execute(new String[0]);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
