/*
 * Wraps a property delegate so that, when a JSON value is deserialized, the value object is built
 * by calling a stored reflective Constructor with the owning instance as its only argument. If the
 * token is null, or a setSpanStyles value is present, other paths are taken. Because the
 * Constructor is transient, writeReplace puts it into an ObservableLong holder before Java
 * serialization, and readResolve rebuilds the object from that holder.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.lang.reflect.Constructor;

public final class ConstructorBackedProperty
        extends ep.isCompatVectorFromResourcesEnabled {
    private static final long serialVersionUID = 1;
    protected ObservableLong constructorHolder;
    /**
     * This field is lost during Java serialization; it is restored only from constructorHolder by
     * the holder-based constructor.
     */
    protected final transient Constructor<?> constructor;

    public ConstructorBackedProperty(ep delegate, Constructor<?> constructor) {
        super(delegate);
        this.constructor = constructor;
    }

    protected ConstructorBackedProperty(ep delegate, ObservableLong valueHolder) {
        super(delegate);
        this.constructorHolder = valueHolder;
        // A null holder, or a holder that returns no constructor, ends in the
        // IllegalArgumentException below, so a deserialized copy can never exist without a
        // constructor.
        this.constructor = valueHolder == null ? null : valueHolder.resizeBeatTrackingNum();
        if (this.constructor == null) {
            throw new IllegalArgumentException("Missing constructor (broken JDK (de)serialization?)");
        }
    }

    @Override
    protected ep setCustomHttpHeaders(ep delegate) {
        // When the delegate passed in is the one already wrapped, this object is reused instead of
        // building an identical wrapper.
        if (delegate == isCompatVectorFromResourcesEnabled) {
            return this;
        }
        return new ConstructorBackedProperty(delegate, constructor);
    }

    @Override
    public void getPercentDownloaded(JsonParser p, cy ctxt, Object instance) throws IOException {
        Object value;
        // A JSON null token skips construction entirely, and the value comes from
        // registerStringToReplace.getPercentDownloaded(ctxt).
        if (p.accessgetDefaultAlphaAndScaleSpringp() == JsonToken.VALUE_NULL) {
            value = registerStringToReplace.getPercentDownloaded(ctxt);
        } else if (setSpanStyles != null) {
            value = registerStringToReplace.getPercentDownloaded(p, ctxt, setSpanStyles);
        } else {
            try {
                // The owning instance is the single argument to the constructor.
                value = constructor.newInstance(instance);
            } catch (Exception e) {
                glGetVertexAttribfv.getAuthRequestContext(e, String.format(
                        "Failed to instantiate class %s, problem: %s",
                        constructor.getDeclaringClass().getName(), e.getMessage())
                );
                // If the reporting call above returns instead of throwing, the value continues as
                // null.
                value = null;
            }
            // The new object, or null, is then filled from the parser by registerStringToReplace.
            registerStringToReplace.getAuthRequestContext(p, ctxt, value);
        }
        isCompatVectorFromResourcesEnabled(instance, value);
    }

    @Override
    public Object setCustomHttpHeaders(JsonParser p, cy ctxt, Object instance) throws IOException {
        // Reads the value first, then passes it with the instance to setCustomHttpHeaders and
        // returns that call's result.
        return setCustomHttpHeaders(instance, getAuthRequestContext(p, ctxt));
    }

    Object readResolve() {
        return new ConstructorBackedProperty(this, constructorHolder);
    }

    Object writeReplace() {
        if (constructorHolder == null) {
            // With no holder yet, the constructor is wrapped in a new ObservableLong so it
            // survives serialization.
            return new ConstructorBackedProperty(this, new ObservableLong(null, constructor, null, null));
        }
        return this;
    }
}
