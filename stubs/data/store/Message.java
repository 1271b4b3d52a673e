// Stand-in for AndroidX DataStore's Message: what the store's actor is sent.
package data.store;

public abstract class Message {
}
