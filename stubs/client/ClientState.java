// Stand-in for GMA's client flag store: a flag's set value, else its default.
package client;

import com.google.android.gms.internal.ads.K7;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ClientState {
    public static final ClientState instance = new ClientState();
    public final FlagStore flagStore = new FlagStore();

    public static final class FlagStore {
        public final Map<K7, Object> values = new ConcurrentHashMap<>();

        public Object a(K7 flag) {
            Object value = values.get(flag);
            return value != null ? value : flag.defaultValue;
        }
    }
}
