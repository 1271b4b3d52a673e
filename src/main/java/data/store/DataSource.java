package data.store;

import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * collect takes a two-argument block plus a continuation; getData exposes the Flow.
 */
public interface DataSource {
    Object collect(Function2 block, Continuation continuation);

    Flow getData();
}
