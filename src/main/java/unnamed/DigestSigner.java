/*
 * Signs through a SignerEngine whose digests are fresh copies of a Memoable snapshot taken at
 * construction. Initialising for signing stores the parameters, unwrapped from ParametersWrapper
 * if needed, as a DigestState. generateSignature needs that state and replaces it with a copy
 * after each signature. takeDigest hands the state out once and clears it, so signing fails until
 * init is called again for signing.
 */
package unnamed;

public class DigestSigner implements SigningEngine {

    private final SignerEngine engine;
    private DigestState savedState;

    /**
     * The digest is expected to implement Memoable, this is checked on construction.
     */

    @Override
    public boolean verifySignature(byte[] expected, byte[] sig) {
        return this.engine.verifySignature(expected, sig);
    }

    @Override
    public void init(boolean forSigning, CipherParameters params) {

        if (forSigning) {
            CipherParameters p = params;
            if (p instanceof ParametersWrapper) {
                p = ((ParametersWrapper) p).getParameters();
            }
            // If the unwrapped parameters are not a DigestState, this cast throws
            // ClassCastException before the engine is initialised.
            this.savedState = (DigestState) p;
        }

        this.engine.init(forSigning, params);
    }

    @Override
    public ExtendedDigest takeDigest() {
        ExtendedDigest snapshot = savedState;
        // After this, generateSignature throws IllegalStateException until a new init for signing.
        savedState = null;
        return snapshot;
    }

    @Override
    public byte[] generateSignature(byte[] input) {
        if (savedState == null) {
            throw new IllegalStateException("signing key no longer usable");
        }
        byte[] signature = engine.generateSignature(input);
        // Each signature leaves a copy in savedState rather than the instance used before.
        savedState = savedState.copy();
        return signature;
    }

    /**
     * signer constructor using an existing Memoable digest
     */

    public DigestSigner(Digest digest) {
        if (!(digest instanceof Memoable)) {
            throw new IllegalArgumentException("digest must implement Memoable");
        }

        // The snapshot is copied again on every getDigest call, so each engine use gets a separate
        // digest instance.
        final Memoable memoable = ((Memoable) digest).copy();

        this.engine = new SignerEngine(new DigestSource() {
            @Override
            public Digest getDigest() {
                Memoable copy = (Memoable) memoable.copy();
                return (Digest) copy;
            }
        });
    }
}
