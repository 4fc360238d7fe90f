package unnamed;

import org.bouncycastle.cert.crmf.CRMFException;

public interface Processor
{
    /**
     * Return the output generated via processing the passed in parameter array.
     *
     * @param input the data
     * @return an output array with produced result
     */
    public byte[] process(byte[] input)
            throws CRMFException;

    /**
     * Same as process(byte[]) but also takes inits along with the input.
     */
    public byte[] process(byte[] inits, byte[] input)
            throws CRMFException;

    /**
     * Works on ProcessingData holders and returns nothing.
     */
    public void process(ProcessingData inits, ProcessingData encryptedKeyAndCertOut)
            throws CRMFException;
}
