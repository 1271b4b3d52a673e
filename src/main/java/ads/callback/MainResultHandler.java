package ads.callback;

import com.selrodor.marriagecompatibility.Main;

import consent.ConsentManager;
import consent.OptionsBuilder;
import consent.RequestOptions;
import consent.StatusInfo;

import launchers.ResultLauncher;

import tasks.ResultListener;

public final class MainResultHandler implements ResultListener {
    public final int kind;
    public final Main activity;

    public MainResultHandler(Main main, int i) {
        this.kind = i;
        this.activity = main;
    }

    @Override
    public final void onResult(Object obj) {
        // kind 0 acts only on status 3, using default options. Any other kind needs status 2, a
        // count of at least 4 and a non-null result for default options.
        switch (this.kind) {
            case 0:
                Main main = this.activity;
                StatusInfo info = (StatusInfo) obj;
                int i5 = Main.DEFAULT_VALUE;
                // Throws NullPointerException if no activity was given.
                main.getClass();
                if (info.status == 3) {
                    ConsentManager consentManager = main.consentManager;
                    ResultLauncher launcher = main.permissionLauncher;
                    RequestOptions options = RequestOptions.builder().build();
                    consentManager.getClass();
                    ConsentManager.handleResult(info, launcher, options);
                    break;
                }
                break;
            default:
                Main main2 = this.activity;
                StatusInfo info2 = (StatusInfo) obj;
                int i6 = Main.DEFAULT_VALUE;
                main2.getClass();
                if (info2.status == 2 && info2.count >= 4 && info2.resultFor(RequestOptions.builder().build()) != null) {
                    ConsentManager consentManager2 = main2.consentManager;
                    ResultLauncher launcher2 = main2.permissionLauncher;
                    OptionsBuilder builder = RequestOptions.builder();
                    // Sets enabled together with bit 2 of setFlags before building.
                    builder.enabled = true;
                    builder.setFlags = (byte) (builder.setFlags | 2);
                    RequestOptions options2 = builder.build();
                    consentManager2.getClass();
                    ConsentManager.handleResult(info2, launcher2, options2);
                    break;
                }
                break;
        }
    }
}
