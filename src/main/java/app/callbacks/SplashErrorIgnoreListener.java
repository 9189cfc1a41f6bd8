package app.callbacks;

import com.tellevik.descargarmusica.SplashActivity;

public class SplashErrorIgnoreListener implements c.a.b.q.a_2 {

    /**
     * Error callback that discards the error, so the request yields no result.
     */
    public SplashErrorIgnoreListener(SplashActivity act) {
    }
    /**
     * Interfaz para error de la API.
     */
    @Override
    public void a(c.a.b.u error) {

    }
}
