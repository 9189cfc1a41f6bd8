package app.callbacks;

import android.content.DialogInterface;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.tellevik.descargarmusica.MainActivity;

import java.util.Objects;

public class SoundcloudSearchListener implements DialogInterface.OnClickListener{
    public final MainActivity activity;
    public final String baseUrl;
    public final String label;

    public SoundcloudSearchListener(MainActivity act, String url, final String searchValue) {
        activity = act;
        baseUrl = url;
        label = searchValue;
    }
    /**
     * This method will be invoked when a button in the dialog is clicked.
     *
     * @param dialog The dialog that received the click.
     * @param which  The button that was clicked (e.g.
     *               {@link DialogInterface#BUTTON1}) or the position
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The key comes from the "soundcloud" preference stored during splash, and client_id is
        // joined with '?', so baseUrl must not already carry a query string.
        final String apiUrl = baseUrl+"?client_id="+Objects.requireNonNull(activity).prefs.readSharedPrefsString(
                "soundcloud", "");
        // Set before the request is queued, so the title is already in place when
        // DownloadUrlListener receives the response.
        activity.songTitle = label;
        // Request the JSON object holding the download URL
        Volley.newRequestQueue(activity).add(
                new JsonObjectRequest(Request.Method.GET, apiUrl, null, new DownloadUrlListener(activity), new MainErrorSkipListener(activity))
        );
    }
}
