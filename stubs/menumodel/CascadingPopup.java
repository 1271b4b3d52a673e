// Stand-in for appcompat's CascadingMenuPopup: its handler and the menus shown, outermost first.
package menumodel;

import android.os.Handler;

import java.util.ArrayList;

public class CascadingPopup {
    public final Handler handler;
    public final ArrayList<MenuEntry> shownMenus = new ArrayList<>();

    public CascadingPopup(Handler handler) {
        this.handler = handler;
    }
}
