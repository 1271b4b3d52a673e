// Stand-in for Kotlin's Reflection.getOrCreateKotlinClass.
package kotlinrt;

public final class Reflection {
    private Reflection() {
    }

    public static KClassRef getOrCreateKotlinClass(Class type) {
        return new KClassRef(type);
    }
}
