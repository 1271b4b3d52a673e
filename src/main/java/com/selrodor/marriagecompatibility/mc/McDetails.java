/*
 * Shows the outcome of a match. The names, stars, score and two indices come from intent extras. A
 * ten-slot row is looked up in the AppSetIdManager database by the female and male indices. Each
 * of ten star views is then highlighted when its slot value is non-zero. A banner loads in
 * onCreate. Every onStart either shows the held interstitial or requests one with AdLoadHandler.
 */
package com.selrodor.marriagecompatibility.mc;

import androidx.core.graphics.Insets;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import ads.callback.BannerAdListener;
import ads.callback.AdLoadHandler;
import ads.callback.DeferredInit;

import android.content.Intent;
import android.os.Bundle;

import results.CompatibilityRow;

import app.setid.AppSetIdManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;

import androidx.activity.EdgeToEdge;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.textview.MaterialTextView;

import com.selrodor.marriagecompatibility.R;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import com.google.android.gms.ads.AdRequest;

public class McDetails extends AppCompatActivity {
    /**
     * Default for any missing int extra, so a missing Star_count shows a 0 rating and "0 / 10",
     * and missing indices query the pair (0, 0).
     */
    public static final int initialValue = 0;
    public InterstitialAd adManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_mc_details);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.details_main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        // initialize mobile ads sdk
        MobileAds.initialize(this, new DeferredInit(2));
        AdView adView = findViewById(R.id.details_adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest rq = builder.build();
        adView.setAdListener(new BannerAdListener(2));
        adView.loadAd(rq);
        // details
        try {
            // Keys must match the sender's exactly, including case; a missing string extra yields
            // null, which the text views show as empty.
            Intent i = getIntent();
            String Male_Name = i.getStringExtra("Male_name");
            String Male_Star = i.getStringExtra("Male_star");
            String Female_Name = i.getStringExtra("Female_name");
            String Female_Star = i.getStringExtra("Female_star");
            int star = getIntent().getIntExtra("Star_count", initialValue);
            int male = getIntent().getIntExtra("Male", initialValue);
            int female = getIntent().getIntExtra("Female", initialValue);
            MaterialTextView mname = findViewById(R.id.male_name);
            MaterialTextView mstar = findViewById(R.id.male_star);
            MaterialTextView fname = findViewById(R.id.female_name);
            MaterialTextView fstar = findViewById(R.id.female_star);
            mname.setText(Male_Name);
            mstar.setText(Male_Star);
            fname.setText(Female_Name);
            fstar.setText(Female_Star);
            AppCompatRatingBar ratingbar = findViewById(R.id.ratingBar);
            // Whole steps over ten stars keep the bar in line with the integer score, so a
            // Star_count of 7 fills seven stars and the label reads "7 / 10".
            ratingbar.setStepSize(1.0f);
            ratingbar.setNumStars(10);
            ratingbar.setRating(star);
            MaterialTextView display = findViewById(R.id.count);
            display.setText(star + " / 10");
            // Female index goes first to match the (fe, m) parameter order.
            showStarRatings(female, male);
        } catch (Exception e) {
            // Any failure while reading extras or filling views ends the activity with a
            // RuntimeException carrying only the exception's text.
            throw new RuntimeException(e.toString());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Runs each time the activity becomes visible again, including on return from another app,
        // so an interstitial may be shown or requested repeatedly.
        if (adManager != null) {
            adManager.show(McDetails.this);
        } else if (adManager == null) {
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest rq = builder.build();
            String fullScreenId = getString(R.string.full_screen_id);
            InterstitialAd.load(McDetails.this, fullScreenId, rq, new AdLoadHandler(this, 2));
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    // a star slot is highlighted when its stored value is non-zero
    public final void showStarRatings(int fe, int m) {
        // The database is opened for this one query and closed before the views are touched.
        AppSetIdManager database = new AppSetIdManager(this, 9);
        database.openDatabase();
        ArrayList<CompatibilityRow> userList = database.queryMsPairs(fe, m);
        database.closeDatabase();
        // Only the first returned row is used: an empty result throws IndexOutOfBoundsException,
        // and a slot text that is not a plain integer makes parseInt throw NumberFormatException.
        int star1 = Integer.parseInt(userList.get(0).one);
        int star2 = Integer.parseInt(userList.get(0).two);
        int star3 = Integer.parseInt(userList.get(0).three);
        int star4 = Integer.parseInt(userList.get(0).four);
        int star5 = Integer.parseInt(userList.get(0).five);
        int star6 = Integer.parseInt(userList.get(0).six);
        int star7 = Integer.parseInt(userList.get(0).seven);
        int star8 = Integer.parseInt(userList.get(0).eight);
        int star9 = Integer.parseInt(userList.get(0).nine);
        int star10 = Integer.parseInt(userList.get(0).ten);
        AppCompatImageView astar1 = findViewById(R.id.star1);
        // A slot of 0 gets round_bg_rating and any other value, negative included, gets
        // round_bg_clicked; slot values 0 and 2 give one plain and one highlighted star.
        if (star1 == 0) {
            astar1.setBackgroundResource(R.drawable.round_bg_rating);
        } else {
            astar1.setBackgroundResource(R.drawable.round_bg_clicked);
        }
        AppCompatImageView astar2 = findViewById(R.id.star2);
        if (star2 == 0) {
            astar2.setBackgroundResource(R.drawable.round_bg_rating);
        } else {
            astar2.setBackgroundResource(R.drawable.round_bg_clicked);
        }
        AppCompatImageView astar3 = findViewById(R.id.star3);
        if (star3 == 0) {
            astar3.setBackgroundResource(R.drawable.round_bg_rating);
        } else {
            astar3.setBackgroundResource(R.drawable.round_bg_clicked);
        }
        AppCompatImageView astar4 = findViewById(R.id.star4);
        if (star4 == 0) {
            astar4.setBackgroundResource(R.drawable.round_bg_rating);
        } else {
            astar4.setBackgroundResource(R.drawable.round_bg_clicked);
        }
        AppCompatImageView astar5 = findViewById(R.id.star5);
        if (star5 == 0) {
            astar5.setBackgroundResource(R.drawable.round_bg_rating);
        } else {
            astar5.setBackgroundResource(R.drawable.round_bg_clicked);
        }
        AppCompatImageView astar6 = findViewById(R.id.star6);
        if (star6 == 0) {
            astar6.setBackgroundResource(R.drawable.round_bg_rating);
        } else {
            astar6.setBackgroundResource(R.drawable.round_bg_clicked);
        }
        AppCompatImageView astar7 = findViewById(R.id.star7);
        if (star7 == 0) {
            astar7.setBackgroundResource(R.drawable.round_bg_rating);
        } else {
            astar7.setBackgroundResource(R.drawable.round_bg_clicked);
        }
        AppCompatImageView astar8 = findViewById(R.id.star8);
        if (star8 == 0) {
            astar8.setBackgroundResource(R.drawable.round_bg_rating);
        } else {
            astar8.setBackgroundResource(R.drawable.round_bg_clicked);
        }
        AppCompatImageView astar9 = findViewById(R.id.star9);
        if (star9 == 0) {
            astar9.setBackgroundResource(R.drawable.round_bg_rating);
        } else {
            astar9.setBackgroundResource(R.drawable.round_bg_clicked);
        }
        AppCompatImageView astar10 = findViewById(R.id.star10);
        if (star10 == 0) {
            astar10.setBackgroundResource(R.drawable.round_bg_rating);
        } else {
            astar10.setBackgroundResource(R.drawable.round_bg_clicked);
        }
    }
}
