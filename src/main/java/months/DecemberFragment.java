/*
 * MonthFragment subclass fixing the month key to December for its query.
 */
package months;

public class DecemberFragment extends MonthFragment {

    public DecemberFragment() {
        super("December");
    }
}
