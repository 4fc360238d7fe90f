/*
 * Holds a CRL's encoded bytes or a stored CRLException, and passes the remaining fields to
 * CrlBase.
 */
package unnamed;

import java.security.cert.CRLException;

class EncodedCrl
    extends CrlBase
{
    private final byte[] encoded;
    private final CRLException failure;

    @Override
    public byte[] getEncoded() throws CRLException {
        // A stored failure wins over any bytes; with neither set, a new CRLException without a
        // message is thrown. The stored array is returned directly.
        if (failure != null) {
            throw failure;
        } else if (encoded == null) {
            throw new CRLException();
        }
        return encoded;
    }

    EncodedCrl(
            CrlProvider p,
            CrlType type,
            String sigAlgOid,
            byte[] sigAlgParams,
            boolean isCritical,
            byte[] encoded, CRLException failure) {
        super(p, type, sigAlgOid, sigAlgParams, isCritical);
        this.encoded = encoded;
        this.failure = failure;
    }
}
