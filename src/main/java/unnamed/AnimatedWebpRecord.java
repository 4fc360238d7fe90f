/*
 * Converts a record of id, name, created and updated times, binary content and an optional tag to
 * and from an encoded sequence. toPrimitive writes the fields in a fixed order, and the private
 * constructor reads them back by the same positions. The public constructor builds a record from
 * plain Java values, and from() accepts either an existing record or anything
 * SequenceValue.fromObject can read.
 */
package unnamed;

import java.math.BigInteger;
import java.util.Date;

public class AnimatedWebpRecord extends EncodableObject {

    private final BigInteger id;
    private final String name;
    private final TimeValue createdAt;
    private final TimeValue updatedAt;
    private final OctetValue content;
    private final String tag;

    @Override
    public ErrorConstants toPrimitive() {
        // Room for the five fixed elements plus the optional tag.
        EncodableVector builder = new EncodableVector(6);
        builder.add(new IntegerValue(this.id));
        builder.add(new StringValue(this.name));
        builder.add(this.createdAt);
        builder.add(this.updatedAt);
        builder.add(this.content);
        // A null tag is left out, so the sequence has five elements; the parsing constructor sets
        // tag back to null unless the size is exactly 6.
        if(tag != null){
            builder.add(new StringValue(tag));
        }
        return new EncodedSequence(builder);
    }

    public BigInteger getId() {
        return this.id;
    }

    public TimeValue getUpdatedAt() {
        return this.updatedAt;
    }

    public String getName() {
        return this.name;
    }

    public byte[] getData() {
        return ByteArrays.copy(this.content.getOctets());
    }

    public TimeValue getCreatedAt() {
        return this.createdAt;
    }

    public String getTag() {
        return tag;
    }
    /**
     * Returns the argument itself if it is already a record, null for null, and otherwise parses
     * it as a sequence.
     */
    public static AnimatedWebpRecord from(Object o) {
        if (o instanceof AnimatedWebpRecord) {
            return (AnimatedWebpRecord)o;
        } else {
            return (AnimatedWebpRecord)(o != null ? new AnimatedWebpRecord(SequenceValue.fromObject(o)) : null);
        }
    }

    /**
     * Element positions must match the order in toPrimitive: 0 id, 1 name, 2 created, 3 updated, 4
     * content.
     */
    private AnimatedWebpRecord(SequenceValue metadata) {
        super();
        this.id = IntegerValue.fromObject(metadata.getElement(0)).getValue();
        this.name = EncodedString.fromObject(metadata.getElement(1)).getString();
        this.createdAt = TimeValue.fromObject(metadata.getElement(2));
        this.updatedAt = TimeValue.fromObject(metadata.getElement(3));
        this.content = OctetValue.fromObject(metadata.getElement(4));
        // The tag is only present as the optional sixth element
        this.tag = metadata.size() == 6 ? EncodedString.fromObject(metadata.getElement(5)).getString():null;
    }

    /**
     * The Date values are wrapped in DateTimeValue, so they encode the same way as parsed times; a
     * null tag means the tag is omitted when encoding.
     */
    public AnimatedWebpRecord(BigInteger id, String name, Date createdAt, Date updatedAt, byte[] data, String tag) {
        super();
        this.id = id;
        this.name = name;
        this.createdAt = new DateTimeValue(createdAt);
        this.updatedAt = new DateTimeValue(updatedAt);
        this.content = new TimePickerDateItem(ByteArrays.copy(data));
        this.tag = tag;
    }

}
