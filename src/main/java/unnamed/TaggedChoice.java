/*
 * A choice between three alternatives: an OriginatorKeyIdentifier stored with implicit tag [0], an
 * OriginatorKey stored with implicit tag [1], or an untagged OriginatorIdentifier. Each
 * constructor wraps its value once, and toPrimitive encodes that stored value directly. The as
 * accessors test the stored value's type and tag, returning the matching alternative or null.
 * getInstance works in the other direction, picking the alternative for a decoded object from its
 * type and tag.
 */
package unnamed;

public class TaggedChoice extends EncodableObject implements EncodableChoice {

    private EncodableValue value;

    @Override
    public EncodedPrimitive toPrimitive() {
        return value.toPrimitive();
    }

    public OriginatorKeyIdentifier asAdapter() {
        if (value instanceof TaggedValue) {
            TaggedValue a = (TaggedValue) value;

            // The flag false matches the implicit tagging used by the tag [0] constructor, so the
            // value is read straight from inside the tag.
            if (a.hasTag(0)) {
                return OriginatorKeyIdentifier.fromTagged(a, false);
            }
        }

        return null;
    }

    public OriginatorKey asPropertyValues() {
        if (value instanceof TaggedValue) {
            TaggedValue a = (TaggedValue) value;

            if (a.hasTag(1)) {
                return OriginatorKey.fromTagged(a, false);
            }
        }

        return null;
    }

    public OriginatorIdentifier asRenderer() {
        if (value instanceof OriginatorIdentifier) {
            return (OriginatorIdentifier) value;
        }

        return null;
    }

    public EncodableValue getValue() {
        return value;
    }

    public static TaggedChoice implicit(TaggedValue tagObj, boolean isExplicit) {
        // A choice is told apart by its alternatives' own tags, so it cannot be implicitly tagged;
        // only an explicit outer tag is accepted, and its inner object is decoded.
        if (!isExplicit) {
            throw new IllegalArgumentException("Can't implicitly tag OriginatorIdentifierOrKey");
        }
        return getInstance(tagObj.getBaseObject());
    }

    public static TaggedChoice getInstance(Object obj) {
        // A null argument passes through the cast, so the result is null.
        if (obj == null || obj instanceof TaggedChoice) {
            return (TaggedChoice) obj;
        }

        if (obj instanceof OriginatorIdentifier) {
            return new TaggedChoice((OriginatorIdentifier) obj);
        }

        // A sequence is read as the untagged OriginatorIdentifier alternative.
        if (obj instanceof ValueSequence) {
            return new TaggedChoice(OriginatorIdentifier.from(obj));
        }

        if (obj instanceof TaggedValue) {
            TaggedValue a = (TaggedValue) obj;

            if (a.hasTag(0)) {
                return new TaggedChoice(OriginatorKeyIdentifier.fromTagged(a, false));
            } else if (a.hasTag(1)) {
                return new TaggedChoice(OriginatorKey.fromTagged(a, false));
            }
        }

        // obj is never null here, because null has already returned; a tagged value whose tag is
        // neither 0 nor 1 also ends up here.
        throw new IllegalArgumentException("Invalid OriginatorIdentifierOrKey: " + obj.getClass().getName());
    }

    /**
     * Wraps the value as an implicitly tagged [0] choice.
     */
    public TaggedChoice(OriginatorKeyIdentifier securityOriginator) {
        this.value = new TaggedEncoding(false, 0, securityOriginator);
    }

    /**
     * Wraps the value as an implicitly tagged [1] choice.
     */
    public TaggedChoice(OriginatorKey operatorOriginator) {
        this.value = new TaggedEncoding(false, 1, operatorOriginator);
    }

    public TaggedChoice(OriginatorIdentifier klgOriginator) {
        this.value = klgOriginator;
    }

    /**
     * No tag is added, so the as accessors recognise this value only when it already has one of
     * the shapes they test for.
     */
    public TaggedChoice(EncodedPrimitive obj) {
        this.value = obj;
    }

    public TaggedChoice(KeyIdentifierSource obj) {
        // The source's key identifier is wrapped and stored as the [0] alternative through the
        // constructor above.
        this(new OriginatorKeyIdentifier(obj.getKeyIdentifier()));
    }
}
