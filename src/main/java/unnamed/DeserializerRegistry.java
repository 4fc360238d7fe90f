package unnamed;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Registry mapping value classes to deserializers; lookups for classes
 * without an entry fall back to the given default deserializer.
 */
public class DeserializerRegistry extends DeserializerLookup.Base
    implements Serializable
{
    private static final long serialVersionUID = -8929386427526115130L;

    /**
     * Keyed by exact raw class, so a subtype or supertype of a registered class finds no entry.
     */
    protected HashMap<ClassKey, ObjectDeserializer2> deserializers = new HashMap<>();

    /*
    /**********************************************************
    /* Configuration
    /**********************************************************
     */

    /**
     * Fluent method for adding specified deserializer to this registry,
     * to deserialize values of the specified class.
     * @param valueClass Type of values that deserializer can handle
     * @param d (optional) Deserializer instance for values of type <code>valueClass</code>.
     *   If null, lookups for that class fall back to the default.
     * @return This registry instance, used for call chaining
     */
    public DeserializerRegistry register(final Class<?> valueClass, ObjectDeserializer2 d) {
        // Registering the same class again replaces the earlier deserializer.
        deserializers.put(new ClassKey(valueClass), d);
        return this;
    }

    @Override
    public ObjectDeserializer2 findDeserializer(DeserializerConfig config,
            TypeDescription type, ObjectDeserializer2 defaultDeserializer)
    {
        ObjectDeserializer2 deser = deserializers.get(new ClassKey(type.getRawClass()));
        // A stored null and a missing key both yield the default deserializer.
        return (deser == null) ? defaultDeserializer : deser;
    }
}
