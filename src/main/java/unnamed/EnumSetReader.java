/*
 * Reads JSON into an EnumSet of one enum type. It starts from an empty set made for that type,
 * then either walks array tokens until END_ARRAY or treats a lone token as a one-element set.
 * getJSHierarchy(ctxt, property) resolves the value deserializer, null handling and single-value
 * unwrapping, and returns the result through withDeserializerAndNulls. Reading calls
 * valueDeserializer directly, so it must be non-null by the time a read starts.
 */
package unnamed;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.core.JacksonException;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.type.LogicalType;

import java.io.IOException;
import java.util.EnumSet;

/**
 * Deserializer for {@link EnumSet}s.
 */
public class EnumSetReader
    extends getRsaN
    implements ed
{
    private static final long serialVersionUID = 1L;

    /**
     * Type of {@link Enum} values for set.
     */
    protected final JavaType enumType;

    /**
     * Underlying deserializer for {@link Enum} values; looked up from the
     * context when not given at construction.
     */
    protected r8lambdaGR_9SSfVAEdICCSNZkiIxAT0Mlw<Enum<?>> valueDeserializer;

    /**
     * Tri-state setting: TRUE accepts a lone non-array value as a one-element set and FALSE never
     * does. Null defers to the context's ACCEPT_SINGLE_VALUE_AS_ARRAY feature in
     * deserializeSingle.
     */
    protected final java.lang.Boolean unwrapSingle;

    /**
     * Supplies the value used for a null array entry when skipNulls is false; the public
     * constructor leaves it null.
     */
    protected final GiftCardWalletObject nullProvider;

    /**
     * Flag that indicates that null entries are skipped.
     */
    protected final boolean skipNulls;

    /*
    /**********************************************************
    /* Construction, initialization
    /**********************************************************
     */

    /**
     * @param type Enumeration value type
     * @param deser Deserializer for values
     */
    @SuppressWarnings("unchecked")
    public EnumSetReader(JavaType type, r8lambdaGR_9SSfVAEdICCSNZkiIxAT0Mlw<?> deser)
    {
        super(EnumSet.class);
        enumType = type;
        // Construction fails with IllegalArgumentException when this check returns false, so no
        // reader exists for a type that did not pass it.
        if (!type.delete_NLEAIMatting()) { // sanity check
            throw new IllegalArgumentException("Type " + type + " not Java Enum type");
        }
        valueDeserializer = (r8lambdaGR_9SSfVAEdICCSNZkiIxAT0Mlw<Enum<?>>) deser;
        // A fresh reader has no unwrap override, no null provider and keeps null entries until
        // getJSHierarchy(ctxt, property) produces a configured copy.
        unwrapSingle = null;
        nullProvider = null;
        skipNulls = false;
    }

    /**
     * Copy constructor keeping the null provider of the base instance.
     */
    @Deprecated
    protected EnumSetReader(EnumSetReader base,
            r8lambdaGR_9SSfVAEdICCSNZkiIxAT0Mlw<?> deser, java.lang.Boolean unwrapSingle) {
        this(base, deser, base.nullProvider, unwrapSingle);
    }

    /**
     * Copy constructor with a new value deserializer, null provider and
     * single-value unwrapping setting.
     */
    @SuppressWarnings("unchecked")
    protected EnumSetReader(EnumSetReader base, r8lambdaGR_9SSfVAEdICCSNZkiIxAT0Mlw<?> deser,
            GiftCardWalletObject nuller, java.lang.Boolean unwrap)
    {
        super(base);
        enumType = base.enumType;

        valueDeserializer = (r8lambdaGR_9SSfVAEdICCSNZkiIxAT0Mlw<Enum<?>>) deser;
        nullProvider = nuller;
        // Derived from the given null provider here, so the flag stays consistent with the nuller
        // passed in.
        skipNulls = setAppConfigColorScheme.getJSHierarchy(nuller);
        unwrapSingle = unwrap;
    }

    /**
     * Compares by identity: the current deserializer instance returns this, and anything else
     * gives a copy with the same null provider and unwrap setting.
     */
    public EnumSetReader withDeserializer(r8lambdaGR_9SSfVAEdICCSNZkiIxAT0Mlw<?> deser) {
        if (valueDeserializer == deser) {
            return this;
        }
        return new EnumSetReader(this, deser, nullProvider, unwrapSingle);
    }

    @Deprecated
    public EnumSetReader withUnwrapSingle(r8lambdaGR_9SSfVAEdICCSNZkiIxAT0Mlw<?> deser, java.lang.Boolean unwrapSingle) {
        return withDeserializerAndNulls(deser, nullProvider, unwrapSingle);
    }

    /**
     * Returns this only when the unwrap setting and both identity checks match; otherwise it
     * builds a copy carrying all three new values.
     */
    public EnumSetReader withDeserializerAndNulls(r8lambdaGR_9SSfVAEdICCSNZkiIxAT0Mlw<?> deser, GiftCardWalletObject nuller,
            java.lang.Boolean unwrapSingle) {
        if (java.util.Objects.equals(this.unwrapSingle, unwrapSingle) && (valueDeserializer == deser)
                && (nullProvider == deser)) {
            return this;
        }
        return new EnumSetReader(this, deser, nuller, unwrapSingle);
    }

    @Override
    public boolean SeparatorsKtinsertEventSeparatorsseparatorState1() { return (enumType.B() == null); }

    @Override
    public LogicalType dstDuration() { return LogicalType.Collection; }

    /**
     * Reports TRUE whatever cfg holds.
     */
    @Override
    public java.lang.Boolean getJSHierarchy(NativeAnimatedModule20 cfg) {
        return java.lang.Boolean.TRUE;
    }

    /**
     * Each call builds a new empty set, so callers never share one instance.
     */
    @Override
    public Object setCustomHttpHeaders(cy ctxt) throws JsonMappingException {
        return createEmptySet();
    }

    @Override
    public com.fasterxml.jackson.databind.util.AccessPattern getJSHierarchy() {
        return com.fasterxml.jackson.databind.util.AccessPattern.DYNAMIC;
    }

    /*
    /**********************************************************
    /* Validation, post-processing
    /**********************************************************
     */

    @Override
    public r8lambdaGR_9SSfVAEdICCSNZkiIxAT0Mlw<?> getJSHierarchy(cy ctxt,
            AdvanceSearchConditionModel1 property)
        throws JsonMappingException
    {
        // The per-property format feature is read here. A null result falls back later to the
        // context feature in deserializeSingle.
        java.lang.Boolean unwrapSingle = setCustomHttpHeaders(ctxt, property, EnumSet.class,
                JsonFormat.Feature.ACCEPT_SINGLE_VALUE_AS_ARRAY);
        r8lambdaGR_9SSfVAEdICCSNZkiIxAT0Mlw<?> deser = valueDeserializer;
        // With no deserializer given at construction, one is looked up from the context for
        // enumType.
        if (deser == null) {
            deser = ctxt.isCompatVectorFromResourcesEnabled(enumType, property);
        } else {
            // Contextualize the deserializer that is already known
            deser = ctxt.isCompatVectorFromResourcesEnabled(deser, property, enumType);
        }
        // Computed only after deser is settled, because the null provider lookup takes the
        // resolved deserializer.
        GiftCardWalletObject nuller = getAuthRequestContext(ctxt, property, deser);
        return withDeserializerAndNulls(deser, nuller, unwrapSingle);
    }

    /*
    /**********************************************************
    /* Public API
    /**********************************************************
     */

    @Override
    public Object getAuthRequestContext(com.fasterxml.jackson.core.JsonParser p, cy ctxt, Object intoValue)
            throws IOException, JacksonException
    {
        // Adds into the caller's set rather than a new one; intoValue must be an EnumSet or the
        // cast throws ClassCastException.
        return deserialize(p, ctxt, (EnumSet) intoValue);
    }

    @Override
    public Object setCustomHttpHeaders(com.fasterxml.jackson.core.JsonParser p, cy ctxt)
            throws IOException, JacksonException
    {
        return createAndDeserialize(p, ctxt);
    }

    /**
     * Optimized version that will construct a new EnumSet and deserialize it.
     */
     public EnumSet<?> createAndDeserialize(com.fasterxml.jackson.core.JsonParser p, cy ctxt)
        throws IOException
     {
         EnumSet result = createEmptySet();

         // When p.R() is false, the current token is not read as an array and goes to
         // deserializeSingle.
         if (!p.R()) {
             return deserializeSingle(p, ctxt, result);
         }
         return deserializeSet(p, ctxt, result);
     }

    public EnumSet<?> deserialize(com.fasterxml.jackson.core.JsonParser p, cy ctxt,
            EnumSet<?> result)
            throws IOException
    {
        if (!p.R()) {
            return deserializeSingle(p, ctxt, result);
        }
        return deserializeSet(p, ctxt, result);
    }

    /**
     * Reads tokens until END_ARRAY. A null value from either source is dropped, and EnumSet
     * ignores repeats, so [A, A, B] yields {A, B}.
     */
    protected final EnumSet<?> deserializeSet(com.fasterxml.jackson.core.JsonParser p, cy ctxt,
            EnumSet result)
        throws IOException
    {
        try {
            while (true) {
                com.fasterxml.jackson.core.JsonToken t = p.setResetBlock();
                if (t == com.fasterxml.jackson.core.JsonToken.END_ARRAY) {
                    return result;
                }
                Enum  value;
                if (t == com.fasterxml.jackson.core.JsonToken.VALUE_NULL) {
                    // With skipNulls set, [A, null, B] gives {A, B} without calling nullProvider.
                    if (skipNulls) {
                        continue;
                    }
                    value = (Enum) nullProvider.getPercentDownloaded(ctxt);
                } else {
                    value = valueDeserializer.setCustomHttpHeaders(p, ctxt);
                }
                if (value != null) {
                    result.add(value);
                }
            }
        } catch (Exception e) {
            // Any failure, runtime ones included, is rethrown as a JsonMappingException that
            // records the partial set and its size as the index. After reading A and B, an error
            // on the third entry reports index 2.
            throw JsonMappingException.getPercentDownloaded(e, result, result.size());
        }
    }

    @Override
    public Object getPercentDownloaded(com.fasterxml.jackson.core.JsonParser p, cy ctxt,
            VideoMaterial_setEndStartTime typeDeserializer)
        throws IOException
    {
        // Hands the whole read to the given type deserializer.
        return typeDeserializer.setCustomHttpHeaders(p, ctxt);
    }

    /*
    /**********************************************************
    /* Helper methods
    /**********************************************************
     */

    private EnumSet createEmptySet() {
        // noneOf builds an empty set bound to the enum class taken from enumType, which fixes what
        // add accepts.
        return EnumSet.noneOf(enumType.getJSHierarchy());
    }

    protected EnumSet<?> deserializeSingle(com.fasterxml.jackson.core.JsonParser p, cy ctxt,
            EnumSet set)
            throws IOException
    {
        // Example: with unwrapSingle null and ACCEPT_SINGLE_VALUE_AS_ARRAY enabled in ctxt, a lone
        // "A" becomes {A}. With unwrapSingle FALSE the feature is ignored and the final return
        // hands the token to ctxt.
        if (unwrapSingle == java.lang.Boolean.TRUE
                || ((unwrapSingle == null) && ctxt.getJSHierarchy(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY))) {
            if (!p.isCompatVectorFromResourcesEnabled(JsonToken.VALUE_NULL)) {
                try {
                    Enum<?> value = valueDeserializer.setCustomHttpHeaders(p, ctxt);
                    if (value != null) {
                        set.add(value);
                    }
                } catch (Exception e) {
                    throw JsonMappingException.getPercentDownloaded(e, set, set.size());
                }
            } else {
                // In this branch the set passed in is replaced by whatever ctxt returns for
                // enumType, not added to.
                set = (EnumSet) ctxt.getAuthRequestContext(enumType, p);
            }
            return set;
        }
        // Single values are not accepted here: let the context handle the token
        return (EnumSet<?>) ctxt.isCompatVectorFromResourcesEnabled(EnumSet.class, p);
    }
}
