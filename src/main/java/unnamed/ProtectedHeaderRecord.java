/*
 * Models a sequence of an octet string and an integer, followed by an optional signature sequence
 * and an optional value explicitly tagged [0]. toPrimitive writes the fields in that order, and
 * the private sequence constructor reads them back by position, so the two must stay in step.
 * getInstance is the entry point for decoding: it returns an existing instance unchanged and
 * parses anything else non-null as a sequence.
 */
package unnamed;

import java.math.BigInteger;

public class ProtectedHeaderRecord
    extends EncodableObject
{
    private final OctetStringValue protectedHeader;
    private final IntegerValue numberValue;
    private final SignatureValue signature;
    private final TagContent tag;

    @Override
    public EncodedPrimitive toPrimitive()
    {
        // The capacity of 4 is the most elements the sequence can hold.
        EncodableVector items = new EncodableVector(4);

        items.add(protectedHeader);
        items.add(numberValue);

        // Null optional fields are left out entirely. A record built with only header and number
        // encodes as a two-element sequence.
        if (signature != null)
        {
            items.add(signature);
        }

        if (tag != null)
        {
            // Explicit tag 0 matches the hasTagNumber(0) check applied when parsing.
            items.add(new TaggedEncodable(true, 0, tag));
        }

        return new EncodedSequence(items);
    }

    public SignatureValue getSignature()
    {
        return signature;
    }

    public TagContent getTag()
    {
        return tag;
    }

    public IntegerValue getNumberValue()
    {
        return numberValue;
    }

    public OctetStringValue getProtectedHeader()
    {
        return protectedHeader;
    }

    /**
     * A null input gives null. Any other non-ProtectedHeaderRecord input must be convertible by
     * SequenceValue.getInstance.
     */
    public static ProtectedHeaderRecord getInstance(Object o)
    {
        if (o instanceof ProtectedHeaderRecord)
        {
            return (ProtectedHeaderRecord)o;
        }
        else if (o != null)
        {
            return new ProtectedHeaderRecord(SequenceValue.getInstance(o));
        }

        return null;
    }

    /**
     * Stores the number handle as given, leaving signature and tag null.
     */
    public ProtectedHeaderRecord(byte[] protectedHeader, IntegerValue number)
    {
        this.protectedHeader = new EncodedOctetString(protectedHeader);
        this.numberValue = number;
        this.signature = null;
        this.tag = null;
    }

    public ProtectedHeaderRecord(byte[] protectedHeader, BigInteger number, SignatureValue signature, TagContent tagged)
    {
        this.protectedHeader = new EncodedOctetString(protectedHeader);
        this.numberValue = new IntegerValue(number);
        this.signature = signature;
        this.tag = tagged;
    }

    public ProtectedHeaderRecord(byte[] protectedHeader, BigInteger number, SignatureValue signature)
    {
        this.protectedHeader = new EncodedOctetString(protectedHeader);
        this.numberValue = new IntegerValue(number);
        this.signature = signature;
        this.tag = null;
    }

    public ProtectedHeaderRecord(byte[] protectedHeader, BigInteger number)
    {
        this(protectedHeader, new IntegerValue(number));
    }

    private ProtectedHeaderRecord(SequenceValue rValue)
    {
        this.protectedHeader = OctetStringValue.getInstance(rValue.getObjectAt(0));
        this.numberValue = IntegerValue.getInstance(rValue.getObjectAt(1));

        // Elements after the first two are optional: a sequence and/or a value tagged [0].
        SignatureValue signature = null;
        TagContent tag = null;
        if (rValue.size() > 2)
        {
            // Each trailing element is classified by its primitive type. For [octets, int, seq,
            // [0]x], index 2 sets the signature and index 3 sets the tag. A later sequence or [0]
            // value replaces an earlier one.
            for (int i = 2; i < rValue.size(); i++)
            {
                EncodedPrimitive obj = rValue.getObjectAt(i).toPrimitive();

                if (obj instanceof SequenceValue)
                {
                    signature = SignatureValue.getInstance(obj);
                }
                if (obj instanceof TaggedPrimitive)
                {
                    TaggedPrimitive taggedObject = (TaggedPrimitive)obj;
                    if (taggedObject.hasTagNumber(0))
                    {
                        tag = TagContent.getInstance(taggedObject, true);
                    }
                    else
                    {
                        // Only tag number 0 is accepted; any other tagged element stops parsing
                        // with this exception.
                        throw new IllegalArgumentException("unknown tag " + TagFormatter.format(taggedObject));
                    }
                }
            }
        }
        // Assigned once after the loop, because the final fields cannot be set inside it.
        this.signature = signature;
        this.tag = tag;
    }
}
