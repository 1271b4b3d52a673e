/*
 * Collects two names and a zodiac star for each partner, then hands the choice to
 * MatchClickListener when the Next button is pressed. The shared zodiac_names adapter feeds both
 * dropdowns. SelectionListener objects are told which side they serve by their second argument.
 * Alongside the form, the activity keeps several ads in play: a banner, a rewarded interstitial
 * loaded once per instance, and a full-screen interstitial tried on every onStart and onDestroy. A
 * five-second AdCountdownTimer runs from onCreate. onPause cancels it, and onResume rebuilds it
 * from remainingSeconds, using the timerPaused and timerFinished flags to decide which step
 * applies.
 */
package com.selrodor.marriagecompatibility.mc;

import androidx.core.graphics.Insets;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import ads.callback.BannerAdListener;
import ads.callback.AdLoadHandler;
import ads.callback.DismissClickListener;
import ads.callback.DeferredInit;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import app.listeners.AdCountdownTimer;
import app.listeners.MatchClickListener;
import app.listeners.RewardedAdLoadCallback;
import app.listeners.SelectionListener;
import app.listeners.TaskDispatcher;

import app.setid.AppSetIdManager;

import androidx.activity.EdgeToEdge;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import com.selrodor.marriagecompatibility.R;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import java.util.concurrent.atomic.AtomicBoolean;

import com.google.android.gms.ads.AdRequest;

