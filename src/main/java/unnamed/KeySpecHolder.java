/*
 * Holds an immutable algorithm name, an int strength, optional parameters and a Bouncy Castle
 * CryptoServicePurpose, and returns them through the four drainAndUpdateCodecDrmSessionV23
 * accessors. The shorter constructors set the purpose to ANY, and the shortest also sets the
 * parameters to null.
 */
package unnamed;

public class KeySpecHolder
        implements drainAndUpdateCodecDrmSessionV23
{
    private final String algorithmName;
    private final int strength;
    private final Object parameters;
    private final org.bouncycastle.crypto.CryptoServicePurpose purpose;

    @Override
    public String getAuthRequestContext()
    {
        return algorithmName;
    }

    @Override
    public org.bouncycastle.crypto.CryptoServicePurpose isCompatVectorFromResourcesEnabled()
    {
        return purpose;
    }

    @Override
    public Object getJSHierarchy()
    {
        return parameters;
    }

    @Override
    public int setCustomHttpHeaders()
    {
        return strength;
    }

    public KeySpecHolder(String algorithmName, int strength, Object parameters, org.bouncycastle.crypto.CryptoServicePurpose cryptoServicePurpose)
    {
        this.algorithmName = algorithmName;
        this.strength = strength;
        this.parameters = parameters;
        // This rejects a purpose passed by mistake in the parameters slot; the throw stops
        // construction even though the fields above are already assigned.
        if (parameters instanceof org.bouncycastle.crypto.CryptoServicePurpose)
        {
            throw new IllegalArgumentException("params should not be CryptoServicePurpose");
        }
        // The purpose is not null-checked, so the four-argument constructor can store null.
        this.purpose = cryptoServicePurpose;
    }

    public KeySpecHolder(String algorithmName, int strength, Object parameters)
    {
        this(algorithmName, strength, parameters, org.bouncycastle.crypto.CryptoServicePurpose.ANY);
    }

    public KeySpecHolder(String algorithmName, int strength)
    {
        this(algorithmName, strength, null, org.bouncycastle.crypto.CryptoServicePurpose.ANY);
    }
}
