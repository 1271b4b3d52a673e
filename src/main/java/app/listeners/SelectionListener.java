/*
 * Records which list item was picked on Mc or Ms, storing the zero-based position plus one. The
 * first item therefore stores 1, and 0 stays free to mean nothing picked, which MatchClickListener
 * checks for.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.selrodor.marriagecompatibility.mc.Mc;
import com.selrodor.marriagecompatibility.ms.Ms;

import androidx.appcompat.app.AppCompatActivity;

public final class SelectionListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final AppCompatActivity target;

    public SelectionListener(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        switch (kind) {
            // kind 0 sets Mc.tickCount, 1 sets Mc.retryCount, and anything else sets
            // Ms.selectedIndex.
            case 0 -> ((Mc) target).tickCount = position + 1;
            case 1 -> ((Mc) target).retryCount = position + 1;
            default -> ((Ms) target).selectedIndex = position + 1;
        }
    }
}
