/*
 * Depending on mode, either sets the app's session timer duration to the stored value and logs it,
 * or resets the session using that value.
 */
package app.measurement;

import common.AppComponent;

import java.util.concurrent.atomic.AtomicReference;

public final class SessionTimeoutTask implements Runnable {
  public final int mode;

  public final long timestamp;
  public final MeasurementService service;

  public SessionTimeoutTask(MeasurementService service, long timestamp, int mode) {
    this.mode = mode;
    this.timestamp = timestamp;
    this.service = service;
  }

  @Override
  public final void run() {
    switch (mode) {
      case Mode.TIMEOUT:
        AppComponent component = service;
        SessionTimer timer = component.getApp().sessionTimer;
        long duration = timestamp;
        timer.setDuration(duration);
        AppLogger logger = component.getLogger();
        logger.onInit.log("Session timeout duration set", Long.valueOf(duration));
        break;
      // Every mode other than TIMEOUT (0), for example 1, takes this reset path and passes true to
      // resetSession.
      default:
        service.resetSession(true, timestamp);
        AppExecutor executor = ((MeasurementApp) service.app).getExecutor();
        executor.execute(new AtomicReference<>());
        break;
    }
  }

  interface Mode {

    int TIMEOUT = 0;
  }
}
