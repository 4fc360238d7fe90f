/*
 * Holds an 8-byte salt and an iteration count for password-based encryption, and encodes them as a
 * two-element DER sequence with the salt first. Instances come from the public constructor or from
 * getInstance, which parses a sequence in that same order.
 */
package unnamed;

import java.math.BigInteger;

public class PbeParameters
    extends AbstractEncodable
{
    OctetStringValue salt;
    IntegerValue iterationCount;

    @Override
    public EncodedPrimitive toPrimitive()
    {
        ValueVector  vector = new ValueVector(2);

        // The order matters: the private constructor reads the salt at index 0 and the count at
        // index 1.
        vector.add(salt);
        vector.add(iterationCount);

        return new DerSequence(vector);
    }

    public byte[] getSalt()
    {
        return salt.getOctets();
    }

    public BigInteger getIterationCount()
    {
        return iterationCount.getValue();
    }

    public static PbeParameters getInstance(
        Object  obj)
    {
        // Existing instances are returned as they are, and null input gives null.
        if (obj instanceof PbeParameters)
        {
            return (PbeParameters)obj;
        }
        else if (obj != null)
        {
            return new PbeParameters(ValueSequence.getInstance(obj));
        }

        return null;
    }

    public PbeParameters(byte[] salt, int iterations)
    {
        // Exactly 8 salt bytes are required here; the sequence-parsing constructor does not check
        // the length.
        if (salt.length != 8)
        {
            throw new IllegalArgumentException("salt length must be 8");
        }

        this.salt = new SaltOctets(salt);
        this.iterationCount = new IntegerValue(iterations);
    }

    private PbeParameters(
            ValueSequence    iter)
    {
        salt = (OctetStringValue)iter.getObjectAt(0);
        iterationCount = (IntegerValue)iter.getObjectAt(1);
    }
}
