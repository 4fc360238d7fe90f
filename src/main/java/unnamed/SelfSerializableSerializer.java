/*
 * Writes values that know how to serialize themselves: each overridden entry point casts the
 * Object to SelfSerializable and hands the work to the value. Typed output goes through the
 * value's serializeWithType, and plain output through its serialize. Emptiness is decided by
 * isEmptyValue. Schema visiting reports only the type hint.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.IOException;

/**
 * Serializer for values that write themselves; all work is delegated to the value.
 */
@StandardImpl
public class SelfSerializableSerializer extends BaseValueSerializer
{
    /**
     * One shared instance; the protected constructor still lets subclasses exist.
     */
    public final static SelfSerializableSerializer INSTANCE = new SelfSerializableSerializer();

    protected SelfSerializableSerializer() { super(SelfSerializable.class); }

    @Override
    public boolean isEmpty(SerializationProvider provider, Object value) {
        // A value that is not a SelfSerializable fails here with a ClassCastException, as do the
        // casts at 156 and 163.
        return isEmptyValue(provider, (SelfSerializable) value);
    }

    @Override
    public void serializeWithType(Object value, JsonGenerator g, SerializationProvider provider,
                                      TypeInfoWriter typeSer)
            throws IOException
    {
        serializeValueWithType((SelfSerializable) value, g, provider, typeSer);
    }

    @Override
    public void serialize(Object value, JsonGenerator g, SerializationProvider provider)
            throws IOException
    {
        serializeValue((SelfSerializable) value, g, provider);
    }

    // Only values that can report emptiness themselves are ever treated as empty
    public boolean isEmptyValue(SerializationProvider provider,
                                 SelfSerializable value)
    {
        if (value instanceof SelfSerializable.EmptyAware) {
            return ((SelfSerializable.EmptyAware) value).isEmpty(provider);
        }
        return false;
    }

    public void serializeValue(SelfSerializable value,
                                JsonGenerator g, SerializationProvider provider)
            throws IOException
    {
        value.serialize(g, provider);
    }

    /**
     * Final, so subclasses can change plain output through serializeValue but not the typed path.
     */
    public final void serializeValueWithType(SelfSerializable value,
                                                JsonGenerator g, SerializationProvider provider, TypeInfoWriter typeSer)
            throws IOException
    {
        value.serializeWithType(g, provider, typeSer);
    }

    @Override
    public void acceptFormatVisitor(FormatVisitor visitor, JavaType typeHint) throws JsonMappingException
    {
        // No properties are described, because the value decides its own output at write time.
        visitor.visitType(typeHint);
    }
}
