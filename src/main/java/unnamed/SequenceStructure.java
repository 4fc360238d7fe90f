/*
 * Models a structured sequence of two to four elements: a required first element, a required
 * nested sequence second, and then an optional third and an optional fourth. The factory of
 * returns an existing instance as it is or turns any other non-null value into an ObjectSequence,
 * which the private constructor splits by position. With exactly three elements, the third one's
 * type decides whether it fills the third or the fourth slot. Encoding writes the present elements
 * back in order into a VectorSequence. FourthElement carries either a NavHostController or a
 * ShareBridgeExtension3 and encodes whichever one is present.
 */
package unnamed;

public class SequenceStructure extends EncodableObject {
    private final LeadingElement first;
    private final ObjectSequence second;
    private final OptionalElement third;
    private final FourthElement fourth;

    @Override
    public ErrorConstants containerColor_0d7_KjUmaterial3_release_2() {
        // Capacity 4 covers the most elements the structure can hold. Absent optional elements are
        // skipped, so a two-element structure encodes as two entries.
        EncodableVector vector = new EncodableVector(4);
        vector.add(this.first);
        vector.add(this.second);
        OptionalElement third = this.third;
        if (third != null) {
            vector.add(third);
        }
        FourthElement fourth = this.fourth;
        if (fourth != null) {
            vector.add(fourth);
        }
        return new VectorSequence(vector);
    }

    public boolean hasFourth() {
        return this.fourth != null;
    }

    public OptionalElement getThird() {
        return this.third;
    }

    public ConvertedElement toConvertedElement() {
        OptionalElement third = this.third;
        // Returns null when there is no third element and the same object when it is already a
        // ConvertedElement. Otherwise it builds a new ConvertedElement from the third element's
        // content.
        return third == null || (third instanceof ConvertedElement) ? (ConvertedElement) third : new ConvertedElement(this.third.getContent());
    }

    public FourthElement getFourth() {
        return this.fourth;
    }

    public LeadingElement getFirst() {
        return this.first;
    }

    public SequenceEntry[] getSeconds() {
        return SequenceEntries.toArray(this.second);
    }

    public static SequenceStructure of(Object value) {
        if (value instanceof SequenceStructure) {
            return (SequenceStructure) value;
        }
        // A null input gives null rather than an exception.
        return value != null ? new SequenceStructure(ObjectSequence.from(value)) : null;
    }

    private SequenceStructure(ObjectSequence sequence) {
        // Sizes outside 2 to 4 throw IllegalArgumentException.
        if (sequence.size() >= 2 && sequence.size() <= 4) {
            this.first = LeadingElement.from(sequence.get(0));
            this.second = ObjectSequence.from(sequence.get(1));
            // With four elements, positions 2 and 3 are taken as third and fourth without any type
            // test.
            if (sequence.size() > 3) {
                this.third = OptionalElement.from(sequence.get(2));
                this.fourth = FourthElement.fromObject(sequence.get(3));
            } else if (sequence.size() > 2) {
                // With three elements, for example [a, b, x], x becomes the third element only if
                // it is an OptionalElement. Otherwise it is parsed as the fourth, and fromObject
                // throws for any type it does not accept.
                if (sequence.get(2) instanceof OptionalElement) {
                    this.third = OptionalElement.from(sequence.get(2));
                    this.fourth = null;
                } else {
                    this.third = null;
                    this.fourth = FourthElement.fromObject(sequence.get(2));
                }
            } else {
                this.third = null;
                this.fourth = null;
            }
        } else {
            throw new IllegalArgumentException("incorrect sequence size");
        }
    }

    /**
     * Stores the parts as given, with no size or null checks.
     */
    SequenceStructure(LeadingElement first, ObjectSequence second, OptionalElement third, FourthElement fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * The two package constructors each leave one of the two fields null.
     */
    public static class FourthElement extends EncodableObject implements EncodableChoice {
        private final NavHostController controller;
        private final ShareBridgeExtension3 extension;

        @Override
        public ErrorConstants containerColor_0d7_KjUmaterial3_release_2() {
            ShareBridgeExtension3 extension = this.extension;
            // The extension is encoded when present, and otherwise the controller is.
            return extension != null ? extension.containerColor_0d7_KjUmaterial3_release_2() : this.controller.containerColor_0d7_KjUmaterial3_release_2();
        }

        public boolean hasController() {
            return this.controller != null;
        }

        private static FourthElement fromObject(Object value) {
            if (value instanceof FourthElement) {
                return (FourthElement) value;
            }
            // A value that encodes to a TaggedPrimitive becomes a controller, and one that encodes
            // to an ObjectSequence becomes an extension.
            if (value instanceof ViewOscillatorElevationSet) {
                ErrorConstants constants = ((ViewOscillatorElevationSet) value).containerColor_0d7_KjUmaterial3_release_2();
                if (constants instanceof TaggedPrimitive) {
                    return new FourthElement(NavHostController.isCompatVectorFromResourcesEnabled(constants));
                }
                if (constants instanceof ObjectSequence) {
                    return new FourthElement(ShareBridgeExtension3.getAuthRequestContext(constants));
                }
            }
            // A null value reaches this line and fails on getClass() with a NullPointerException
            // instead of the IllegalArgumentException.
            throw new IllegalArgumentException("unknown object in getInstance(): " + value.getClass().getName());
        }

        FourthElement(ShareBridgeExtension3 extension) {
            this(null, extension);
        }

        private FourthElement(NavHostController controller, ShareBridgeExtension3 extension) {
            this.controller = controller;
            this.extension = extension;
        }

        FourthElement(NavHostController controller) {
            this(controller, null);
        }
    }
}
