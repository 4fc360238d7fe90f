/*
 * Lists the stages a sent request moves through and hands them to the base pipeline in order:
 * Before, State, Monitoring, Engine, Receive.
 */
package unnamed

/**
 * Pipeline whose stages an outgoing request passes through.
 */
class SendPipeline(
    override val developmentMode: Boolean = false
) : StagedPipeline<Any, SendContext>(Before, State, Monitoring, Engine, Receive) {

    /**
     * Companion stage objects, shared by every SendPipeline instance.
     */
    companion object {
        val Before = PipelineStage("Before")
        val State = PipelineStage("State")
        val Monitoring = PipelineStage("Monitoring")
        val Engine = PipelineStage("Engine")
        val Receive = PipelineStage("Receive")
    }
}
