package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;

/**
 * A news feed row that plays by itself once it scrolls into view (NewsFeedFragment starts the first
 * visible one that is not playing yet).
 */
public interface AutoPlayItem {
    boolean isPlaying(NorviTixRecyclerViewHolder holder);

    void play(NorviTixRecyclerViewHolder holder);
}
