package com.selrodor.marriagecompatibility;

import activity.SystemBars;

import ads.ConsentFormLoader;
import ads.callback.AdLoadHandler;
import ads.callback.BannerAdListener;
import ads.callback.DeferredInit;
import ads.callback.DialogClickListener;
import ads.callback.DismissClickListener;
import ads.callback.MainResultHandler;
import ads.callback.MenuClickListener;

import adsdk.AdLoadRequest;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import appcompat.CompatActivity;
import appcompat.DialogParams;
import appcompat.MessageDialog;

import callbacks.ResultCallback;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.button.MaterialButton;

import consent.ConsentManager;
import consent.ConsentManagerHolder;
import consent.ConsentManagerRegistry;

import contracts.ResultContract;

import core.AppContextFactory;

import dialogs.DialogBuilder;

import java.util.concurrent.atomic.AtomicBoolean;

import requests.RequestBuilder;

import result.ResultLauncher;

import tasks.MainExecutors;

import util.IntHolder;

import views.InsetsCompat;

/**
 * Main screen with the consent flow, a banner ad, four menu buttons and a no-internet dialog.
 */
public class Main extends CompatActivity {

    public ConsentManager consentManager;
    public ConsentFormLoader consentFormLoader;

    public static final int DEFAULT_VALUE = 0;
    public final ResultLauncher permissionLauncher;
    public MessageDialog dialog;
    public Main() {
        new AtomicBoolean(false);
        // Registered in the constructor because result launchers must be registered before the
        // activity reaches STARTED.
        permissionLauncher = registerForActivityResult(new ResultContract(2), new ResultCallback(8));
        dialog = null;
    }

    // Offline when Wi-Fi (type 1) and mobile data (type 0) are both missing or disconnected.
    public static boolean isOffline(Main main) {
        // Any failure, including a missing service, is rethrown unchecked, carrying only the
        // exception's text.
        try {
            ConnectivityManager systemService = (ConnectivityManager) main.getSystemService("connectivity");
            boolean offline = true;
            NetworkInfo wifiInfo = systemService.getNetworkInfo(1);
            NetworkInfo mobileInfo = systemService.getNetworkInfo(0);
            if (wifiInfo == null || !wifiInfo.isConnectedOrConnecting()) {
                if (mobileInfo == null) {
                    return offline;
                }
                if (!mobileInfo.isConnectedOrConnecting()) {
                    return offline;
                }
            }
            // Reached when Wi-Fi is connected or connecting, or when mobile data is.
            return false;
        } catch (Exception e) {
            throw new RuntimeException(e.toString());
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBars.enable(this);
        setContentView(R.layout.activity_main);
        InsetsCompat.setInsetsListener(findViewById(R.id.main), new IntHolder(16));

        ConsentManagerHolder instance;
        // The holder is created at most once under the class lock, so concurrent first calls share
        // a single ConsentManagerHolder.
        synchronized (ConsentManagerRegistry.class) {
            if (ConsentManagerRegistry.holder == null) {
                Context applicationContext = getApplicationContext();
                // Falls back to the activity itself when no application context is available.
                AppContextFactory factory = new AppContextFactory(applicationContext == null ? this : applicationContext, '\0');
                ConsentManagerRegistry.holder = new ConsentManagerHolder(factory);
            }
            instance = ConsentManagerRegistry.holder;
        }
        consentManager = (ConsentManager) instance.provider.get();
        // Consent info is requested here and again on every onResume, each time with a handler
        // created with a different int argument.
        consentManager.requestInfo().addSuccessListener(MainExecutors.main, new MainResultHandler(this, 1));

        MobileAds.a(this, new DeferredInit(0));

        ((MaterialButton) findViewById(R.id.marriage)).setOnClickListener(new MenuClickListener(this, 0));

        ((MaterialButton) findViewById(R.id.cards)).setOnClickListener(new MenuClickListener(this, 1));

        ((MaterialButton) findViewById(R.id.names)).setOnClickListener(new MenuClickListener(this, 2));

        ((MaterialButton) findViewById(R.id.dares)).setOnClickListener(new MenuClickListener(this, 3));

        AdView adView = findViewById(R.id.adView);
        AdLoadRequest request = new AdLoadRequest(new RequestBuilder(18));
        adView.setAdListener(new BannerAdListener(0));
        adView.load(request);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.consentManager.requestInfo().addSuccessListener(MainExecutors.main, new MainResultHandler(this, 0));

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
        // An already loaded consent form is shown. Otherwise a form is loaded using the debug
        // geography string, and the result goes to AdLoadHandler.
        if (this.consentFormLoader != null) {
            this.consentFormLoader.show(this);
        }else if(this.consentFormLoader == null){
            AdLoadRequest request = new AdLoadRequest(new RequestBuilder(18));
            ConsentFormLoader.load(this, getString(R.string.consent_set_debug_geo_id), request, new AdLoadHandler(this, 0));
        }
    }

    /**
     * Builds a non-cancelable dialog with Retry and Cancel buttons. It is kept in the dialog field
     * so onDestroy can close it.
     */
    public final void showErrorDialog() {
        try {
            DialogBuilder b = new DialogBuilder(this);
            DialogParams params = (DialogParams) b.params;
            params.title = params.context.getText(R.string.no_internet);
            params.message = params.context.getText(R.string.checked_internet);
            params.iconId = R.drawable.baseline_wifi_24;
            DialogClickListener retryListener = new DialogClickListener(this, 0);
            params.positiveText = params.context.getText(R.string.retry);
            params.positiveListener = retryListener;
            DismissClickListener cancelListener = new DismissClickListener(0);
            params.neutralText = params.context.getText(R.string.cancel);
            params.neutralListener = cancelListener;
            params.cancelable = false;
            this.dialog = b.create();
            this.dialog.show();
        }catch (Exception e){
            throw new RuntimeException(e.toString());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A dialog still showing is dismissed so it does not stay attached to the destroyed
        // activity's window.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
