// Stand-in for AndroidX DataStore (as PreferenceDataStore uses it): its data flow and its update.
package store;

import coroutine.ContinuationHandle;
import flows.DataBundle;
import functions.Lambda2;

public interface DataSource {
    Object updateData(Lambda2 transform, ContinuationHandle continuation);

    DataBundle getData();
}
