/*
 * A RecyclerView holder that only wraps its item view and adds no binding.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PlainViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
