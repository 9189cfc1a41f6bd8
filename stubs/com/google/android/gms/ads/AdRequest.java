/* Stand-in for the Google Mobile Ads SDK's ad request: keeps the keywords it was built with. */
package com.google.android.gms.ads;

import c.c.b.b.g.a.gk2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AdRequest {
    private final List<String> keywords;

    private AdRequest(List<String> keywords) {
        this.keywords = Collections.unmodifiableList(new ArrayList<>(keywords));
    }

    public List<String> getKeywords() {
        return keywords;
    }

    /** The request's internal parcel, holding the keywords. */
    public gk2 zzds() {
        return new gk2(keywords);
    }

    public static final class Builder {
        private final List<String> keywords = new ArrayList<>();

        public Builder addKeyword(String keyword) {
            keywords.add(keyword);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(keywords);
        }
    }
}
