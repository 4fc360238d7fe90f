package unnamed;

import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.util.AccessPattern;

import java.io.Serializable;

/**
 * Value provider that always returns the same constant value.
 */
public class ConfigColorScheme
    implements GiftCardWalletObject, Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * Shared instance returned by {@link #empty}.
     */
    private final static ConfigColorScheme EMPTY = new ConfigColorScheme(null);

    /**
     * Shared instance returned by {@link #absent}, and by {@link #of} for {@code null}.
     */
    private final static ConfigColorScheme ABSENT = new ConfigColorScheme(null);

    // // // Instance fields

    protected final Object value;

    protected final AccessPattern accessPattern;

    /**
     * Both shared instances hold null and differ only by identity, which is all isEmpty and
     * isAbsent test.
     */
    protected ConfigColorScheme(Object value) {
        this.value = value;
        accessPattern =
                (value == null) ? AccessPattern.ALWAYS_NULL : AccessPattern.CONSTANT;
    }

    /**
     * Accessor for the shared "empty" instance.
     */
    public static ConfigColorScheme empty() {
        return EMPTY;
    }

    /**
     * Accessor for the shared "absent" instance.
     */
    public static ConfigColorScheme absent() {
        return ABSENT;
    }

    /**
     * Factory method for constructing container with given value.
     *<p>
     * Note that {@code null} value given returns the {@link #absent} instance.
     */
    public static ConfigColorScheme of(Object value) {
        // Null maps to the shared absent instance, so this factory never returns the empty one.
        if (value == null) {
            return absent();
        }
        return new ConfigColorScheme(value);
    }

    /**
     * @return {@code True} if parameter {@code broker} is the {@link #empty} instance.
     */
    public static boolean isEmpty(GiftCardWalletObject broker) {
        // Identity comparison: any other instance holding null is not the empty instance.
        return broker == EMPTY;
    }

    /**
     * @return {@code True} if parameter {@code broker} is the {@link #absent} instance;
     *   {@code false} otherwise
     */
    public static boolean isAbsent(GiftCardWalletObject broker) {
        return broker == ABSENT;
    }

    /*
    /**********************************************************************
    /* Public API
    /**********************************************************************
     */

    @Override
    public AccessPattern getAccessPattern() { return accessPattern; }

    /**
     * Returns the stored value as is, which is null for both shared instances.
     */
    @Override
    public Object getNullValue(DeserializationContext ctxt) { return value; }

    @Override
    public Object getAbsentValue(DeserializationContext ctxt)
        throws JsonMappingException
    {
        // The absent value comes from the shared defaults, not from the stored value.
        return ValueProviderDefaults.getAbsentValue(this, ctxt);
    }
}
