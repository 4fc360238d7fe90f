/*
 * Holds a part's header bytes and optional size, with the content supplied lazily by either an
 * input provider or a channel provider.
 */
package unnamed

internal sealed class BodyPart(
    val headers: ByteArray,
    val size: Long?
) {

    class InputPart(
        headers: ByteArray,
        val provider: () -> PartInput,
        size: Long?
    ) : BodyPart(headers, size)

    class ChannelPart(
        headers: ByteArray,
        val provider: () -> PartChannel,
        size: Long?
    ) : BodyPart(headers, size)

}
