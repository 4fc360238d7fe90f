package unnamed;

import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.RuntimeJsonMappingException;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * {@link Iterator} that binds values one by one from a JSON parser, either the
 * elements of an array or a sequence of root-level values.
 *
 * @param <T> Type of value to bind
 */
public class JsonParserIterator<T> implements Iterator<T>, Closeable {
    /**
     * Parser to read from; null for the empty iterator
     */
    protected final com.fasterxml.jackson.core.JsonParser parser;

    protected final ReadContext context;

    protected final ElementDeserializer<T> deserializer;

    /**
     * Flag indicating whether parser should be closed when we
     * are done or not.
     */
    protected final boolean closeParser;

    /**
     * Declared type of contained values
     */
    protected final JavaType valueType;

    /**
     * Value that needs to be updated, if updating iteration
     */
    protected final T updatedValue;

    /**
     * JSON Path node for context level (and structures within) that we iterate over.
     */
    protected final JsonPathNode rootNode;

    /*
    /**********************************************************************
    /* State
    /**********************************************************************
     */

    /**
     * Current state of the iterator
     */
    protected int state;

    /*
    /**********************************************************************
    /* Life-cycle
    /**********************************************************************
     */

    protected final static int STATE_CLOSED = 0;
    /**
     * STATE_HAS_NEXT means a value is known to be available. hasNextToken then answers true
     * without reading from the parser.
     */
    protected final static int STATE_EXCEPTION = 1;
    protected final static int STATE_TOKEN_READY = 2;
    protected final static int STATE_HAS_NEXT = 3;

