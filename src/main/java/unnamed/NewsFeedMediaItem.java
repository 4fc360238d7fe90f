package unnamed;

import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

/**
 * One photo or video of a feed post's gallery as NewsFeedMediaAdapter drives it: the adapter
 * starts, stops and resumes the videos in turn and collects the photos for the enlarged view.
 */
public abstract class NewsFeedMediaItem<T extends NorviTixRecyclerViewHolder> extends NorviTixRecyclerViewItem<T> {

    public abstract String getVideoId();

    public abstract PhotoModel getPhoto();

    /** Plays the video inline, muted; without autoPlay it is only prepared. */
    public abstract void play(boolean autoPlay);

    /** Continues inline from where the full-screen player left off. */
    public abstract void resumePlayback(long positionMs, boolean isEnd);

    public abstract void stopPlayback();

    /** Shows (or hides) the paused frame with the play icon in place of the player. */
    public abstract void resetPlayer(boolean showThumbnail);
}
