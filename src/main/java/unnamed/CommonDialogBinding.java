/*
 * Data binding for a dialog layout whose only variable is an image URL shown in the logo view. A
 * static table maps view ids to slots in the bindings array, and the constructor casts those slots
 * to the typed views. Changes are tracked as bits in mDirtyFlags under a lock: bit 1 when the URL
 * changes and bit 2 for a full invalidate. executeBindings takes and clears the bits and reloads
 * the logo when either bit was set.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CommonDialogBinding extends AbstractCommonDialogBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        // Maps view ids to slots in the bindings array that mapBindings fills; slots 0 and 1 are
        // not listed here, and the constructor clears their tags after binding.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(com.norvitix.android.R.id.layout_dialog, 2);
        sViewsWithIds.put(com.lihang.R.id.title, 3);
        sViewsWithIds.put(com.lihang.R.id.message, 4);
        sViewsWithIds.put(com.norvitix.android.R.id.negative_btn, 5);
        sViewsWithIds.put(com.norvitix.android.R.id.positive_btn, 6);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 339 is accepted; any other id returns false. The value is cast to
        // String, so a value of another type throws ClassCastException.
        if (339 != variableId) {
            return false;
        }
        setImageUrl((String) variable);
        return true;
    }

    private CommonDialogBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The slot indexes must match sViewsWithIds and the 7 slots given to mapBindings: 0 root,
        // 1 logo, 2 dialog layout, 3 title, 4 message, 5 and 6 the two buttons.
        super(dataBindingComponent, view, 0, (AppCompatImageView) bindings[1], (LinearLayout) bindings[2], (TextView) bindings[4], (Button) bindings[5], (Button) bindings[6], (ConstraintLayout) bindings[0], (TextView) bindings[3]);
        // -1 sets every bit, but invalidateAll below replaces it with 2 straight away.
        this.mDirtyFlags = -1;
        this.logoView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public CommonDialogBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means rebind everything; executeBindings tests mask 3, so this bit alone is
            // enough to load the logo image.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, from setImageUrl or invalidateAll, means executeBindings still has work
            // to do.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized (this) {
            // Bit 1 marks the URL as changed; notifyPropertyChanged uses the same id 339 that
            // setVariable accepts.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(339);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared in one locked step, so a change made while binding
            // sets new bits and gets its own rebind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String imageUrl = this.imageUrl;
        // Mask 3 is bit 1 (URL) or bit 2 (invalidateAll); with neither set, the logo is left as it
        // is.
        if ((dirtyFlags & 3) != 0) {
            Drawable drawable = AppCompatResources.getDrawable(this.logoView.getContext(), com.norvitix.android.R.drawable.voting_logo_text_large);
            Drawable drawable2 = AppCompatResources.getDrawable(this.logoView.getContext(), com.norvitix.android.R.drawable.voting_logo_text_large);
            // Both drawable arguments come from the same logo resource, loaded as two separate
            // Drawable objects.
            ImageBindingAdapter.loadImage(this.logoView, imageUrl, drawable, drawable2, 0.0f, 0.0f, false, null, 0, 0, null, null);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never asks for a rebind.
        return false;
    }
}
