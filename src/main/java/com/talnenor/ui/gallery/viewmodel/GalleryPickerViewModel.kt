/*
 * Holds the state of a slot-based media picker: a list of template items, the selected slot, and
 * the media picked into each slot, all exposed as LiveData for the UI. Picks come in through
 * pickFile or pickOne. These write the media into the selected slot with applyParams and record it
 * in pickedParams at an index matching the slot's order. refreshItems then recomputes completion
 * and moves the selection to the first empty slot, and deleteOne undoes a pick. setPickerItems
 * must run first, since it fills the list and initialises touchInput and editorBridge, which later
 * calls rely on.
 */
package com.talnenor.ui.gallery.viewmodel

import android.app.Application
import android.net.Uri
import android.util.Log
import android.view.SurfaceView
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.talnenor.ui.gallery.album.AlbumFragment
import com.talnenor.ui.gallery.data.TabType
import com.ss.android.ugc.cut_log.LogUtil
import com.ss.android.ugc.cut_ui.ItemCrop
import com.ss.android.ugc.cut_ui.MediaItem
import com.ss.android.dalrivio.VERecorder
import java.io.File
import unnamed.CameraComponent
import unnamed.CameraSettings
import unnamed.EditorBridge
import unnamed.GroupPickChecker
import unnamed.MaterialCounter
import unnamed.MediaData
import unnamed.ProcessOption
import unnamed.TaskScheduler

class GalleryPickerViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        const val TAG = "TGalleryPickerViewModel"
    }

    /**
     * Created lazily on first use; setPickerItems gives it its config.
     */
    val touchInput by lazy { CameraComponent() }

    val editorBridge by lazy { EditorBridge() }

    val selectedIndex = MutableLiveData<Int>()
    val relatedItems = MutableLiveData<List<MediaItem>>()
    val isLoading = MutableLiveData<Boolean>()
    val currentItem = MutableLiveData<MediaItem>()
    val deletedItem = MutableLiveData<MediaItem>()
    val items = MutableLiveData<ArrayList<MediaItem>>()
    /**
     * Media picked so far, ordered like the filled slots they belong to; applyParams inserts and
     * deleteOne removes by counting the filled slots before a position.
     */
    val pickedParams = ArrayList<MediaData>()
    val isComplete = MutableLiveData<Boolean>()
    val fragments = mutableMapOf<TabType, Fragment>()
    var durationEnabled = false
    /**
     * Set only when a grouped image pick needs confirmation, carrying the slot index and the media
     * so the UI can act on the pick later.
     */
    val lastPicked = MutableLiveData<Pair<Int, MediaData>>()

    var selectedItem: MediaItem? = null

    fun setPickerItems(
        pickerItems: ArrayList<MediaItem>,
        related: ArrayList<MediaItem>?,
        compatConfig: CameraSettings.Config,
        cacheDir: String
    ) {
        // Clears source, start time and path and resets the crop to the full frame (0,0 to 1,1),
        // so every slot starts empty.
        pickerItems.forEach {
            it.source = ""
            it.sourceStartTime = 0L
            it.mediaSrcPath = ""
            it.crop = ItemCrop(0f, 0f, 1f, 1f)
        }
        items.value = pickerItems
        relatedItems.value = related
        // Selecting slot 0 also passes the item to editorBridge.selectItem and schedules a preview
        // update.
        selectIndex(0)
        isComplete.value = false
        touchInput.setConfig(compatConfig)
        editorBridge.init(getApplication<Application>(), cacheDir)
    }

    fun selectIndex(i: Int) {
        LogUtil.e(TAG, "setSelected  pos = $i")
        // Re-selecting the current index returns at once, so the preview is not reloaded twice.
        if (selectedIndex.value == i) {
            return
        }
        selectedIndex.value = i
        items.value?.let {
            // An index past the end is still stored in selectedIndex, but no item is selected and
            // no preview is loaded.
            if (i < it.size) {
                val item = it[i]
                editorBridge.selectItem(item, it, durationEnabled)
                selectedItem = item
                loadPickerData(false)
            }
        }
    }

    /**
     * Runs the preview update through TaskScheduler; force is true only when called from
     * bindRecorder.
     */
    private fun loadPickerData(force: Boolean) {
        TaskScheduler.schedule {
            touchInput.updatePreview(
                editorBridge.getCurrentMedia(),
                editorBridge.getMediaList(),
                editorBridge.getRootPath(),
                force
            )
        }
    }

    fun updateItem(mediaItem: MediaItem) {
        Log.e(TAG, "updateProcessPickItem mediaItem = ${mediaItem.materialId} ${mediaItem.source}")
        // Matches by materialId, so every slot sharing that material takes the new start time and
        // crop while keeping its other fields; reassigning items.value notifies observers of the
        // in-place change.
        items.value?.let { list ->
            list.forEachIndexed { index, item ->
                if (item.materialId == mediaItem.materialId) {
                    list[index] =
                        item.copy(sourceStartTime = mediaItem.sourceStartTime, crop = mediaItem.crop)
                }
            }
            items.value = list
        }
    }

    /**
     * Both branches differ only in MIME type; durMs becomes the duration, and the result is
     * whatever pickOne returns.
     */
    fun pickFile(path: String, isVideo: Boolean, durMs: Long): Boolean {
        val uri = Uri.fromFile(File(path))
        val item = if (isVideo) {
            MediaData(
                "video/mp4",
                path,
                uri,
                "",
                0L,
                0L,
                0L,
                0,
                0,
                durMs,
                0
            )
        } else {
            MediaData(
                "image/jpeg",
                path,
                uri,
                "",
                0L,
                0L,
                0L,
                0,
                0,
                durMs,
                0
            )
        }
        return pickOne(item)
    }

    fun pickOne(mediaData: MediaData): Boolean {
        Log.e(TAG, "pickOne MediaData = $mediaData")
        // Throws if selectedIndex was never set, so setPickerItems or selectIndex must have run
        // before.
        val position = selectedIndex.value!!
        if (position >= (items.value?.size ?: 0)) {
            return false
        }
        items.value?.let { list ->
            if (!mediaData.isImage && mediaData.duration < list[position].duration) {
                return false
            }
            applyParams(position, mediaData, list)
            refreshItems(list)
            // Videos, ungrouped slots (group 0) and single-slot lists need no group handling.
            if (!mediaData.isImage || list[position].group == 0 || list.size <= 1) {
                refreshItems(list)
                return true
            }
            // A material used more than once may need confirmation before filling its whole group
            if (MaterialCounter.Companion.count(
                    list[position].materialId
                ) > 1
            ) {
                // When confirmation is needed the group is not filled here; lastPicked hands the
                // pick to the UI and selection moves to the next empty slot.
                if (GroupPickChecker.Companion.shouldConfirm(
                        position,
                        mediaData,
                        list
                    )
                ) {
                    lastPicked.value = position to mediaData
                    updateSelection(list)
                }
            } else {
                // A material counted only once fills every slot of the same group with this media.
                pickGroup(position, mediaData, list)
                refreshItems(list)
            }
            return true
        }
        return false
    }

    private fun applyParams(
        position: Int,
        mediaData: MediaData,
        list: ArrayList<MediaItem>
    ) {
        // Replacing a filled slot first deletes it, which decrements the counter and removes its
        // pickedParams entry before the new one is added.
        if (list[position].source != "") {
            deleteOne(position)
        }
        MaterialCounter.Companion.add(list[position].materialId)
        val item = list[position]
        list[position] = item.copy(
            source = mediaData.path,
            mediaSrcPath = mediaData.path,
            type = if (mediaData.isVideo) "video" else "photo",
            duration = if (mediaData.isVideo) mediaData.duration else list[position].duration
        )
        // Picked params are stored only for filled slots, so insert after the filled slots before
        // this one: with slots 0 and 2 filled, a pick at slot 1 inserts at index 1.
        val insertIndex = list.filterIndexed { index, other ->
            index < position && other.uri != Uri.EMPTY
        }.size
        // coerceAtMost keeps the insert position within the list when fewer params are stored than
        // filled slots were counted.
        pickedParams.add(insertIndex.coerceAtMost(pickedParams.size), mediaData)
        currentItem.value = list[position]
    }

    private fun refreshItems(list: ArrayList<MediaItem>) {
        items.value = list
        // Completion is computed from the list just assigned, and updateSelection reads it to
        // decide whether to move the selection.
        isComplete.value = allPicked(items.value)
        updateSelection(list)
    }

    fun pickGroup(
        position: Int,
        mediaData: MediaData,
        list: ArrayList<MediaItem>
    ) {
        // Also visits position itself, since it belongs to its own group; applyParams then
        // replaces that slot's entry.
        for (i in list.indices) {
            if (list[i].group == list[position].group) {
                applyParams(i, mediaData, list)
            }
        }
        refreshItems(list)
    }

    fun deleteOne(position: Int) {
        Log.e(TAG, "deleteOne position = $position")
        items.value?.let { list ->
            val item = list[position]
            // The counter is decremented only for a slot that had a source, so deleting an empty
            // slot leaves it unchanged.
            if (item.source != "") {
                MaterialCounter.Companion.remove(list[position].materialId)
            }
            list[position] = item.copy(source = "", mediaSrcPath = "")
            items.value = list

            // Observers receive the item as it was before clearing, still holding its source.
            deletedItem.value = item
            // Picked params are stored only for filled slots, so count the filled slots before this one
            val deleteIndex = list.filterIndexed { index, item ->
                index < position && item.uri != Uri.EMPTY
            }.size
            pickedParams.removeAt(deleteIndex)
            isComplete.value = allPicked(items.value)
            updateSelection(list)
        }
    }

    private fun updateSelection(list: ArrayList<MediaItem>) {
        // Once every slot is filled, the selection stays where it is.
        if (isComplete.value == true) {
            return
        }

        var index = 0
        // Finds the first slot whose uri is empty: for uris [set, EMPTY, set] it selects 1; if
        // none is empty, nothing is selected.
        while (index < list.size) {
            if (list[index].uri == Uri.EMPTY) {
                break
            }
            index++
        }
        if (index < list.size) {
            selectIndex(index)
        }
    }

    fun allPicked(list: List<MediaItem>?): Boolean {
        // A null list counts as incomplete, and an empty list counts as complete.
        return list?.none { it.uri == Uri.EMPTY } ?: false
    }

    fun containsSource(mediaData: MediaData): Boolean {
        // Compares by path only, so the same file picked twice is detected whatever its type.
        return items.value?.any { it.source == mediaData.path } ?: false
    }

    fun getFragment(type: TabType): Fragment {
        // Fragments are cached per tab, so each tab type is created once per view model and reused
        // afterwards.
        var fragment = fragments[type]
        if (fragment != null) {
            return fragment
        }
        fragment = when (type) {
            TabType.Camera -> {
                touchInput.createFragment()
            }

            TabType.Album -> {
                AlbumFragment()
            }
        }
        fragments[type] = fragment
        return fragment
    }

    fun onFlagChanged(flag: Boolean) {
    }

    fun isReadyForExport(): Boolean {
        // Without durationEnabled, export is never reported as ready.
        return if (durationEnabled) {
            touchInput.isReady()
        } else {
            false
        }
    }

    fun bindRecorder(recorder: VERecorder, lifecycle: Lifecycle, surfaceHolder: SurfaceView?) {
        // Forces a preview reload before attaching the recorder to the bridge.
        loadPickerData(true)
        editorBridge.attachRecorder(recorder, lifecycle, surfaceHolder)
    }

    fun refreshWith(retryCount: Int, message: String) {
        loadPickerData(force = false)
    }

    fun bindOpt(opt: ProcessOption) {
        // postValue lets the completion callback clear the flag from any thread.
        isLoading.postValue(true)
        this.editorBridge.process(opt) {
            this.isLoading.postValue(false)
        }
    }

    fun setTouchEnabled(enabled: Boolean) {
        touchInput.setTouchEnabled(enabled)
    }

    /**
     * Returns whatever the bridge loads for the root path and single flag.
     */
    fun loadModel(rootPath: String, isSingle: Boolean): NLEModel = this.editorBridge.loadModel(rootPath, isSingle)
}
