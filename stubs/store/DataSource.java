// Stand-in for AndroidX DataStore (as PreferenceDataStore uses it): its data flow and its update.
package store;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.functions.Function2;

public interface DataSource {
    Object updateData(Function2 transform, Continuation continuation);

    Flow getData();
}
