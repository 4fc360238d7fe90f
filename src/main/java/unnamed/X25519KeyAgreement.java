/*
 * Adapts an AgreementEngine to KeyAgreement for X25519: init takes the engine and starts a
 * session, and process forwards the peer key and output buffer.
 */
package unnamed;

public final class X25519KeyAgreement implements KeyAgreement {
    private AgreementEngine engine;

    @Override // unnamed.KeyAgreement
    public void init(KeyParams params) {
        // A non-engine params throws ClassCastException, and calling process before init hits a
        // null engine.
        this.engine = (AgreementEngine) params;
        KeyAgreementSession.start(KeyAgreementFactory.create("X25519", this.engine));
    }

    @Override // unnamed.KeyAgreement
    public void process(KeyParams publicKey, byte[] secretKey, int offset) {
        this.engine.process((EngineParams) publicKey, secretKey, offset);
    }

    @Override // unnamed.KeyAgreement
    public int getKeySize() {
        return 32;
    }
}
