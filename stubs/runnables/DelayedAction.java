// Stand-in for appcompat's delayed hover action (kind 8): closes the menu shown after the hovered one.
package runnables;

import menumodel.MenuEntry;
import menumodel.MenuItemInfo;
import menumodel.MenuModel;

public class DelayedAction implements Runnable {
    public final Object owner;
    public final MenuEntry next;
    public final MenuItemInfo item;
    public final MenuModel menu;
    public final int kind;
    public final boolean flag;

    public DelayedAction(Object owner, MenuEntry next, MenuItemInfo item, MenuModel menu, int kind, boolean flag) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
        // Only closes the next menu; appcompat also performs the hovered item's action.
        if (kind == 8 && next != null) {
            next.menu.close(false);
        }
    }
}
