/*
 * Completion callback for an app-open ad request started by AppOpenAdManager.loadAd. Each outcome
 * clears the manager's loading flag so a later loadAd call can start a new request. A successful
 * load also stores the ad and its load time, which loadAd uses to decide whether the cached ad is
 * still fresh.
 */
package ads.callback;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import android.util.Log;


import java.util.Date;

public final class AdLoadListener extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAdManager manager;

    public AdLoadListener(AppOpenAdManager appOpenAdManager) {
        this.manager = appOpenAdManager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError failure) {
        AppOpenAdManager appOpenAdManager = this.manager;
        // Without this reset, every later loadAd call would return early and no retry could ever
        // start.
        appOpenAdManager.isLoading = false;
        Log.d("AppOpenAdManager", "onAdFailedToLoad: " + failure.getMessage());
    }

    @Override
    public final void onAdLoaded(AppOpenAd obj) {
        AppOpenAd ad = obj;
        AppOpenAdManager appOpenAdManager = this.manager;
        appOpenAdManager.appOpenAd = ad;
        appOpenAdManager.isLoading = false;
        // Milliseconds since the epoch; loadAd subtracts this from the current time to enforce its
        // four-hour reuse window.
        appOpenAdManager.loadTime = new Date().getTime();
        Log.d("AppOpenAdManager", "onAdLoaded.");
    }
}
