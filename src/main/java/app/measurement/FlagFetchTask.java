/*
 * Reads one per-app flag value (boolean, int or long, chosen by mode) into a shared
 * AtomicReference and wakes a thread waiting on that reference. The read and the notify both
 * happen while holding the reference's monitor, so a caller waiting on the same object sees the
 * result. Because notify is in finally, the waiter is woken even if the lookup throws, and the
 * reference is then left unchanged.
 */
package app.measurement;

import java.util.concurrent.atomic.AtomicReference;

public final class FlagFetchTask implements Runnable {
  public final int mode;
  public final MeasurementService service;
  public final AtomicReference result;

  public FlagFetchTask(MeasurementService service, AtomicReference reference, int mode) {
    this.mode = mode;
    this.result = reference;
    this.service = service;
  }

  @Override
  public final void run() {
    switch (mode) {
      case Mode.BOOLEAN:
        synchronized (result) {
          try {
            MeasurementApp app = (MeasurementApp) service.app;
            result.set(
                app.flagStore.getBoolean(app.getAppInfo().getAppId(), FlagDefinitions.BOOLEAN_FLAG));
          } finally {
            result.notify();
          }
        }
        break;
      case Mode.INT:
        synchronized (result) {
          try {
            MeasurementApp app = (MeasurementApp) service.app;
            result.set(
                app.flagStore.getInt(app.getAppInfo().getAppId(), FlagDefinitions.INT_FLAG));
          } finally {
            result.notify();
          }
        }
        break;
      // Any mode other than BOOLEAN or INT, for example 2, reads the long flag.
      default:
        synchronized (result) {
          try {
            MeasurementApp app = (MeasurementApp) service.app;
            result.set(
                app.flagStore.getLong(app.getAppInfo().getAppId(), FlagDefinitions.LONG_FLAG));
          } finally {
            result.notify();
          }
        }
        break;
    }
  }

  interface Mode {

    int BOOLEAN = 0;

    int INT = 1;
  }
}
