// Stand-in for Firebase Perf's AndroidLogger: keeps the messages it is given.
package logging;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppLogger {
    private static final AppLogger INSTANCE = new AppLogger();
    public final List<String> messages = Collections.synchronizedList(new ArrayList<>());

    public static AppLogger getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        messages.add(message);
    }
}