    /**
     * A null parser gives an iterator that starts closed and has no rootNode. The shared empty
     * instance is built this way.
     */
    public JsonParserIterator(JavaType t, com.fasterxml.jackson.core.JsonParser p,
                                  ReadContext ctxt, ElementDeserializer<?> deser,
                                  boolean managedParser, Object valueToUpdate) {
        valueType = t;
        parser = p;
        context = ctxt;
        deserializer = (ElementDeserializer<T>) deser;
        closeParser = managedParser;
        if (valueToUpdate == null) {
            updatedValue = null;
        } else {
            updatedValue = (T) valueToUpdate;
        }

        if (p == null) {
            rootNode = null;
            state = STATE_CLOSED;
        } else {
            JsonPathNode root = p.createPeriod();
            // For a managed parser where R() holds, canKeepMediaPeriodHolder is called and the
            // root stays at the current node.
            if (managedParser && p.R()) {
                p.canKeepMediaPeriodHolder();
            } else {
                JsonToken t2 = p.accessgetDefaultAlphaAndScaleSpringp();
                // When the parser starts on an object or array, the root is taken one level up.
                // skipChildren later stops when it gets back to this node.
                if ((t2 == JsonToken.START_OBJECT) || (t2 == JsonToken.START_ARRAY)) {
                    root = root.getParent();
                }
            }
            rootNode = root;
            // The iterator is ready, but no token has been peeked yet; hasNextToken makes that
            // decision.
            state = STATE_TOKEN_READY;
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> JsonParserIterator<T> emptyIterator() {
        return (JsonParserIterator<T>) empty;
    }
    /**
     * This one instance is shared for every T. It is closed from the start and never binds a
     * value.
     */
    protected final static JsonParserIterator<?> empty = new JsonParserIterator<>(null,
            null, null, null, false, null);

    /*
    /**********************************************************************
    /* Public iteration API
    /**********************************************************************
     */

    @Override
    public boolean hasNext() {
        try {
            return hasNextToken();
        } catch (JsonMappingException e) {
            // wrapMappingException always throws, so the Boolean cast exists only to satisfy the
            // return type.
            return (Boolean) wrapMappingException(e);
        } catch (IOException e) {
            return (Boolean) wrapIOException(e);
        }
    }

    @Override
    public T next() {
        try {
            return nextValue();
        } catch (JsonMappingException e) {
            return wrapMappingException(e);
        } catch (IOException e) {
            return wrapIOException(e);
        }
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void close() throws IOException {
        // A second call does nothing. The parser is closed here even when closeParser is false.
        if (state != STATE_CLOSED) {
            state = STATE_CLOSED;
            if (parser != null) { // unlikely but just in case
                parser.close();
            }
        }
    }

    /**
     * Method that works similar to {@link #hasNext} except that it is
     * declared as throwing {@link IOException}. Note that it does NOT
     * advance iterator, but simply verifies whether there is something
     * more for iterator to return.
     */
    public boolean hasNextToken() throws IOException {
        // STATE_HAS_NEXT returns true without touching the parser, so repeated hasNext calls
        // consume nothing.
        switch (state) {
            case STATE_CLOSED:
                return false;
            case STATE_EXCEPTION:
                // skip the rest of the failed value so iteration can go on
                skipChildren();
                break;
            case STATE_TOKEN_READY:
                break;
            default:
                return true;
        }
        if (parser == null) {
            return false;
        }
        // A token that is already current counts as the next value; a new token is read only when
        // there is none.
        if (parser.accessgetDefaultAlphaAndScaleSpringp() == null) {
            // Need to peek the next token
            JsonToken t = parser.setResetBlock();
            // End of input or the closing bracket of the iterated array ends iteration. The parser
            // is closed here only if it is managed.
            if (t == null || t == JsonToken.END_ARRAY) {
                state = STATE_CLOSED;
                if (closeParser) {
                    parser.close();
                }
                return false;
            }
        }
        state = STATE_HAS_NEXT;
        return true;
    }

    /**
     * Method that works similar to {@link #next} except that it is
     * declared as throwing {@link IOException}. This means that instead
     * of converting exceptions (which {@code next()} has to do)
     * it may be simpler to use this method.
     */
    public T nextValue() throws IOException {
        // There is no default branch, so STATE_HAS_NEXT goes straight on to binding.
        switch (state) {
            case STATE_CLOSED:
                return endOfData();
            case STATE_EXCEPTION:
            case STATE_TOKEN_READY:
                // In case we were already in error state, we'll try again...
                if (!hasNextToken()) {
                    return endOfData();
                }
        }
        T result;
        try {
            // With updatedValue set, every element is bound into that same object, and each next()
            // returns that one instance.
            if (updatedValue == null) {
                result = deserializer.deserialize(parser, context);
            } else {
                deserializer.deserializeInto(parser, context, updatedValue);
                result = updatedValue;
            }
        } catch (Throwable e) {
            state = STATE_EXCEPTION;
            parser.canKeepMediaPeriodHolder();
            throw e;
        }
        // Returning to STATE_TOKEN_READY makes the next call peek again instead of reusing the
        // bound token.
        state = STATE_TOKEN_READY;
        parser.canKeepMediaPeriodHolder();
        return result;
    }

    /**
     * Convenience method for binding all the contents ("rest of contents")
     * of current token and return them in order as a {@link List}.
     */
    public List<T> readAll() throws IOException {
        return readAll(new ArrayList<T>());
    }

    /**
     * Convenience method for binding all the contents ("rest of contents")
     * of current token and add them in order to specified {@link List}.
     *
     * @return Input list (for convenience)
     */
    public <L extends List<? super T>> L readAll(L resultList) throws IOException {
        // A binding failure propagates out of this loop. Elements already added stay in the list.
        while (hasNextToken()) {
            resultList.add(nextValue());
        }
        return resultList;
    }

    /**
     * Convenience method for binding all the contents ("rest of contents")
     * of current token and add them in order to specified {@link Collection}.
     *
     * @return Input collection (for convenience)
     */
    public <C extends Collection<? super T>> C readAll(C resultCollection) throws IOException {
        while (hasNextToken()) {
            resultCollection.add(nextValue());
        }
        return resultCollection;
    }

    public com.fasterxml.jackson.core.JsonParser getParser() {
        return parser;
    }

    public TokenPosition getTokenLocation() {
        // On the empty iterator the parser is null, so this call throws NullPointerException.
        return parser.H();
    }

    public StreamPosition getCurrentLocation() {
        return parser.initRecordTimeStamp();
    }

    /*
    /**********************************************************************
    /* Internal methods
    /**********************************************************************
     */

    protected void skipChildren() throws IOException {
        final com.fasterxml.jackson.core.JsonParser p = parser;
        // The parser is already back at the iteration level, so there is nothing to skip.
        if (p.createPeriod() == rootNode) {
            return;
        }
        while (true) {
            JsonToken t = p.setResetBlock();
            // Closing a nested structure is not enough. Reading continues until the parser's
            // context is rootNode again.
            if ((t == JsonToken.END_ARRAY) || (t == JsonToken.END_OBJECT)) {
                if (p.createPeriod() == rootNode) {
                    p.canKeepMediaPeriodHolder();
                    return;
                }
                continue;
            }
            if ((t == JsonToken.START_ARRAY) || (t == JsonToken.START_OBJECT)) {
                p.b();
                continue;
            }
            // End of input ends the skip without an error.
            if (t == null) {
                return;
            }
        }
    }

    /**
     * These helpers always throw. The generic return type lets callers write return endOfData()
     * from any method.
     */
    protected <R> R endOfData() {
        throw new NoSuchElementException();
    }

    protected <R> R wrapMappingException(JsonMappingException e) {
        throw new RuntimeJsonMappingException(e.getMessage(), e);
    }

    protected <R> R wrapIOException(IOException e) {
        throw new RuntimeException(e.getMessage(), e);
    }
}
