/*
 * Lookup contract returning a DeserializerHandle for a Jackson JavaType, given settings and a type
 * description.
 */
package unnamed;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonMappingException;

public interface ObjectDeserializer2
{
    public DeserializerHandle findDeserializer(JavaType type, DeserializationSettings settings, TypeDescription description)
            throws JsonMappingException;
}
