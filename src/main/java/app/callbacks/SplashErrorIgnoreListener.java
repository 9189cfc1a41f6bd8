/*
 * Volley error listener for splash-screen requests that discards the error. It keeps no activity,
 * so a failure runs nothing here.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tellevik.descargarmusica.SplashActivity;

public class SplashErrorIgnoreListener implements Response.ErrorListener {

    public SplashErrorIgnoreListener(SplashActivity act) {
    }
    /**
     * Interfaz para error de la API.
     */
    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
