// Stand-in for Google Mobile Ads' RewardedInterstitialAd: shows once and grants its reward.
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public class RewardedInterstitialAd extends FullScreenAd {
    private final RewardItem reward = new RewardItem() {
        @Override
        public int getAmount() {
            return 1;
        }

        @Override
        public String getType() {
            return "reward";
        }
    };

    private RewardedInterstitialAd() {
    }

    /**
     * This stub ignores context and request; the real load uses them to fetch an ad.
     */
    public static void load(Context context, String adUnitId, AdRequest request,
            RewardedInterstitialAdLoadCallback callback) {
        deliver(adUnitId, callback, RewardedInterstitialAd::new);
    }

    public RewardItem getRewardItem() {
        return reward;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        showOnce(listener, reward);
    }
}
