// Stand-in for the Audience Network SDK (com.facebook.ads): an ad, as passed to InterstitialAdListener.
package com.facebook.ads;

public interface Ad {
}
