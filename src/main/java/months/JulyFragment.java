/*
 * Month page whose query key is July, the stored enMonth value.
 */
package months;

public class JulyFragment extends MonthFragment {

    public JulyFragment() {
        super("July");
    }
}
