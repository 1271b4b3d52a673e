// Stand-in for GMA's base binder proxy: remote binder u and interface descriptor v.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class I5 {
    public final IBinder u;
    public final String v;

    public I5(IBinder remote, String descriptor) {
        u = remote;
        v = descriptor;
    }

    public Parcel W() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(v);
        return parcel;
    }

    // One-way transaction; the parcel is recycled.
    public void i3(Parcel parcel, int code) {
        try {
            u.transact(code, parcel, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        } finally {
            parcel.recycle();
        }
    }
}
