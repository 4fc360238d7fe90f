/*
 * Binds a FunctionItem to a RecyclerView row made of a title TextView and an icon ImageView.
 * Sizes, margins, color and typeface come from one style object that ThemeStore supplies. Style
 * fields left at zero keep the layout's own values. bind sets visibility, content and enabled look
 * on every call, so a recycled row never keeps state from the item it showed before.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ss.ugc.android.editor.base.functions.FunctionItem
import com.ss.ugc.android.editor.bottom.R

class FunctionItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Fetched once at construction and reused by every bind call on this holder.
     */
    private val style = ThemeStore.getFunctionItemStyle()

    private val titleView: TextView = itemView.findViewById(R.id.tv_function_item)

    private val iconView: ImageView = itemView.findViewById(R.id.iv_function_item)

    fun bind(item: FunctionItem) {

        // A null title hides the TextView with GONE, so the row collapses to the icon, and no
        // style is applied to it.
        if (item.title != null) {
            titleView.text = item.title
            style.customTypeface?.let {
                titleView.typeface = it
            }
            // Text size goes through TextView's default sp unit. Max width and min height are dp
            // values converted to pixels by SizeUtil.
            if (style.itemTextViewSize != 0) titleView.textSize =
                style.itemTextViewSize.toFloat()
            if (style.itemTextViewMaxWidth != 0) titleView.maxWidth =
                SizeUtil.dpToPx(style.itemTextViewMaxWidth)
            if (style.itemTextViewMinHeight != 0) titleView.minHeight =
                SizeUtil.dpToPx(style.itemTextViewMinHeight)
            // itemTextColor holds a color resource id rather than a color value, so it is resolved
            // through ContextCompat, and only positive ids are applied.
            if (style.itemTextColor > 0) {
                val textColor = ContextCompat.getColor(itemView.context, style.itemTextColor)
                titleView.setTextColor(textColor)
            }
            // The existing params object is changed in place. This works only when the parent
            // gives the title margin-capable params; otherwise the margin is skipped.
            if (style.itemTextTopMargin > 0 && titleView.layoutParams is ViewGroup.MarginLayoutParams) {
                val layoutParams = titleView.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin = SizeUtil.dpToPx(style.itemTextTopMargin)
            }
            if (style.itemTextBottomMargin > 0 && titleView.layoutParams is ViewGroup.MarginLayoutParams) {
                val layoutParams = titleView.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.bottomMargin = SizeUtil.dpToPx(style.itemTextBottomMargin)
            }
            titleView.visibility = View.VISIBLE
        } else {
            titleView.visibility = View.GONE
        }

        val iconRes = item.icon
        val iconDraw = item.drawable
        // An icon resource id takes precedence over a drawable when both are set. When neither is
        // set, the icon is hidden.
        when {
            iconRes != null -> {
                iconView.setImageResource(iconRes)
                iconView.visibility = View.VISIBLE
                applyIconSize()
            }
            iconDraw != null -> {
                iconView.setImageDrawable(iconDraw)
                iconView.visibility = View.VISIBLE
                applyIconSize()
            }
            else -> {
                iconView.visibility = View.GONE
            }
        }

        // Both branches reset alpha and enabled state because holders are recycled. Without this,
        // a row that last showed a disabled item would stay dimmed at 0.4.
        if (!item.enable) {
            titleView.alpha = 0.4F
            titleView.isEnabled = false
            iconView.alpha = 0.4F
            iconView.isEnabled = false
        } else {
            titleView.alpha = 1F
            titleView.isEnabled = true
            iconView.alpha = 1F
            iconView.isEnabled = true
        }
    }

    // Sizes are in dp; 20 is used when the style leaves them unset.
    private fun applyIconSize() {
        val width = if (style.itemImageViewWidth != 0) style.itemImageViewWidth else 20
        val height = if (style.itemImageViewHeight != 0) style.itemImageViewHeight else 20
        // Reached only from the two visible-icon branches of bind, so a hidden icon keeps whatever
        // size it last had.
        iconView.layoutParams.width = SizeUtil.dpToPx(width)
        iconView.layoutParams.height = SizeUtil.dpToPx(height)
    }


}
