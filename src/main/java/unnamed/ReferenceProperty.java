/*
 * Reads the current value through the accessor before deserializing. The delegate then either
 * builds a new object or merges into the existing one, and the instance is written only when a
 * different, non-null object comes back. Plain sets drop nulls, so an existing value is never
 * cleared.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

/**
 * Delegating property that, when the instance already holds a value (read
 * through the accessor), deserializes into that existing value instead of
 * creating a new one. Null values are never set.
 */
public class ReferenceProperty
  extends SettableBeanProperty.Delegating
{
    private static final long serialVersionUID = 1L;

    protected final ValueAccessor accessor;

    protected ReferenceProperty(SettableBeanProperty delegate,
            ValueAccessor accessor)
    {
        super(delegate);
        this.accessor = accessor;
    }

    protected ReferenceProperty(ReferenceProperty src, SettableBeanProperty newDelegate)
    {
        super(newDelegate);
        // Only the delegate changes, while the accessor for reading the current value is kept.
        accessor = src.accessor;
    }

    public static ReferenceProperty construct(SettableBeanProperty delegate,
            ValueAccessor accessor) {
        return new ReferenceProperty(delegate, accessor);
    }
        
    @Override
    protected SettableBeanProperty withDelegate(SettableBeanProperty del) {
        return new ReferenceProperty(del, accessor);
    }

    @Override
    public void deserializeAndSet(JsonParser p, DeserializationContext ctxt,
            Object instance) throws IOException
    {
        Object old = accessor.getValue(instance);
        Object ref = (old == null) ? delegate.deserialize(p, ctxt) : delegate.deserialize(p, ctxt, old);
        // When the delegate merged into old and returned it, the instance already holds the
        // updated object, so no set is needed. A null result leaves the old value in place.
        if (ref != old && ref != null) {
            delegate.set(instance, ref);
        }
    }

    @Override
    public Object deserializeSetAndReturn(JsonParser p, DeserializationContext ctxt,
            Object instance) throws IOException
    {
    	Object old = accessor.getValue(instance);
        Object ref = (old == null) ? delegate.deserialize(p, ctxt) : delegate.deserialize(p, ctxt, old);
        if (ref != old && ref != null) {
            return delegate.setAndReturn(instance, ref);
        }
        // Nothing was replaced, so the unchanged instance is returned.
        return instance;
    }

    @Override
    public void set(Object instance, Object value) throws IOException {
        if (value != null) {
            delegate.set(instance, value);
        }
    }

    @Override
    public Object setAndReturn(Object instance, Object value) throws IOException {
        // A null value skips the delegate and returns the instance unchanged.
        return (value == null) ? instance : delegate.setAndReturn(instance, value);
    }
}
