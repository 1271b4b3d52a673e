// Stand-in for GMS measurement's component base: reaches the app and its monitor.
package common;

import app.measurement.AppLogger;
import app.measurement.MeasurementApp;

public abstract class AppComponent {
    public final MeasurementApp app;

    public AppComponent(MeasurementApp app) {
        this.app = app;
    }

    public MeasurementApp getApp() {
        return app;
    }

    public AppLogger getLogger() {
        return app.logger;
    }

    public abstract void release();
}
