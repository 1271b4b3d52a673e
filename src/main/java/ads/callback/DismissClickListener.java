package ads.callback;

import android.content.DialogInterface;

import com.selrodor.marriagecompatibility.Main;
import com.selrodor.marriagecompatibility.mc.Mc;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DismissClickListener(int i) {
        this.kind = i;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i5) {
        switch (this.kind) {
            case 0:
                int i6 = Main.DEFAULT_VALUE;
                dialogInterface.dismiss();
                return;
            case 1:
                int i7 = Mc.initialValue;
                dialogInterface.dismiss();
                return;
            default:
                int i8 = Mc.initialValue;
                dialogInterface.dismiss();
                return;
        }
    }
}
