/*
 * Holds a ParameterKey with an iv value; the iv-only constructor leaves the key null.
 */
package unnamed;

public class KeyedParameters
{

    /**
     * @return returns the key.
     */
    public ParameterKey getKey()
    {
        return key;
    }

    public Object getIv()
    {
        return iv;
    }

    private ParameterKey key;
    /**
     * Typed Object so that the protected constructor can accept any value. The public constructor
     * stores the given byte array reference itself.
     */
    private Object          iv;

    public KeyedParameters(
        ParameterKey key,
        byte[]  iv)
    {
        this.key = key;
        this.iv = iv;
    }

    protected KeyedParameters(
            ParameterKey key,
            Object    iv)
    {
        this.key = key;
        this.iv = iv;
    }

    public KeyedParameters(
            Object iv)
    {
        this.key = null;
        this.iv = iv;
    }
}
