// Stand-in for appcompat's SubMenuBuilder: a menu opened from an item of its parent menu.
package menumodel;

public class SubMenuModel extends MenuModel {
    public MenuModel parentMenu;
    public MenuItemInfo item;

    public SubMenuModel(MenuModel parentMenu, MenuItemInfo item) {
        this.parentMenu = parentMenu;
        this.item = item;
    }

    @Override
    public MenuModel getRootMenu() {
        return parentMenu.getRootMenu();
    }
}
