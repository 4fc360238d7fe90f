/*
 * Hash id whose byte form must be exactly three bytes. from() returns an existing instance as is,
 * converts any other non-null object through HashIdConverter, and maps null to null.
 */
package unnamed;

public class ThreeByteHashId extends HashId {

    public static ThreeByteHashId from(Object object) {
        if (object instanceof ThreeByteHashId) {
            return (ThreeByteHashId) object;
        }
        if (object != null) {
            HashIdConverter hashId = HashIdConverter.asBytes(object);
            return new ThreeByteHashId(hashId.toBytes());
        }
        return null;
    }

    public ThreeByteHashId(byte[] data) {
        super(data);

        if (data.length != 3) {
            throw new IllegalArgumentException("hash id not 3 bytes");
        }
    }
}
