/*
 * Shows a twelve-page month pager, one fragment per month, opened on the current month, and runs
 * ad work around it. onCreate builds the pager, starts an AdCountdownTimer, initializes the ads
 * SDK and requests a rewarded interstitial through loadInterstitialAd. onStart loads the banner
 * each time the activity becomes visible, and onDestroy shows or requests a full-screen
 * InterstitialAd. onPause and onResume share pausedByUser, resumedAfterPause and remainingSeconds:
 * onPause cancels the timer, and onResume rebuilds it from the seconds left. The activity passes
 * itself to AdCountdownTimer, TaskDispatcher, RewardedAdLoadCallback and AdLoadHandler, and its
 * state fields are public.
 */
package com.selrodor.marriagecompatibility.mm;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.callback.BannerAdListener;
import ads.callback.AdLoadHandler;
import ads.callback.DeferredInit;

import android.os.Bundle;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager.widget.ViewPager;

import com.selrodor.marriagecompatibility.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.material.tabs.TabLayout;

import app.listeners.AdCountdownTimer;
import app.listeners.RewardedAdLoadCallback;
import app.listeners.TaskDispatcher;

import months.AprilFragment;
import months.AugustFragment;
import months.DecemberFragment;
import months.FebruaryFragment;
import months.JanuaryFragment;
import months.JulyFragment;
import months.JuneFragment;
import months.MarchFragment;
import months.MayFragment;
import months.NovemberFragment;
import months.OctoberFragment;
import months.SeptemberFragment;
import months.TabPagerAdapter;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public class Muhurtam extends AppCompatActivity {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Read once in onCreate to pick the starting page; Calendar.MONTH is zero-based, so January is
     * 0.
     */
    public Calendar calendar;
    public InterstitialAd consentForm;
    public AdCountdownTimer countdownTimer;
    /**
     * Whole seconds; onResume multiplies this by 1000 to size the replacement timer, so 3 seconds
     * left restarts it with 3000 milliseconds.
     */
    public long remainingSeconds;
    /**
     * True from an onPause that cancelled the timer until the onResume that rebuilds it, so each
     * pause is matched by exactly one rebuild.
     */
    public boolean pausedByUser;
    /**
     * Cleared in onCreate; while it is true, neither onPause nor onResume touches the timer.
     */
    public boolean resumedAfterPause;
    public RewardedInterstitialAd interstitialAd;
    /**
     * Set by loadInterstitialAd when a request goes out; onCreate skips loading while it is set.
     */
    public boolean adLoading;
    /**
     * getAndSet lets the TaskDispatcher initialization run at most once per activity instance; a
     * recreated activity, for example after rotation, starts with a fresh false flag.
     */
    public final AtomicBoolean adRequested = new AtomicBoolean(false);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);

        setContentView(R.layout.activity_mm);

        View view = findViewById(R.id.mm_main);
        // Pad the root view by the system bar insets
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            // Returning the insets unconsumed lets child views still receive them.
            return insets;
        });

        // This first initialization reports to DeferredInit with code 3. The guarded one below
        // reports to TaskDispatcher.
        MobileAds.initialize(this, new DeferredInit(3));

        calendar = Calendar.getInstance(Locale.getDefault());

        TabLayout tab_layout = (TabLayout) findViewById(R.id.tab_layout);
        ViewPager view_pager = (ViewPager) findViewById(R.id.view_pager);
        // Link the tabs to the pager
        tab_layout.setupWithViewPager(view_pager, false);

        JanuaryFragment januaryFragment = new JanuaryFragment();
        FebruaryFragment februaryFragment = new FebruaryFragment();
        MarchFragment marchFragment = new MarchFragment();
        AprilFragment aprilFragment = new AprilFragment();
        MayFragment mayFragment = new MayFragment();
        JuneFragment juneFragment = new JuneFragment();
        JulyFragment julyFragment = new JulyFragment();
        AugustFragment augustFragment = new AugustFragment();
        SeptemberFragment septemberFragment = new SeptemberFragment();
        OctoberFragment octoberFragment = new OctoberFragment();
        NovemberFragment novemberFragment = new NovemberFragment();
        DecemberFragment decemberFragment = new DecemberFragment();

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());

        // Pages are added January to December, so each page index equals the Calendar.MONTH value
        // used to select the page.
        adapter.addPage(januaryFragment, getString(R.string.int_jan));
        adapter.addPage(februaryFragment, getString(R.string.int_feb));
        adapter.addPage(marchFragment, getString(R.string.int_mar));
        adapter.addPage(aprilFragment, getString(R.string.int_apr));
        adapter.addPage(mayFragment, getString(R.string.int_may));
        adapter.addPage(juneFragment, getString(R.string.int_jun));
        adapter.addPage(julyFragment, getString(R.string.int_jly));
        adapter.addPage(augustFragment, getString(R.string.int_aug));

        adapter.addPage(septemberFragment, getString(R.string.int_sep));
        adapter.addPage(octoberFragment, getString(R.string.int_oct));
        adapter.addPage(novemberFragment, getString(R.string.int_nov));
        adapter.addPage(decemberFragment, getString(R.string.int_dec));

        adapter.notifyDataSetChanged();

        // Attaching the adapter fills the tabs. The pager then opens on the current month: in
        // March, Calendar.MONTH is 2, which selects the third page, MarchFragment.
        view_pager.setAdapter(adapter);

        // This is set to current month
        view_pager.setCurrentItem(calendar.get(Calendar.MONTH));

        // Cancel countdown timer if any
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        // Start countdown timer
        countdownTimer = new AdCountdownTimer(this, 5000, 1);
        // Starts with 5000, the same argument onResume fills with the remaining milliseconds, and
        // with code 1 identifying this screen.
        countdownTimer.start();

        // Both flags start false so the first onPause cancels the timer.
        pausedByUser = false;
        resumedAfterPause = false;

        // Get an ad sdk initialization
        if (!adRequested.getAndSet(true)) {
            MobileAds.initialize(this, new TaskDispatcher(this, 1));
        }
        // Load interstitial ad
        if (interstitialAd == null && !adLoading) {
            // On a fresh instance interstitialAd is null and adLoading is false, so the rewarded
            // interstitial request goes out here.
            loadInterstitialAd();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Load banner ad
        AdView adView = (AdView) findViewById(R.id.mm_adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner is requested on every onStart, so each return to the activity loads a new ad
        // into the same AdView with a new BannerAdListener code 3.
        adView.setAdListener(new BannerAdListener(3));
        adView.loadAd(adRequest);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resume timer if any
        if (!resumedAfterPause && pausedByUser) {
            long leftMillis = remainingSeconds * 1000;
            // Re-create timer
            if (countdownTimer != null) {
                // The timer cancelled in onPause is replaced by a new one, not restarted.
                countdownTimer.cancel();
            }
            countdownTimer = new AdCountdownTimer(this, leftMillis, 1);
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
    public final void onDestroy() {
        super.onDestroy();
        // Check this ad status
        if (consentForm != null) {
            // If InterstitialAd is already held it is handed this activity. Otherwise a new one is requested
            // with ad_id, and AdLoadHandler code 3 receives the result.
            consentForm.show(this);
        } else {
            // Ad not loaded yet, request one
            if (consentForm == null) {
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(
                        this,
                        getString(R.string.ad_id),
                        adRequest,
                        new AdLoadHandler(this, 3));
            }
        }
    }

    /**
     * A request is made only when no interstitial is held. adLoading is set before the request
     * goes out, and RewardedAdLoadCallback code 1 receives the result.
     */
    public final void loadInterstitialAd() {
        if (interstitialAd == null) {
            adLoading = true;
            AdRequest adRequest = new AdRequest.Builder().build();
            // Uses the ad_int_id unit, which differs from the ad_id unit used for the
            // InterstitialAd in onDestroy.
            RewardedInterstitialAd.load(
                    this,
                    getString(R.string.ad_int_id),
                    adRequest,
                    new RewardedAdLoadCallback(this, 1));
        }
    }
}
