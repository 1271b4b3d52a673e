// Stand-in for AndroidX DataStore's Message (the actor's side of the same type).
package data.store;

public abstract class StoreMessage extends Message {
}
