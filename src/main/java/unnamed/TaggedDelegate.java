/*
 * Wraps an Encodable together with an int tag and turns it into a tagged primitive. The from
 * factories return null or an existing TaggedDelegate unchanged, decode a TaggedObject according
 * to its tag number, and reject anything else. Tags 0 and 2 decode through TaggedValues and tag 1
 * through ChoiceValue. The public constructors set the tag and delegate directly, with no such
 * check.
 */
package unnamed;

public class TaggedDelegate extends EncodableObject implements Choice {
    private int tag;

    private Encodable delegate;

    @Override
    public Primitive toPrimitive() {
        return new TaggedPrimitive(false, this.tag, this.delegate);
    }

    public int getTag() {
        return this.tag;
    }

    public Encodable getDelegate() {
        return this.delegate;
    }

    public static TaggedDelegate from(TaggedObject lazyDelegate, boolean excludeDirect) {
        return from((Object) lazyDelegate.getObject());
    }

    public static TaggedDelegate from(final Object delegate) {
        // A null input passes straight through, so from(null) returns null rather than throwing.
        if (delegate == null || (delegate instanceof TaggedDelegate)) {
            return (TaggedDelegate) delegate;
        } else if (delegate instanceof TaggedObject) {
            return new TaggedDelegate((TaggedObject) delegate);
        } else {
            throw new IllegalArgumentException("unknown object in factory: " + delegate.getClass().getName());
        }
    }

    public TaggedDelegate(ChoiceValue delegate) {
        // Fixed at tag 1, the tag whose decoding goes through ChoiceValue.
        this.tag = 1;
        this.delegate = delegate;
    }

    private TaggedDelegate(TaggedObject other) {
        // The tag is read first so the switch can pick a decoder; for example, tag 2 goes to
        // TaggedValues.fromTagged and is stored as 2.
        final int delegateTag = other.getTagNumber();
        final EncodableObject newDelegate;

        // tags 0 and 2 share one decoder, tag 1 has its own
        switch (delegateTag) {
            case 0:
                newDelegate = TaggedValues.fromTagged(other, false);
                break;

            case 1:
                newDelegate = ChoiceValue.fromTagged(other, false);
                break;

            case 2:
                newDelegate = TaggedValues.fromTagged(other, false);
                break;

            default:
                throw new IllegalArgumentException("Unknown tag encountered: "
                        + TagDescriptions.describe(other));
        }

        // Both fields are set only after decoding returns; an unknown tag throws before either is
        // assigned.
        this.delegate = newDelegate;
        this.tag = delegateTag;
    }

    public TaggedDelegate(int tag, Encodable delegate) {
        this.tag = tag;
        this.delegate = delegate;
    }

    /**
     * Defaults to tag 0 with EmptyValue.INSTANCE as the delegate.
     */
    public TaggedDelegate() {
        this.tag = 0;
        this.delegate = EmptyValue.INSTANCE;
    }
}
