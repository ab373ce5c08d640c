/* Stand-in for the Google Mobile Ads SDK (not served here): only the members this app calls; every load succeeds with a plain test ad. */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class AdLoadCallback<T> {
    public void onAdLoaded(T ad) {}

    public void onAdFailedToLoad(LoadAdError loadAdError) {}

    /** Hands the ad over on the main thread, after the caller's code, as a network load would. */
    public static <T> void deliver(AdLoadCallback<T> callback, T ad) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(ad));
    }
}
