/*
 * Ignores a failed search request. The loading indicator is left as it is, and the fragment
 * argument is not kept.
 */
package app.download;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.tellevik.descargarmusica.ui.SearchFragment;

public class SearchErrorListener implements Response.ErrorListener {
    public SearchErrorListener(SearchFragment fragment) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
