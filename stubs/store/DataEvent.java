// Stand-in for DataStore's Preferences: a value handed to a collector.
package store;

public class DataEvent {
}
