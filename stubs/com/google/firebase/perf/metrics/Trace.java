// Stand-in for Firebase Perf's Trace: name (w), counters (x), sessions (z), subtraces (A), start and end timers (D, E), attributes.
package com.google.firebase.perf.metrics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import counters.CounterEntry;
import timing.TimeSource;

public class Trace {
    public String w;
    public final Map<String, CounterEntry> x = new ConcurrentHashMap<>();
    public final List z = Collections.synchronizedList(new ArrayList<>());
    public final ArrayList A = new ArrayList<>();
    public TimeSource D;
    public TimeSource E;
    public final Map<String, String> attributes = new ConcurrentHashMap<>();

    public Trace(String name) {
        w = name;
    }

    public Map<String, String> getAttributes() {
        return new HashMap<>(attributes);
    }
}
