package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Filter that decides by property name whether a property gets written;
 * the base class includes every property.
 */
public class PropertyFilter
    implements LegacyPropertyFilter,
    PropertyWriterFilter
{
    /**
     * Protected, so instances come only from the factory methods or subclasses.
     */
    protected PropertyFilter() { }
    /**
     * Method that returns a filter that matches all content (that is, does not filter
     * out anything
     */
    public static PropertyFilter includeAll() {
        // One shared ExcludeFilter with an empty name set, so it never leaves any property out.
        return ExcludeFilter.INCLUDE_ALL;
    }

    @Deprecated
    public static PropertyFilter include(Set<String> fields)
    {
        // The set is stored as given, not copied, so later changes to it change what the filter
        // writes.
        return new IncludeFilter(fields);
    }

    public static PropertyFilter includeSet(Set<String> fields) {
        // Same as include(Set); the set is stored as given.
        return new IncludeFilter(fields);
    }

    /**
     * Factory method to construct filter that includes specified field names.
     */
    public static PropertyFilter include(String... fields) {
        // Duplicate names collapse into one entry. With no names at all, this filter writes no
        // property.
        HashSet<String> s = new HashSet<String>(fields.length);
        Collections.addAll(s, fields);
        return new IncludeFilter(s);
    }

    public static PropertyFilter exclude(Set<String> fields) {
        return new ExcludeFilter(fields);
    }

    /**
     * Factory method to construct filter that excludes specified field names.
     */
    public static PropertyFilter exclude(String... fields) {
        // With no names at all, this filter writes every property.
        HashSet<String> s = new HashSet<String>(fields.length);
        Collections.addAll(s, fields);
        return new ExcludeFilter(s);
    }

    /**
     * Convenience method to use for converting bi-variate (old style) filter calls
     * into PropertyFilter-based calls.
     *
     * @param delegate Existing Filter that we are adapting
     */
    public static PropertyWriterFilter filterFor(final LegacyPropertyFilter delegate) {
        // Adapts a legacy filter by casting each PropertyWriter to BeanFieldWriter. Any other
        // writer type fails with ClassCastException.
        return new PropertyWriterFilter() {
            @Override
            public void serializeAsField(Object bean,
                                      JsonGenerator g, SerializationContext prov, PropertyWriter writer) throws Exception
            {
                delegate.serializeAsField(bean, g, prov, (BeanFieldWriter)writer);
            }

            @Override
            public void depositSchemaProperty(PropertyWriter writer, SchemaNode schema, SerializationContext prov) throws JsonMappingException
            {
                delegate.depositSchemaProperty((BeanFieldWriter)writer, schema, prov);
            }

            @Override
            public void depositSchemaProperty(PropertyWriter writer, ObjectFormatVisitor schemaNode, SerializationContext provider) throws JsonMappingException
            {
                delegate.depositSchemaProperty((BeanFieldWriter)writer, schemaNode, provider);
            }

            @Override
            public void serializeAsElement(Object id, JsonGenerator g,
                    SerializationContext provider, PropertyWriter writer) throws Exception
            {
                // Element filtering has no legacy counterpart, so this adapter always throws here.
                throw new UnsupportedOperationException();
            }
        };
    }
    
    /*
    /**********************************************************
    /* Actual PropertyFilter implementation
    /**********************************************************
     */

    /**
     * Filter that leaves out the given property names.
     */
    public static class ExcludeFilter extends PropertyFilter
        implements Serializable
    {
        private static final long serialVersionUID = 1L;

        /**
         * Static instance that is used to indicate case where everything is included...
         */
        static final ExcludeFilter INCLUDE_ALL = new ExcludeFilter();

        protected final Set<String> names;

        ExcludeFilter() {
            // With an empty set, contains() is always false, so includes() is always true.
            names = Collections.emptySet();
        }

        public ExcludeFilter(Set<String> names) {
            this.names = names;
        }
        
        @Override
        protected boolean includes(BeanFieldWriter writer) {
            return !names.contains(writer.getName());
        }

        @Override
        protected boolean includes(PropertyWriter writer) {
            return !names.contains(writer.getName());
        }
    }

    /**
     * Filter that writes only the given property names.
     */
    public static class IncludeFilter extends PropertyFilter
        implements Serializable
    {
        private static final long serialVersionUID = 1L;

        protected final Set<String> names;

        public IncludeFilter(Set<String> names) {
            this.names = names;
        }
        
        @Override
        protected boolean includes(BeanFieldWriter writer) {
            // An empty set matches no name, so nothing gets written.
            return names.contains(writer.getName());
        }

        @Override
        protected boolean includes(PropertyWriter writer) {
            return names.contains(writer.getName());
        }
    }

    /*
    /**********************************************************
    /* Extended API
    /**********************************************************
     */

    /**
     * Overridable method that can be used to determine whether caller should call
     * property writer method or not: return value of <code>true</code> means "yes, include"
     * and <code>false</code> "no, do not include".
     */
    protected boolean includes(BeanFieldWriter writer) { return true; }

    /**
     * Overridable method that decides whether an element value gets written.
     */
    protected boolean includeElement(Object elementValue) { return true; }

    /**
     * Overridable method that can be used to determine whether caller should call
     * property writer method or not: return value of <code>true</code> means "yes, include"
     * and <code>false</code> "no, do not include".
     */
    protected boolean includes(PropertyWriter writer) { return true; }

    /**
     * Default implementation just defers to calling
     * {@link BeanFieldWriter#serializeAsField} for included properties.
     */
    @Deprecated
    @Override
    public void serializeAsField(Object bean, JsonGenerator g0, SerializationContext prov,
            BeanFieldWriter writer) throws Exception
    {
        // An excluded property goes to serializeAsOmittedField only when
        // g0.getAuthRequestContext() is false. Otherwise it produces no output at all.
        if (includes(writer)) {
            writer.serializeAsField(bean, g0, prov);
        } else if (!g0.getAuthRequestContext()) {
            writer.serializeAsOmittedField(bean, g0, prov);
        }
    }

    @Deprecated
    @Override
    public void depositSchemaProperty(BeanFieldWriter writer, SchemaNode visitor,
            SerializationContext prov) throws JsonMappingException
    {
        // The schema receives only the properties that serialization would write.
        if (includes(writer)) {
            writer.depositSchemaProperty(visitor, prov);
        }
    }

    @Deprecated
    @Override
    public void depositSchemaProperty(BeanFieldWriter writer, ObjectFormatVisitor classHeaderSchema,
            SerializationContext prov) throws JsonMappingException
    {
        if (includes(writer)) {
            writer.depositSchemaProperty(classHeaderSchema, prov);
        }
    }

    /**
     * Default implementation just defers to calling
     * {@link PropertyWriter#serializeAsField} for included properties.
     */
    @Override
    public void serializeAsField(Object bean, JsonGenerator g0,
            SerializationContext prov, PropertyWriter writer) throws Exception
    {
        // Same rule as the deprecated overload. Included properties are written; excluded ones are
        // omitted only when getAuthRequestContext() is false.
        if (includes(writer)) {
            writer.serializeAsField(bean, g0, prov);
        } else if (!g0.getAuthRequestContext()) {
            writer.serializeAsOmittedField(bean, g0, prov);
        }
    }

    @Override
    public void serializeAsElement(Object bean, JsonGenerator g0,
            SerializationContext prov, PropertyWriter writer) throws Exception
    {
        // Elements are tested by value through includeElement, not by name. IncludeFilter and
        // ExcludeFilter keep the default, so they never drop elements.
        if (includeElement(bean)) {
            writer.serializeAsElement(bean, g0, prov);
        }
    }

    @Deprecated
    @Override
    public void depositSchemaProperty(PropertyWriter writer, SchemaNode schema,
            SerializationContext prov) throws JsonMappingException
    {
        if (includes(writer)) {
            writer.depositSchemaProperty(schema, prov);
        }
    }

    @Override
    public void depositSchemaProperty(PropertyWriter writer, ObjectFormatVisitor propertiesNode,
            SerializationContext prov) throws JsonMappingException
    {
        if (includes(writer)) {
            writer.depositSchemaProperty(propertiesNode, prov);
        }
    }
}
