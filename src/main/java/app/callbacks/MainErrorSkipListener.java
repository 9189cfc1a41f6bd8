/*
 * Volley error listener that ignores every error. It keeps no activity reference, so a failure
 * runs no code in this class.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tellevik.descargarmusica.MainActivity;

public class MainErrorSkipListener implements Response.ErrorListener {
    public MainErrorSkipListener(MainActivity act) {
    }

    /**
     * Interfaz para error de la API.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
