/*
 * Holds an identifier and an octet value and encodes them as a two-element sequence, first then
 * second. from() returns an existing instance unchanged, builds one from any other non-null object
 * through ObjectSequence.getInstance, and returns null for null.
 */
package unnamed;

public class MessagePair extends EncodableObject {
    private final IdentifierValue first;
    private final OctetValue second;

    @Override
    public ErrorConstants toPrimitive() {
        ElementVector builder = new ElementVector(2);
        builder.add(first);
        builder.add(second);
        return new EncodedSequence(builder);
    }

    public IdentifierValue getFirst() {
        return first;
    }

    public OctetValue getSecond() {
        return second;
    }

    public static MessagePair from(Object o) {
        if (o instanceof MessagePair) {
            return (MessagePair) o;
        } else if (o != null) {
            return new MessagePair(ObjectSequence.getInstance(o));
        }
        return null;
    }

    public MessagePair(IdentifierValue ft,
                       OctetValue tt) {
        this.first = ft;
        this.second = tt;
    }

    private MessagePair(ObjectSequence array) {
        // Any size other than exactly 2 is rejected before elements 0 and 1 are read.
        if (array.size() != 2) {
            throw new IllegalArgumentException("sequence size should 2");
        }

        first = IdentifierValue.getInstance(array.getElement(0));
        second = OctetValue.getInstance(array.getElement(1));
    }
}
