package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Item decoration of TakeAwayFragment's menu list over its adapter. What it drew is not in this
 * version (no section layout exists), so it adds no offsets or drawing.
 */
public class SectionDecoration extends RecyclerView.ItemDecoration {
    private final MultiTypeAdapter adapter;

    public SectionDecoration(MultiTypeAdapter adapter) {
        this.adapter = adapter;
    }
}
