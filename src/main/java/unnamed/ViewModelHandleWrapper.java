/*
 * Holds a two-way choice: a tagged object's tag number picks which of two ChoiceElement slots is
 * filled, and toPrimitive tags that slot again for encoding. The factory of passes null and
 * existing instances through and converts tagged objects. The public constructor wraps its
 * argument in a tagged object first, so both paths share the private constructor's tag check.
 */
package unnamed;

/**
 * Holds one of two alternatives, told apart by tag number {@link #TAG_ZERO} or {@link #TAG_ONE}.
 */
public class ViewModelHandleWrapper extends EncodableObject implements Choice {
    public static final int TAG_ZERO = 0;

    public static final int TAG_ONE = 1;

    private ChoiceElement handlerZero;
    private ChoiceElement handlerOne;

    @Override
    public PrimitiveObject toPrimitive() {
        // handlerZero is tested first; when it is null, tag 1 is emitted with handlerOne.
        if (handlerZero != null) {
            return new SimpleTaggedObject(true, TAG_ZERO, handlerZero);
        } else {
            return new SimpleTaggedObject(true, TAG_ONE, handlerOne);
        }
    }

    public ChoiceElement getHandlerZero() {
        return handlerZero;
    }

    public ChoiceElement getHandlerOne() {
        return handlerOne;
    }

    public static ViewModelHandleWrapper of(Object obj) {

        // A null argument yields null rather than an exception.
        if (obj == null || obj instanceof ViewModelHandleWrapper) {
            return (ViewModelHandleWrapper) obj;
        }

        if (obj instanceof TaggedObject) {
            return new ViewModelHandleWrapper((TaggedObject) obj);
        }

        final String objType = String.valueOf(obj.getClass());
        throw new IllegalArgumentException("unknown object in factory: " + objType);
    }

    private ViewModelHandleWrapper(TaggedObject obj) {
        switch (obj.getTagNo()) {
            case TAG_ZERO:
                handlerZero = ChoiceElement.fromTagged(obj, true);
                break;
            case TAG_ONE:
                handlerOne = ChoiceElement.fromTagged(obj, true);
                break;
            default:
                // Only tags 0 and 1 are accepted; a tag of 2, for example, is rejected here.
                throw new IllegalArgumentException("unknown tag: " + obj.getTagNo());
        }
    }

    public ViewModelHandleWrapper(int tagNo, ChoiceElement obj) {
        this(new SimpleTaggedObject(tagNo, obj));
    }
}
