/*
 * Replays an app-info update on whatever thread runs it: it sets the app info on the service,
 * resets the session with the stored delay unless a flag says to skip it, persists the info, and
 * then, when the update flag is on, passes both infos to updateAppInfo.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.q3_2;
import com.google.android.gms.internal.measurement.x4_2;

public final class DeferredEventTask implements Runnable {

  public final AppInfo params;
  public final long timestamp;
  public final boolean isFirst;
  public final long delay;
  public final MeasurementService service;
  public final AppInfo pendingParams;

  public DeferredEventTask(MeasurementService service, AppInfo params, long delay, long timestamp, boolean isFirst, AppInfo pendingParams) {
    this.params = params;
    this.delay = delay;
    this.timestamp = timestamp;
    this.isFirst = isFirst;
    this.pendingParams = pendingParams;
    this.service = service;
  }

  @Override
  public final void run() {
    service.setAppInfo(params);
    q3_2.a();
    MeasurementApp app = (MeasurementApp) service.app;
    // The session reset comes before persistence, so the persist step runs after any reset.
    if (!app.flagStore.isEnabled(null, FlagDefinitions.SKIP_SESSION_RESET)) {
      service.resetSession(false, delay);
    }

    MeasurementService.persistAppInfo(service, params, timestamp, true, isFirst);

    x4_2.a();
    if (app.flagStore.isEnabled(null, FlagDefinitions.UPDATE_APP_INFO)) {
      MeasurementService.updateAppInfo(service, params, pendingParams);
    }

  }
}
