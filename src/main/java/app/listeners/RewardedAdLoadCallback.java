/*
 * Receives the result of a rewarded interstitial load and records it on the activity that asked
 * for it. kind selects the activity class as elsewhere in this package: 0 for Mc, 1 for Muhurtam,
 * any other value for Ms. Each outcome writes the ad field that AdCountdownTimer later reads. It
 * also clears the activity's in-progress flag, which is rewardRequested on Mc and adLoading on the
 * others.
 */
package app.listeners;

import android.util.Log;

import com.selrodor.marriagecompatibility.mc.Mc;
import com.selrodor.marriagecompatibility.mm.Muhurtam;
import com.selrodor.marriagecompatibility.ms.Ms;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

public final class RewardedAdLoadCallback extends RewardedInterstitialAdLoadCallback {
    public final int kind;
    public final AppCompatActivity target;

    public RewardedAdLoadCallback(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (kind) {
            case 0 -> {
                Log.d("Mc Activity", "onAdFailedToLoad: " + loadAdError.getMessage());
                Mc mc = (Mc) target;
                // Nulling the field on failure makes AdCountdownTimer log that the ad is not ready
                // instead of showing the dialog.
                mc.rewardedAd = null;
                // The flag is cleared whether the load fails or succeeds, so after either callback
                // no request is marked as pending.
                mc.rewardRequested = false;
            }
            case 1 -> {
                Log.d("Mm Activity", "onAdFailedToLoad: " + loadAdError.getMessage());
                Muhurtam muhurtam = (Muhurtam) target;
                muhurtam.interstitialAd = null;
                muhurtam.adLoading = false;
            }
            default -> {
                Log.d("Ms Activity", "onAdFailedToLoad: " + loadAdError.getMessage());
                Ms ms = (Ms) target;
                ms.interstitialAd = null;
                ms.adLoading = false;
            }
        }
    }

    @Override
    public final void onAdLoaded(RewardedInterstitialAd obj) {
        switch (kind) {
            case 0 -> {
                RewardedInterstitialAd rewardedInterstitialAd = obj;
                Log.d("Mc Activity", "onAdLoaded RewardedInterstitial");
                Mc mc = (Mc) target;
                // Storing the ad here is what lets AdCountdownTimer's finish step offer it; until
                // this callback runs, the field keeps its earlier value.
                mc.rewardedAd = rewardedInterstitialAd;
                mc.rewardRequested = false;
            }
            case 1 -> {
                RewardedInterstitialAd rewardedInterstitialAd = obj;
                Log.d("Mm Activity", "onAdLoaded RewardedInterstitial");
                Muhurtam muhurtam = (Muhurtam) target;
                muhurtam.interstitialAd = rewardedInterstitialAd;
                muhurtam.adLoading = false;
            }
            default -> {
                RewardedInterstitialAd rewardedInterstitialAd = obj;
                Log.d("Ms Activity", "onAdLoaded RewardedInterstitial");
                Ms ms = (Ms) target;
                ms.interstitialAd = rewardedInterstitialAd;
                ms.adLoading = false;
            }
        }
    }
}
