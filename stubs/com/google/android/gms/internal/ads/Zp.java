// Stand-in for ExoPlayer's ColorParser: #rrggbb, #rrggbbaa, rgb(), rgba() and named colors to ARGB.
package com.google.android.gms.internal.ads;

import android.graphics.Color;

public final class Zp {
    // With alphaIsFraction the alpha of rgba() is 0..1, else 0..255. Unknown colors throw IllegalArgumentException.
    public static int a(String value, boolean alphaIsFraction) {
        String color = lo.m(value.replace(" ", ""));
        if (color.startsWith("#") && color.length() == 9) {
            int rgba = (int) Long.parseLong(color.substring(1), 16);
            return (rgba >>> 8) | (rgba << 24);
        }
        if (color.startsWith("rgb(") || color.startsWith("rgba(")) {
            String[] parts = color.substring(color.indexOf('(') + 1, color.length() - 1).split(",");
            int alpha = 255;
            if (parts.length == 4) {
                alpha = alphaIsFraction ? Math.round(255 * Float.parseFloat(parts[3])) : Integer.parseInt(parts[3]);
            } else if (parts.length != 3) {
                throw new IllegalArgumentException("Invalid color: " + value);
            }
            return Color.argb(alpha, Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        }
        // Only names that Color.parseColor knows work here, unlike ExoPlayer's ColorParser, which
        // maps the full CSS color list.
        return Color.parseColor(color);
    }
}
