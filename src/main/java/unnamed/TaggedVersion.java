/*
 * Holds a Tag paired with a BigInteger version and converts it to and from a two-element sequence.
 * toPrimitive writes the tag first and then the integer, and the private constructor reads them
 * back in that same order.
 */
package unnamed;

import java.math.BigInteger;

public class TaggedVersion extends EncodableObject {
    private final Tag _tag;
    private final BigInteger _version;

    @Override
    public PrimitiveObject toPrimitive() {
        EncodableList elements = new EncodableList(2);
        elements.add(_tag);
        elements.add(new IntegerObject(_version));
        return new SequenceObject(elements);
    }

    public BigInteger getSecond() {
        return _version;
    }

    public Tag getFirst() {
        return _tag;
    }

    /**
     * Returns the same instance if given a TaggedVersion and null for null. Anything else is
     * parsed through ObjectSequence.getInstance.
     */
    public static TaggedVersion from(Object object) {
        if (object instanceof TaggedVersion) {
            return (TaggedVersion) object;
        } else {
            return object != null ? new TaggedVersion(ObjectSequence.getInstance(object)) : null;
        }
    }

    public TaggedVersion(Tag tagNum, BigInteger version) {
        _tag = tagNum;
        _version = version;
    }

    private TaggedVersion(ObjectSequence token) {
        // Any size other than two is rejected before either element is read.
        if (token.size() != 2) {
            throw new IllegalArgumentException("incorrect sequence size");
        } else {
            _tag = Tag.getInstance(token.getObjectAt(0));
            _version = IntegerObject.getInstance(token.getObjectAt(1)).getValue();
        }
    }
}
