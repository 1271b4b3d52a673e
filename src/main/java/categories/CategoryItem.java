package categories;

/**
 * One row of table mmc: the category and the gunam and time read from its JSON summary.
 */
public class CategoryItem {
    /**
     * All three fields are display text, bound unchanged to the card's views.
     */
    public String category, gunam, time;
}
