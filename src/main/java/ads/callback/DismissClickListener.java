/*
 * Dialog button listener that dismisses the dialog it was clicked in; all kinds and button indexes
 * lead to the same dismiss.
 */
package ads.callback;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DismissClickListener(int i) {
        this.kind = i;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i5) {
        // The three branches do the same thing, so any kind value behaves identically.
        switch (this.kind) {
            case 0:
                dialogInterface.dismiss();
                return;
            case 1:
                dialogInterface.dismiss();
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
