/* Stand-in for the consent SDK's form WebView: a WebView that knows its form. */
package c.c.b.b.g.e;

import android.content.Context;
import android.webkit.WebView;

public class e0 extends WebView {
    public s form;

    public e0(Context context) {
        super(context);
    }
}
