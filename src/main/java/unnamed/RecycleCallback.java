/*
 * A single callback that receives the RecyclerView.ViewHolder reported as recycled.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public interface RecycleCallback {
    void onViewRecycled(RecyclerView.ViewHolder holder);
}
