/*
 * Groups a header, type, tag and data field into one value that encodes as a four-element sequence
 * in that fixed order. It parses back from a sequence with the same positions. The three-argument
 * constructor fills the header itself with HeaderField(4L).
 */
package unnamed;

public class RecordValue
        extends ProtoValue
{
    private HeaderField headerField;
    private TypeField typeField;
    private TagField tagField;
    private DataField dataField;

    @Override
    public EncodedItem encode()
    {
        final EncodedList vec = new EncodedList(4);
        vec.add(headerField);
        vec.add(typeField);
        vec.add(tagField);
        vec.add(dataField);
        return new EncodedSequence(vec);
    }

    public HeaderField getHeaderField()
    {
        return headerField;
    }

    public TagField getTagField()
    {
        return tagField;
    }

    public TypeField getTypeField()
    {
        return typeField;
    }

    public DataField getDataField()
    {
        return dataField;
    }

    public static RecordValue of(final TaggedHolder entry, boolean explicit)
    {
        // Unwraps the tagged holder into a sequence, passing the flag through, then parses it like
        // any other input.
        return from(ValueSequence.of(entry, explicit));
    }
    public static RecordValue from(final Object obj)
    {
        if (obj instanceof RecordValue) return (RecordValue) obj;
        else if (obj != null) return new RecordValue(ValueSequence.of(obj));
        return null;
    }

    public RecordValue(TypeField typeField, TagField tagField, DataField dataField)
    {
        this.headerField = new HeaderField(4L);
        this.typeField = typeField;
        this.tagField = tagField;
        this.dataField = dataField;
    }

    public RecordValue(final ValueSequence seq)
    {
        // Positions 0 and 3 are cast directly, so an element of another type there throws
        // ClassCastException. Positions 1 and 2 go through their from() converters.
        headerField = (HeaderField) seq.get(0);
        typeField = TypeField.from(seq.get(1));
        tagField = TagField.from(seq.get(2));
        dataField = (DataField) seq.get(3);
    }
}
