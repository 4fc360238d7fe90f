/*
 * Signs and verifies messages with an elliptic-curve signer over a digest that is built from a
 * 64-byte S-box. Each init call creates a fresh digest and re-initialises the one signer, so
 * update, sign and verify all depend on an earlier init. Signing finishes the digest, gets two
 * integers from the signer and packs them as two equal-width halves of an octet string. Verifying
 * reads those halves back in the same order.
 */
package unnamed;

import java.math.BigInteger;
import java.security.AlgorithmParameters;
import java.security.InvalidKeyException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.SignatureSpi;
import java.security.spec.AlgorithmParameterSpec;

public class EcdsaSignatureSpi extends SignatureSpi implements SignatureAlgorithmIds, CertificateAlgorithmIds
{
    /**
     * Collects message bytes between init and sign or verify; each init replaces it, so bytes fed
     * before that init are dropped.
     */
    private HashDigest buffer;
    private SignatureEngine signer;

    public EcdsaSignatureSpi() {
        this.signer = new EcSignatureEngine();
    }

    // Splits every byte into its high and low nibble
    byte[] expandSbox(final byte[] array) {
        // The output is always 128 bytes, so input longer than 64 bytes overflows it and shorter
        // input leaves trailing zeros; e.g. 0xA7 becomes 0x0A, 0x07, with the mask removing sign
        // extension.
        final byte[] array2 = new byte[128];
        for (int i = 0; i != array.length; ++i) {
            array2[2 * i] = (byte)(array[i] >> 4 & 0xF);
            array2[2 * i + 1] = (byte)(array[i] & 0xF);
        }
        return array2;
    }

    @Override
    protected boolean engineVerify(final byte[] array) throws SignatureException {
        final byte[] array2 = new byte[this.buffer.getDigestSize()];
        this.buffer.doFinal(array2, 0);
        final BigInteger[] signature;
        try {
            final byte[] octets = ((OctetString) OctetString.parse(array)).getOctets();
            // The first half goes to signature[1] and the second half to signature[0], mirroring
            // engineSign; with 64 octets, bytes 32..63 form signature[0]. An odd length drops the
            // last byte.
            final byte[] array3 = new byte[octets.length / 2];
            final byte[] array4 = new byte[octets.length / 2];
            System.arraycopy(octets, 0, array4, 0, octets.length / 2);
            System.arraycopy(octets, octets.length / 2, array3, 0, octets.length / 2);
            signature = new BigInteger[] { new BigInteger(1, array3), new BigInteger(1, array4) };
        }
        catch (Exception ex) {
            // Any parse, cast or length failure is reported this way.
            throw new SignatureException("error decoding signature bytes.");
        }
        return this.signer.verifySignature(array2, signature[0], signature[1]);
    }

    @Override
    protected void engineUpdate(final byte[] array, final int n, final int n2) throws SignatureException {
        this.buffer.update(array, n, n2);
    }

    @Override
    protected void engineUpdate(final byte b) throws SignatureException {
        this.buffer.update(b);
    }

    @Override
    protected byte[] engineSign() throws SignatureException {
        final byte[] array = new byte[this.buffer.getDigestSize()];
        this.buffer.doFinal(array, 0);
        try {
            final BigInteger[] signature = this.signer.generateSignature(array);
            final byte[] byteArray = signature[0].toByteArray();
            final byte[] byteArray2 = signature[1].toByteArray();
            // toByteArray can add a leading sign byte, e.g. 33 and 32 bytes give n = 33 and a
            // 66-byte buffer.
            final int n = (byteArray.length > byteArray2.length) ? byteArray.length : byteArray2.length;
            final byte[] array2 = new byte[n * 2];
            // Both values are right-aligned in their half, with signature[1] first; zero padding
            // is harmless because verification reads each half as unsigned.
            System.arraycopy(byteArray2, 0, array2, n - byteArray2.length, byteArray2.length);
            System.arraycopy(byteArray, 0, array2, 2 * n - byteArray.length, byteArray.length);
            return new EncodedOctetString(array2).getEncoded();
        }
        catch (Exception obj) {
            throw new SignatureException(obj.toString());
        }
    }

    @Override
    protected void engineSetParameter(final AlgorithmParameterSpec algorithmParameterSpec) {
        throw new UnsupportedOperationException("engineSetParameter unsupported");
    }

    @Override
    protected void engineSetParameter(final String s, final Object o) {
        throw new UnsupportedOperationException("engineSetParameter unsupported");
    }

    @Override
    protected Object engineGetParameter(final String s) {
        throw new UnsupportedOperationException("engineSetParameter unsupported");
    }

    @Override
    protected AlgorithmParameters engineGetParameters() {
        return null;
    }

    @Override
    protected void engineInitVerify(final PublicKey publicKey) throws InvalidKeyException {
        Object o;
        if (publicKey instanceof SboxPublicKey) {
            final SboxPublicKey sboxKey = (SboxPublicKey)publicKey;
            o = sboxKey.getKeyParameters();
            // A key that carries its own S-box uses it for the digest; other keys use the default.
            this.buffer = new SboxDigest(this.expandSbox(sboxKey.getSbox()));
        }
        else {
            o = KeyParameterUtil.publicKeyParameters(publicKey);
            this.buffer = new SboxDigest(this.expandSbox(SboxProvider.getDefaultSbox()));
        }
        this.signer.init(false, (KeyParameters)o);
    }

    @Override
    protected void engineInitSign(final PrivateKey privateKey) throws InvalidKeyException {
        KeyParameters keyParameters;
        if (privateKey instanceof EllipticPrivateKey) {
            keyParameters = KeyParameterUtil.privateKeyParameters(privateKey);
            this.buffer = new SboxDigest(this.expandSbox(SboxProvider.getDefaultSbox()));
        }
        else if (privateKey instanceof DomainPrivateKey) {
            keyParameters = KeyParameterUtil.privateKeyParameters(privateKey);
            this.buffer = new SboxDigest(this.expandSbox(SboxProvider.getDefaultSbox()));
        }
        else {
            // Other key types leave the digest as it was and pass null parameters to the signer.
            keyParameters = null;
        }
        // appRandom is the source given to initSign; when present, it travels with the key
        // parameters to the signer.
        if (appRandom != null) {
            this.signer.init(true, new RandomizedKeyParameters(keyParameters, appRandom));
        }
        else {
            this.signer.init(true, keyParameters);
        }
    }
}
