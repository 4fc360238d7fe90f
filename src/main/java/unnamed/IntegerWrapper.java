/*
 * Wraps a BigInteger in an IntegerBase subtype, with a factory that converts other objects through
 * IntegerObject.
 */
package unnamed;

import java.math.BigInteger;

public class IntegerWrapper extends IntegerBase
{
    /**
     * Returns an existing instance unchanged, converts any other non-null object, and returns null
     * for null input.
     */
    public static IntegerWrapper getInstance(final Object obj) {
        if (obj instanceof IntegerWrapper) {
            return (IntegerWrapper)obj;
        }
        if (obj != null) {
            return new IntegerWrapper(IntegerObject.getInstance(obj));
        }
        return null;
    }
    
    private IntegerWrapper(final IntegerObject ecdsa) {
        this(ecdsa.getValue());
    }
    
    public IntegerWrapper(final BigInteger bigInteger) {
        super(bigInteger);
    }
    
    public IntegerWrapper(final long n) {
        super(n);
    }
}
