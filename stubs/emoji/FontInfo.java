// Stand-in for AndroidX Emoji2's FontRequestEmojiCompatConfig: holds its metadata loader.
package emoji;

public class FontInfo {
    public FontCallbackHolder loader;
}
