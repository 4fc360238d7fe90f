/*
 * Sends the user back to home when the SDK asks. If the application's activity list holds a
 * HomeActivity, the last activity that is not an MPSDKAsyncReactActivity is brought to the front.
 * Otherwise HomeActivity is started from the application as the root of a fresh task.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import com.facebook.react.MPSDKAsyncReactActivity
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.ui.activity.home.HomeActivity
import com.norvitix.mpsdk.callback.MpSdkManagerBackToHomeHandler

class BackToHomeHandler : MpSdkManagerBackToHomeHandler {
    override fun onBackToHome() {
        val DEFAULT_LIVE_VIDEO_TARGET_OFFSET =
            (NorviTixApplication.dispatch(
                arrayOf<Any>(),
                -2146534999,
                2146535001,
                System.currentTimeMillis().toInt()
            ) as NorviTixApplication)
        val DEFAULT_LIVE_VIDEO_REFRESH_MS =
            DEFAULT_LIVE_VIDEO_TARGET_OFFSET.activityList
        // A null activity list counts as having no HomeActivity, because `== true` is false for
        // null.
        if (DEFAULT_LIVE_VIDEO_REFRESH_MS?.any {
        it is HomeActivity
        } == true) {
            try {
                val DEFAULT_LIVE_VIDEO_TARGET_OFFSET =
                        (NorviTixApplication.dispatch(
                            arrayOf<Any>(),
                            -2146534999,
                            2146535001,
                            System.currentTimeMillis().toInt()
                        ) as NorviTixApplication).activityList
                val DEFAULT_LIVE_VIDEO_REFRESH_MS =
                    DEFAULT_LIVE_VIDEO_TARGET_OFFSET?.lastOrNull {
                        it !is MPSDKAsyncReactActivity
                }
                DEFAULT_LIVE_VIDEO_REFRESH_MS?.let { contextV: Activity ->
                    Intent().apply {
                        contextV::class.java.let {
                            setClass(
                                contextV,
                                it
                            )
                        }
                        // REORDER_TO_FRONT moves an existing instance of that activity class
                        // forward instead of stacking a new one.
                        setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    }.run {
                        contextV.startActivity(this)
                    }
                }
                return
            } catch (e: Exception) {
                return
            }
        }


        val DEFAULT_SES_DVR_BUFFER_DURATION_MS =
                NorviTixApplication.dispatch(
                    arrayOf<Any>(),
                    -2146534999,
                    2146535001,
                    System.currentTimeMillis().toInt()
                ) as NorviTixApplication


        Intent().apply {
            DEFAULT_SES_DVR_BUFFER_DURATION_MS.let {
                setClass(
                    it,
                    HomeActivity::class.java
                )
            }
            // The application is not an Activity, so NEW_TASK is required; CLEAR_TASK removes the
            // activities already in that task so that HomeActivity becomes its root.
            setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }.run {
            DEFAULT_SES_DVR_BUFFER_DURATION_MS.startActivity(this)
        }
    }
}
