/*
 * Records mono 16-bit PCM audio from the microphone at 44100 Hz on its own background thread. It
 * streams the raw samples to a temporary .pcm file in the recording storage directory and hands
 * each chunk to a caller's callback. start stores the callback and starts the thread; stop sets
 * the volatile flag and joins it. After the loop ends, the thread releases the recorder and copies
 * the PCM data into a WAV file at wavPath behind a header, then deletes the PCM file. The thread
 * object is created once per instance, so a second start call throws IllegalThreadStateException.
 */
package unnamed

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AudioRecorder(private val wavPath: String) {

    /**
     * Five times the platform minimum for these settings; finishWav also uses it as its copy
     * buffer size.
     */
    private val bufferSize = AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT) * 5
    private val dateFormatter = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
    /**
     * Computed once at construction, so the file name carries the construction time rather than
     * the start time.
     */
    private var pcmPath = RecordingStorage.instance.directoryPath() + "/" + dateFormatter.format(Date()) + ".pcm"
    private var onChunk: ((ShortArray, Int) -> Unit)? = null
    /**
     * Volatile so the recording thread sees the write made by stop() on the caller's thread.
     */
    @Volatile private var stopped = false
    private val recordThread: Thread = Thread({ record(this) }, "audio_recorder")

    /**
     * The callback receives the same reused array on every read; only its first count entries are
     * fresh.
     */
    fun start(onChunk: (ShortArray, Int) -> Unit) {
        stopped = false
        this.onChunk = onChunk
        recordThread.start()
    }

    /**
     * Blocks until the loop exits and finishWav has finished, so wavPath is complete once this
     * returns.
     */
    fun stop() {
        stopped = true
        recordThread.join()
    }

    // Wraps the raw PCM recording in a WAV container and removes the temporary PCM file.
    private fun finishWav() {
        try {
            FileInputStream(pcmPath).use { pcmFile ->
                val pcmSize = pcmFile.channel.size()
                FileOutputStream(this.wavPath).use { wavOut ->
                    val data = ByteArray(bufferSize)
                    // RIFF size is pcmSize + 36 because it excludes the first 8 of the 44 header
                    // bytes; byte rate 88200 is 44100 samples times 2 bytes times 1 channel, e.g.
                    // pcmSize 88200 (one second) gives RIFF size 88236.
                    wavOut.write(wavHeader(pcmSize + 36, 1, 44100L, 88200L, pcmSize), 0, 44)
                    var count: Int
                    while (pcmFile.read(data).also { count = it } != -1) {
                        wavOut.write(data, 0, count)
                    }
                }
            }
        } finally {
            // Runs even if the copy throws, so the PCM file is removed in every case.
            File(pcmPath).delete()
        }
    }

    /**
     * Each sample becomes two bytes, low byte first, e.g. 0x1234 gives 0x34, 0x12.
     */
    fun toBytes(samples: ShortArray): ByteArray {
        val bytes = ByteArray(samples.size * 2)
        var i = 0
        for (sample: Short in samples) {
            val sampleBytes = toBytes(sample)
            bytes[i++] = sampleBytes[0]
            bytes[i++] = sampleBytes[1]
        }
        return bytes
    }

    // Little-endian 16-bit sample
    fun toBytes(sample: Short): ByteArray {
        val byte1: Byte = (sample.toInt() and 0xff).toByte()
        // The shift keeps the sign bits, but the mask keeps only the high byte, so -1 gives 0xFF,
        // 0xFF.
        val byte2: Byte = (sample.toInt() shr 8 and 0xff).toByte()
        return byteArrayOf(byte1, byte2)
    }

    // 44-byte RIFF/WAVE header for 16-bit PCM
    private fun wavHeader(fileLen: Long, channels: Int, sampleRate: Long, bytesPerSec: Long, dataLen: Long): ByteArray {
        // The fmt chunk has size 16, format 1 (PCM), block align 2 and 16 bits per sample, so it
        // fits only mono 16-bit data; the 32-bit fields are written little-endian.
        return byteArrayOf("R".get(0).toByte(), "I".get(0).toByte(), "F".get(0).toByte(), "F".get(0).toByte(), (fileLen and 0xff).toByte(), (fileLen shr 8 and 0xff).toByte(), (fileLen shr 16 and 0xff).toByte(), (fileLen shr 24 and 0xff).toByte(), "W".get(0).toByte(), "A".get(0).toByte(), "V".get(0).toByte(), "E".get(0).toByte(), "f".get(0).toByte(), "m".get(0).toByte(), "t".get(0).toByte(), " ".get(0).toByte(), 16, 0, 0, 0, 1, 0, channels.toByte(), 0, (sampleRate and 255L).toByte(), (sampleRate shr 8 and 255L).toByte(), (sampleRate shr 16 and 255L).toByte(), (sampleRate shr 24 and 255L).toByte(), (bytesPerSec and 255L).toByte(), (bytesPerSec shr 8 and 255L).toByte(), (bytesPerSec shr 16 and 255L).toByte(), (bytesPerSec shr 24 and 255L).toByte(), 2, 0, 16, 0, "d".get(0).toByte(), "a".get(0).toByte(), "t".get(0).toByte(), "a".get(0).toByte(), (dataLen and 255L).toByte(), (dataLen shr 8 and 255L).toByte(), (dataLen shr 16 and 255L).toByte(), (dataLen shr 24 and 255L).toByte())
    }

    companion object {
        private fun record(params: AudioRecorder) {
            try {
                val record = AudioRecord(MediaRecorder.AudioSource.MIC, 44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, params.bufferSize)
                try {
                    record.startRecording()
                    // 440 samples is 10 ms at 44100 Hz.
                    val samples = ShortArray(440)
                    FileOutputStream(params.pcmPath).use { fileOutputStream ->
                        while (!params.stopped) {
                            val read = record.read(samples, 0, samples.size)
                            if (read > 0) {
                                // Converts the whole array but writes only the read * 2 bytes that
                                // hold new samples.
                                val bytes = params.toBytes(samples)
                                val length = read * 2
                                fileOutputStream.write(bytes, 0, length)
                                params.onChunk?.invoke(samples, read)
                            }
                        }
                    }
                } finally {
                    // Stops only if recording is active, but always releases the recorder.
                    if (record.recordingState == AudioRecord.RECORDSTATE_RECORDING) record.stop()
                    record.release()
                }
                // Runs after release; any exception here or above is caught and printed, so stop()
                // never sees a failure.
                params.finishWav()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
