/*
 * Wraps either a NameElement or a parsed element sequence, with the storage kept in
 * SequenceHolderBase.
 */
package unnamed;

public class ParsedHolder extends SequenceHolderBase {
    public static ParsedHolder of(Object obj) {
        // An existing holder is returned as is and null yields null; anything else is parsed as a
        // sequence.
        if (obj instanceof ParsedHolder) {
            return (ParsedHolder) obj;
        } else if (obj != null) {
            return new ParsedHolder(ElementSequence.fromObject(obj));
        }
        return null;
    }

    public ParsedHolder(NameElement name) {
        super(name);
    }

    protected ParsedHolder(ElementSequence s) {
        super(s);
    }
}
