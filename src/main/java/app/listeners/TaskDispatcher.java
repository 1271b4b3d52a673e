package app.listeners;

import com.selrodor.marriagecompatibility.mc.Mc;
import com.selrodor.marriagecompatibility.mm.Muhurtam;
import com.selrodor.marriagecompatibility.ms.Ms;

import h.h_2;

/**
 * Runs one ad action on target. kind must match target's runtime class (0 Mc, 1 Muhurtam, anything
 * else Ms), or the cast throws ClassCastException.
 */
public final class TaskDispatcher implements B1.b_2 {
    public final int kind;
    public final h_2 target;

    public TaskDispatcher(h_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void a() {
        h_2 target = this.target;
        // kind picks the activity type that target holds
        switch (kind) {
            case 0 -> {
                int initialValue = Mc.initialValue;
                ((Mc) target).showRewardedAd();
            }
            case 1 -> {
                int defaultIndex = Muhurtam.DEFAULT_INDEX;
                ((Muhurtam) target).loadInterstitialAd();
            }
            default -> {
                int defaultIndex = Ms.DEFAULT_INDEX;
                ((Ms) target).loadInterstitialAd();
            }
        }
    }
}
