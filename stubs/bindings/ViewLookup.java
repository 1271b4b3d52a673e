// Stand-in for viewbinding's ViewBindings (not served): finds a child view by id.
package bindings;

import android.view.View;

public final class ViewLookup {
    private ViewLookup() {
    }

    public static View findChildViewById(View root, int id) {
        return root == null ? null : root.findViewById(id);
    }
}
