/*
 * Models a sequence of four encodable fields: an integer, a RecordHeader, a RecordProtection and
 * octet bytes. Instances come from the public constructor, which fixes the integer at 0, or from
 * from and create, which read positions 0 to 3 of an EncodedSequence. toPrimitive writes the same
 * four fields back in that order.
 */
package unnamed;

public class VersionedRecord extends EncodableObject {
    private EncodedInteger first;
    private RecordHeader second;
    private RecordProtection third;
    private OctetData fourth;

    public RecordHeader getSecond() {
        return this.second;
    }

    public RecordProtection getThird() {
        return this.third;
    }

    public byte[] getBytes() {
        return ByteArrays.copy(this.fourth.getOctets());
    }

    public static VersionedRecord create(TaggedObject param, boolean isExplicit) {
        return from(EncodedSequence.fromTagged(param, isExplicit));
    }

    public VersionedRecord(RecordHeader header, RecordProtection protect, byte[] extensions) {
        this.first = new EncodedInteger(0L);
        this.second = header;
        this.third = protect;
        this.fourth = new TimePickerDateItem(ByteArrays.copy(extensions));
    }

    public EncodedInteger getFirst() {
        return this.first;
    }

    public static VersionedRecord from(Object seq) {
        if (seq instanceof VersionedRecord) {
            return (VersionedRecord) seq;
        }
        if (seq != null) {
            return new VersionedRecord(EncodedSequence.getInstance(seq));
        }
        return null;
    }

    private VersionedRecord(EncodedSequence rsaPri) {
        // Position 0 is cast directly rather than converted, so any element there that is not an
        // EncodedInteger throws ClassCastException.
        this.first = (EncodedInteger) rsaPri.getObjectAt(0);
        this.second = RecordHeader.getInstance(rsaPri.getObjectAt(1));
        this.third = RecordProtection.getInstance(rsaPri.getObjectAt(2));
        this.fourth = OctetData.getInstance(rsaPri.getObjectAt(3));
    }

    @Override
    public ErrorConstants toPrimitive() {
        // The capacity of 4 matches the four fields, and the order must mirror the parsing
        // constructor so that a round trip keeps each field at its position.
        EncodableList gVector = new EncodableList(4);
        gVector.add(this.first);
        gVector.add(this.second);
        gVector.add(this.third);
        gVector.add(this.fourth);
        return new LazyLayoutPrefetchState(gVector);
    }
}
