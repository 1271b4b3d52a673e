/*
 * Keeps the latest started activity and, each time the whole process comes to the foreground,
 * either shows a cached app-open ad on that activity or asks the ad manager to load one. onCreate
 * registers this object as activity lifecycle callbacks and as a process lifecycle observer, then
 * creates the AppOpenAdManager. onStart(owner) and onActivityStarted share adManager and
 * currentActivity with the manager, whose isShowing flag decides both whether a new ad may be
 * shown and whether currentActivity may change.
 */
package com.selrodor.marriagecompatibility;

import ads.callback.AdShowCallback;
import ads.callback.AppOpenAdManager;

import holders.IntHolder;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/**
 * Tracks the foreground activity and decides in onStart(owner) whether to show the app-open ad.
 */
public class Apps extends Application implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    /**
     * Created in onCreate and dereferenced without a null check in onStart(owner) and
     * onActivityStarted.
     */
    public AppOpenAdManager adManager;

    /**
     * Updated only while no ad is showing, so it keeps the activity that was in front before the
     * ad appeared.
     */
    public Activity currentActivity;

    @Override
    public final void onStart(LifecycleOwner owner) {
        AppOpenAdManager adManagers = adManager;
        Activity activ = currentActivity;
        IntHolder callback = new IntHolder(9);
        if (adManagers.isShowing) {
            Log.d("AppOpenAdManager", "The app open ad is already showing.");

        } else if (adManagers.appOpenAd != null && new Date().getTime() - adManagers.loadTime < 14400000L) {
            // A loaded ad is only shown while it is less than four hours old.
            Log.d("AppOpenAdManager", "Will show ad.");
            AppOpenAd appOpenAd = adManagers.appOpenAd;
            AdShowCallback showCallback = new AdShowCallback(adManagers, callback, activ);
            appOpenAd.setFullScreenContentCallback(showCallback);
            // Set before show() so that a second foreground event logs "already showing" instead
            // of showing again, and so that onActivityStarted stops replacing currentActivity.
            adManagers.isShowing = true;
            appOpenAd.show(activ);

        } else {
            Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
            // A missing or expired ad starts a load instead, so a later foreground event can show
            // the result.
            adManagers.loadAd(adManagers.app.currentActivity);

        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // While the flag is true, activity starts are ignored.
        if (!adManager.isShowing) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
        // Observing the process lifecycle makes onStart(owner) fire once when the app as a whole
        // enters the foreground, not once for each activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        adManager = new AppOpenAdManager(this);

    }
}
