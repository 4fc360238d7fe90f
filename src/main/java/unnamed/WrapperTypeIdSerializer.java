/*
 * Serializes values with the type id as a wrapper object around them. Instances are tied to a
 * property. withValue returns this instance when given the same property reference, otherwise a
 * new serializer sharing the id resolver.
 */
package unnamed;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;

/**
 * Type serializer that writes the type id and value as a wrapper object.
 */
public class WrapperTypeIdSerializer
        extends BaseTypeSerializer {
    public WrapperTypeIdSerializer(TypeIdResolver idRes, SerializedProperty property) {
        super(idRes, property);
    }

    @Override
    public AbstractTypeSerializer forValue(SerializedProperty prop) {
        return withValue(prop);
    }

    public WrapperTypeIdSerializer withValue(SerializedProperty prop) {
        // Identity check, not equals, so an equal but distinct property yields a new instance.
        return (property == prop) ? this : new WrapperTypeIdSerializer(idResolver, prop);
    }

    @Override
    public JsonTypeInfo.As getTypeInclusion() {
        return JsonTypeInfo.As.WRAPPER_OBJECT;
    }

    protected String typeIdFor(String typeId) {
        return TypeIdNames.convert(typeId);
    }

    protected final void writeTypeId(JsonGenerator g, String typeId) throws IOException {
        // A null type id writes nothing at all.
        if (typeId != null) {
            g.writeTypeId(typeId);
        }
    }
}
