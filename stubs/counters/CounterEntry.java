// Stand-in for Firebase Perf's Counter: a name and a count.
package counters;

import java.util.concurrent.atomic.AtomicLong;

public class CounterEntry {
    public final String name;
    public final AtomicLong count = new AtomicLong();

    public CounterEntry(String name) {
        this.name = name;
    }
}
