// Stand-in for the StartApp SDK (com.startapp.sdk): an ad, as passed to AdEventListener.
package com.startapp.sdk.adsbase;

public abstract class Ad {
}
