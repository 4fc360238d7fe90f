/*
 * Declares the pair of calls a digest source must offer: calculator details and digest
 * computation.
 */
package unnamed;

import org.bouncycastle.operator.OperatorException;

public interface DigestProvider
{
    DigestCalculatorInfo getDigestCalculator();
    
    byte[] calculateDigest(final DigestInput p0) throws OperatorException;
}
