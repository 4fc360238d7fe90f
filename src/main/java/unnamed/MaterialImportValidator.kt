/*
 * Decides whether a material may be imported. It lets the material through when captions are off,
 * when MaterialChecks needs no check, or when the material is null. Otherwise a non-zero
 * VEUtils.isCanImport result for its path refuses it with a toast.
 */
package unnamed

import com.ss.android.dalrivio.VEUtils

class MaterialImportValidator : MaterialImportCheck<MaterialItem> {
    override suspend fun checkImport(
        material: MaterialItem?,
        leftClips: List<MaterialItem>,
        mainClips: List<MaterialItem>,
        rightClips: List<MaterialItem>,
        showCaption: Boolean,
    ): Boolean {
        if (!showCaption) {
            return true
        }
        if (!MaterialChecks.needsImportCheck(material)) {
            return true
        }
        if (material != null && VEUtils.isCanImport(material.getPath()) != 0) {
            EditorToastUtils.showText(AppContextHolder.getContext().getString(com.volcengine.ck.album.R.string.ck_tips_material_not_supported))
            return false
        }
        return true
    }
}
