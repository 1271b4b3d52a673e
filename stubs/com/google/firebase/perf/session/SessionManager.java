// Stand-in for Firebase Perf's SessionManager: holds the app context and the active perf session.
package com.google.firebase.perf.session;

import android.content.Context;

import sessions.PerfSession;

public class SessionManager {
    public Context context;
    public PerfSession perfSession;

    public static void b(SessionManager manager, Context context, PerfSession session) {
        manager.context = context;
        manager.perfSession = session;
    }
}
