/*
 * Serializes a virtual property whose value comes from an attribute of the serialization context,
 * looked up by this writer's stored name, rather than from the object being written. Because
 * withConfig always throws, instances have to be built through the constructors or create.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JavaType;

public class NamedPropertyWriter extends VirtualPropertyWriter
{
    private static final long serialVersionUID = 1L;
    protected final String name;
    
    protected NamedPropertyWriter(final String s, final PropertyDefinition propertyDefinition, final PropertyAnnotations propertyAnnotations, final JavaType javaType) {
        // When no inclusion rule is passed, it is taken from the property definition.
        this(s, propertyDefinition, propertyAnnotations, javaType, propertyDefinition.findInclusion());
    }
    
    protected NamedPropertyWriter(final String name, final PropertyDefinition definition, final PropertyAnnotations annotations, final JavaType type, final com.fasterxml.jackson.annotation.JsonInclude.Value inclusion) {
        super(definition, annotations, type, null, null, null, inclusion, null);
        this.name = name;
    }
    
    public static NamedPropertyWriter create(final String s, final PropertyDefinition propertyDefinition, final PropertyAnnotations propertyAnnotations, final JavaType javaType) {
        return new NamedPropertyWriter(s, propertyDefinition, propertyAnnotations, javaType);
    }
    
    /**
     * The copy keeps the attribute name along with whatever the superclass copy constructor
     * carries over.
     */
    protected NamedPropertyWriter(final NamedPropertyWriter namedPropertyWriter) {
        super(namedPropertyWriter);
        this.name = namedPropertyWriter.name;
    }
    
    @Override
    public VirtualPropertyWriter withConfig(final ConfigContext<?> configContext, final AdData adData, final PropertyDefinition propertyDefinition, final JavaType currentType) {
        // Reconfiguration is refused, so each writer stays tied to the name it was built with.
        throw new IllegalStateException("Should not be called on this type");
    }
    
    @Override
    protected Object value(final Object o, final JsonGenerator jsonGenerator, final SerializationContext context) throws Exception {
        // The object and generator arguments are ignored, so the written value depends only on the
        // context attribute keyed by name.
        return context.getAttribute((Object)this.name);
    }
}
