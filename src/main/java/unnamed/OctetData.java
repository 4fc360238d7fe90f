/*
 * Wraps a byte array as a value that converts to an OctetStringPrimitive and can hand the bytes
 * back as an array or a stream. getInstance reuses an existing instance or reads bytes from
 * another object through ByteSource. createObject passes the bytes, with a CryptoProvider, through
 * ProviderHelper into a target type's static getInstance.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.security.AccessController;
import java.security.PrivilegedAction;

public class OctetData extends AddressBase {
    private final byte[] octets;

    @Override
    public Primitive toPrimitive() {
        return new OctetStringPrimitive(this.octets);
    }

    /**
     * Gives back the same object when it is already OctetData, null for null, and otherwise
     * converts the object through ByteSource.fromObject.
     */
    public static OctetData getInstance(Object object) {
        if (object instanceof OctetData) {
            return (OctetData) object;
        }
        if (object != null) {
            return new OctetData(ByteSource.fromObject(object));
        }
        return null;
    }

    private OctetData(ByteSource input) {
        this(input.getBytes());
    }

    public OctetData(byte[] octets) {
        this.octets = ByteUtils.copy(octets);
    }

    public InputStream getOctetStream() {
        return new ByteArrayInputStream(this.octets);
    }

    public byte[] getOctets() {
        return this.octets;
    }

    // Calls the static getInstance(Object) of the given type with parameters built from the octets.
    public static <T> T createObject(final Class<T> c, final CryptoProvider provider, final OctetData octetData) {
        // Runs the reflective lookup and call inside doPrivileged. Any failure, including a
        // missing method, an exception inside getInstance or a failed cast, is rethrown as
        // IllegalStateException with the cause kept.
        return AccessController.doPrivileged(new PrivilegedAction<T>() {
            @Override
            public T run() {
                try {
                    ProviderParameters params = ProviderHelper.buildParameters(octetData.octets, provider);
                    Method method = c.getMethod("getInstance", Object.class);
                    // The null receiver works only because getInstance is static; getMethod finds
                    // it only if it is public.
                    return c.cast(method.invoke(null, params));
                } catch (Exception e) {
                    throw new IllegalStateException("could not invoke getInstance on type " + e.getMessage(), e);
                }
            }
        });
    }
}
