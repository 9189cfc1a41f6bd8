package app.callbacks;

import com.tellevik.descargarmusica.MainActivity;

/**
 * Error callback that discards the error, so the request yields no result.
 */
public class MainErrorSkipListener implements c.a.b.q.a_2 {
    public MainErrorSkipListener(MainActivity act) {
    }

    /**
     * Interfaz para error de la API.
     */
    @Override
    public void a(c.a.b.u error) {
    }
}
