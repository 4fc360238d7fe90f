/*
 * Splits a string on '.', returning one segment per nextToken call and null after the last; "a..b"
 * yields "a", "", "b", and a trailing dot yields a final "".
 */
package unnamed;

public class DottedNameTokenizer {

    private String text;
    // start of the next token, or -1 once every token has been read
    private int position;

    public String nextToken() {
        if (position == -1) {
            return null;
        }
        // No further dot means this is the last segment.
        int index = text.indexOf('.', position);
        if (index == -1) {
            String result = text.substring(position);
            position = -1;
            return result;
        }
        String result = text.substring(position, index);
        position = index + 1;
        return result;
    }

    public boolean hasMore() {
        return position != -1;
    }

    public DottedNameTokenizer(String text) {
        this.text = text;
        this.position = 0;
    }
}
