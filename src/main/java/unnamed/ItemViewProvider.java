/*
 * Supplies item views for a RecyclerView and frees its resources afterwards.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemViewProvider {

    View getItemView(RecyclerView parent, int viewType);

    void release();
}
