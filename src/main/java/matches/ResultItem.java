package matches;

/**
 * One partner star: name holds its 1-based star number, result its score.
 */
public class ResultItem {
    /**
     * name must parse as an integer for ResultAdapter to show it.
     */
    public String name, result;
}
