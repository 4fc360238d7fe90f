/*
 * View holder that shows a resource item's icon in the text style item layout, loaded through
 * ImageLoaderHelper with default options.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import com.ss.ugc.android.editor.base.resource.ResourceItem
import com.ss.ugc.android.editor.components.R

class EditorItemViewHolder(val holderView: View) : BaseItemViewHolder<ResourceItem>(holderView) {

    override fun bind(data: ResourceItem) {
        // The ImageView is looked up on each bind, because the holder keeps no reference to it.
        ImageLoaderHelper.loadImage(
            holderView.context,
            data.icon,
            holderView.findViewById<ImageView>(R.id.image_style),
            ImageOptions.Builder().build()
        )
    }

    override fun getLayoutId(): Int = R.layout.editor_components_ck_texteditor_text_style_item
}
