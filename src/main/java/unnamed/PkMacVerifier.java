/*
 * Checks a certificate request's proof-of-possession MAC. It sets the builder's public key from
 * the request template, builds a calculator from the password, writes the DER encoding of params
 * into it, and compares the result with the MAC in the request.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

import org.bouncycastle.cert.crmf.CRMFException;

class PkMacVerifier {
    private final MacBuilder builder;

    public PkMacVerifier(MacBuilder macCalculatorBuilder) {
        this.builder = macCalculatorBuilder;
    }

    public boolean verify(CertRequest certReqMsg, char[] password, DerEncodable params) throws CRMFException {
        // The builder is a shared field and this call overwrites its public key, so verify calls
        // on one instance should not overlap.
        builder.setPublicKey(KeyInfoFactory.create(certReqMsg.getCertTemplate().getPublicKeyInfo()));

        final MacStream macCalculator = builder.build(password);

        final OutputStream macOut = macCalculator.getOutputStream();

        try {
            macOut.write(params.getEncoded(
                    "DER"));
            // The stream is closed before getMac reads the result.
            macOut.close();
        } catch (IOException e) {
            throw new CRMFException("exception encoding mac input: " + e.getMessage(), e);
        }

        return MacVerifier.verify(macCalculator.getMac(), certReqMsg.getPopo().getMac());
    }
}
