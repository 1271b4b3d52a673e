/*
 * Opens the McDetails screen for a finished match. It passes the four name and star strings
 * captured when the listener was built, plus three counters read from the Mc activity at click
 * time.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.selrodor.marriagecompatibility.mc.Mc;
import com.selrodor.marriagecompatibility.mc.McDetails;

public final class DetailsClickListener implements View.OnClickListener {
    public final Mc activity;
    public final String maleName;
    public final String maleStar;
    public final String femaleName;
    public final String femaleStar;

    public DetailsClickListener(Mc activity, String maleName, String maleStar, String femaleName, String femaleStar) {
        this.activity = activity;
        this.maleName = maleName;
        this.maleStar = maleStar;
        this.femaleName = femaleName;
        this.femaleStar = femaleStar;
    }

    @Override
    public final void onClick(View view) {
        Mc activity = this.activity;
        // Throws NullPointerException if no activity was supplied.
        activity.getClass();
        Intent intent = new Intent(activity.getApplicationContext(), McDetails.class);
        intent.putExtra("Male_name", maleName);
        intent.putExtra("Male_star", maleStar);
        intent.putExtra("Female_name", femaleName);
        intent.putExtra("Female_star", femaleStar);
        // The counters are read when the click happens, not at construction, so they carry
        // whatever the activity holds then; failCount is the total score that MatchClickListener
        // computes.
        intent.putExtra("Star_count", activity.failCount);
        intent.putExtra("Female", activity.retryCount);
        intent.putExtra("Male", activity.tickCount);
        activity.startActivity(intent);
    }
}
