/*
 * Represents a value that is one of three alternatives, picked by an integer tag from 0 to 2
 * matching the CHOICE constants. Instances come from the ofChoice factories, the public
 * constructor, or from(), which parses a tagged value. toPrimitive turns the tag and value back
 * into a TaggedPrimitive.
 */
package unnamed;

public class ChoiceWrapper extends EncodableObject implements ChoiceType, EncodableType {
    private final ViewOscillatorElevationSet value;
    private final int choice;
    public static final int CHOICE_0 = 0;
    public static final int CHOICE_1 = 1;
    public static final int CHOICE_2 = 2;

    @Override
    public ErrorConstants toPrimitive() {
        // Encodes the tag together with the held value, so a wrapper parsed from a tagged value
        // encodes back under the same tag.
        return new TaggedPrimitive(this.choice, this.value);
    }

    public ViewOscillatorElevationSet getValue() {
        return this.value;
    }

    public int getChoice() {
        return this.choice;
    }

    /**
     * An existing ChoiceWrapper is returned unchanged and null gives null. Any other object is
     * read as a tagged value and dispatched on its tag, so a tag outside 0 to 2 raises
     * IllegalArgumentException.
     */
    public static ChoiceWrapper from(Object object) {
        if (object instanceof ChoiceWrapper) {
            return (ChoiceWrapper)object;
        } else {
            return object != null ? new ChoiceWrapper(TaggedValue.getInstance(object, 128)) : null;
        }
    }

    /**
     * Each factory fixes the tag that the parsing constructor uses for that alternative: 0 for
     * FirstAlternative, 1 for AbstractIdleService, 2 for ThirdAlternative.
     */
    public static ChoiceWrapper ofChoice0(FirstAlternative value) {
        return new ChoiceWrapper(0, value);
    }

    public static ChoiceWrapper ofChoice2(ThirdAlternative value) {
        return new ChoiceWrapper(2, value);
    }

    public static ChoiceWrapper ofChoice1(AbstractIdleService value) {
        return new ChoiceWrapper(1, value);
    }

    private ChoiceWrapper(TaggedValue variantMeta) {
        this.choice = variantMeta.getTag();
        // The tag selects which alternative the content is read as.
        switch(this.choice) {
            case 0:
                this.value = FirstAlternative.from(variantMeta.getContent());
                break;
            case 1:
                this.value = AbstractIdleService.from(variantMeta.getContent());
                break;
            case 2:
                this.value = ThirdAlternative.from(variantMeta.getContent());
                break;
            default:
                throw new IllegalArgumentException("invalid choice value " + this.choice);
        }
    }

    public ChoiceWrapper(int choice, ViewOscillatorElevationSet value) {
        this.choice = choice;
        this.value = value;
    }
}
