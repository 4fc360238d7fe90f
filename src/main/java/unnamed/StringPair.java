package unnamed;

/**
 * Class that can be used to store and fetch two string values
 */
public class StringPair {

    /**
     * Neither field is reassigned after construction, so a pair never changes.
     */
    private String first;
    private String second;

    public String getSecond() {
        return second;
    }

    public String getFirst() {
        return first;
    }

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
