package app.download;

import c.a.b.q;
import c.a.b.u;

import com.tellevik.descargarmusica.ui.SearchFragment;

/**
 * Errors are ignored, and this listener does not hide the loading indicator.
 */
public class SearchErrorListener implements q.a_2 {
    public SearchErrorListener(SearchFragment fragment) {
    }

    @Override
    public void a(u error) {

    }
}
