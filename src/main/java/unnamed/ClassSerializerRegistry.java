/*
 * Maps classes and interfaces to registered da values and answers lookups by walking the requested
 * type's hierarchy. Registration goes through _addSerializer, which puts each entry into the class
 * map or the interface map depending on whether its key class is an interface, creating each map
 * on first use. A lookup tries an exact match, then an Enum.class entry when delete_NLEAIMatting()
 * holds for the type, then each superclass, then the interfaces of the class and of every
 * superclass, and returns null when nothing matches. The array, collection and map lookups all
 * reduce to that same path.
 */
package unnamed;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.type.ArrayType;
import com.fasterxml.jackson.databind.type.CollectionLikeType;
import com.fasterxml.jackson.databind.type.CollectionType;
import com.fasterxml.jackson.databind.type.MapLikeType;
import com.fasterxml.jackson.databind.type.MapType;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * Serializer lookup keyed by class and by interface; can be used both
 * as a base class, and directly.
 */
public class ClassSerializerRegistry
    extends createHandlerForCurrentLooper.getPercentDownloaded
    implements Serializable
{
    private static final long serialVersionUID = 3L;

    /**
     * Lookup Map for serializers of standard types
     */
    protected HashMap<u0, da<?>> _classMappings = null;

    /**
     * Lookup Map for serializers of implementations of standard interfaces
     */
    protected HashMap<u0, da<?>> _interfaceMappings = null;

    /**
     * Set only when an entry is added for Enum.class itself; it gates the Enum.class fallback
     * probe during lookup.
     */
    protected boolean _hasEnumSerializer = false;
    
    /*
    /**********************************************************
    /* Life-cycle
    /**********************************************************
     */

    /**
     * Constructor for creating instance with no defaults
     */
    public ClassSerializerRegistry() { }

    /**
     * Each list entry goes through the single-entry addSerializer in order, so one entry with an
     * invalid handled type throws and leaves the earlier entries registered.
     */
    public ClassSerializerRegistry(List<da<?>> sers) {
        addSerializer(sers);
    }

    @SuppressWarnings("unchecked")
	public void addSerializer(da<?> ser)
    {
        // Let's fetch type this serializer handles
        Class<?> cls = ser.getPercentDownloaded();
        // The key class comes from the entry's own getPercentDownloaded(); an Object.class key is
        // rejected, and it would otherwise be reached by the superclass walk in lookup for every
        // class.
        if (cls == null || cls == Object.class) {
            String className = ser.getClass().getName();
            throw new IllegalArgumentException("JsonSerializer of type " + className
                    +" does not define valid handledType() -- must either register with method that takes type argument "
                    +" or make serializer extend 'com.fasterxml.jackson.databind.ser.std.StdSerializer'");
        }
        _addSerializer((Class<? extends da<?>>) cls, ser);
    }

    /**
     * Unlike the single-argument form, this does no check on the given type, so Object.class or an
     * interface can be registered here; the type alone decides which map is used.
     */
    public <T> void addSerializer(Class<? extends T> type, da<T> ser) {
        _addSerializer(type, ser);
    }

    public void addSerializer(List<da<?>> sers)
    {
        for (da<?> ser : sers) {
            addSerializer(ser);
        }
    }

    /*
    /**********************************************************
    /* Serializer lookup
    /**********************************************************
     */
    
    @Override
    public da<?> getAuthRequestContext(createProxyListener config,
            JavaType type, _deprecated_encodedUsername beanDesc)
    {
        // Lookup works on the raw class of the JavaType; this one key instance is handed each
        // candidate class through getAuthRequestContext before every later probe, so no new key is
        // made per step.
        Class<?> cls = type.getJSHierarchy();
        u0 key = new u0(cls);

        // First: direct match on the class itself
        if (cls.isInterface()) {
            if (_interfaceMappings != null) {
                da<?> ser = _interfaceMappings.get(key);
                if (ser != null) {
                    return (da<Object>) ser;
                }
            }
        } else {
            // find by class first
            if (_classMappings != null) {
                // When no class entries exist at all, this branch, including the Enum.class
                // fallback, is skipped and only interface mappings are tried.
                da<?> ser = _classMappings.get(key);
                if (ser != null) {
                    return (da<Object>) ser;
                }
                // If not found, maybe we have supertype with standard serializer?

                if (_hasEnumSerializer && type.delete_NLEAIMatting()) {
                    // let's use generic enum serializer
                    key.getAuthRequestContext(Enum.class);
                    ser = (da<Object>) _classMappings.get(key);
                    if (ser != null) {
                        return ser;
                    }
                }
                // Starts at cls itself, repeating the direct probe, then climbs to Object;
                // example: with an entry for Number, a lookup of Integer misses on Integer and
                // hits on Number.
                for (Class<?> curr = cls; (curr != null); curr = curr.getSuperclass()) {
                    key.getAuthRequestContext(curr);
                    ser = (da<Object>) _classMappings.get(key);
                    if (ser != null) {
                        return ser;
                    }
                }
            }
        }
       /* If this did not work, check interfaces for super-classes (note:
        * not super-interfaces)
        */
        if (_interfaceMappings != null) {
            // Reached when no class entry matched; example: with an entry for CharSequence, a
            // lookup of String finds it among the interfaces String declares.
            da<?> ser = _findInterfaceMapping(cls, key);
            if (ser != null) {
                return ser;
            }
            if (!cls.isInterface()) {
                // Each superclass is searched with its whole interface tree in turn, nearest
                // first, so an interface implemented by a closer ancestor wins over one declared
                // further up.
                for (cls = cls.getSuperclass(); cls != null; cls = cls.getSuperclass()) {
                    ser = _findInterfaceMapping(cls, key);
                    if (ser != null) {
                        return ser;
                    }
                }
            }
        }
        // Null means no step above matched a registered entry.
        return null;
    }

    // Array, collection and map types use the same class-based lookup.

    @Override
    public da<?> getJSHierarchy(createProxyListener config,
            ArrayType type, _deprecated_encodedUsername beanDesc,
            NLEMediaSettingsController_setSurfaceReDraw elementTypeSerializer, da<Object> elementValueSerializer)
    {
        // The element and key arguments are ignored; only the container's raw class decides the
        // result.
        return getAuthRequestContext(config, type, beanDesc);
    }

    @Override
    public da<?> isCompatVectorFromResourcesEnabled(createProxyListener config,
            CollectionType type, _deprecated_encodedUsername beanDesc,
            NLEMediaSettingsController_setSurfaceReDraw elementTypeSerializer, da<Object> elementValueSerializer)
    {
        return getAuthRequestContext(config, type, beanDesc);
    }
    
    @Override
    public da<?> getPercentDownloaded(createProxyListener config,
            CollectionLikeType type, _deprecated_encodedUsername beanDesc,
            NLEMediaSettingsController_setSurfaceReDraw elementTypeSerializer, da<Object> elementValueSerializer)
    {
        return getAuthRequestContext(config, type, beanDesc);
    }
    
    @Override
    public da<?> getJSHierarchy(createProxyListener config,
            MapType type, _deprecated_encodedUsername beanDesc,
            da<Object> keySerializer, NLEMediaSettingsController_setSurfaceReDraw elementTypeSerializer,
            da<Object> elementValueSerializer)
    {
        return getAuthRequestContext(config, type, beanDesc);
    }

    @Override
    public da<?> isCompatVectorFromResourcesEnabled(createProxyListener config,
            MapLikeType type, _deprecated_encodedUsername beanDesc,
            da<Object> keySerializer, NLEMediaSettingsController_setSurfaceReDraw elementTypeSerializer,
            da<Object> elementValueSerializer)
    {
        return getAuthRequestContext(config, type, beanDesc);
    }

    /*
    /**********************************************************
    /* Helper methods
    /**********************************************************
     */
    
    /**
     * Method will try to find if given actual raw class has a super-interface
     * (implements) that matches to one of mappings. Each interface is checked
     * first, then the interfaces it extends.
     */
    protected da<?> _findInterfaceMapping(Class<?> cls, u0 key)
    {
        // Only the interfaces cls declares directly are listed here; inherited ones are reached
        // through the recursion below and, for classes, through the caller's superclass loop.
        for (Class<?> iface : cls.getInterfaces()) {
            key.getAuthRequestContext(iface);
            da<?> ser = _interfaceMappings.get(key);
            if (ser != null) {
                return ser;
            }
            // Depth-first: the whole super-interface tree of one declared interface is searched
            // before the next declared interface, so declaration order decides which of two
            // matching entries wins.
            ser = _findInterfaceMapping(iface, key);
            if (ser != null) {
                return ser;
            }
        }
        return null;
    }
    
    
    protected void _addSerializer(Class<?> cls, da<?> ser)
    {
        u0 key = new u0(cls);
        // Interface keys and class keys are kept apart because lookup probes the interface map
        // only for interface types and during the interface search.
        if (cls.isInterface()) {
            if (_interfaceMappings == null) {
                _interfaceMappings = new HashMap<u0, da<?>>();
            }
            // Putting a key equal to an existing one replaces the earlier entry.
            _interfaceMappings.put(key, ser);
        } else {
            if (_classMappings == null) {
                _classMappings = new HashMap<u0, da<?>>();
            }
            _classMappings.put(key, ser);
            // An entry for a concrete enum class does not set the flag; it is found by the
            // ordinary class probes.
            if (cls == Enum.class) {
                _hasEnumSerializer = true;
            }
        }
    }
}
