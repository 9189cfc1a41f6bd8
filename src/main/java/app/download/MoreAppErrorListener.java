package app.download;

import c.a.b.q;
import c.a.b.u;

import com.tellevik.descargarmusica.ui.MoreAppFragment;

/**
 * Errors are ignored, and the fragment argument is not kept.
 */
public class MoreAppErrorListener implements q.a_2 {
    public MoreAppErrorListener(MoreAppFragment fragment) {
    }

    @Override
    public void a(u error) {

    }
}
