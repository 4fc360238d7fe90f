package com.norvitix.android.ui.activity.search.filter.fragment

import android.view.View
import kotlin.jvm.internal.Ref
import com.norvitix.android.ui.activity.offers.offersr1.fragment.OfferSr1Fragment
import unnamed.VisibilityChangedListener

class KeywordVisibilityListener(
    private val isKeyboardVisibleRef: Ref.BooleanRef,
    private val fragment: NewsFilterFragment
) : VisibilityChangedListener {
    override fun onVisibilityChanged(state: OfferSr1Fragment.VisibilityState) {
        // Written into the shared ref so other holders of it see the latest visibility.
        isKeyboardVisibleRef.element = state.isVisible()
        val clearKeywordIcon = fragment.binding.clearKeywordIcon
        // Shown only while visible and the keyword holds non-blank text.
        val shouldShow = isKeyboardVisibleRef.element && !(fragment.viewModel.keyword.value.isNullOrBlank())
        // GONE rather than INVISIBLE, so the hidden icon takes no layout space.
        clearKeywordIcon.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }
}
