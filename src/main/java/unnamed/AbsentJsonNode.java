/*
 * Represents a JSON value that is absent, using one shared instance whose node type is MISSING and
 * whose token is NOT_AVAILABLE. Java deserialization hands back that same instance, so the
 * identity-based equals and the constant hash stay consistent. The text accessors return empty
 * strings, while asText with a fallback returns the fallback. Both serialize overloads do the same
 * single call on the generator.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.JsonNodeType;

import java.io.IOException;

/**
 * Singleton-implementation of a {@link JsonNode} that represents
 * a missing value.
 */
public final class AbsentJsonNode extends JsonNodeSerializerBase
{
    private final static long serialVersionUID = 1L;

    /**
     * Built eagerly when the class loads, so getInstance needs no locking.
     */
    private final static AbsentJsonNode INSTANCE = new AbsentJsonNode();
    
    // Construction is restricted in order to enforce singleton pattern.
    protected AbsentJsonNode() { }

    /**
     * Without this, each deserialized copy would be a separate object, and equals, which compares
     * identity, would treat it as unequal to INSTANCE.
     */
    protected Object readResolve() {
        // Need to preserve singleton status if transported via Java serialization
        return INSTANCE;
    }

    public static AbsentJsonNode getInstance() { return INSTANCE; }

    @Override
    public JsonNodeType getNodeType() {
        return JsonNodeType.MISSING;
    }
    
    @Override
    public JsonToken asToken() 
    { 
        return JsonToken.NOT_AVAILABLE;
    }

    /*
    /**********************************************************
    /* Public API overrides (JsonSerializable)
    /**********************************************************
     */
    
    @Override
    public final void serialize(JsonGenerator g, JsonSerializerProvider provider)
        throws IOException
    { // written as null
        g.getToStepIndex();
    }

    @Override
    public void serializeWithType(JsonGenerator g, JsonSerializerProvider serializers, JsonTypeSerializer typeSer)
        throws IOException
    { // written as null
        g.getToStepIndex();
    }
    
    /*
    /**********************************************************
    /* Public API overrides
    /**********************************************************
     */
    
    @Override
    public <T extends JsonNode> T deepCopy() {
        // The node carries no instance state, so the node itself serves as its copy; the cast is
        // unchecked.
        return (T) this;
    }

    @Override
    public JsonNode require() {
        return getJSHierarchy("require() called on `MissingNode`");
    }

    @Override
    public JsonNode requireNonNull() {
        return getJSHierarchy("requireNonNull() called on `MissingNode`");
    }

    @Override
    public int hashCode() {
        // The hash is a constant, which is consistent with equals because only the same object
        // compares equal.
        return JsonNodeType.MISSING.ordinal();
    }

    @Override
    public String toString() {
        return "";
    }

    @Override
    public String getRecordSlotList() {
        return "";
    }

    @Override
    public String initRecordTimeStamp() {
        return "";
    }

    @Override public boolean equals(Object o) { return o == this; }

    /**
     * Unlike toString, which yields an empty string, this returns the caller's fallback unchanged.
     */
    @Override public String asText(String defaultValue) { return defaultValue; }
    @Override public boolean getAuthRequestContext() { return true; }
}
