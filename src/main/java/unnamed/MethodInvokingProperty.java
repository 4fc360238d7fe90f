/*
 * Deserializes one property by reflectively calling a setter Method on the target instance. A
 * value is read from the Jackson parser with the value deserializer, or with the type deserializer
 * as well when one is set. A JSON null, or a null from the untyped read, is either skipped or
 * replaced by the null provider's value, as _skipNulls decides. The with* methods return new
 * copies rather than changing this one. _method is transient and is rebuilt from _member in
 * readResolve after Java deserialization.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.MapperFeature;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

public final class MethodInvokingProperty extends SettableProperty
{
    private static final long serialVersionUID = 1L;
    
    protected final SetterMember _member;

    /**
     *  Setter method invoked on each instance with the value to set.
     */
    protected final transient Method _method;

    /**
     * Whether null values are skipped instead of being set.
     */
    protected final boolean _skipNulls;

    public MethodInvokingProperty(HitTestResultKt propDef, 
            JavaType type,
            VideoMaterial_setEndStartTime valueDeser, NLEStyText_getBackgroundWidth typeDeser, 
            SetterMember m)
    {
        super(propDef, type, valueDeser, typeDeser);
        _member = m;
        // The setter comes from the member through the same call that readResolve uses to restore
        // it later.
        _method = m.resizeBeatTrackingNum();
        // The inherited _nullProvider is already set by the super constructor, so the skip flag
        // can be derived from it here.
        _skipNulls = NullProviders.getJSHierarchy(_nullProvider);
    }

    protected MethodInvokingProperty(MethodInvokingProperty src,
            ValueDeserializer<?> deser, GiftCardWalletObject nva)
    {
        super(src, deser, nva);
        _member = src._member;
        _method = src._method;
        // The null provider is replaced in this copy, so the skip flag is recomputed from the new
        // one rather than copied.
        _skipNulls = NullProviders.getJSHierarchy(nva);
    }

    protected MethodInvokingProperty(MethodInvokingProperty src,
            PropName newName) {
        super(src, newName);
        _member = src._member;
        _method = src._method;
        // Renaming leaves null handling unchanged, so the flag is copied as is.
        _skipNulls = src._skipNulls;
    }

    protected MethodInvokingProperty(MethodInvokingProperty src, Method method) {
        super(src);
        _member = src._member;
        _method = method;
        _skipNulls = src._skipNulls;
    }

    @Override
    public SettableProperty withName(PropName newName) {
        return new MethodInvokingProperty(this, newName);
    }    

    @Override
    public SettableProperty withValueDeserializer(ValueDeserializer<?> deser) {
        // Returning this when the deserializer is unchanged avoids building an identical copy.
        if (_valueDeserializer == deser) return this;
        // keep the null provider in sync if it was the value deserializer
        return new MethodInvokingProperty(this, deser,
                (_nullProvider == _valueDeserializer) ? deser : _nullProvider);
    } 
    
    @Override
    public SettableProperty withNullProvider(GiftCardWalletObject nva) {
        return new MethodInvokingProperty(this, _valueDeserializer, nva);
    }    

    @Override
    public void fixAccess(NativeAnimatedModule20 config) {
        _member.getAuthRequestContext(config.isCompatVectorFromResourcesEnabled(MapperFeature.OVERRIDE_PUBLIC_ACCESS_MODIFIERS));
    }
    
    @Override
    public <A extends Annotation> A getAnnotation(Class<A> acls) {
        return (_member == null) ? null : _member.getAuthRequestContext(acls);
    }

    @Override
    public PropertyMember getMember() {
        return _member;
    }
    
    @Override
    public void deserializeAndSet(com.fasterxml.jackson.core.JsonParser p, DeserContext ctxt, 
            Object instance) throws IOException
    {
        Object toSet;
        // A JSON null token never reaches the value deserializer; it is skipped or replaced by the
        // null provider's value.
        if (p.hasToken(JsonToken.VALUE_NULL)) {
            if (_skipNulls) {
                return;
            }
            toSet = _nullProvider.getPercentDownloaded(ctxt);
        } else if (_valueTypeDeserializer == null) {
            toSet = _valueDeserializer.setCustomHttpHeaders(p, ctxt);
            // A null from the untyped read gets the same skip-or-provider handling as a null
            // token; the typed branch below passes its result through unchanged.
            if (toSet == null) {
                if (_skipNulls) {
                    return;
                }
                toSet = _nullProvider.getPercentDownloaded(ctxt);
            }
        } else {
            toSet = _valueDeserializer.getPercentDownloaded(p, ctxt, _valueTypeDeserializer);
        }
        try {
            _method.invoke(instance, toSet);
        } catch (Exception e) {
            // Any failure from the invoke, including one the setter throws, goes to the inherited
            // handler together with the parser and the value.
            setCustomHttpHeaders(p, e, toSet);
        }
    }
    
    @Override
    public Object deserializeSetAndReturn(com.fasterxml.jackson.core.JsonParser p, DeserContext ctxt, 
            Object instance) throws IOException
    {
        Object toSet;
        if (p.hasToken(JsonToken.VALUE_NULL)) {
            if (_skipNulls) {
                return instance;
            }
            toSet = _nullProvider.getPercentDownloaded(ctxt);
        } else if (_valueTypeDeserializer == null) {
            toSet = _valueDeserializer.setCustomHttpHeaders(p, ctxt);
            if (toSet == null) {
                if (_skipNulls) {
                    return instance;
                }
                toSet = _nullProvider.getPercentDownloaded(ctxt);
            }
        } else {
            toSet = _valueDeserializer.getPercentDownloaded(p, ctxt, _valueTypeDeserializer);
        }
        try {
            Object result = _method.invoke(instance, toSet);
            // Method.invoke returns null for a void setter, so the instance itself is returned; a
            // non-null result, such as from a builder-style setter, is returned instead.
            return (result == null) ? instance : result;
        } catch (Exception e) {
            setCustomHttpHeaders(p, e, toSet);
            // Reached only if the handler returns without throwing.
            return null;
        }
    }

    @Override
    public final void set(Object instance, Object value) throws IOException {
        try {
            _method.invoke(instance, value);
        } catch (Exception e) {
            // No parser is available here, so failures go to the parser-less handler.
            isCompatVectorFromResourcesEnabled(e, value);
        }
    }
    
    @Override
    public Object setAndReturn(Object instance, Object value) throws IOException {
        try {
            Object result = _method.invoke(instance, value);
            return (result == null) ? instance : result;
        } catch (Exception e) {
            isCompatVectorFromResourcesEnabled(e, value);
            return null;
        }
    }

    /**
     * Need to re-wire actual Method reference after deserialization.
     */
    Object readResolve() {
        // After Java deserialization the transient _method is null, so a copy is built with the
        // setter looked up again from _member.
        return new MethodInvokingProperty(this, _member.resizeBeatTrackingNum());
    }    
}
