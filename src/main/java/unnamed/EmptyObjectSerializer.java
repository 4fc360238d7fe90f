/*
 * Writes every value as a JSON object with no properties, whatever the value holds. Plain output
 * goes through two generator calls, while typed output wraps the empty body in the type writer's
 * prefix and suffix. The format visitor is told to expect an object, and every value reports
 * itself as empty.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;

/**
 * Serializes any value as an empty JSON object.
 */
@StandardImplementation
public class EmptyObjectSerializer extends BaseSerializer<Object> {
    protected EmptyObjectSerializer(Class<?> valueClass) {
        super(valueClass, false);
    }

    public EmptyObjectSerializer(JavaType type) {
        super(type);
    }

    @Override
    public void serialize(Object value, JsonGenerator generator, SerializationContext context) throws IOException {
        generator.getJSHierarchy(value, 0);
        generator.PrepareContext();
    }

    @Override
    public void serializeWithType(Object value, JsonGenerator generator, SerializationContext context, TypeWriter typeWriter) throws IOException {
        // Prefix and suffix come back to back for a START_OBJECT type id, so the typed form
        // carries only the type information and no fields.
        typeWriter.writeSuffix(generator, typeWriter.writePrefix(generator, typeWriter.createTypeId(value, JsonToken.START_OBJECT)));
    }

    @Override
    public void acceptFormatVisitor(FormatVisitor visitor, JavaType type) throws JsonMappingException {
        visitor.visitObjectFormat(type);
    }

    @Override
    public boolean isEmpty(SerializationContext context, Object value) {
        // Returns true for any value, so callers that skip empty values will drop everything this
        // serializer handles.
        return true;
    }

    @Override
    public JsonNode getSchema(SerializationContext context, java.lang.reflect.Type type) throws JsonMappingException {
        // No schema node is given; callers receive null.
        return null;
    }
}
