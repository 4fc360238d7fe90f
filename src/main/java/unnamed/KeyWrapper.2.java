/*
 * Wraps a KeyData instance and delegates value, algorithm, encoding, hashing and equality to it.
 * Each public constructor funnels into the private constructor through the three-argument form.
 */
package unnamed;

import java.math.BigInteger;

public class KeyWrapper
    extends KeyMaterial
{
    private KeyData delegate;

    private KeyWrapper(
        KeyData delegate)
    {
        super(0);
        this.delegate = delegate;
    }

    public KeyWrapper(
        KeyAlgorithm     algorithm,
        BigInteger      key)
    {
        this(algorithm, key, null);
    }

    public KeyWrapper(
        KeyAlgorithm algorithm,
        BigInteger data,
        byte[] keyEnc)
    {
        this(new KeyData(algorithm, data, keyEnc));
    }

    /**
     * Builds a key from its encoding alone, with a null algorithm and a null value.
     */
    public KeyWrapper(byte[] data)
    {
        this(null, null, data);
    }

    @Override
    public boolean matchesKey(Object obj)
    {
        if (obj instanceof KeyHolder)
        {
            KeyHolder other = (KeyHolder)obj;
            // A KeyHolder matches when its key equals this wrapper. Any other object is judged by
            // the delegate.
            return other.getKey().equals(this);
        }

        return delegate.matchesKey(obj);
    }

    @Override
    public int hashCode()
    {
        return delegate.hashCode();
    }

    public KeyAlgorithm getAlgorithm()
    {
        return delegate.getAlgorithm();
    }

    public byte[] getEncoded()
    {
        return delegate.getEncoded();
    }

    @Override
    public boolean equals(
        Object o)
    {
        if (!(o instanceof KeyWrapper))
        {
            return false;
        }

        KeyWrapper other = (KeyWrapper)o;
        // Two wrappers are equal when their delegates are equal.
        return this.delegate.equals(other.delegate);
    }

    public BigInteger getValue()
    {
        return delegate.getValue();
    }

    @Override
    public Object clone()
    {
        // The clone shares this wrapper's delegate instead of copying it.
        return new KeyWrapper(this.delegate);
    }
}
