package unnamed;

/**
 * A class to split a String into substrings that are separated with a dot character.
 */
public class StringSplitter {

    /**
     * Dot character is used to separate substrings.
     */
    private static final char DOT = '.';

    /**
     * To be processed String.
     */
    private String value;

    /**
     * Current position in the string.
     */
    private int position;


    /**
     * Constructor of the StringSplitter class.
     *
     * @param begin is a string to be processed.
     */
    public StringSplitter(String begin) {
        value = begin;
        position = 0;
    }

    /**
     * Return next substring of the string.
     * @return a next substring in the string, i.e. a substring up to the next dot character.
     */
    public String next() {
        String next;

        // -1 means the last piece was already returned, so every later call gives null.
        if (position == -1) {
            next = null;
        } else {
            int pos = value.indexOf(DOT, position);
            // No dot remains, so the rest is the final piece. "a..b" yields "a", "", "b"; ""
            // yields one empty string; "a." yields "a" then "".
            if (pos == -1) {
                next = value.substring(position);
                position = -1;
            } else {
                next = value.substring(position, pos);
                // Skips the dot so the next piece starts just after it.
                position = pos + 1;
            }
        }

        return next;
    }

    /**
     * Returns if there is more substrings or not.
     * @return true is there are more substrings in the string, false otherwise.
     */
    public boolean hasNext() {
        return position != -1;
    }
}
