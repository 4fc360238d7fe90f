/*
 * Writes a collection of strings as a JSON array, with a path for a single element and a path with
 * type ids. The untyped and typed entry points cast the bean and delegate to the matching
 * overload, and both overloads feed serializeContents. serializeContents writes each element as a
 * string, hands nulls to the provider, and passes failures to wrapAndThrow with the position
 * reached. createContextual returns a copy with its own single-element unwrapping setting.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.type.WritableTypeId;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.SerializationFeature;

import java.io.IOException;
import java.util.Collection;

/**
 * Serializer for Collections of Strings, written as JSON arrays.
 */
@FeatherNote
public class StringCollectionSerializer extends CollectionBaseSerializer {
    /**
     * Shared instance; variants with a different unwrapping setting come from createContextual.
     */
    public static final StringCollectionSerializer INSTANCE = new StringCollectionSerializer();

    @Override
    public void serializeWithType(Object bean, JsonGenerator g, SerializerContext ctxt, TypeWriter typeSer) throws IOException {
        // Unchecked cast: a bean that is not a Collection fails with ClassCastException before
        // anything is written.
        serializeWithType((Collection<String>) bean, g, ctxt, typeSer);
    }

    @Override
    public void serialize(Object bean, JsonGenerator g, SerializerContext ctxt) throws IOException {
        serialize((Collection<String>) bean, g, ctxt);
    }

    protected StringCollectionSerializer() {
        super(Collection.class);
    }

    protected StringCollectionSerializer(StringCollectionSerializer src, java.lang.Boolean unwrapSingle) {
        super(src, unwrapSingle);
    }

    /**
     * Fluent factory method needed for setting whether content unwrapping is to be used
     * or not.
     */
    @Override
    public GenericSerializer<?> createContextual(BeanPropertyInfo property, java.lang.Boolean unwrapSingle) {
        // Builds a new serializer rather than changing this one, so INSTANCE keeps its own
        // setting.
        return new StringCollectionSerializer(this, unwrapSingle);
    }

    @Override
    protected JsonNode getSchema() {
        return createSchemaNode("string", true);
    }

    @Override
    protected void acceptJsonFormatVisitor(SchemaVisitor visitor) throws JsonMappingException {
        // Each element is reported to the visitor as a JSON string.
        visitor.expectStringFormat(com.fasterxml.jackson.databind.jsonFormatVisitors.JsonFormatTypes.STRING);
    }

    /*
    /**********************************************************
    /* Serialization method(s)
    /**********************************************************
     */

    public void serialize(Collection<String> value, JsonGenerator g, SerializerContext provider) throws IOException {
        final int len = value.size();
        // a single element may be written without the surrounding array
        if (len == 1 && ((_unwrapSingle == null && provider.isEnabled(SerializationFeature.WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED)) || (_unwrapSingle == java.lang.Boolean.TRUE))) {
            serializeContents(value, g, provider);
            return;
        }

        // The size is passed along with the value at array start.
        g.writeStartArray(value, len);
        serializeContents(value, g, provider);
        g.writeEndArray();
    }

    @Override
    public void serializeWithType(Collection value, JsonGenerator g,
                                  SerializerContext provider, TypeWriter typeSer)
            throws IOException {
        // The type id is written for a START_ARRAY value, so it wraps the array; single-element
        // unwrapping is not applied on this path.
        final WritableTypeId typeIdDef = typeSer.writeTypePrefix(g,
                typeSer.typeId(value, JsonToken.START_ARRAY));

        g.getJSHierarchy(value);

        serializeContents(value, g, provider);

        // Closes what the prefix opened and must follow the contents.
        typeSer.writeTypeSuffix(g, typeIdDef);
    }

    private final void serializeContents(Collection<String> value, JsonGenerator jgen, SerializerContext provider)
            throws IOException {
        // Counts the elements already written, so a failure on the third element reports index 2.
        int i = 0;
        try {
            for (String elem : value) {
                // null elements are written by the provider
                if (elem == null) {
                    // A null element uses the provider's null handling instead of writeString.
                    provider.defaultSerializeNull(jgen);
                } else {
                    jgen.writeString(elem);
                }
                i++;
            }
        } catch (Exception e) {
            // Reports the collection and the failing index with the error instead of the raw
            // exception.
            wrapAndThrow(provider, e, value, i);
        }
    }
}
