/*
 * Splits a post's media items into a video list and a non-video list, collects photo models, and
 * plays the videos one at a time by index, wrapping back to the first. A shared player is fetched
 * lazily from PlayerManager and carries an analytics listener. The listener turns play, pause, end
 * and seek events into watch start and end calls, and each closed segment is logged with the video
 * id, post id and watched second range. Tapping a video opens a full-screen dialog fragment on the
 * same player and sets a waiting flag. That flag blocks automatic playback until the dialog
 * reports a position, after which the inline item resumes. Automatic playback in startCurrentItem
 * only runs on Wi-Fi.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.widget.TintContextWrapper;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.Urls;
import com.norvitix.android.network.models.newsfeed.FbArticleModel;
import com.norvitix.android.ui.activity.home.VideoEnlargeFragment;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.util.DeviceUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

public class NewsFeedMediaAdapter extends MultiTypeAdapter implements VideoWatchTracker {
    /**
     * Null until getOrCreatePlayer or initPlayer runs; releasePlayer and onPlayerReleased set it
     * back to null.
     */
    private ExoPlayer player;
    private Context context;
    private long postId;
    /**
     * currentIndex points into this list only, not into the adapter's full item list.
     */
    private ArrayList<NewsFeedMediaItem> videoItems = new ArrayList<>(); //video only
    private ArrayList<NewsFeedMediaItem> otherItems = new ArrayList<>(); //non-video items
    /**
     * Holds photos of non-video items plus type 1 attachments, in the order they were added.
     */
    private ArrayList<PhotoModel> photoModels = new ArrayList<>();
    private int currentIndex = 0;
    /**
     * Set when a video starts inline or through the dialog, and cleared by releaseAll and
     * releasePlayer; player events only count toward watch logging while this or
     * isWaitingForResult is true.
     */
    private boolean isPlaybackActive = false;
    /**
     * True only while startCurrentItem calls play, so seek discontinuities caused by that call do
     * not end a segment.
     */
    private boolean isInternalSeek = false; //filter useless internal seek
    /**
     * True from playVideoItem until the dialog returns a non-dismiss result; it blocks
     * startCurrentItem and onPlayerReleased autoplay.
     */
    private boolean isWaitingForResult = false;
    /**
     * Event time of the first start in the open segment; null means no segment is open.
     */
    private AnalyticsListener.EventTime startTime;
    private AnalyticsListener analyticsListener = new AnalyticsListener() {
        @Override
        public void onPlayerStateChanged(AnalyticsListener.EventTime eventTime, boolean playWhenReady, int playbackState) {
            // The ended case is tested first, so an end event that still has playWhenReady true
            // closes the segment instead of opening one.
            if (playbackState == Player.STATE_ENDED && isPlaybackActive) {
                onWatchEnd(eventTime);
            } else if (playWhenReady && (isPlaybackActive || isWaitingForResult)) {
                onWatchStart(eventTime);
            } else if (!playWhenReady && (isPlaybackActive || isWaitingForResult)) {
                onWatchEnd(eventTime);
            }
        }

        @Override
        public void onPositionDiscontinuity(AnalyticsListener.EventTime eventTime, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
            // A user seek closes the current segment; the next play event opens a new one from the
            // new position.
            if (reason == Player.DISCONTINUITY_REASON_SEEK && !isInternalSeek) {
                onWatchEnd(eventTime);
            }
        }
    };

    public NewsFeedMediaAdapter(Context context, long postId) {
        super();
        this.context = context;
        this.postId = postId;
    }

    public ExoPlayer getOrCreatePlayer() {
        if (player == null) {
            initPlayer(context);
        }
        return player;
    }

    @Override
    public void onWatchStart(AnalyticsListener.EventTime eventTime) {
        // Only the first start is kept, so repeated play events do not move the segment start
        // forward.
        if (startTime == null) {
            startTime = eventTime;
        }
    }

    @Override
    public void onWatchEnd(AnalyticsListener.EventTime eventTime) {
        if (startTime != null && eventTime != null) {
            // Positions are cut to whole seconds, e.g. 12,900 ms becomes 12.
            long startCurrentSecond = TimeUnit.MILLISECONDS.toSeconds(startTime.currentPlaybackPositionMs);
            long endCurrentSecond = TimeUnit.MILLISECONDS.toSeconds(eventTime.currentPlaybackPositionMs);
            // After a rewind, e.g. start 40 and end 10, nothing is logged and startTime stays set,
            // so the segment remains open.
            if (startCurrentSecond > endCurrentSecond) {//return as rewind
                return;
            }
            // For example, a start of 12 and an end of 45 give "12-45".
            String timeStr = String.valueOf(startCurrentSecond + "-" + endCurrentSecond);
            //write VideoID,PostID,SectionWatched logging
            try {
                // Any exception from the tracker or from videoItems.get is swallowed, so logging
                // never interrupts playback.
                AnalyticsTracker.getInstance().trackEvent(context,
                        GAActionGroupEnum.NewsFeed.getGaTagName(),
                        GAActionNameEnum.NEWSFEEDVIDEODETAIL.getGaTagName(), "VideoID:" + videoItems.get(currentIndex).getVideoId() + "; PostID:" + postId + "; SectionWatched:" + timeStr);
            } catch (Exception ex) {

            }
            //reset startTime
            startTime = null;
        }
    }


    /**
     * resultId 2 marks a video, and any other value is treated as a photo item; every item also
     * goes into the adapter, and the result of super.addItem is returned.
     */
    public int addVideoItem(NewsFeedMediaItem item, int resultId) {
        if (resultId == 2) {
            videoItems.add(item); //only take videos
        } else {
            otherItems.add(item);
            photoModels.add(item.getPhoto());
        }
        return super.addItem(item);
    }

    public void addAttachmentPhoto(FbArticleModel.FbAttachmentModel attachment) {
        // Only type 1 attachments become photos, with the same src used for all five URL sizes.
        if (attachment.type == 1) {
            PhotoModel photoModel = new PhotoModel();
            Urls normalUrls = new Urls(attachment.src, attachment.src, attachment.src, attachment.src, attachment.src);
            photoModel.setUrls(normalUrls);
            photoModels.add(photoModel);
        }
    }

    public void initPlayer(Context ctx) {
        // The player comes from the shared manager, so the inline items and the enlarge dialog
        // drive the same instance.
        player = PlayerManager.getInstance().getPlayer(ctx);
        player.addAnalyticsListener(analyticsListener);
    }

    public void advanceIndex() {
        //index++
        currentIndex++;
        // Wraps around, e.g. with 3 videos the index goes from 2 to 3 and then back to 0.
        if (currentIndex == videoItems.size()) {
            currentIndex = 0; //restart from the beginning
        }
        startCurrentItem();
    }

    public void startCurrentItem() {
        if (videoItems.size() == 0) {
            return;
        }
        // Autoplay happens only on Wi-Fi and never while a dialog result is pending.
        if (DeviceUtil.getNetworkType(context).equals(DeviceUtil.NetworkType.NetworkTypeWifi) && !isWaitingForResult) {
            isPlaybackActive = true;
            isInternalSeek = true;
            if (videoItems.get(currentIndex) != null) {
                videoItems.get(currentIndex).play(true);
            }
            isInternalSeek = false;
        }
    }

    public ArrayList<PhotoModel> getPhotoModels() {
        return photoModels;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (player != null) {
            player.removeAnalyticsListener(analyticsListener);
        }
    }

    public void playVideoItem(MediaItem item, int index, long currentPosition, String heightStr) {
        isPlaybackActive = true;
        isWaitingForResult = true;
        long position = currentPosition;
        int idx = index;
        // The passed position is kept only when reopening the current video; tapping another one,
        // e.g. index 3 while currentIndex is 1, starts at 0.
        if (currentIndex != idx) {
            position = 0;
        }
        currentIndex = idx;
        FragmentActivity host;
        // A TintContextWrapper is unwrapped to reach the activity; any other context is cast
        // directly to FragmentActivity.
        if (context instanceof TintContextWrapper) {
            host = (FragmentActivity) ((TintContextWrapper) context).getBaseContext();
        } else {
            host = (FragmentActivity) context;
        }
        try {
            AnalyticsTracker.getInstance().trackEvent(context,
                    GAActionGroupEnum.NewsFeed.getGaTagName(),
                    GAActionNameEnum.NEWSFEEDVIDEOTAP.getGaTagName(), "VideoID:" + videoItems.get(currentIndex).getVideoId() + "; PostID:" + postId);
        } catch (Exception ex) {

        }
        //show the full screen dialog
        if (host != null && host.getSupportFragmentManager().findFragmentByTag(VideoEnlargeFragment.class.getName()) == null) {
            // The callback uses the captured idx, not currentIndex; a dismiss result leaves
            // isWaitingForResult true, while any other result resumes that inline video at the
            // returned position.
            VideoEnlargeFragment dialogFragment = VideoEnlargeFragment.newInstance(null, getOrCreatePlayer(), item, position, (positionMs, isEnd, isDismiss) -> {
                if (isWaitingForResult) {
                    if (!isDismiss) {
                        isPlaybackActive = true;
                        videoItems.get(idx).resumePlayback(positionMs, isEnd);
                        isWaitingForResult = false;
                    }
                }
            }, heightStr, analyticsListener);
            dialogFragment.show(host.getSupportFragmentManager(), VideoEnlargeFragment.class.getName());
        }
    }

    /**
     * Stops and resets every video item but leaves the player reference and isWaitingForResult
     * untouched.
     */
    public void releaseAll() {
        Iterator<NewsFeedMediaItem> it = videoItems.iterator();
        while (it.hasNext()) {
            NewsFeedMediaItem videoItem = it.next();
            videoItem.stopPlayback();
            videoItem.resetPlayer(true);
        }
        isPlaybackActive = false;
    }

    public void releasePlayer() {
        if (player != null) {
            PlayerManager.getInstance().release();
            player = null;
        }
        isPlaybackActive = false;
    }

    public int getVideoCount() {
        return videoItems.size();
    }

    /**
     * Called after the player was released elsewhere; it restarts autoplay unless a dialog result
     * is pending.
     */
    public void onPlayerReleased() {
        player = null;
        if (!isWaitingForResult) {
            startCurrentItem();
        }
    }
}
