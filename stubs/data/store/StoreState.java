// Stand-in for AndroidX DataStore's State: the state of a store's data.
package data.store;

public abstract class StoreState {
}
