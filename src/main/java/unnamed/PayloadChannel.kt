/*
 * A contract for handing in a Payload of T and reading payloads back as a PayloadSource.
 */
package unnamed

interface PayloadChannel<T> {
    fun setPayload(t: Payload<T>)

    fun getPayloads(): PayloadSource<Payload<T>>
}
