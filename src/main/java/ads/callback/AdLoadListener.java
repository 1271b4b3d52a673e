package ads.callback;

import adapi.AdLoadFailure;
import adload.AdLoadCallbackBase;

import android.util.Log;

import com.google.android.gms.internal.ads.h6;

import java.util.Date;

public final class AdLoadListener extends AdLoadCallbackBase {
    public final AppOpenAdManager manager;

    public AdLoadListener(AppOpenAdManager appOpenAdManager) {
        this.manager = appOpenAdManager;
    }

    /**
     * isLoading is cleared on failure too, so the next loadAd can retry. Any previously loaded ad
     * is left in place.
     */
    @Override
    public final void onAdFailedToLoad(AdLoadFailure failure) {
        AppOpenAdManager appOpenAdManager = this.manager;
        appOpenAdManager.isLoading = false;
        Log.d("AppOpenAdManager", "onAdFailedToLoad: " + ((String) failure.message));
    }

    @Override
    public final void onAdLoaded(Object obj) {
        h6 ad = (h6) obj;
        AppOpenAdManager appOpenAdManager = this.manager;
        appOpenAdManager.appOpenAd = ad;
        appOpenAdManager.isLoading = false;
        // Milliseconds since the epoch; loadAd measures its four-hour reuse window from this
        // value.
        appOpenAdManager.loadTime = new Date().getTime();
        Log.d("AppOpenAdManager", "onAdLoaded.");
    }
}
