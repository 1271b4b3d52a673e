// Stand-in for ExoPlayer's ParsableBitArray: reads big-endian bits from data b.
package com.google.android.gms.internal.ads;

public final class m0_2 {
    public final byte[] b;
    private final int limitBits;
    private int position;

    public m0_2(int limit, byte[] data) {
        b = data;
        limitBits = limit * 8;
    }

    /**
     * Unlike ExoPlayer, no check against the limit here or in s.
     */
    public void q(int bitPosition) {
        position = bitPosition;
    }

    public void s(int count) {
        position += count;
    }

    public int f(int count) {
        if (position + count > limitBits) {
            throw new IllegalStateException("read past " + limitBits + " bits");
        }
        int value = 0;
        for (int i = 0; i < count; i++, position++) {
            value = (value << 1) | ((b[position / 8] >> (7 - position % 8)) & 1);
        }
        return value;
    }
}
