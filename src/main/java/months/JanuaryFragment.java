/*
 * MonthFragment page that queries and shows January entries for this year.
 */
package months;

public class JanuaryFragment extends MonthFragment {

    public JanuaryFragment() {
        super("January");
    }
}
