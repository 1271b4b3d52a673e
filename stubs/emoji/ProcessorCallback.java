// Stand-in for AndroidX Emoji2's loader callback wrapper: forwards, then shuts the load executor down.
package emoji;

import java.util.concurrent.ThreadPoolExecutor;

import emojiload.InitCallback;

public class ProcessorCallback extends InitCallback {
    public final InitCallback callback;
    public final ThreadPoolExecutor executor;

    public ProcessorCallback(InitCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void onFailed(Throwable throwable) {
        try {
            callback.onFailed(throwable);
        } finally {
            executor.shutdown();
        }
    }
}
