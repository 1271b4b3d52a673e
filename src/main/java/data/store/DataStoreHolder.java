/*
 * Exposes one static CompanionHelper, created once when the class initialises.
 */
package data.store;

import handlers.CompanionHelper;

public abstract class DataStoreHolder {
    public static final CompanionHelper store = new CompanionHelper(8);
}
