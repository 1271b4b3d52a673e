/*
 * Launches the details activity through Robolectric with an intent carrying a name, a star text, a
 * score and a female/male star pair, then checks the text views, the rating bar and ten slot
 * backgrounds. The expected background of each slot comes from the ms table row for the same pair,
 * read through the app's DatabaseHelper. Because of that, the test follows whatever the bundled
 * database holds rather than fixed values.
 */
package com.selrodor.marriagecompatibility.mc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.widget.RatingBar;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.selrodor.marriagecompatibility.R;

import dbhelper.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class McDetailsTest {
    @Test
    public void showsTheNamesTheScoreAndHighlightsEachAgreeingPorutham() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), McDetails.class)
                .putExtra("Male_name", "Kumar").putExtra("Female_star", "Revathi")
                .putExtra("Star_count", 6).putExtra("Female", 5).putExtra("Male", 9);
        // setup() runs create, start and resume, so the views are filled from the intent extras
        // before the assertions read them.
        McDetails details = Robolectric.buildActivity(McDetails.class, intent).setup().get();

        assertEquals("Kumar", ((TextView) details.findViewById(R.id.male_name)).getText().toString());
        assertEquals("Revathi", ((TextView) details.findViewById(R.id.female_star)).getText().toString());
        // The count view joins Star_count with an out-of-ten suffix: a Star_count of 6 must read
        // "6 / 10", and the rating bar gets the same 6.
        assertEquals("6 / 10", ((TextView) details.findViewById(R.id.count)).getText().toString());
        assertEquals(6, ((RatingBar) details.findViewById(R.id.ratingBar)).getRating(), 0);

        int[] slots = {R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5,
                R.id.star6, R.id.star7, R.id.star8, R.id.star9, R.id.star10};
        try (Cursor row = new DatabaseHelper(details).getReadableDatabase()
                .rawQuery("SELECT one, two, three, four, five, six, seven, eight, nine, ten FROM ms WHERE female = 5 AND male = 9", null)) {
            row.moveToFirst();
            for (int i = 0; i < slots.length; i++) {
                // Column i of the row drives slot i+1, because the SELECT lists one to ten in the
                // same order as the slots array. A 0 expects round_bg_rating and any other value
                // expects round_bg_clicked.
                int expected = row.getInt(i) == 0 ? R.drawable.round_bg_rating : R.drawable.round_bg_clicked;
                assertEquals(expected, shadowOf(details.findViewById(slots[i]).getBackground()).getCreatedFromResId());
            }
        }
    }
}
