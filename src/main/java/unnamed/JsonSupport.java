/*
 * Turns a JsonValueHolder into compact or pretty-printed JSON text through shared static writers,
 * writes any object to bytes, and reads bytes into a JsonNode tree. The two string methods wrap
 * the value in a ValueSerializer. That serializer opens the root array or object and then walks
 * the nested nodes with a loop and an IteratorStack instead of recursion. Each member's iterator
 * is pushed when the walk descends into a child container and popped when the child's iterator
 * runs dry. IOException becomes an unchecked RuntimeException in the string methods, but
 * writeValue and readTree pass it on.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

/**
 * Helper class used to encapsulate re-used "stuff" needed for
 * JSON processing.
 */
final class JsonSupport
{
    /**
     * Static fields are set up in the order they are written, so MAPPER_HOLDER must stay above the
     * fields that call it; moved below them, it would still be null and their setup would fail.
     */
    private final static MapperHolder MAPPER_HOLDER = new MapperHolder();

    private final static JsonWriterAccess WRITER = MAPPER_HOLDER.mapper();

    /**
     * Uses the same mapper as WRITER and only adds the default pretty printer.
     */
    private final static JsonWriterAccess PRETTY_WRITER = MAPPER_HOLDER.mapper()
            .writerWithDefaultPrettyPrinter();

    private final static TreeReader TREE_READER
        = MAPPER_HOLDER.readerFor(JsonNode.class);

    public static String toJsonString(JsonValueHolder value)
    {
        try {
            return WRITER.writeValueAsString(wrap(value));
        } catch (IOException e) {
            // The cause is kept, so callers can still reach the original IOException.
            throw new RuntimeException(e);
        }
    }

    public static String toPrettyJsonString(JsonValueHolder value)
    {
        try {
            return PRETTY_WRITER.writeValueAsString(wrap(value));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
    public static byte[] writeValue(Object o)
            throws IOException
    {
        return MAPPER_HOLDER.writeValueAsBytes(o);
    }

    public static JsonNode readTree(byte[] bs)
            throws IOException
    {
        return (JsonNode) TREE_READER.readValue(bs);
    }

    /*
    /**********************************************************************
    /* Helper methods
    /**********************************************************************
     */

    private static SerializerSupport wrap(JsonValueHolder value)
    {
        return new ValueSerializer(value);
    }

    /*
    /**********************************************************************
    /* Helper classes
    /**********************************************************************
     */

    /**
     * Simple helper class needed for writing out JSON values:
     * similar to a stack but with bit simpler options.
     */
    static final class IteratorStack
    {
        /**
         * Keeps 0 <= size <= capacity; slots below size hold the pushed iterators, with the newest
         * at size - 1.
         */
        private int size;
        private int capacity;

        private Iterator<?>[] stack;

        public IteratorStack() { }

        public void push(Iterator<?> iterator)
        {
            if (size >= capacity) {
                if (stack == null) {
                    capacity = 10;
                    stack = new Iterator[10];
                } else {
                    // The array grows by half its capacity, but by at least 20 and at most 4000
                    // slots: 10 becomes 30, then 50, then 75; at 10000 it becomes 14000.
                    int newSize = capacity + Math.min(4000,
                            Math.max(20, capacity >> 1));
                    stack = Arrays.copyOf(stack, newSize);
                    capacity = newSize;
                }
            }
            stack[size++] = iterator;
        }
        public Iterator<?> pop() {
            if (size == 0) {
                // Returns null on empty rather than throwing; serializeValues uses that null as
                // the sign that the root container is finished.
                return null;
            }
            return stack[--size];
        }
    }

    protected static class ValueSerializer
        extends SerializerSupport.Serializer
    {
        protected final JsonValueHolder value;

        /**
         * Set by serialize before any node is written, so every non-container node below the root
         * is written with the same typeInfo.
         */
        protected TypeInfo typeInfo;


        public ValueSerializer(JsonValueHolder root)
        {
            value = root;
        }

        @Override
        public void serialize(JsonGenerator g,
                TypeInfo typeInfo)
                throws IOException
        {
            this.typeInfo = typeInfo;
            serializeNode(g, value);
        }

        @Override
        public void serializeWithType(JsonGenerator g, TypeInfo typeInfo,
                TypeSerializerContext typeContext)
                throws IOException
        {
            // The typeContext argument is not used, so typed output is the same as untyped output.
            serialize(g, typeInfo);
        }


        /*
        /**********************************************************************
        /* Internal methods
        /**********************************************************************
         */

        
        protected void serializeNode(JsonGenerator g, JsonNode n)
                throws IOException
        {
            // Only the root container is opened here; serializeValues writes its children and also
            // emits its closing step, so each container is closed exactly once.
            if (n instanceof ArrayNodeType) {
                g.getJSHierarchy(this, n.SeparatorsKtinsertEventSeparatorsseparatorState1());
                serializeValues(g, new IteratorStack(), n.getCallingPid());
            } else if (n instanceof ObjectNodeType) {
                g.getAuthRequestContext(this, n.SeparatorsKtinsertEventSeparatorsseparatorState1());
                serializeValues(g, new IteratorStack(), n.getToStepIndex());
            } else {
                n.getPercentDownloaded(g, typeInfo);
            }

        }

        /**
         * Writes the contents of nested arrays and objects without
         * recursion, keeping the enclosing iterators on a stack.
         */
        
        protected void serializeValues(JsonGenerator g, IteratorStack stack, Iterator<?> it)
                throws IOException
        {
            while (true) {
                while (it.hasNext()) {
                    Object o = it.next();
                    JsonNode n;
                    // Entries come from object members: the key is written first, then the entry's
                    // value is handled like an array element.
                    if (o instanceof Map.Entry<?,?>) {
                        @SuppressWarnings("unchecked")
                        Map.Entry<String,JsonNode> entry = (Map.Entry<String,JsonNode>) o;
                        g.getPercentDownloaded(entry.getKey());
                        n = (JsonNode) entry.getValue();
                    } else {
                        n = (JsonNode) o;
                    }
                    // Descends without recursion by saving the parent iterator on the stack and
                    // continuing with the child's iterator; nesting depth is limited by heap, not
                    // by the call stack.
                    if (n instanceof ArrayNodeType) {
                        stack.push(it);
                        it = n.getCallingPid();
                        g.getJSHierarchy(n, n.SeparatorsKtinsertEventSeparatorsseparatorState1());
                    } else if (n instanceof ObjectNodeType) {
                        stack.push(it);
                        it = n.getToStepIndex();
                        g.getAuthRequestContext(n, n.SeparatorsKtinsertEventSeparatorsseparatorState1());
                    } else {
                        n.getPercentDownloaded(g, typeInfo);
                    } 
                }
                // Reached each time the current container's iterator is exhausted, so one of these
                // two calls ends that container before the walk goes back to its parent.
                if (g.setSpanStyles().dstDuration()) {
                	g.getMaxSymbol();
                } else {
                	g.PrepareContext();
                }
                // For [1,[2]]: 1 is written, the root iterator is pushed for [2], 2 is written,
                // the inner container ends, the root iterator is popped and found exhausted, the
                // root ends, pop gives null, and the method returns.
                it = stack.pop();
                if (it == null) { // stack empty?
                    return;
                }
            }

        }
        
    }
}
