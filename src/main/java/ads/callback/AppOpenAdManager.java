/*
 * Holds the app-open ad state shared with AdLoadListener and AdShowCallback: the cached ad, its
 * load time and the loading and showing flags. loadAd starts a request only when none is running
 * and there is no cached ad younger than four hours. The listener fills the fields when the
 * request ends, and the show callback clears them and asks for the next ad.
 */
package ads.callback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import android.app.Activity;

import com.selrodor.marriagecompatibility.Apps;
import com.selrodor.marriagecompatibility.R;

import java.util.Date;

public final class AppOpenAdManager {
    public final Apps app;
    public AppOpenAd appOpenAd = null;
    /**
     * Zero until the first successful load; it is only read while appOpenAd is non-null.
     */
    public long loadTime = 0;
    public boolean isLoading = false;
    public boolean isShowing = false;

    public AppOpenAdManager(Apps apps) {
        this.app = apps;
    }

    public final void loadAd(Activity activity) {
        // A loaded ad is reused for up to four hours.
        if (this.isLoading || (this.appOpenAd != null && new Date().getTime() - this.loadTime < 14400000)) {
            return;
        }
        // Set before the request starts, so a second call made while this one is pending returns
        // early.
        this.isLoading = true;
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        AdRequest adRequest = requestBuilder.build();
        // The ad unit id comes from the app's string resources.
        String string = this.app.getString(R.string.app_open_id);
        AdLoadListener adLoadListener = new AdLoadListener(this);
        AppOpenAd.load(activity, string, adRequest, adLoadListener);
    }
}
