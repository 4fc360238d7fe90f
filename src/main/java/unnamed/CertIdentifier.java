/*
 * Models an identifier made of a required integer followed by an optional name and an optional
 * extra field, and converts between that object form and an encoded sequence. The factories reuse
 * existing instances or parse sequences. toPrimitive writes the elements in the same order the
 * private constructor reads them.
 */
package unnamed;

import java.math.BigInteger;

public class CertIdentifier
        extends EncodableObject {
    IntegerObject number;
    NameValue name;
    ExtraField extra;


    @Override
    public PrimitiveObject toPrimitive() {
        // Absent optional parts are skipped, so the sequence has one to three elements.
        EncodableVector v = new EncodableVector(3);

        v.add(this.number);

        if (this.name != null) {
            v.add(this.name);
        }

        if (this.extra != null) {
            v.add(this.extra);
        }

        return new EncodedSequence(v);
    }

    public static CertIdentifier from(final Object obj)
    {
        if (obj instanceof CertIdentifier)
        {
            return (CertIdentifier)obj;
        }

        if (obj != null)
        {
            return new CertIdentifier(SequenceObject.fromObject(obj));
        }

        return null;
    }

    /**
     * Unwraps the tagged object, explicitly or implicitly as flagged, into a sequence and then
     * parses it.
     */
    public static CertIdentifier from(final TaggedEncoding tagged, final boolean explicit)
    {
        return CertIdentifier.from(SequenceObject.fromTagged(tagged, explicit));
    }

    public CertIdentifier(final Encodable number)
    {

        this.number = IntegerObject.fromObject(number.toPrimitive());
    }

    public CertIdentifier(final Encodable number, final NameValue name)
    {

        this.number = IntegerObject.fromObject(number.toPrimitive());
        this.name = name;
    }

    public CertIdentifier(final Encodable number, final NameValue name, final DefaultExtraField extra)
    {

        this.number = IntegerObject.fromObject(number.toPrimitive());
        this.name = name;
        this.extra = extra;
    }

    // The number is always present; name and extra are optional trailing elements.
    private CertIdentifier(final SequenceObject seq)
    {

        this.number = IntegerObject.fromObject(seq.getElement(0));
        this.name = null;
        this.extra = null;

        SequenceElement next;
        // Three or more elements fix the positions, with the name at 1 and the extra field at 2;
        // anything after index 2 is ignored.
        if (seq.size() > 2) {
            this.name = NameValue.fromObject(seq.getElement(1));
            next = seq.getElement(2);
        }
        else {
            if (seq.size() <= 1) {
                return;
            }
            next = seq.getElement(1);
            // With exactly two elements the second slot is ambiguous, so its runtime type decides:
            // an ExtraField becomes the extra field, and anything else is parsed as the name.
            if (next instanceof ExtraField) {
                this.extra = ExtraField.fromObject(next);
                return;
            }
            this.name = NameValue.fromObject(next);
            return;
        }
        this.extra = ExtraField.fromObject(next);
    }


    public NameValue getName()
    {
        return this.name;
    }

    public BigInteger getNumber()
    {
        return this.number.getValue();
    }

    public ExtraField getExtra()
    {
        return this.extra;
    }
}
