/*
 * Runs a countdown for one of three activities and, when it ends, offers a rewarded interstitial
 * ad through a dialog. The integer kind picks the class the target is cast to: 0 for Mc, 1 for
 * Muhurtam, anything else for Ms, so a mismatched pair throws ClassCastException on the first
 * tick. Each tick stores the time left in whole seconds on the activity. The finish step sets a
 * flag on the activity and reads the ad field that RewardedAdLoadCallback fills, showing the
 * dialog only when that field is non-null.
 */
package app.listeners;

import app.messaging.ActionHandler;

import android.os.CountDownTimer;
import android.util.Log;

import com.selrodor.marriagecompatibility.mc.Mc;
import com.selrodor.marriagecompatibility.mm.Muhurtam;
import com.selrodor.marriagecompatibility.ms.Ms;

import dialogs.AdDialogFragment;

import androidx.appcompat.app.AppCompatActivity;

public final class AdCountdownTimer extends CountDownTimer {
    /**
     * Chooses both the activity cast and the ActionHandler code, so it must match the runtime
     * class of target.
     */
    public final int kind;
    public final AppCompatActivity target;

    public AdCountdownTimer(AppCompatActivity target, long millisInFuture, int kind) {
        // The tick interval is 50 ms, so remainingSeconds is rewritten about twenty times a
        // second.
        super(millisInFuture, 50L);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFinish() {
        AppCompatActivity target = this.target;
        switch (kind) {
            case 0 -> {
                Mc mc = (Mc) target;
                // Throws NullPointerException here if target is null, before any field is written.
                mc.getClass();
                // The flag is set even when no ad is loaded, so it records that the countdown ran
                // out whatever the ad's state.
                mc.timerFinished = true;
                com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd rewardedAd = mc.rewardedAd;
                if (rewardedAd == null) {
                    Log.d("Mc Activity", "The rewarded interstitial ad is not ready.");
                } else {
                    // The reward item's amount and type are passed to AdDialogFragment.newInstance
                    // as (type, amount).
                    com.google.android.gms.ads.rewarded.RewardItem adRequest = rewardedAd.getRewardItem();
                    int height = adRequest.getAmount();
                    String type = adRequest.getType();
                    Log.d("Mc Activity", "The rewarded interstitial ad is ready.");
                    AdDialogFragment dialog = AdDialogFragment.newInstance(type, height);
                    // Each branch wires the dialog to an ActionHandler for its own activity with
                    // its own code: 15 here, 16 for Muhurtam, 19 for Ms.
                    dialog.listener = new ActionHandler(mc, 15);
                    dialog.show(mc.getSupportFragmentManager(), "AdDialogFragment");
                }
            }
            case 1 -> {
                Muhurtam muhurtam = (Muhurtam) target;
                muhurtam.getClass();
                // Muhurtam and Ms set resumedAfterPause where Mc sets timerFinished.
                muhurtam.resumedAfterPause = true;
                com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd ad = muhurtam.interstitialAd;
                if (ad == null) {
                    Log.d("Mm Activity", "The rewarded interstitial ad is not ready.");
                } else {
                    com.google.android.gms.ads.rewarded.RewardItem adRequest = ad.getRewardItem();
                    int height = adRequest.getAmount();
                    String type = adRequest.getType();
                    Log.d("Mm Activity", "The rewarded interstitial ad is ready.");
                    AdDialogFragment dialog = AdDialogFragment.newInstance(type, height);
                    dialog.listener = new ActionHandler(muhurtam, 16);
                    dialog.show(muhurtam.getSupportFragmentManager(), "AdDialogFragment");
                }
            }
            default -> {
                Ms ms = (Ms) target;
                ms.getClass();
                ms.resumedAfterPause = true;
                com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd ad = ms.interstitialAd;
                if (ad == null) {
                    Log.d("Ms Activity", "The rewarded interstitial ad is not ready.");
                } else {
                    com.google.android.gms.ads.rewarded.RewardItem adRequest = ad.getRewardItem();
                    int height = adRequest.getAmount();
                    String type = adRequest.getType();
                    Log.d("Ms Activity", "The rewarded interstitial ad is ready.");
                    AdDialogFragment dialog = AdDialogFragment.newInstance(type, height);
                    dialog.listener = new ActionHandler(ms, 19);
                    dialog.show(ms.getSupportFragmentManager(), "AdDialogFragment");
                }
            }
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        switch (kind) {
            case 0 -> {
                // Integer division truncates, and adding one rounds up to whole seconds: 2950 ms
                // gives 2 + 1 = 3, 999 ms gives 1, and exactly 2000 ms gives 3.
                long seconds = millisUntilFinished / 1000;
                ((Mc) target).remainingSeconds = seconds + 1;
            }
            case 1 -> {
                long seconds = millisUntilFinished / 1000;
                ((Muhurtam) target).remainingSeconds = seconds + 1;
            }
            default -> {
                long seconds = millisUntilFinished / 1000;
                ((Ms) target).remainingSeconds = seconds + 1;
            }
        }
    }
}
