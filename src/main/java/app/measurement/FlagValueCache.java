/*
 * Resolves a flag value in order: an explicit override wins, then the default when no config
 * instance exists, then the last cached value on the main thread. Off the main thread, it first
 * reloads the cache of each flag in ALL_FLAGS from its loader and then returns a fresh load for
 * this flag. GLOBAL_LOCK guards cachedValue writes and main-thread reads.
 */
package app.measurement;

import java.util.List;

import threading.ThreadCheck;

public final class FlagValueCache {

  public static final Object GLOBAL_LOCK = new Object();
  public final String name;
  public final Object defaultValue;
  public final Object fallbackValue;
  public final ValueLoader loader;
  public final Object instanceLock = new Object();
  public volatile Object cachedValue = null;

  public FlagValueCache(String name, Object defaultValue, Object fallbackValue, ValueLoader loader) {
    this.name = name;
    this.defaultValue = defaultValue;
    this.fallbackValue = fallbackValue;
    this.loader = loader;
  }

  public final Object getValue(Object val) {
    // acquired only as a barrier against a concurrent holder of the lock
    synchronized (instanceLock) {
    }

    if (val != null) {
      return val;
    }

    if (MeasurementConfig.instance == null) {
      return defaultValue;
    }

    synchronized (GLOBAL_LOCK) {
      if (ThreadCheck.isMainThread()) {
        // The main thread never calls loaders; a null cache, as before the first worker refresh,
        // yields the default.
        return cachedValue == null ? defaultValue : cachedValue;
      }
    }

    try {
      // The refresh stores null for any flag that has no loader or whose loader throws
      // IllegalStateException.
      for (FlagValueCache cache : (List<FlagValueCache>) FlagDefinitions.ALL_FLAGS) {
        if (ThreadCheck.isMainThread()) {
          throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
        }
        Object loaded = null;
        try {
          ValueLoader loader = cache.loader;
          if (loader != null) {
            loaded = loader.load();
          }
        } catch (IllegalStateException e) {
          // the flag is cached without a value
        }

        synchronized (GLOBAL_LOCK) {
          cache.cachedValue = loaded;
        }
      }
    } catch (SecurityException e) {
      // the remaining flags keep their previous cached values
    }

    ValueLoader loader = this.loader;
    if (loader == null) {
      return defaultValue;
    }


    try {
      return loader.load();
    } catch (SecurityException e) {
      return defaultValue;
    } catch (IllegalStateException e) {
      return defaultValue;
    }
  }

}
