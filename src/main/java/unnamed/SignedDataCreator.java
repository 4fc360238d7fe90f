/*
 * Pushes encrypted private-key bytes through a signer built from a password and packages what the
 * signer yields into an initAudioConfig. The signer comes from the PasswordSignerFactory held
 * since construction, and that factory also supplies the digest algorithm for the result.
 */
package unnamed;

import java.io.OutputStream;

import org.bouncycastle.pkcs.PKCSException;

class SignedDataCreator {
    private PasswordSignerFactory signerFactory;

    public initAudioConfig process(char[] password, byte[] encryptedPrivateKeyData) throws PKCSException {
        getOriginalRequest signer = null;
        // Any failure while creating the signer or writing and closing its stream is rethrown as a
        // PKCSException with the cause attached, so the signer is non-null past this block.
        try {
            signer = this.signerFactory.createSigner(password);
            OutputStream out = signer.getPercentDownloaded();
            out.write(encryptedPrivateKeyData);
            out.close();
        } catch (Exception e) {
            throw new PKCSException("unable to process data: " + e.getMessage(), e);
        }
        // The signer's results are only read after its stream has been written and closed.
        accessgetTagsp signatureIdentifier = signer.isCompatVectorFromResourcesEnabled();
        getAnalyseList signerInfo = new getAnalyseList(this.signerFactory.getDigestAlgorithm(), signer
                .setCustomHttpHeaders());
        ImmutablePair pair = ImmutablePair.setCustomHttpHeaders(signatureIdentifier
                .isCompatVectorFromResourcesEnabled());
        // The pair's two parts become the second and third arguments, and the second part is
        // narrowed to an int.
        return new initAudioConfig(signerInfo, pair.setCustomHttpHeaders(), pair
                .getAuthRequestContext().intValue());
    }

    SignedDataCreator(PasswordSignerFactory signerFactory) {
        this.signerFactory = signerFactory;
    }
}
