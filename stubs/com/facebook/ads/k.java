// Plain stand-in for the ad network: an interstitial's listener.
package com.facebook.ads;

public interface k extends d {
    /** Shown. */
    void d(a_2 ad);

    /** Closed by the user. */
    void e(a_2 ad);
}
