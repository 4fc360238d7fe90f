/*
 * Prepares a SonicController for the animation-only type in the sandbox environment with a fixed
 * merchant, then plays it onto a measured and laid-out SonicView. The main looper is advanced so
 * that frames and the completion callback can run. Both prepare and play report through listeners
 * rather than return values, so the helpers collect the codes into a local variable or list. The
 * tests cover a full play, a second play while the first is still running, and a play with no
 * view.
 */
package com.sylatix.sonic

import android.os.Looper
import android.view.View
import com.caverock.androidsvg.SVGImageView
import com.sylatix.sonic.controller.SonicController
import com.sylatix.sonic.controller.SonicEnvironment
import com.sylatix.sonic.controller.SonicType
import com.sylatix.sonic.listeners.OnCompleteListener
import com.sylatix.sonic.listeners.OnPrepareListener
import com.sylatix.sonic.model.SonicMerchant
import com.sylatix.sonic.widget.SonicBackground
import com.sylatix.sonic.widget.SonicView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The card-brand animation after a tap payment: prepared from the bundled assets, then played on a
 * SonicView the way the branding screen does (SonicView(context), black background, play(view)).
 */
@RunWith(RobolectricTestRunner::class)
class SonicViewAnimationTest {

    private val context = RuntimeEnvironment.getApplication()
    private val merchant = SonicMerchant.Builder().merchantName("Sample Merchant")
        .merchantCategoryCodes(arrayOf("MCC 0000")).countryCode("HKG").build()

    private fun prepared(controller: SonicController): Int {
        // -1 marks that onPrepared never ran, since every status code the tests check is positive.
        var status = -1
        controller.prepare(SonicType.ANIMATION_ONLY, "checkout", SonicEnvironment.SANDBOX, merchant, context,
            object : OnPrepareListener {
                override fun onPrepared(statusCode: Int) {
                    status = statusCode
                }
            })
        // Idling runs whatever prepare posted to the main looper, so the status is set by the time
        // the helper returns.
        shadowOf(Looper.getMainLooper()).idle()
        return status
    }

    private fun play(controller: SonicController, view: SonicView?): MutableList<Int> {
        val codes = mutableListOf<Int>()
        controller.play(view, object : OnCompleteListener {
            override fun onComplete(statusCode: Int) {
                codes.add(statusCode)
            }
        })
        // The list is returned at once and may fill later as the looper runs the completion; a
        // refusal such as 904 or 905 is already in it when play returns.
        return codes
    }

    private fun shownView(): SonicView = SonicView(context).apply {
        background = SonicBackground.BLACK
        // An exact 300 by 200 measure and layout give the view a real size before play.
        measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        layout(0, 0, 300, 200)
    }

    @Test
    fun playsTheAnimationFramesOnTheSonicView() {
        val controller = SonicController()
        assertEquals(800, prepared(controller))
        val view = shownView()
        val image = view.getChildAt(0) as SVGImageView
        // No frame is drawn before play; the 50 ms idle below is what puts the first one on the
        // image.
        assertNull(image.drawable)

        val codes = play(controller, view)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        assertNotNull("the first frame is on the view", image.drawable)
        assertEquals(View.VISIBLE, image.visibility)
        assertEquals(emptyList<Int>(), codes)

        // One more second of looper time lets the animation end; it then reports 800, the same
        // code prepare returned, and isPlaying becomes false.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf(800), codes)
        assertEquals(false, controller.isPlaying())
    }

    @Test
    fun aSecondPlayWhileOneRunsIsRefusedAndTheFirstStillCompletes() {
        val controller = SonicController()
        prepared(controller)
        val first = play(controller, shownView())
        val second = play(controller, shownView())
        // The second play is refused at once with 904, and the refusal does not disturb the first
        // play, whose listener still gets 800 later.
        assertEquals(listOf(904), second)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf(800), first)
    }

    @Test
    fun withoutAViewTheAnimationFails() {
        val controller = SonicController()
        prepared(controller)
        // A null view is refused right away with 905, and playing never starts.
        assertEquals(listOf(905), play(controller, null))
        assertEquals(false, controller.isPlaying())
    }
}
