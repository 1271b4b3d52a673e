// Stand-in for GMA's ad WebView messenger: b sends a message map to the page.
package com.google.android.gms.internal.ads;

import java.util.Map;

public final class Gk {
    public final Sender b;

    public Gk(Sender sender) {
        b = sender;
    }

    public interface Sender {
        void b(Map message);
    }
}
