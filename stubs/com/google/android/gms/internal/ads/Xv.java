// Stand-in for Guava's Charsets: c is UTF-8.
package com.google.android.gms.internal.ads;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Xv {
    public static final Charset c = StandardCharsets.UTF_8;
}
