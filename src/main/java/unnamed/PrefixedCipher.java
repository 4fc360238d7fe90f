/*
 * Adapts a SignatureCore to the SigningEngine interface. init picks the key bytes and builds the
 * core from the key's parameter-set level and prefix length, and sign and verify then delegate to
 * that core. init must run first, because both other methods read the cipher and key fields it
 * sets.
 */
package unnamed;

public class PrefixedCipher implements SigningEngine
{
    private SignatureCore cipher;
    private byte[] key;

    /**
     * With prefixLength 16, a 100-byte signature splits into 1 header byte, a 16-byte prefix and
     * an 83-byte body. A signature of exactly prefixLength + 1 bytes gives an empty body.
     */
    @Override
    public boolean verify(final byte[] message, final byte[] signature) {
        // The header byte is the core's id offset by '0'; the prefix and the body follow it.
        if (signature.length < this.cipher.prefixLength + 1) {
            return false;
        }
        // For a core id of 3, the expected header is byte 51, the character '3'.
        if (signature[0] != (byte)(this.cipher.id + 48)) {
            return false;
        }
        final byte[] prefix = new byte[this.cipher.prefixLength];
        final byte[] body = new byte[signature.length - this.cipher.prefixLength - 1];
        System.arraycopy(signature, 1, prefix, 0, this.cipher.prefixLength);
        System.arraycopy(signature, this.cipher.prefixLength + 1, body, 0, signature.length - this.cipher.prefixLength - 1);
        // The core returns 0 for a valid signature, and any other code counts as a rejection.
        return this.cipher.verify(false, body, prefix, message, this.key, 0) == 0;
    }

    @Override
    public void init(final boolean forSigning, final SigningParameters params) {
        // Signing keeps the random source from RandomizedParameters when one is given and
        // otherwise uses RandomProvider's. Verification always uses RandomProvider's.
        if (forSigning) {
            if (params instanceof RandomizedParameters) {
                final RandomizedParameters randomized = (RandomizedParameters)params;
                final SigningPrivateKey privateKey = (SigningPrivateKey)randomized.getParameters();
                this.key = privateKey.getKeyBytes();
                this.cipher = new SignatureCore(privateKey.getParameterSet().getLevel(), privateKey.getParameterSet().getPrefixLength(), randomized.getRandom());
            }
            else {
                final SigningPrivateKey privateKey = (SigningPrivateKey)params;
                this.key = privateKey.getKeyBytes();
                this.cipher = new SignatureCore(privateKey.getParameterSet().getLevel(), privateKey.getParameterSet().getPrefixLength(), RandomProvider.getRandom());
            }
        }
        else {
            final SigningPublicKey publicKey = (SigningPublicKey)params;
            this.key = publicKey.getKeyBytes();
            this.cipher = new SignatureCore(publicKey.getParameterSet().getLevel(), publicKey.getParameterSet().getPrefixLength(), RandomProvider.getRandom());
        }
    }

    @Override
    public byte[] sign(final byte[] message) {
        // Passes the core a fresh zeroed buffer of signatureLength bytes and the whole message,
        // from offset 0 to message.length.
        return this.cipher.sign(false, new byte[this.cipher.signatureLength], message, 0, message.length, this.key, 0);
    }
}
