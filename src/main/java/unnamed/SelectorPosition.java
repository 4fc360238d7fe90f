/*
 * Holds a color scheme, a shape and an optional typography. toPrimitive writes them out as a
 * component sequence, and the private constructor reads such an argument list back.
 */
package unnamed;

public class SelectorPosition extends BaseStructure {
    ColorScheme colorScheme;
    Shape shape;
    Typography typography;

    @Override
    public ErrorConstants toPrimitive() {
        ComponentList builder = new ComponentList(3);
        builder.add(colorScheme);
        builder.add(shape);
        // Typography is added only when it is set, so the sequence has two or three entries.
        if (typography != null) {
            builder.add(
                    new TypographyItem(true, 0, typography));
        }
        return new ComponentSequence(builder);
    }

    public ColorScheme getColorScheme() {
        return colorScheme;
    }

    public Shape getShape() {
        return shape;
    }

    public Typography getTypography() {
        return typography;
    }

    public static SelectorPosition of(TaggedValue stateData, boolean confidence) {
        return from(Typography.fromTagged(stateData, confidence));
    }

    public static SelectorPosition from(Object object) {
        // An existing instance is returned as is and null gives null; any other object is read as
        // an argument list through Typography.from.
        if (object instanceof SelectorPosition) {
            return (SelectorPosition) object;
        }
        if (object != null) {
            return new SelectorPosition(Typography.from(object));
        }
        return null;
    }

    public SelectorPosition(ColorScheme colorScheme, Shape shape, Typography typography) {
        this.colorScheme = colorScheme;
        this.shape = shape;
        this.typography = typography;
    }

    /**
     * Typography stays null here, so toPrimitive writes only two entries.
     */
    public SelectorPosition(ColorScheme colorScheme, Shape shape) {
        this.colorScheme = colorScheme;
        this.shape = shape;
    }

    private SelectorPosition(Typography capturedArguments) {
        this.colorScheme = ColorScheme.from(
                capturedArguments.get(0));
        this.shape = (Shape) capturedArguments.get(1);

        // Entry 0 must convert to a color scheme and entry 1 must be a Shape. A third entry that
        // is not a TaggedValue makes the cast throw ClassCastException.
        if (capturedArguments.size() == 3) {
            this.typography = Typography.fromTagged(
                    (TaggedValue) capturedArguments.get(2),
                    true);
        }
    }

}
