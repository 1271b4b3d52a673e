/*
 * Lets the user pick entries from two dropdowns and press a match button, with banner,
 * interstitial and rewarded-interstitial ads around the screen. onCreate fills the dropdowns from
 * string arrays and attaches SelectionListener code 2 to the position dropdown and ClickHandler
 * code 5 to the button. It then starts an AdCountdownTimer and runs a one-time TaskDispatcher
 * initialization. onPause and onResume share pausedByUser, resumedAfterPause and remainingSeconds
 * to cancel the timer and rebuild it from the seconds left, with timer code 2. onStart shows a
 * held InterstitialAd or requests one with AdLoadHandler code 5.
 */
package com.selrodor.marriagecompatibility.ms;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.callback.BannerAdListener;
import ads.callback.AdLoadHandler;
import ads.callback.DeferredInit;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.selrodor.marriagecompatibility.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import handlers.ClickHandler;

import app.listeners.AdCountdownTimer;
import app.listeners.RewardedAdLoadCallback;
import app.listeners.SelectionListener;
import app.listeners.TaskDispatcher;

import java.util.concurrent.atomic.AtomicBoolean;

public class Ms extends AppCompatActivity {

    public static final int DEFAULT_INDEX = 0;

    /**
     * nameDropdown holds the items_gender array and positionDropdown holds items_gender_position.
     */
    public TextInputLayout nameLayout, positionLayout;
    public AutoCompleteTextView nameDropdown, positionDropdown;
    public AdCountdownTimer countdownTimer;
    /**
     * Whole seconds; onResume multiplies this by 1000, so 4 seconds left becomes a 4000
     * millisecond timer.
     */
    public long remainingSeconds;
    /**
     * True from an onPause that cancelled the timer until the onResume that rebuilds it.
     */
    public boolean pausedByUser;
    /**
     * Cleared in onCreate; while it is true, onPause and onResume leave the timer alone.
     */
    public boolean resumedAfterPause;
    public RewardedInterstitialAd interstitialAd;
    public boolean adLoading;
    /**
     * getAndSet lets the TaskDispatcher initialization run at most once per activity instance.
     */
    public final AtomicBoolean adRequested = new AtomicBoolean(false);
    public InterstitialAd consentForm;

    /**
     * Starts at DEFAULT_INDEX, 0, and no method of this class changes it; the listeners built in
     * onCreate receive the activity.
     */
    public int selectedIndex = DEFAULT_INDEX;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);

        setContentView(R.layout.activity_ms);

        View view = findViewById(R.id.ms_main);
        // Pad the root view by the system bar insets
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        MobileAds.initialize(this, new DeferredInit(5));

        // Load banner ad
        AdView adView = (AdView) findViewById(R.id.ms_adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.setAdListener(new BannerAdListener(5));
        // Here the banner is loaded once, in onCreate, not on every onStart.
        adView.loadAd(adRequest);

        nameDropdown = (AutoCompleteTextView) findViewById(R.id.name_dropdown);
        nameLayout = (TextInputLayout) findViewById(R.id.nameILayout);
        positionDropdown = (AutoCompleteTextView) findViewById(R.id.position_dropdown);
        positionLayout = (TextInputLayout) findViewById(R.id.positionILayout);

        String[] names = getResources().getStringArray(R.array.items_gender);
        ArrayAdapter<String> nameAdapter = new ArrayAdapter<>(
                getApplicationContext(),
                R.layout.dropdown_item,
                names);
        // Each dropdown row uses the dropdown_item layout, and the adapter is built with the
        // application context.
        nameDropdown.setAdapter(nameAdapter);

        String[] positions = getResources().getStringArray(R.array.items_gender_position);
        ArrayAdapter<String> positionAdapter = new ArrayAdapter<>(
                getApplicationContext(), R.layout.dropdown_item, positions);
        positionDropdown.setAdapter(positionAdapter);

        // Only the position dropdown gets an item-click listener; choosing a name raises no
        // callback set in this class.
        positionDropdown.setOnItemClickListener(new SelectionListener(
                this,
                2));

        MaterialButton matchBtn = (MaterialButton) findViewById(R.id.match_btn);
        matchBtn.setOnClickListener(new ClickHandler(this, 5));

        // Cancel countdown timer if any
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        // Start countdown timer
        countdownTimer = new AdCountdownTimer(this, 5000, 2);
        // Code 2 identifies this screen's timer; it starts from 5000, the same argument onResume
        // fills with remaining milliseconds.
        countdownTimer.start();

        pausedByUser = false;
        // Both flags start false so the first onPause cancels the timer.
        resumedAfterPause = false;

        // Get an ad sdk initialization
        if (!adRequested.getAndSet(true)) {
            MobileAds.initialize(this, new TaskDispatcher(this, 2));
        }
        // Load interstitial ad
        if (interstitialAd != null && !adLoading) {
            loadInterstitialAd();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Check this ad status
        if (consentForm != null) {
            // Runs on every onStart, so each return to this screen either shows the held
            // interstitial or sends another request.
            consentForm.show(this);
        } else {
            // Ad not loaded yet, request one
            if (consentForm == null) {
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(
                        this,
                        getString(R.string.ad_id),
                        adRequest,
                        new AdLoadHandler(this, 5));
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resume timer if any
        if (!resumedAfterPause && pausedByUser) {
            // The timer cancelled in onPause is replaced by a new one sized from the stored
            // seconds.
            long leftMillis = remainingSeconds * 1000;
            // Re-create timer
            if (countdownTimer != null) {
                countdownTimer.cancel();
            }
            countdownTimer = new AdCountdownTimer(this, leftMillis, 2);
            countdownTimer.start();
            // Clearing the flag lets the next onPause cancel the new timer.
            pausedByUser = false;
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pause timer if any
        if (!resumedAfterPause && !pausedByUser) {
            // onCreate always assigns countdownTimer before the first onPause, so a timer is
            // present here.
            countdownTimer.cancel();
            pausedByUser = true;
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * Requests an interstitial only when none is held. adLoading marks that a request is in
     * flight, and the result goes to RewardedAdLoadCallback code 2.
     */
    public final void loadInterstitialAd() {
        if (interstitialAd == null) {
            adLoading = true;
            AdRequest adRequest = new AdRequest.Builder().build();
            // Uses the ad_int_id unit, separate from the ad_id unit that onStart uses for the
            // InterstitialAd.
            RewardedInterstitialAd.load(
                    this,
                    getString(R.string.ad_int_id),
                    adRequest,
                    new RewardedAdLoadCallback(this, 2));
        }
    }
}
