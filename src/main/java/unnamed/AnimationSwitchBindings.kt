/*
 * Lets layouts bind the onCheckedChanged attribute to AnimationSwitch's
 * setOnCheckedChangeListener, and bind the isSelect attribute to the switch's selected state.
 */
package unnamed

import androidx.databinding.BindingAdapter
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods

import com.norvitix.android.ui.activity.map.AnimationSwitch

import kotlin.jvm.JvmStatic

@BindingMethods(
    BindingMethod(
        attribute = "onCheckedChanged",
        method = "setOnCheckedChangeListener",
        type = AnimationSwitch::class
    )
)
object AnimationSwitchBindings {
    @BindingAdapter(value = ["isSelect"])
    @JvmStatic
    fun setSwitchSelected(animationSwitch: AnimationSwitch, selected: Boolean = false) {
        animationSwitch.isSelected = selected
    }
}
