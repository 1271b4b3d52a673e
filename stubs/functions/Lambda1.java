// Stand-in for Kotlin's Function1: hands on to it.
package functions;

import kotlin.jvm.functions.Function1;

public interface Lambda1 extends Function1<Object, Object> {
}
