/*
 * Drives the match screen through Robolectric by filling the two names and star dropdowns and
 * pressing Next. The tests check which outcome follows: field errors, one of two same-star message
 * dialogs, a warning dialog that leads to a bottom sheet, or the helper dialog with the score and
 * a button that starts McDetails. Star pairs and expected scores are looked up in the app's ms and
 * mc tables, so no scores are hard-coded. Ad behaviour is checked through log lines under the "Mc
 * Activity" tag and through the rewardedAd field.
 */
package com.selrodor.marriagecompatibility.mc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selrodor.marriagecompatibility.R;

import dbhelper.DatabaseHelper;
import dialogs.AdDialogFragment;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class McTest {
    private Mc mc;

    @Before
    public void start() {
        // Each test gets a freshly set-up activity, and idling the main looper runs work posted
        // during startup before any test touches the views.
        mc = Robolectric.buildActivity(Mc.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void nextShowsTheScoreAndDetailsOpensTheDetails() {
        // The query picks a pair with nine = 1 and two different stars, a pair the test expects to
        // reach the score dialog directly.
        int[] pair = pair("nine = 1 AND female != male");
        // pair() returns {female, male}, so the male star is pair[1] and the female star is
        // pair[0].
        fill("Kumar", pair[1], "Meena", pair[0]);
        mc.findViewById(R.id.btnNext).performClick();

        int score = score(pair[0], pair[1]);
        assertTrue(mc.helper.isShowing());
        assertEquals(score + " / 10", text(mc.helper, R.id.no_of_stars));
        assertEquals(score, ((RatingBar) mc.helper.findViewById(R.id.simpleRatingBar)).getRating(), 0);
        // The ids are crossed relative to the names: Kumar, entered as the male name, is read from
        // female_star, and Meena is read from male_star.
        assertEquals("Kumar", text(mc.helper, R.id.female_star));
        assertEquals("Meena", text(mc.helper, R.id.male_star));

        mc.helper.findViewById(R.id.details_btn).performClick();
        // getNextStartedActivity returns the intent recorded by the Details click; Robolectric
        // records it instead of starting the activity.
        Intent details = shadowOf(mc).getNextStartedActivity();
        assertEquals(McDetails.class.getName(), details.getComponent().getClassName());
        assertEquals(score, details.getIntExtra("Star_count", -1));
        assertEquals(pair[0], details.getIntExtra("Female", -1));
        assertEquals(pair[1], details.getIntExtra("Male", -1));

        // OK dismisses the dialog, so mc.helper stays set but no longer shows.
        mc.helper.findViewById(R.id.ok_button).performClick();
        assertFalse(mc.helper.isShowing());
    }

    @Test
    public void emptyFieldsShowTheFieldErrors() {
        mc.findViewById(R.id.btnNext).performClick();
        // With every field empty, both name layouts carry their error strings, and helper stays
        // null because no score dialog was built.
        assertEquals(mc.getString(R.string.txt_name_validation), mc.maleNameLayout.getError().toString());
        assertEquals(mc.getString(R.string.txt_wname2_validation), mc.femaleNameLayout.getError().toString());
        assertNull(mc.helper);

        // Only the bride's name is missing: it alone is flagged and no score is shown.
        int[] pair = pair("nine = 1 AND female != male");
        fill("Kumar", pair[1], "", pair[0]);
        mc.findViewById(R.id.btnNext).performClick();
        // Errors are recomputed on each click, so the male name error set by the first click is
        // cleared once that field is filled.
        assertNull(mc.maleNameLayout.getError());
        assertNull(mc.femaleStarLayout.getError());
        assertEquals(mc.getString(R.string.txt_wname2_validation), mc.femaleNameLayout.getError().toString());
        assertNull(mc.helper);
    }

    @Test
    public void theSameStarForBothStopsWithOneOfTwoMessages() {
        // Stars 2/2 and 1/1 both give the same star to each side but produce different messages,
        // ms_chevai and dossham_message, and neither creates the helper.
        fill("Kumar", 2, "Meena", 2);
        mc.findViewById(R.id.btnNext).performClick();
        // getLatestDialog returns the most recently shown dialog, and android.R.id.message is
        // where an AlertDialog puts its message text.
        assertEquals(mc.getString(R.string.ms_chevai), text(ShadowDialog.getLatestDialog(), android.R.id.message));

        fill("Kumar", 1, "Meena", 1);
        mc.findViewById(R.id.btnNext).performClick();
        assertEquals(mc.getString(R.string.dossham_message), text(ShadowDialog.getLatestDialog(), android.R.id.message));
        assertNull(mc.helper);
    }

    @Test
    public void rajjuZeroWarnsAndOkOpensTheSheet() {
        // A pair with nine = 0 and different stars brings up the dossham_message2 warning instead
        // of the score.
        int[] pair = pair("nine = 0 AND female != male");
        fill("Kumar", pair[1], "Meena", pair[0]);
        mc.findViewById(R.id.btnNext).performClick();
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(mc.getString(R.string.dossham_message2), text(warning, android.R.id.message));
        assertNull(mc.helper);

        // The negative button only closes the warning; idling lets the dismissal complete before
        // isShowing is checked.
        warning.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(warning.isShowing());

        // Next shows the warning again, and this time its positive button opens a
        // BottomSheetDialog whose content includes layoutTop.
        mc.findViewById(R.id.btnNext).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog);
        assertTrue(sheet.isShowing());
        assertNotNull(sheet.findViewById(R.id.layoutTop));
    }

    @Test
    public void bannerLoadIsLogged() {
        // The message is matched exactly, including its trailing space.
        assertTrue(ShadowLog.getLogsForTag("Mc Activity").stream().anyMatch(l -> l.msg.equals("Banner onAdLoaded ")));
    }

    @Test
    public void countdownOffersTheRewardedAdThatThenShowsAndReloads() {
        // setup has already loaded a rewarded ad; the reference is kept to prove a different
        // object replaces it.
        RewardedInterstitialAd first = mc.rewardedAd;
        assertNotNull(first);
        // Five seconds of main-looper time lets the countdown show the AdDialogFragment offer.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        AdDialogFragment offer = (AdDialogFragment) mc.getSupportFragmentManager().findFragmentByTag("AdDialogFragment");
        assertTrue(offer.getDialog().isShowing());

        // Five more seconds let the offer run on to the ad without a click, after which the reward
        // is logged and a new ad object is loaded.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertTrue(ShadowLog.getLogsForTag("Mc Activity").stream()
                .anyMatch(l -> l.msg.startsWith("The user earned the reward.")));
        assertNotNull(mc.rewardedAd);
        assertNotSame(first, mc.rewardedAd);
    }

    /**
     * Fills the form as a user would: both names, then each star through pick so the dropdown's
     * click listener runs.
     */
    private void fill(String maleName, int maleStar, String femaleName, int femaleStar) {
        mc.maleNameLayout.getEditText().setText(maleName);
        mc.femaleNameLayout.getEditText().setText(femaleName);
        pick(mc.maleDropdown, maleStar);
        pick(mc.femaleDropdown, femaleStar);
    }

    // A user's pick: the dropdown shows the star and reports its position.
    public static void pick(AutoCompleteTextView dropdown, int star) {
        // Stars are 1-based and adapter positions 0-based, so star 7 is item 6. Passing false to
        // setText turns off filtering, so no suggestion popup opens.
        dropdown.setText(dropdown.getAdapter().getItem(star - 1).toString(), false);
        dropdown.getOnItemClickListener().onItemClick(null, null, star - 1, star - 1);
    }

    private int[] pair(String where) {
        // The where text is spliced into the SQL, and LIMIT 1 takes the first match. If no row
        // matches, getInt fails on the empty cursor.
        try (Cursor c = db().rawQuery("SELECT female, male FROM ms WHERE " + where + " LIMIT 1", null)) {
            c.moveToFirst();
            return new int[] {c.getInt(0), c.getInt(1)};
        }
    }

    private int score(int female, int male) {
        // The result column of mc is the score the screen must show for this female/male pair;
        // both values are bound as string arguments.
        try (Cursor c = db().rawQuery("SELECT result FROM mc WHERE female = ? AND male = ?",
                new String[] {String.valueOf(female), String.valueOf(male)})) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    private SQLiteDatabase db() {
        // Opens the same database through the app's DatabaseHelper, so the tests read the tables
        // the activity uses.
        return new DatabaseHelper(mc).getReadableDatabase();
    }

    /**
     * The id must name a TextView inside that dialog, or the cast fails.
     */
    public static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
