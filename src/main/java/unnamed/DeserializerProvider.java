/*
 * Factory hook building a deserializer from a context and property; may throw
 * JsonMappingException.
 */
package unnamed;

import com.fasterxml.jackson.databind.JsonMappingException;

public interface DeserializerProvider {
    Deserializer<?> createDeserializer(DeserializerContext deserializationContext, PropertyInfo beanProperty) throws JsonMappingException;
}
