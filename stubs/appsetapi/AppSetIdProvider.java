// Stand-in for play-services-appset's AppSetIdClient: the app set ID, fetched as a GMS task.
package appsetapi;

import com.google.android.gms.tasks.Task;

public interface AppSetIdProvider {
    Task fetchAsync();
}
