/*
 * Declares two queries on a RecyclerView: an availability check and an integer position.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public interface RecyclerViewPositionProvider {
    boolean isAvailable(RecyclerView recyclerView);

    int getPosition(RecyclerView recyclerView);
}
