/*
 * Holds an ASN.1 choice that is either an integer type, limited to 0 or 1, or an object
 * identifier, and encodes as whichever one it holds. getInstance converts an integer or an OID
 * into this wrapper.
 */
package unnamed;

public class PredefinedBiometricTypeHolder
    extends AsnObject
    implements AsnChoice
{
    AsnEncodable delegate;

    public PredefinedBiometricTypeHolder(
        ObjectId baseID)
    {
        delegate = baseID;
    }

    public static final int TYPE_0  = 0;
    public static final int TYPE_1  = 1;

    public PredefinedBiometricTypeHolder(int biotype)
    {
        // Only 0 and 1 are accepted; for example, 2 throws IllegalArgumentException.
        if (biotype != 0 && biotype != 1) {
            throw new IllegalArgumentException("unknow PredefinedBiometricType : " + biotype);
        }
        delegate = new AsnInteger(biotype);
    }

    @Override
    public AsnPrimitive toPrimitive()
    {
        return delegate.toPrimitive();
    }

    /**
     * True only for the integer form.
     */
    public boolean isSequence() {
        return (delegate instanceof AsnInteger);
    }

    /**
     * Casts the delegate to AsnInteger, so the OID form throws ClassCastException; check
     * isSequence first.
     */
    public int getTagNo() {
        return ((AsnInteger)delegate).intValue();
    }

    
    /**
     * Casts to ObjectId, so the integer form throws ClassCastException.
     */
    public ObjectId getSetDelegate() {
        return ((ObjectId)delegate);
    }
   

    public static PredefinedBiometricTypeHolder getInstance(Object o) {
        // Null comes back as null, and an existing wrapper is returned as is.
        if (o == null || o instanceof PredefinedBiometricTypeHolder) {
            return (PredefinedBiometricTypeHolder)o;
        } else if (o instanceof AsnInteger) {
            return new PredefinedBiometricTypeHolder(AsnInteger.getInstance(o).intValue());
        } else if (o instanceof ObjectId) {
            return new PredefinedBiometricTypeHolder(ObjectId.getInstance(o));
        }
        throw new IllegalArgumentException("unknown object in getInstance");
    }

}
