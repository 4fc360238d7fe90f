package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.SparseArray;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * A {@link RecyclerView.ItemDecoration} used to add spacing around items
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int left, top, right, bottom;

    /**
     * Positions of items that only get vertical spacing
     */
    private final ArrayList<Integer> items = new ArrayList<>();
    /**
     * Items (by position) with specific {@link Spacing}
     */
    private final SparseArray<Spacing> spacings = new SparseArray<>();
    /**
     * Whether the last item gets no spacing
     */
    private boolean skipLast = false;

    /**
     * @param left   space
     * @param top    space
     * @param right  space
     * @param bottom space
     * @param dp     true if input has to be converted
     * @param ctx    from {@link Context}
     */
    public SpacingItemDecoration(int left, int top, int right, int bottom, boolean dp, Context ctx) {
        // The fields always hold pixels. The int cast truncates, so a converted 2.6 is stored as
        // 2.
        if (dp) {
            left = (int) CommonUtils.dpToPxFloat(ctx, left);
            top = (int) CommonUtils.dpToPxFloat(ctx, top);
            bottom = (int) CommonUtils.dpToPxFloat(ctx, bottom);
            right = (int) CommonUtils.dpToPxFloat(ctx, right);
        }

        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * @param space same space on all sides
     * @param dp    true if input has to be converted
     * @param ctx   from {@link Context}
     */
    public SpacingItemDecoration(int space, boolean dp, Context ctx) {
        this(space, space, space, space, dp, ctx);
    }

    /**
     * Get positions of items that only get vertical spacing
     *
     * @return list of positions
     */

    public ArrayList<Integer> getItems() {
        return items;
    }

    /**
     * Set positions of items that only get vertical spacing<br>
     * {@link #items} will clear all its item before adding new ones
     *
     * @param types list of positions
     */

    public void setItems(ArrayList<Integer> types) {
        clearItems();
        items.addAll(types);
    }

    /**
     * Add a position that only gets vertical spacing
     *
     * @param type position of the item
     */
    public void addItem(int type) {
        // Only this method skips duplicates. setItems adds the given list as it is.
        if (!items.contains(type)) {
            items.add(type);
        }
    }

    /**
     * Remove a position from list
     *
     * @param type position of the item
     */
    public void removeItem(Integer type) {
        if (items.contains(type)) {
            // The Integer parameter selects remove(Object), so this removes the value, not the
            // entry at that index.
            items.remove(type);
        }
    }

    /**
     * Adding a specific {@link Spacing} set to an item by its position
     *
     * @param pos     position of item to set spacing
     * @param spacing {@link Spacing} to set
     */
    public void setSpacing(Integer pos, Spacing spacing) {
        // A null spacing is ignored. Use removeSpacing to drop an override.
        if (spacing != null) {
            spacings.put(pos, spacing);
        }
    }

    public void removeSpacing(Integer pos) {
        if (spacings.get(pos) != null) {
            spacings.delete(pos);
        }
    }

    /**
     * Set to skip adding spacing to last item
     *
     * @param skipLast skipLast flag
     */
    public void setSkipLast(boolean skipLast) {
        this.skipLast = skipLast;
    }

    /**
     * Remove all items from {@link #items}
     */
    public void clearItems() {
        items.clear();
    }

    public void clearSpacings() {
        spacings.clear();
    }

    public void clear() {
        clearItems();
        clearSpacings();
    }

    @Override
    public void getItemOffsets(Rect outRect, int position, RecyclerView parent) {
        Spacing spacing = spacings.get(position);

        // Without an adapter there is no item count to compare, so outRect is left as passed.
        if (parent.getAdapter() == null) return;

        if (skipLast && (position == parent.getAdapter().getItemCount() - 1)) return;

        // A per-position Spacing takes precedence over the vertical-only list. Each negative side
        // falls back to the default. For example, Spacing(-1, 8, -1, -1) uses only its top of 8.
        if (spacing != null) {
            if (position == parent.getAdapter().getItemCount() - 1) {
                outRect.set(
                        spacing.left >= 0 ? spacing.left : left,
                        spacing.top >= 0 ? spacing.top : top,
                        spacing.right >= 0 ? spacing.right : right,
                        spacing.bottom >= 0 ? spacing.bottom : bottom);
            } else {
                // The bottom is always 0 here, so spacing.bottom takes effect only for the last
                // item.
                outRect.set(
                        spacing.left >= 0 ? spacing.left : left,
                        spacing.top >= 0 ? spacing.top : top,
                        spacing.right >= 0 ? spacing.right : right,
                        0);
            }
        } else {
            if (!items.contains(position)) {
                if (position == parent.getAdapter().getItemCount() - 1) {
                    outRect.set(left, top, right, bottom);
                } else {
                    // Only the last item gets a bottom. Otherwise the gap between neighbours would
                    // be this bottom plus the next item's top.
                    outRect.set(left, top, right, 0);
                }
            } else {
                // A vertical-only item at position 0 gets no spacing at all, even when it is also
                // the last item.
                if (position == 0) {
                    outRect.set(0, 0, 0, 0);
                } else if (position == parent.getAdapter().getItemCount() - 1) {
                    outRect.set(0, top, 0, bottom);
                } else {
                    outRect.set(0, top, 0, 0);
                }
            }
        }
    }

    /**
     * A spacing set for each item; negative values fall back to the defaults
     * <p>Used by {@link SpacingItemDecoration}</p>
     */
    public static class Spacing {
        public int left, top, right, bottom;

        public Spacing(int space) {
            this(space, space, space, space);
        }

        public Spacing(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }
}
