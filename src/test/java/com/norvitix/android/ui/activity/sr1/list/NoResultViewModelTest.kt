/*
 * Drives the two flags of NoResultViewModel and reads its derived title. The no-result flag alone
 * gives the no-result string, and the no-GPS flag then replaces it with the address-detection
 * failure string. Clearing both flags leaves the title null. The observer is attached first so
 * that the title is worked out while the flags change.
 */
package com.norvitix.android.ui.activity.sr1.list

import android.app.Application
import com.norvitix.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class NoResultViewModelTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun noGpsTitleWinsOverNoResultAndFollowsTheFlags() {
        val model = NoResultViewModel(app)
        val titles = mutableListOf<String?>()
        model.title.observeForever { titles.add(it) }

        model.noResultFlag.value = true
        assertEquals(app.getString(R.string.newpoi_theme_list_no_result_title), model.title.value)

        model.noGpsFlag.value = true
        assertEquals(app.getString(R.string.delivery_sr1_address_detect_fail_msg), model.title.value)

        model.noGpsFlag.value = false
        model.noResultFlag.value = false
        assertNull(model.title.value)
    }
}
