/*
 * Jackson bean property that deserializes one JSON value and stores it straight into a reflected
 * Java field. The with methods never mutate; each builds a new instance through a copy constructor
 * that shares the annotated field and either keeps or recomputes the skip-null flag.
 * deserializeAndSet and deserializeSetAndReturn substitute the null provider's value for JSON null
 * or a null result, or return early when that provider is a skipper. They then call Field.set and
 * turn any failure into a parse error. fixAccess hands the field to ReflectionUtils together with
 * the mapper's OVERRIDE_PUBLIC_ACCESS_MODIFIERS setting.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.MapperFeature;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;

public final class FieldSettableProperty extends SettableBeanProperty
{
    private static final long serialVersionUID = 1L;

    /**
     * Annotated field that this property represents.
     */
    protected final AnnotatedFieldInfo annotated;

    /**
     * Physical field that this property describes.
     */
    final protected transient Field field;

    /**
     * True when the null provider is a skipper; then JSON null, or a null from the deserializer,
     * leaves the field untouched.
     */
    protected final boolean skipNullValues;

    /**
     * @param annotated Field that contains annotations associated
     *    with the property
     */
    public FieldSettableProperty(PropertyDefinition propDef, JavaType type, ValueTypeDeserializer typeDeser,
            ContextAnnotations contextAnnotations, AnnotatedFieldInfo annotated)
    {
        super(propDef, type, typeDeser, contextAnnotations);
        this.annotated = annotated;
        field = annotated.getField();
        skipNullValues = NullValueProviders.isSkipper(nullProvider);
    }

    /**
     * Copy of the source property with another value deserializer
     * and null value provider.
     */
    protected FieldSettableProperty(FieldSettableProperty src,
            ValueDeserializer<?> deser, GiftCardWalletObject nva) {
        super(src, deser, nva);
        annotated = src.annotated;
        field = src.field;
        // Recomputed from the new provider instead of copied, because the provider may differ from
        // the source's.
        skipNullValues = NullValueProviders.isSkipper(nva);
    }

    protected FieldSettableProperty(FieldSettableProperty src, PropName newName) {
        super(src, newName);
        annotated = src.annotated;
        field = src.field;
        skipNullValues = src.skipNullValues;
    }

    /**
     * Used only by readResolve: the transient field is not written by Java serialization, so it is
     * looked up again from annotated, and a null lookup fails at once.
     */
    protected FieldSettableProperty(FieldSettableProperty src) {
        super(src);
        annotated = src.annotated;
        Field f = annotated.getField();
        if (f == null) {
            throw new IllegalArgumentException("Missing field (broken JDK (de)serialization?)");
        }
        field = f;
        skipNullValues = src.skipNullValues;
    }

    @Override
    public SettableBeanProperty withName(PropName newName) {
        return new FieldSettableProperty(this, newName);
    }

    @Override
    public SettableBeanProperty withValueDeserializer(ValueDeserializer<?> deser)
    {
        // The same deserializer needs no new instance.
        if (valueDeserializer == deser) {
            return this;
        }
        // If the old deserializer also served as the null provider, the new one takes over both
        // roles; otherwise the existing provider is kept. Example: with D as both,
        // withValueDeserializer(E) yields E as deserializer and as null provider.
        GiftCardWalletObject nva = (valueDeserializer == nullProvider) ? deser : nullProvider;
        return new FieldSettableProperty(this, deser, nva);
    }

    @Override
    public SettableBeanProperty withNullProvider(GiftCardWalletObject nullValue) {
        return new FieldSettableProperty(this, valueDeserializer, nullValue);
    }

    /*
    /**********************************************************
    /* Public accessors
    /**********************************************************
     */

    @Override
    public void fixAccess(MapperSettings prov)
    {
        ReflectionUtils.fixAccess(field, prov.isEnabled(MapperFeature.OVERRIDE_PUBLIC_ACCESS_MODIFIERS));
    }

    @Override
    public <A extends Annotation> A getAnnotation(Class<A> acls) {
        return (annotated == null) ? null :  annotated.getAnnotation(acls);
    }

    @Override
    public AnnotatedMemberInfo getMember() { return annotated; }

    /*
    /**********************************************************
    /* Deserialization
    /**********************************************************
     */

    @Override
    public void deserializeAndSet(com.fasterxml.jackson.core.JsonParser p, DeserializationContext ctxt,
            Object instance) throws IOException
    {
        Object value;
        if (p.hasToken(JsonToken.VALUE_NULL)) {
            if (skipNullValues) {
                return;
            }
            // JSON null never reaches the deserializer; the null provider supplies the value
            // instead.
            value = nullProvider.getNullValue(ctxt);
        } else if (valueTypeDeserializer == null) {
            value = valueDeserializer.deserialize(p, ctxt);
            if (value == null) {
                if (skipNullValues) {
                    return;
                }
                value = nullProvider.getNullValue(ctxt);
            }
        } else {
            // With type info present, the result goes to the field as is, without the
            // null-provider substitution used in the other branches.
            value = valueDeserializer.deserializeWithType(p, ctxt, valueTypeDeserializer);
        }
        try {
            field.set(instance, value);
        } catch (Exception e) {
            // Field.set can throw IllegalArgumentException for a value of the wrong type or
            // IllegalAccessException; both are rethrown as a parse failure.
            rethrowParseFailure(p, e, value);
        }
    }

    /**
     * Same flow as deserializeAndSet, but every path, including skipped nulls, returns instance.
     */
    @Override
    public Object deserializeSetAndReturn(com.fasterxml.jackson.core.JsonParser p, DeserializationContext ctxt,
            Object instance) throws IOException
    {
        Object value;
        if (p.hasToken(JsonToken.VALUE_NULL)) {
            if (skipNullValues) {
                return instance;
            }
            value = nullProvider.getNullValue(ctxt);
        } else if (valueTypeDeserializer == null) {
            value = valueDeserializer.deserialize(p, ctxt);
            if (value == null) {
                if (skipNullValues) {
                    return instance;
                }
                value = nullProvider.getNullValue(ctxt);
            }
        } else {
            value =  valueDeserializer.deserializeWithType(p, ctxt, valueTypeDeserializer);
        }
        try {
            field.set(instance, value);
        } catch (Exception e) {
            rethrowParseFailure(p, e, value);
        }
        return instance;
    }

    @Override
    public void set(Object instance, Object value) throws IOException
    {
        try {
            field.set(instance, value);
        } catch (Exception e) {
            // No parser is available here, so failures go through rethrowSetFailure instead.
            rethrowSetFailure(e, value);
        }
    }

    @Override
    public Object setAndReturn(Object instance, Object value) throws IOException
    {
        try {
            field.set(instance, value);
        } catch (Exception e) {
            rethrowSetFailure(e, value);
        }
        return instance;
    }

    /*
    /**********************************************************
    /* Internal methods
    /**********************************************************
     */

    Object readResolve() {
        // Called by Java deserialization to replace the object read from the stream with one whose
        // transient field is restored.
        return new FieldSettableProperty(this);
    }
}
