/*
 * Starts the editor activity for a result, either as a fresh session or by reopening a saved
 * draft. Every launch ends in startEditorOrPrompt, which shows a toast and logs instead of
 * starting when built-in resources are required but not ready. Opening a draft also checks storage
 * and internet permissions first. It requests them itself only when the caller is a
 * FragmentActivity, and otherwise only shows a toast.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.ss.ugc.android.editor.main.CKEditorActivity
import com.ss.ugc.android.editor.main.R

object ConsentDebugSettingsBuilder {

    /**
     * Only openDraft checks this permission set; the launchEditor paths start without checking
     * permissions.
     */
    private val permissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.INTERNET,
        Manifest.permission.WRITE_EXTERNAL_STORAGE

    )

    fun launchEditor(activity: Activity) {
        launchEditorWithIntent(activity, Intent())
    }


    /**
     * The caller's intent is reused with its extras kept, and only its target class is replaced.
     */
    fun launchEditorWithIntent(activity: Activity, intent: Intent) {
        intent.setClass(activity, CKEditorActivity::class.java)
        startEditorOrPrompt(activity, intent)
    }

    private fun startEditorOrPrompt(activity: Activity, extras: Intent) {
        val resourceProvider = EditorSdk.instance.resourceProvider

        // With no resource provider, built-in resources are assumed, so the readiness check still
        // gates the launch.
        val useBuiltin = resourceProvider?.isUseBuildInResource() ?: true
        val resourceReady = ResourceManager.isResourceReady(activity)

        // if need using builtin resource, the resource ready must be true to start Activity
        if (useBuiltin && !resourceReady) {
            ToastUtils.show(activity.getString(R.string.ck_no_resource_tips))
            EditorLog.log("local resource is not ready!  please prepare the resource and invoke [EditorSDK.setResReady(true)]")
            return
        }

        // The result arrives in the caller's onActivityResult under this request code.
        activity.startActivityForResult(extras, 20001)
    }

    fun openDraft(activity: Activity, draftUuid: String) {
        val extras = Intent(activity, CKEditorActivity::class.java).apply {
            putExtra("extra_draft_uuid", draftUuid)
            // The draft UUID and source type travel as extras for the editor activity to read.
            putExtra("extra_key_from_type", 4)
        }
        if (PermissionUtils.hasAllPermissions(activity, permissions)) {
            // 已有权限，直接进入编辑
            startEditorOrPrompt(activity, extras)
        } else if (activity is FragmentActivity) {
            // 没有权限，使用方传入了FragmentActivity，帮助请求
            PermissionRequester(activity, permissions.toList())
                .onResult { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        // 请求权限成功，进入编辑
                        startEditorOrPrompt(activity, extras)
                    } else {
                        // 未取得权限，提示
                        ToastUtils.show("No Permission of $deniedList")
                    }
                }
                .request()
        } else {
            // 没有权限，使用方未传入FragmentActivity，提示使用方请求权限
            ToastUtils.show("为保证功能正常使用，请确保打开所需权限")
        }
    }
}
