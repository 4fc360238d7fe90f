/*
 * Binds a sticker image view inside a ConstraintLayout root to two String variables, an image URL
 * and a fallback URL, with the bits listed in the flag mapping at the end. Each setter records its
 * value, sets its dirty bit, notifies the variable id and requests a rebind. executeBindings then
 * makes one call to DraweeBindingAdapters.loadImage with both current URLs and the sticker_error
 * drawable.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class WhatsappStickerImageBindingImpl extends WhatsappStickerImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The root view, kept only so its tag can be cleared; nothing is bound to it.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public WhatsappStickerImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: index 0 is the root, and index 1 is the SimpleDraweeView passed to
        // the base as draweeView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private WhatsappStickerImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
                );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.draweeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 318 is the imageUrl id and 113 the fallbackUrl id, matching the ids their setters
            // notify; for example, setVariable(113, url) sets bit 0x2 and returns true.
            if (318 == variableId) {
                setImageUrl((java.lang.String) variable);
            }
            else if (113 == variableId) {
                setFallbackUrl((java.lang.String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setImageUrl(@Nullable java.lang.String imageUrl) {
        this.mImageUrl = imageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(318);
        super.requestRebind();
    }
    @Override
    public void setFallbackUrl(@Nullable java.lang.String fallbackUrl) {
        this.mFallbackUrl = fallbackUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so field changes never request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageUrl = mImageUrl;
        java.lang.String fallbackUrl = mFallbackUrl;

        // Mask 0x7 covers both variables and the full invalidation, so a change to either URL
        // reloads the image with both current values, and setting one URL keeps the other.
        if ((dirtyFlags & 0x7L) != 0) {
                    DraweeBindingAdapters.loadImage(this.draweeView, imageUrl, fallbackUrl, com.norvitix.android.R.drawable.sticker_error);
        }
    }
    /* flag mapping
        flag 0 (0x1L): imageUrl
        flag 1 (0x2L): fallbackUrl
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
