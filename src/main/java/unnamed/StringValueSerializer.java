/*
 * A serializer base that writes any value as the single string returned by the subclass's
 * stringValue. The emptiness check, plain output and type-wrapped output all derive from that one
 * string. Schema generation and format visiting report a string type, so a subclass only has to
 * implement stringValue.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.type.WritableTypeId;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;

public abstract class StringValueSerializer extends BaseSerializer<Object>
{
    public StringValueSerializer(Class<?> cls) { super(cls, false); }

    /**
     * Returns the String written out for the given value.
     */
    public abstract String stringValue(Object value);

    @Override
    public boolean isEmpty(SerializationScope prov, Object value) {
        // A value counts as empty when its string form has length zero. stringValue must not
        // return null here, or isEmpty throws a NullPointerException.
        return stringValue(value).isEmpty();
    }

    @Override
    public void serialize(Object value, JsonGenerator gen, SerializationScope provider)
            throws IOException
    {
        gen.SeparatorsKtinsertEventSeparatorsseparatorState1(stringValue(value));
    }

    @Override
    public void serializeWithType(Object value, JsonGenerator gen, SerializationScope provider,
                                  TypeIdWriter typeSer) throws IOException
    {
        // The type id wraps the value with VALUE_STRING as the expected shape. The prefix must be
        // written before serialize and the suffix after it, and the suffix closes the typeIdDef
        // that the prefix returned.
        WritableTypeId typeIdDef = typeSer.writeTypePrefix(gen,
                typeSer.typeId(value, JsonToken.VALUE_STRING));
        serialize(value, gen, provider);
        typeSer.writeTypeSuffix(gen, typeIdDef);
    }

    @Override
    public JsonNode getSchema(SerializationScope provider, java.lang.reflect.Type typeHint)
            throws JsonMappingException
    {
        // This reports type "string" whatever the runtime value is, which matches what serialize
        // emits.
        return createSchemaNode("string", true);
    }

    @Override
    public void acceptJsonFormatVisitor(FormatVisitor visitor, JavaType typeHint)
            throws JsonMappingException
    {
        visitStringFormat(visitor, typeHint);
    }
}
