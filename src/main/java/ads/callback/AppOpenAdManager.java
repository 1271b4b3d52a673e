package ads.callback;

import adapi.AdRequestData;
import adconfig.FlagRegistry;
import adexec.AdExecutors;
import adload.AdLoadTask;
import adloader.AdLoader;

import android.app.Activity;

import builders.RequestBuilder;

import checking.AdChecks;

import com.selrodor.marriagecompatibility.Apps;
import com.google.android.gms.internal.ads.O7;
import com.google.android.gms.internal.ads.h6;
import com.google.android.gms.internal.ads.l8;

import java.util.Date;

public final class AppOpenAdManager {
    public final Apps app;
    public h6 appOpenAd = null;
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
        // Set before the request so that calls made while it is in flight return early.
        // AdLoadListener clears it on either outcome.
        this.isLoading = true;
        RequestBuilder requestBuilder = new RequestBuilder(18);
        AdRequestData adRequest = new AdRequestData(requestBuilder);
        String string = this.app.getString(2131886395);
        AdLoadListener adLoadListener = new AdLoadListener(this);
        // The context, the ad unit id and the main thread are all checked before any request is
        // sent.
        AdChecks.requireNotNull("Context cannot be null.", activity);
        AdChecks.requireNotNull("adUnitId cannot be null.", string);
        AdChecks.requireMainThread("#008 Must be called on the main UI thread.");
        O7.a(activity);
        // With both flags on, the load task runs on the background executor; otherwise the loader
        // starts directly on this thread.
        if (((Boolean) l8.d.r()).booleanValue() && ((Boolean) FlagRegistry.instance.flags.read(O7.T9)).booleanValue()) {
            AdExecutors.background.execute(new AdLoadTask(activity, string, adRequest, adLoadListener, 15));
            return;
        }
        new AdLoader(activity, string, adRequest.content, 3, adLoadListener).start();
    }
}
