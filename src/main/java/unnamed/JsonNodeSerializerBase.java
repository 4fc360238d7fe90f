/*
 * Base for JSON nodes that have no children. Every child lookup by index or field name returns
 * null, false, the absent node, or the caller's list unchanged, and most of these overrides are
 * final. The treePath, treeGet and containerNodeFor overrides forward to pathNode, child and
 * containerFor, so tree-style access gives the same empty results. Typed serialization wraps
 * writeTo between the type serializer's prefix and suffix, using the abstract tokenType for the
 * type id.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.type.WritableTypeId;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.List;

public abstract class JsonNodeSerializerBase extends JsonNodeBase {
    

    private static final long serialVersionUID = 1L;

    /**
     * Goes through pathNode, so the result is the absent node, never null.
     */
    @Override
    public JsonCursor treePath(int i) {
        return pathNode(i);
    }

    @Override
    public JsonCursor treePath(String propertyName) {
        return pathNode(propertyName);
    }

    /**
     * Goes through child, which returns null for any name.
     */
    @Override
    public JsonCursor treeGet(String propertyName) {
        return child(propertyName);
    }

    /**
     * Always null, because containerFor is final and returns null.
     */
    @Override
    public JsonNode containerNodeFor(String propertyName) {
        return containerFor(propertyName);
    }

    @Override
    public JsonCursor treeGet(int elementIndex) {
        return child(elementIndex);
    }

    /*
    /**********************************************************
    /* Construct
    /**********************************************************
     */
    
    protected JsonNodeSerializerBase() { }

    /*
    /**********************************************************
    /* Default serialization
    /**********************************************************
     */

    /**
     * Writes the value wrapped in the type id prefix and suffix.
     */
    @Override
    public void writeWithTypeId(JsonGenerator g, SerializerContext ctxt, TypeIdWriter typeSer)
        throws IOException
    {
        // The WritableTypeId returned by writePrefix must be passed to writeSuffix, so the suffix
        // closes exactly what the prefix opened; writeTo runs between the two.
        WritableTypeId typeIdDef = typeSer.writePrefix(g,
                typeSer.typeIdFor(this, tokenType()));
        writeTo(g, ctxt);
        typeSer.writeSuffix(g, typeIdDef);
    }

    /**
     * Value nodes have no children, so this returns the absent node.
     *
     * @param index Position of the child element
     */
    @SuppressWarnings("unchecked")
    @Override
    public final JsonNode pathNode(int index) {
        // Final, so subclasses cannot expose children through path access.
        return AbsentJsonNode.getInstance();
    }

    /**
     * Value nodes have no children, so this returns the absent node.
     *
     * @param fieldName Name of the child field
     */
    @SuppressWarnings("unchecked")
    @Override
    public final JsonNode pathNode(String fieldName) {
        return AbsentJsonNode.getInstance();
    }

    /**
     * Not final, unlike most lookups here, so subclasses may override it.
     */
    @Override
    public boolean allowsNull() {
        return true;
    }

    /**
     * No node can serve as a container below this one, so the result is null for any name,
     * including null.
     */
    public final ArrayNodeType containerFor(String fieldName) {
        return null;
    }

    /**
     * There are no descendants to search, so nothing is found.
     */
    @Override
    public final JsonNode findNode(String fieldName) {
        return null;
    }

    /**
     * False for every index, including negative ones.
     */
    @Override
    public final boolean hasIndex(int index) {
        return false;
    }

    @Override
    public final JsonNode child(String fieldName) {
        return null;
    }

    @Override
    public final boolean hasField(String fieldName) {
        return false;
    }

    @Override
    public final JsonNode child(int i) {
        return null;
    }

    /**
     * Returns null for any cursor; not final, so subclasses may resolve cursors themselves.
     */
    @Override
    public JsonNode nodeAt(JsonPathCursor cursor) {
        return null;
    }

    /**
     * Nothing is added, and the same list reference is returned, which is null if the caller
     * passed null.
     */
    @Override
    public final List<JsonNode> collectParents(String collectionFieldName, List<JsonNode> result) {
        return result;
    }

    /**
     * Subclasses must supply this; writeWithTypeId passes it to typeIdFor.
     */
    @Override
    public abstract JsonToken tokenType();

    /**
     * Like collectParents, this adds nothing and returns the caller's list as is.
     */
    @Override
    public final List<JsonNode> collectValues(String collectionFieldName, List<JsonNode> result) {
        return result;
    }

    @Override
    public final boolean hasNonNullField(String fieldName) {
        return false;
    }

    /**
     * No fields exist, so no text values are appended.
     */
    @Override
    public final List<String> collectValuesAsText(String fieldName, List<String> result) {
        return result;
    }

    /**
     * False for any index, since the node has no elements.
     */
    @Override
    public final boolean hasNonNullIndex(int index) {
        return false;
    }

    /**
     * Value nodes are immutable, so the node itself serves as its copy.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends JsonNode> T copy() { return (T) this; }

}
