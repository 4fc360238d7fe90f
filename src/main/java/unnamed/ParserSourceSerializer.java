/*
 * Jackson serializer for ParserSource values that lets each value write its own JSON through
 * writeJson. Typed output wraps that same body in the type prefix and suffix from the
 * TypeInfoSerializer, and schema and format-visitor queries describe the value as accepting any
 * JSON.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.type.WritableTypeId;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.lang.reflect.Type;

@ParserSourceMarker
public class ParserSourceSerializer extends BaseJsonSerializer<ParserSource> {
    /**
     * Default Constructor.
     */
    public ParserSourceSerializer() {
        // Registers ParserSource as the handled type with the base serializer.
        super(ParserSource.class);
    }

    @Override
    public void serialize(final ParserSource parserSource, final JsonGenerator jsonGenerator,
                          final SerializerContext serializerContext) throws IOException {
        parserSource.writeJson(jsonGenerator);
    }

    @Override
    public final void serializeWithType(final ParserSource parserSource,
                                        final JsonGenerator jsonGenerator,
                                        final SerializerContext serializerContext,
                                        final TypeInfoSerializer typeInfoSerializer) throws IOException {
        // The type id is built with VALUE_EMBEDDED_OBJECT as the shape hint; the prefix must be
        // written before the body and the suffix after it with the same WritableTypeId, so the
        // type information encloses the value.
        WritableTypeId typeId = typeInfoSerializer.writeTypePrefix(jsonGenerator,
                typeInfoSerializer.typeId(parserSource, JsonToken.VALUE_EMBEDDED_OBJECT));
        serialize(parserSource, jsonGenerator, serializerContext);
        typeInfoSerializer.writeTypeSuffix(jsonGenerator, typeId);
    }

    @Override
    public JsonNode getSchema(final SerializerContext serializerContext,
                              final Type typeHint) {
        // Reports the type as any, so schema consumers place no structural limits on the value.
        return createSchemaNode("any", true);
    }

    @Override
    public void acceptJsonFormatVisitor(final FormatVisitor visitor,
                                        final JavaType typeHint)
            throws JsonMappingException {
        // Matches the schema above by telling the visitor that any JSON format is expected.
        visitor.expectAnyFormat(typeHint);
    }
}
