/*
 * Base for serializers that discard type metadata. serializeWithType is final and calls plain
 * serialize, ignoring the type serializer, so subclasses cannot change this behavior.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;

@Deprecated
public abstract class TypedSerializer<T> extends BaseValueSerializer<T>
{
    protected TypedSerializer(Class<T> t) { super(t); }
    protected TypedSerializer(Class<?> t, boolean dummy) {
        super(t, dummy);
    }

    @Override
    public final void serializeWithType(T value, JsonGenerator gen, SerializerContext provider,
            TypeInfoWriter typeSer)
        throws IOException
    {
        serialize(value, gen, provider);
    }
}
