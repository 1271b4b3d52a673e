// Stand-in for appcompat's MenuItemHoverListener (onItemHoverEnter, onItemHoverExit).
package menuwidgets;

import android.view.MenuItem;

import menumodel.MenuItemInfo;
import menumodel.MenuModel;

public interface MenuItemHandler {
    void scheduleDismiss(MenuModel menu, MenuItemInfo item);

    void cancelPending(MenuModel menu, MenuItem item);
}
