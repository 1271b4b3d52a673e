// Stand-in for GMA's mediation adapter wrapper: the adapter binder a and the immersive mode handed in.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class ft {
    public final Adapter a;
    public boolean immersive;

    public ft(Adapter adapter) {
        a = adapter;
    }

    public void c(boolean immersive) {
        this.immersive = immersive;
    }

    // GMA's IMediationAdapter: show the interstitial, without or with a wrapped context.
    public interface Adapter {
        void k0() throws RemoteException;

        void V2(IObjectWrapper context) throws RemoteException;
    }
}
