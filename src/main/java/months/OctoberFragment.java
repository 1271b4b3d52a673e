/*
 * MonthFragment subclass whose list shows October rows for this year.
 */
package months;

public class OctoberFragment extends MonthFragment {

    public OctoberFragment() {
        super("October");
    }
}
