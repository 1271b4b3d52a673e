/*
 * Starts ad work once the Mobile Ads SDK reports that its initialization is complete, dispatching
 * on kind to the matching activity. Mc shows its rewarded ad, while Muhurtam and Ms load their
 * interstitial.
 */
package app.listeners;

import com.selrodor.marriagecompatibility.mc.Mc;
import com.selrodor.marriagecompatibility.mm.Muhurtam;
import com.selrodor.marriagecompatibility.ms.Ms;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class TaskDispatcher implements OnInitializationCompleteListener {
    public final int kind;
    public final AppCompatActivity target;

    public TaskDispatcher(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        AppCompatActivity target = this.target;
        // kind picks the activity type that target holds
        switch (kind) {
            case 0 -> {
                ((Mc) target).showRewardedAd();
            }
            case 1 -> {
                ((Muhurtam) target).loadInterstitialAd();
            }
            default -> {
                ((Ms) target).loadInterstitialAd();
            }
        }
    }
}
