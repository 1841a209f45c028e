// Plain stand-in for the ad network: a banner that shows a placeholder once loaded.
package com.facebook.ads;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class g extends TextView implements a_2 {
    private final f size;

    public g(Context context, String placementId, f size) {
        super(context);
        this.size = size;
    }

    public void a() {
        Load.answer(getContext(), () -> {
            setText("Banner ad");
            setGravity(Gravity.CENTER);
            setBackgroundColor(0xFFFFE082);
            setHeight((int) (size.heightDp * getResources().getDisplayMetrics().density));
        }, () -> { });
    }
}
