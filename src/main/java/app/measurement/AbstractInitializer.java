/*
 * Gives measurement components a one-time initialization guard: construction bumps the app's
 * constructed count, and checkInitialized fails until initialize has succeeded.
 */
package app.measurement;

public abstract class AbstractInitializer extends ServiceBase {
  public boolean initialized;

  public AbstractInitializer(MeasurementApp app) {
    super(app);
    app.constructedCount++;
  }

  public final void checkInitialized() {
    if (!initialized) {
      throw new IllegalStateException("Not initialized");
    }
  }

  public abstract boolean doInitialize();

  public final void initialize() {
    if (initialized) {
      throw new IllegalStateException("Can't initialize twice");
    }
    boolean skip = doInitialize();
    // A true result from the hook skips marking, so initialize may be called again later.
    if (!skip) {
      ((MeasurementApp) app).initializedCount.incrementAndGet();
      initialized = true;
    }
  }

}
