/*
 * MonthFragment page that lists the April rows of the current year.
 */
package months;

public class AprilFragment extends MonthFragment {

    public AprilFragment() {
        super("April");
    }
}
