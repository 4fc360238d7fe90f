/*
 * Adapts an engine from the params' factory to the byte-transformer interface. The constructor
 * binds the engine once, and each transform call allocates a new output buffer and runs that
 * engine with the key.
 */
package unnamed;

public class BufferedTransformer implements ByteTransformer {
    private TransformEngine source;
    private TransformParams params;
    public BufferedTransformer(TransformParams params) {
        this.params = params;
        bindSource(params.getEngineFactory());
    }

    @Override
    public int getSize() {
        return this.source.getSize();
    }

    @Override
    public byte[] transform(byte[] input) {
        byte[] output = new byte[this.source.getOutputLength()];
        // The params given to the constructor must be KeyedTransformParams, or this cast throws
        // ClassCastException on every call.
        this.source.process(output, input, ((KeyedTransformParams) this.params).getKey());
        return output;
    }

    private void bindSource(SendMessageToWX factory) {
        this.source = factory.createEngine();
    }

}
