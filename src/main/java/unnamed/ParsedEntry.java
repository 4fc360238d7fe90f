/*
 * Converts an entry with an optional header, a body and a trailer to and from an encoded sequence.
 * When present, the header is written as a tagged element; when parsing, a tagged first element is
 * treated as the header and shifts the positions of the body and the trailer. Like the other
 * encodable types here, from() returns the argument itself, null, or a new entry parsed from a
 * sequence.
 */
package unnamed;

public class ParsedEntry extends EncodableObject{

    private EntryHeader header;
    private EntryBody body;
    private EntryTrailer trailer;


    @Override
    public ErrorConstants toPrimitive() {
        EncodableVector builder = new EncodableVector(3);
        if(header != null){
            // Tagged with number 0; the parser detects the header only because this first element
            // is a TaggedElement.
            builder.add(new TaggedValue(false, 0, this.header));
        }

        builder.add(this.body);
        builder.add(this.trailer);
        return new EncodedSequence(builder);

    }

    public EntryTrailer getTrailer() {
        return this.trailer;
    }

    public EntryHeader getHeader() {
        return this.header;
    }

    public EntryBody getBody() {
        return this.body;
    }

    /**
     * Turns the tagged element into a sequence, passing the verify flag on, and then parses it
     * through from().
     */
    public static ParsedEntry of(TaggedElement fb, boolean verify) {
        return from(SequenceValue.fromTagged(fb, verify));
    }

    public static ParsedEntry from(Object o) {
        if (o instanceof ParsedEntry) {
            return (ParsedEntry)o;
        } else {
            return (ParsedEntry)(o != null ? new ParsedEntry(SequenceValue.fromObject(o)) : null);
        }
    }

    public ParsedEntry(EntryHeader header, EntryBody body, EntryTrailer trailer) {
        this.header = header;
        this.body = body;
        this.trailer = trailer;
    }

    private ParsedEntry(SequenceValue metadata) {
        super();
        // Offset of the body: 0 without a header, so body and trailer are elements 0 and 1; with a
        // header they are 1 and 2.
        int address = 0;

        // The header is optional and, when present, is the tagged first element
        if(metadata.getElement(0) instanceof TaggedElement){
            this.header = EntryHeader.fromObject(TagUtil.getBaseObject((TaggedElement)metadata.getElement(0), 0, false, 16));
            address = 1;
        }

        this.body = EntryBody.fromObject(metadata.getElement(address));
        this.trailer = EntryTrailer.fromObject(metadata.getElement(1 + address));
    }

}
