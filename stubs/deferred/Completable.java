// Stand-in for kotlinx's CompletableDeferred as a field type (no member is used).
package deferred;

public interface Completable {
}
