// Plain stand-in for the ad network: a banner's size.
package com.facebook.ads;

public class f {
    public static final f c = new f(50);
    final int heightDp;

    private f(int heightDp) {
        this.heightDp = heightDp;
    }
}
