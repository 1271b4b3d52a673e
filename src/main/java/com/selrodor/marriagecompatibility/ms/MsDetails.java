/*
 * Lists partner names and scores for the gender and star position passed in the Intent, highest
 * score first. onCreate loads a banner, reads the Gender, Star_name and Star_position extras, sets
 * two header texts by gender, then calls showResults. showResults queries the mc table, keeps rows
 * with a non-zero result and shows them through ResultAdapter in a ListView. onStart shows a held
 * InterstitialAd or requests one with AdLoadHandler code 6.
 */
package com.selrodor.marriagecompatibility.ms;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.callback.BannerAdListener;
import ads.callback.AdLoadHandler;
import ads.callback.DeferredInit;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.selrodor.marriagecompatibility.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.textview.MaterialTextView;

import matches.ResultItem;
import matches.ResultAdapter;

import java.util.ArrayList;
import java.util.Objects;

import dbhelper.DatabaseHelper;

public class MsDetails extends AppCompatActivity {

    /**
     * Public and not assigned in this class; onStart passes the activity to AdLoadHandler.
     */
    public InterstitialAd consentForm;

    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);

        setContentView(R.layout.activity_ms_details);

        View view = findViewById(R.id.ms_details_main);
        // Pad the root view by the system bar insets
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        MobileAds.initialize(this, new DeferredInit(6));

        // Load banner ad
        AdView adView = (AdView) findViewById(R.id.ms_details_adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.setAdListener(new BannerAdListener(6));
        adView.loadAd(adRequest);

        try {
            Intent intent = getIntent();
            // Gender is required, because requireNonNull below throws when the extra is missing;
            // Star_position falls back to 0 and becomes text for the query, so 7 becomes "7".
            String gender = intent.getStringExtra("Gender");
            String name = intent.getStringExtra("Star_name");
            String position = String.valueOf(intent.getIntExtra("Star_position", 0));

            TextView star = (MaterialTextView) findViewById(R.id.native_star_name_tv);
            TextView your_star = (MaterialTextView) findViewById(R.id.your_star_name_tv);

            // Only an exact match with the case literal shows the wife text; any other value shows
            // the husband text, and both branches show Star_name.
            switch (Objects.requireNonNull(gender)) {
                case "\u0b86\u0ba3\u0bcd": {
                    star.setText(name);
                    your_star.setText(getString(R.string.will_be_your_wife));
                    break;
                }
                default: {
                    star.setText(name);
                    your_star.setText(getString(R.string.will_be_your_husband));
                    break;
                }
            }
            showResults(gender, position);
        } catch (Exception ex) {
            // Any failure above, including a missing Gender or a query error in showResults, is
            // rethrown as a RuntimeException carrying only the exception's toString text.
            throw new RuntimeException(ex.toString());
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Check this ad status
        if (consentForm != null) {
            consentForm.show(this);
        } else {
            // Ad not loaded yet, request one
            if (consentForm == null) {
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(
                        this,
                        getString(R.string.ad_id),
                        adRequest,
                        new AdLoadHandler(this, 6));
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
    }

    @Override
    public final void onPause() {
        super.onPause();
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
     * Needs a non-null gender, which onCreate ensures through requireNonNull. Fills
     * result_list_view from the mc table, filtered on the column chosen by gender.
     */
    public final void showResults(String gender, String position) {
        // Open a database to read
        SQLiteDatabase database = new DatabaseHelper(getApplicationContext())
                .getReadableDatabase();

        String query;

        // Compared, ignoring case, with a different literal than onCreate's switch. A match
        // filters on the female column and reads partner names from male; any other gender filters
        // on male and reads female.
        if (gender.equalsIgnoreCase("\u0baa\u0bc6\u0ba3\u0bcd")) {
            // position comes from an int, so only digits reach the query; 7 gives SELECT * FROM mc
            // WHERE female = 7 ORDER BY result DESC.
            query = String.format(
                    "SELECT * FROM mc WHERE female = %s ORDER BY result DESC",
                    position);
        } else {
            query = String.format(
                    "SELECT * FROM mc WHERE male = %s ORDER BY result DESC",
                    position);
        }

        Cursor cursor = database.rawQuery(query, null);

        ArrayList<ResultItem> results = new ArrayList<>();
        // With no rows, results stays empty and the ListView shows nothing.
        if (cursor.getCount() != 0 && cursor.moveToFirst()) {
            do {

                ResultItem item = new ResultItem();
                String name;
                String result;

                if (gender.equalsIgnoreCase("\u0baa\u0bc6\u0ba3\u0bcd")) {
                    name = cursor.getString(cursor.getColumnIndexOrThrow("male"));
                } else {
                    name = cursor.getString(cursor.getColumnIndexOrThrow("female"));
                }

                result = cursor.getString(cursor.getColumnIndexOrThrow("result"));
                // Rows scoring 0 are dropped. The result text must parse as an integer; otherwise
                // NumberFormatException ends showResults and reaches the catch in onCreate.
                if (Integer.parseInt(result) != 0) {
                    item.name = name;
                    item.result = result;

                    results.add(item);
                }
            } while (cursor.moveToNext());

        }
        // Closed before the adapter is built; the items hold Strings, so the adapter never touches
        // the cursor.
        cursor.close();


        ResultAdapter adapter = new ResultAdapter(getApplicationContext(), results);
        ListView listView = (ListView) findViewById(R.id.result_list_view);
        listView.setAdapter(adapter);
        // Close our database
        database.close();
    }
}
