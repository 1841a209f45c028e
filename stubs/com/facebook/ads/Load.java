// Plain stand-in for the ad network's loading: no ad server is asked. A load answers on the main
// looper a second after the call, as a network load takes time: loaded when the device has an
// active connection, failed when not.
package com.facebook.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

final class Load {
    static void answer(Context context, Runnable loaded, Runnable failed) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            NetworkInfo network = cm.getActiveNetworkInfo();
            (network != null && network.isConnected() ? loaded : failed).run();
        }, 1000);
    }
}
