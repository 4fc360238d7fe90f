/*
 * Sizes a listing item's root, poster and title for its ListingStyle, using the screen width and a
 * padding value from ScreenUtils. Grid styles get a per-item width and a poster two thirds as
 * tall. Single gets a full-width 16:9 poster, and other styles are left as they are.
 */
package unnamed

import android.view.ViewGroup
import unnamed.ContentListing.ListingStyle

fun applyCardSize(holder: ItemHolder, style: ListingStyle) {
    applyLayout(holder, style)
}

private fun applyLayout(holder: ItemHolder, style: ListingStyle) {
    val context = holder.root.context
    val width = ScreenUtils.screenWidth(context)
    val padding = ScreenUtils.resolveSize(arrayOf<Any>(context, 16), -1099337556, 1099337559, 16) as Int

    when (style) {
        is ListingStyle.TwoUp, is ListingStyle.ThreeUp -> {
            // TwoUp takes a fixed width from ScreenUtils.resolveSize. Only ThreeUp divides the
            // screen width.
            val count = if (style is ListingStyle.ThreeUp) 3 else 2
            // Example: width 1080 and padding 48 give (1080 - 144) / 3 = 312 for three items.
            val itemWidth = if (count == 2) {
                ScreenUtils.resolveSize(arrayOf<Any>(context, 155), -1099337556, 1099337559, 155) as Int
            } else {
                (width - padding * count) / count
            }

            holder.root.layoutParams = holder.root.layoutParams.apply {
                this.width = itemWidth
                this.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }

            // Poster
            holder.poster.layoutParams = holder.poster.layoutParams.apply {
                this.width = itemWidth
                // Example: an itemWidth of 312 gives a poster height of 208.
                this.height = (itemWidth * 0.6666667f).toInt() // 3:2 aspect ratio
            }

            holder.title.setLines(3)
        }
        is ListingStyle.Single -> {
            // Example: a width of 1080 and padding of 48 give a poster 984 wide and 553 tall. The
            // root and title keep their existing layout.
            val cardWidth = width - padding * 2
            holder.poster.layoutParams = holder.poster.layoutParams.apply {
                this.width = cardWidth
                this.height = (cardWidth * 0.5625f).toInt() // 16:9
            }
        }
        else -> {
            // other styles keep their layout
        }
    }
}
