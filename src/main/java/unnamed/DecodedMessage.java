/*
 * Models a message encoded as a sequence of three mandatory elements (an integer header and two
 * names) followed by optional explicitly tagged fields numbered 0 to 8. fromObject decodes input
 * through the private sequence constructor, and toPrimitive rebuilds the sequence, omitting any
 * null field. The public constructor sets only the three mandatory elements; the tagged fields are
 * filled only by the sequence constructor.
 */
package unnamed;

import java.util.Enumeration;

public class DecodedMessage
    extends EncodableObject
{
    public static final int TAG_1 = 1;
    public static final int TAG_2 = 3;
    public static final int TAG_3 = 2;

    private final IntegerObject header;
    private final NameObject first;
    private final NameObject second;
    /**
     * Kept as the raw decoded sequence; its elements are converted to InfoEntry only when
     * getNestedTagArray is called.
     */
    private SequenceObject nestedTags;
    private MessageTime tag0Value;
    private AlgorithmId tag1Value;
    private OctetData tag2Value;
    private OctetData tag3Value;
    private OctetData tag4Value;
    private OctetData tag5Value;
    private OctetData tag6Value;
    private FreeText tag7Value;

    public OctetData getTag4Value()
    {
        return tag4Value;
    }

    public OctetData getTag5Value()
    {
        return tag5Value;
    }

    public OctetData getTag2Value()
    {
        return tag2Value;
    }

    public NameObject getFirst()
    {
        return first;
    }

    public NameObject getSecond()
    {
        return second;
    }

    public OctetData getTag6Value()
    {
        return tag6Value;
    }

    public OctetData getTag3Value()
    {
        return tag3Value;
    }

    public IntegerObject getHeader()
    {
        return header;
    }

    public AlgorithmId getTag1Value()
    {
        return tag1Value;
    }

    public MessageTime getTag0Value()
    {
        return tag0Value;
    }

    public InfoEntry[] getNestedTagArray()
    {
        // Null means tag 8 was absent, while a present but empty sequence yields a zero-length
        // array, so callers can tell the two cases apart.
        if (nestedTags == null)
        {
            return null;
        }
        int i = nestedTags.size();
        InfoEntry[] tags = new InfoEntry[i];
        for (int j = 0; j < i; j++)
        {
            // A new array and new conversions are produced on every call, so changes to the
            // returned array do not affect this message.
            tags[j] = InfoEntry.getInstance(nestedTags.getObjectAt(j));
        }
        return tags;
    }

    public FreeText getTag7Value()
    {
        return tag7Value;
    }

    // name built from an empty sequence
    public static final NameObject DEFAULT_INSTANCE = new NameObject(DistinguishedName.getInstance(new EncodedSequence()));

    @Override
    public PrimitiveObject toPrimitive()
    {
        // The initial capacity of 12 is the 3 mandatory elements plus the 9 possible tagged
        // fields.
        EncodableVector v = new EncodableVector(12);

        v.add(header);
        v.add(first);
        v.add(second);

        // Tags are always written in ascending order 0 to 8, so a message decoded with tags in
        // another order re-encodes with them sorted.
        addTag(v, 0, tag0Value);
        addTag(v, 1, tag1Value);
        addTag(v, 2, tag2Value);
        addTag(v, 3, tag3Value);
        addTag(v, 4, tag4Value);
        addTag(v, 5, tag5Value);
        addTag(v, 6, tag6Value);
        addTag(v, 7, tag7Value);
        addTag(v, 8, nestedTags);

        return new EncodedSequence(v);
    }

    public static DecodedMessage fromObject(Object obj)
    {
        // Null input returns null; any other non-message object must convert to a sequence, and
        // the constructor throws if that sequence does not have the expected layout.
        if (obj instanceof DecodedMessage)
        {
            return (DecodedMessage)obj;
        }
        if (obj != null)
        {
            return new DecodedMessage(SequenceObject.getInstance((Object)obj));
        }
        return null;
    }

    private void addTag(EncodableVector v, int tagNumber, Encodable tagValue)
    {
        if (tagValue != null)
        {
            // Explicit tagging here matches the fromTagged(o, true) calls used when decoding.
            v.add(new TaggedEntry(true, tagNumber, tagValue));
        }
    }

    private DecodedMessage(SequenceObject repr)
    {
        // A sequence with fewer than three elements makes nextElement throw NoSuchElementException
        // before any tagged field is read.
        Enumeration<?> v = repr.getObjects();

        // the first three elements are mandatory, the rest are optional tagged fields
        header = IntegerObject.getInstance(v.nextElement());
        first = NameObject.getInstance(v.nextElement());
        second = NameObject.getInstance(v.nextElement());

        while (v.hasMoreElements())
        {
            // An optional element that is not a TaggedItem fails this cast with
            // ClassCastException.
            TaggedItem o = (TaggedItem)v.nextElement();
            if (!o.isContextSpecific())
            {
                throw new IllegalArgumentException("unknown tag: " + TagUtils.describe(o));
            }

            // A repeated tag number is accepted, and the later value overwrites the earlier one.
            switch (o.getTagNumber())
            {
            case 0:
                tag0Value = MessageTime.fromTagged(o, true);
                break;
            case 1:
                tag1Value = AlgorithmId.fromTagged(o, true);
                break;
            case 2:
                tag2Value = OctetData.fromTagged(o, true);
                break;
            case 3:
                tag3Value = OctetData.fromTagged(o, true);
                break;
            case 4:
                tag4Value = OctetData.fromTagged(o, true);
                break;
            case 5:
                tag5Value = OctetData.fromTagged(o, true);
                break;
            case 6:
                tag6Value = OctetData.fromTagged(o, true);
                break;
            case 7:
                tag7Value = FreeText.fromTagged(o, true);
                break;
            case 8:
                nestedTags = SequenceObject.fromTagged(o, true);
                break;
            default:
                throw new IllegalArgumentException("unknown tag number: " + o.getTagNumber());
            }
        }
    }

    /**
     * All tagged fields stay null here, so toPrimitive emits only the three mandatory elements.
     */
    private DecodedMessage(IntegerObject header, NameObject first, NameObject second)
    {
        this.header = header;
        this.first = first;
        this.second = second;
    }

    public DecodedMessage(int descriptorId, NameObject first,
        NameObject second)
    {
        // The int descriptorId is wrapped as the integer header element.
        this(new IntegerObject(descriptorId), first, second);
    }
}
