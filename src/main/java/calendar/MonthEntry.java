package calendar;

/**
 * One row of table mm as the month lists show it; localDate is "taMonth - taDate".
 */
public class MonthEntry {
    /**
     * All four fields are display text. Nothing here parses or checks them.
     */
    public String date, day, localDate, type;
}
