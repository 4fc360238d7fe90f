/*
 * Replaces the audio of an editing model with one background audio file. `process` builds a
 * `BgAudioTask` for the incoming model, runs its `process(false)` on the shared pool and blocks
 * the calling thread until it returns a path. If the path is null, blank or names no existing
 * file, the input model comes back unchanged. Otherwise a deep clone is made, every AUDIO track is
 * removed, and one new track is added whose single slot plays the file from 0 to the model's
 * `maxTargetEnd`.
 */
package unnamed

import android.content.Context
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLEResourceAV
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLETrackType
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.runBlocking

class BgAudioChainProcessor(context: Context, workSpace: String, md5ID: String) : NLEModelChain {

    companion object {
        /**
         * Five core threads, up to max(5, 2 × cores), and a queue of only 3. When all are busy,
         * `CallerRunsPolicy` runs the task on the submitting thread instead of rejecting it.
         */
        val executor: ExecutorService = ThreadPoolExecutor(
            5,
            maxOf(5, Runtime.getRuntime().availableProcessors() * 2),
            10L,
            TimeUnit.MINUTES,
            LinkedBlockingQueue(3),
            Executors.defaultThreadFactory(),
            ThreadPoolExecutor.CallerRunsPolicy()
        )
    }

    val context = context
    val workSpace = workSpace
    val md5ID = md5ID
    private var bgAudioTask: BgAudioTask? = null
    private val job = Job()
    private val scope = CoroutineScope(Dispatchers.Default + job)

    override fun process(model: NLEModel?): NLEModel? {
        NleLog.log("BgAudioChain  onNext")
        // A null model gives a null task, so the awaited result is null and the method returns the
        // null model.
        bgAudioTask = if (model != null) BgAudioTask(context, workSpace, model, md5ID) else null
        var audioPath: String? = ""
        runBlocking {
            audioPath = async(executor.asCoroutineDispatcher()) {
                bgAudioTask?.process(false)
            }.await()
        }
        NleLog.log("BgAudioChain audioPath =" + audioPath)
        if (audioPath.isNullOrBlank()) {
            return model
        }
        if (File(audioPath).exists()) {
            // A non-blank path can only come from a non-null task, which needs a non-null model,
            // so `!!` holds here.
            val finalModel = NLEModel.dynamicCast(model!!.deepClone())
            val mainSegmentTracks =
                finalModel.tracks?.filter { it.trackType == NLETrackType.AUDIO }
            // 去除原来的音轨，只保留我们新增音轨
            mainSegmentTracks?.forEach {
                finalModel.removeTrack(it)
            }
            // This is read after the old audio tracks are removed from the clone.
            val maxTargetEnd = finalModel.maxTargetEnd
            // 给定一个处理好的音频，通过NLEAudioTrack的一个slot来添加一个segment（NLESegmentAudio）, 它是一个 NLEAVSegment，所以需要另外一个对象NLEResourceAV来初始化
            val audioTrackSlot = NLETrackSlot()
            val segmentAudio = NLESegmentAudio()
            val resourceAV = NLEResourceAV()
            resourceAV.resourceFile = audioPath
            resourceAV.resourceType = NLEResType.AUDIO
            segmentAudio.setAVFile(resourceAV)
            // 设置资源的入点
            segmentAudio.timeClipStart = 0
            // 这里我们需要采用maxTargetEnd, 也就是从时间线最开始到最后一个时间线被结束的时间点的时长
            segmentAudio.timeClipEnd = maxTargetEnd
            audioTrackSlot.mainSegment = segmentAudio
            audioTrackSlot.startTime = 0
            audioTrackSlot.endTime = maxTargetEnd
            // 新建一个音轨track
            val audioTrack = NLETrack()
            audioTrack.addSlot(audioTrackSlot)
            finalModel.addTrack(audioTrack)
            return finalModel
        }
        return model
    }

}
