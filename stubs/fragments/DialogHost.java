// Stand-in for the dialog owner a DialogHolder dismisses.
package fragments;

public interface DialogHost {
    void dismissDialog();
}
