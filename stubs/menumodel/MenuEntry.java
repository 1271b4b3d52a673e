// Stand-in for appcompat's CascadingMenuPopup.CascadingMenuInfo: one shown menu.
package menumodel;

public class MenuEntry {
    public MenuModel menu;

    public MenuEntry(MenuModel menu) {
        this.menu = menu;
    }
}
