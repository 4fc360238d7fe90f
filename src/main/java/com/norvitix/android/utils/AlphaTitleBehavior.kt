/*
 * Fades a CoordinatorLayout child in as its dependency rises, measured against the first nonzero
 * gap recorded.
 */
package com.norvitix.android.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout

class AlphaTitleBehavior<V : View> : CoordinatorLayout.Behavior<V> {
    constructor() : super()
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var initialOffset: Float = 0f

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: V, dependency: View): Boolean {
        if (initialOffset == 0f) {
            initialOffset = dependency.y - child.height
        }
        if (initialOffset == 0f) return false
        val offset = dependency.y - child.height
        // With initialOffset 200 and offset 50, alpha is 0.75; offsets below zero clamp to full
        // opacity.
        child.alpha = 1 - (if (offset < 0f) 0f else offset) / initialOffset
        return true
    }

    /**
     * Every sibling counts as a dependency, so any sibling's change triggers the fade.
     */
    override fun layoutDependsOn(parent: CoordinatorLayout, child: V, dependency: View): Boolean {
        return true
    }

    companion object {
        const val DEFAULT_SPACING = 8
    }
}
