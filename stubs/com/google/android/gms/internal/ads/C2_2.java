// Stand-in for ExoPlayer's WebvttCssParser: a reader a over the style block, a scratch builder b, and its tokenizer.
package com.google.android.gms.internal.ads;

import java.util.regex.Pattern;

public final class C2_2 {
    public static final Pattern c = Pattern.compile("\\[voice=\"([^\"]*)\"\\]");
    public static final Pattern d = Pattern.compile("^((?:[0-9]*\\.)?[0-9]+)(px|em|%)$");

    public final wu a = new wu();
    public final StringBuilder b = new StringBuilder();

    // Skips white space and /* */ comments.
    public static void b(wu css) {
        boolean skipped = true;
        while (skipped && css.n() > 0) {
            char next = (char) css.a[css.b];
            skipped = Character.isWhitespace(next);
            if (skipped) {
                css.b++;
            } else if (next == '/' && css.n() > 1 && css.a[css.b + 1] == '*') {
                int end = css.b + 2;
                while (end + 1 < css.c && !(css.a[end] == '*' && css.a[end + 1] == '/')) {
                    end++;
                }
                css.b = Math.min(end + 2, css.c);
                skipped = true;
            }
        }
    }

    // The next token after white space and comments: an identifier or one other character; null at the end.
    public static String a(wu css, StringBuilder scratch) {
        b(css);
        if (css.n() == 0) {
            return null;
        }
        String identifier = c(css, scratch);
        if (!identifier.isEmpty()) {
            return identifier;
        }
        return String.valueOf((char) css.a[css.b++]);
    }

    // Letters, digits and # - . _ from the current position; "" when none.
    public static String c(wu css, StringBuilder scratch) {
        scratch.setLength(0);
        while (css.n() > 0) {
            char next = (char) css.a[css.b];
            if (!Character.isLetterOrDigit(next) && "#-._".indexOf(next) == -1) {
                break;
            }
            scratch.append(next);
            css.b++;
        }
        return scratch.toString();
    }
}
