package app.listeners;

import android.util.Log;

import com.selrodor.marriagecompatibility.mc.Mc;
import com.selrodor.marriagecompatibility.mm.Muhurtam;
import com.selrodor.marriagecompatibility.ms.Ms;

import h.h_2;

/**
 * Receives the ad load result for one of three activities: kind 0 Mc, 1 Muhurtam, anything else
 * Ms. A mismatched target fails the cast.
 */
public final class RewardedAdLoadCallback extends I1.b_2 {
    public final int kind;
    public final h_2 target;

    public RewardedAdLoadCallback(h_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void b(w1.h_2 loadAdError) {
        switch (kind) {
            case 0 -> {
                Log.d("Mc Activity", "onAdFailedToLoad: " + ((String) loadAdError.v));
                Mc mc = (Mc) target;
                mc.rewardedAd = null;
                mc.isLoading = false;
            }
            case 1 -> {
                Log.d("Mm Activity", "onAdFailedToLoad: " + ((String) loadAdError.v));
                Muhurtam muhurtam = (Muhurtam) target;
                muhurtam.interstitialAd = null;
                muhurtam.isLoading = false;
            }
            default -> {
                Log.d("Ms Activity", "onAdFailedToLoad: " + ((String) loadAdError.v));
                Ms ms = (Ms) target;
                ms.interstitialAd = null;
                ms.isLoading = false;
            }
        }
    }

    @Override
    public final void d(Object obj) {
        switch (kind) {
            case 0 -> {
                com.google.android.gms.internal.ads.ld rewardedInterstitialAd = (com.google.android.gms.internal.ads.ld) obj;
                Log.d("Mc Activity", "onAdLoaded RewardedInterstitial");
                Mc mc = (Mc) target;
                mc.rewardedAd = rewardedInterstitialAd;
                mc.isLoading = false;
            }
            case 1 -> {
                com.google.android.gms.internal.ads.ld rewardedInterstitialAd = (com.google.android.gms.internal.ads.ld) obj;
                Log.d("Mm Activity", "onAdLoaded RewardedInterstitial");
                Muhurtam muhurtam = (Muhurtam) target;
                muhurtam.interstitialAd = rewardedInterstitialAd;
                muhurtam.isLoading = false;
            }
            default -> {
                com.google.android.gms.internal.ads.ld rewardedInterstitialAd = (com.google.android.gms.internal.ads.ld) obj;
                Log.d("Ms Activity", "onAdLoaded RewardedInterstitial");
                Ms ms = (Ms) target;
                ms.interstitialAd = rewardedInterstitialAd;
                ms.isLoading = false;
            }
        }
    }
}
