package unnamed

import android.content.Intent

/**
 * The editor home screen's actions (CKHomeDelegate): authorization, permissions, resource loading,
 * the screens it opens and the video upload.
 */
interface HomeDelegate {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun requestPermissionsAfterAuth(requestStoragePermission: Boolean, onPermissionReady: (() -> Unit)?)

    fun checkAuthThenLoad(onComplete: (() -> Unit)?)

    fun openTemplateUi()

    fun openPreview()

    fun startCamera()

    fun openDraftList()

    fun openEditor()

    fun openPlayerDemo()

    fun checkAuth(onOk: (() -> Unit)?)

    fun showLoadingThen(onReady: (() -> Unit)?)

    fun uploadVideo(
        filePath: String,
        ak: String,
        sk: String,
        token: String,
        spaceName: String,
        onProgress: (Int) -> Unit,
        onFinished: (Intent) -> Unit
    )
}
