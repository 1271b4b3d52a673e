// Stand-in for AndroidX Emoji2's EmojiCompatInitializer background loader: holds the context.
package startup;

import android.content.Context;

public class EmojiLoader {
    public Context context;
}
