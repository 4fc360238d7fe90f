package com.ss.android.ugc.tools.view.widget.state

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The list footer of the video tools' pickers: loadMoreFooters builds one view per state and the
 * list switches between them (loading while the next page loads, empty at the end, error to retry).
 */
@RunWith(RobolectricTestRunner::class)
class LoadMoreFooterStateTest {

    private val context = RuntimeEnvironment.getApplication()

    private fun visible(footer: StateView): List<View> =
        (0 until footer.childCount).map { footer.getChildAt(it) }.filter { it.visibility == View.VISIBLE }

    @Test
    fun footerShowsTheViewOfEachStateInTurn() {
        val footer = loadMoreFooters(context, configureEmptyView = { it.text = "no more" })
        assertTrue(visible(footer).isEmpty())

        footer.state = CommonUiState.LOADING
        assertTrue(visible(footer).single() is LoadingView)

        footer.state = CommonUiState.EMPTY
        assertEquals("no more", (visible(footer).single() as TextView).text.toString())

        footer.state = CommonUiState.ERROR
        val error = visible(footer).single() as TextView
        assertEquals(context.getString(com.bytedance.cukaie.runtime.R.string.load_status_click_retry), error.text.toString())

        footer.state = CommonUiState.NONE
        assertTrue(visible(footer).isEmpty())
        assertEquals(3, footer.childCount)
    }
}
