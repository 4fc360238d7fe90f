package com.norvitix.android.ui.activity.widget.coordinatorlayout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The container that a [HorizontalAppBarLayout] collapses; its children are laid out as in a
 * FrameLayout.
 */
class HorizontalCollapsingToolbarLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
