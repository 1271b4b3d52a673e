// Stand-in for kotlin.ResultKt: hands on to Kotlin's Result failure wrapper.
package results;

import kotlin.ResultKt;

public class Results {
    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
