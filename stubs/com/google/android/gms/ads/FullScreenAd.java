// Stand-in helper for Google Mobile Ads' full-screen formats: load outcome, callback, one show each.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.function.Supplier;

public abstract class FullScreenAd {
    private static final String DOMAIN = "com.google.android.gms.ads";
    private FullScreenContentCallback callback;
    private boolean shown;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Hands a new ad to the callback, or a LoadAdError when there is no unit id. */
    protected static <T> void deliver(String unitId, AdLoadCallback<T> callback, Supplier<T> newAd) {
        MainThread.post(() -> {
            if (unitId == null || unitId.isEmpty()) {
                callback.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit id.", DOMAIN));
            } else {
                callback.onAdLoaded(newAd.get());
            }
        });
    }

    /** Shows once: shown, reward (if a listener is given), dismissed; later shows fail. */
    protected final void showOnce(OnUserEarnedRewardListener listener, RewardItem reward) {
        FullScreenContentCallback cb = callback;
        boolean again = shown;
        shown = true;
        MainThread.post(() -> {
            if (again) {
                if (cb != null) {
                    cb.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.", DOMAIN));
                }
                return;
            }
            if (cb != null) {
                cb.onAdShowedFullScreenContent();
            }
            if (listener != null) {
                listener.onUserEarnedReward(reward);
            }
            if (cb != null) {
                cb.onAdDismissedFullScreenContent();
            }
        });
    }
}
