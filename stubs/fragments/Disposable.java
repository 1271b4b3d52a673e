// Stand-in for kotlinx's DisposableHandle: hands on to it.
package fragments;

import kotlinx.coroutines.DisposableHandle;

public interface Disposable extends DisposableHandle {
}
