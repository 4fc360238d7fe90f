/*
 * Models a sequence of an optional integer tag followed by an octet-string payload, encoding one
 * or two elements and parsing back by sequence size.
 */
package unnamed;

import java.math.BigInteger;

/**
 * Represents an ASN.1 value made of an optional integer tag
 * and a payload held as an octet string.
 */
public class SignatureValue extends EncodableObject
{
    IntegerValue tag;
    OctetValue payload;

    @Override
    public EncodedPrimitive toPrimitive()
    {
        EncodableVector vector = new EncodableVector(2);
        // Leaving out a null tag yields a one-element sequence, the size the sequence constructor
        // reads as no tag.
        if (this.tag != null) {
            vector.add(this.tag);
        }
        vector.add(this.payload);
        return new VectorSequence(vector);
    }

    public BigInteger getTagValue()
    {
        return this.tag == null ? null : this.tag.getValue();
    }

    public byte[] getPayloadBytes()
    {
        return this.payload.getOctets();
    }

    public static SignatureValue fromObject(Object obj) {
        if (obj instanceof SignatureValue) {
            return (SignatureValue) obj;
        }
        else if (obj != null) {
            // Other non-null objects are converted by EncodableSequence.getInstance; null input
            // returns null.
            return new SignatureValue(EncodableSequence.getInstance(obj));
        }

        return null;
    }

    public SignatureValue(byte[] payload) {
        this.tag = null;
        this.payload = new RawOctetValue(payload);
    }

    private SignatureValue(EncodableSequence seq)
    {
        // One element means payload only; otherwise the first is the tag and the second the
        // payload, any further elements are ignored, and wrong element types fail the casts.
        if (seq.size() == 1)
        {
            this.tag = null;
            this.payload = (OctetValue) seq.getObjectAt(0);
        }
        else
        {
            this.tag = (IntegerValue) seq.getObjectAt(0);
            this.payload = (OctetValue) seq.getObjectAt(1);
        }
    }

    public SignatureValue(int tagVal, byte[] payload) {
        this.tag = new IntegerValue(tagVal);
        this.payload = new RawOctetValue(payload);
    }
}
