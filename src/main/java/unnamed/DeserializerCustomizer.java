/*
 * Defines an extension point where a subclass can swap the component chosen for each kind of type:
 * map-like, map, array, reference, collection and collection-like types, typed values, key
 * readers, builders and property lists. Each hook receives the settings and the candidate
 * component. Every hook except the key-reader hook also gets a type description. Each returns the
 * component to use in the candidate's place. A subclass overrides only the hooks it needs, and the
 * rest pass their input through.
 */
package unnamed;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.type.ArrayType;
import com.fasterxml.jackson.databind.type.CollectionLikeType;
import com.fasterxml.jackson.databind.type.CollectionType;
import com.fasterxml.jackson.databind.type.MapLikeType;
import com.fasterxml.jackson.databind.type.MapType;
import com.fasterxml.jackson.databind.type.ReferenceType;

import java.util.List;

/**
 * Hooks for subclasses to replace deserializers, builders, key readers and property lists;
 * every default hands back what it was given.
 */
public abstract class DeserializerCustomizer {

    /**
     * In Jackson, MapType is a subtype of MapLikeType, yet each has its own hook here, so code
     * aimed at both kinds of map must override both.
     */
    public Deserializer<?> customizeMapLikeDeserializer(DeserializationSettings deserializationSettings, MapLikeType mapLikeType, TypeDescription typeDescription, Deserializer<?> deserializer) {
        return deserializer;
    }

    public Deserializer<?> customizeArrayDeserializer(DeserializationSettings deserializationSettings, ArrayType arrayType, TypeDescription typeDescription, Deserializer<?> deserializer) {
        return deserializer;
    }

    public Deserializer<?> customizeMapDeserializer(DeserializationSettings deserializationSettings, MapType mapType, TypeDescription typeDescription, Deserializer<?> deserializer) {
        return deserializer;
    }

    public Deserializer<?> customizeReferenceDeserializer(DeserializationSettings deserializationSettings, ReferenceType referenceType, TypeDescription typeDescription, Deserializer<?> deserializer) {
        return deserializer;
    }

    /**
     * Takes a plain JavaType, so this hook is not limited to the container kinds handled by the
     * other hooks.
     */
    public Deserializer<?> customizeTypedDeserializer(DeserializationSettings deserializationSettings, JavaType javaType, TypeDescription typeDescription, Deserializer<?> deserializer) {
        return deserializer;
    }

    /**
     * This is the only hook without a type description. It sees just the key's JavaType.
     */
    public KeyReader customizeKeyReader(DeserializationSettings deserializationSettings, JavaType javaType, KeyReader keyReader) {
        return keyReader;
    }

    /**
     * The default returns the very list it received, not a copy.
     */
    public List<PropertyDescriptor> customizeProperties(DeserializationSettings deserializationSettings, TypeDescription typeDescription, List<PropertyDescriptor> list) {
        return list;
    }

    public Deserializer<?> customizeCollectionDeserializer(DeserializationSettings deserializationSettings, CollectionType collectionType, TypeDescription typeDescription, Deserializer<?> deserializer) {
        return deserializer;
    }

    public Deserializer<?> customizeCollectionLikeDeserializer(DeserializationSettings deserializationSettings, CollectionLikeType collectionLikeType, TypeDescription typeDescription, Deserializer<?> deserializer) {
        return deserializer;
    }

    /**
     * Receives the builder itself, so a subclass may adjust it and return the same instance.
     */
    public DeserializerBuilder customizeBuilder(DeserializationSettings deserializationSettings, TypeDescription typeDescription, DeserializerBuilder builder) {
        return builder;
    }

    /**
     * Has no type-specific parameter, so any type details come only from the type description.
     */
    public Deserializer<?> customizeDeserializer(DeserializationSettings deserializationSettings, TypeDescription typeDescription, Deserializer<?> deserializer) {
        return deserializer;
    }
}
