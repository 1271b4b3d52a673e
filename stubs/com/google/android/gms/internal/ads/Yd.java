// Stand-in for ExoPlayer's ParserException.
package com.google.android.gms.internal.ads;

import java.io.IOException;

public final class Yd extends IOException {
    private Yd(String message, Throwable cause) {
        super(message, cause);
    }

    public static Yd a(Throwable cause, String message) {
        return new Yd(message, cause);
    }
}
