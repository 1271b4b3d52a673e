// Stand-in for GMS measurement's service client: answers each request by filling its reference and waking its waiters.
package app.measurement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class AppExecutor {
    /** What each request is answered with (the app instance id). */
    public volatile Object answer;
    public final List<AtomicReference<Object>> requests = Collections.synchronizedList(new ArrayList<>());

    public void execute(AtomicReference<Object> ref) {
        synchronized (ref) {
            requests.add(ref);
            ref.set(answer);
            ref.notifyAll();
        }
    }
}
