/*
 * Adapts a CipherProvider to BlockTransform: the constructor stores the provider and takes the
 * engine from its config, then both methods delegate to that engine.
 */
package unnamed;

public class CipherWrapper implements BlockTransform {
    private CipherProvider provider;

    private CipherEngine engine;

    private void bindEngine(ProviderSource engine) {
        this.engine = ((CipherProvider) engine).getConfig().getEngine();
    }

    @Override
    public int getBlockSize() {
        return engine.getBlockSize();
    }

    public CipherWrapper(CipherProvider engine) {
        this.provider = engine;
        bindEngine(engine);
    }

    @Override
    public byte[] transform(byte[] calleeId) {
        // Parameters are read from the provider on every call rather than cached with the engine.
        return engine.transform(calleeId, provider.getParameters());
    }
}
