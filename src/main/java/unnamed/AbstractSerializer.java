/*
 * Serializes values of type T as JSON strings that can carry a polymorphic type id. serialize
 * writes a type prefix from the TypeIdSerializer, then the value through writeValue, then the
 * matching suffix. getSchema and acceptJsonFormatVisitor both describe the output as a plain
 * string. Subclasses supply the actual value writing.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.type.WritableTypeId;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;

public abstract class AbstractSerializer<T>
    extends StandardSerializer<T>
{
    /*
    /**********************************************************
    /* Construction, initialization
    /**********************************************************
     */

    protected AbstractSerializer(Class<T> t) { super(t); }

    /**
     * @param dummy Argument only needed to make signature distinct; value ignored
     */
    protected AbstractSerializer(Class<?> cls, boolean dummy) {
        // The cast is unchecked, so callers can pass a wildcard or raw class; nothing checks at
        // runtime that it really matches T.
        super((Class<T>)cls);
    }

    protected AbstractSerializer(AbstractSerializer<?> src) {
        super(src);
    }

    @Override
    public void serialize(T value, JsonGenerator jgen, SerializationProvider provider,
            TypeIdSerializer typeSer)
                throws IOException
    	{
        // The WritableTypeId returned here must be handed back to writeTypeSuffix so the wrapper
        // opened around the value is closed the same way. VALUE_STRING tells the type serializer
        // the payload is a scalar string, so it picks a wrapping that fits a scalar.
        WritableTypeId typeId = typeSer.writeTypePrefix(jgen,
                typeSer.typeIdFor(value, JsonToken.VALUE_STRING));
        // Must sit between prefix and suffix; writing the value outside them would separate it
        // from its type id.
        writeValue(value, jgen, provider);
        typeSer.writeTypeSuffix(jgen, typeId);
    	}

    /*
    /**********************************************************
    /* Default schema implementation
    /**********************************************************
     */
    
    @Override
    public JsonNode getSchema(SerializationProvider provider, java.lang.reflect.Type typeHint)
        throws JsonMappingException
    {
        return createSchemaNode("string", true);
    }

    @Override
    public void acceptJsonFormatVisitor(FormatVisitorWrapper visitor, JavaType typeHint)
        throws JsonMappingException {
        visitStringFormat(visitor, typeHint);
    }
}
