// Stand-in for ExoPlayer's WebvttCueParser: reads a cue's timing line, settings and text lines.
package com.google.android.gms.internal.ads;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class J2 {
    public static final Pattern a = Pattern.compile("^(\\S+)\\s+-->\\s+(\\S+)(.*)?$");

    // Reads the text up to an empty line; a bad timestamp drops the cue (null).
    public static E2_2 c(String id, Matcher timing, wu input, List styles) {
        StringBuilder text = new StringBuilder();
        for (String line = input.H(Xv.c); !TextUtils.isEmpty(line); line = input.H(Xv.c)) {
            text.append(text.length() == 0 ? "" : "\n").append(line.trim());
        }
        long startUs;
        long endUs;
        try {
            startUs = timestampUs(timing.group(1));
            endUs = timestampUs(timing.group(2));
        } catch (NumberFormatException e) {
            lD.G("WebvttCueParser", "Skipping cue with bad header: " + timing.group());
            return null;
        }
        Map<String, String> settings = new LinkedHashMap<>();
        String settingsLine = timing.group(3) == null ? "" : timing.group(3).trim();
        for (String setting : settingsLine.split("\\s+")) {
            int colon = setting.indexOf(':');
            if (colon > 0) {
                settings.put(setting.substring(0, colon), setting.substring(colon + 1));
            }
        }
        List<D2_2> cueStyles = new ArrayList<>();
        for (Object item : styles) {
            D2_2 style = (D2_2) item;
            // Only styles with no tag, class or voice selector, and an empty or matching id, are
            // kept; ExoPlayer also applies tag, class and voice styles to matching spans.
            if (style.b.isEmpty() && style.c.isEmpty() && style.d.isEmpty()
                    && (style.a.isEmpty() || style.a.equals(id))) {
                cueStyles.add(style);
            }
        }
        return new E2_2(id, startUs, endUs, settings, text.toString(), cueStyles);
    }

    // [hh:]mm:ss.ttt in microseconds.
    private static long timestampUs(String timestamp) {
        int dot = timestamp.indexOf('.');
        // This stub rejects a timestamp with no fraction, which ExoPlayer accepts.
        if (dot == -1) {
            throw new NumberFormatException(timestamp);
        }
        long seconds = 0;
        for (String part : timestamp.substring(0, dot).split(":", -1)) {
            seconds = seconds * 60 + Long.parseLong(part);
        }
        return (seconds * 1000 + Long.parseLong(timestamp.substring(dot + 1))) * 1000;
    }
}
