/*
 * Sends an AdvanceSearchScrollView a down event, a move event and an up event, and records each
 * state its ScrollViewListener receives through onTouchStateChanged. The up event goes through
 * onInterceptTouchEvent and not onTouchEvent, so the TOUCH_UP it must produce shows that both
 * entry points report touch states.
 */
package com.norvitix.android.ui.activity.search

import android.view.MotionEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AdvanceSearchScrollViewTest {

    /**
     * Times, position and meta state are all zero, so the events differ only in their action.
     */
    private fun event(action: Int) = MotionEvent.obtain(0L, 0L, action, 0f, 0f, 0)

    @Test
    fun touchDownAndUpReachTheListenerAsTouchStates() {
        val view = AdvanceSearchScrollView(RuntimeEnvironment.getApplication())
        val states = mutableListOf<Int>()
        view.setScrollViewListener(object : ScrollViewListener {
            override fun onTouchStateChanged(state: Int) {
                states.add(state)
            }
        })

        view.onTouchEvent(event(MotionEvent.ACTION_DOWN))
        view.onTouchEvent(event(MotionEvent.ACTION_MOVE))
        view.onInterceptTouchEvent(event(MotionEvent.ACTION_UP))

        // A move reports nothing; down and up arrive as TOUCH_DOWN and TOUCH_UP.
        assertEquals(
            listOf(AdvanceSearchScrollView.TOUCH_DOWN, AdvanceSearchScrollView.TOUCH_UP),
            states,
        )
    }
}
