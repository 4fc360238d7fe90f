/*
 * Abstract base for encodable objects. Subclasses supply the encoding, conversion and string
 * forms, while the base keeps the tag number and tag class behind plain getters.
 */
package unnamed;

public abstract class Asn1Object
{

    public static final char TAG_Z = 'Z';
    public static final char TAG_I = 'I';
    public static final char TAG_R = 'R';
    public static final char TAG_U = 'U';
    public static final char TAG_L = 'L';

    public Asn1Object() {  }

    public abstract Asn1Object convert(TimeUtil v);
    public abstract boolean isConstructed();
    public abstract byte[] getEncoded();
    public abstract Asn1Object toPrimitive();
    public abstract Asn1Object asPrimitive(Asn1Object v);
    public abstract ConversionSpec wrap(ConversionSpec v);
    public abstract ConversionSpec convert(ConversionSpec v);
    @Override
    public abstract String toString();
    public int getTagNumber() {
        return tagNumber;
    }
    public int getTagClass() {
        return tagClass;
    }
    /**
     * Both tag fields start at 0 and this class never sets them, so subclasses must assign them.
     */
    protected int tagNumber;
    protected int tagClass;
}
