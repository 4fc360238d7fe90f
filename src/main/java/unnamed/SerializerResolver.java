/*
 * Defines hooks that may supply a custom serializer for each Jackson type category: plain types,
 * arrays, maps, collections, collection-like and map-like types, and reference types. Each hook
 * receives the serializer settings, the resolved JavaType and its TypeDescription. Container hooks
 * also receive a type-info writer and an element serializer, and map hooks also receive a key
 * serializer. NoOpSerializerResolver answers null to every hook. Its reference hook routes through
 * resolveSerializer, so a subclass that overrides only that method also covers reference types.
 */
package unnamed;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.type.ArrayType;
import com.fasterxml.jackson.databind.type.CollectionLikeType;
import com.fasterxml.jackson.databind.type.CollectionType;
import com.fasterxml.jackson.databind.type.MapLikeType;
import com.fasterxml.jackson.databind.type.MapType;
import com.fasterxml.jackson.databind.type.ReferenceType;

public interface SerializerResolver
{

    ObjectSerializer<?> resolveSerializer(SerializerSettings serializers, JavaType type, TypeDescription beanDesc);
    ObjectSerializer<?> resolveArraySerializer(SerializerSettings serializers, ArrayType type,
            TypeDescription beanDesc, TypeInfoWriter typeSer, ObjectSerializer<Object> elementSerializer);
    /**
     * Map hooks take a key serializer in addition to the writer and serializer for the entry
     * values.
     */
    ObjectSerializer<?> resolveMapSerializer(SerializerSettings serializers, MapType type,
            TypeDescription beanDesc, ObjectSerializer<Object> keySerializer,
            TypeInfoWriter typeSer, ObjectSerializer<Object> elementSerializer);
    ObjectSerializer<?> resolveCollectionSerializer(SerializerSettings serializers, CollectionType type,
            TypeDescription beanDesc, TypeInfoWriter typeSer, ObjectSerializer<Object> elementSerializer);
    /**
     * CollectionLikeType is Jackson's category for types that behave like collections without
     * implementing java.util.Collection.
     */
    ObjectSerializer<?> resolveCollectionLikeSerializer(SerializerSettings serializers, CollectionLikeType type,
            TypeDescription beanDesc, TypeInfoWriter typeSer, ObjectSerializer<Object> elementSerializer);
    /**
     * MapLikeType is the matching category for map-like types that do not implement java.util.Map.
     */
    ObjectSerializer<?> resolveMapLikeSerializer(SerializerSettings serializers, MapLikeType type,
            TypeDescription beanDesc, ObjectSerializer<Object> keySerializer,
            TypeInfoWriter typeSer, ObjectSerializer<Object> elementSerializer);
    /**
     * ReferenceType is Jackson's category for single-value holders such as Optional or
     * AtomicReference; the writer and serializer given here apply to the referenced content.
     */
    ObjectSerializer<?> resolveReferenceSerializer(SerializerSettings serializers, ReferenceType refType,
            TypeDescription beanDesc, TypeInfoWriter contentTypeSer, ObjectSerializer<Object> contentValueSer);

    public static class NoOpSerializerResolver
        implements SerializerResolver
    {
        @Override
        public ObjectSerializer<?> resolveReferenceSerializer(SerializerSettings serializers, ReferenceType refType,
                TypeDescription beanDesc, TypeInfoWriter contentTypeSer, ObjectSerializer<Object> contentValueSer) {
            // Delegates instead of returning null directly, so a subclass that overrides
            // resolveSerializer also answers for reference types.
            return resolveSerializer(serializers, refType, beanDesc);
        }

        @Override
        public ObjectSerializer<?> resolveSerializer(SerializerSettings serializers, JavaType type, TypeDescription beanDesc) {
            // Null here means this resolver offers no serializer for the type.
            return null;
        }
        @Override
        public ObjectSerializer<?> resolveArraySerializer(SerializerSettings serializers, ArrayType type,
                TypeDescription beanDesc, TypeInfoWriter typeSer, ObjectSerializer<Object> elementSerializer) {
            return null;
        }
        @Override
        public ObjectSerializer<?> resolveMapSerializer(SerializerSettings serializers, MapType type,
                TypeDescription beanDesc, ObjectSerializer<Object> keySerializer,
                TypeInfoWriter typeSer, ObjectSerializer<Object> elementSerializer) {
            return null;
        }
        @Override
        public ObjectSerializer<?> resolveCollectionSerializer(SerializerSettings serializers, CollectionType type,
                TypeDescription beanDesc, TypeInfoWriter typeSer, ObjectSerializer<Object> elementSerializer) {
            return null;
        }
        @Override
        public ObjectSerializer<?> resolveCollectionLikeSerializer(SerializerSettings serializers, CollectionLikeType type,
                TypeDescription beanDesc, TypeInfoWriter typeSer, ObjectSerializer<Object> elementSerializer) {
            return null;
        }
        @Override
        public ObjectSerializer<?> resolveMapLikeSerializer(SerializerSettings serializers, MapLikeType type,
                TypeDescription beanDesc, ObjectSerializer<Object> keySerializer,
                TypeInfoWriter typeSer, ObjectSerializer<Object> elementSerializer) {
            return null;
        }
    }
}
