/*
 * Callbacks reporting start, progress, finish, success and failure of work identified by topic and
 * slice id.
 */
package unnamed

interface ConcatNode {
    fun onStart()

    fun onProgress(progress: Float)

    fun onFinish(
        uploadInfo: String,
        topic: String,
        sliceId: String
    )

    fun onSuccess(topic: String, sliceId: String)

    fun onFailure(topic: String, sliceId: String)
}
