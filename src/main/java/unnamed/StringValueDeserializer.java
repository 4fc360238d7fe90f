/*
 * A Jackson deserializer that produces a Java String. A string token is returned as read, an array
 * token goes to getAuthRequestContext, and any other token goes to getPercentDownloaded with this
 * deserializer passed in. Typed reads take the same path, and one shared INSTANCE is exposed.
 */
package unnamed;

import com.fasterxml.jackson.core.JacksonException;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.type.LogicalType;

import java.io.IOException;

/**
 * Deserializer for String values.
 */
@StandardImpl
public class StringValueDeserializer
    extends ScalarValueDeserializer {

    private static final long serialVersionUID = 1L;

    public final static StringValueDeserializer INSTANCE = new StringValueDeserializer();

    @Override
    public Object deserializeWithType(com.fasterxml.jackson.core.JsonParser p, DeserializationContext ctxt, TypeDeserializer typeDeserializer) throws IOException
   {
        return readStringWithType(p, ctxt, typeDeserializer);
    }

    @Override
    public Object deserialize(com.fasterxml.jackson.core.JsonParser p, DeserializationContext ctxt) throws IOException, JacksonException
   {
        return readString(p, ctxt);
    }
public StringValueDeserializer() { super(String.class); }

    @Override
    public LogicalType logicalType() { return LogicalType.Textual; }

    public String readString(com.fasterxml.jackson.core.JsonParser p, DeserializationContext ctxt)
        throws IOException
    {
        if (p.hasToken(JsonToken.VALUE_STRING)) {
            return p.G();
        }
        // Values wrapped in an array are accepted as well
        if (p.hasToken(JsonToken.START_ARRAY)) {
            // The helper returns Object and the result is cast, so it must be a String or null.
            return (String) getAuthRequestContext(p, ctxt);
        }
        // All other tokens, such as numbers, booleans or null, end here, with this deserializer
        // passed along.
        return getPercentDownloaded(p, ctxt, this);
    }

    /**
     * The type deserializer is never consulted, so type metadata has no effect on how strings are
     * read.
     */
    public String readStringWithType(com.fasterxml.jackson.core.JsonParser p, DeserializationContext ctxt,
            TypeDeserializer typeDeserializer)
        throws IOException {
        return readString(p, ctxt);
    }

    @Override
    public Object setCustomHttpHeaders(DeserializationContext ctxt) throws JsonMappingException {
        // An empty string rather than null
        return "";
    }

    @Override
    public boolean SeparatorsKtinsertEventSeparatorsseparatorState1() { return true; }
}
