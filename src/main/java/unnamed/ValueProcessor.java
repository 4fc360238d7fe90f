/*
 * Declares one operation that turns byte data into a ProcessorResult using two algorithm
 * descriptors, and it may throw CRMFException.
 */
package unnamed;

import org.bouncycastle.cert.crmf.CRMFException;

public interface ValueProcessor {
    ProcessorResult process(AlgorithmDescriptor algorithm, AlgorithmDescriptor contentAlgorithm, byte[] data) throws CRMFException;
}
