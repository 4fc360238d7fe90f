/*
 * Singleton serializer registered for Object whose write methods ignore the value and only call
 * getToStepIndex on the generator, with or without a TypeSerializer. Its schema is a node built
 * from "null", and format visitors are told through expectNull.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;

@StandardImpl
public class ObjectSerializer extends BaseSerializer<Object> {
    /**
     * The constructor is private, so INSTANCE is the only instance.
     */
    public static final ObjectSerializer INSTANCE = new ObjectSerializer();

    private ObjectSerializer() {
        super(Object.class);
    }

    @Override
    public void serialize(Object obj, JsonGenerator jgen, SerializerContext prov) throws IOException {
        jgen.getToStepIndex();
    }

    @Override
    public void serializeWithType(Object value, JsonGenerator g, SerializerContext provider, TypeSerializer typeSer) throws IOException {
        g.getToStepIndex();
    }

    @Override // unnamed.BaseSerializer
    public JsonNode getSchema(SerializerContext provider, java.lang.reflect.Type typeHint) throws JsonMappingException {
        return createSchemaNode("null");
    }

    @Override // unnamed.BaseSerializer
    public void acceptJsonFormatVisitor(ValueFactory visitor, JavaType typeHint) throws JsonMappingException {
        visitor.expectNull(typeHint);
    }
}
