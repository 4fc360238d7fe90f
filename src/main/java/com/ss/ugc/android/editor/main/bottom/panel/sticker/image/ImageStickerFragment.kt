/*
 * Shows a grid of sticker resources in a bottom panel and adds the tapped one to the editor. When
 * local stickers are enabled, the first cell instead opens an album or a configured picker, and
 * the chosen image becomes an image sticker. Picked results come back through
 * handleActivityResult. Request 3005 goes to processMedia, which copies the image, then either
 * compresses and sends it to cropping or hands a GIF straight on. Request 3006 goes to
 * handlePickedMedia. Both paths end in processImageFile, which defers through pendingFile and
 * waitingForSurface until the observer registered in onViewCreated reports the preview surface.
 * addStickerFromPath then applies the sticker and gives it a three-second time range.
 */
package com.ss.ugc.android.editor.main.bottom.panel.sticker.image

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.ss.ugc.android.editor.base.resource.ResourceItem
import com.ss.ugc.android.editor.base.utils.FileUtil
import com.ss.ugc.android.editor.base.viewmodel.BaseEditorViewModel
import com.ss.ugc.android.editor.base.viewmodel.StickerGestureViewModel
import com.ss.ugc.android.editor.base.viewmodel.StickerViewModel
import com.ss.ugc.android.editor.components.base.CKPanelFragment
import com.ss.ugc.android.editor.components.base.resourceview.ResourceListView
import com.ss.ugc.android.editor.core.api.params.EditMedia
import com.ss.ugc.android.editor.core.api.params.ImageStickerParam
import com.ss.ugc.android.editor.core.api.params.StickerTransformParam
import com.ss.ugc.android.editor.core.settings.SettingsKey
import com.ss.ugc.android.editor.main.R
import java.io.File
import java.net.URI
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import unnamed.AlbumHelper
import unnamed.BasePermissionActivity
import unnamed.BottomBarConfig
import unnamed.CustomItemConfig
import unnamed.DownloadIconConfig
import unnamed.EditViewModelFactory
import unnamed.EditorContextExt
import unnamed.EditorSDK
import unnamed.EditorSettings
import unnamed.EditorUtils
import unnamed.EventReporter
import unnamed.GridSpacingItemDecoration
import unnamed.ImageCompressUtils
import unnamed.ImageCoverConfig
import unnamed.ItemSelectorConfig
import unnamed.MediaFileUtils
import unnamed.PanelCallback
import unnamed.PermissionResultCallback
import unnamed.ResourceItemClickListener
import unnamed.ResourceTheme
import unnamed.ResourceViewConfig
import unnamed.SelectSlotEvent
import unnamed.SimplePanelCallback
import unnamed.SizeUtil
import unnamed.TextConfig

/**
 * Registers itself as a permission callback on a BasePermissionActivity in onViewCreated and
 * removes itself in onDestroy.
 */
class ImageStickerFragment : CKPanelFragment<BaseEditorViewModel>(), PermissionResultCallback {

    private lateinit var resourceList: ResourceListView
    private lateinit var stickerViewModel: StickerViewModel
    private lateinit var gestureViewModel: StickerGestureViewModel

    /**
     * Comes from StickerViewModel.getInstance on the activity rather than from
     * EditViewModelFactory, so it need not be the same object as stickerViewModel.
     */
    override val editorViewModel: BaseEditorViewModel
        get() = getStickerViewModel()

    override val resId: Int
        get() = R.layout.btm_panel_image_sticker

    /**
     * Holds the crop destination set by processMedia, or the picked image location, which
     * resolveIntentUri may replace with a local file: copy.
     */
    private var pendingUri: Uri? = null
    /**
     * Image held back by processImageFile until the surface event arrives; the observer reads it
     * only while waitingForSurface is true.
     */
    private var pendingFile: File? = null
    private var waitingForSurface = false

    /**
     * Runs from updateResetSubTrackUIState, which both onClose and onDestroy call, so a close
     * followed by a destroy invokes it twice.
     */
    var onDismissCallback: (() -> Unit)? = null

