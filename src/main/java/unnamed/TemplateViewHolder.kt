/*
 * Holds a template list row's cover image, title and segment count views, each looked up once when
 * the holder is created.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talnenor.ui.R

class TemplateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val coverImage: ImageView = itemView.findViewById(R.id.templateCoverIv)
    val titleText: TextView = itemView.findViewById(R.id.templateTitleTv)
    val segmentNumText: TextView = itemView.findViewById(R.id.segmentNumTv)
}
