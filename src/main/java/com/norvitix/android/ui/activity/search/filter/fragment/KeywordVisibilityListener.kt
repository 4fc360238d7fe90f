/*
 * Tracks keyboard show and hide events and keeps the clear-text button in step with them, e.g. a
 * keyword of only spaces hides it even while the keyboard is up.
 */
package com.norvitix.android.ui.activity.search.filter.fragment

import android.view.View
import kotlin.jvm.internal.Ref
import unnamed.KeyboardVisibilityHelper
import unnamed.KeyboardVisibilityListener

class KeywordVisibilityListener(
    private val isKeyboardVisibleRef: Ref.BooleanRef,
    private val fragment: NewsFilterFragment
) : KeyboardVisibilityListener {
    override fun onVisibilityChanged(state: KeyboardVisibilityHelper.KeyboardState) {
        // The ref is owned by the caller, so whoever created it can read the latest keyboard
        // state.
        isKeyboardVisibleRef.element = state.isVisible()
        val clearKeywordIcon = fragment.binding.clearTextButton
        // Shown only while visible and the keyword holds non-blank text.
        val shouldShow = isKeyboardVisibleRef.element && !(fragment.viewModel.keyword.value.isNullOrBlank())
        clearKeywordIcon.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }
}
