// Stand-in for Google Mobile Ads' AdView (banner): loadAd shows a plain "Ad" strip.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * This stub ignores the request and always calls onAdLoaded on the main thread, unlike the
     * real AdView, which fetches an ad over the network and can report onAdFailedToLoad.
     */
    public void loadAd(AdRequest request) {
        MainThread.post(() -> {
            TextView strip = new TextView(getContext());
            strip.setText("Ad");
            strip.setGravity(Gravity.CENTER);
            strip.setBackgroundColor(Color.DKGRAY);
            strip.setTextColor(Color.WHITE);
            int height = Math.round(50 * getResources().getDisplayMetrics().density);
            removeAllViews();
            addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, height));
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }
}
