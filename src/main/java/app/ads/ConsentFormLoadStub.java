/*
 * Takes the manager and a form-load result but acts on neither, because both bodies are empty.
 */
package app.ads;

public class ConsentFormLoadStub implements c.c.b.b.a.e.c_2 {
    public ConsentFormLoadStub(ConsentFormManager consentFormManager) {

    }

    @Override
    public void a(c.c.b.b.a.e.b_2 result) {

    }
}
