/*
 * MonthFragment subclass showing the current year's June rows in a list.
 */
package months;

public class JuneFragment extends MonthFragment {

    public JuneFragment() {
        super("June");
    }
}
