// Stand-in for play-services-appset's local fetch (kind 14): reads or makes the app set ID, marks it used and
// completes the task source with it.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.SharedPreferences;

import app.setid.AppSetIdException;
import app.setid.AppSetIdManager;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.UUID;

public final class mm implements Runnable {
    private final AppSetIdManager owner;
    private final int kind;
    private final Object source;

    public mm(AppSetIdManager owner, int kind, Object source) {
        this.owner = owner;
        this.kind = kind;
        this.source = source;
    }

    @Override
    public void run() {
        if (kind != 14) {
            throw new IllegalStateException("unknown kind " + kind);
        }
        TaskCompletionSource result = (TaskCompletionSource) source;
        try {
            Context context = (Context) owner.primary;
            SharedPreferences preferences = AppSetIdManager.getPreferences(context);
            String id = preferences.getString("app_set_id", null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                if (!preferences.edit().putString("app_set_id", id).commit()) {
                    throw new AppSetIdException("Failed to store the app set ID.");
                }
            }
            AppSetIdManager.updateLastUsedTime(context);
            result.setResult(id);
        } catch (Exception e) {
            result.setException(e);
        }
    }
}
