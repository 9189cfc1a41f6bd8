// Stand-in for the Audience Network SDK (com.facebook.ads): the error type passed to
// InterstitialAdListener.onError (this stand-in never fails a load).
package com.facebook.ads;

public class AdError {
}
