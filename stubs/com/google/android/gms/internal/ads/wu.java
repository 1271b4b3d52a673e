// Stand-in for ExoPlayer's ParsableByteArray: data a, read position b, limit c.
package com.google.android.gms.internal.ads;

import java.nio.charset.Charset;

public final class wu {
    public byte[] a = new byte[0];
    public int b;
    public int c;

    public void g(int limit, byte[] data) {
        a = data;
        b = 0;
        c = limit;
    }

    public void i(int position) {
        if (position < 0 || position > c) {
            throw new IllegalArgumentException("position " + position + " outside 0.." + c);
        }
        b = position;
    }

    public int n() {
        return c - b;
    }

    // The next line without its terminator (\n, \r\n or \r); a leading UTF-8 BOM is skipped; null at the end.
    public String H(Charset charset) {
        if (b >= c) {
            return null;
        }
        if (b == 0 && c >= 3 && (a[0] & 0xFF) == 0xEF && (a[1] & 0xFF) == 0xBB && (a[2] & 0xFF) == 0xBF) {
            b = 3;
        }
        int end = b;
        while (end < c && a[end] != '\n' && a[end] != '\r') {
            end++;
        }
        String line = new String(a, b, end - b, charset);
        b = end;
        if (b < c && a[b] == '\r') {
            b++;
        }
        if (b < c && a[b] == '\n') {
            b++;
        }
        return line;
    }

    public String a(int length, Charset charset) {
        String text = new String(a, b, length, charset);
        b += length;
        return text;
    }

    public int v() {
        return a[b++] & 0xFF;
    }

    public void j(int count) {
        i(b + count);
    }

    public void e(byte[] buffer, int offset, int length) {
        System.arraycopy(a, b, buffer, offset, length);
        b += length;
    }
}
