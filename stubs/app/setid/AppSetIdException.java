// Stand-in for play-services-appset's exception for a failed app set ID store.
package app.setid;

public class AppSetIdException extends Exception {
    public AppSetIdException(String message) {
        super(message);
    }
}
