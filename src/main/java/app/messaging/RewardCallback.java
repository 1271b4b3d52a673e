/*
 * Rewarded-ad listener that writes each earned reward's amount and type to the debug log; the kind
 * given at construction picks the log tag, so one class serves several screens.
 */
package app.messaging;

import android.util.Log;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Logs the earned reward under the screen's tag: kind 6 is Mc, 7 Muhurtam, any other Ms.
 */
public final class RewardCallback implements OnUserEarnedRewardListener {
    public final int kind;
    public final Object target;

    public RewardCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        // Amount precedes type, e.g. an amount of 10 with type coins logs "The user earned the
        // reward. 10 coins".
        String message = "The user earned the reward. " + rewardItem.getAmount() + " " + rewardItem.getType();
        switch (this.kind) {
            case 6:
                Log.d("Mc Activity", message);
                break;
            case 7:
                Log.d("Mm Activity", message);
                break;
            default:
                Log.d("Ms Activity", message);
                break;
        }
    }
}
