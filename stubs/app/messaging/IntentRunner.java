// Stand-in for Firebase Messaging's EnhancedIntentService: handles one intent.
package app.messaging;

import android.content.Intent;

public abstract class IntentRunner {
    public abstract void handle(Intent intent);
}
