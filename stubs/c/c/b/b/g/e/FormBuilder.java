/* Stand-in for the consent SDK's internal form builder: a(b0) takes the pending form, c_4 makes the form (s). */
package c.c.b.b.g.e;

import android.app.Application;

public final class FormBuilder {
    private b0 pending;
    public final Provider<s> c_4;

    FormBuilder(Application app, y owner) {
        c_4 = () -> {
            s made = new s(app, pending, owner);
            owner.lastForm = made;
            return made;
        };
    }

    public FormBuilder a(b0 form) {
        pending = form;
        return this;
    }

    public FormBuilder i() {
        return this;
    }
}
