// Stand-in for GMA's ad WebView "page loaded" callback.
package com.google.android.gms.internal.ads;

public interface tf {
    void C(String message, int code, String extra, boolean flag);
}
