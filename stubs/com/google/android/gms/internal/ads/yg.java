// Stand-in for GMA's ad click reporter: its URLs (g), the builder z of ping URLs and the pinger A.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public final class yg {
    public at A;
    public Os y;
    public Object x;
    public UrlBuilder z;
    private final List urls;

    public yg(List urls) {
        this.urls = urls;
    }

    public List g() {
        return new ArrayList(urls);
    }

    // Builds the ping URLs from the ad, its response, the request id and the reported value (null on failure).
    public interface UrlBuilder {
        List b(Object ad, Os response, boolean click, String requestId, String value, List urls);
    }
}
