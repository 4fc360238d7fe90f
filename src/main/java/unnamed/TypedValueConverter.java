package unnamed;

import com.fasterxml.jackson.databind.JavaType;

/**
 * Intermediate base class that adds explicit handling
 * for "value type".
 */
public abstract class TypedValueConverter<T> extends ValueConverterBase<T> {
    protected TypedValueConverter(Class<T> expectedType) {
        super(expectedType);
    }

    protected TypedValueConverter(JavaType expectedType) {
        super(expectedType);
    }

    protected TypedValueConverter(Class<?> expectedType, boolean followTypes)
    {
        super(expectedType, followTypes);
    }

    protected TypedValueConverter(TypedValueConverter<?> src) {
        // Copies only the value class and passes false for followTypes.
        super(src.valueClass, false);
    }

    public TypedValueConverter<?> withSettings(ConverterSettings converter) {
        // Null settings keep this converter, so copyWithSettings never receives null.
        if (converter == null) {
            return this;
        }
        return copyWithSettings(converter);
    }

    /**
     * Returns the type of the values this converter handles.
     */
    public abstract JavaType getValueType();

    /**
     * Returns the handler used for the values.
     */
    public abstract ValueHandler<?> getSerializer();

    /**
     * Called by {@link #withSettings} with non-null settings.
     *
     * @return a converter that uses the given settings
     */
    protected abstract TypedValueConverter<?> copyWithSettings(ConverterSettings converter);

    public abstract boolean isAccepted(T value);

    @Deprecated
    protected boolean isEmpty(ProviderContext ssc, CheckedValue value) {
        // Always reports not empty.
        return false;
    }
}
