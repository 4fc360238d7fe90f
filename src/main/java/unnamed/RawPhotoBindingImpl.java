/*
 * Data binding for a photo row that holds a media item. It maps the root frame, network image,
 * card and video icon views. On each rebind it applies the item's click listener, position tag and
 * thumbnail to the image and toggles the card's visibility. setMediaItem and invalidateAll set
 * dirty bits that requestRebind turns into a later executeBindings, which reads and clears them
 * under the object's lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.sr1.list.photo.MediaItemModel;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

public class RawPhotoBindingImpl extends RawPhotoBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the video icon's id to slot 3 of the bindings array. Slots 0 to 2 come from the
     * layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final FrameLayout frameLayout;
    private final CardView cardView;
    private final NetworkImageView imageView;
    /**
     * Bit 1 marks a new media item and bit 2 a full invalidation. The constructor's invalidateAll
     * replaces this all-ones start value with 2.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.videoIcon, 3);
    }

    public RawPhotoBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings is asked for 4 views, matching the four slots the private constructor reads.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private RawPhotoBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 3, the video icon, goes to the base class. The local field count is 0 because no
        // observable fields are tracked, which is why onFieldChange always returns false.
        super(dataBindingComponent, view, 0, (AppCompatImageView) bindings[3]);
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.frameLayout = frameLayout;
        // Clearing the binding tags frees the views' tags, and executeBindings later reuses the
        // image view's tag for the position.
        frameLayout.setTag((Object) null);
        NetworkImageView networkImageView = (NetworkImageView) bindings[1];
        this.imageView = networkImageView;
        networkImageView.setTag((Object) null);
        CardView cardView = (CardView) bindings[2];
        this.cardView = cardView;
        cardView.setTag((Object) null);
        setRootTag(view);
        // This makes the first executeBindings apply every view even before an item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // 179 is the same id setMediaItem passes to notifyPropertyChanged; any other id is not handled
        // here.
        if (179 != variableId) {
            return false;
        }
        setMediaItem((MediaItemModel) value);
        return true;
    }

    @Override
    public void setMediaItem(MediaItemModel mediaItemModel) {
        this.mMediaItem = mediaItemModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        View.OnClickListener onClickListener;
        String imageUrl;
        int visibility;
        int position = 0;
        synchronized (this) {
            j = this.mDirtyFlags;
            // Flags are read and cleared under the lock, so a setMediaItem during binding sets a fresh
            // bit and triggers another rebind.
            this.mDirtyFlags = 0;
        }
        MediaItemModel mediaItemModel = this.mMediaItem;
        // Either bit (mask 3) forces a full recompute. With no item, the listener and URLs are
        // null and the position stays 0, which hides the card.
        if ((j & 3) != 0) {
            String videoUrl;
            if (mediaItemModel != null) {
                position = mediaItemModel.position();
                videoUrl = mediaItemModel.iconUrl();
                imageUrl = mediaItemModel.thumbnailUrl();
                onClickListener = mediaItemModel.getClickListener();
            } else {
                onClickListener = null;
                videoUrl = null;
                imageUrl = null;
            }
            boolean hasVideo = videoUrl != null;
            if ((j & 3) != 0) {
                // Bits 4 and 8 only record which visibility branch was taken; nothing below reads
                // them.
                j |= hasVideo ? 8 : 4;
            }
            // The card is only shown when the item has a video URL
            visibility = hasVideo ? View.VISIBLE : View.GONE;
        } else {
            onClickListener = null;
            imageUrl = null;
            visibility = View.VISIBLE;
        }
        if ((j & 3) != 0) {
            this.imageView.setOnClickListener(onClickListener);
            this.imageView.setTag(Integer.valueOf(position));
            // Only the view and URL are given to the image adapter; every other option is null,
            // zero or false.
            ImageBindingAdapter.loadImage(this.imageView, imageUrl, null, null, 0.0f, 0.0f, false, null, 0, 0, null, null);
            this.cardView.setVisibility(visibility);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
