/*
 * A four-part record: a reserved integer, major and minor numbers, and an extra field. It converts
 * to and from a four-element SequenceValue. getInstance returns an existing record unchanged,
 * parses any other non-null input, and returns null for null.
 */
package unnamed;

public class SequenceRecord extends ValueObject {

    private final IntegerValue reserved;
    private final int major;
    private final int minor;
    private final ExtraField extra;

    public ExtraField getExtra() {
        return extra;
    }

    public int getMinor() {
        return minor;
    }

    public int getMajor() {
        return major;
    }

    @Override
    public PrimitiveValue toPrimitive() {
        ValueVector v = new ValueVector();
        // The element order here must match the indices the parsing constructor reads: reserved 0,
        // major 1, minor 2, extra 3.
        v.add(reserved);
        v.add(new IntegerValue(major));
        v.add(new IntegerValue(minor));
        v.add(extra);
        return new SequenceValue(v);
    }

    public static SequenceRecord getInstance(Object p) {
        if (p instanceof SequenceRecord) {
            return (SequenceRecord) p;
        } else if (p != null) {
            // Whatever ValueParser.parse accepts is read positionally by the private constructor.
            return new SequenceRecord(ValueParser.parse(p));
        }

        return null;
    }

    private SequenceRecord(ValueParser p) {
        this.reserved = IntegerValue.getInstance(p.getObjectAt(0));
        // major and minor are narrowed with intValue from whatever getValue returns.
        this.major = IntegerValue.getInstance(p.getObjectAt(1)).getValue().intValue();
        this.minor = IntegerValue.getInstance(p.getObjectAt(2)).getValue().intValue();
        this.extra = ExtraField.getInstance(p.getObjectAt(3));
    }

    public SequenceRecord(int major, int minor, ExtraField extra) {
        // Records built directly always carry a reserved value of 0.
        this.reserved = new IntegerValue(0L);
        this.major = major;
        this.minor = minor;
        this.extra = extra;
    }
}
