/*
 * Stores and reads a material id under one fixed key: as a normal extra on a video segment and as
 * a transient extra on a model.
 */
@file:JvmName("BookingManager31")

package unnamed

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo

fun setMaterialId(video: NLESegmentVideo, materialId: String) {
    video.setExtra(EXTRA_KEY_MATERIAL_ID, materialId)
}

fun getMaterialId(video: NLESegmentVideo): String {
    return video.getExtra(EXTRA_KEY_MATERIAL_ID)
}

fun setMaterialId(nleModel: NLEModel, materialId: String) {
    nleModel.setTransientExtra(EXTRA_KEY_MATERIAL_ID, materialId)
}

fun getMaterialId(nleModel: NLEModel): String {
    return nleModel.getTransientExtra(EXTRA_KEY_MATERIAL_ID)
}

/**
 * The one key shared by all four accessors.
 */
private const val EXTRA_KEY_MATERIAL_ID = "material_id"
