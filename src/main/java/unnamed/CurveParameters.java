/*
 * Holds two parameterized identifiers and two integers, decoded from and encoded to a sequence of
 * tagged fields [0] to [3], each of them optional with a default. Decoding starts from the
 * defaults and overwrites each field whose tag appears. Encoding writes only the fields that
 * differ from their defaults, so an instance holding all defaults encodes as an empty sequence.
 * fromObject passes an existing instance through, decodes any other non-null object as a sequence,
 * and returns null for null.
 */
package unnamed;

import java.math.BigInteger;

public class CurveParameters
    extends EncodableObject
{
    public static final ParameterizedIdentifier DEFAULT_X = new ParameterizedIdentifier(BaseIdentifiers.DEFAULT_X_ID, NullValue.INSTANCE);
    /**
     * DEFAULT_Y carries DEFAULT_X as its parameter, so the two defaults are nested rather than
     * independent.
     */
    public static final ParameterizedIdentifier DEFAULT_Y = new ParameterizedIdentifier(DerivedIdentifiers.DEFAULT_Y_ID, DEFAULT_X);
    public static final IntegerValue DEFAULT_A = new IntegerValue(20L);
    public static final IntegerValue DEFAULT_B = new IntegerValue(1L);

    private ParameterizedIdentifier x;
    private ParameterizedIdentifier y;
    private IntegerValue a;
    private IntegerValue b;

    public CurveParameters(
        ParameterizedIdentifier x,
        ParameterizedIdentifier y,
        IntegerValue a,
        IntegerValue b)
    {
        this.x = x;
        this.y = y;
        this.a = a;
        this.b = b;
    }

    public static CurveParameters fromObject(Object obj)
    {
        if (obj instanceof CurveParameters) {
            return (CurveParameters) obj;
        } else if (obj != null) {
            // Whether a given object is accepted is decided by ValueSequence.from.
            return new CurveParameters(ValueSequence.from(obj));
        }

        return null;
    }

    private CurveParameters(
        ValueSequence seq)
    {
        this.x = DEFAULT_X;
        this.y = DEFAULT_Y;
        this.a = DEFAULT_A;
        this.b = DEFAULT_B;

        // A field absent from the sequence keeps its default, a tag repeated later overwrites the
        // earlier value, and a tag above 3 fails the whole decode; an element that is not a
        // TaggedValue fails the cast with ClassCastException.
        for (int i = 0; i != seq.size(); i++) {
            TaggedValue t = (TaggedValue) seq.get(i);

            switch (t.getTagNumber()) {
                case 0:
                    // The flag true matches the true passed to TaggedEncoding in toPrimitive, so
                    // decoding reads fields the way encoding writes them.
                    this.x = ParameterizedIdentifier.fromTagged(t, true);
                    break;
                case 1:
                    this.y = ParameterizedIdentifier.fromTagged(t, true);
                    break;
                case 2:
                    this.a = IntegerValue.fromTagged(t, true);
                    break;
                case 3:
                    this.b = IntegerValue.fromTagged(t, true);
                    break;
                default:
                    throw new IllegalArgumentException("unknown tag");
            }
        }
    }

    public CurveParameters()
    {
        this.x = DEFAULT_X;
        this.y = DEFAULT_Y;
        this.a = DEFAULT_A;
        this.b = DEFAULT_B;
    }

    @Override
    public EncodedPrimitive toPrimitive()
    {
        ValueVector v = new ValueVector(4);

        // only values that differ from the defaults are encoded
        if (!x.equals(DEFAULT_X)) {
            v.add(new TaggedEncoding(true, 0, this.x));
        }

        if (!y.equals(DEFAULT_Y)) {
            v.add(new TaggedEncoding(true, 1, this.y));
        }

        // a and b are compared with valueEquals, x and y with equals; for example, an a of 20 is
        // left out of the output and decodes back to DEFAULT_A.
        if (!a.valueEquals(DEFAULT_A)) {
            v.add(new TaggedEncoding(true, 2, this.a));
        }

        if (!b.valueEquals(DEFAULT_B)) {
            v.add(new TaggedEncoding(true, 3, this.b));
        }

        return new EncodedSequence(v);
    }

    public BigInteger getB() {
        return b.getValue();
    }

    public BigInteger getA() {
        return a.getValue();
    }

    public ParameterizedIdentifier getY() {
        return y;
    }

    public ParameterizedIdentifier getX() {
        return x;
    }
}
