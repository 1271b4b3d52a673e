package results;

/**
 * One row of table ms: the ten porutham values, as text, for a female and male star pair.
 */
public class CompatibilityRow {
    /**
     * One text field per column, in column order.
     */
    public String one, two, three, four, five, six, seven, eight, nine, ten;
}
