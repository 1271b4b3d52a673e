// Stand-in for appcompat's MenuPresenter.Callback (onCloseMenu, onOpenSubMenu).
package menumodel;

public interface MenuPresenterCallback {
    void onMenuModeChange(MenuModel menu, boolean closing);

    boolean isItemSelected(MenuModel menu);
}
