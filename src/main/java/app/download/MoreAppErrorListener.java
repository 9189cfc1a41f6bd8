/*
 * Handles a failed more-apps Volley request by doing nothing, and the fragment argument is not
 * kept.
 */
package app.download;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.tellevik.descargarmusica.ui.MoreAppFragment;

public class MoreAppErrorListener implements Response.ErrorListener {
    public MoreAppErrorListener(MoreAppFragment fragment) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
