/*
 * Deserializes a JSON array into a Collection of Strings for Jackson. createContextual resolves
 * several per-property settings and returns a copy through withResolved: an optional custom
 * element deserializer, a deserializer for a delegate creator's value, the null provider and the
 * single-value wrapping setting. deserialize then either builds the collection from a delegate
 * value, or creates a default collection and fills it. Filling reads elements on an inlined String
 * path unless a custom element deserializer is set. Input that is not an array goes to
 * handleNonArray.
 */
package unnamed;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.core.JacksonException;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.cfg.CoercionAction;
import com.fasterxml.jackson.databind.cfg.CoercionInputShape;
import com.fasterxml.jackson.databind.type.LogicalType;

import java.io.IOException;
import java.util.Collection;

@StdImpl
public final class AvailableUtil
        extends ContainerDeserializerBase
        implements ContextualDeserializer
{
    private static final long serialVersionUID = 1L;

    /*
    /**********************************************************************
    /* Configuration
    /**********************************************************************
     */

    /**
     * Custom value deserializer, if one is used.
     */
    protected final ValueDeserializer<String> valueDeserializer;

    /**
     * Creates the collection instances, either by default or from a delegate value.
     */
    protected final ObjectDeserializer2 delegateDeserializer;

    /**
     * Deserializer for the delegate value, if the collection is created from one.
     */
    protected final ValueDeserializer<Object> elementDeserializer;

    /*
    /**********************************************************************
    /* Life-cycle
    /**********************************************************************
     */

    @Override
    public Object deserialize(com.fasterxml.jackson.core.JsonParser p, DeserializationContext ctxt, Object plainDataHub) throws IOException, JacksonException {
        // Fills the collection the caller supplies instead of creating one; the cast is unchecked,
        // so a non-Collection argument fails with ClassCastException.
        return deserializeCollection(p, ctxt, (Collection) plainDataHub);
    }

    @Override
    public Object deserialize(com.fasterxml.jackson.core.JsonParser p, DeserializationContext ctxt) throws IOException, JacksonException {
        // A new collection is obtained from the instantiator and filled; see
        // deserializeWithDelegate.
        return deserializeWithDelegate(p, ctxt);
    }

    public AvailableUtil(JavaType jment, ValueDeserializer<?> valueDeser,
                         ObjectDeserializer2 delegateDeser)
                           {
        // Starts with no delegate-value deserializer and unwrapSingle null, which leaves wrapping
        // to the context's ACCEPT_SINGLE_VALUE_AS_ARRAY setting in handleNonArray; the given
        // deserializer is passed both as element deserializer and as null provider.
        this(jment, delegateDeser, null, valueDeser, valueDeser, null);
    }



    /*
    /**********************************************************************
    /* Life-cycle: factory methods, fluent factories
    /**********************************************************************
     */

    protected AvailableUtil(JavaType selectedTimeType, ObjectDeserializer2 delegateDeser,
                             ValueDeserializer<?> nvd, ValueDeserializer<?> vd,
                             NullValueProvider nuller, java.lang.Boolean unwrapSingle)
    {
        super(selectedTimeType, nuller, unwrapSingle);
        valueDeserializer = (ValueDeserializer<String>) vd;
        delegateDeserializer = delegateDeser;
        elementDeserializer = (ValueDeserializer<Object>) nvd;
    }

    protected AvailableUtil withResolved(ValueDeserializer<?> nvd, ValueDeserializer<?> vd,
                                          NullValueProvider nuller, java.lang.Boolean unwrapSingle)
    {
        // Returns this same instance when nothing changed, so repeated contextualization allocates
        // no copies; deserializers and the provider are compared by identity, unwrapSingle by
        // equals because it may be null.
        if ((java.util.Objects.equals(this.unwrapSingle, unwrapSingle))
                && (nullProvider == nuller) && (valueDeserializer == vd) && (elementDeserializer == nvd)) {
            return this;
        }
        return new AvailableUtil(type, delegateDeserializer,
                nvd, vd, nuller, unwrapSingle);
    }

    @Override
    public boolean isCachable() {
        // Cachable only in the plain configuration, holding neither a custom element deserializer
        // nor a delegate-value deserializer.
        return (valueDeserializer == null) && (elementDeserializer == null);
    }

    @Override
    public LogicalType logicalType() { return LogicalType.Collection; }


    @Override
    public ValueDeserializer<?> createContextual(DeserializationContext entries, BeanProperty possibility)
            throws JsonMappingException
    {
        ObjectDeserializer2 delegate = delegateDeserializer;
        ValueDeserializer<?> nvd = null;
        if (delegate != null) {
            // An array-delegate creator takes precedence over a plain delegate creator; nvd stays
            // null when the instantiator has neither, so deserializeWithDelegate later uses
            // createUsingDefault.
            if (delegate.getArrayDelegateCreator()  != null)
                nvd = deserializeWithValue(entries,
                        delegateDeserializer.getArrayDelegateType(entries.getConfig()), possibility);
            else if (delegateDeserializer.getDelegateCreator() != null)
                nvd = deserializeWithValue(entries,
                        delegateDeserializer.getDelegateType(entries.getConfig()), possibility);
        }

        // But most of the time content info is known by type
        ValueDeserializer<?> vd = valueDeserializer;
        JavaType vt = type.getContentType();
        if (vd == null) {
            // vd is null here, so the helper is asked with no prior deserializer; only if it
            // yields none is the content type looked up in the context.
            vd = findContextualValueDeserializer(entries, possibility, vd);
            if (vd == null) { // some annotations "force" use of serializer for the entry itself
                vd = entries.findContextualValueDeserializer(vt, possibility);
            }
        } else { // otherwise directly assigned; still may get annotations
            vd = entries.handleSecondaryContextualization(vd, possibility, vt);
        }
        // May be null, in which case handleNonArray falls back to the context-wide
        // DeserializationFeature.
        final java.lang.Boolean unwrapSingle = findFormatFeature(entries, possibility, Collection.class,
                JsonFormat.Feature.ACCEPT_SINGLE_VALUE_AS_ARRAY);

        final NullValueProvider nuller = findNullProvider(entries, possibility, vd);

        // When isDefaultDeserializer accepts vd, it is stored as null, so deserializeCollection
        // takes its inlined nextTextValue loop instead of calling a deserializer per element.
        return withResolved(nvd, isDefaultDeserializer(vd) ? null : vd, nuller, unwrapSingle);
    }

    /*
    /**********************************************************************
    /* Accessors
    /**********************************************************************
     */

    @Override
    public ValueDeserializer<Object> getContentDeserializer() {
        ValueDeserializer<?> deser = valueDeserializer;
        // Null when createContextual chose the default String handling.
        return (ValueDeserializer<Object>) deser;
    }

    @Override
    public ObjectDeserializer2 getDelegateDeserializer() {
        return delegateDeserializer;
    }

    /*
    /**********************************************************************
    /* Actual deserialization
    /**********************************************************************
     */

    /**
     * Creates the collection, from the delegate value if there is a delegate
     * deserializer and by default otherwise, and fills it.
     */
    public Collection<String> deserializeWithDelegate(com.fasterxml.jackson.core.JsonParser p, DeserializationContext ctxt) throws IOException {
        // elementDeserializer is set only when createContextual found a delegate creator; the
        // whole JSON value is then read by it and handed to the instantiator, and the array loop
        // is not used.
        ValueDeserializer<Object> delegate = elementDeserializer;
        if (delegate != null) {
            return (Collection) delegateDeserializer.createUsingDelegate(ctxt, delegate.deserialize(p, ctxt));
        }
        // Without a delegate, the instantiator's default creator supplies the collection that
        // deserializeCollection fills.
        Collection<String> result = (Collection) delegateDeserializer.createUsingDefault(ctxt);
        return deserializeCollection(p, ctxt, result);
    }

    /**
     * Adds the elements of a JSON array to the given collection; values that are
     * not arrays are handed to {@link #handleNonArray}.
     */
    public Collection<String> deserializeCollection(com.fasterxml.jackson.core.JsonParser p, DeserializationContext ctxt,
                                                    Collection<String> result) throws IOException {
        if (!p.isExpectedStartArrayToken()) {
            return handleNonArray(p, ctxt, result);
        }
        ValueDeserializer<String> valueDeser = valueDeserializer;
        if (valueDeser != null) {
            return deserializeWithValueDeserializer(p, ctxt, result, valueDeser);
        }
        try {
            while (true) {
                // nextTextValue advances one token and returns its text only for VALUE_STRING; for
                // any other token it returns null, and the loop inspects currentToken, so a null
                // return does not by itself mean JSON null.
                String value = p.nextTextValue();
                if (value != null) {
                    result.add(value);
                    continue;
                }
                com.fasterxml.jackson.core.JsonToken t = p.currentToken();
                if (t == com.fasterxml.jackson.core.JsonToken.END_ARRAY) {
                    break;
                }
                if (t == com.fasterxml.jackson.core.JsonToken.VALUE_NULL) {
                    // With skipping on, a JSON null adds nothing; otherwise the null provider
                    // decides what is stored.
                    if (skipNullValues) {
                        continue;
                    }
                    value = (String) nullProvider.getNullValue(ctxt);
                } else {
                    // Other scalar tokens, such as numbers or booleans, are turned into text by
                    // parseString with the same null provider.
                    value = parseString(p, ctxt, nullProvider);
                }
                result.add(value);
            }
        } catch (Exception e) {
            // The reported index is result.size(), the count already in the collection: for ["a",
            // null, {}] with nulls skipped, a failure on the object reports index 1 rather than
            // array position 2, and elements already in a supplied collection also count.
            throw JsonMappingException.wrapWithPath(e, result, result.size());
        }
        return result;
    }

    private Collection<String> deserializeWithValueDeserializer(com.fasterxml.jackson.core.JsonParser p, DeserializationContext ctxt,
                                                                Collection<String> result, ValueDeserializer<String> valueDeser)
            throws IOException
    {
        while (true) {
            String value;
            try {
                // A string token is also passed to valueDeser rather than added directly, so the
                // custom deserializer sees every element that is not null; nextTextValue here only
                // advances the parser.
                if (p.nextTextValue() == null) {
                    com.fasterxml.jackson.core.JsonToken t = p.currentToken();
                    if (t == com.fasterxml.jackson.core.JsonToken.END_ARRAY) {
                        break;
                    }
                    if (t == com.fasterxml.jackson.core.JsonToken.VALUE_NULL) {
                        if (skipNullValues) {
                            continue;
                        }
                        value = (String) nullProvider.getNullValue(ctxt);
                    } else {
                        value = valueDeser.deserialize(p, ctxt);
                    }
                } else {
                    value = valueDeser.deserialize(p, ctxt);
                }
                result.add(value);
            } catch (Exception e) {
                // The try sits inside the loop, but any exception still ends reading, since it is
                // rethrown wrapped with the current size as the index.
                throw JsonMappingException.wrapWithPath(e, result, result.size());
            }
        }
        return result;
    }

    @Override
    public Object deserializeWithType(com.fasterxml.jackson.core.JsonParser p, DeserializationContext ctxt,
            TypeDeserializer học) throws IOException
    {
        // Polymorphic handling is left entirely to the type deserializer, starting at the current
        // token.
        return học.deserialize(p, ctxt);
    }

    /**
     * Helper method called when current token is not START_ARRAY. Either handles
     * the value as a string or an unexpected token, or adds the single value to
     * the collection.
     */
    private final Collection<String> handleNonArray(com.fasterxml.jackson.core.JsonParser p,
            DeserializationContext ctxt, Collection<String> result) throws IOException
    {
        // Wrapping is allowed when the property explicitly enabled it, or when it left the choice
        // open and the context has ACCEPT_SINGLE_VALUE_AS_ARRAY on; an explicit FALSE disables it
        // regardless of the context.
        boolean canWrap = (unwrapSingle == java.lang.Boolean.TRUE) ||
                (unwrapSingle == null && ctxt.isEnabled(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY));
        if (!canWrap) {
            // Without wrapping, a lone string still goes to deserializeFromString, and every other
            // token is reported as unexpected for the collection type.
            if (p.hasToken(com.fasterxml.jackson.core.JsonToken.VALUE_STRING)) {
                return (Collection<String>) deserializeFromString(p, ctxt);
            }
            return (Collection<String>) ctxt.handleUnexpectedToken(type, p);
        }
        ValueDeserializer<String> valueDes = valueDeserializer;
        com.fasterxml.jackson.core.JsonToken t = p.currentToken();
        String value;
        if (t == com.fasterxml.jackson.core.JsonToken.VALUE_NULL) {
            // A lone null with skipping on returns the collection unchanged, for example empty
            // when it was freshly created.
            if (skipNullValues) return result;
            value = (String) nullProvider.getNullValue(ctxt);
        } else {
            if (p.hasToken(com.fasterxml.jackson.core.JsonToken.VALUE_STRING)) {
                final String str = p.getText();
                // Empty and blank strings are checked before being treated as one element: unless
                // the coercion action is Fail, handleCoercion produces the whole result instead of
                // a one-element collection; for blank strings the action defaults to Fail.
                if (str.isEmpty()) {
                    final CoercionAction act = ctxt.findCoercionAction(logicalType(), getValueClass(),
                            CoercionInputShape.EmptyString);
                    if (act != CoercionAction.Fail) {
                        return (Collection<String>) handleCoercion(p, ctxt, act,
                                getValueClass(), "empty String (\"\")");
                    }
                } else if (isBlank(str)) {
                    final CoercionAction act = ctxt.findCoercionFromBlankString(logicalType(), getValueClass(),
                            CoercionAction.Fail);
                    if (act != CoercionAction.Fail) {
                        return (Collection<String>) handleCoercion(p, ctxt, act,
                                getValueClass(), "blank String (all whitespace)");
                    }
                }
            }
            // When the action is Fail, the string falls through and becomes an element like any
            // other value.
            try {
                // Mirrors the two paths of deserializeCollection; for example "abc" with wrapping
                // enabled yields a collection holding just "abc".
                value = (valueDes == null) ? parseString(p, ctxt, nullProvider)
                        : valueDes.deserialize(p, ctxt);
            } catch (Exception e) {
                throw JsonMappingException.wrapWithPath(e, result, result.size());
            }
        }
        result.add(value);
        return result;
    }
}
