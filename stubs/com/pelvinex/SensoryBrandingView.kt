package com.pelvinex

// Stand-in for the card brand's sensory-branding SDK view (the Visa animation, sound and haptic after an
// approved tap; its engine and assets are not served). Holds the settings the headless SDK sets and
// shows the backdrop; the animation call completes at once, with no error, on the view's thread.

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Whether the animation ends with a checkmark. */
enum class CheckmarkMode { NONE, CHECKMARK }

class SensoryBrandingView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var backdropColor: Int = 0
        set(value) {
            field = value
            setBackgroundColor(value)
        }
    var isSoundEnabled: Boolean = false
    var isHapticEnabled: Boolean = false
    var checkmarkMode: CheckmarkMode = CheckmarkMode.CHECKMARK

    /** Plays the branding animation and calls [completion] when it ends (null: no error). */
    fun getJSHierarchy(completion: (Throwable?) -> Unit) {
        post { completion(null) }
    }
}
