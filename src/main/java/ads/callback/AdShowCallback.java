/*
 * Handles the full-screen lifecycle of a shown app-open ad. A dismissed ad and an ad that fails to
 * show are handled the same way: the manager's cached ad is dropped, its showing flag is cleared,
 * and a new load is requested for the same activity. A successful show is only logged.
 */
package ads.callback;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import android.app.Activity;
import android.util.Log;

import holders.IntHolder;

import java.util.Objects;

public final class AdShowCallback extends FullScreenContentCallback {
    public final AppOpenAdManager manager;
    /**
     * Never invoked here, but each handler null-checks it before reloading.
     */
    public final IntHolder callback;
    public final Activity activity;

    public AdShowCallback(AppOpenAdManager appOpenAdManager, IntHolder callback, Activity activity) {
        this.manager = appOpenAdManager;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AppOpenAdManager appOpenAdManager = this.manager;
        // Clearing the ad first lets the following loadAd pass its freshness check and request a
        // replacement.
        appOpenAdManager.appOpenAd = null;
        appOpenAdManager.isShowing = false;
        Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
        // A null callback throws NullPointerException here, so the replacement load is skipped.
        Objects.requireNonNull(this.callback);
        appOpenAdManager.loadAd(this.activity);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError failure) {
        AppOpenAdManager appOpenAdManager = this.manager;
        appOpenAdManager.appOpenAd = null;
        appOpenAdManager.isShowing = false;
        Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + failure.getMessage());
        // The same order as on dismissal: drop the ad, clear the flag, then reload.
        Objects.requireNonNull(this.callback);
        this.manager.loadAd(this.activity);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
    }
}
