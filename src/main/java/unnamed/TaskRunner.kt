/*
 * Declares the calls for configuring, starting, running and resetting processing tasks, and leaves
 * all behaviour and call order to implementers.
 */
package unnamed

interface TaskRunner {

    /**
     * Either callback may be null. The progress callback receives a Float and the finish callback
     * receives an Int.
     */
    fun setTaskCallbacks(
        srcPath: String,
        dstPath: String,
        srcWidth: Int,
        srcHeight: Int,
        dstPixelFormat: String,
        progressCallback: ((Float) -> Unit)?,
        finishCallback: ((Int) -> Unit)?
    )

    fun runTask(
        algorithmName: String,
        sharedPtrArr: IntArray,
        intArr: Int,
        loopCount: Int,
        threadCount: Int,
        taskId: Int,
        isRemove: Boolean,
        options: TaskOptions
    ): Int

    fun startTask(
        path: String,
        type: String,
        width: Int,
        height: Int,
        pixelFormat: String?,
        hasKeyFrames: Int?,
        config: TaskConfig
    )

    fun reset()
}
