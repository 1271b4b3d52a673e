// Stand-in for appcompat's MenuItemImpl.
package menumodel;

public class MenuItemInfo {
}
