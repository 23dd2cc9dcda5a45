// Stand-in for Google Mobile Ads' LoadAdError (the SDK is not served here).
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /**
     * Stand-in helper, not in the SDK. There is no ad server here, so every load ends this way:
     * posts onFailed, with a "No ad config." error, to the main thread as the SDK delivers its
     * callbacks.
     */
    public static void postNoAdConfig(final OnFailed onFailed) {
        final LoadAdError error = new LoadAdError(3, "No ad config.", "com.google.android.gms.ads");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onFailed.onFailed(error);
            }
        });
    }

    public interface OnFailed {
        void onFailed(LoadAdError error);
    }
}
