/*
 * Wraps one element plus an optional trailer, built either from tags and bytes or from an object
 * turned into an element list of one or two entries. The element is kept as a signed or raw
 * wrapper depending on its payload, and getBytes and getTags choose the same way.
 */
package unnamed;

public class MessageEnvelope extends BaseMessage {
    private Element element;
    private Trailer trailer;

    @Override
    public Payload getPayload() {
        // Capacity 2 covers the element and the trailer; without a trailer the payload has one
        // entry.
        PayloadBuilder builder = new PayloadBuilder(2);
        builder.add(this.element);
        if (this.trailer != null) {
            builder.add(this.trailer);
        }
        return new BytePayload(builder);
    }

    public Trailer getTrailer() {
        return this.trailer;
    }

    public byte[] getBytes() {
        if (this.element.getPayload() instanceof SignedElement) {
            return ((SignedElement) this.element.getPayload()).getBytes();
        }
        return RawElement.wrap(this.element).getBytes();
    }

    public Tags getTags() {
        if (this.element.getPayload() instanceof SignedElement) {
            return new Tags(TagIdentifiers.SIGNED_ELEMENT);
        }
        return RawElement.wrap(this.element).getTags();
    }

    /**
     * Returns an existing envelope as is, converts any other non-null object, and maps null to
     * null.
     */
    public static MessageEnvelope from(Object obj) {
        if (obj instanceof MessageEnvelope) {
            return (MessageEnvelope) obj;
        }
        if (obj != null) {
            return new MessageEnvelope(ElementList.of(obj));
        }
        return null;
    }

    public MessageEnvelope(Tags tags, byte[] bytes, Trailer trailer) {
        this.element = new RawElement(tags, bytes);
        this.trailer = trailer;
    }

    public MessageEnvelope(Tags tags, byte[] bytes) {
        this.element = new RawElement(tags, bytes);
    }

    private MessageEnvelope(ElementList elements) {
        // A list of three entries fails here with "Bad sequence size: 3"; the second entry, if
        // present, becomes the trailer.
        if (elements.size() < 1 || elements.size() > 2) {
            throw new IllegalArgumentException("Bad sequence size: " + elements.size());
        }
        Element elementToCheck = elements.get(0);
        if (elementToCheck.getPayload() instanceof SignedElement) {
            this.element = SignedElement.wrap(elementToCheck);
        } else {
            this.element = RawElement.wrap(elementToCheck);
        }
        if (elements.size() > 1) {
            this.trailer = Trailer.from(elements.get(1));
        }
    }
}
