/* Stand-in for the Google Mobile Ads SDK's rewarded video listener (MainActivity implements it). */
package c.c.b.b.a.j;

import c.c.b.b.g.a.yg;

public interface c_2 {
    /** Loaded. */
    void e0();

    /** Opened. */
    void h0();

    /** Video started. */
    void z();

    void onRewardedVideoCompleted();

    /** Rewarded. */
    void k0(yg reward);

    /** Closed. */
    void g0();

    /** Left the application. */
    void j0();

    /** Failed to load, with an error code. */
    void Y(int errorCode);
}
