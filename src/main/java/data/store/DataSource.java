package data.store;

import async.DataFlow;
import continuations.ContinuationHandle;
import functions.TwoArgFunction;

/**
 * collect takes a two-argument block plus a continuation; getData exposes the DataFlow.
 */
public interface DataSource {
    Object collect(TwoArgFunction block, ContinuationHandle continuation);

    DataFlow getData();
}
