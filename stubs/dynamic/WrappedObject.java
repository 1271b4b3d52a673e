// Stand-in for GMS ObjectWrapper: wraps the object with the real com.google.android.gms.dynamic.ObjectWrapper.
package dynamic;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class WrappedObject {
    public final IObjectWrapper wrapper;

    public WrappedObject(Object value) {
        wrapper = ObjectWrapper.wrap(value);
    }
}
