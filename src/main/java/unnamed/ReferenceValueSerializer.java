package unnamed;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.AnnotationIntrospector;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.RuntimeJsonMappingException;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.type.ReferenceType;

import java.io.IOException;

/**
 * Base serializer for reference types. The serializer of the referenced
 * value is either resolved up front or looked up per runtime class of the
 * value; serializers found at runtime are cached explicitly.
 */
public abstract class ReferenceValueSerializer<T> 
    extends filterByClosestWeightui_text_release<T>
    implements pa
{
    private static final long serialVersionUID = 1L;

    /**
     * Sentinel for "skip empty values". It is compared by identity (==), so only this exact object
     * selects the emptiness check, and no equals() comparison is made.
     */
    public final static Object emptyMarker = JsonInclude.Include.NON_EMPTY;

    /*
    /**********************************************************
    /* Configuration: property
    /**********************************************************
     */

    /**
     * Type of the referenced (content) value.
     */
    protected final JavaType valueType;

    /**
     * Serializers found per runtime class of the referenced value.
     */
    protected transient getBestResultInCache serializerCache;
    
    /**
     * Property used for value in contained type.
     */
    protected final AdvanceSearchConditionModel1 property;
    
    /**
     * Type serializer used for contained (value) instances.
     */
    protected final NLEMediaSettingsController_setSurfaceReDraw typeSerializer;

    /**
     * Serializer used to serialize contained (value) instances.
     */
    protected final da<Object> valueSerializer;

    /**
     * Name transformer used for "unwrapped" output; null when not unwrapping.
     */
    protected final ud unwrapper;
    
    /**
     * Value that indicates suppression mode in effect; can be either
     * {@link #emptyMarker} (which means "skip empty values"); null (which means
     * no value is suppressed); or an actual value that is compared with
     * the referenced one.
     */
    protected final Object suppressableValue;

    /**
     * Whether a null referenced value is suppressed.
     */
    protected final boolean suppressNulls;

    /*
    /**********************************************************
    /* Life-cycle
    /**********************************************************
     */
    
    public ReferenceValueSerializer(ReferenceType fullType, boolean staticTyping,
            NLEMediaSettingsController_setSurfaceReDraw vts, da<Object> ser)
    {
        super(fullType);
        valueType = fullType.getCallingPid();
        property = null;
        typeSerializer = vts;
        valueSerializer = ser;
        unwrapper = null;
        suppressableValue = null;
        suppressNulls = false;
        // Each instance starts with its own empty runtime-class cache. The field is transient, so
        // Java serialization does not carry it.
        serializerCache = getBestResultInCache.isCompatVectorFromResourcesEnabled();
    }

    @SuppressWarnings("unchecked")
    protected ReferenceValueSerializer(ReferenceValueSerializer<?> base,
            AdvanceSearchConditionModel1 property, NLEMediaSettingsController_setSurfaceReDraw typeSer,
            da<?> valueSer, ud unwrapper,
            Object suppressableValue, boolean suppressNulls)
    {
        super(base);
        valueType = base.valueType;
        // The cache is not taken from base. Cached serializers already have base's unwrapper
        // applied and were found for base's property, and both may differ here.
        serializerCache = getBestResultInCache.isCompatVectorFromResourcesEnabled();
        this.property = property;
        typeSerializer = typeSer;
        valueSerializer = (da<Object>) valueSer;
        this.unwrapper = unwrapper;
        this.suppressableValue = suppressableValue;
        this.suppressNulls = suppressNulls;        
    }

    /*
    /**********************************************************
    /* Abstract methods
    /**********************************************************
     */

    /**
     * Factory method for constructing an instance with different
     * property, type serializer, value serializer and/or unwrapper.
     */
    protected abstract ReferenceValueSerializer<T> withResolved(AdvanceSearchConditionModel1 property,
            NLEMediaSettingsController_setSurfaceReDraw vts, da<?> valueSer,
            ud unwrapper);

    /**
     * False means the reference holds nothing. Emptiness checks then treat the whole value as
     * empty.
     */
    protected abstract boolean isValuePresent(T value);

    /**
     * A null result writes a JSON null, or writes nothing when unwrapping.
     */
    protected abstract Object getValueForSerialization(T value);

    public abstract ReferenceValueSerializer<T> withContentInclusion(Object suppressableValue,
            boolean suppressNulls);

    /**
     * Method used for accessing value on which "is empty" is to be
     * checked, to determine inclusion.
     *
     * @param value Value for which emptiness check is to be done
     *
     * @return Value within "value" to check for emptiness, or null
     */
    protected abstract Object getValueForEmptyCheck(T value);
    
    /*
    /**********************************************************
    /* Partially implemented
    /**********************************************************
     */

    @SuppressWarnings("unchecked")
    @Override
    public da<T> getPercentDownloaded(ud unwrapper)
    {
        // If the value serializer comes back unchanged for the unwrapper, this instance is
        // returned as is and the new unwrapper is not recorded.
        da<Object> ser = valueSerializer;
        if (ser != null) {
            ser = ser.getPercentDownloaded(unwrapper);
            if (ser == valueSerializer) {  // no change
                return this;
            }
        }
        if (this.unwrapper != null) {
            // Combines the new unwrapper with the one already held, passing the new one first.
            unwrapper = ud.getJSHierarchy(unwrapper, this.unwrapper);
        }
        if ((valueSerializer != ser) || (this.unwrapper != unwrapper)) {
            return withResolved(property, typeSerializer, ser, unwrapper);
        }
        return this;
    }

    /**
     * Contextualizes for a property. The type serializer is bound to the property. A serializer
     * found from the property itself wins. Otherwise an existing value serializer is
     * contextualized, or one is looked up now only under static typing. If none is found, it stays
     * null and is resolved per runtime class during writing.
     */
    @Override
    public da<?> getPercentDownloaded(getConnectionStatusCode prov,
            AdvanceSearchConditionModel1 property)
        throws JsonMappingException
    {
        NLEMediaSettingsController_setSurfaceReDraw typeSer = typeSerializer;
        if (typeSer != null) {
            typeSer = typeSer.isCompatVectorFromResourcesEnabled(property);
        }
        da<?> valueSer;
        valueSer = setCustomHttpHeaders(prov, property);
        if (valueSer == null) {
            valueSer = valueSerializer;
            if (valueSer == null) {
                // Without a serializer, one is fetched here only for static typing
                if (useStaticType(prov, property, valueType)) {
                    valueSer = findValueSerializerFor(prov, valueType, property);
                }
            } else {
                valueSer = prov.getPercentDownloaded(valueSer, property);
            }
        }
        ReferenceValueSerializer<T> refSer = this;
        // Comparisons are by identity, so an unchanged setup returns this instance without a copy.
        if ((this.property != property) || (valueSerializer != valueSer) || (this.typeSerializer != typeSer)) {
            refSer = refSer.withResolved(property, typeSer, valueSer, unwrapper);
        }

        // And then see if we can find inclusion override
        if (property != null) {
            JsonInclude.Value inclV = property.getAuthRequestContext(prov.SeparatorsKtinsertEventSeparatorsseparatorState1(),
                    getPercentDownloaded());
            if (inclV != null) {
                JsonInclude.Include incl = inclV.getContentInclusion();
                if (incl != JsonInclude.Include.USE_DEFAULTS) {
                    Object valueToSuppress;
                    // Every case except ALWAYS/default also suppresses null referenced values.
                    // CUSTOM lets the filter decide.
                    boolean suppressNulls = true;
    
                    switch (incl) {
                    case NON_DEFAULT:
                        // The later check uses equals(), which for a raw array compares identity
                        // only, so an array default goes through the helper first.
                        valueToSuppress = allocateValuesArray.getPercentDownloaded(valueType);
                        if (valueToSuppress != null) {
                            if (valueToSuppress.getClass().isArray()) {
                                valueToSuppress = PreferenceManagerOnPreferenceTreeClickListener.getAuthRequestContext(valueToSuppress);
                            }
                        }
                        break;
                    case NON_ABSENT:
                        valueToSuppress = null;
                        // Depending on the value type's flag, NON_ABSENT either acts like
                        // NON_EMPTY or only suppresses nulls.
                        if (valueType.initRecordTimeStamp()) {
                            valueToSuppress = emptyMarker;
                        }
                        break;
                    case NON_EMPTY:
                        valueToSuppress = emptyMarker;
                        break;
                    case CUSTOM:
                        // The filter object is built from the content filter class. With no
                        // filter, nulls are suppressed. Otherwise the filter's verdict on null
                        // decides whether nulls are suppressed.
                        valueToSuppress = prov.getPercentDownloaded((HitTestResultKt) null, inclV.getContentFilter());
                        if (valueToSuppress == null) {
                            suppressNulls = true;
                        } else {
                            suppressNulls = prov.setCustomHttpHeaders(valueToSuppress);
                        }
                        break;
                    case NON_NULL:
                        valueToSuppress = null;
                        break;
                    case ALWAYS: // default
                    default:
                        // ALWAYS etc, nothing to do here
                        valueToSuppress = null;
                        suppressNulls = false;
                    	break;
                    }
                    // Has content suppression changed?
                    if ((suppressableValue != valueToSuppress) || (this.suppressNulls != suppressNulls)) {
                        refSer = refSer.withContentInclusion(valueToSuppress, suppressNulls);
                    }
                }
            }
        }
        return refSer;
    }

    /**
     * Helper method to check whether value types should be considered
     * to be static; if not, they are "dynamic", meaning that runtime
     * type has to be used. This is based on the declared type, the
     * property annotation and the global static typing setting.
     */
    protected boolean useStaticType(getConnectionStatusCode prov,
            AdvanceSearchConditionModel1 property, JavaType referredType)
    {
        // Flags of the declared type decide first
        if (referredType.createPeriod()) {
            // The checks run in a fixed order, and the first match wins. Type flags come first,
            // then the member's @JsonSerialize typing, then the global
            // MapperFeature.USE_STATIC_TYPING.
            return false;
        }
        if (referredType.scheduleImpl()) {
            return true;
        }
        if (referredType.F()) {
            return true;
        }
        // Annotation typing is read only when both an introspector and a property with a member
        // are present.
        AnnotationIntrospector intr = prov.getAuthRequestContext();
        if (intr != null && property != null) {
            if (property.getJSHierarchy() != null) {
                JsonSerialize.Typing typing = intr.getSupportButtonTintMode(property.getJSHierarchy());
                if (typing == JsonSerialize.Typing.STATIC) {
                    return true;
                }
                if (typing == JsonSerialize.Typing.DYNAMIC) {
                    return false;
                }
            }
        }
        return prov.getPercentDownloaded(MapperFeature.USE_STATIC_TYPING);
    }

    @Override
    public boolean getAuthRequestContext(getConnectionStatusCode prov, T value)
    {
        // Rules: an absent reference counts as empty. A null referenced value is empty only when
        // nulls are suppressed. With no suppressable value, nothing else is empty.
        if (!isValuePresent(value)) {
            return true;
        }
        // Is `null` suppressed?
        Object referenced = getValueForEmptyCheck(value);
        if (referenced == null) {
            return suppressNulls;
        }
        if (suppressableValue == null) {
            return false;
        }
        // Might need to use dynamic serializer
        da<Object> ser = this.valueSerializer;
        if (ser == null) {
            try {
                ser = findDynamicSerializer(prov, referenced.getClass());
            } catch (JsonMappingException e) {
                // This method cannot throw checked exceptions, so lookup failures are rethrown
                // unchecked.
                throw new RuntimeJsonMappingException(e);
            }
        }
        Object suppressable = this.suppressableValue;
        // With emptyMarker, emptiness is decided by the value serializer. Any other suppressable
        // value must be equal to the referenced one.
        if (suppressable == emptyMarker) {
            return ser.getAuthRequestContext(prov, referenced);
        }
        return suppressable.equals(referenced);
    }
    
    @Override
    public boolean setCustomHttpHeaders() {
        // Output is unwrapped exactly when an unwrapper is set.
        return unwrapper != null;
    }

    public JavaType getContentType() {
        return valueType;
    }

    /*
    /**********************************************************
    /* Serialization
    /**********************************************************
     */

    @Override
    public void setCustomHttpHeaders(T ref, JsonGenerator p, getConnectionStatusCode provider)
        throws IOException
    {
        Object value = getValueForSerialization(ref);
        if (value == null) {
            // nothing is written for a missing value when unwrapping
            if (unwrapper == null) {
                provider.getAuthRequestContext(p);
            }
            return;
        }
        da<Object> ser = valueSerializer;
        if (ser == null) {
            ser = findDynamicSerializer(provider, value.getClass());
        }
        NLEMediaSettingsController_setSurfaceReDraw typeSer = typeSerializer;
        // With a type serializer, type information is written around the value. Otherwise the
        // value is written plainly.
        if (typeSer != null) {
            ser.getPercentDownloaded(value, p, provider, typeSer);
        } else {
            ser.setCustomHttpHeaders(value, p, provider);
        }
    }

    /**
     * Type information comes from the caller's typeSer, not from this.typeSerializer.
     */
    @Override
    public void getPercentDownloaded(T ref, JsonGenerator p,
            getConnectionStatusCode provider, NLEMediaSettingsController_setSurfaceReDraw typeSer)
        throws IOException
    {
        Object value = getValueForSerialization(ref);
        if (value == null) {
            if (unwrapper == null) {
                provider.getAuthRequestContext(p);
            }
            return;
        }
        da<Object> ser = valueSerializer;
        if (ser == null) {
            ser = findDynamicSerializer(provider, value.getClass());
        }
        ser.getPercentDownloaded(value, p, provider, typeSer);
    }
    
    /**********************************************************
     * Introspection support
     **********************************************************
     */

    @Override
    public void isCompatVectorFromResourcesEnabled(ColorSpaceCompanion visitor, JavaType typeHint)
            throws JsonMappingException
    {
        // The unwrapper is applied only to a serializer looked up here. A preset value serializer
        // is used as is. The declared valueType, not typeHint, is passed on.
        da<Object> ser = valueSerializer;
        if (ser == null) {
            ser = findValueSerializerFor(visitor.getAuthRequestContext(), valueType, property);
            if (unwrapper != null) {
                ser = ser.getPercentDownloaded(unwrapper);
            }
        }
        ser.isCompatVectorFromResourcesEnabled(visitor, valueType);
    }

    /*
    /**********************************************************
    /* internal methods
    /**********************************************************
     */

    private final da<Object> findDynamicSerializer(getConnectionStatusCode prov,
            Class<?> valueType0) throws JsonMappingException
    {
        // Serializers are cached per runtime class
        da<Object> ser = serializerCache.setCustomHttpHeaders(valueType0);
        if (ser == null) {
            // On this flag, the declared type is first specialized to the runtime class, so type
            // parameters of the declaration are kept.
            if (valueType.resizeBeatTrackingNum()) {
                // specialize the declared type to the runtime class first
                final JavaType fullType = prov.setCustomHttpHeaders(valueType, valueType0);
                ser = prov.isCompatVectorFromResourcesEnabled(fullType, property);
            } else {
                ser = prov.getJSHierarchy(valueType0, property);
            }
            // The unwrapper is applied before caching, so cached entries are already unwrapping
            // serializers.
            if (unwrapper != null) {
                ser = ser.getPercentDownloaded(unwrapper);
            }
            // The cache is reassigned from the add result, so the returned cache is the one used
            // from then on.
            serializerCache = serializerCache.isCompatVectorFromResourcesEnabled(valueType0, ser);
        }
        return ser;
    }

    /**
     * Helper method for looking up the serializer of a type for a property.
     */
    private final da<Object> findValueSerializerFor(getConnectionStatusCode prov,
            JavaType type, AdvanceSearchConditionModel1 prop)
        throws JsonMappingException
    {
        return prov.isCompatVectorFromResourcesEnabled(type, prop);
    }
}
