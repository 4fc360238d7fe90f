/*
 * Records audio into a WAV file named by the current epoch milliseconds and reports finished
 * recordings to a listener. startRecording builds the path and starts a WavRecorder that feeds
 * samples to the callback, all under the object's lock. stopRecord takes and clears that recorder
 * under the same lock, then outside it measures the file two ways and notifies the listener only
 * when the lengths are plausible.
 */
package unnamed

class AudioRecordManager {
    private var pendingParams: WavRecorder? = null
    private var currentPath: String = ""
    private var startTime: Long = 0
    var listener: AudioListener? = null

    fun startRecording(bufferSize: Long, onDataCallback: Function2<ShortArray, Int, Unit>) {
        synchronized(this) {
            val audioPath: String = RecordingStorage.getDirectoryPath() + "/" + System.currentTimeMillis() + ".wav"
            currentPath = audioPath
            val params = WavRecorder(audioPath)
            startTime = bufferSize
            params.start(onDataCallback)
            pendingParams = params
        }
    }

    fun stopRecord(code: Int, timeMs: Long, extra: Int = 0, subDir: String) {
        var recordingPath: String? = null
        // Clearing pendingParams under the lock means only one caller stops a given recorder; a
        // later call finds null and notifies nobody.
        synchronized(this) {
            val params = pendingParams
            if (params != null) {
                params.stop()
                pendingParams = null
                recordingPath = currentPath
            }
        }
        if (recordingPath != null) {
            val durationMs =
                AudioFileUtils.measureDuration(
                    recordingPath!!
                )
            // Example: a measured 5000 ms against a media duration of 7500 ms differs by 2500 and
            // is kept, while 8500 ms differs by 3500 and is dropped.
            val mediaDurationMs =
                AudioFileUtils.getMediaInfo(
                    recordingPath!!
                ).getDuration()
            // Only keep recordings of at least 100 ms whose lengths agree within 3 s
            if (mediaDurationMs >= 100 && kotlin.math.abs(mediaDurationMs - durationMs) <= 3000) {
                LogUtil.log("RecordState", "add audio ")
                listener?.onAudioAdded(recordingPath!!, mediaDurationMs, subDir)
            }
        }
    }

    interface AudioListener {
        fun onAudioAdded(path: String?, durationMs: Long, subDir: String?)
    }
}
