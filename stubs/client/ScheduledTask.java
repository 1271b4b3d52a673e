// Stand-in for play-services-appset's daily job: drops a stored app set ID unused for about 13 months.
package client;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.TimeUnit;

public final class ScheduledTask implements Runnable {
    private final Object owner;
    private final int kind;

    public ScheduledTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 25) {
            throw new IllegalStateException("unknown kind " + kind);
        }
        try {
            SharedPreferences preferences = (SharedPreferences) call(owner, "getPreferences", context(owner));
            long lastUsed = preferences.getLong("app_set_id_last_used_time", -1L);
            if (lastUsed != -1L && System.currentTimeMillis() - lastUsed > TimeUnit.DAYS.toMillis(396)) {
                preferences.edit().remove("app_set_id").remove("app_set_id_last_used_time").commit();
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // The owner is app.setid.AppSetIdManager, which stubs/ cannot name while it is left out of the
    // build, so its context field and static helpers are reached by name.
    public static Context context(Object owner) throws ReflectiveOperationException {
        return (Context) owner.getClass().getField("primary").get(owner);
    }

    public static Object call(Object owner, String method, Context context) throws Exception {
        try {
            return owner.getClass().getMethod(method, Context.class).invoke(null, context);
        } catch (InvocationTargetException e) {
            throw (Exception) e.getCause();
        }
    }
}
