/*
 * Wraps a suspending block as a pipeline stage: run executes the block with the given InnerScope
 * as receiver, and the getters return constructor values.
 */
package unnamed

/**
 * Stage that runs a suspending block.
 */
public class BlockStage internal constructor(
    private val block: suspend InnerScope.() -> Unit,
    private val segment: Segment,
    private val descriptor: Descriptor? = null,
    private val id: Long? = null
) : Pipeline.Stage() {

    override fun segment(): Segment = segment

    override fun descriptor(): Descriptor? = descriptor

    override fun id() = id


    override suspend fun run(inner: InnerScope) {
        block(inner)
    }
}
