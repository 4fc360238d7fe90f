/*
 * Exposes NumberPicker settings as data-binding attributes. currentQuantity is two-way:
 * setCurrentQuantity pushes the bound value into the picker, and getCurrentQuantity reads num back
 * when the customQuantityAttrChanged event fires. Apart from the listener adapter, null values are
 * skipped, leaving the picker's current setting unchanged.
 */
package unnamed

import android.graphics.drawable.Drawable
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.norvitix.android.ui.activity.widget.NumberPicker
import kotlin.jvm.JvmStatic

/**
 * Data Bindings for [NumberPicker].
 */
@SuppressWarnings("unused")
object NumberPickerBindings {

    const val DEFAULT_VALUE = 0

    /**
     * Inverse binding of `currentQuantity`, read from [NumberPicker.getNum].
     */
    @JvmStatic
    @InverseBindingAdapter(attribute = "currentQuantity", event = "customQuantityAttrChanged")
    fun getCurrentQuantity(picker: NumberPicker): Int = picker.num

    /**
     * A wrapper for [NumberPicker.setRange].
     */
    @JvmStatic
    @BindingAdapter("minRang", "maxRang", requireAll = true)
    fun setRange(picker: NumberPicker, minRang: Int, maxRang: Int) {
        // requireAll is true, so this adapter runs only when the layout sets both bounds.
        picker.setRange(minRang, maxRang)
    }

    @JvmStatic
    @BindingAdapter(value = ["currentQuantity", "customQuantityAttrChanged"], requireAll = false)
    fun setCurrentQuantity(picker: NumberPicker, integer: Int?, listener: InverseBindingListener?) {
        // A null bound value leaves the picker's number as it is.
        integer?.let { picker.setCurrentNum(it) }
    }

    @JvmStatic
    @BindingAdapter(
            value = ["addResDrawable", "maxAddResDrawable", "subResDrawable", "minSubResDrawable"],
            requireAll = false
    )
    /**
     * Each drawable is optional, and only those given in the layout replace the picker's current
     * ones.
     */
    fun setDrawables(picker: NumberPicker, addDrawable: Drawable?, maxAddDrawable: Drawable?, subDrawable: Drawable?, minSubDrawable: Drawable?) {
        addDrawable?.let { picker.setAddDrawable(it) }
        maxAddDrawable?.let { picker.setMaxAddDrawable(it) }
        subDrawable?.let { picker.setSubDrawable(it) }
        minSubDrawable?.let { picker.setMinSubDrawable(it) }
    }

    @JvmStatic
    @BindingAdapter("allowOverflow")
    fun setAllowOverflow(picker: NumberPicker, b: Boolean?) {
        // A null flag leaves the picker's overflow setting unchanged.
        b?.let { picker.setAllowOverflow(it) }
    }

    @JvmStatic
    @BindingAdapter("numberBg")
    fun setNumberBackground(picker: NumberPicker, drawable: Drawable?) {
        drawable?.let { picker.setBg(it) }
    }

    @JvmStatic
    @BindingAdapter("onNumberChangedListener")
    fun setOnNumberChangedListener(picker: NumberPicker, listener: NumberPicker.OnNumberChangedListener?) {
        // Unlike the other adapters, null is passed on, so binding null hands null to the picker.
        picker.setOnNumberChangedListener(listener)
    }
}
