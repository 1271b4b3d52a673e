// Stand-in for AndroidX Emoji2's DefaultEmojiCompatConfig.
package emojiconfig;

import android.content.Context;

import emoji.FontInfo;

public final class FontProvider {
    private FontProvider() {
    }

    /** The emoji font config, or null: no downloadable emoji font provider is part of this build. */
    public static FontInfo queryFont(Context context) {
        return null;
    }
}
