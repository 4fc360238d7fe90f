/*
 * Binds a group row from a PoiGroupItem. setItem or setVariable hands the item to setModel, which
 * stores it, marks bit 2 and requests a rebind. executeBindings reads the icon, name and click
 * listener from the item. It hides the shadowLayout and divider when the icon is null or empty,
 * loads the icon with rounded corners, and sets the title and the row's click listener. The score
 * is stored, but executeBindings never reads it.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lihang.ShadowLayout;
import unnamed.PoiGroupAdapter.PoiGroupItem;

public class ItemPoiGroupBindingImpl extends ItemPoiGroupBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final FrameLayout root;
    private final AppCompatImageView imageView;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // viewButton carries no binding expression; listing it here fixes it at slot 6 of the
        // seven-slot array, which the constructor passes to the base class as its last TextView.
        sViewsWithIds.put(com.norvitix.android.R.id.viewButton, 6);
    }

    public ItemPoiGroupBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }
    
    private ItemPoiGroupBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 1, 2, 5, 4 and 6 go to the base class, while slots 0 and 3 stay here as the
        // FrameLayout root and the image view.
        super(bindingComponent, view, 0, (ConstraintLayout)bindings[1], (ShadowLayout)bindings[2], (TextView)bindings[5], (View)bindings[4], (TextView)bindings[6]);
        // Every bit is set until invalidateAll below replaces the flags with 4.
        this.mDirtyFlags = -1L;
        // super.root is the base class's ConstraintLayout from slot 1. It is separate from this
        // class's FrameLayout field of the same name, which is assigned from slot 0 two lines
        // below.
        super.root.setTag(null);
        this.shadowLayout.setTag(null);
        this.root = (FrameLayout)bindings[0];
        this.root.setTag(null);
        this.imageView = (AppCompatImageView)bindings[3];
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        this.divider.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

	@Override
	public void invalidateAll() {
        synchronized (this) {
            // Bit 4 means rebind everything; executeBindings tests mask 6, which is this bit plus
            // the mModel bit 2.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

	@Override
	public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
            return false;
        }
    }

	@Override
	public boolean setVariable(int variableId, Object variable) {
        // Only ids 212 and 359 are handled; setScore marks nothing dirty and requests no
        // rebind.
        if (212 == variableId) {
            setScore((Float)variable);
        } else if (359 == variableId) {
            setModel((PoiGroupItem)variable);
            return true;
        } else {
            return false;
        }
        return true;
    }

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void setScore(Float mScore) {
        this.mScore = mScore;
    }

	@Override
	public void setModel(PoiGroupItem mModel) {
        this.mModel = mModel;
        synchronized (this) {
            // Bit 2 marks the mModel as changed; the same id 359 used in setVariable is notified.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

	@Override
	public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PoiGroupItem mModel = this.mModel;
        int visibilityValue = View.VISIBLE;
        String imageUrl;
        String title;
        View.OnClickListener listener;
        // After invalidateAll the flags are 4 and 4&6 is non-zero, so the model is read; after a
        // pass with no setter call the flags are 0 and everything is skipped.
        if ((dirtyFlags & 6L) != 0L) {
            if (mModel != null) {
                imageUrl = mModel.getIcon();
                title = mModel.getName();
                listener = mModel.getClickListener();
            } else {
                // A null mModel clears the click listener, image URL and title.
                listener = null;
                imageUrl = null;
                title = null;
            }
            boolean noImage = TextUtils.isEmpty(imageUrl);
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= noImage ? 16L : 8L;
            }
            if (noImage) {
                // 8 is View.GONE, so the shadowLayout and subtitle are hidden when the image URL is
                // null or empty.
                visibilityValue = View.GONE;
            }
        } else {
            // These defaults are never written to views, because every view write below sits under
            // the same 6 mask that was just found clear.
            listener = null;
            title = null;
            imageUrl = null;
        }
        if ((dirtyFlags & 6L) != 0L) {
            // Example: an item with a null icon gives noImage true, so the shadowLayout and
            // divider get GONE, while the title and click listener are still applied.
            ItemPoiGroupBindingImpl.super.root.setOnClickListener(listener);
            ItemPoiGroupBindingImpl.this.shadowLayout.setVisibility(visibilityValue);
            AppCompatImageView imageView = ItemPoiGroupBindingImpl.this.imageView;
            // The corner radius is the 8dp dimen resource in pixels from getDimension; a null or
            // empty URL is still handed to loadImage.
            ImageBindingAdapter.loadImage(imageView, imageUrl, null, null, imageView.getResources().getDimension(com.norvitix.android.R.dimen.image_corner_8dp), 0.0F, false, ImageView.ScaleType.CENTER_CROP, 0, 0, null, null);
            TextViewBindingAdapter.setText(ItemPoiGroupBindingImpl.this.titleView, title);
            ItemPoiGroupBindingImpl.this.divider.setVisibility(visibilityValue);
        }
    }

    @Override
    public void setItem(@Nullable PoiGroupItem item) {
        // mItem keeps the value for the base class, and setModel supplies the dirty bit and the
        // rebind.
        this.mItem = item;
        // The adapter hands its row in as item; the views are bound from model.
        setModel(item);
    }
}
