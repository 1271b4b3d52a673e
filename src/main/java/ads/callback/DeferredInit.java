/*
 * Completion listener for the Mobile Ads SDK initialization. Its kind, fixed at construction,
 * selects which screen class has a static field read once the SDK reports completion. The status
 * argument is ignored.
 */
package ads.callback;

import com.selrodor.marriagecompatibility.Main;
import com.selrodor.marriagecompatibility.mc.Mc;
import com.selrodor.marriagecompatibility.mc.McDetails;
import com.selrodor.marriagecompatibility.mm.Muhurtam;
import com.selrodor.marriagecompatibility.mmc.Category;
import com.selrodor.marriagecompatibility.ms.Ms;
import com.selrodor.marriagecompatibility.ms.MsDetails;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class DeferredInit implements OnInitializationCompleteListener {
    public final int kind;

    public DeferredInit(int i) {
        this.kind = i;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        // Kinds 0 to 5 map to Main, Mc, McDetails, Muhurtam, Category and Ms in that order; each
        // case reads the field into a local and returns.
        switch (this.kind) {
            case 0:
                int i5 = Main.DEFAULT_VALUE;
                return;
            case 1:
                int i6 = Mc.initialValue;
                return;
            case 2:
                int i7 = McDetails.initialValue;
                return;
            case 3:
                int i8 = Muhurtam.DEFAULT_INDEX;
                return;
            case 4:
                int i9 = Category.DEFAULT_INDEX;
                return;
            case 5:
                int i10 = Ms.DEFAULT_INDEX;
                return;
            // Any other kind, such as 6 or -1, reads the MsDetails field.
            default:
                int i11 = MsDetails.DEFAULT_INDEX;
                return;
        }
    }
}
