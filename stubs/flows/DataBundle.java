// Stand-in for kotlinx's Flow under a second name: the same as async.DataFlow.
package flows;

import async.DataFlow;

public interface DataBundle extends DataFlow {
}
