// Stand-in for play-services-appset's daily job: drops a stored app set ID unused for about 13 months.
package client;

import android.content.Context;
import android.content.SharedPreferences;

import app.setid.AppSetIdManager;

import java.util.concurrent.TimeUnit;

public final class ScheduledTask implements Runnable {
    private final AppSetIdManager owner;
    private final int kind;

    public ScheduledTask(AppSetIdManager owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 25) {
            throw new IllegalStateException("unknown kind " + kind);
        }
        SharedPreferences preferences = AppSetIdManager.getPreferences((Context) owner.primary);
        long lastUsed = preferences.getLong("app_set_id_last_used_time", -1L);
        if (lastUsed != -1L && System.currentTimeMillis() - lastUsed > TimeUnit.DAYS.toMillis(396)) {
            preferences.edit().remove("app_set_id").remove("app_set_id_last_used_time").commit();
        }
    }
}
