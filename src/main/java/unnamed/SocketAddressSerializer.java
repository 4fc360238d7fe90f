package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.type.WritableTypeId;

import java.io.IOException;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;

/**
 * Jackson serializer that writes an InetSocketAddress as one "host:port" string. The typed variant
 * wraps that same string in the type serializer's prefix and suffix. The host is the resolved
 * literal address when there is one, and the host name otherwise.
 */
public class SocketAddressSerializer extends ScalarSerializer {

    @Override
    public void serializeWithType(Object colour, JsonGenerator gen, SerializerProvider serializers, TypeSerializer typeSer) throws IOException {
        // The value is cast to InetSocketAddress, so any other type throws ClassCastException.
        serializeAddressWithType((InetSocketAddress)colour, gen, serializers, typeSer);
    }
    @Override
    public void serialize(Object colour, JsonGenerator gen, SerializerProvider serializers) throws IOException {
        serializeAddress((InetSocketAddress)colour, gen, serializers);
    }

    public SocketAddressSerializer() {
        super(InetSocketAddress.class);
    }

    public void serializeAddress(InetSocketAddress address, JsonGenerator gen, SerializerProvider serializers) throws IOException {
        final InetAddress inetAddress = address.getAddress();
        String host;
        // An unresolved address has no InetAddress, so its host name is used.
        if (inetAddress == null) {
            host = address.getHostName();
        } else {
            host = inetAddress.toString().trim();
        }
        // InetAddress.toString() yields "hostname/literal"; strip the part that is not needed
        int i = host.indexOf('/');
        if (i >= 0) {
            if (i == 0) {
                // IPv6 literals are bracketed so their colons are not confused with the port
                // separator.
                host = inetAddress instanceof Inet6Address ? "[" + host.substring(1) + "]" : host.substring(1);
            } else {
                host = host.substring(0, i);
            }
        }
        gen.writeString(host + ":" + address.getPort());
    }

    public void serializeAddressWithType(InetSocketAddress address, JsonGenerator gen, SerializerProvider serializers, TypeSerializer typeSer)
            throws IOException {
        // VALUE_STRING tells the type serializer the value is written as a scalar string.
        WritableTypeId typeIdDef = typeSer.writeTypePrefix(gen,
                typeSer.typeId(address, InetSocketAddress.class, JsonToken.VALUE_STRING));
        serializeAddress(address, gen, serializers);
        typeSer.writeTypeSuffix(gen, typeIdDef);
    }
}
