/*
 * Stand-in for the consent SDK's form WebView client: a finished page reports the form loaded, and
 * the page's link (ANSWER_URL) answers the form: consent obtained (3), dialog closed, dismissed listener called.
 */
package c.c.b.b.g.e;

import android.app.Dialog;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import c.c.b.d.a_2;

public final class f0 extends WebViewClient {
    public static final String ANSWER_URL = "consent://agree";

    private final e0 view;

    public f0(e0 view, Object unused) {
        this.view = view;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        s form = view.form;
        if (form == null) {
            return;
        }
        w callbacks = form.i.getAndSet(null);
        if (callbacks != null && callbacks.loaded != null) {
            callbacks.loaded.a(form);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (url == null || !url.startsWith("consent://")) {
            return false;
        }
        answer();
        return true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        return shouldOverrideUrlLoading(webView, request.getUrl().toString());
    }

    private void answer() {
        s form = view.form;
        if (form == null) {
            return;
        }
        form.owner.store.setStatus(ConsentStore.OBTAINED);
        form.owner.b.set(null);
        Dialog dialog = form.f;
        if (dialog != null) {
            dialog.dismiss();
        }
        x watcher = form.k.getAndSet(null);
        if (watcher != null) {
            form.a.unregisterActivityLifecycleCallbacks(watcher);
        }
        a_2.a_3 dismissed = form.j.getAndSet(null);
        if (dismissed != null) {
            c1.a.post(() -> dismissed.a(null));
        }
    }
}
