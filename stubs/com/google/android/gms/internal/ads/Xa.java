// Stand-in for GMA's mediation listener binder (AIDL): load failure, opened and closed.
package com.google.android.gms.internal.ads;

import android.os.Bundle;
import android.os.RemoteException;

public interface Xa {
    void c1(Bundle error) throws RemoteException;

    void S2(String message, int code) throws RemoteException;

    void D(int code) throws RemoteException;

    void q() throws RemoteException;

    void c() throws RemoteException;
}
