// Stand-in for GMS measurement's screen service: keeps the last screen change handed in.
package app.measurement;

import android.os.Bundle;

public class EventProcessor extends AbstractInitializer {
    public EventParcel previous;
    public EventParcel current;
    public long timestamp;

    public EventProcessor(MeasurementApp app) {
        super(app);
    }

    @Override
    public boolean doInitialize() {
        return false;
    }

    public void processEvent(EventParcel previous, EventParcel current, long timestamp, boolean flag, Bundle extras) {
        this.previous = previous;
        this.current = current;
        this.timestamp = timestamp;
    }
}
