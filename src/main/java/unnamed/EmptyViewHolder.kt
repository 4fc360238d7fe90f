/*
 * Gives RecyclerView a row holder around a blank View made from the parent's context.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class EmptyViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(View(parent.context))