    override fun onDestroy() {
        super.onDestroy()
        (requireActivity() as? BasePermissionActivity)?.removePermissionCallback(this)
        // Reverts the visibility flag set to true in onViewCreated.
        gestureViewModel.stickerPanelVisibility.value = false
        updateResetSubTrackUIState()
    }

    override fun onClose() {
        super.onClose()
        updateResetSubTrackUIState()
    }

    /**
     * Sets need_reset_sub_track_ui_state to true only when the model has neither sticker nor text
     * tracks; a single remaining text track makes it false.
     */
    private fun updateResetSubTrackUIState(){
        EditorContextExt.setValue(nativeInstance,
            "need_reset_sub_track_ui_state", if (
            EditorUtils.getStickerTracks(EditorContextExt.getModel(nativeInstance)).isEmpty()
            && EditorUtils.getTextTracks(EditorContextExt.getModel(nativeInstance)).isEmpty()
        ) true else false)
        onDismissCallback?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        resourceList = view.findViewById(R.id.image_sticker_list)
        prepareContext()

        (requireActivity() as? BasePermissionActivity)?.addPermissionCallback(this)

        stickerViewModel = EditViewModelFactory.viewModelProvider(this).get(StickerViewModel::class.java)
        gestureViewModel = EditViewModelFactory.viewModelProvider(this).get(StickerGestureViewModel::class.java)
        gestureViewModel.stickerPanelVisibility.value = true

        // Acts only on a true value while a deferral is pending; null or false leaves pendingFile
        // waiting. The flag is cleared before processing, so a later true event does not add the
        // same file again.
        EditorContextExt.getLiveData<Boolean>(nativeInstance, "surface_view_create_event")
            .observe(viewLifecycleOwner, {
                if (it != null && waitingForSurface) {
                    if (it) {
                        waitingForSurface = false
                        pendingFile?.let { file -> processImageFile(file) }
                    }
                }
            })
    }

    fun getStickerViewModel(): StickerViewModel {
        return StickerViewModel.getInstance(requireActivity())
    }

    /**
     * Reset only clears the list selection; stickers already added to the timeline stay.
     */
    override fun providePanelCallback(): PanelCallback {
        return object : SimplePanelCallback() {
            override fun onReset() {
                resourceList.clearSelection()
            }
        }
    }

