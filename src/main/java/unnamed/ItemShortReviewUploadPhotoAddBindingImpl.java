/*
 * Makes the whole item_short_review_upload_photo_add root clickable and forwards each click to
 * whichever listener is stored at that moment. The constructor wraps the root and creates a
 * ClickCallback with id 1 that reports to onItemClick. It then marks the initial-binding bit and
 * requests a rebind. executeBindings attaches that callback to the root on the first pass only.
 * Because onItemClick reads mClickListener each time it runs, a later setClickListener takes
 * effect without touching the view again.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemShortReviewUploadPhotoAddBindingImpl extends ItemShortReviewUploadPhotoAddBinding implements ClickCallback.Listener {

    /**
     * Both are null because the layout has no included layouts and no child views with ids that
     * need mapping.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // bit 0: clickListener changed, bit 1: initial binding
    private long mDirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.view.View.OnClickListener mCallback18;

    public ItemShortReviewUploadPhotoAddBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings looks up one view, the root at index 0, and the private constructor takes it
        // from that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemShortReviewUploadPhotoAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is tracked, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the view's tag after its lookup, then setRootTag tags the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new ClickCallback(this, 1);
        // Replaces the -1 flag value with the initial-binding bit alone, so the first
        // executeBindings attaches the callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone; a pending clickListener bit is dropped because the listener needs
                // no view update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work, even if it would change no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 53 is the one variable this layout accepts; any other id returns false so the caller
        // knows it was not set.
        if (53 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Worked case: calling this right after construction gives flags 0x2 | 0x1 = 0x3, and
            // the pending pass still attaches the callback; later calls set only 0x1, so no view
            // changes.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 53 are told even though this binding updates no view for it.
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a set that happens during this pass
        // schedules a fresh pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        // Only the initial-binding bit attaches the callback; after that the callback reads the
        // current listener itself.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(mCallback18);
        }
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View view) {
        // clickListener
        android.view.View.OnClickListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;

        // A click that comes before any listener is set, or after it is set to null, does nothing.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {

            clickListener.onClick(view);
        }
    }
}
