/*
 * Pairs a header tag and a payload tag as an encodable object, written as a two-element sequence
 * and parsed back from any encoded list.
 */
package unnamed;

import java.util.Enumeration;

public class TagPair extends EncodableObject implements TagIdentifiers {
    private TagValue headerTag;
    private TagValue payloadTag;

    @Override
    public EncodedPrimitive toEncoded() {
        EncodableVector vector = new EncodableVector(2);
        vector.add(this.headerTag);
        vector.add(this.payloadTag);
        return new EncodedSequence(vector);
    }

    public TagValue getPayloadTag() {
        return this.payloadTag;
    }

    public TagValue getHeaderTag() {
        return this.headerTag;
    }

    public static TagPair fromObject(Object obj) {
        if (obj instanceof TagPair) {
            // Existing instances are returned as they are, null maps to null, and anything else is
            // parsed.
            return (TagPair) obj;
        }
        if (obj != null) {
            return new TagPair(EncodedList.from(obj));
        }
        return null;
    }

    public TagPair(TagValue headerTag, TagValue payloadTag) {
        this.headerTag = headerTag;
        this.payloadTag = payloadTag;
    }

    private TagPair(EncodedList sequence) {
        // Elements are read in toEncoded's order, header then payload; nextElement throws
        // NoSuchElementException if the list is shorter.
        Enumeration elements = sequence.getElements();
        EncodedList inner = EncodedList.from(((Encodable) elements.nextElement()).toEncoded());
        // A header carrying the special id keeps its parameter in a dedicated form.
        if (inner.getElementAt(0).equals(SPECIAL_TAG_ID)) {
            // The parameter comes from the header's second element through TagParameter.from
            // instead of TagValue.from.
            this.headerTag = new TagValue(SPECIAL_TAG_ID, TagParameter.from(inner.getElementAt(1)));
        } else {
            this.headerTag = TagValue.from(inner);
        }
        this.payloadTag = TagValue.from(elements.nextElement());
    }
}
