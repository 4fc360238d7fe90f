package unnamed;

/**
 * Switchable entry
 *
 */
public class OptionValue
    extends OptionBase
    implements Buildable
{
    // Kind used for wrapped values.
    public static final int KIND_WRAPPED = 0;
    // Kind used for the default value.
    public static final int KIND_DEFAULT = 1;
    // Kind used for queries.
    public static final int KIND_QUERY = 2;

    // Option value.
    private final OptionPayload value;
    // One of the KIND_* constants.
    private final int kind;

    @Override
    public OptionResult build() {
        // A new snapshot is built on every call, carrying the current kind and value.
        return new OptionSnapshot(kind, value);
    }

    public OptionPayload getValue() {
        return value;
    }

    public int getKind() {
        return kind;
    }

    /**
     * Option holding a wrapped value.
     */
    public static OptionValue ofWrapped(final Wrapped wrapper) {
        return new OptionValue(KIND_WRAPPED, wrapper);
    }

    /**
     * Coerce 'obj' into OptionValue instance.
     *
     * @param obj an OptionValue, null, or an object that is converted
     *            through OptionSource.
     * @return OptionValue instance, or null for null input.
     */
    public static OptionValue fromObject(Object obj) {

        // An existing OptionValue is returned as it is, not wrapped a second time.
        if (obj instanceof OptionValue) {
            return (OptionValue) obj;
        }

        if (obj != null) {
            // Any other non-null object goes through OptionSource, and the kind it yields still
            // has to pass the constructor check.
            return new OptionValue(OptionSource.from(obj, 128));
        }

        return null;
    }

    /**
     * Option backed by a query.
     */
    public static OptionValue ofQuery(final Query query) {
        return new OptionValue(KIND_QUERY, query);
    }

    /**
     * Default option place holder.
     */
    public static OptionValue ofDefault() {
        return new OptionValue(KIND_DEFAULT, Defaults.EMPTY);
    }

    private OptionValue(OptionSource from) {

        // Delegating here means kinds from OptionSource are validated like any other.
        this(from.kind(), from.value());
    }

    public OptionValue(int kind, OptionPayload value) {

        // Only the three KIND_* constants are accepted and anything else throws. The value itself
        // is not checked, so null is stored as given.
        switch (kind) {
            case KIND_DEFAULT:
            case KIND_QUERY:
            case KIND_WRAPPED:
                break;

            default:
                throw new IllegalArgumentException("invalid choice value " + kind);
        }

        this.kind = kind;
        this.value = value;
    }
}
