/*
 * Exercises the star-matching screen and its results screen. Choosing a gender text and star 7 and
 * pressing match starts MsDetails with Star_position 7. The results list is then compared row by
 * row with the mc rows for that female star with a positive result, highest first, each shown as
 * star name plus score. A MALE Gender extra selects the other header and drops a pair whose ms
 * columns are all zero. Pressing match with nothing chosen sets both field errors and starts
 * nothing.
 */
package com.selrodor.marriagecompatibility.ms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.selrodor.marriagecompatibility.R;

import dbhelper.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MsTest {
    /**
     * These exact strings are what the screens compare: FEMALE is typed into the name dropdown and
     * MALE is sent as the Gender extra.
     */
    private static final String FEMALE = "\u0baa\u0bc6\u0ba3\u0bcd";
    private static final String MALE = "\u0b86\u0ba3\u0bcd";
    private Ms ms;

    @Before
    public void start() {
        ms = Robolectric.buildActivity(Ms.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void matchListsThePartnerStarsByScore() {
        // false keeps the dropdown from filtering on the new text; pick then reports star 7, which
        // is adapter position 6.
        ms.nameDropdown.setText(FEMALE, false);
        com.selrodor.marriagecompatibility.mc.McTest.pick(ms.positionDropdown, 7);
        ms.findViewById(R.id.match_btn).performClick();
        Intent intent = shadowOf(ms).getNextStartedActivity();
        assertEquals(MsDetails.class.getName(), intent.getComponent().getClassName());
        assertEquals(7, intent.getIntExtra("Star_position", 0));

        MsDetails details = Robolectric.buildActivity(MsDetails.class, intent).setup().get();
        assertEquals(details.getString(R.string.will_be_your_husband),
                ((TextView) details.findViewById(R.id.your_star_name_tv)).getText().toString());
        String[] stars = details.getResources().getStringArray(R.array.zodiac_names);
        // zodiac_names is 0-based, so star 7 is stars[6].
        assertEquals(stars[6], ((TextView) details.findViewById(R.id.native_star_name_tv)).getText().toString());

        List<String> expected = new ArrayList<>();
        try (Cursor c = new DatabaseHelper(details).getReadableDatabase()
                .rawQuery("SELECT male, result FROM mc WHERE female = 7 AND result > 0 ORDER BY result DESC", null)) {
            while (c.moveToNext()) {
                // male is 1-based, hence the - 1 when looking up the star name.
                expected.add(stars[c.getInt(0) - 1] + " " + c.getInt(1));
            }
        }
        ListView list = details.findViewById(R.id.result_list_view);
        ListAdapter adapter = list.getAdapter();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // getView with a null convertView inflates each row directly, so every item is checked
            // even if the ListView never laid it out.
            android.view.View row = adapter.getView(i, null, list);
            shown.add(((TextView) row.findViewById(R.id.result_name)).getText() + " "
                    + ((TextView) row.findViewById(R.id.result_score)).getText());
        }
        assertEquals(expected, shown);
    }

    @Test
    public void theHeaderSaysWifeForAMaleAndZeroScoresAreLeftOut() {
        // Setting all ten ms columns to 0 for male 3 and female 1 zeroes that pair, so it must be
        // left out of star 3's list.
        new DatabaseHelper(ms).getWritableDatabase().execSQL("UPDATE ms SET one = 0, two = 0, three = 0, four = 0,"
                + " five = 0, six = 0, seven = 0, eight = 0, nine = 0, ten = 0 WHERE male = 3 AND female = 1");
        Intent intent = new Intent(ms, MsDetails.class).putExtra("Gender", MALE)
                .putExtra("Star_name", "x").putExtra("Star_position", 3);
        MsDetails details = Robolectric.buildActivity(MsDetails.class, intent).setup().get();
        assertEquals(details.getString(R.string.will_be_your_wife),
                ((TextView) details.findViewById(R.id.your_star_name_tv)).getText().toString());
        // The test expects 35 listed partners for star 3 once the zeroed pair is dropped.
        assertEquals(35, ((ListView) details.findViewById(R.id.result_list_view)).getAdapter().getCount());
    }

    @Test
    public void nothingPickedShowsTheFieldErrors() {
        ms.findViewById(R.id.match_btn).performClick();
        // Both layouts must carry an error, and no intent is recorded, so nothing was started.
        assertTrue(ms.nameLayout.getError() != null && ms.positionLayout.getError() != null);
        assertNull(shadowOf(ms).getNextStartedActivity());
    }
}
