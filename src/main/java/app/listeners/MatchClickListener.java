/*
 * Handles the match button and the result dialog's OK button on the Mc activity. With kind 0 it
 * checks that both name fields are filled and both selections made, then rejects identical
 * selections. It looks up the pair in the local database and either shows a confirmation dialog or
 * computes a 0 to 10 score. The score goes into a result dialog whose buttons get a
 * DetailsClickListener and a kind-1 instance of this class. Any other kind only dismisses that
 * dialog, read back from activity.helper, so it depends on a kind-0 click having stored it first.
 */
package app.listeners;

import ads.callback.DismissClickListener;
import ads.callback.DialogClickListener;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import app.setid.AppSetIdManager;
import com.selrodor.marriagecompatibility.R;
import com.selrodor.marriagecompatibility.mc.Mc;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import results.CompatibilityRow;

import java.util.ArrayList;
import java.util.Objects;

public final class MatchClickListener implements View.OnClickListener {
    /**
     * 0 runs the full match check; any other value dismisses activity.helper.
     */
    public final int kind;
    public final Mc activity;

    public MatchClickListener(Mc activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0 -> {
                Mc activity = this.activity;
                EditText femaleNameField = activity.femaleNameLayout.getEditText();
                Objects.requireNonNull(femaleNameField);
                // Both name fields must be non-empty before the selections are checked; an empty
                // one skips to the two validation calls at the end of this branch.
                if (!femaleNameField.getText().toString().isEmpty()) {
                    EditText maleNameField = activity.maleNameLayout.getEditText();
                    Objects.requireNonNull(maleNameField);
                    if (!maleNameField.getText().toString().isEmpty()) {
                        // A selection of 0 means nothing was picked, since SelectionListener
                        // stores position + 1; each missing one triggers its own validation and
                        // stops here.
                        if (activity.retryCount == 0) {
                            activity.validateMaleName();
                            return;
                        }
                        if (activity.tickCount == 0) {
                            activity.validateFemaleName();
                            return;
                        }
                        EditText maleStarInput = activity.maleStarLayout.getEditText();
                        Objects.requireNonNull(maleStarInput);
                        // Reads maleStarLayout, then femaleStarLayout, femaleNameLayout and
                        // maleNameLayout, trimming each; the four values keep this order when
                        // placed in the result dialog and passed to DetailsClickListener.
                        String maleName = maleStarInput.getText().toString().trim();
                        EditText femaleStarInput = activity.femaleStarLayout.getEditText();
                        Objects.requireNonNull(femaleStarInput);
                        String maleStar = femaleStarInput.getText().toString().trim();
                        EditText femaleNameInput = activity.femaleNameLayout.getEditText();
                        Objects.requireNonNull(femaleNameInput);
                        String femaleName = femaleNameInput.getText().toString().trim();
                        EditText maleNameInput = activity.maleNameLayout.getEditText();
                        Objects.requireNonNull(maleNameInput);
                        String femaleStar = maleNameInput.getText().toString().trim();
                        int retry = activity.retryCount;
                        // Equal selections from this set get their own message
                        if ((retry == 2 && activity.tickCount == 2) || (retry == 12 && activity.tickCount == 12) || (retry == 20 && activity.tickCount == 20) || (retry == 24 && activity.tickCount == 24) || (retry == 25 && activity.tickCount == 25) || (retry == 30 && activity.tickCount == 30) || (retry == 31 && activity.tickCount == 31) || (retry == 32 && activity.tickCount == 32) || ((retry == 33 && activity.tickCount == 33) || (retry == 34 && activity.tickCount == 34))) {
                            activity.showAlertDialog(activity.getString(R.string.detail_error), activity.getString(R.string.ms_chevai));
                            return;
                        }
                        // Any other equal pair gets the general message, so only unequal pairs
                        // reach the database.
                        if (retry == activity.tickCount) {
                            activity.showAlertDialog(activity.getString(R.string.detail_error), activity.getString(R.string.dossham_message));
                            return;
                        }
                        // A new AppSetIdManager is created and opened for each lookup and closed
                        // right after, replacing whatever activity.database held.
                        activity.database = new AppSetIdManager(activity);
                        activity.database.openDatabase();
                        AppSetIdManager database = activity.database;
                        int femaleValue = activity.retryCount;
                        int maleValue = activity.tickCount;
                        database.getClass();
                        // With retryCount 3 and tickCount 7 the query reads SELECT * FROM ms WHERE
                        // female = 3 AND male = 7.
                        Cursor cursor = ((SQLiteDatabase) database.secondary).rawQuery("SELECT * FROM ms WHERE female = " + femaleValue + " AND male = " + maleValue, null);
                        String nineValue;
                        if (cursor.getCount() != 0 && cursor.moveToFirst()) {
                            // The last matching row wins
                            do {
                                nineValue = cursor.getString(cursor.getColumnIndexOrThrow("nine"));
                            } while (cursor.moveToNext());
                        } else {
                            // No matching row defaults to "1", which lets the pair go on to
                            // scoring.
                            nineValue = "1";
                        }
                        cursor.close();
                        String trimmed = nineValue.trim();
                        activity.database.closeDatabase();
                        // parseInt throws NumberFormatException if the stored value is not an
                        // integer after trimming. A value of 0 shows a non-cancelable confirmation
                        // whose OK and Cancel handlers are built with code 2, and skips scoring.
                        if (Integer.parseInt(trimmed) == 0) {
                            String alertTitle = activity.getString(R.string.alert_header);
                            String alertMessage = activity.getString(R.string.dossham_message2);
                            try {
                                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                                builder.setTitle(alertTitle);
                                builder.setMessage(alertMessage);
                                String okText = activity.getString(R.string.ok);
                                DialogClickListener listener = new DialogClickListener(activity, 2);
                                builder.setPositiveButton(okText, listener);
                                String cancelText = activity.getString(R.string.cancel);
                                DismissClickListener negative = new DismissClickListener(2);
                                builder.setNegativeButton(cancelText, negative);
                                builder.setCancelable(false);
                                builder.show();
                                return;
                            } catch (Exception e) {
                                // Any failure while building the dialog is rethrown unchecked,
                                // carrying only the original exception's text.
                                throw new RuntimeException(e.toString());
                            }
                        }
                        activity.database = new AppSetIdManager(activity);
                        activity.database.openDatabase();
                        // Only the first returned row is used, and an empty list makes get(0)
                        // throw IndexOutOfBoundsException. failCount then holds the sum of that
                        // row's ten columns; for example, seven ones and three zeros give 7.
                        ArrayList queryMsPairs = activity.database.queryMsPairs(activity.retryCount, activity.tickCount);
                        activity.database.closeDatabase();
                        // Total of the ten stored scores, shown out of 10
                        activity.failCount = Integer.parseInt(((CompatibilityRow) queryMsPairs.get(0)).one) + Integer.parseInt(((CompatibilityRow) queryMsPairs.get(0)).two) + Integer.parseInt(((CompatibilityRow) queryMsPairs.get(0)).three) + Integer.parseInt(((CompatibilityRow) queryMsPairs.get(0)).four) + Integer.parseInt(((CompatibilityRow) queryMsPairs.get(0)).five) + Integer.parseInt(((CompatibilityRow) queryMsPairs.get(0)).six) + Integer.parseInt(((CompatibilityRow) queryMsPairs.get(0)).seven) + Integer.parseInt(((CompatibilityRow) queryMsPairs.get(0)).eight) + Integer.parseInt(((CompatibilityRow) queryMsPairs.get(0)).nine) + Integer.parseInt(((CompatibilityRow) queryMsPairs.get(0)).ten);
                        try {
                            MaterialAlertDialogBuilder resultBuilder = new MaterialAlertDialogBuilder(activity);
                            View dialogView = activity.getWindow().getLayoutInflater().inflate(R.layout.alert_start, null);
                            resultBuilder.setView(dialogView);
                            resultBuilder.setCancelable(false);
                            // The dialog is kept in activity.helper so that the kind-1 listener on
                            // its OK button can dismiss it later.
                            activity.helper = resultBuilder.create();
                            // The dialog is shown before its views are looked up, because its
                            // content is set up when show() first creates it; each lookup is then
                            // checked with requireNonNull.
                            activity.helper.show();
                            TextView maleNameView = (MaterialTextView) activity.helper.findViewById(R.id.male_name_fetch);
                            Objects.requireNonNull(maleNameView);
                            maleNameView.setText(maleName);
                            TextView femaleNameView = (MaterialTextView) activity.helper.findViewById(R.id.female_name_fetch);
                            Objects.requireNonNull(femaleNameView);
                            femaleNameView.setText(maleStar);
                            TextView maleStarView = (MaterialTextView) activity.helper.findViewById(R.id.male_star);
                            Objects.requireNonNull(maleStarView);
                            maleStarView.setText(femaleName);
                            TextView femaleStarView = (MaterialTextView) activity.helper.findViewById(R.id.female_star);
                            Objects.requireNonNull(femaleStarView);
                            femaleStarView.setText(femaleStar);
                            RatingBar bar = (AppCompatRatingBar) activity.helper.findViewById(R.id.simpleRatingBar);
                            Objects.requireNonNull(bar);
                            // Ten whole-number stars with step 1, so a score of 7 fills seven
                            // stars and the label below reads "7 / 10".
                            bar.setStepSize(1.0f);
                            bar.setNumStars(10);
                            bar.setRating(activity.failCount);
                            TextView starsView = (MaterialTextView) activity.helper.findViewById(R.id.no_of_stars);
                            String starsText = activity.failCount + " / 10";
                            Objects.requireNonNull(starsView);
                            starsView.setText(starsText);
                            // A missing button view throws NullPointerException, which the catch
                            // below turns into a RuntimeException.
                            View okButton = (MaterialButton) activity.helper.findViewById(R.id.ok_button);
                            View detailsButton = (MaterialButton) activity.helper.findViewById(R.id.details_btn);
                            Objects.requireNonNull(detailsButton);
                            detailsButton.setOnClickListener(new DetailsClickListener(activity, maleName, maleStar, femaleName, femaleStar));
                            Objects.requireNonNull(okButton);
                            okButton.setOnClickListener(new MatchClickListener(activity, 1));
                            return;
                        } catch (Exception e) {
                            throw new RuntimeException(e.toString());
                        }
                    }
                }
                // Reached only when a name field is empty; both validations run regardless of
                // which field it was.
                activity.validateFemaleName();
                activity.validateMaleName();
            }
            // Relies on activity.helper having been set by a kind-0 click; otherwise dismiss
            // throws NullPointerException.
            default -> activity.helper.dismiss();
        }
    }
}
