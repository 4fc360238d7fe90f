/*
 * Lets an implementer supply one RecyclerView item decoration on request.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

interface ItemDecorationProvider {
  fun getItemDecoration(): RecyclerView.ItemDecoration
}
