// Stand-in for lifecycle's CreationExtras (absent from 2.3.1): extra ViewModel creation arguments, EMPTY holds none.
package extras;

public abstract class CreationExtras {
    public static final CreationExtras EMPTY = new CreationExtras() {
    };
}
