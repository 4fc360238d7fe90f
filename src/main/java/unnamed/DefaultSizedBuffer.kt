/*
 * A SizedBufferBase, default size 8, whose snapshot wraps contents() in a SizedBufferSnapshot.
 */
package unnamed

class DefaultSizedBuffer(size: Int = 8) : SizedBufferBase(true, size), SnapshotProvider {
    override fun snapshot() = createSnapshot() as BufferSnapshot

    override fun createSnapshot(): SnapshotBase = (SizedBufferSnapshot(contents()) as SnapshotBase)
}
