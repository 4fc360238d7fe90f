/*
 * Declares one operation mapping a TransformKey and a nonce to bytes.
 */
package unnamed;

public interface ByteTransformer {
    byte[] apply(TransformKey key, byte[] nonce);
}
