// Plain stand-in for the ad network: the ad-choices mark beside a native ad.
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public class b extends TextView {
    public b(Context context, n ad, boolean expandable) {
        super(context);
        setText("Ad");
    }
}
