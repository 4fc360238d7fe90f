/*
 * Holds the constructor or factory parameters that Jackson fills when it deserializes through a
 * creator, and turns their buffered values into the finished object. A factory resolves a value
 * deserializer for each property that lacks one. The constructor then indexes the properties by
 * name, optionally by alias and optionally case-insensitively. During parsing, callers look
 * parameters up with findCreatorProperty and collect values in the buffer returned by
 * startBuilding. They then call build, which asks the ObjectDeserializer2 to create the instance
 * and applies the buffered value nodes to it.
 */
package unnamed;

import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.MapperFeature;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public final class PropertyBasedCreator
{
    protected final ObjectDeserializer2 deserializer;
    
    /**
     * Counts every property passed in, ignorable ones included, and sizes each
     * PropertyValueBuffer.
     */
    protected final int size;
    
    /**
     * Keys are names and aliases: one property can sit under several keys, and ignorable
     * properties are absent.
     */
    protected final HashMap<String, SettableBeanProperty> propertyMap;
    protected final SettableBeanProperty[] allProperties;
    
    protected PropertyBasedCreator(final DeserializationContext deserializationContext, final ObjectDeserializer2 deserializer, final SettableBeanProperty[] array, final boolean caseInsensitive, final boolean addAliases) {
        this.deserializer = deserializer;
        Object propertyMap;
        if (caseInsensitive) {
            propertyMap = CaseInsensitiveMap.construct(deserializationContext.getSettings().getLocale());
        }
        else {
            propertyMap = new HashMap<String, SettableBeanProperty>();
        }
        // CaseInsensitiveMap extends HashMap, so the cast holds in both branches.
        this.propertyMap = (HashMap)propertyMap;
        final int length = array.length;
        this.size = length;
        this.allProperties = new SettableBeanProperty[length];
        // Aliases go in before the primary names, so when an alias equals another property's name,
        // the later put of that name wins.
        if (addAliases) {
            final DeserializationSettings settings = deserializationContext.getSettings();
            final SettableBeanProperty[] array2 = array;
            for (int length2 = array2.length, i = 0; i < length2; ++i) {
                final SettableBeanProperty settableBeanProperty = array2[i];
                if (!settableBeanProperty.isIgnorable()) {
                    final List<PropertyAlias> aliases = settableBeanProperty.findAliases(settings);
                    if (!aliases.isEmpty()) {
                        for (final PropertyAlias alias : aliases) {
                            this.propertyMap.put(alias.getSimpleName(), settableBeanProperty);
                        }
                    }
                }
            }
        }
        for (int j = 0; j < length; ++j) {
            final SettableBeanProperty settableBeanProperty2 = array[j];
            this.allProperties[j] = settableBeanProperty2;
            // Ignorable properties still take their position in allProperties, so it mirrors the
            // input array slot by slot, but they cannot be found by name.
            if (!settableBeanProperty2.isIgnorable()) {
                this.propertyMap.put(settableBeanProperty2.getName(), settableBeanProperty2);
            }
        }
    }
    
    public static PropertyBasedCreator construct(final DeserializationContext deserializationContext, final ObjectDeserializer2 objectDeserializer2, final SettableBeanProperty[] array, final DeserializerOptions deserializerOptions) throws JsonMappingException {
        final int length = array.length;
        final SettableBeanProperty[] array2 = new SettableBeanProperty[length];
        for (int i = 0; i < length; ++i) {
            SettableBeanProperty property = array[i];
            // Injection-only properties are left without a deserializer here, unlike in
            // constructWithFlag, which resolves one for every property lacking it.
            if (!property.hasValueDeserializer()) {
                if (!property.isInjectionOnly()) {
                    property = property.withValueDeserializer(deserializationContext.findPropertyDeserializer(property.getType(), property));
                }
            }
            array2[i] = property;
        }
        // Case sensitivity comes from the options, and aliases are always indexed.
        return new PropertyBasedCreator(deserializationContext, objectDeserializer2, array2, deserializerOptions.isCaseInsensitive(), true);
    }
    
    public static PropertyBasedCreator constructWithFlag(final DeserializationContext deserializationContext, final ObjectDeserializer2 objectDeserializer2, final SettableBeanProperty[] array, final boolean caseInsensitive) throws JsonMappingException {
        final int length = array.length;
        final SettableBeanProperty[] array2 = new SettableBeanProperty[length];
        for (int i = 0; i < length; ++i) {
            SettableBeanProperty property = array[i];
            if (!property.hasValueDeserializer()) {
                property = property.withValueDeserializer(deserializationContext.findPropertyDeserializer(property.getType(), property));
            }
            array2[i] = property;
        }
        // Aliases are never indexed on this path.
        return new PropertyBasedCreator(deserializationContext, objectDeserializer2, array2, caseInsensitive, false);
    }
    
    @Deprecated
    public static PropertyBasedCreator constructDeprecated(final DeserializationContext deserializationContext, final ObjectDeserializer2 objectDeserializer2, final SettableBeanProperty[] array) throws JsonMappingException {
        return constructWithFlag(deserializationContext, objectDeserializer2, array, deserializationContext.isEnabled(MapperFeature.ACCEPT_CASE_INSENSITIVE_PROPERTIES));
    }
    
    public Collection<SettableBeanProperty> getCreatorProperties() {
        // A property reachable by several aliases appears once per key, so the collection can
        // repeat entries.
        return this.propertyMap.values();
    }
    
    public SettableBeanProperty findCreatorProperty(final String s) {
        // In case-insensitive mode the name is lower-cased with the map's locale before lookup;
        // unknown and ignorable names give null.
        return this.propertyMap.get(s);
    }
    
    public SettableBeanProperty findCreatorProperty(final int n) {
        // Linear scan that returns the first property whose creator index matches; HashMap order
        // is unspecified, but repeated entries are the same object.
        for (final SettableBeanProperty settableBeanProperty : this.propertyMap.values()) {
            if (settableBeanProperty.getCreatorIndex() == n) {
                return settableBeanProperty;
            }
        }
        return null;
    }
    
    public PropertyValueBuffer startBuilding(final com.fasterxml.jackson.core.JsonParser jsonParser, final DeserializationContext deserializationContext, final ObjectIdReader objectIdReader) {
        return new PropertyValueBuffer(jsonParser, deserializationContext, this.size, objectIdReader);
    }
    
    public Object build(final DeserializationContext deserializationContext, final PropertyValueBuffer buffer) throws IOException {
        // A null instance is returned without touching the buffer, so no id handling or buffered
        // assignment happens.
        Object propertyBasedMethod = this.deserializer.createInstance(deserializationContext, this.allProperties, buffer);
        if (propertyBasedMethod != null) {
            // The id handling may replace the instance, and the buffered values are then assigned
            // to whatever it returns, in list order.
            propertyBasedMethod = buffer.handleIdValue(deserializationContext, propertyBasedMethod);
            for (PropertyValueNode node = buffer.buffered(); node != null; node = node.next) {
                node.assign(propertyBasedMethod);
            }
        }
        return propertyBasedMethod;
    }
    
    // Lower-cases keys with the given locale on both put and get.
    static class CaseInsensitiveMap extends HashMap<String, SettableBeanProperty>
    {
        private static final long serialVersionUID = 1L;
        protected final Locale locale;
        
        @Deprecated
        public CaseInsensitiveMap() {
            // Falls back to the JVM default locale.
            this(Locale.getDefault());
        }
        
        public CaseInsensitiveMap(final Locale locale) {
            this.locale = locale;
        }
        
        public static CaseInsensitiveMap construct(final Locale locale) {
            return new CaseInsensitiveMap(locale);
        }
        
        @Override
        public SettableBeanProperty get(final Object o) {
            return this.getIgnoreCase(o);
        }
        
        public SettableBeanProperty getIgnoreCase(final Object o) {
            // The key is cast to String, so a non-String key throws ClassCastException and a null
            // key throws NullPointerException.
            return super.get(((String)o).toLowerCase(this.locale));
        }
        
        @Override
        public SettableBeanProperty put(final String s, final SettableBeanProperty settableBeanProperty) {
            return this.putIgnoreCase(s, settableBeanProperty);
        }
        
        public SettableBeanProperty putIgnoreCase(final String s, final SettableBeanProperty settableBeanProperty) {
            return super.put(s.toLowerCase(this.locale), settableBeanProperty);
        }
    }
}
