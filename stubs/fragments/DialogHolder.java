// Stand-in for a holder of a dialog's host.
package fragments;

public class DialogHolder {
    public DialogHost host;
}
