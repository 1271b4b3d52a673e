/*
 * Month page whose list holds the rows stored under August.
 */
package months;

public class AugustFragment extends MonthFragment {

    public AugustFragment() {
        super("August");
    }
}
