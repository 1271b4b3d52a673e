/*
 * Month tab listing this year's table rows for February.
 */
package months;

public class FebruaryFragment extends MonthFragment {

    public FebruaryFragment() {
        super("February");
    }
}
