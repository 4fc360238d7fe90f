/*
 * Data binding for a video row. It maps the root frame, a cover image, the texture view, the video
 * icon layout and the video icon. On rebind it loads the item's thumbnail into the cover image and
 * gives the texture view the item's click listener and position tag. setItem and invalidateAll
 * mark dirty bits, which executeBindings reads and clears under the lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.ui.activity.sr1.list.photo.MediaItemModel;

public class RawVideoBindingImpl extends RawVideoBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 is set by setItem and bit 2 by invalidateAll. The constructor's invalidateAll replaces
     * this all-ones start value with 2.
     */
    private long mDirtyFlags = -1;

    private final FrameLayout mboundView0;

    private final AppCompatImageView mboundView1;

    static {
        sViewsWithIds.put(com.norvitix.android.R.id.videoIconLayout, 3);
        sViewsWithIds.put(com.norvitix.android.R.id.videoIcon, 4);
    }

    public RawVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RawVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the texture view, slot 4 the icon and slot 3 the icon layout, passed in the
        // base class's parameter order. Slots 3 and 4 come from the view ids registered above.
        super(bindingComponent, root, 0
                , (TextureView) bindings[2]
                , (AppCompatImageView) bindings[4]
                , (CardView) bindings[3]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.textureView.setTag(null);
        setRootTag(root);
        // Forces the first rebind to apply every view even when no item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 179 is the item variable id, the same one setItem notifies; any other id reports false.
        if (179 == variableId) {
            setItem((MediaItemModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(MediaItemModel model) {
        this.mItem = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setItem that races the rebind sets a new bit and
            // schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String coverImageUrl = null;
        MediaItemModel media = mItem;
        int legible = 0;
        View.OnClickListener onClickListener = null;

        // Either bit (mask 3) triggers a recompute. With no item, the URL and listener stay null
        // and the tag stays 0.
        if ((dirtyFlags & 0x3) != 0) {
            if (media != null) {
                coverImageUrl = media.thumbnailUrl();
                onClickListener = media.getClickListener();
                legible = media.position();
            }
        }
        if ((dirtyFlags & 0x3) != 0) {
            ImageBindingAdapter.loadImage(this.mboundView1, coverImageUrl,
                    null, null, 0, 0,
                    false, null, 0,
                    0, null, null);
            this.textureView.setOnClickListener(onClickListener);
            // The position is boxed into an Integer and stored as the texture view's tag.
            this.textureView.setTag(legible);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
