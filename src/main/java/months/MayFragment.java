/*
 * MonthFragment page listing entries whose enMonth value is May.
 */
package months;

public class MayFragment extends MonthFragment {

    public MayFragment() {
        super("May");
    }
}
