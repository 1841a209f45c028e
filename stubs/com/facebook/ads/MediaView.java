// Plain stand-in for the ad network: a native ad's media, shown as a placeholder.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MediaView extends View {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignores the ad and paints a fixed color, where the library's view shows the ad's media.
     */
    public void setNativeAd(n ad) {
        setBackgroundColor(0xFF80CBC4);
    }
}
