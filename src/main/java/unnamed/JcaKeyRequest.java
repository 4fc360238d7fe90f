/*
 * Extends KeyRequest with a way to turn the request's public key info into a java.security
 * PublicKey through a replaceable JcaHelper. setProvider never changes this object: it returns a
 * new request that shares the same structure and has a helper bound to the given provider object
 * or name.
 */
package unnamed;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Provider;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

public class JcaKeyRequest extends KeyRequest {
    JcaHelper helper;

    public JcaKeyRequest setProvider(final Provider provider) {
        return new JcaKeyRequest(this.structure, new ProviderJcaHelper(provider));
    }

    public JcaKeyRequest setProvider(final String s) {
        return new JcaKeyRequest(this.structure, new NamedJcaHelper(s));
    }

    /**
     * Builds an X509EncodedKeySpec from the key info's encoding, then asks a KeyFactory to
     * generate the key; the factory is looked up by the algorithm's object identifier string.
     */
    public PublicKey getPublicKey() throws NoSuchAlgorithmException, NoSuchProviderException, InvalidKeyException {
        try {
            final PublicKeyInfo keyInfo = this.structure.getRequestInfo().getPublicKeyInfo();
            final X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyInfo.getEncoded());
            final KeyAlgorithm algorithm = keyInfo.getAlgorithm();
            return this.helper.createKeyFactory(algorithm.getObjectId().getId()).generatePublic(keySpec);
        }
        catch (Exception ex) {
            if (ex instanceof NoSuchAlgorithmException) {
                throw (NoSuchAlgorithmException) ex;
            }
            if (ex instanceof NoSuchProviderException) {
                throw (NoSuchProviderException) ex;
            }
            throw new InvalidKeyException("error encoding public key", ex);
        }
    }

    public JcaKeyRequest(final byte[] encoded) {
        super(encoded);
        this.helper = new DefaultJcaHelper();
    }

    private JcaKeyRequest(final KeyRequestStructure structure, final JcaHelper helper) {
        super(structure);
        new DefaultJcaHelper();
        this.helper = helper;
    }
}
