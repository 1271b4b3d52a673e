// Stand-in for AndroidX DataStore's UnInitialized state: no data read yet.
package data.store;

public final class UnInitialized extends StoreState {
    public static final UnInitialized INSTANCE = new UnInitialized();

    private UnInitialized() {
    }
}
