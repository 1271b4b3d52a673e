// Stand-in for Kotlin's ClassReference: the Java class and the Kotlin names of primitives and their boxes.
package kotlinrt;

import java.util.HashMap;

public class KClassRef {
    /** Java name to Kotlin name, as the real Kotlin reflection reports it. */
    public static final HashMap<String, String> primitiveNames = new HashMap<>();

    static {
        Class<?>[] types = {boolean.class, byte.class, char.class, short.class, int.class, long.class, float.class, double.class,
                Boolean.class, Byte.class, Character.class, Short.class, Integer.class, Long.class, Float.class, Double.class};
        for (Class<?> type : types) {
            primitiveNames.put(type.getName(), kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type).getQualifiedName());
        }
    }

    public final Class jClass;

    public KClassRef(Class jClass) {
        this.jClass = jClass;
    }
}
