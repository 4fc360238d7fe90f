/*
 * Extension that hands the receiver bytes to ByteTransformer.transform with the default mode.
 */
package unnamed

fun ByteArray.transformBytes(): ByteArray? {
    return ByteTransformer.transform(
        this,
        ByteTransformDefaults.DEFAULT_MODE as ByteTransformMode
    )
}
