/*
 * Performs X448 key agreement: init stores and constraint-checks the local private key, then
 * calculateAgreement writes the secret shared with a peer public key.
 */
package unnamed;

public final class X448KeyAgreementSpi implements RawKeyAgreement {
    private X448PrivateKeyParams delegate;

    @Override
    public void init(KeyParams keyParams) {
        this.delegate = (X448PrivateKeyParams) keyParams;
        CryptoServices.checkConstraints(ServicePropertiesUtil.getDefaultProperties("X448", this.delegate));
    }

    @Override
    public void calculateAgreement(KeyParams keyParams, byte[] out, int outOff) {
        this.delegate.generateSecret((X448PublicKeyParams) keyParams, out, outOff);
    }

    @Override
    public int getAgreementSize() {
        // X448 shared secrets are 56 bytes, so the output array needs that much room from outOff.
        return 56;
    }
}
