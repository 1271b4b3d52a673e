/*
 * Handles a full-screen ad being shown, failing to show or being dismissed, dispatching on an
 * integer kind that fixes both how target is cast and which activity field is touched. Kinds 0, 2,
 * 4, 5, 7, 8 and 10 expect target to be the AdLoadHandler that loaded the ad, and reach the
 * activity through its activity field. Kinds 3, 6 and 9 expect the activity itself, and kind 1
 * expects the et listener. When an ad fails to show or is dismissed, the activity's stored ad
 * reference is set to null, undoing what AdLoadHandler.onAdLoaded stored. A target whose type does
 * not match its kind throws ClassCastException inside the callback.
 */
package ads.callback;

import com.google.android.gms.ads.AdError;

import com.google.android.gms.common.internal.Preconditions;

import adlog.AdLog;

import android.os.RemoteException;
import android.util.Log;

import com.selrodor.marriagecompatibility.Main;
import com.selrodor.marriagecompatibility.mc.Mc;
import com.selrodor.marriagecompatibility.mc.McDetails;
import com.selrodor.marriagecompatibility.mm.Muhurtam;
import com.selrodor.marriagecompatibility.mmc.Category;
import com.selrodor.marriagecompatibility.ms.Ms;
import com.selrodor.marriagecompatibility.ms.MsDetails;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.Xa;
import com.google.android.gms.internal.ads.et;

import com.google.android.gms.ads.FullScreenContentCallback;

import mediation.InterstitialListener;

import java.util.Objects;

public final class AdEventHandler extends FullScreenContentCallback {
    /**
     * Declared as Object because its real type depends on kind; every branch casts it, so kind and
     * target must always be chosen together.
     */
    public final Object target; // load handler, activity or mediation listener
    /**
     * Values 0 to 10 have branches; a value outside that range falls to the default branch in the
     * show and dismiss callbacks but to no branch at all on a failed show.
     */
    public final int kind;

