/*
 * Abstract Jackson-style serializer base for Collection values, where subclasses supply element
 * writing, item schema, visitor handling and a copy with a new unwrap setting. The untyped entry
 * points cast their Object argument to T and pass it to the typed hooks. The contextual method
 * looks for an annotation-defined serializer on the property's member, falls back to one looked up
 * for String.class, then either keeps this instance, asks withFeatures for a variant, or wraps the
 * resolved serializer in a new MDCFilter.
 */
package unnamed;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.AnnotationIntrospector;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.Collection;

public abstract class CollectionSerializerBase<T extends Collection<?>> extends filterByClosestWeightui_text_release
    implements pa
{
    /**
     * Null when built from a Class; otherwise the unwrap value handed to the copy constructor,
     * compared against the property's format feature to decide whether this instance can be
     * reused.
     */
    protected final java.lang.Boolean _unwrapSingle;
    
    protected CollectionSerializerBase(final Class<?> cls) {
        super(cls, false);
        this._unwrapSingle = null;
    }
    
    /**
     * Keeps the base's state through super(base) and replaces only the unwrap setting.
     */
    protected CollectionSerializerBase(final CollectionSerializerBase<?> base, final java.lang.Boolean unwrapSingle) {
        super(base);
        this._unwrapSingle = unwrapSingle;
    }
    
    // Untyped entry point; delegates to the typed emptiness check.
    @Override
    public boolean getAuthRequestContext(final getConnectionStatusCode serializerProvider, final Object o) {
        return this.isEmptyCollection(serializerProvider, (T) o);
    }
    
    // Untyped entry point; delegates to the typed serialization.
    @Override
    public void getPercentDownloaded(final Object o, final JsonGenerator generator, final getConnectionStatusCode serializerProvider, final NLEMediaSettingsController_setSurfaceReDraw typeSerializer) throws IOException {
        this.serializeContents((T) o, generator, serializerProvider, typeSerializer);
    }
    
    @Override
    public da<?> getPercentDownloaded(final getConnectionStatusCode serializerProvider, final AdvanceSearchConditionModel1 property) throws JsonMappingException {
        // Stays null unless a property is given, it has a member and the introspector returns a
        // serializer definition for that member.
        da<Object> serializerInstance = null;
        if (property != null) {
            final AnnotationIntrospector introspector = serializerProvider.getAuthRequestContext();
            final getCategoryIn member = property.getJSHierarchy();
            if (member != null) {
                final Object serializerDef = introspector.setCustomHttpHeaders((takeOrElse_oyDd2qo)member);
                if (serializerDef != null) {
                    serializerInstance = serializerProvider.getJSHierarchy(member, serializerDef);
                }
            }
        }
        // Format overrides for this property and the handled type; the feature read from them is
        // null when no override sets it.
        final JsonFormat.Value formatOverrides = this.getAuthRequestContext(serializerProvider, property, this.getPercentDownloaded());
        java.lang.Boolean feature;
        if (formatOverrides != null) {
            feature = formatOverrides.getFeature(JsonFormat.Feature.WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED);
        }
        else {
            feature = null;
        }
        // The candidate from the annotation, possibly null, is passed on here; a null result
        // triggers the String.class fallback below.
        final da delegateSerializer = this.setCustomHttpHeaders(serializerProvider, property, serializerInstance);
        da contextualSerializer = delegateSerializer;
        if (delegateSerializer == null) {
            contextualSerializer = serializerProvider.getPercentDownloaded(String.class, property);
        }
        // Objects.equals treats two nulls as equal: feature null with _unwrapSingle null returns
        // this, while feature TRUE with _unwrapSingle null calls withFeatures.
        if (this.isCompatVectorFromResourcesEnabled(contextualSerializer)) {
            if (java.util.Objects.equals(feature, this._unwrapSingle)) {
                return this;
            }
            return this.withFeatures(property, feature);
        }
        // Reached when the check on the resolved serializer fails; the new MDCFilter receives the
        // type resolved for String.class and the resolved serializer instead of this instance.
        return new MDCFilter(serializerProvider.getAuthRequestContext((java.lang.reflect.Type)String.class), true, null, contextualSerializer);
    }
    
    /**
     * A null collection counts as empty, as does one with no elements.
     */
    public boolean isEmptyCollection(final getConnectionStatusCode serializerProvider, final T t) {
        return t == null || t.isEmpty();
    }
    
    @Override
    public JsonNode getJSHierarchy(final getConnectionStatusCode serializerProvider, final java.lang.reflect.Type type) {
        // Builds the schema node with "array" and true, then sets its "items" entry to the
        // subclass's item schema.
        return this.getAuthRequestContext("array", true).getJSHierarchy("items", this.getItemSchema());
    }
    
    @Override
    public void isCompatVectorFromResourcesEnabled(final ColorSpaceCompanion formatVisitor, final JavaType javaType) throws JsonMappingException {
        // When the visitor returns null for this type, no array contents are visited.
        final setActiveThumbIndex arrayVisitor = formatVisitor.setCustomHttpHeaders(javaType);
        if (arrayVisitor != null) {
            this.acceptJsonFormatVisitorContents(arrayVisitor);
        }
    }
    
    protected abstract void acceptJsonFormatVisitorContents(final setActiveThumbIndex arrayVisitor) throws JsonMappingException;
    
    protected abstract JsonNode getItemSchema();
    
    public abstract void serializeContents(final T value, final JsonGenerator generator, final getConnectionStatusCode serializerProvider, final NLEMediaSettingsController_setSurfaceReDraw typeSerializer) throws IOException;
    
    /**
     * Called from the contextual method only when the requested unwrap value differs from
     * _unwrapSingle; its result is returned in place of this.
     */
    public abstract da<?> withFeatures(final AdvanceSearchConditionModel1 property, final java.lang.Boolean unwrapSingle);
}
