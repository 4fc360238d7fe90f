/*
 * Exposes modular operations over one key's modulus: divide passes that modulus and the given
 * divisor to BigIntegers.divideAndRemainder, and supportsDivision always reports true.
 */
package unnamed;

import java.math.BigInteger;

public class ModularDivider implements ModularOperations
{
    protected final KeyParams keyParams;
    protected final Producer producer;

    @Override
    public Producer producer()
    {
        return producer;
    }

    @Override
    public BigInteger[] divide(BigInteger divisor)
    {
        return BigIntegers.divideAndRemainder(keyParams.getModulus(), divisor);
    }
    
    public ModularDivider(ParamsFactory paramsFactory, KeyParams keyParams)
    {
        this.keyParams = keyParams;
        // Built once here, so each producer() call returns this same wrapped instance.
        producer = new ThrottledProducer(paramsFactory.createProducer(keyParams.getSource()));
    }
    
    @Override
    public boolean supportsDivision()
    {
        return true;
    }
}
