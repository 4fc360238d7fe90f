/*
 * RecyclerView holder that only wraps the given item view and adds no behaviour.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SimpleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
