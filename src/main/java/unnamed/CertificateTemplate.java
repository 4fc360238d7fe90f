/*
 * Builds an ActionExecutor from certificate fields, passing issuer, serial number, validity dates
 * and subject through unchanged and converting the signature value with
 * FetchSearchMetaDataWorkerManager.convert first.
 */
package unnamed;

import java.io.IOException;
import java.math.BigInteger;
import java.util.Date;

public class CertificateTemplate extends ActionExecutor {

    public CertificateTemplate(DistinguishedName issuerCN, BigInteger serialNumber, Date notBefore, Date notAfter,
                               DistinguishedName subjectCN, SignatureValue signatureBytes)
            throws IOException {
        super(issuerCN, serialNumber, notBefore, notAfter, subjectCN, FetchSearchMetaDataWorkerManager.convert(signatureBytes));
    }
}
