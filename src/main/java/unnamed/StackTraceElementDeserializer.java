/*
 * Reads a StackTraceElement from JSON. A property object is first read into the mutable
 * ElementProperties holder, either by the value deserializer resolved in createContextual or, when
 * there is none, through the context. construct then builds the element from that holder. A single
 * element wrapped in a one-item array is accepted only when the unwrap feature is enabled.
 */
package unnamed;

import com.fasterxml.jackson.core.JacksonException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.IOException;

public class StackTraceElementDeserializer extends TypedValueDeserializer {
    private static final long serialVersionUID = 1;
    /**
     * Null after the no-argument constructor, in which case deserializeStackTrace reads the holder
     * through the context on every call.
     */
    protected final Deserializer<?> valueDeserializer;

    @Override
    public Object deserialize(JsonParser p, ParseContext ctxt) throws IOException, JacksonException {
        return deserializeStackTrace(p, ctxt);
    }

    @Deprecated
    public StackTraceElementDeserializer() {
        this(null);
    }

    protected StackTraceElementDeserializer(Deserializer<?> valueDes) {
        super(StackTraceElement.class);
        this.valueDeserializer = valueDes;
    }

    /**
     * A null context leaves nothing to look up, so an instance without a value deserializer is
     * returned.
     */
    public static Deserializer<?> createContextual(ParseContext ctxt) throws JsonMappingException {
        if (ctxt == null) {
            return new StackTraceElementDeserializer();
        }
        Deserializer<Object> valueDes = ctxt.findValueDeserializer(ctxt.constructType(ElementProperties.class));
        return new StackTraceElementDeserializer(valueDes);
    }

    public StackTraceElement deserializeStackTrace(JsonParser p, ParseContext ctxt) throws IOException {
        ElementProperties props;
        // current token of the parser
        JsonToken curr = p.accessgetDefaultAlphaAndScaleSpringp();
        // FIELD_NAME is accepted as well as START_OBJECT, so reading can also start inside an
        // object whose opening brace was already consumed.
        if (curr == JsonToken.START_OBJECT || curr == JsonToken.FIELD_NAME) {
            Deserializer<?> valueDes = this.valueDeserializer;
            if (valueDes == null) {
                props = ctxt.readValue(p, ElementProperties.class);
            } else {
                props = (ElementProperties) valueDes.deserialize(p, ctxt);
            }
            return construct(ctxt, props);
        } else if (curr == JsonToken.START_ARRAY && ctxt.isEnabled(DeserializationFeature.UNWRAP_SINGLE_VALUE_ARRAYS)) {
            // Single value wrapped in an array: step into it, read it, then expect the array end.
            p.setResetBlock();
            StackTraceElement value = deserializeStackTrace(p, ctxt);
            // A second element, or any other token before the array end, is reported through
            // handleMissingEndArray; if that returns, the value already read is still returned.
            if (p.setResetBlock() != JsonToken.END_ARRAY) {
                handleMissingEndArray(p, ctxt);
            }
            return value;
        } else {
            // Scalars, JSON null, and arrays when unwrapping is off all end here; the context
            // either throws or supplies a value, which is then cast.
            return (StackTraceElement) ctxt.handleUnexpectedToken(valueClass, p);
        }
    }

    protected StackTraceElement construct(ParseContext ctxt, ElementProperties props) {
        return construct(ctxt, props.declaringClass, props.methodName, props.fileName, props.lineNumber, props.moduleName, props.moduleVersion, props.classLoaderName);
    }

    @Deprecated
    protected StackTraceElement construct(ParseContext ctxt, String cls, String method, String file, int line, String modName, String modVersion) {
        return construct(ctxt, cls, method, file, line, modName, modVersion, null);
    }

    /**
     * Only class, method, file and line reach the StackTraceElement constructor here.
     */
    protected StackTraceElement construct(ParseContext ctxt, String cls, String method, String file, int line, String modName, String modVersion, String classLoaderName) {
        return new StackTraceElement(cls, method, file, line);
    }

    public static final class ElementProperties {
        public String classLoaderName;
        /**
         * These defaults cover properties missing from the JSON, so an object with only a method
         * name still yields an element with empty names and line -1.
         */
        public String declaringClass = "";
        public String extra;
        public String fileName = "";
        public boolean isNativeMethod;
        public int lineNumber = -1;
        public String methodName = "";
        public String moduleName;
        public String moduleVersion;
        public String ignored;
    }
}
