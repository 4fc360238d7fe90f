/*
 * Decrypts byte arrays with the engine taken from the key source's format descriptor at
 * construction. The output buffer is sized by the engine, and the key is fetched again on every
 * call.
 */
package unnamed;

public class EngineDecrypter implements Decrypter {
    private DecryptionEngine engine;
    private KeySource keySource;

    public EngineDecrypter(KeySource play) {
        this.keySource = play;
        bindEngine(this.keySource.getDescriptor());
    }

    @Override
    public byte[] decrypt(byte[] cipherBytes) {
        byte[] decryptedBytes = new byte[this.engine.getOutputSize()];
        // The key source must also implement KeyProvider, or this cast throws ClassCastException.
        this.engine.process(decryptedBytes, cipherBytes, ((KeyProvider) this.keySource).getKey());
        return decryptedBytes;
    }

    @Override
    public int getInputLength() {
        return this.engine.getInputSize();
    }

    private void bindEngine(FormatDescriptor formatDescriptor) {
        this.engine = formatDescriptor.getEngine();
    }
}
