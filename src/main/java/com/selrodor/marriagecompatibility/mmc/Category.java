/*
 * Lists the rows of the mmc table as category items and requests ads around them. onCreate reads
 * each row's category and JSON summary and turns them into a CategoryItem with gunam and time. It
 * then closes the cursor and database, hands the list to CategoryAdapter in a vertical
 * RecyclerView, and loads a banner. onStart shows a held InterstitialAd or requests one. Code 4 is
 * passed to DeferredInit, BannerAdListener and AdLoadHandler alike.
 */
package com.selrodor.marriagecompatibility.mmc;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.callback.BannerAdListener;
import ads.callback.AdLoadHandler;
import ads.callback.DeferredInit;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrodor.marriagecompatibility.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import categories.CategoryAdapter;
import categories.CategoryItem;

import dbhelper.DatabaseHelper;

import java.util.ArrayList;

import org.json.JSONObject;

public class Category extends AppCompatActivity {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Public and not assigned in this class; onStart passes the activity to AdLoadHandler.
     */
    public InterstitialAd consentForm;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);

        setContentView(R.layout.activity_mmc_layout);

        View view = findViewById(R.id.mmc_main);
        // Pad the root view by the system bar insets
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        MobileAds.initialize(this, new DeferredInit(4));

        // Open a database to read
        SQLiteDatabase database = new DatabaseHelper(getApplicationContext())
                .getReadableDatabase();
        // The loop reads columns by position 0 and 1, so category and summary must stay first and
        // second in this array.
        String[] columns = {
                "category",
                "summary",
                "lang"
        };
        // A null selection and null arguments read every row; with no orderBy, SQLite decides the
        // row order.
        String where = null;
        String[] whereItems = null;

        Cursor cursor = database.query(
                "mmc",
                columns,
                where,
                whereItems,
                null,
                null,
                null);

        ArrayList<CategoryItem> results = new ArrayList<>();
        // On an empty table moveToFirst returns false and the list stays empty, giving an empty
        // RecyclerView.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                CategoryItem item = new CategoryItem();
                String category = cursor.getString(0);
                String summary = cursor.getString(1);
                item.category = category;

                try {
                    // The summary must be a JSON object with gunam and time keys; a null,
                    // malformed or incomplete summary throws, and onCreate fails with a
                    // RuntimeException.
                    JSONObject obj = new JSONObject(summary);
                    item.gunam = obj.getString("gunam");
                    item.time = obj.getString("time");
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                results.add(item);
            } while (cursor.moveToNext());
        }
        // Close cursor
        if (cursor != null) {
            cursor.close();
        }
        // Close db connection
        database.close();

        RecyclerView recyclerView = findViewById(R.id.rview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Fixed size tells RecyclerView that item changes do not resize the list view itself.
        recyclerView.setHasFixedSize(true);

        // The items hold plain Strings, so the adapter works after the cursor and database are
        // closed.
        CategoryAdapter adapter = new CategoryAdapter(results);
        recyclerView.setAdapter(adapter);

        // Load banner ad
        AdView adView = findViewById(R.id.mmc_adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Code 4 matches the DeferredInit and AdLoadHandler codes of this activity.
        adView.setAdListener(new BannerAdListener(4));
        adView.loadAd(adRequest);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Check this ad status
        if (consentForm != null) {
            // InterstitialAd is checked on every onStart. If one is held it gets this activity; if not, a new
            // one is requested and AdLoadHandler code 4 receives the result.
            consentForm.show(this);
        } else {
            // Ad not loaded yet, request one
            if (consentForm == null) {
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(
                        this,
                        getString(R.string.ad_id),
                        adRequest,
                        new AdLoadHandler(this, 4));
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
    public final void onDestroy() {
        super.onDestroy();
    }
}
