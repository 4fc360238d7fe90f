/*
 * Holds the preview screen's shared state as LiveData: record mode, status text, chosen filter and
 * sticker files, filter intensity and composer node names, plus a plain record session reference.
 * Callers write through updateRecordMode or the exposed fields, and read current values or observe
 * them.
 */
package com.dalrivio.verecorder.record.demo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalrivio.verecorder.record.demo.struct.RecordMode
import com.volcengine.ck.res.bean.ComposerNode
import java.io.File
import unnamed.RecordSession

class PreviewViewModel : ViewModel() {
    val recordMode = MutableLiveData<RecordMode>()
    val statusText = MutableLiveData<String>()
    val filterFile = MutableLiveData<File>().apply { postValue(null) }
    /**
     * postValue(null) queues a change, so observers receive null once the post runs on the main
     * thread.
     */
    val stickerFile = MutableLiveData<File>().apply { postValue(null) }

    /**
     * The post lands later on the main thread, so filterIntensity.value is null until then.
     */
    val filterIntensity = MutableLiveData<Float>().apply { postValue(0.8f) }
    val composerNodes  = MutableLiveData<Array<String>>()
    val nodeUpdate  = MutableLiveData<ComposerNode>()
    var recordSession: RecordSession? = null

    val flag1 = MutableLiveData<Boolean>()
    val label = MutableLiveData<String>()

    val flag2 = MutableLiveData<Boolean>()
    val flag3 = MutableLiveData<Boolean>()
    val flag4 = MutableLiveData<Boolean>()
    val flag5 = MutableLiveData<Boolean>()

    fun updateRecordMode(newMode: RecordMode) {
        // Uses setValue, so this must be called on the main thread.
        recordMode.value = newMode
    }

    fun isVideoMode(): Boolean {
        return recordMode.value == RecordMode.VIDEO
    }

    fun isPictureOrUnset(): Boolean {
        // Before any mode is set, the value is null and this returns true.
        return recordMode.value == RecordMode.PIC || recordMode.value == null
    }

    fun hasRecordSession(): Boolean {
        return recordSession != null
    }

    /**
     * Gives the same answer as hasRecordSession.
     */
    fun checkRecordSession(): Boolean {
        return recordSession != null
    }

    /** The confirm flags of the filter, sticker and effect panels (each panel's tick sets it). */
    val useEffectPercent = MutableLiveData<Boolean>()
    val effectConfirmed = MutableLiveData<Boolean>()
    private val stickerConfirmed = MutableLiveData<Boolean>()

    /** The sticker panel reads these three through calls. */
    fun recordMode() = recordMode
    fun stickerFile() = stickerFile
    /**
     * The field is private, but it is returned as MutableLiveData, so callers can still write to
     * it.
     */
    fun stickerConfirmed() = stickerConfirmed
}
