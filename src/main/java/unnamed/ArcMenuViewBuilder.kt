/*
 * ZXing scan integrator that keeps the parent's scan intent but clears one launch flag bit,
 * keeping all other flags.
 */
package unnamed

import android.app.Activity
import android.content.Intent

import com.google.zxing.integration.android.IntentIntegrator

class ArcMenuViewBuilder(activity: Activity) : IntentIntegrator(activity) {

  override fun createScanIntent(): Intent {
    // Clear the 0x80000 flag (FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET)
    return super.createScanIntent().apply { flags = flags and 0x80000.inv() }
  }
}
