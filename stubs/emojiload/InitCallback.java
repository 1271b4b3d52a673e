// Stand-in for AndroidX Emoji2's MetadataRepoLoaderCallback.
package emojiload;

public abstract class InitCallback {
    public abstract void onFailed(Throwable throwable);
}
