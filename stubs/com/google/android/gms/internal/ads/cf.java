// Stand-in for GMA's JavaScript engine: registers a message handler under a name.
package com.google.android.gms.internal.ads;

public interface cf {
    void E0(String name, H9 handler);
}
