// Stand-in for GMS's client telemetry service proxy.
package binders;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.ads.I5;

public class BinderProxy extends I5 implements IInterface {
    public BinderProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return u;
    }
}