    /**
     * The confirm button calls onClose. The grid has four columns with 20dp spacing, and nothing
     * is preselected because the default position is -1.
     */
    private fun prepareContext() {
        val modelInfo = BottomBarConfig(
            panelName = getString(R.string.ck_sticker),
            onConfirmBtnClick = { onClose() }
        )
        bottomBar.setUp(modelInfo)
        val resType = with(ResourceViewConfig.Builder()) {
            // Falls back to "sticker" when panelInfo or its resType is null.
            resourceType(panelInfo?.resType ?: "sticker")
                .layoutManager(GridLayoutManager(context, 4))
                .itemDecoration(GridSpacingItemDecoration(4, SizeUtil.dp2px(20f), true))
                .customItemConfig(
                    if (EditorSettings.putSetting(SettingsKey.ENABLE_LOCAL_STICKER, false)) {
                        CustomItemConfig(addCustomItemInFirst = true, customItemResource = R.drawable.bg_image_sticker, customItemIcon = R.drawable.ic_custom_sticker)
                    } else {
                        CustomItemConfig(addCustomItemInFirst = false)
                    }
                )
                .showNoneItem(false)
                .downloadIconConfig(DownloadIconConfig(true))
                .selectorConfig(ItemSelectorConfig(true, 74, 74))
                .imageConfig(ImageCoverConfig(
                    width = 70,
                    height = 70,
                    cornerRadius = ResourceTheme.getItemCornerRadius(),
                    defaultDrawable = R.drawable.bg_image_sticker,
                    errorDrawable = R.drawable.filter_place_holder
                ))
                .textConfig(TextConfig(false))
                .defaultSelectedPosition { -1 }
                .build()
        }
        resourceList.initView((resType), viewLifecycleOwner)
        resourceList.setOnItemClickListener(object : ResourceItemClickListener {
            override fun onItemClick(itemData: ResourceItem?, position: Int, select: Boolean) {
                // The click does nothing when no view holder is bound at that position.
                resourceList.recyclerView?.findViewHolderForAdapterPosition(position)
                    ?.let { holder ->
                        if (EditorSettings.putSetting(SettingsKey.ENABLE_LOCAL_STICKER, false) && position == 0) {
                            activity?.let { activity ->
                                if (EditorSDK.instance.config.localStickerPicker != null) {
                                    EditorSDK.instance.config.localStickerPicker?.openPicker(activity)
                                } else {
                                    // 3005: request code of the album pick result
                                    AlbumHelper.selectImage(activity, 3005, true)
                                }
                                EventReporter.onEvent("video_edit_local_sticker_click", mutableMapOf())
                            }
                        } else {
                            itemData?.let {
                                // x is drawn from [0.2, 0.8) and y from [0.3, 0.7), so the
                                // sticker's position varies on each tap but stays inside those
                                // bands.
                                val xPos = Random.nextDouble(0.2, 0.8).toFloat()
                                val yPos = Random.nextDouble(0.3, 0.7).toFloat()
                                stickerViewModel.applyInfoSticker(it, StickerTransformParam(xPos, yPos))
                                EventReporter.onEvent("edit_tools_click", mapOf(
                                    "level_1_tools" to "sticker",
                                    "level_2_tools" to "add_stickers",
                                    "material_id" to it.resourceId,
                                    "material_name" to it.name
                                ))
                            }
                            // Posted to the item view, so it runs after this click handler
                            // returns; it is posted even when itemData is null.
                            holder.itemView.post { stickerViewModel.setStickerDefaultTime() }
                        }
                    }
            }
        })
    }

