/* Stand-in for the Google Mobile Ads SDK (not served here): only the members this app calls; every load succeeds with a plain test ad. */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {}

    public void onAdDismissedFullScreenContent() {}

    public void onAdFailedToShowFullScreenContent(AdError adError) {}

    /** A full-screen test ad: reported shown now, then dismissed as a user closing it. */
    public static void showAndDismiss(FullScreenContentCallback callback) {
        if (callback == null) return;
        callback.onAdShowedFullScreenContent();
        new Handler(Looper.getMainLooper()).post(callback::onAdDismissedFullScreenContent);
    }
}
