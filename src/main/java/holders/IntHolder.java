package holders;

/**
 * The no-op callback handed to AdShowCallback; only its presence is checked.
 */
public final class IntHolder {
    public final int kind;

    public IntHolder(int kind) {
        this.kind = kind;
    }
}
