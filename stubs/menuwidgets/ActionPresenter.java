// Stand-in for appcompat's ActionMenuPresenter: its menu and its callback.
package menuwidgets;

import menumodel.MenuModel;
import menumodel.MenuPresenterCallback;

public class ActionPresenter {
    public MenuPresenterCallback callback;
    public MenuModel menu;
}
