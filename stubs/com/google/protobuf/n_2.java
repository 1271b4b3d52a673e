// Stand-in for protobuf-lite's GeneratedMessageLite.Builder: holds the message being built.
package com.google.protobuf;

// u and instance, l() and clear() are one member under its two names.
public class n_2 {
    public final Object u;
    public final Object instance;

    public n_2(Object message) {
        this.u = message;
        this.instance = message;
    }

    /** Copy-on-write; the built message is the held one, so nothing is copied. */
    public void l() {
    }

    public void clear() {
        l();
    }

    public Object build() {
        return u;
    }
}
