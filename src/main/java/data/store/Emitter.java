/*
 * Single operation: emit takes a Message and returns an Object result.
 */
package data.store;

public interface Emitter {
    Object emit(Message message);
}
