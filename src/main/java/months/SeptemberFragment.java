/*
 * Month tab built from the September rows of table mm.
 */
package months;

public class SeptemberFragment extends MonthFragment {

    public SeptemberFragment() {
        super("September");
    }
}