    // Callback for an activity or for an AdLoadHandler, selected by kind
    public AdEventHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    // Callback forwarding to a mediation adapter listener
    public AdEventHandler(AbstractAdViewAdapter target, InterstitialListener listener) {
        this.kind = 1; // mediation adapter listener
        this.target = listener;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Only kind 1 does more than log here; the default branch logs for kind 10 and for any
        // other unmatched value.
        switch (kind) {
            case 0: // Main Activity
                Log.d("Main", "The ad was shown.");
                break;

            case 1: // Mediation adapter listener
                et listener = (et) target;
                // Fails at this line with NullPointerException when no listener was supplied,
                // before the thread check runs.
                Objects.requireNonNull(listener);
                // Throws unless the call is on the main thread, so the forwarded call below runs
                // only on that thread.
                Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
                AdLog.debug("Adapter called onAdOpened.");
                try {

                    ((Xa)listener.u).q();
                } catch (RemoteException e) {
                    // The RemoteException is logged and swallowed, so the callback still returns
                    // normally.
                    AdLog.warn("#007 Could not call remote method.", e);
                }
                break;

            case 2: // Mc Activity
                Log.d("Mc Activity", "The ad was shown.");
                break;

            case 3: // Mc Activity, target is the activity itself
                Log.d("Mc Activity", "onAdShowedFullScreenContent");
                break;

            case 4: // McDetail Activity
                Log.d("McDetail Activity", "The ad was shown.");
                break;

            case 5: // Mm Activity
                Log.d("Mm Activity", "The ad was shown.");
                break;

            case 6: // Mm Activity, target is the activity itself
                Log.d("Mm Activity", "onAdShowedFullScreenContent");
                break;

            case 7: // Mmc Activity
                Log.d("Mmc Activity", "The ad was shown.");
                break;

            case 8: // Ms Activity
                Log.d("Ms Activity", "The ad was shown.");
                break;

            case 9: // Ms Activity, target is the activity itself
                Log.d("Ms Activity", "onAdShowedFullScreenContent");
                break;

            default: // MsDetails Activity
                Log.d("MsDetails Activity", "The ad was shown.");
                break;
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // There is no default branch, so kind 1 and any kind outside 0 to 10 do nothing on a
        // failed show.
        switch (kind) {
            // Undoes the assignment made by AdLoadHandler.onAdLoaded for its kind 0, leaving
            // Main's interstitialAd null.
            case 0: // Main Activity
                ((Main) ((AdLoadHandler) target).activity).interstitialAd = null;
                Log.d("Main", "The ad failed to show.");
                break;

            case 1:
                break;

            case 2: // Mc Activity
                ((Mc) ((AdLoadHandler) target).activity).adManager = null;
                Log.d("Mc Activity", "The ad failed to show.");
                break;

            // Kinds 3, 6 and 9 clear the activity's own field and then call back into that
            // activity. The field is nulled before the call, so the called method runs with it
            // already cleared.
            case 3: // Mc Activity, target is the activity itself
                Mc mcActivity = (Mc) target;
                Log.d("Mc Activity", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                mcActivity.rewardedAd = null;
                mcActivity.showRewardedAd();
                break;

            case 4: // McDetail Activity
                ((McDetails) ((AdLoadHandler) target).activity).adManager = null;
                Log.d("McDetail Activity", "The ad failed to show.");
                break;

            // AdLoadHandler kind 3 stored the ad in Muhurtam's consentForm, so this branch clears
            // that same field.
            case 5: 
                ((Muhurtam) ((AdLoadHandler) target).activity).consentForm = null;
                Log.d("Mm Activity", "The ad failed to show.");
                break;

            case 6: 
                Muhurtam mmActivity = (Muhurtam) target;
                Log.d("Mm Activity", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                mmActivity.interstitialAd = null;
                mmActivity.loadInterstitialAd();
                break;

            case 7: // Mmc Activity
                ((Category) ((AdLoadHandler) target).activity).consentForm = null;
                Log.d("Mmc Activity", "The ad failed to show.");
                break;

            case 8: // Ms Activity
                ((Ms) ((AdLoadHandler) target).activity).consentForm = null;
                Log.d("Ms Activity", "The ad failed to show.");
                break;

            case 9: // Ms Activity, target is the activity itself
                Ms msActivity = (Ms) target;
                Log.d("Ms Activity", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                msActivity.interstitialAd = null;
                msActivity.loadInterstitialAd();
                break;

            case 10: // MsDetails Activity
                ((MsDetails) ((AdLoadHandler) target).activity).consentForm = null;
                Log.d("MsDetails Activity", "The ad failed to show.");
                break;
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // The default branch covers kind 10 and any unknown kind. It casts target to AdLoadHandler
        // and that handler's activity to MsDetails.
        switch (kind) {
            case 0: // Main Activity
                ((Main) ((AdLoadHandler) target).activity).interstitialAd = null;
                Log.d("Main", "The ad was dismissed.");
                break;

            case 1: // Mediation adapter listener
                // Same checks and error handling as the kind-1 show path, but this path forwards
                // c() instead of q().
                et listener = (et)target;
                Objects.requireNonNull(listener);
                Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
                AdLog.debug("Adapter called onAdClosed.");
                try {
                    ((Xa)listener.u).c();
                } catch (RemoteException e) {
                    AdLog.warn("#007 Could not call remote method.", e);
                }
                break;

            case 2: // Mc Activity
                ((Mc) ((AdLoadHandler) target).activity).adManager = null;
                Log.d("Mc Activity", "The ad was dismissed.");
                break;

            // Example: for an Mc passed with kind 3, a dismissal sets that Mc's rewardedAd to null
            // and then calls showRewardedAd on the same Mc.
            case 3: // Mc Activity, target is the activity itself
                Mc mcActivity = (Mc) target;
                mcActivity.rewardedAd = null;
                Log.d("Mc Activity", "onAdDismissedFullScreenContent");
                mcActivity.showRewardedAd();
                break;

            case 4: // McDetail Activity
                ((McDetails) ((AdLoadHandler) target).activity).adManager = null;
                Log.d("McDetail Activity", "The ad was dismissed.");
                break;

            case 5: // Mm Activity
                ((Muhurtam) ((AdLoadHandler) target).activity).consentForm = null;
                Log.d("Mm Activity", "The ad was dismissed.");
                break;

            case 6: // Mm Activity, target is the activity itself
                Muhurtam mmActivity = (Muhurtam) target;
                mmActivity.interstitialAd = null;
                Log.d("Mm Activity", "onAdDismissedFullScreenContent");
                mmActivity.loadInterstitialAd();
                break;

            case 7: // Mmc Activity
                ((Category) ((AdLoadHandler) target).activity).consentForm = null;
                Log.d("Mmc Activity", "The ad was dismissed.");
                break;

            case 8: // Ms Activity
                ((Ms) ((AdLoadHandler) target).activity).consentForm = null;
                Log.d("Ms Activity", "The ad was dismissed.");
                break;

            case 9: // Ms Activity, target is the activity itself
                Ms msActivity = (Ms) target;
                msActivity.interstitialAd = null;
                Log.d("Ms Activity", "onAdDismissedFullScreenContent");
                msActivity.loadInterstitialAd();
                break;

            // Example: AdLoadHandler kind 6 attaches event kind 10; on dismissal this branch reads
            // target.activity as MsDetails and nulls its consentForm.
            default: // MsDetails Activity
                ((MsDetails) ((AdLoadHandler) target).activity).consentForm = null;
                Log.d("MsDetails Activity", "The ad was dismissed.");
                break;
        }
    }
}
