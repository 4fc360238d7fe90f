package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

/**
 * A header row at the top of a menu list; TakeAwayFragment.scrollToItem shifts its positions by
 * one when the list starts with one (no screen of this version adds it).
 */
public abstract class MenuHeader<T extends NorviTixRecyclerViewHolder> extends NorviTixRecyclerViewItem<T> {
}
