/*
 * Builds the card-scan view through CustomView.Builder in a plain Robolectric activity and taps
 * the buttons its viewfinder draws. scanner calls onCreate, sets the view as content, then
 * measures, lays out and draws its first child once at 1080×1920; the tests read touch targets
 * only after that. target reads a button's key from a private static int field of ViewfinderView
 * and returns that button's Rect from the private touchTargets map. tap sends a down and an up
 * event at the Rect's centre straight to onTouchEvent.
 */
package com.huawei.hms.mlplugin.card.bcr

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.huawei.hms.ml.camera.CameraManager


import com.huawei.hms.mlplugin.card.bcr.view.ViewfinderView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The bank-card scanner view as BCRScannerActivity builds it: the viewfinder over the scan window,
 * whose torch button switches the torch and whose back button leaves the scan with result -2.
 */
@RunWith(RobolectricTestRunner::class)
class BankCardScanViewTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun scanner(): ViewfinderView {
        // The bounding box matches the 1080×1920 size used for measure, layout and the bitmap.
        val view = CustomView.Builder()
            .setIsCustomView(true)
            .setContext(activity)
            .setBoundingBox(Rect(0, 0, 1080, 1920))
            .setResultType(0)
            .setOnBcrResultCallback { }
            .build()
        view.onCreate(null)
        activity.setContentView(view)
        // Relies on CustomView placing the ViewfinderView as its first child.
        val finder = view.getChildAt(0) as ViewfinderView
        finder.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        finder.layout(0, 0, 1080, 1920)
        finder.draw(Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)))
        return finder
    }

    @Suppress("UNCHECKED_CAST")
    private fun target(finder: ViewfinderView, name: String): Rect {
        // getInt(null) reads a static field, so name must be a static int constant of
        // ViewfinderView.
        val key = ViewfinderView::class.java.getDeclaredField(name).apply { isAccessible = true }.getInt(null)
        val targets = ViewfinderView::class.java.getDeclaredField("touchTargets")
            .apply { isAccessible = true }.get(finder) as Map<Int, Rect>
        // getValue throws if the map holds no Rect for the key.
        return targets.getValue(key)
    }

    private fun tap(view: View, rect: Rect) {
        // Both events share one timestamp and carry meta state 0.
        val t = SystemClock.uptimeMillis()
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.onTouchEvent(MotionEvent.obtain(t, t, action, rect.exactCenterX(), rect.exactCenterY(), 0))
        }
    }

    @Test
    fun theTorchButtonSwitchesTheTorch() {
        val finder = scanner()
        // The camera manager is read from the viewfinder's private field, so the test observes its
        // torchStatus directly.
        val camera = ViewfinderView::class.java.getDeclaredField("cameraManager")
            .apply { isAccessible = true }.get(finder) as CameraManager
        tap(finder, target(finder, "LIGHT_TARGET"))
        // One tap sets the torch to "torch" and a second sets it back to "off", and neither
        // finishes the activity.
        assertEquals("torch", camera.torchStatus)
        tap(finder, target(finder, "LIGHT_TARGET"))
        assertEquals("off", camera.torchStatus)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun theBackButtonLeavesTheScan() {
        val finder = scanner()
        tap(finder, target(finder, "INDICATOR_TARGET"))
        // The back target finishes the activity and stores -2 as the result code in the
        // MLBcrCapture singleton.
        assertTrue(activity.isFinishing)
        assertEquals(-2, MLBcrCapture.getInstance().resultCode)
    }
}
