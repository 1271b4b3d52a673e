/*
 * Tests the category activity, whose RecyclerView shows one card per row of the mmc table. Each
 * card shows the category and the gunam and time values from the row's JSON summary. The other
 * tests follow the consentForm interstitial through repeated pause/stop/restart/resume cycles:
 * loaded at setup, cleared after being shown, loaded again on the next cycle, and cleared with a
 * log line when showing fails. A failed load reported to AdLoadHandler also clears the field and
 * logs the error.
 */
package com.selrodor.marriagecompatibility.mmc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ads.callback.AdLoadHandler;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.selrodor.marriagecompatibility.R;

import dbhelper.DatabaseHelper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CategoryTest {
    @Test
    public void listsOneCardPerCategoryRow() throws Exception {
        Category category = Robolectric.buildActivity(Category.class).setup().get();
        RecyclerView list = category.findViewById(R.id.rview);
        // Only the first card is compared with the first row; summary holds a JSON object whose
        // gunam and time keys feed the card's text views.
        try (Cursor c = new DatabaseHelper(category).getReadableDatabase().rawQuery("SELECT category, summary FROM mmc", null)) {
            assertEquals(c.getCount(), list.getAdapter().getItemCount());
            c.moveToFirst();
            RecyclerView.ViewHolder card = list.findViewHolderForAdapterPosition(0);
            JSONObject summary = new JSONObject(c.getString(1));
            assertEquals(c.getString(0), ((TextView) card.itemView.findViewById(R.id.category_text)).getText().toString());
            assertEquals(summary.getString("gunam"), ((TextView) card.itemView.findViewById(R.id.gunam_text)).getText().toString());
            assertEquals(summary.getString("time"), ((TextView) card.itemView.findViewById(R.id.time_text)).getText().toString());
        }
    }

    @Test
    public void anInterstitialIsLoadedShownOnceAndReloaded() {
        ActivityController<Category> controller = Robolectric.buildActivity(Category.class).setup();
        Category category = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        InterstitialAd first = category.consentForm;
        assertNotNull(first);

        // One leave-and-return cycle shows the loaded interstitial, after which consentForm is
        // null.
        controller.pause().stop().restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(category.consentForm);

        // The next cycle finds no ad and loads a new one.
        controller.pause().stop().restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(category.consentForm);

        // Putting back the first ad, which has already been shown, leads the next cycle into the
        // failure path: the field is cleared and "The ad failed to show." is logged.
        category.consentForm = first;
        controller.pause().stop().restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(category.consentForm);
        assertTrue(ShadowLog.getLogsForTag("Mmc Activity").stream().anyMatch(l -> l.msg.equals("The ad failed to show.")));
    }

    @Test
    public void aFailedLoadClearsTheAdAndLogs() {
        Category category = Robolectric.buildActivity(Category.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The error is built directly and passed to the callback, so no network is involved. Its
        // domain, code and message appear in that order in the logged text.
        new AdLoadHandler(category, 4).onAdFailedToLoad(new LoadAdError(3, "No fill.", "com.google.android.gms.ads"));
        assertNull(category.consentForm);
        assertTrue(ShadowLog.getLogsForTag("Mmc Activity").stream().anyMatch(l -> l.msg.equals(
                "onAdFailedToLoad : domain: com.google.android.gms.ads, code: 3, message: No fill.")));
    }
}
