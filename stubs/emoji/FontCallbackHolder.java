// Stand-in for AndroidX Emoji2's MetadataRepoLoader.
package emoji;

import emojiload.InitCallback;

public interface FontCallbackHolder {
    void load(InitCallback callback);
}