    /**
     * Only the first media item is used; an empty list does nothing. The copy lands in the app
     * files directory named with a millisecond prefix, such as <millis>photo.jpg.
     */
    private fun processMedia(mediaList: List<EditMedia>) {
        if (mediaList.isNotEmpty()) {
            val editMedia = mediaList[0]
            val srcImageFile = File(editMedia.path)
            val destImageFile = File(requireActivity().getFilesDir().getAbsoluteFile().toString() + "${File.separator}${System.currentTimeMillis()}${srcImageFile.getName()}")
            FileUtil.copyFile(srcImageFile.getAbsolutePath(), destImageFile.getAbsolutePath())

            // GIFs skip compression and cropping here and go straight to processImageFile, which
            // compresses on its own.
            if (isNotGif(destImageFile)) {
                val newFile = ImageCompressUtils.compressImage(destImageFile)
                try {
                    val outputFile = createUploadFile()
                    val success = MediaFileUtils.copyUriToFile(getActivity(), Uri.fromFile(newFile), outputFile)
                    val authority = EditorSDK.instance.config.fileProviderAuthority
                    // Cropping starts only if the copy succeeded, the output exists and a
                    // non-blank provider authority is configured; otherwise nothing happens and no
                    // error is shown.
                    if (authority!=null&&success && outputFile.exists() && !authority.isBlank()) {
                        // From API 24 a file: Uri handed to another app throws
                        // FileUriExposedException, so a FileProvider content Uri is used there.
                        val src = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            FileProvider.getUriForFile(
                                requireContext(),
                                authority,
                                outputFile
                            )
                        } else {
                            Uri.fromFile(outputFile)
                        }
                        // A fresh upload file is the crop target, and pendingUri keeps it so the
                        // later result can find it.
                        pendingUri = Uri.fromFile(createUploadFile())
                        AlbumHelper.cropImage(requireActivity(), src, pendingUri)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                processImageFile(destImageFile)
            }
        }
    }

    /**
     * With a result parser, only the first parsed path is processed and the panel stays open;
     * otherwise the intent is resolved and the panel is closed afterwards.
     */
    private fun handlePickedMedia(data: Intent?) {
        if (EditorSDK.instance.config.localStickerResultParser != null) {
            // 3006: request code of the processed image result
            val result: List<EditMedia>? = EditorSDK.instance.config.localStickerResultParser?.parseMedia(data, 3006)
            if (result != null && result.size > 0) {
                val path = result[0].path
                processImageFile(File(path))
            }
        } else {
            resolveIntentUri(data)
            // File(URI) accepts only an absolute file: URI, so only a held file: URI, such as the
            // local copy made by resolveIntentUri, is processed.
            pendingUri?.takeIf { it.scheme == "file" }?.let { processImageFile(File(URI(it.toString()))) }
            closePanel()
        }
    }

    /**
     * Picks the location in this order: the intent data Uri, then any existing pendingUri such as
     * the crop target, then the intent action parsed as a Uri. A successful copy replaces
     * pendingUri with a local file: Uri; a failed copy leaves it unchanged.
     */
    private fun resolveIntentUri(data: Intent?) {
        data?.data?.let { pendingUri = it }
        if (pendingUri == null && data?.action?.isNotEmpty() == true) {
            pendingUri = Uri.parse(data?.action)
        }

        try {
            val outputFile = createUploadFile()
            val success = MediaFileUtils.copyUriToFile(requireContext(), pendingUri, outputFile)
            if (success) {
                pendingUri = Uri.fromFile(outputFile)
            }
        } catch (e: Exception) {
            Log.e("ImageSticker", e.message ?: "")
        }
    }

    /**
     * Returns true for the two request codes handled here, so the caller treats them as consumed;
     * any other code returns false.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        return when (requestCode) {
            3005 -> {
                processMedia(AlbumHelper.parseIntentData(requireActivity(), data))
                true
            }
            3006 -> {
                handlePickedMedia(data)
                true
            }
            else -> false
        }
    }

    private fun processImageFile(file: File) {
        // Wait until the preview surface exists before adding the sticker
        if (EditorContextExt.getValue<Boolean>(nativeInstance, "surface_view_create_event") == false) {
            waitingForSurface = true
            pendingFile = file
            return
        }
        // A null or missing compressed file silently adds nothing.
        val stickerResourcePath = ImageCompressUtils.compressImage(file)
        if (stickerResourcePath != null && stickerResourcePath.exists()) {
            addStickerFromPath(stickerResourcePath.absolutePath)
        }
    }

    /**
     * A non-null applyImageSticker result is committed with done and then selected. The time range
     * is updated even when it is null, and callers ignore the returned Boolean.
     */
    private fun addStickerFromPath(stickerResourcePath: String):Boolean {
        val ret = nativeInstance.stickerEditor.applyImageSticker(ImageStickerParam(stickerResourcePath))
        if (ret != null) {
            EditorContextExt.done(nativeInstance)
            EditorContextExt.setValue(nativeInstance, "select_sticker_event", SelectSlotEvent(ret))
        }
        // The new sticker lasts three seconds from the current play position
        val position = nativeInstance.videoPlayer.currentPosition()
        val stickerEditor = nativeInstance.stickerEditor
        val startTime = EditorUtils.toMicros(position)
        // For a play position of 5000 ms the range spans toMicros(5000) to toMicros(8000).
        val endTime = EditorUtils.toMicros(position + TimeUnit.SECONDS.toMillis(3L))
        return stickerEditor.updateStickerTimeRange(startTime, endTime)
    }

    /**
     * Always uses a .jpg name made from the current milliseconds in STICKER_UPLOAD_DIR, whatever
     * the image content.
     */
    private fun createUploadFile(): File {
        val uploadDir = MediaFileUtils.getDiskDir(getActivity(), STICKER_UPLOAD_DIR)
        return File(uploadDir, "${System.currentTimeMillis()}.jpg")
    }

    /**
     * Any type other than GIF, including an unrecognised one, counts as not a GIF.
     */
    private fun isNotGif(destImageFile: File): Boolean {
        return FileUtil.getImageType(destImageFile) != FileUtil.ImageType.GIF
    }


    companion object {
        const val STICKER_UPLOAD_DIR = "create_sticker_upload"
    }
}
