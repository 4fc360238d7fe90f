/*
 * Feeds a String to the shared parser base: parseWith stores the text and its length, then
 * parseInput drives the base, which pulls characters through the read methods and slices tokens
 * through extract. The cursor pos and the current character are base-class state that each read
 * call advances by one step; once past the end, current becomes the end-of-input marker.
 */
package unnamed;

import net.minidev.json.parser.ParseException;

class StringParser extends ParserBase {
    /**
     * Input String.
     */
    private String input;

    /**
     * Create new instance of this decoder.
     */
    public StringParser(final int containerSF) {
        super(containerSF);
    }

    public Object parse(final String string) throws ParseException {
        return parseWith(string, ParserDefaults.defaultReader.defaultService);
    }

    public <T> T parseWith(final String src, final SdkConfigurationService<T> topSeService) throws ParseException {
        // The context and input must be set before parseInput runs, since reading and extraction
        // both use them.
        this.context = topSeService.context;
        input = src;
        this.length = src.length();
        return parseInput(topSeService);
    }

    @Override
    protected void extract(final int begin, final int end) {
        extracted = input.substring(begin, end);
    }

    /**
     * Extracts the range without its leading and trailing whitespace.
     */
    @Override
    protected void extractTrimmed(final int begin, final int end) {
        int startPos = begin;
        int endPos = end;
        while (startPos < endPos - 1) {
            if (Character.isWhitespace(input.charAt(startPos))) {
                startPos++;
            } else {
                break;
            }
        }
        // Both loops stop while one character remains, so a range of only whitespace still keeps
        // its last character; for example, a two-space range from 0 to 2 becomes 1 to 2.
        while (startPos < endPos - 1) {
            if (Character.isWhitespace(input.charAt(endPos - 1))) {
                endPos--;
            } else {
                break;
            }
        }
        extract(startPos, endPos);
    }

    @Override
    protected int indexOf(final char character, final int startPos) {
        return input.indexOf(character, startPos);
    }

    @Override
    protected void read() {
        pos++;
        if (pos >= length) {
            // end-of-input marker
            current = '\u001a';
            return;
        }
        current = input.charAt(pos);
    }

    @Override
    protected void readNext() {
        pos++;
        if (pos >= length) {
            current = '\u001a';
            return;
        }
        current = input.charAt(pos);
    }

    @Override
    protected void readNoEnd() throws ParseException {
        pos++;
        if (pos >= length) {
            current = '\u001a';
            // Unlike read, reaching the end here is an error, reported at the last valid position,
            // pos - 1.
            throw new ParseException(pos - 1, 3, "EOF");
        }
        current = input.charAt(pos);
    }
}
