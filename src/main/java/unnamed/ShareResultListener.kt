/*
 * Holds the styling and layout settings for a function bar as one mutable value object. These
 * cover the bar's background and height, the back icon and its container's size, margins and
 * background, and how each item's image and text are sized, coloured, spaced and aligned. Four
 * nullable hooks let a caller replace parts of that work: computing item width from the item list
 * and a share flag, laying out the RecyclerView directly, and supplying a back icon drawable or a
 * typeface. A flag hides the back icon.
 */
package unnamed

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import com.ss.ugc.android.editor.base.functions.FunctionItem
import com.ss.ugc.android.editor.base.theme.AlignInParent

/**
 * Every property is a var with a default, so callers can build an instance with only the named
 * arguments they need and change fields afterwards. Because this is a data class, the generated
 * equals, hashCode and copy cover all constructor properties, including the function-typed ones.
 * Those function-typed properties compare as object references, so two configs built with separate
 * lambdas of the same body are not equal.
 */
data class ShareResultListener(
        var funcBarBackgroundDrawableRes: Int = 0,
        var backIconDrawableRes: Int = 0,
        var backIconContainerBackgroundColor: Int = 0,
        var backIconContainerWidth: Int = 0,
        var backIconContainerHeight: Int = 0,
        var backIconContainerStartMargin: Int = 0,
        var backIconContainerEndMargin: Int = 0,
        var backIconContainerTopMargin: Int = 0,
        var backIconContainerBottomMargin: Int = 0,
        var backIconContainerBg: Int = 0,
        var funcBarHeight: Int = 60,

        /* Item */
        var itemImageViewWidth: Int = 0,
        var itemImageViewHeight: Int = 0,
        var itemTextViewSize: Int = 0,
        var itemTextViewMaxWidth: Int = 0,
        var itemTextViewMinHeight: Int = 0,
        var itemTextViewColor: Int = -1,
        var itemTextTopMargin: Int = 0,
        var itemTextBottomMargin: Int = 0,
        var itemSpacing: Int = 0,
        var childrenAlignInParent: AlignInParent = AlignInParent.RIGHT,

        var calculateItemWidth: ((funcItemList: ArrayList<FunctionItem>, canBeShare: Boolean) -> Int)? = null,
        var dynamicLayoutFunctionBar: ((RecyclerView, funcItemList: List<FunctionItem>, canBeShare: Boolean) -> Unit)? = null,
        var customBackIcon: ((Int) -> Drawable)? = null,
        var customTypeface: Typeface? = null,
        // use your custom backIcon, or you can hide the backIcon
        var hideFunctionBarBackIcon: Boolean = false,
) {
    /**
     * Replaces the generated toString while keeping the constructor's field order, but labels the
     * output FuncBarViewConfig instead of this class's name. Null hooks print as "null", and a set
     * hook prints through its own toString.
     */
    override fun toString(): String =
        "FuncBarViewConfig(funcBarBackgroundDrawableRes=$funcBarBackgroundDrawableRes" +
            ", backIconDrawableRes=$backIconDrawableRes" +
            ", backIconContainerBackgroundColor=$backIconContainerBackgroundColor" +
            ", backIconContainerWidth=$backIconContainerWidth" +
            ", backIconContainerHeight=$backIconContainerHeight" +
            ", backIconContainerStartMargin=$backIconContainerStartMargin" +
            ", backIconContainerEndMargin=$backIconContainerEndMargin" +
            ", backIconContainerTopMargin=$backIconContainerTopMargin" +
            ", backIconContainerBottomMargin=$backIconContainerBottomMargin" +
            ", backIconContainerBg=$backIconContainerBg" +
            ", funcBarHeight=$funcBarHeight" +
            ", itemImageViewWidth=$itemImageViewWidth" +
            ", itemImageViewHeight=$itemImageViewHeight" +
            ", itemTextViewSize=$itemTextViewSize" +
            ", itemTextViewMaxWidth=$itemTextViewMaxWidth" +
            ", itemTextViewMinHeight=$itemTextViewMinHeight" +
            ", itemTextViewColor=$itemTextViewColor" +
            ", itemTextTopMargin=$itemTextTopMargin" +
            ", itemTextBottomMargin=$itemTextBottomMargin" +
            ", itemSpacing=$itemSpacing" +
            ", childrenAlignInParent=$childrenAlignInParent" +
            ", calculateItemWidth=$calculateItemWidth" +
            ", dynamicLayoutFunctionBar=$dynamicLayoutFunctionBar" +
            ", customBackIcon=$customBackIcon" +
            ", customTypeface=$customTypeface" +
            ", hideFunctionBarBackIcon=$hideFunctionBarBackIcon)"
}
