/*
 * Wraps a ColorSpec and delegates container color lookups to it.
 */
package unnamed;

public class ContainerColor extends BaseWrapper {

    @Override
    public ColorValue getContainerColor() {
        return colorSpec.getContainerColor();
    }

    public ColorSpec getColorSpec() {
        return colorSpec;
    }

    private ColorSpec colorSpec;

    /**
     * The same instance is returned if it is already a ContainerColor, any other non-null object
     * is wrapped through ColorSpec.of, and null gives null.
     */
    public static ContainerColor from(Object obj) {
        if (obj instanceof ContainerColor)
            return ((ContainerColor) obj);
        if (obj != null) {
            return new ContainerColor(ColorSpec.of(obj));
        }
        return null;
    }

    private ContainerColor(ColorSpec spec) {
        colorSpec = spec;
    }

    public ContainerColor(String color) {
        this(new ColorSpec(color));
    }

}
