/*
 * Pairs a text identifier with a sequence of integer values. toPrimitive encodes them as a
 * two-element sequence, identifier first. The private constructor reads that same shape back. from
 * returns an existing instance as is, parses any other non-null object, and returns null for null.
 */
package unnamed;

import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Vector;

public class TextWithNumbers
        extends EncodableObject {
    private TextValue identifier;

    private EncodedSequence sequence;

    @Override
    public EncodedPrimitive toPrimitive()  {
        EncodableVector v = new EncodableVector(2);

        v.add(identifier);
        v.add(sequence);

        return new DefiniteSequence(v);
    }

    public TextValue getIdentifier() {
        return identifier;
    }

    public IntegerValue[] getValues() {
        // Each element is converted by IntegerValue.of; an empty sequence gives an empty array.
        IntegerValue[] val = new IntegerValue[sequence.size()];

        for (int i = 0; i != sequence.size(); i++) {
            val[i] = IntegerValue.of(sequence.get(i));
        }

        return val;
    }

    public static TextWithNumbers from(Object o) {
        if (o instanceof TextWithNumbers) {
            return (TextWithNumbers) o;
        } else if (o != null) {
            return new TextWithNumbers(EncodedSequence.of(o));
        }

        return null;
    }

    /**
     * Accepts only BigInteger and Integer elements; any other element, null included, raises
     * IllegalArgumentException.
     */
    private static EncodableVector toVector(Vector val) {
        EncodableVector v = new EncodableVector(val.size());
        for (Enumeration e = val.elements(); e.hasMoreElements(); ) {
            Object o = e.nextElement();
            if (o instanceof BigInteger) {
                v.add(new IntegerValue((BigInteger) o));
            } else if (o instanceof Integer) {
                v.add(new IntegerValue(((Integer) o).intValue()));
            } else {
                throw new IllegalArgumentException();
            }
        }

        return v;
    }

    public TextWithNumbers(TextValue identifier,
                          EncodableVector val) {
        this.identifier = identifier;
        // The vector is wrapped in a DefiniteSequence for encoding.
        this.sequence = new DefiniteSequence(val);
    }


    /**
     * Reads the text and the numbers from a two-element sequence.
     */
    private TextWithNumbers(EncodedSequence seq) {
        // Any size other than 2 is rejected, and the message includes the actual size.
        if (seq.size() != 2) {
            throw new IllegalArgumentException("Bad sequence size: "
                     + seq.size());
        }

        this.identifier = TextValue.of(seq.get(0));
        this.sequence = EncodedSequence.of(seq.get(1));
    }

    public TextWithNumbers(String text,
                     EncodableVector value) {
        this(new TextValue(text), value);
    }

    public TextWithNumbers(String text,
                     Vector val) {
        // The Vector is converted first, so a bad element fails before any field is set.
        this(text, toVector(val));
    }

}
