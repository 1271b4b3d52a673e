package app.listeners;

import app.messaging.ActionHandler;

import android.os.CountDownTimer;
import android.util.Log;

import com.selrodor.marriagecompatibility.mc.Mc;
import com.selrodor.marriagecompatibility.mm.Muhurtam;
import com.selrodor.marriagecompatibility.ms.Ms;

import dialogs.AdDialogFragment;

import h.h_2;

/**
 * Counts down for one of three activities, chosen by kind as in the other listeners. When finished
 * it shows the ad dialog, but only if an ad has loaded by then.
 */
public final class AdCountdownTimer extends CountDownTimer {
    public final int kind;
    public final h_2 target;

    public AdCountdownTimer(h_2 target, long millisInFuture, int kind) {
        // The 50 ms tick interval keeps remainingSeconds close to the real time left.
        super(millisInFuture, 50L);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFinish() {
        h_2 target = this.target;
        switch (kind) {
            case 0 -> {
                int initialValue = Mc.initialValue;
                Mc mc = (Mc) target;
                mc.getClass();
                // The flag is set before the ad check, so it is set even when no ad is ready.
                mc.timerFinished = true;
                com.google.android.gms.internal.ads.ld rewardedAd = mc.rewardedAd;
                if (rewardedAd == null) {
                    Log.d("Mc Activity", "The rewarded interstitial ad is not ready.");
                } else {
                    Q1.b_2 adRequest = rewardedAd.a();
                    int height = adRequest.h();
                    String type = adRequest.getType();
                    Log.d("Mc Activity", "The rewarded interstitial ad is ready.");
                    AdDialogFragment dialog = AdDialogFragment.newInstance(type, height);
                    // Each activity passes its own ActionHandler code (15 for Mc, 16 for Muhurtam,
                    // 19 for Ms), so the three branches must not share one code.
                    dialog.listener = new ActionHandler(mc, 15);
                    dialog.K(mc.j(), "AdDialogFragment");
                }
            }
            case 1 -> {
                int defaultIndex = Muhurtam.DEFAULT_INDEX;
                Muhurtam muhurtam = (Muhurtam) target;
                muhurtam.getClass();
                muhurtam.resumedAfterPause = true;
                com.google.android.gms.internal.ads.ld ad = muhurtam.interstitialAd;
                if (ad == null) {
                    Log.d("Mm Activity", "The rewarded interstitial ad is not ready.");
                } else {
                    Q1.b_2 adRequest = ad.a();
                    int height = adRequest.h();
                    String type = adRequest.getType();
                    Log.d("Mm Activity", "The rewarded interstitial ad is ready.");
                    AdDialogFragment dialog = AdDialogFragment.newInstance(type, height);
                    dialog.listener = new ActionHandler(muhurtam, 16);
                    dialog.K(muhurtam.j(), "AdDialogFragment");
                }
            }
            default -> {
                int defaultIndex = Ms.DEFAULT_INDEX;
                Ms ms = (Ms) target;
                ms.getClass();
                ms.resumedAfterPause = true;
                com.google.android.gms.internal.ads.ld ad = ms.interstitialAd;
                if (ad == null) {
                    Log.d("Ms Activity", "The rewarded interstitial ad is not ready.");
                } else {
                    Q1.b_2 adRequest = ad.a();
                    int height = adRequest.h();
                    String type = adRequest.getType();
                    Log.d("Ms Activity", "The rewarded interstitial ad is ready.");
                    AdDialogFragment dialog = AdDialogFragment.newInstance(type, height);
                    dialog.listener = new ActionHandler(ms, 19);
                    dialog.K(ms.j(), "AdDialogFragment");
                }
            }
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        switch (kind) {
            case 0 -> {
                // Integer division truncates, and the +1 rounds up so the display never reads 0
                // while time remains. For example, 2950 ms gives 2, which is shown as 3.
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
