/*
 * Drives the launcher activity Main under Robolectric. Each test starts Main fully with the
 * process lifecycle provider set up, then checks the menu and banner, offline handling through a
 * dialog, in-app update checks, and app open ads shown on return to foreground. Network state is
 * set through the shadow ConnectivityManager, and updates go through a recording
 * FakeAppUpdateManager subclass that Main is made to use. Foregrounding is done by stopping and
 * restarting the activity controller. After each test the activity is destroyed and the looper
 * idled, so the process-wide lifecycle owner starts the next test from the background.
 */
package com.selrodor.marriagecompatibility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import ads.callback.MainResultHandler;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.selrodor.marriagecompatibility.mc.Mc;
import com.selrodor.marriagecompatibility.mm.Muhurtam;
import com.selrodor.marriagecompatibility.mmc.Category;
import com.selrodor.marriagecompatibility.ms.Ms;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    private ActivityController<Main> controller;
    private Main main;

    @Before
    public void start() {
        // Android creates the manifest's providers at start; Robolectric only on first use.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "com.selrodor.marriagecompatibility.lifecycle-process");
        // setup() takes the activity through create, start, resume and visible, so the menu
        // buttons are on screen when a test begins.
        controller = Robolectric.buildActivity(Main.class).setup();
        main = controller.get();
        // Idling runs the work posted during start; the ad tests rely on the first app open ad
        // being loaded by then.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ProcessLifecycleOwner is one per process; the next test starts from the background.
    @After
    public void stop() {
        controller.pause().stop().destroy();
        // Idling a full second lets the process lifecycle's delayed stop run, which moves the app
        // to the background.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void startBuildsTheAppTheMenuAndTheBanner() {
        Apps apps = (Apps) main.getApplication();
        assertNotNull(apps.adManager);
        // Starting Main creates the ad manager and records Main as the application's current
        // activity.
        assertSame(main, apps.currentActivity);
        for (int id : new int[] {R.id.marriage, R.id.cards, R.id.names, R.id.dares}) {
            assertTrue(main.findViewById(id).isShown());
        }
        AdView banner = main.findViewById(R.id.adView);
        // The banner's first child is a TextView that must read Ad.
        assertEquals("Ad", ((TextView) banner.getChildAt(0)).getText().toString());
    }

    @Test
    public void onlineEachButtonOpensItsScreen() {
        int[] ids = {R.id.marriage, R.id.cards, R.id.names, R.id.dares};
        Class<?>[] screens = {Ms.class, Mc.class, Muhurtam.class, Category.class};
        // Buttons and screens are paired by index; each click must start exactly the matching
        // activity.
        for (int i = 0; i < ids.length; i++) {
            main.findViewById(ids[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void offlineShowsTheNoInternetDialog() {
        // With no wifi info and mobile disconnected, Main counts as offline.
        setNetwork(ConnectivityManager.TYPE_WIFI, null);
        setNetwork(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.DISCONNECTED);
        main.findViewById(R.id.names).performClick();
        // While offline, a click starts nothing and instead shows the dialog with the
        // checked_internet message.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(main.dialog.isShowing());
        TextView message = main.dialog.findViewById(android.R.id.message);
        assertEquals(main.getString(R.string.checked_internet), message.getText().toString());

        main.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Dialog button clicks are delivered through the main looper, so it is idled before
        // checking what started.
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button opens the wifi settings screen.
        assertEquals("android.settings.WIFI_SETTINGS", shadowOf(main).getNextStartedActivity().getAction());

        main.findViewById(R.id.dares).performClick();
        // The neutral button only dismisses the dialog, so no activity is started.
        main.dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.dialog.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void anyConnectedNetworkCountsAsOnline() {
        setNetwork(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.DISCONNECTED);
        setNetwork(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.CONNECTING);
        // A mobile network that is still connecting already counts as online.
        assertFalse(Main.isOffline(main));
        setNetwork(ConnectivityManager.TYPE_MOBILE, null);
        // With wifi disconnected and no mobile info left, nothing is connected or connecting, so
        // Main is offline.
        assertTrue(Main.isOffline(main));
    }

    @Test
    public void updateCheckStartsTheFlowOnlyForAStaleAllowedUpdate() {
        // Constructing UpdateManager installs it on Main, so the handler below uses this fake.
        UpdateManager play = new UpdateManager(main);
        play.setUpdateAvailable(2, AppUpdateType.FLEXIBLE);
        play.setClientVersionStalenessDays(9);
        new MainResultHandler(main, 1).onSuccess(play.getAppUpdateInfo().getResult());
        play.setUpdateAvailable(2, AppUpdateType.IMMEDIATE);
        play.setClientVersionStalenessDays(3);
        // An update that allows only flexible installs is ignored even at 9 days stale, and an
        // immediate one at 3 days is still too fresh, so no flow starts.
        new MainResultHandler(main, 1).onSuccess(play.getAppUpdateInfo().getResult());
        assertEquals(0, play.flows.size());

        play.setClientVersionStalenessDays(4);
        // At 4 days stale the immediate update is accepted and one flow starts.
        new MainResultHandler(main, 1).onSuccess(play.getAppUpdateInfo().getResult());
        assertEquals(1, play.flows.size());
        assertEquals(AppUpdateType.IMMEDIATE, play.flows.get(0).appUpdateType());
        // The flow started from the check allows asset pack deletion, unlike the one restarted on
        // resume below.
        assertTrue(play.flows.get(0).allowAssetPackDeletion());
    }

    @Test
    public void resumeResumesAnUpdateInProgress() {
        UpdateManager play = new UpdateManager(main);
        play.setUpdateAvailable(2, AppUpdateType.IMMEDIATE);
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // Resuming while an update is merely available starts no flow.
        assertEquals(0, play.flows.size());

        play.startUpdateFlowForResult(play.getAppUpdateInfo().getResult(), main.updateLauncher,
                AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE));
        // Starting the flow and accepting it puts the fake into an update in progress.
        play.userAcceptsUpdate();
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // The next resume restarts the immediate flow, so there are two flows: the one started
        // here and the one from resume.
        assertEquals(2, play.flows.size());
        // The flow restarted on resume does not allow asset pack deletion.
        assertFalse(play.flows.get(1).allowAssetPackDeletion());
    }

    // Play's fake update manager, recording each update flow Main starts.
    static class UpdateManager extends FakeAppUpdateManager {
        /**
         * Options of each started flow in call order, including flows the test starts itself.
         */
        final List<AppUpdateOptions> flows = new ArrayList<>();

        UpdateManager(Main main) {
            super(main);
            // Main must call this instance, so the constructor replaces the activity's update
            // manager field.
            main.appUpdateManager = this;
        }

        @Override
        public boolean startUpdateFlowForResult(AppUpdateInfo info, ActivityResultLauncher<IntentSenderRequest> launcher,
                AppUpdateOptions options) {
            flows.add(options);
            // The fake's own handling still runs, so later steps such as userAcceptsUpdate see a
            // started flow.
            return super.startUpdateFlowForResult(info, launcher, options);
        }
    }

    @Test
    public void foregroundShowsAFreshAppOpenAdAndLoadsTheNext() {
        Apps apps = (Apps) main.getApplication();
        AppOpenAd first = apps.adManager.appOpenAd;
        assertNotNull(first);

        toForeground();
        // Right after returning to the foreground the ad is showing; idling lets it finish, and by
        // then a new ad has been loaded.
        assertTrue(apps.adManager.isShowing);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(apps.adManager.isShowing);
        assertNotNull(apps.adManager.appOpenAd);
        assertNotSame(first, apps.adManager.appOpenAd);
    }

    @Test
    public void aStaleAppOpenAdIsReplacedNotShown() {
        Apps apps = (Apps) main.getApplication();
        AppOpenAd stale = apps.adManager.appOpenAd;
        // Moving the load time four hours back makes the held ad too old, so foregrounding
        // replaces it and logs that no ad is ready instead of showing it.
        apps.adManager.loadTime -= Duration.ofHours(4).toMillis();
        toForeground();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(stale, apps.adManager.appOpenAd);
        assertTrue(ShadowLog.getLogsForTag("AppOpenAdManager").stream()
                .anyMatch(l -> l.msg.equals("The app open ad is not ready yet.")));
    }

    private void toForeground() {
        // Stopping and idling for a second lets the process lifecycle see the app go to the
        // background; restart and resume then bring it back to the foreground, which is what shows
        // the app open ad.
        controller.pause().stop();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        controller.restart().resume();
    }

    private void setNetwork(int type, NetworkInfo.State state) {
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null state removes that type's network info; otherwise an available NetworkInfo of
        // that type with the given state is installed.
        shadowOf(cm).setNetworkInfo(type, state == null ? null : ShadowNetworkInfo.newInstance(
                null, type, 0, true, state));
    }
}
