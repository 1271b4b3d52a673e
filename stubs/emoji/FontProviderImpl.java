// Stand-in for AndroidX Emoji2's FontRequestMetadataLoader: its lock and executor.
package emoji;

import java.util.concurrent.Executor;

public abstract class FontProviderImpl implements FontCallbackHolder {
    public final Object lock = new Object();
    public Executor executor;
}
