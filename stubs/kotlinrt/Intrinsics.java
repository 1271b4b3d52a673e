// Stand-in for Kotlin's Intrinsics (name first): the same check as runtime.Checks.
package kotlinrt;

import runtime.Checks;

public final class Intrinsics {
    private Intrinsics() {
    }

    public static void checkNotNullParameter(String name, Object value) {
        Checks.notNullParameter(name, value);
    }
}