public class Mc extends AppCompatActivity {
    public TextInputLayout maleNameLayout, maleStarLayout, femaleNameLayout, femaleStarLayout;
    public AlertDialog helper;
    public RewardedInterstitialAd rewardedAd;
    public boolean rewardRequested;
    /**
     * getAndSet makes the TaskDispatcher initialization in onCreate run at most once per activity
     * instance; a recreated activity gets a fresh flag and runs it again.
     */
    public final AtomicBoolean adsInitialized = new AtomicBoolean(false);
    public AutoCompleteTextView maleDropdown, femaleDropdown;
    public AppSetIdManager database;
    public AdCountdownTimer countDownTimer;
    /**
     * Set when onPause cancels a running timer, and cleared when onResume or onCreate starts a new
     * one, so cancel and restart alternate.
     */
    public boolean timerPaused;
    /**
     * While true, onPause and onResume leave the timer alone.
     */
    public boolean timerFinished;
    /**
     * Read by onResume as whole seconds and multiplied by 1000 for the new timer, so 3 becomes a
     * 3000 ms countdown.
     */
    public long remainingSeconds;
    public static final int initialValue = 0;
    public int tickCount = 0;
    public int retryCount = 0;
    public int failCount = 0;
    public InterstitialAd adManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_mc);
        // EdgeToEdge lets content draw under the system bars, so the root view is padded by their
        // insets to keep the form visible.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        // initialize mobile ads sdk
        MobileAds.initialize(this, new DeferredInit(1));
        AdView adView = findViewById(R.id.adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest rq = builder.build();
        adView.setAdListener(new BannerAdListener(1));
        adView.loadAd(rq);
        femaleNameLayout = findViewById(R.id.female_name_layout);
        femaleStarLayout = findViewById(R.id.female_star_layout);
        maleDropdown = findViewById(R.id.male_dropdown);
        maleStarLayout = findViewById(R.id.male_star_layout);
        maleNameLayout = findViewById(R.id.male_name_layout);
        femaleDropdown = findViewById(R.id.female_dropdown);
        // both dropdowns share one adapter
        String[] myResArray = getResources().getStringArray(R.array.zodiac_names);
        // One adapter serves both dropdowns, so male and female lists show the same entries in the
        // same order.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getApplicationContext(), R.layout.activity_list_item, myResArray);
        maleDropdown.setAdapter(adapter);
        maleDropdown.setOnItemClickListener(new SelectionListener(this, 0));
        femaleDropdown.setAdapter(adapter);
        femaleDropdown.setOnItemClickListener(new SelectionListener(this, 1));
        MaterialButton next = findViewById(R.id.btnNext);
        next.setOnClickListener(new MatchClickListener(this, 0));
        // A previous timer is cancelled before the field is replaced so it does not keep running
        // unreferenced beside the new one.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // start a 5 second countdown
        countDownTimer = new AdCountdownTimer(this, 5000, 0);
        countDownTimer.start();
        timerPaused = false;
        timerFinished = false;
        if (!adsInitialized.getAndSet(true)) {
            MobileAds.initialize(this, new TaskDispatcher(this, 0));
        }
        // Only asks for a rewarded ad when none is held and none has been asked for yet.
        if (rewardedAd == null && !rewardRequested) {
            showRewardedAd();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Either shows the held interstitial or, when none is held, starts a new load.
        showInterstitialAd();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Only a timer that is still counting and not already cancelled is stopped, so repeated
        // pauses do not cancel twice or overwrite the flag.
        if (!timerFinished && !timerPaused) {
            countDownTimer.cancel();
            timerPaused = true;
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // restart the countdown with the time that was left when paused
        if (!timerFinished && timerPaused) {
            long secondsRemaining = remainingSeconds;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            countDownTimer = new AdCountdownTimer(this, secondsRemaining * 1000, 0);
            countDownTimer.start();
            timerPaused = false;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        showInterstitialAd();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    // validation
    public final void validateMaleName() {
        // requireNonNull throws if the layout holds no EditText; trim makes a whitespace-only name
        // count as empty.
        String maleName = Objects.requireNonNull(maleNameLayout.getEditText()).getText().toString().trim();
        if (maleName.isEmpty()) {
            maleNameLayout.setError(getString(R.string.txt_name_validation));
            return;
        }
        // Clearing the error text alone keeps the error area reserved; disabling it also removes
        // that space.
        maleNameLayout.setError(null);
        maleNameLayout.setErrorEnabled(false);
    }

    public final void validateFemaleName() {
        String femaleName = Objects.requireNonNull(femaleNameLayout.getEditText()).getText().toString().trim();
        if (femaleName.isEmpty()) {
            femaleNameLayout.setError(getString(R.string.txt_wname2_validation));
            return;
        }
        femaleNameLayout.setError(null);
        femaleNameLayout.setErrorEnabled(false);
    }

    /**
     * The dialog cannot be cancelled by back or outside touch, so only the OK button with
     * DismissClickListener closes it. Any failure while building or showing is rethrown as a
     * RuntimeException carrying the exception's text.
     */
    public final void showAlertDialog(String title, String message) {
        try {
            MaterialAlertDialogBuilder customAlertDialog = new MaterialAlertDialogBuilder(this);
            customAlertDialog.setTitle(title);
            customAlertDialog.setMessage(message);
            String ok = getString(R.string.txt_ok_btn);
            customAlertDialog.setPositiveButton(ok, new DismissClickListener(1));
            customAlertDialog.setCancelable(false);
            customAlertDialog.show();
        } catch (Exception e) {
            throw new RuntimeException(e.toString());
        }
    }

    /**
     * Only starts a load of the rewarded interstitial; the loaded ad arrives through
     * RewardedAdLoadCallback, and nothing is shown here.
     */
    public final void showRewardedAd() {
        if (rewardedAd == null) {
            rewardRequested = true;
            String rewardedId = getString(R.string.rewarded_id);
            AdRequest.Builder builder2 = new AdRequest.Builder();
            AdRequest rq2 = builder2.build();
            RewardedInterstitialAd.load(this, rewardedId, rq2, new RewardedAdLoadCallback(this, 0));
        }
    }

    /**
     * With adManager null, a load is requested with AdLoadHandler and nothing is shown on this
     * call.
     */
    public final void showInterstitialAd() {
        if (adManager != null) {
            adManager.show(Mc.this);
        } else if (adManager == null) {
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest rq = builder.build();
            String fullScreenId = getString(R.string.full_screen_id);
            InterstitialAd.load(Mc.this, fullScreenId, rq, new AdLoadHandler(this, 1));
        }
    }
}
