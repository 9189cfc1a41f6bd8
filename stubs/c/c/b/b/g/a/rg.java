/* Stand-in for the Google Mobile Ads SDK's rewarded video service interface. */
package c.c.b.b.g.a;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzauv;

public interface rg {
    /** Sets the user id. */
    void c0(String userId) throws RemoteException;

    /** Sets the listener wrapper. */
    void S(ah listener) throws RemoteException;

    /** Loads an ad. */
    void u4(zzauv request) throws RemoteException;

    boolean isLoaded() throws RemoteException;

    void show() throws RemoteException;
}
