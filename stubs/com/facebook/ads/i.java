// Plain stand-in for the ad network: an interstitial, shown as a placeholder dialog that the user
// closes.
package com.facebook.ads;

import android.app.AlertDialog;
import android.content.Context;

public class i implements a_2 {
    private final Context context;
    private k listener;
    private boolean loaded;

    public i(Context context, String placementId) {
        this.context = context;
    }

    public void a() {
        Load.answer(context, () -> {
            loaded = true;
            listener.a(this);
        }, () -> listener.a(this, new c()));
    }

    public void a(k listener) {
        this.listener = listener;
    }

    public void b() {
        if (!loaded) {
            return;
        }
        // Any dismissal here reports the ad closed; the real interstitial closes its own
        // full-screen activity.
        new AlertDialog.Builder(context)
                .setMessage("Interstitial ad")
                .setPositiveButton("Close", null)
                .setOnDismissListener(dialog -> listener.e(this))
                .show();
        listener.d(this);
    }
}
