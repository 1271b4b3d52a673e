/*
 * Runs the main menu screen. onCreate pads the edge-to-edge layout by the system bar insets and
 * requests app update info with a MainResultHandler. It also initializes MobileAds, wires the four
 * menu buttons to NavigationClickListener with indices 0 to 3 and loads a banner ad. Each onStart
 * either shows the interstitial held in interstitialAd or starts loading one, and AdLoadHandler
 * receives this activity. isOffline and showErrorDialog are helpers for other code. The dialog
 * field holds the shown dialog so that onDestroy can dismiss it.
 */
package com.selrodor.marriagecompatibility;

import androidx.activity.EdgeToEdge;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import ads.callback.AdLoadHandler;
import ads.callback.BannerAdListener;
import ads.callback.DeferredInit;
import ads.callback.DialogClickListener;
import ads.callback.DismissClickListener;
import ads.callback.MainResultHandler;
import ads.callback.NavigationClickListener;

import com.google.android.gms.ads.AdRequest;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult;
import androidx.appcompat.app.AlertDialog;

import androidx.activity.result.IntentSenderRequest;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.button.MaterialButton;

import com.google.android.play.core.appupdate.AppUpdateManager;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.concurrent.atomic.AtomicBoolean;

import androidx.activity.result.ActivityResultLauncher;

import com.google.android.gms.tasks.TaskExecutors;

/**
 * Main screen with the update check, a banner ad, four menu buttons and a no-internet dialog.
 */
public class Main extends AppCompatActivity {

    public AppUpdateManager appUpdateManager;
    public InterstitialAd interstitialAd;

    public static final int DEFAULT_VALUE = 0;
    /**
     * Registered during construction because activity result launchers must be registered before
     * the activity is started. Its callback ignores the result.
     */
    public final ActivityResultLauncher<IntentSenderRequest> updateLauncher;
    public AlertDialog dialog;
    public Main() {
        new AtomicBoolean(false);
        updateLauncher = registerForActivityResult(new StartIntentSenderForResult(), result -> { });
        dialog = null;
    }

    // Offline when Wi-Fi (type 1) and mobile data (type 0) are both missing or disconnected.
    public static boolean isOffline(Main main) {
        try {
            ConnectivityManager systemService = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Each return below in the offline branch hands back this true value.
            boolean offline = true;
            NetworkInfo wifiInfo = systemService.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileInfo = systemService.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Worked cases: Wi-Fi connected returns false at once. Wi-Fi null and mobile
            // connecting also returns false. Wi-Fi disconnected with mobile null or disconnected
            // returns true.
            if (wifiInfo == null || !wifiInfo.isConnectedOrConnecting()) {
                if (mobileInfo == null) {
                    return offline;
                }
                if (!mobileInfo.isConnectedOrConnecting()) {
                    return offline;
                }
            }
            return false;
        } catch (Exception e) {
            // Any failure, including a null service cast, is rethrown unchecked and carries only
            // the text of the original exception.
            throw new RuntimeException(e.toString());
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_main);
        // EdgeToEdge draws content under the system bars, so the root view is padded by their
        // insets. The insets are returned unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        appUpdateManager = AppUpdateManagerFactory.create(this);
        // Update info is requested here and again on every onResume, each time with a handler
        // created with a different int argument.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(TaskExecutors.MAIN_THREAD, new MainResultHandler(this, 1));

        // DeferredInit(0) is the listener called when SDK initialization completes. The ad loads
        // below do not wait for it.
        MobileAds.initialize(this, new DeferredInit(0));

        ((MaterialButton) findViewById(R.id.marriage)).setOnClickListener(new NavigationClickListener(this, 0));

        ((MaterialButton) findViewById(R.id.cards)).setOnClickListener(new NavigationClickListener(this, 1));

        ((MaterialButton) findViewById(R.id.names)).setOnClickListener(new NavigationClickListener(this, 2));

        ((MaterialButton) findViewById(R.id.dares)).setOnClickListener(new NavigationClickListener(this, 3));

        AdView adView = findViewById(R.id.adView);
        AdRequest request = new AdRequest.Builder().build();
        // BannerAdListener(0) receives the banner's load and click events before the request is
        // sent.
        adView.setAdListener(new BannerAdListener(0));
        adView.loadAd(request);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.appUpdateManager.getAppUpdateInfo().addOnSuccessListener(TaskExecutors.MAIN_THREAD, new MainResultHandler(this, 0));

    }

    @Override
    public final void onRestart() {
        super.onRestart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // An already loaded interstitial is shown. Otherwise one is loaded using the debug
        // geography string, and the result goes to AdLoadHandler.
        if (this.interstitialAd != null) {
            this.interstitialAd.show(this);
        }else if(this.interstitialAd == null){
            AdRequest request = new AdRequest.Builder().build();
            InterstitialAd.load(this, getString(R.string.consent_set_debug_geo_id), request, new AdLoadHandler(this, 0));
        }
    }

    /**
     * Builds a dialog that cannot be cancelled, so only Retry (DialogClickListener bound to this
     * activity) or Cancel (DismissClickListener) can close it. Any build or show failure is
     * rethrown as an unchecked exception.
     */
    public final void showErrorDialog() {
        try {
            MaterialAlertDialogBuilder b = new MaterialAlertDialogBuilder(this);
            b.setTitle(R.string.no_internet);
            b.setMessage(R.string.checked_internet);
            b.setIcon(R.drawable.baseline_wifi_24);
            DialogClickListener retryListener = new DialogClickListener(this, 0);
            b.setPositiveButton(R.string.retry, retryListener);
            DismissClickListener cancelListener = new DismissClickListener(0);
            b.setNeutralButton(R.string.cancel, cancelListener);
            b.setCancelable(false);
            // Keeping the reference lets onDestroy find and dismiss this dialog.
            this.dialog = b.create();
            this.dialog.show();
        }catch (Exception e){
            throw new RuntimeException(e.toString());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dismissing a still-visible dialog before the activity goes away stops its window from
        // outliving the activity. The null check covers the case where showErrorDialog never ran.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
