package app.callbacks;

import com.tellevik.descargarmusica.SplashActivity;

/**
 * Error callback that discards the error, so the request yields no result.
 */
public class SplashErrorSkipListener implements c.a.b.q.a_2 {
    public SplashErrorSkipListener(SplashActivity act) {
    }

    /**
     * Interfaz para error de la API.
     */
    @Override
    public void a(c.a.b.u error) {
    }
}
