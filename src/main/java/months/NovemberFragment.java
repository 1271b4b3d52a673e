/*
 * Month page fixing its query to November of the current year.
 */
package months;

public class NovemberFragment extends MonthFragment {

    public NovemberFragment() {
        super("November");
    }
}
