/*
 * Success listener for a Play in-app update info request, run with the owning Main activity. It
 * starts an immediate update through the activity's AppUpdateManager, and the result is delivered
 * to the activity's updateLauncher. Which check runs is chosen by kind, as set out in the comment
 * inside onSuccess.
 */
package ads.callback;

import com.selrodor.marriagecompatibility.Main;

import androidx.activity.result.ActivityResultLauncher;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

public final class MainResultHandler implements OnSuccessListener<Object> {
    public final int kind;
    public final Main activity;

    public MainResultHandler(Main main, int i) {
        this.kind = i;
        this.activity = main;
    }

    @Override
    public final void onSuccess(Object obj) {
        // kind 0 resumes only an update already in progress. Any other kind starts one when an
        // update is available, at least 4 days stale and allowed as an immediate update.
        switch (this.kind) {
            case 0:
                Main main = this.activity;
                // The task result must be an AppUpdateInfo, or this cast throws
                // ClassCastException.
                AppUpdateInfo info = (AppUpdateInfo) obj;
                main.getClass();
                if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    AppUpdateManager appUpdateManager = main.appUpdateManager;
                    ActivityResultLauncher launcher = main.updateLauncher;
                    // Resuming uses the immediate type, the same type that would have started the
                    // update.
                    AppUpdateOptions options = AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build();
                    appUpdateManager.getClass();
                    appUpdateManager.startUpdateFlowForResult(info, launcher, options);
                    break;
                }
                break;
            default:
                Main main2 = this.activity;
                AppUpdateInfo info2 = (AppUpdateInfo) obj;
                main2.getClass();
                // For example, an available update 3 days stale is skipped, while one 4 days stale
                // that permits an immediate update starts the flow.
                if (info2.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info2.clientVersionStalenessDays() >= 4 && info2.isUpdateTypeAllowed(AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build())) {
                    AppUpdateManager appUpdateManager2 = main2.appUpdateManager;
                    ActivityResultLauncher launcher2 = main2.updateLauncher;
                    AppUpdateOptions.Builder builder = AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE);
                    // Allows asset pack deletion before building.
                    builder.setAllowAssetPackDeletion(true);
                    AppUpdateOptions options2 = builder.build();
                    appUpdateManager2.getClass();
                    // The launcher registered on Main receives the outcome of the update flow.
                    appUpdateManager2.startUpdateFlowForResult(info2, launcher2, options2);
                    break;
                }
                break;
        }
    }
}
