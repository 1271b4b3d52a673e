/*
 * Month tab whose only setting is the month key March.
 */
package months;

public class MarchFragment extends MonthFragment {

    public MarchFragment() {
        super("March");
    }
}
