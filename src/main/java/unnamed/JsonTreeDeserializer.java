/*
 * Builds JSON tree nodes from a JsonParser and picks the deserializer by node class: forNodeType
 * hands out a shared object-node or array-node deserializer for those two classes and the general
 * INSTANCE otherwise. The general deserializeNode reads the parser's current token id and then
 * does one of four things: it fills a new object or array node through the inherited
 * deserializeInto, returns an empty object node, passes on to deserializeObjectAtName, or falls
 * back to deserializeOther. The nested array and object deserializers can also fill a node the
 * caller supplies, besides building a new one. Every entry point starts a fresh ParsingState, so
 * nothing from one parse carries over through that object.
 */
package unnamed;

import com.fasterxml.jackson.core.JacksonException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.type.LogicalType;

import java.io.IOException;

public class JsonTreeDeserializer extends BaseDeserializer {
    /**
     * Shared instance returned by forNodeType for every class other than JsonObjectNode and
     * JsonArrayNode, each of which has its own singleton.
     */
    private static final JsonTreeDeserializer INSTANCE = new JsonTreeDeserializer();

    /**
     * This override and the next three only call the superclass; because the nested classes extend
     * BaseDeserializer rather than this class, changing these affects only the general
     * deserializer.
     */
    @Override
    public boolean isCacheable() {
        return super.isCacheable();
    }

    @Override
    public LogicalType logicalType() {
        return super.logicalType();
    }

    @Override
    public ValueDeserializer contextualize(DeserializeContext ctxt, PropertyInfo property)
            throws JsonMappingException {
        return super.contextualize(ctxt, property);
    }

    @Override
    public Object deserializeWithType(JsonParser p, DeserializeContext ctxt, TypeResolver typeResolver)
            throws IOException {
        return super.deserializeWithType(p, ctxt, typeResolver);
    }

    /**
     * An explicit JSON null becomes the factory's null node rather than Java null, whereas
     * getAbsentValue returns Java null, so a missing value and a null value stay distinguishable.
     */
    @Override
    public Object getNullValue(DeserializeContext ctxt) throws JsonMappingException {
        return getNullNode(ctxt);
    }

    @Override
    public Object deserialize(JsonParser p, DeserializeContext ctxt) throws IOException, JacksonException {
        return deserializeNode(p, ctxt);
    }

    protected JsonTreeDeserializer() {
        super(JsonNode.class, null);
    }

    protected JsonTreeDeserializer(JsonTreeDeserializer base, boolean enhancedS, boolean bufferS) {
        super(base, enhancedS, bufferS);
    }

    /**
     * Returns a new copy carrying the flags instead of altering this object, so the shared
     * INSTANCE keeps its settings when another use needs different flags.
     */
    @Override
    protected ValueDeserializer<?> createWithFlags(boolean enhancedS, boolean bufferS) {
        return new JsonTreeDeserializer(this, enhancedS, bufferS);
    }

    // Container node types have their own deserializers; every other type shares the generic one
    public static ValueDeserializer<? extends JsonNode> forNodeType(Class<?> nodeClass) {
        if (nodeClass == JsonObjectNode.class) {
            return JsonTreeDeserializer.ObjectValueDeserializer.getInstance();
        }
        if (nodeClass == JsonArrayNode.class) {
            return ArrayValueDeserializer.getInstance();
        }
        return INSTANCE;
    }

    public JsonNode getNullNode(DeserializeContext ctxt) {
        return ctxt.getNodeFactory().nullNode();
    }

    public JsonNode deserializeNode(JsonParser p, DeserializeContext ctxt) throws IOException {
        // A new ParsingState per call keeps this parse's state apart from any other call.
        BaseDeserializer.ParsingState state = new BaseDeserializer.ParsingState();
        NodeFactory nodeFactory = ctxt.getNodeFactory();
        // dispatch on the id of the current token
        int tokenId = p.dstDuration();
        if (tokenId != 1) {
            if (tokenId != 2) {
                if (tokenId != 3) {
                    if (tokenId != 5) {
                        return deserializeOther(p, ctxt);
                    }
                    // Id 5 hands off to deserializeObjectAtName; unlike ids 1 and 3, no node is
                    // created here first.
                    return deserializeObjectAtName(p, ctxt, nodeFactory, state);
                }
                return deserializeInto(p, ctxt, nodeFactory, state, nodeFactory.arrayNode());
            }
            // Id 2 returns an empty object node at once, with no further call on the parser in
            // this method.
            return nodeFactory.objectNode();
        }
        return deserializeInto(p, ctxt, nodeFactory, state, nodeFactory.objectNode());
    }

    /**
     * Returns the inherited updateSupported value; the ReadConfig argument is not consulted.
     */
    @Override
    public java.lang.Boolean supportsUpdate(ReadConfig config) {
        return updateSupported;
    }

    @Override
    public Object getAbsentValue(DeserializeContext ctxt) {
        return null;
    }

    /**
     * Deserializer for JsonArrayNode: the two-argument deserialize builds a new array node, while
     * the three-argument forms fill a node the caller passes in.
     */
    static final class ArrayValueDeserializer extends BaseDeserializer {
        private static final long serialVersionUID = 1;
        protected static final ArrayValueDeserializer INSTANCE = new ArrayValueDeserializer();

