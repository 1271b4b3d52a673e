/*
 * A Runnable with two modes, each set by its own constructor. One mode hands two event parcels, a
 * timestamp and a flag to the event processor. The other sets the app info on the service,
 * persists it, and, when the update flag is on, passes it with the second info to updateAppInfo.
 * Fields are typed Object and cast back in run, so each mode relies on the constructor that set
 * it.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.x4_2;

public final class ServiceTask implements Runnable {
  public final int mode;
  public final Object first;
  public final Object second;
  public final AbstractInitializer target;
  public final long timestamp;
  public final boolean flag;

  public ServiceTask(EventProcessor target, EventParcel first, EventParcel second, long timestamp, boolean flag) {
    this.mode = Mode.EVENT_PROCESSING;
    this.first = first;
    this.second = second;
    this.timestamp = timestamp;
    this.flag = flag;
    this.target = target;
  }

  public ServiceTask(MeasurementService target, AppInfo first, long timestamp, boolean flag, AppInfo second) {
    this.mode = Mode.APP_INFO_PERSISTENCE;
    this.first = first;
    this.timestamp = timestamp;
    this.flag = flag;
    this.second = second;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (mode) {
      case Mode.EVENT_PROCESSING:
        EventProcessor eventProcessor = (EventProcessor) target;
        eventProcessor.processEvent((EventParcel) this.first, (EventParcel) this.second, this.timestamp, this.flag, null);
        break;
      case Mode.APP_INFO_PERSISTENCE:
        MeasurementService service = (MeasurementService) target;
        AppInfo appInfoParam = (AppInfo) this.first;
        service.setAppInfo(appInfoParam);
        // Unlike the deferred task, the fourth argument here is false, and no session reset runs
        // first.
        MeasurementService.persistAppInfo(service, (AppInfo) first, timestamp, false, flag);
        x4_2.a();
        if (((MeasurementApp) service.app).flagStore.isEnabled(null, FlagDefinitions.UPDATE_APP_INFO)) {
          MeasurementService.updateAppInfo(service, appInfoParam, (AppInfo) second);
        }
        break;

    }
  }

  interface Mode {

    int EVENT_PROCESSING = 1;

    int APP_INFO_PERSISTENCE = 0;
  }
}
