// Stand-in for kotlinx's Flow: hands on to it.
package async;

import kotlinx.coroutines.flow.Flow;

public interface DataFlow extends Flow<Object> {
}
