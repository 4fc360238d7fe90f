/*
 * Binds one social action entry to a small row: its title goes to the text view, its icon to the
 * image view and its click handler to the whole root layout. setModel stores the entry and raises
 * bit 1 of the dirty flags, and invalidateAll raises bit 2. executeBindings takes and clears the
 * flags under the lock before it touches any view. Views are refreshed only when one of those two
 * bits was pending, and setItemData just stores its argument and schedules nothing.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lihang.ShadowLayout;

public class ItemSocialBottomSheetBindingImpl extends ItemSocialBottomSheetBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the shadow layer is found by id alone and lands in slot 3; slots 0 to 2 hold the root,
     * image and text views that mapBindings fills from the layout.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(com.norvitix.android.R.id.shadowIvBottomLayer, 3);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so the binding reads as pending until the constructor's
     * invalidateAll narrows it to bit 2.
     */
    private long dirtyFlags = -1;

    public ItemSocialBottomSheetBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Four slots are mapped: 0 root layout, 1 image, 2 text, 3 shadow layer; the private
        // constructor casts each slot to its view type.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ItemSocialBottomSheetBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (AppCompatImageView) bindings[1], (ShadowLayout) bindings[3], (AppCompatTextView) bindings[2]);
        this.imageView.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.textView.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Only variable id 60 is accepted and any other id returns false; a value of the wrong
        // type throws ClassCastException at the cast.
        if (60 != variableId) {
            handled = false;
        } else {
            setModel((SocialActionAdapter.ActionItem) variable);
        }
        return handled;
    }

    @Override
    public void setModel(SocialActionAdapter.ActionItem item) {
        this.model = item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String title;
        Drawable drawable;
        View.OnClickListener onClickListener;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SocialActionAdapter.ActionItem item = this.model;
        // Mask 3 covers the model bit and the full-refresh bit. A null model with a pending bit
        // clears all three views, including the click listener: setModel(null) sets bit 1, so the
        // icon, text and click handler are all reset to null.
        if ((dirtyFlags & 3) == 0 || item == null) {
            title = null;
            drawable = null;
            onClickListener = null;
        } else {
            title = item.getTitle();
            onClickListener = item.getOnClick();
            drawable = item.getIcon();
        }
        if ((dirtyFlags & 3) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.imageView, drawable);
            this.rootLayout.setOnClickListener(onClickListener);
            TextViewBindingAdapter.setText(this.textView, title);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItemData(EmptyContiguousSet.getJSHierarchy itemData) {
        this.itemData = itemData;
    }
}
