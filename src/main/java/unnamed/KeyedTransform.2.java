/*
 * Derives a value from the stored key and the context, then mixes it into the data; when the data
 * is null, the derived value is returned alone.
 */
package unnamed;

public class KeyedTransform extends BaseTransform {

    private final byte[] key;

    @Override
    protected byte[] transform(TransformContext context, byte[] data) {
        byte[] derived = KeyOperations.derive(context, key);

        if (data != null) {
            return KeyOperations.mix(context, data, derived);
        } else {
            return derived;
        }
    }

    public KeyedTransform(byte[] key) {
        this.key = key;
    }
}
