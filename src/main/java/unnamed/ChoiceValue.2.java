/*
 * Holds up to three component values and encodes them in one of two shapes, chosen by tag. With
 * TAG_KEY the value is a sequence of up to three tagged entries. With any other tag it is a single
 * tagged entry carrying the key or bucket value. Parsing mirrors this: of() sends a TaggedHolder
 * to the single-entry constructor and any other non-null object to the sequence constructor, and
 * each of these sets the tag the parsed value re-encodes with.
 */
package unnamed;

public class ChoiceValue
        extends ProtoValue
{
    public static final int TAG_KEY = 1;
    public static final int TAG_BUCKET = 0;

    HeaderValue headerValue;
    KeyValue keyValue;
    BucketValue bucketValue;
    private int tag;

    @Override
    public EncodedItem encode()
    {
        // Sequence entries go in tag order 0, 1, 2, and null components are skipped, so a value
        // built only from a header encodes as a one-element sequence holding tag 2. In the
        // single-entry shape, keyValue wins over bucketValue when both are set.
        if (tag == TAG_KEY)
        {
            final EncodedList vec = new EncodedList(3);
            if (bucketValue != null) vec.add(new TaggedEntry(false, 0, bucketValue));
            if (keyValue != null) vec.add(new TaggedEntry(false, 1, keyValue));
            if (headerValue != null) vec.add(new TaggedEntry(false, 2, headerValue));
            return new EncodedSequence(vec);
        } else if (keyValue != null) return new TaggedEntry(true, 1, keyValue);
        else return new TaggedEntry(true, 0, bucketValue);
    }

    public int getTag() {
        return tag;
    }

    public HeaderValue getHeaderValue()
    {
        return headerValue;
    }
    public KeyValue getKeyValue()
    {
        return keyValue;
    }

    public BucketValue getBucketValue()
    {
        return bucketValue;
    }

    public static ChoiceValue of(final Object obj)
    {
        // Returns an existing instance unchanged and returns null for null input. Anything that is
        // neither a ChoiceValue nor a TaggedHolder is read as a sequence.
        if (obj instanceof ChoiceValue) return (ChoiceValue) obj;
        else if (obj instanceof TaggedHolder) return new ChoiceValue(TaggedHolder.of(obj));
        else if (obj != null) return new ChoiceValue(ValueSequence.of(obj));
        return null;
    }

    public ChoiceValue(HeaderValue value)
    {
        tag = TAG_KEY;
        this.headerValue = value;
    }

    public ChoiceValue(BucketValue value, int tag)
    {
        bucketValue = value;
        this.tag = tag;
    }

    /**
     * Defaults to TAG_KEY, so a bare bucket or key value encodes inside a sequence unless
     * TAG_BUCKET is passed to the two-argument constructor.
     */
    public ChoiceValue(BucketValue value)
    {
        this(value, TAG_KEY);
    }

    public ChoiceValue(KeyValue value, int tag)
    {
        keyValue = value;
        this.tag = tag;
    }

    public ChoiceValue(KeyValue value)
    {
        this(value, TAG_KEY);
    }

    private ChoiceValue(final TaggedHolder entry)
    {
        this.tag = TAG_KEY;
        switch (entry.getTag())
        {
            case 0:
                bucketValue = BucketValue.of(entry, true);
                break;
            case 1:
                keyValue = KeyValue.of(entry, true);
                break;
            default:
                throw new IllegalArgumentException("unknown tag in Holder");
        }
        // The tag ends as TAG_BUCKET, so a value read from a single holder re-encodes as a single
        // entry. Holder tags other than 0 and 1 are rejected above.
        this.tag = TAG_BUCKET;
    }
    private ChoiceValue(final ValueSequence seq)
    {
        this.tag = TAG_KEY;
        // At most three entries are accepted. A repeated tag overwrites the earlier component, and
        // the final tag is TAG_KEY, so the result re-encodes as a sequence.
        if (seq.size() > 3)
        {
            throw new IllegalArgumentException("Bad sequence size: " + seq.size());
        }
        for (int index=0; index != seq.size(); index++)
        {
            final TaggedHolder entry = TaggedHolder.of(seq.get(index));
            switch (entry.getTag())
            {
                case 0:
                    bucketValue = BucketValue.of(entry, false);
                    break;
                case 1:
                    keyValue = KeyValue.of(entry, false);
                    break;
                case 2:
                    headerValue = HeaderValue.of(entry, false);
                    break;
                default:
                    throw new IllegalArgumentException("unknown tag in Holder");
            }
        }
        this.tag = TAG_KEY;
    }
}
