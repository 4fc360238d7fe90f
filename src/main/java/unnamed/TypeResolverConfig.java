/*
 * Fluent settings for polymorphic type handling. The configure methods return T so calls can be
 * chained, and the build methods then produce the type id serializer or deserializer for a base
 * type and its named subtypes.
 */
package unnamed;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.JavaType;

import java.util.Collection;

public interface TypeResolverConfig<T extends TypeResolverConfig<T>>
{
    T configureIdType(JsonTypeInfo.Id idType, TypeIdResolver resolver);

    T configureDefaultImpl(Class<?> defaultImpl);

    Class<?> defaultImplClass();

    T configureTypeProperty(String property);

    TypeIdSerializer buildSerializer(SerializationSettings provider, JavaType baseType, Collection<NamedType> subtypes);

    TypeIdDeserializer buildDeserializer(DeserializationSettings provider, JavaType baseType, Collection<NamedType> subtypes);

    T configureInclusion(JsonTypeInfo.As inclusion);

    T configureBaseType(Class<?> baseType);

    T configureTypeIdVisibility(boolean visible);
}
