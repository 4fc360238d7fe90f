/*
 * Holds a version made of a major and a minor string that converts to and from an encoded sequence
 * of exactly two string elements, major first. from returns an existing instance unchanged, parses
 * any other non-null object as a sequence, and returns null for null.
 */
package unnamed;

public class LdsVersionInfo extends EncodableObject {
    private StringValue major;
    private StringValue minor;

    @Override
    public EncodedPrimitive encode() {
        EncodableVector v = new EncodableVector(2);
        v.add(major);
        v.add(minor);
        return new EncodedSequence(v);
    }

    public String getMinor() {
        return minor.getString();
    }

    public String getMajor() {
        return major.getString();
    }

    public static LdsVersionInfo from(Object obj) {
        if (obj instanceof LdsVersionInfo) {
            return (LdsVersionInfo) obj;
        }
        if (obj != null) {
            return new LdsVersionInfo(ParsedSequence.from(obj));
        }
        return null;
    }

    private LdsVersionInfo(ParsedSequence seq) {
        // Any size other than two throws, so extra or missing parts are rejected rather than
        // ignored.
        if (seq.size() != 2) {
            throw new IllegalArgumentException("sequence wrong size for LDSVersionInfo");
        }

        major = StringValue.from(seq.getElement(0));
        minor = StringValue.from(seq.getElement(1));
    }

    public LdsVersionInfo(String major, String minor) {
        this.major = new PlainStringValue(major);
        this.minor = new PlainStringValue(minor);
    }
}