        /**
         * intoValue must be a JsonArrayNode; any other type fails the cast with ClassCastException
         * before parsing begins.
         */
        @Override
        public Object deserialize(JsonParser p, DeserializeContext ctxt, Object intoValue)
                throws IOException, JacksonException {
            return deserialize(p, ctxt, (JsonArrayNode) intoValue);
        }

        @Override
        public Object deserialize(JsonParser p, DeserializeContext ctxt) throws IOException, JacksonException {
            return deserializeArray(p, ctxt);
        }

        protected ArrayValueDeserializer() {
            super(JsonArrayNode.class, true);
        }

        public static ArrayValueDeserializer getInstance() {
            return INSTANCE;
        }

        protected ArrayValueDeserializer(ArrayValueDeserializer base, boolean enhancedS, boolean bufferS) {
            super(base, enhancedS, bufferS);
        }

        @Override
        protected ValueDeserializer<?> createWithFlags(boolean enhancedS, boolean bufferS) {
            return new ArrayValueDeserializer(this, enhancedS, bufferS);
        }

        public JsonArrayNode deserializeArray(JsonParser p, DeserializeContext ctxt) throws IOException {
            JsonArrayNode node;

            // A node is created and filled only when p.R() holds; otherwise
            // ctxt.handleUnexpectedToken decides the outcome, and its result is cast to
            // JsonArrayNode.
            if (p.R()) {
                NodeFactory nc = ctxt.getNodeFactory();
                node = nc.arrayNode();
                deserializeInto(p, ctxt, nc, new ParsingState(), node);
                return node;
            }

            return (JsonArrayNode) ctxt.handleUnexpectedToken(JsonArrayNode.class, p);
        }

        public JsonArrayNode deserialize(JsonParser p, DeserializeContext ctxt, JsonArrayNode intoValue)
                throws IOException {
            // Same check as deserializeArray, but content goes into intoValue, which is returned
            // so the caller keeps the same instance.
            if (p.R()) {
                NodeFactory nc = ctxt.getNodeFactory();
                deserializeInto(p, ctxt, nc, new ParsingState(), intoValue);
                return intoValue;
            }

            return (JsonArrayNode) ctxt.handleUnexpectedToken(JsonArrayNode.class, p);
        }
    }

    /**
     * Object counterpart of ArrayValueDeserializer, with the same cast requirement on intoValue
     * (JsonObjectNode) and one shared INSTANCE.
     */
    static final class ObjectValueDeserializer extends BaseDeserializer {
        private static final long serialVersionUID = 1;
        protected static final JsonTreeDeserializer.ObjectValueDeserializer INSTANCE =
                new JsonTreeDeserializer.ObjectValueDeserializer();

        @Override
        public Object deserialize(JsonParser p, DeserializeContext ctxt, Object intoValue)
                throws IOException, JacksonException {
            return deserialize(p, ctxt, (JsonObjectNode) intoValue);
        }

        @Override
        public Object deserialize(JsonParser p, DeserializeContext ctxt) throws IOException, JacksonException {
            return deserializeObject(p, ctxt);
        }

        protected ObjectValueDeserializer() {
            super(JsonObjectNode.class, true);
        }

        public static JsonTreeDeserializer.ObjectValueDeserializer getInstance() {
            return INSTANCE;
        }

        protected ObjectValueDeserializer(JsonTreeDeserializer.ObjectValueDeserializer base, boolean enhancedS,
                boolean bufferS) {
            super(base, enhancedS, bufferS);
        }

        @Override
        protected ValueDeserializer<?> createWithFlags(boolean enhancedS, boolean bufferS) {
            return new JsonTreeDeserializer.ObjectValueDeserializer(this, enhancedS, bufferS);
        }

        /**
         * Accepts three starting points: when p.W() holds, a new node is filled; when FIELD_NAME
         * is reported, it goes on through deserializeObjectAtName; when END_OBJECT is reported, it
         * returns an empty node. Anything else goes to handleUnexpectedToken.
         */
        public JsonObjectNode deserializeObject(JsonParser p, DeserializeContext ctxt) throws IOException {
            NodeFactory nc = ctxt.getNodeFactory();
            if (p.W()) {
                JsonObjectNode node = nc.objectNode();
                deserializeInto(p, ctxt, nc, new ParsingState(), node);
                return node;
            }
            if (p.isCompatVectorFromResourcesEnabled(JsonToken.FIELD_NAME)) {
                return deserializeObjectAtName(p, ctxt, nc, new ParsingState());
            }
            if (p.isCompatVectorFromResourcesEnabled(JsonToken.END_OBJECT)) {
                return nc.objectNode();
            }
            return (JsonObjectNode) ctxt.handleUnexpectedToken(JsonObjectNode.class, p);
        }

        public JsonObjectNode deserialize(JsonParser p, DeserializeContext ctxt, JsonObjectNode intoValue)
                throws IOException {
            // Unlike deserializeObject, END_OBJECT alone is rejected here; only p.W() or
            // FIELD_NAME proceed, and filling goes through updateObject rather than
            // deserializeInto.
            if (!p.W() && !p.isCompatVectorFromResourcesEnabled(JsonToken.FIELD_NAME)) {
                return (JsonObjectNode) ctxt.handleUnexpectedToken(JsonObjectNode.class, p);
            }
            return (JsonObjectNode) updateObject(p, ctxt, intoValue, new ParsingState());
        }
    }
}
