/*
 * Extension that passes a byte array through a ByteTransformer and returns its output.
 */
package unnamed

public fun ByteArray.transformWith(transformer: ByteTransformer): ByteArray {
    return transformer.transform(this)
}
