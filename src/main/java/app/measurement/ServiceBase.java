/*
 * Gives components typed access to the app's shared service, event processor and database, each
 * passed through MeasurementApp.checkNotNull before it is returned. It implements release by
 * delegating to the app's releasable after checkComponent.
 */
package app.measurement;

import common.AppComponent;

public abstract class ServiceBase extends AppComponent {

  public ServiceBase(MeasurementApp app) {
    super(app);
  }

  public final MeasurementService getService() {
    MeasurementService service = ((MeasurementApp) app).service;
    MeasurementApp.checkNotNull(service);
    return service;
  }

  public final EventProcessor getEventProcessor() {
    EventProcessor eventProcessor = ((MeasurementApp) app).eventProcessor;
    MeasurementApp.checkNotNull(eventProcessor);
    return eventProcessor;
  }

  public final AppDatabase getStore() {
    AppDatabase database = ((MeasurementApp) app).database;
    MeasurementApp.checkNotNull(database);
    return database;
  }

  /**
   * release is final here, so subclasses cannot change the delegation.
   */
  @Override
  public final void release() {
    Releasable releasable = ((MeasurementApp) app).releasable;
    MeasurementApp.checkComponent(releasable);
    releasable.release();
  }

}
