/*
 * Implements the home screen's HomeDelegate for an Activity. It gates features behind an
 * authorization check, runtime permissions, asset loading and resource copying, then opens
 * screens, uploads videos and binds a video player to a TextureView. Most entry points call
 * checkAuth first. requestPermissionsAfterAuth and checkAuthThenLoad chain small function classes:
 * a permission grant leads to showLoadingThen, whose ready state leads to prepareResourcesThen,
 * which finally runs the caller's callback. Shared mutable state is the current uploader, the
 * ready callback, the surface listener and a lazily created progress dialog. Permission sets are
 * chosen by SDK level: 33 and up, 30 to 32, and older.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.SurfaceTexture
import android.net.Uri
import android.os.Build
import android.view.Surface
import android.view.TextureView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.daltelor.R
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.ui.activity.PlayerDemoActivity
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.belritec.util.Log
import com.ss.bduploader.BDVideoUploader
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.source.DirectUrlSource
import com.norvitix.android.ui.activity.video.capture.activity.VideoCaptureActivity
import com.volcengine.ckbase.service.ITalneNorService
import com.volcengine.ckone.draft.CKOneDraftActivity
import java.io.File

class CKHomeDelegate(private val activity: Activity) : HomeDelegate {

    /* --------------------------------------------------
     * Activity Result Handling
     * -------------------------------------------------- */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A null Intent ends handling for every request code, even when the result is successful.
        if (data == null) return
        // Only the two request codes with RESULT_OK are handled. The compiled video's path comes
        // from the extra, and a missing extra is skipped by the emptiness check below.
        if ((requestCode ==  20001 || requestCode == 30001 ) && resultCode == Activity.RESULT_OK) {
            val videoPath = data.getStringExtra("extra_compile_video_path").orEmpty()

            AppLogger.debug(TAG, "compile video path: $videoPath")

            if (videoPath.isNotEmpty()) {
                // The media scanner is asked to index the file so gallery apps can see it. The
                // file is then copied with copyToExternalStorage.
                val scanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).apply {
                    this.data = Uri.fromFile(File(videoPath))
                }
                activity.sendBroadcast(scanIntent)
                copyToExternalStorage(File(videoPath), activity, false)
            }
        }
    }

    /* --------------------------------------------------
     * Permission & Resource Handling
     * -------------------------------------------------- */
    private fun withPermissions(block: () -> Unit) = requestPermissionsAfterAuth(false, block)

    /**
     * This is the public form of withPermissions. Storage is not requested, so the camera and
     * audio set for the current SDK is checked. A null callback still runs the whole auth,
     * permission, loading and resource chain.
     */
    fun runWithPermissions(callback: (() -> Unit)?) {
        withPermissions { callback?.invoke() }
    }

    /**
     * The chain is checkAuth, then requestPermissions with the storage flag. Only a grant
     * continues, through PermissionResultHandler, to asset loading and resource preparation before
     * onPermissionReady runs. A denial or failed auth drops the callback.
     */
    override fun requestPermissionsAfterAuth(requestStoragePermission: Boolean, onPermissionReady: (() -> Unit)?) {
        checkAuth {
            requestPermissions(requestStoragePermission, PermissionResultHandler(this, onPermissionReady))
        }
    }

    /**
     * This is the same chain without the permission step. After auth, assets are loaded and
     * resources prepared, then onComplete runs through ResetThenCallback.
     */
    override fun checkAuthThenLoad(onComplete: (() -> Unit)?) {
        checkAuth {
            showLoadingThen(ResetThenCallback(this, onComplete))
        }
    }

    /* --------------------------------------------------
     * Navigation helpers triggered from Activity
     * -------------------------------------------------- */
    override fun openTemplateUi() {
        // There is no auth or permission check here. If the service is not registered or returns
        // no intent, nothing starts.
        ServiceManager.getService(ITalneNorService::class.java)?.getTemplateUIIntent(activity)?.let {
            activity.startActivity(it)
        }
    }

    override fun openPreview() {
        withPermissions {
            activity.startActivity(VideoCaptureActivity.createIntent(activity, null))
        }
    }

    override fun startCamera() {
        withPermissions { CameraPageLauncher.openCamera(activity) }
    }

    override fun openDraftList() {
        // Opening the draft list needs authorization only, not runtime permissions.
        checkAuth { activity.startActivity(Intent(activity, CKOneDraftActivity::class.java)) }
    }

    override fun openEditor() {
        withPermissions { ConsentDebugSettingsBuilder.launchEditor(activity) }
    }

    override fun openPlayerDemo() {
        withPermissions {
            val intent = Intent(activity, PlayerDemoActivity::class.java)
            activity.startActivity(intent)
        }
    }

    /* ---------------------------- Authentication ---------------------------- */

    private fun showAuthExpiredDialog() {
        CommonDialog.Builder(activity)
            .title("Notice")
            .content("Authentication has expired \n. Please contact the technical staff to renew.")
            .cancelText("Cancel")
            .confirmText("Ok")
            .show()
    }

    /**
     * When authorized, onOk runs synchronously. Otherwise the expiry dialog is shown and onOk is
     * dropped, so callers waiting on onFinished or onReady never hear back.
     */
    override fun checkAuth(onOk: (() -> Unit)?) {
        if (AuthChecker.isAuthorized()) {
            onOk?.invoke()
        } else {
            showAuthExpiredDialog()
        }
    }

    /* ---------------------------- Loading ---------------------------- */

    override fun showLoadingThen(onReady: (() -> Unit)?) {
        // Loading UI is shown and dismissed only when the activity is a NorviTixSuperActivity, but
        // onReady still runs for any activity that is not finishing. States other than 4 are only
        // logged.
        ResourceManager.loadAssets(activity, object : ResourceTask.StateListener {
            override fun onStart() {
                if (!activity.isFinishing) (activity as? NorviTixSuperActivity)?.showAssetLoading(true)
            }

            override fun onStateChanged(state: Int) {
                Log.d(TAG, "state: $state")
                // State 4 means the assets are ready
                if (state == 4 && !activity.isFinishing) {
                    (activity as? NorviTixSuperActivity)?.dismissAssetLoading()
                    onReady?.invoke()
                }
            }
        })
    }

    /* ---------------------------- Uploader ---------------------------- */
    var uploader: BDVideoUploader? = null

    /**
     * Uploads filePath with the given credentials and space name after auth. onProgress receives
     * progress notifications. onFinished receives an Intent with SUCCESS_KEY plus either
     * REFERENCE_ID_KEY or an error code and message, built in VideoUploadListener or sendFailure.
     */
    override fun uploadVideo(
        filePath: String,
        ak: String,
        sk: String,
        token: String,
        spaceName: String,
        onProgress: (Int) -> Unit,
        onFinished: (Intent) -> Unit
    ) {
        checkAuth {
            var newUploader: BDVideoUploader? = null
            try {
                newUploader = BDVideoUploader()
                // The uploader is stored before configuration so cancelUpload can reach it. Each
                // call overwrites the reference, so cancelUpload closes only the latest uploader.
                uploader = newUploader
                newUploader.apply {
                    // file extension
                    val idx = filePath.lastIndexOf(".")
                    if (idx >= 0) setFileExtension(filePath.substring(idx))

                    setDiskResumeOption(1)
                    setGetMetaMode(1)
                    setFilePrefix("volc/")
                    setPathName(filePath)
                    setTopAccessKey(ak)
                    setTopSecretKey(sk)
                    setTopSessionToken(token)
                    setSpaceName(spaceName)
                    // The slice size is 512 * 1024 = 524288 bytes.
                    setSliceSize(512 * 1024)
                }
                // The listener receives the uploader itself so it can close it when a final
                // notification arrives.
                newUploader.setListener(VideoUploadListener(onProgress, newUploader, onFinished, this))
                newUploader.start()
            } catch (e: Exception) {
                newUploader?.close()
                sendFailure(onFinished, -1, e.toString())
            }
        }
    }

    /**
     * Closes the most recent uploader, if any. The reference is not cleared afterwards.
     */
    fun cancelUpload() {
        uploader?.close()
    }

    /**
     * This is internal so VideoUploadListener can share it. The Intent carries success=false, the
     * Long code and the message, and is passed to callback on the calling thread.
     */
    internal fun sendFailure(callback: (Intent) -> Unit, code: Long, msg: String) {
        Log.d(TAG, "Fail to upload, error code: $code, error msg: $msg")
        val intent = Intent().apply {
            putExtra(SUCCESS_KEY, false)
            putExtra(ERROR_CODE_KEY, code)
            putExtra(ERROR_MSG_KEY, msg)
        }
        callback(intent)
    }

    /**
     * If resources are already in place, onDone runs at once. Otherwise the blocking progress
     * dialog is shown and resources are copied, and onDone runs only when resCode is 0. Any other
     * code shows a toast and onDone never runs. The dialog is dismissed in both branches, after
     * onDone returns.
     */
    internal fun prepareResourcesThen(onDone: () -> Unit) {
        if (ResourceManager.isResourceReady(activity)) {
            onDone()
            return
        }
        progressDialog.show()
        ResourceManager.copyResources(activity, object : ResourceTask.CopyCallback {
            override fun onCopyResult(resCode: Int, throwable: Throwable?) {
                if (resCode == 0) {
                    onDone()
                } else {
                    Toast.makeText(activity, "resource copy failed", Toast.LENGTH_SHORT).show()
                }
                progressDialog.dismiss()
            }
        })
    }

    /**
     * The dialog is created on first use from prepareResourcesThen and then reused. It is
     * non-cancelable, so the user cannot dismiss it during the copy.
     */
    private val progressDialog by lazy {
        LoadingDialog(activity, false).apply { setCancelable(false) }
    }

    // Permission helpers

    private val cameraAudioPermissions33 = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO
    )
    private val cameraAudioPermissions30 = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO
    )
    private val cameraAudioPermissionsPreR = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO
    )
    /**
     * The storage sets by SDK level are media read permissions from 33, read storage from 30 to
     * 32, and read plus write below 30.
     */
    private val mediaPermissions = arrayOf(
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_VIDEO
    )
    private val readStoragePermissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    private val storagePermissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Checks storage access only. Below 30 it checks WRITE_EXTERNAL_STORAGE alone, whereas
     * checkPermissions(true) also checks READ.
     */
    fun hasAllPermissions(): Boolean {
        val all = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> mediaPermissions
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> readStoragePermissions
            else -> arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        return PermissionUtils.hasAllPermissions(activity, all)
    }

    /**
     * forStorage picks the storage set, otherwise camera plus microphone. For example, on SDK 31
     * with forStorage=true only READ_EXTERNAL_STORAGE is checked.
     */
    fun checkPermissions(forStorage: Boolean = false): Boolean {
        val required = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                if (forStorage) mediaPermissions else cameraAudioPermissions33
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ->
                if (forStorage) readStoragePermissions else cameraAudioPermissions30
            else ->
                if (forStorage) storagePermissions else cameraAudioPermissionsPreR
        }
        return PermissionUtils.hasAllPermissions(activity, required)
    }

    /**
     * Launches the system request for the still-denied storage permissions only. The return value
     * reflects the state before the launch: true means nothing had to be asked, and false means
     * the answer arrives through the launcher's callback.
     */
    fun requestPermissions(launcher: ActivityResultLauncher<Array<String>>): Boolean {
        val required = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> mediaPermissions
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> readStoragePermissions
            else -> arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        val denied = required.filter {
            ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_DENIED
        }.toTypedArray()

        if (denied.isNotEmpty()) {
            launcher.launch(denied)
        }
        return denied.isEmpty()
    }

    /**
     * The order of decisions is as follows. If every permission is held, the stored denial flag is
     * cleared. If the flag is set, the denial alert is shown and false is reported without asking.
     * If all permissions are held, true is reported. Otherwise only the denied permissions are
     * requested, and the outcome is recorded in the prefs.
     */
    fun requestPermissions(forStorage: Boolean = false, onResult: (Boolean) -> Unit) {
        val required = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                if (forStorage) mediaPermissions else cameraAudioPermissions33
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ->
                if (forStorage) readStoragePermissions else cameraAudioPermissions30
            else ->
                if (forStorage) storagePermissions else cameraAudioPermissionsPreR
        }

        val hasAccess = PermissionUtils.hasAllPermissions(activity, required)

        if (hasAccess) {
            (NorviTixApplication.dispatch(arrayOfNulls<Any>(0), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication)
                .getPermissionPrefs().clearPermissionDenied()
        }

        if ((NorviTixApplication.dispatch(arrayOfNulls<Any>(0), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication)
                .getPermissionPrefs().isPermissionDenied()
        ) {
            val denied = required.filter {
                ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_DENIED
            }
            // The alert text is built from the permissions still denied, so it names camera,
            // microphone or album as needed.
            PermissionHelper.showPermissionDeniedAlert(activity, buildPermissionMessage(denied), false)
            onResult(false)
            return
        }

        if (PermissionUtils.hasAllPermissions(activity, required)) {
            onResult(true)
            return
        }

        val denied = required.filter {
            ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_DENIED
        }

        // The activity must be a FragmentActivity, or the cast throws.
        PermissionRequester(activity as FragmentActivity, denied)
            .onResult { granted, _, _ ->
                if (granted) {
                    // onResult runs before the flag is updated, so code inside the callback sees
                    // the previous flag value.
                    onResult(true)
                    (NorviTixApplication.dispatch(arrayOfNulls<Any>(0), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication)
                        .getPermissionPrefs().clearPermissionDenied()
                } else {
                    onResult(false)
                    (NorviTixApplication.dispatch(arrayOfNulls<Any>(0), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication)
                        .getPermissionPrefs().markPermissionDenied()
                }
            }
            .request()
    }

    /**
     * For example, denied [CAMERA, READ_MEDIA_VIDEO] gives the camera message, a space, then the
     * album message. Camera and mic together use the combined message instead of two. With only
     * storage denied, the text starts with the space.
     */
    private fun buildPermissionMessage(permissions: List<String>): String {
        val cameraMsg = activity.getString(R.string.alert_camera_no_access_right)
        val micMsg = activity.getString(R.string.alert_mic_no_access_right)
        val bothMsg = activity.getString(R.string.alert_video_mic_no_access_right)

        val sb = StringBuilder()
        val deniedCamera = permissions.contains(Manifest.permission.CAMERA)
        val deniedMic = permissions.contains(Manifest.permission.RECORD_AUDIO)

        if (deniedCamera && deniedMic) sb.append(bothMsg)
        else if (deniedCamera) sb.append(cameraMsg)
        else if (deniedMic) sb.append(micMsg)

        if (permissions.contains(Manifest.permission.READ_EXTERNAL_STORAGE) ||
            permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
            permissions.contains(Manifest.permission.READ_MEDIA_IMAGES) ||
            permissions.contains(Manifest.permission.READ_MEDIA_VIDEO)
        ) {
            sb.append(" " + activity.getString(R.string.alert_photo_album_no_access_right))
        }

        return sb.toString()
    }

    /**
     * The engine is built with the activity context, and only after auth. The caller owns it and
     * passes it to bindPlayerToTextureView.
     */
    fun createEngine(onReady: (TTVideoEngine) -> Unit) {
        checkAuth {
            val engine = TTVideoEngine(activity, 0)
            onReady(engine)
        }
    }

    /**
     * Sets the engine's display mode for the view, then prepares playback whenever the surface
     * becomes available. If the view already has a surface, the listener is called directly,
     * because TextureView reports availability only when a surface is created.
     */
    fun bindPlayerToTextureView(
        playerView: TextureView,
        engine: TTVideoEngine?,
        videoUrl: String?,
        muted: Boolean = false,
        autoPlay: Boolean = true
    ) {
        engine?.setDisplayMode(playerView, 0)
        playerView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, w: Int, h: Int) {
                val url = videoUrl.orEmpty()
                engine?.setSurface(Surface(surface))
                engine?.setLooping(true)
                engine?.setIsMute(muted)
                // The cache key is the MD5 of the URL, so the same URL maps to the same cache
                // entry.
                val md5 = TTVideoEngine.computeMD5(url)
                val source = DirectUrlSource.Builder()
                    .addItem(DirectUrlSource.UrlItem.Builder().setUrl(url).setCacheKey(md5).build())
                    .build()
                engine?.setStrategySource(source)
                // readyCallback and surfaceListener fire only with autoPlay, right after play() is
                // called.
                if (autoPlay) {
                    engine?.play()
                    this@CKHomeDelegate.readyCallback?.invoke()
                    surfaceListener?.onCallback(Unit)
                }
            }
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                // release the engine asynchronously; failures are ignored
                runCatching { engine?.releaseAsync() }
                // Returning true lets TextureView release the SurfaceTexture itself.
                return true
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, w: Int, h: Int) {

            }
            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

            }
        }
        // Both checks guard the !! below, which would throw on a null surface texture.
        if (playerView.isAvailable && playerView.surfaceTexture != null) {
            playerView.surfaceTextureListener!!.onSurfaceTextureAvailable(playerView.surfaceTexture!!, playerView.width, playerView.height)
        }
    }

    /**
     * Stores the callback that runs once autoPlay starts playback, replacing any earlier one.
     */
    fun setReadyListener(callback: () -> Unit) {
        readyCallback = callback
    }

    var readyCallback: (() -> Unit)? = null
    /**
     * Optional listener notified with Unit at the same moment as readyCallback.
     */
    var surfaceListener: ImageLoadingTimeControllerListener<Unit>? = null

    companion object {
        const val TAG = "CKHomeDelegate"
        /**
         * These are the extra keys of the result Intent passed to uploadVideo's onFinished.
         */
        const val SUCCESS_KEY = "success"
        const val REFERENCE_ID_KEY = "ReferenceId"
        const val ERROR_CODE_KEY = "errorCode"
        const val ERROR_MSG_KEY = "errorMsg"
        /**
         * If the application returned by dispatch is null, nothing runs. Otherwise SDKs, the video
         * license and the uploader are initialized in that order.
         */
        fun refreshAppState() {
            (NorviTixApplication.dispatch(arrayOfNulls<Any>(0), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication?)?.run {
                initSdks(this)
                initVideoLicense(this)
                initUploader(this)
            }
        }
    }
}
