/*
 * Writes an InetAddress as a JSON string, either as its numeric host address or as the host-name
 * part of its toString form. createContextual picks the mode per property: a numeric or ARRAY
 * format shape selects the host address, any other shape or no format selects the name form, and a
 * new serializer is returned only when the mode differs from this one's. The Object-typed
 * overrides cast and delegate to the InetAddress overloads. Typed output wraps the same string in
 * the type serializer's prefix and suffix.
 */
package unnamed;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.type.WritableTypeId;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.IOException;
import java.net.InetAddress;

public class InetAddressSerializer
    extends ScalarSerializerBase
    implements DeserializerProvider
{
    /**
     * Setting for determining whether we should write host address, or a full
     * representation.
     */
    protected final boolean _asHostAddress;

	@Override
	public void serializeWithType(Object value, JsonGenerator gen, SerializerProvider serializers, TypeSerializer typeSer) throws IOException {
		serializeWithType((InetAddress) value, gen, serializers, typeSer);
	}

    @Override
	public void serialize(Object value, JsonGenerator gen, SerializerProvider serializers) throws IOException {
		serialize((InetAddress) value, gen, serializers);
	}


    /**
     * Defaults to the name form rather than the numeric address.
     */
    public InetAddressSerializer() { this(false); }
    public InetAddressSerializer(boolean asAddress) {
        super(InetAddress.class);
        _asHostAddress = asAddress;
    }

    @Override
    public JsonSerializer<?> createContextual(SerializerProvider serializers,
            BeanProperty property)
        throws JsonMappingException
    {
        JsonFormat.Value format = findFormatOverrides(serializers, property, handledType());
        boolean asHostAddress;
        if (format != null) {
            JsonFormat.Shape shape = format.getShape();
            asHostAddress = shape.isNumeric() || (shape == JsonFormat.Shape.ARRAY);
        } else {
            asHostAddress = false;
        }
        if (asHostAddress != _asHostAddress) {
            return new InetAddressSerializer(asHostAddress);
        }
        return this;
    }
    
    public void serialize(InetAddress value, JsonGenerator gen, SerializerProvider serializers)
        throws IOException
    {
        String str;
        if (_asHostAddress) {
            str = value.getHostAddress();
        } else {
            str = value.toString().trim();
            int ix =  str.indexOf('/');
            if (ix >= 0) {
                if (ix == 0) { // missing host name; use address
                    str = str.substring(1);
                } else {
                    str = str.substring(0, ix);
                }
            }
        }
        gen.writeString(str);
    }

    public void serializeWithType(InetAddress value, JsonGenerator gen,
            SerializerProvider serializers,
            TypeSerializer typeSer) throws IOException
    {
        // The type id is declared around a VALUE_STRING, matching the single writeString call in
        // serialize.
        WritableTypeId typeIdDef = typeSer.writeTypePrefix(gen, typeSer.typeId(value, InetAddress.class, JsonToken.VALUE_STRING));
        serialize(value, gen, serializers);
        typeSer.writeTypeSuffix(gen, typeIdDef);
    }
}
