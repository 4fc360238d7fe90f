/*
 * Data binding adapters for switches. They make the SwitchButton "checked" attribute two-way:
 * setting goes to setIsChecked through the BindingMethods entry, and getChecked reads the value
 * back when onCheckChanged fires. One combined listener serves both the caller's callback and the
 * binding's inverse listener, and it is tracked on the view so that rebinding replaces it.
 * SwitchCompat thumb and track are tinted from two state lists, one color for checked and one for
 * the default state.
 */
package unnamed

import android.content.res.ColorStateList
import androidx.annotation.ColorInt
import androidx.appcompat.widget.SwitchCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.ListenerUtil
import com.norvitix.android.R
import com.norvitix.android.ui.activity.widget.SwitchButton

@BindingMethods(BindingMethod(type = SwitchButton::class, attribute = "checked", method = "setIsChecked"))
object SwitchBindingAdapters {
    const val INITIAL_VALUE = 0
    
    @InverseBindingAdapter(attribute = "checked", event = "onCheckChanged")
    @JvmStatic
    fun getChecked(view: SwitchButton): Boolean {
        return view.isChecked
    }

    @BindingAdapter(value = ["onCheckChange", "onCheckChanged"], requireAll = false)
    @JvmStatic
    fun bindOnCheckChange(
        view: SwitchButton,
        listener: SwitchButton.OnCheckChangeListener?,
        changeListener: InverseBindingListener?,
    ) {
        // Wrapping both callbacks in one listener means a check change updates the bound value and
        // notifies the caller together; with neither given, null is tracked and the old listener
        // is simply removed.
        val newListener =
            if (listener == null && changeListener == null) {
                null
            } else {
                object : SwitchButton.OnCheckChangeListener {
                    override fun onChange(isChecked: Boolean) {
                        if (listener != null) {
                            listener.onChange(isChecked)
                        }
                        if (changeListener != null) {
                            changeListener.onChange()
                        }
                    }
                }.also { view.addOnCheckChangeListener(it) }
            }
        // trackListener stores the new listener under this id and returns the one stored before,
        // which is removed so repeated binds don't stack listeners.
        val oldListener = ListenerUtil.trackListener(
            view,
            newListener,
            R.id.on_check_change_listener,
        )
        if (oldListener != null) {
            view.removeOnCheckChangeListener(oldListener)
        }
    }

    @BindingAdapter(
        value =
            [
                "checkedThumbColor",
                "checkedTrackColor",
                "defaultThumbColor",
                "defaultTrackColor",
            ],
        requireAll = false,
    )
    /**
     * Because requireAll is false, a missing color attribute arrives as 0, a fully transparent
     * tint.
     */
    @JvmStatic
    fun bindSwitchColors(
        view: SwitchCompat,
        @ColorInt checkedThumbColor: Int,
        @ColorInt checkedTrackColor: Int,
        @ColorInt defaultThumbColor: Int,
        @ColorInt defaultTrackColor: Int,
    ) {
        val thumbDrawable = view.thumbDrawable
        // ColorStateList uses the first state set that matches, so the empty set, which matches
        // anything, must stay last to act as the unchecked fallback.
        val thumbStates =
            arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(),
            )
        val thumbColors =
            intArrayOf(
                checkedThumbColor,
                defaultThumbColor,
            )
        DrawableCompat.setTintList(
            thumbDrawable,
            ColorStateList(thumbStates, thumbColors),
        )

        val trackDrawable = view.trackDrawable
        // Same order as the thumb: the checked track color first, then the default for every other
        // state.
        val trackStates =
            arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(),
            )
        val trackColors =
            intArrayOf(
                checkedTrackColor,
                defaultTrackColor,
            )
        DrawableCompat.setTintList(
            trackDrawable,
            ColorStateList(trackStates, trackColors),
        )
    }
}
