/*
 * Click handler for Main's navigation entries. Each kind first checks connectivity: when
 * Main.isOffline reports no connection, Main's error dialog is shown and nothing is launched.
 * Otherwise kind 0 opens Ms, 1 opens Mc, 2 opens Muhurtam, and any other value opens Category,
 * each through an explicit intent. The four branches differ only in the target class.
 */
package ads.callback;

import android.content.Intent;
import android.view.View;

import com.selrodor.marriagecompatibility.Main;
import com.selrodor.marriagecompatibility.mc.Mc;
import com.selrodor.marriagecompatibility.mm.Muhurtam;
import com.selrodor.marriagecompatibility.mmc.Category;
import com.selrodor.marriagecompatibility.ms.Ms;

public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final Main activity;

    public NavigationClickListener(Main main, int i) {
        this.kind = i;
        this.activity = main;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Main main = this.activity;
        switch (this.kind) {
            case 0:
                // getClass() acts as a null check on the stored activity.
                main.getClass();
                // The offline check runs on every click, so a screen is never opened without a
                // connection even if it was present earlier.
                if (Main.isOffline(main)) {
                    main.showErrorDialog();
                    break;
                } else {
                    Intent intent = new Intent();
                    intent.setClass(main, Ms.class);
                    main.startActivity(intent);
                    break;
                }
            case 1:
                main.getClass();
                if (Main.isOffline(main)) {
                    main.showErrorDialog();
                    break;
                } else {
                    Intent intent2 = new Intent();
                    intent2.setClass(main, Mc.class);
                    main.startActivity(intent2);
                    break;
                }
            case 2:
                main.getClass();
                if (Main.isOffline(main)) {
                    main.showErrorDialog();
                    break;
                } else {
                    Intent intent3 = new Intent();
                    intent3.setClass(main, Muhurtam.class);
                    main.startActivity(intent3);
                    break;
                }
            // Values beyond 2, and negative ones, all land here and open Category.
            default:
                main.getClass();
                if (Main.isOffline(main)) {
                    main.showErrorDialog();
                    break;
                } else {
                    Intent intent4 = new Intent();
                    intent4.setClass(main, Category.class);
                    main.startActivity(intent4);
                    break;
                }
        }
    }
}
