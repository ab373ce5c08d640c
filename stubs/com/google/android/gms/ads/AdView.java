/* Stand-in for the Google Mobile Ads SDK (not served here): only the members this app calls; every load succeeds with a plain test ad. */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize = AdSize.BANNER;
    private AdListener adListener = new AdListener();

    public AdView(Context context) {
        super(context);
    }

    public String getAdUnitId() { return adUnitId; }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public void setAdSize(AdSize adSize) { this.adSize = adSize; }

    public AdListener getAdListener() { return adListener; }

    public void setAdListener(AdListener adListener) { this.adListener = adListener; }

    /** Shows a plain test banner of the ad size, then reports it loaded. */
    public void loadAd(AdRequest request) {
        post(() -> {
            TextView banner = new TextView(getContext());
            banner.setText("Test ad");
            banner.setGravity(Gravity.CENTER);
            banner.setBackgroundColor(Color.rgb(249, 168, 37));
            banner.setTextColor(Color.BLACK);
            float density = getResources().getDisplayMetrics().density;
            removeAllViews();
            addView(banner, new LayoutParams((int) (adSize.width * density), (int) (adSize.height * density), Gravity.CENTER));
            adListener.onAdLoaded();
        });
    }

    public void destroy() {
        removeAllViews();
    }
}
