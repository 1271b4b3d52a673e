/*
 * Checks the monthly listing activity: twelve month tabs, the current month selected, and a list
 * of the mm rows whose enMonth and enYear match today. Rows are inserted or deleted through
 * DatabaseHelper before the activity is built, so each test controls what the current month holds.
 * The other tests cover the rewarded ad. It is requested during create, and a countdown offers it
 * through AdDialogFragment. Declining keeps the loaded ad, and pausing freezes the countdown at
 * its whole seconds left.
 */
package com.selrodor.marriagecompatibility.mm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.material.tabs.TabLayout;
import com.selrodor.marriagecompatibility.R;

import dbhelper.DatabaseHelper;
import dialogs.AdDialogFragment;
import months.TabPagerAdapter;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MuhurtamTest {
    private final Calendar now = Calendar.getInstance();
    /**
     * Calendar months are 0-based, so month indexes both the English month names and the tabs
     * directly: January is 0.
     */
    private final int month = now.get(Calendar.MONTH);
    /**
     * English month names match the enMonth text that the test inserts and queries.
     */
    private final String monthName = new DateFormatSymbols(Locale.ENGLISH).getMonths()[month];

    @Test
    public void opensOnTheCurrentMonthListingItsRowsForThisYear() {
        String year = String.valueOf(now.get(Calendar.YEAR));
        SQLiteDatabase db = new DatabaseHelper(org.robolectric.RuntimeEnvironment.getApplication()).getWritableDatabase();
        // Two rows for days 3 and 17 make at least two matches certain, whatever the bundled table
        // already holds for this month.
        for (String day : new String[] {"3", "17"}) {
            ContentValues row = new ContentValues();
            row.put("enYear", year);
            row.put("enMonth", monthName);
            row.put("enDate", day);
            db.insert("mm", null, row);
        }
        Muhurtam mm = Robolectric.buildActivity(Muhurtam.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = mm.findViewById(R.id.tab_layout);
        assertEquals(12, tabs.getTabCount());
        // Tab i is labelled with month name i, so the pager's current item equals the Calendar
        // month.
        assertEquals(monthName, tabs.getTabAt(month).getText().toString());
        ViewPager pager = mm.findViewById(R.id.view_pager);
        assertEquals(month, pager.getCurrentItem());

        int rows;
        // The expected count covers the two inserted rows plus any rows already present for this
        // month and year.
        try (Cursor c = db.rawQuery(
                "SELECT COUNT(*) FROM mm WHERE enMonth = ? AND enYear = ?",
                new String[] {monthName, year})) {
            c.moveToFirst();
            rows = c.getInt(0);
        }
        assertTrue(rows >= 2);
        assertEquals(rows, shownRows(mm));
    }

    @Test
    public void aMonthWithoutRowsShowsAnEmptyList() {
        // Deletes every row with this month name across all years, so the current month's page
        // must show none.
        new DatabaseHelper(org.robolectric.RuntimeEnvironment.getApplication()).getWritableDatabase()
                .delete("mm", "enMonth = ?", new String[] {monthName});
        Muhurtam mm = Robolectric.buildActivity(Muhurtam.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shownRows(mm));
    }

    @Test
    public void createRequestsTheRewardedAdItself() {
        // create() alone, without start or resume, already sets adLoading.
        Muhurtam mm = Robolectric.buildActivity(Muhurtam.class).create().get();
        assertTrue(mm.adLoading);
    }

    @Test
    public void noThanksSkipsTheRewardedAd() {
        Muhurtam mm = Robolectric.buildActivity(Muhurtam.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RewardedInterstitialAd ad = mm.interstitialAd;
        assertNotNull(ad);
        // After five seconds the offer dialog is up, and its negative button declines the ad.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        AdDialogFragment offer = (AdDialogFragment) mm.getSupportFragmentManager().findFragmentByTag("AdDialogFragment");
        ((AlertDialog) offer.getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Ten more seconds give any pending show or reload time to run. The ad reference is still
        // the same, and the skip is logged.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(ad, mm.interstitialAd);
        assertTrue(ShadowLog.getLogsForTag("Mm Activity").stream()
                .anyMatch(l -> l.msg.equals("The rewarded interstitial ad was skipped before it starts.")));
    }

    @Test
    public void pauseStopsTheCountdownAndResumeRestartsItFromTheWholeSecondsLeft() {
        ActivityController<Muhurtam> controller = Robolectric.buildActivity(Muhurtam.class).setup();
        Muhurtam mm = controller.get();
        // After 2.5 s of the 5 s countdown seen in the other tests, pause records 3 in
        // remainingSeconds.
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        controller.pause();
        assertEquals(3, mm.remainingSeconds);
        // While paused, ten seconds pass with no offer, which shows that the countdown is stopped.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertNull(mm.getSupportFragmentManager().findFragmentByTag("AdDialogFragment"));

        controller.resume();
        // After resume, nothing shows at 2.9 s and the offer exists by 3.1 s, so the countdown
        // restarts from the stored 3 whole seconds, not from the 2.5 s that were left.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertNull(mm.getSupportFragmentManager().findFragmentByTag("AdDialogFragment"));
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertNotNull(mm.getSupportFragmentManager().findFragmentByTag("AdDialogFragment"));
    }

    /**
     * Reads the list inside the fragment for the current page; getView() is null until that
     * fragment's view exists, so callers idle the looper first.
     */
    private static int shownRows(Muhurtam mm) {
        ViewPager pager = mm.findViewById(R.id.view_pager);
        TabPagerAdapter adapter = (TabPagerAdapter) pager.getAdapter();
        ListView list = adapter.getItem(pager.getCurrentItem()).getView().findViewById(R.id.month_list);
        return list.getAdapter().getCount();
    }
}
