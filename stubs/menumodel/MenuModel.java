// Stand-in for appcompat's MenuBuilder: its root menu and whether it was closed.
package menumodel;

public class MenuModel {
    public boolean closed;
    public boolean closedAll;

    public MenuModel getRootMenu() {
        return this;
    }

    public void close(boolean allMenus) {
        closed = true;
        closedAll = allMenus;
    }
}
