/*
 * Captures the arguments of an event-logging call and, when run, forwards them unchanged to the
 * service's logEventInternal, so the logging happens on whatever thread executes the task.
 */
package app.measurement;

import android.os.Bundle;

public final class LogEventTask implements Runnable {
  public final MeasurementService service;

  public final String eventName;

  public final String origin;

  public final long timestamp;

  public final Bundle params;

  public final boolean persistent;

  public final boolean systemEvent;

  public final boolean authenticated;

  public final String appInstanceId;

  public LogEventTask(
      MeasurementService service,
      String eventName,
      String origin,
      long timestamp,
      Bundle params,
      boolean persistent,
      boolean systemEvent,
      boolean authenticated) {
    this.eventName = eventName;
    this.origin = origin;
    this.timestamp = timestamp;
    this.params = params;
    this.persistent = persistent;
    this.systemEvent = systemEvent;
    this.authenticated = authenticated;
    // No constructor parameter supplies an app instance id, so this task always passes null.
    this.appInstanceId = null;
    this.service = service;
  }

  @Override
  public final void run() {
    service.logEventInternal(eventName, origin, timestamp, params, persistent, systemEvent, authenticated, appInstanceId);
  }
}
