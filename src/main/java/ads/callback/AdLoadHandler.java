/*
 * Receives the result of an interstitial load for one of seven activities chosen by kind, storing
 * the loaded ad in that activity's field or clearing the field on failure. On success it attaches
 * an AdEventHandler whose target is this handler, translating its own kind to the event kind (0→0,
 * 1→2, 2→4, 3→5, 4→7, 5→8, any other→10). Later show-failure and dismiss events therefore reach
 * the same activity and clear the same field. The activity's runtime class must match kind, or the
 * cast throws ClassCastException.
 */
package ads.callback;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.selrodor.marriagecompatibility.Main;
import com.selrodor.marriagecompatibility.mc.Mc;
import com.selrodor.marriagecompatibility.mc.McDetails;
import com.selrodor.marriagecompatibility.mm.Muhurtam;
import com.selrodor.marriagecompatibility.mmc.Category;
import com.selrodor.marriagecompatibility.ms.Ms;
import com.selrodor.marriagecompatibility.ms.MsDetails;

import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Locale;

public final class AdLoadHandler extends InterstitialAdLoadCallback {
    /**
     * This is the activity whose ad field is written, and AdEventHandler later reads it back
     * through this field to clear it.
     */
    public final AppCompatActivity activity;
    /**
     * 0 is Main, 1 Mc, 2 McDetails, 3 Muhurtam, 4 Category and 5 Ms; any other value is treated as
     * MsDetails.
     */
    public final int kind;

    public AdLoadHandler(AppCompatActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }
    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        switch (kind) {
            case 0: // Main
                InterstitialAd mainAd = ad;
                ((Main) activity).interstitialAd = mainAd;
                Log.d("Main", "onAdLoaded : ");
                // Passing this rather than the activity lets the event handler reach Main through
                // target.activity; that event kind must be one that casts target to AdLoadHandler.
                mainAd.setFullScreenContentCallback(new AdEventHandler(this, 0)); // Main kind
                break;

            case 1: // Mc
                InterstitialAd mcAd = ad;
                ((Mc) activity).adManager = mcAd;
                Log.d("Mc Activity", "onAdLoaded : ");
                mcAd.setFullScreenContentCallback(new AdEventHandler(this, 2)); // Mc kind
                break;

            case 2: // McDetails
                InterstitialAd mcDetailsAd = ad;
                ((McDetails) activity).adManager = mcDetailsAd;
                Log.d("McDetail Activity", "onAdLoaded : ");
                // Example: kind 2 stores the ad in McDetails.adManager and attaches event kind 4,
                // whose failed-show and dismiss branches null that same adManager.
                mcDetailsAd.setFullScreenContentCallback(new AdEventHandler(this, 4)); // McDetails kind
                break;

            case 3: // Muhurtam
                InterstitialAd mmAd = ad;
                ((Muhurtam) activity).consentForm = mmAd;
                Log.d("Mm Activity", "onAdLoaded : ");
                mmAd.setFullScreenContentCallback(new AdEventHandler(this, 5)); // Muhurtam kind
                break;

            case 4: // Category
                InterstitialAd mmcAd = ad;
                ((Category) activity).consentForm = mmcAd;
                Log.d("Mmc Activity", "onAdLoaded : ");
                mmcAd.setFullScreenContentCallback(new AdEventHandler(this, 7)); // Category kind
                break;

            case 5: // Ms
                InterstitialAd msAd = ad;
                ((Ms) activity).consentForm = msAd;
                Log.d("Ms Activity", "onAdLoaded : ");
                msAd.setFullScreenContentCallback(new AdEventHandler(this, 8)); // Ms kind
                break;

            // Reached for any kind outside 0 to 5, so an unexpected kind paired with a
            // non-MsDetails activity throws at the cast.
            default: // MsDetails
                InterstitialAd msDetailsAd = ad;
                ((MsDetails) activity).consentForm = msDetailsAd;
                Log.d("MsDetails Activity", "onAdLoaded : ");
                msDetailsAd.setFullScreenContentCallback(new AdEventHandler(this, 10)); // MsDetails kind
                break;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        // The message is read once and used in both the info log and the formatted debug line.
        String error = adError.getMessage();
        switch (kind) {
            case 0: // Main
                // Logs the bare message at info level, then sets Main's interstitialAd to null, so
                // the field holds no ad after a failed load.
                Log.i("Main", error);
                ((Main) activity).interstitialAd = null;
                // Locale.ENGLISH keeps the %d formatting independent of the device locale; for
                // example, an error code of 3 yields "code: 3" in the line.
                Log.d("Main", String.format(Locale.ENGLISH, "onAdFailedToLoad : " + "domain: %s, code: %d, message: %s",
                        adError.getDomain(), adError.getCode(), error));
                break;

            case 1: // Mc
                Log.i("Mc Activity", error);
                ((Mc) activity).adManager = null;
                Log.d("Mc Activity", String.format(Locale.ENGLISH, "onAdFailedToLoad : " + "domain: %s, code: %d, message: %s",
                        adError.getDomain(), adError.getCode(), error));
                break;

            case 2: // McDetails
                Log.i("McDetail Activity", error);
                ((McDetails) activity).adManager = null;
                Log.d("McDetail Activity", String.format(Locale.ENGLISH, "onAdFailedToLoad : " + "domain: %s, code: %d, message: %s",
                        adError.getDomain(), adError.getCode(), error));
                break;

            case 3: // Muhurtam
                Log.i("Mm Activity", error);
                ((Muhurtam) activity).consentForm = null;
                Log.d("Mm Activity", String.format(Locale.ENGLISH, "onAdFailedToLoad : " + "domain: %s, code: %d, message: %s",
                        adError.getDomain(), adError.getCode(), error));
                break;

            case 4: // Category
                Log.i("Mmc Activity", error);
                ((Category) activity).consentForm = null;
                Log.d("Mmc Activity", String.format(Locale.ENGLISH, "onAdFailedToLoad : " + "domain: %s, code: %d, message: %s",
                        adError.getDomain(), adError.getCode(), error));
                break;

            case 5: // Ms
                Log.i("Ms Activity", error);
                ((Ms) activity).consentForm = null;
                Log.d("Ms Activity", String.format(Locale.ENGLISH, "onAdFailedToLoad : " + "domain: %s, code: %d, message: %s",
                        adError.getDomain(), adError.getCode(), error));
                break;

            // Any kind outside 0 to 5 lands here and clears MsDetails.consentForm, which matches
            // event kind 10 on the show side.
            default: // MsDetails
                Log.i("MsDetails Activity", error);
                ((MsDetails) activity).consentForm = null;
                Log.d("MsDetails Activity", String.format(Locale.ENGLISH, "onAdFailedToLoad : " + "domain: %s, code: %d, message: %s",
                        adError.getDomain(), adError.getCode(), error));
                break;
        }
    }
}
