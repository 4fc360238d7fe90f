package unnamed

/**
 * Task whose content is served from an already read byte array.
 */
class RealBitrateTask(code: TaskClient, app: TaskRequest, model: TaskResponse, private val bytes: ByteArray) :
    BitrateTask(code) {
    private val reusable: Boolean

    init {
        attachRequest(WrappedTaskRequest(this, app))
        attachResponse(WrappedTaskResponse(this, bytes, model))

        reusable = true
    }

    /**
     * Each call wraps the held bytes in a new channel, so the task can report itself reusable.
     */
    override suspend fun readContent(): ContentChannel {
        return contentChannelOf(bytes)
    }

    override fun isReusable(): Boolean {
        return reusable
    }
}
