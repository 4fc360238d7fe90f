/*
 * Finishes the activity with RESULT_OK and returns the compiled video path under the extra key
 * extra_compile_video_path.
 */
package unnamed

import android.app.Activity
import android.content.Intent

class SetResultVideoHandler : CompileOptions.CompiledVideoHandler {
    override fun handlePath(videoPath: String, activity: Activity) {
        val intent = Intent()
        intent.putExtra("extra_compile_video_path", videoPath)
        activity.setResult(Activity.RESULT_OK,intent)
        activity.finish()
    }
}
