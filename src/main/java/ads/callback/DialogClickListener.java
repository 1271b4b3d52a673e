/*
 * Dialog button listener whose kind decides both the target's type and the action. Kind 0 treats
 * the target as Main and opens the system Wi-Fi settings. Kind 1 treats it as an AdDialogFragment
 * and cancels that fragment's dialog. Any other kind treats it as Mc and shows a bottom sheet
 * built from the item_match layout. A target of the wrong type for its kind fails with
 * ClassCastException at the cast.
 */
package ads.callback;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.content.ContextCompat;

import com.selrodor.marriagecompatibility.Main;
import com.selrodor.marriagecompatibility.R;
import com.selrodor.marriagecompatibility.mc.Mc;

import dialogs.AdDialogFragment;

import java.util.Objects;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i5) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                Main main = (Main) obj;
                // getClass() dereferences the target, so a null target throws NullPointerException
                // before the intent is built.
                main.getClass();
                main.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                break;
            case 1:
                Dialog dialog = ((AdDialogFragment) obj).getDialog();
                // Throws NullPointerException when the fragment has no dialog, for example once it
                // has been dismissed.
                Objects.requireNonNull(dialog);
                dialog.cancel();
                break;
            default:
                Mc mc = (Mc) obj;
                mc.getClass();
                try {
                    BottomSheetDialog sheetDialog = new BottomSheetDialog(mc);
                    sheetDialog.setContentView(LayoutInflater.from(mc).inflate(R.layout.item_match, (ViewGroup) null, false));
                    // Back-press cancel is off, but the later setCanceledOnTouchOutside(true)
                    // still lets a tap outside close the sheet.
                    sheetDialog.setCancelable(false);
                    Window window = sheetDialog.getWindow();
                    Objects.requireNonNull(window);
                    window.getAttributes().windowAnimations = R.style.SheetAnimation;
                    sheetDialog.getWindow().setNavigationBarColor(ContextCompat.getColor(mc, android.R.color.background_light));
                    sheetDialog.getWindow().setGravity(Gravity.BOTTOM);
                    sheetDialog.setCanceledOnTouchOutside(true);
                    sheetDialog.show();
                    break;
                } catch (Exception e2) {
                    // Any failure while building or showing the sheet is rethrown unchecked, with
                    // the original exception's toString() as the message.
                    throw new RuntimeException(e2.toString());
                }
        }
    }
}
