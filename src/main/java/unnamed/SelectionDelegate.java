package unnamed;

import android.util.SparseArray;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The holders MultiSelector has bound, by adapter position. Holders are held weakly, so a holder
 * the RecyclerView has dropped is not kept alive and is left out of getHolders.
 */
class SelectionDelegate {
    private final SparseArray<WeakReference<SelectableHolder>> holdersByPosition = new SparseArray<>();

    SelectableHolder getHolder(int position) {
        WeakReference<SelectableHolder> ref = holdersByPosition.get(position);
        if (ref == null) {
            return null;
        }
        SelectableHolder holder = ref.get();
        // A holder rebound to another position no longer stands for this one.
        if (holder == null || holder.getAdapterPosition() != position) {
            holdersByPosition.remove(position);
            return null;
        }
        return holder;
    }

    void bindHolder(SelectableHolder holder, int position) {
        holdersByPosition.put(position, new WeakReference<>(holder));
    }

    List<SelectableHolder> getHolders() {
        int[] positions = new int[holdersByPosition.size()];
        for (int i = 0; i < positions.length; i++) {
            positions[i] = holdersByPosition.keyAt(i);
        }
        List<SelectableHolder> holders = new ArrayList<>();
        for (int position : positions) {
            SelectableHolder holder = getHolder(position);
            if (holder != null) {
                holders.add(holder);
            }
        }
        return holders;
    }
}
