/*
 * Click listener tied to one Ms activity; for kind 5 it validates the gender and star fields, read
 * straight from the activity's views and selectedIndex, then opens MsDetails. Other kinds match no
 * case and do nothing.
 */
package handlers;

import android.content.Intent;
import android.view.View;

import com.selrodor.marriagecompatibility.R;
import com.selrodor.marriagecompatibility.ms.Ms;
import com.selrodor.marriagecompatibility.ms.MsDetails;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Ms activity;

    public ClickHandler(Ms ms, int i) {
        this.kind = i;
        this.activity = ms;
    }

    /**
     * kind 5 is Ms's match button: an empty gender or no picked star sets that field's error;
     * with both picked the errors clear and MsDetails opens with Gender, Star_name and
     * Star_position (1-based).
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Ms ms = this.activity;
        switch (this.kind) {
            case 5:
                String gender = ms.nameDropdown.getText().toString();
                String starName = ms.positionDropdown.getText().toString();
                int position = ms.selectedIndex;
                // Both checks always run, so one click marks every invalid field at once rather
                // than stopping at the first.
                boolean picked = true;
                if (gender.isEmpty()) {
                    ms.nameLayout.setError(ms.getString(R.string.gender_validation));
                    picked = false;
                } else {
                    ms.nameLayout.setError(null);
                }
                // Index 0 fails even when the dropdown shows text, and empty text fails even with
                // a non-zero index.
                if (position == 0 || starName.isEmpty()) {
                    ms.positionLayout.setError(ms.getString(R.string.star_validation));
                    picked = false;
                } else {
                    ms.positionLayout.setError(null);
                }
                // Nothing opens while either error stands; a later valid click clears both errors
                // before starting the screen.
                if (picked) {
                    Intent intent = new Intent();
                    intent.setClass(ms, MsDetails.class);
                    intent.putExtra("Gender", gender);
                    intent.putExtra("Star_name", starName);
                    intent.putExtra("Star_position", position);
                    ms.startActivity(intent);
                }
                break;
        }
    }
}
