// Stand-in for Firebase Perf's PerfSession: a random session id, turned into its proto.
package sessions;

import java.util.List;
import java.util.UUID;

import perfmetrics.CounterProto;

public class PerfSession {
    public final String sessionId = UUID.randomUUID().toString().replace("-", "");

    /** One proto per session, in list order; null for no sessions. */
    public static CounterProto[] toProto(List sessions) {
        if (sessions.isEmpty()) {
            return null;
        }
        // Keeps list order, while Firebase moves a verbose session to the front.
        CounterProto[] protos = new CounterProto[sessions.size()];
        for (int i = 0; i < protos.length; i++) {
            protos[i] = new CounterProto(((PerfSession) sessions.get(i)).sessionId);
        }
        return protos;
    }
}
