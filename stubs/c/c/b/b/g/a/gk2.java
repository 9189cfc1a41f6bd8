/* Stand-in for the Google Mobile Ads SDK's internal form of an ad request: the keywords. */
package c.c.b.b.g.a;

import java.util.List;

public final class gk2 {
    public final List<String> keywords;

    public gk2(List<String> keywords) {
        this.keywords = keywords;
    }
}
