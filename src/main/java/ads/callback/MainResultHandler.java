package ads.callback;

import com.selrodor.marriagecompatibility.Main;

import androidx.activity.result.ActivityResultLauncher;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;

public final class MainResultHandler implements OnSuccessListener<Object> {
    public final int kind;
    public final Main activity;

    public MainResultHandler(Main main, int i) {
        this.kind = i;
        this.activity = main;
    }

    @Override
    public final void onSuccess(Object obj) {
        // kind 0 acts only on status 3, using default options. Any other kind needs status 2, a
        // count of at least 4 and a non-null result for default options.
        switch (this.kind) {
            case 0:
                Main main = this.activity;
                AppUpdateInfo info = (AppUpdateInfo) obj;
                int i5 = Main.DEFAULT_VALUE;
                // Throws NullPointerException if no activity was given.
                main.getClass();
                if (info.updateAvailability() == 3) {
                    AppUpdateManager consentManager = main.consentManager;
                    ActivityResultLauncher launcher = main.permissionLauncher;
                    AppUpdateOptions options = AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build();
                    consentManager.getClass();
                    consentManager.startUpdateFlowForResult(info, launcher, options);
                    break;
                }
                break;
            default:
                Main main2 = this.activity;
                AppUpdateInfo info2 = (AppUpdateInfo) obj;
                int i6 = Main.DEFAULT_VALUE;
                main2.getClass();
                if (info2.updateAvailability() == 2 && info2.clientVersionStalenessDays() >= 4 && info2.isUpdateTypeAllowed(AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build())) {
                    AppUpdateManager consentManager2 = main2.consentManager;
                    ActivityResultLauncher launcher2 = main2.permissionLauncher;
                    AppUpdateOptions.Builder builder = AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE);
                    // Allows asset pack deletion before building.
                    builder.setAllowAssetPackDeletion(true);
                    AppUpdateOptions options2 = builder.build();
                    consentManager2.getClass();
                    consentManager2.startUpdateFlowForResult(info2, launcher2, options2);
                    break;
                }
                break;
        }
    }
}
