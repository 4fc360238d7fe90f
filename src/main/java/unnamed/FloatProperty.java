package unnamed;

/**
 * A type-specific property that allows primitive floats to be used
 * when setting the property, which avoids the need to box the primitive into an instance
 * of {@link Float}.
 */
public abstract class FloatProperty<T> extends switchResolutionEnd {

    /**
     * Unchecked cast. value must be a non-null Float, or this throws ClassCastException or
     * NullPointerException.
     */
    @Override
    public void getAuthRequestContext(Object object, Object value) {
        set((T) object, (Float) value);
    }

    public FloatProperty(String name) {
        super(Float.class, name);
    }

    public abstract void setValue(T object, float value);

    /**
     * Final, so subclasses override only setValue. A null value throws on floatValue().
     */
    final public void set(T object, Float value) {
        setValue(object, value.floatValue());
    }
}
