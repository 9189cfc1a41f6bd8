/*
 * Error handler for the ads-config request. Because it does nothing, a failure there leaves
 * checkAppVersion uncalled by this chain.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tellevik.descargarmusica.SplashActivity;

public class SplashErrorSkipListener implements Response.ErrorListener {
    public SplashErrorSkipListener(SplashActivity act) {
    }

    /**
     * Interfaz para error de la API.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
