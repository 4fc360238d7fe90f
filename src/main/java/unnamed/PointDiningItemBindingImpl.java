/*
 * Binds one dining point item. The row background follows premium, the row's selected state
 * follows the item, the icon is loaded from the item URL and the name goes into textView. A click
 * on the row goes through ClickCallback to onItemClick, which hands the item, the count and the
 * clicked view to the listener. Each setter sets one dirty bit (item 1, count 2, listener 4,
 * premium 8) and requests a rebind, while invalidateAll sets 16. executeBindings tests the masks
 * 17 for the item views, 24 for the background and 16 for attaching the click callback.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.norvitix.android.network.models.SpecialOccasionUIModel;

public class PointDiningItemBindingImpl extends PointDiningItemBinding implements ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayoutCompat mboundView0;
    private final ImageView mboundView1;
    /**
     * Created once in the constructor with id 1; it is attached to the row only during a pass that
     * has bit 16 set.
     */
    private final View.OnClickListener mCallback74;
    // Bit set of the bindings that still have to be executed
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public PointDiningItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The layout has three bound views, so bindings[0..2] are the root, the icon and textView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PointDiningItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2]);
        // Every bit is set until invalidateAll below replaces them with 16.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        // The tags used while mapping are cleared on all three views once they have been captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.textView.setTag(null);
        this.setRootTag(root);
        // Built before invalidateAll, so the callback already exists when the pending pass
        // attaches it.
        this.mCallback74 = new ClickCallback(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 16 on its own passes all three masks (17, 24 and 16), so the next pass rewrites
            // every view.
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids map to setters: 309 item, 144 count, 198 listener, 130 premium. The listener cast is
        // unchecked because of generic erasure, so a wrong listener type only fails when it is
        // called.
        if (309 == variableId) {
            this.setItem((SpecialOccasionUIModel) variable);
        } else if (144 == variableId) {
            this.setCount((Integer) variable);
        } else if (198 == variableId) {
            this.setListener((OnItemClickListener<SpecialOccasionUIModel>) variable);
        } else {
            // An unknown id returns false at once and changes no state.
            if (130 != variableId) {
                variableSet = false;
                return variableSet;
            }

            this.setPremium((java.lang.Boolean) variable);
        }

        return variableSet;
    }

    @Override
    public void setItem(SpecialOccasionUIModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 1 is inside mask 17, so a new item redraws the name, the icon and the selected
            // state.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(309);
        super.requestRebind();
    }

    @Override
    public void setCount(Integer Position) {
        this.mCount = Position;
        synchronized(this) {
            // No mask in executeBindings includes bit 2, so the rebind after setCount changes no
            // view.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(144);
        super.requestRebind();
    }

    @Override
    public void setListener(OnItemClickListener<SpecialOccasionUIModel> Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 4 is likewise tested by no mask, so no view changes.
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(198);
        super.requestRebind();
    }

    @Override
    public void setPremium(java.lang.Boolean Premium) {
        this.mPremium = Premium;
        synchronized(this) {
            // Bit 8 is inside mask 24, so only the background is redrawn.
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(130);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taken and cleared under the lock, so a setter that runs during the pass re-marks its
            // bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Drawable androidxAppcompatResourcesDrawableMboundView0AndroidDrawableNull = null;
        SpecialOccasionUIModel item = this.mItem;
        Integer position = this.mCount;
        OnItemClickListener<SpecialOccasionUIModel> listener = this.mListener;
        java.lang.Boolean premium = this.mPremium;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemIsSelected = false;
        // Nonzero when the item changed or after a full invalidate.
        long outerParent = dirtyFlags & 17L;
        String itemName = null;
        String uRLIconUrl = null;

        boolean joinOuter;
        boolean premiumUnbox;
        int joinInner;
        if (outerParent != 0L) {
            if (item != null) {
                itemName = item.getName();
                uRLIconUrl = item.getIconUrl();
                // A null item leaves the name and URL null and the selected state false.
                androidxDatabindingViewDataBindingSafeUnboxItemIsSelected = item.isSelected();
            }

            // TextUtils.isEmpty is true for both null and "", so either case hides the icon.
            joinOuter = !TextUtils.isEmpty(uRLIconUrl);
            if (outerParent != 0L) {
                if (joinOuter) {
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 128L;
                }
            }

            // The icon is hidden when there is no icon URL
            joinInner = joinOuter ? View.VISIBLE : View.GONE;
        } else {
            // This value is never applied, because the item block below only runs when mask 17
            // matches.
            joinInner = View.VISIBLE;
        }

        if ((24L & dirtyFlags) != 0L) {
            premiumUnbox = ViewDataBinding.safeUnbox(premium);
            if ((24L & dirtyFlags) != 0L) {
                if (premiumUnbox) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }
        }

        Context drawableContext;
        int drawableResId;
        if ((dirtyFlags & 24L) != 0L) {
            // safeUnbox maps a null Boolean to false. Example: setPremium(null) sets flags to 8, 8
            // & 24 is nonzero, so date_item_bg is used.
            premiumUnbox = ViewDataBinding.safeUnbox(premium);
            drawableContext = this.mboundView0.getContext();
            if (premiumUnbox) {
                drawableResId = com.norvitix.android.R.drawable.premium_date_item_bg;
            } else {
                drawableResId = com.norvitix.android.R.drawable.date_item_bg;
            }

            // The drawable is resolved against the row's own context through AppCompatResources.
            androidxAppcompatResourcesDrawableMboundView0AndroidDrawableNull = AppCompatResources.getDrawable(drawableContext, drawableResId);
        }

        if ((24L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setBackground(this.mboundView0, androidxAppcompatResourcesDrawableMboundView0AndroidDrawableNull);
        }

        if ((17L & dirtyFlags) != 0L) {
            // A null item gives false here, so the row is shown unselected.
            BindingAdapters.setViewSelected(this.mboundView0, androidxDatabindingViewDataBindingSafeUnboxItemIsSelected);
            this.mboundView1.setVisibility(joinInner);
            // The URL is passed even when it is null or empty, at which point the icon has just
            // been set to GONE.
            ImageBindingAdapter.loadImage(this.mboundView1, uRLIconUrl, null, null, 0.0F, 0.0F, false, null, 0, 0, null, null);
            TextViewBindingAdapter.setText(this.textView, itemName);
        }

        if ((16L & dirtyFlags) != 0L) {
            // Only invalidateAll sets bit 16, so the callback is attached on the first pass and
            // again only after a full invalidate.
            this.mboundView0.setOnClickListener(this.mCallback74);
        }

    }

    @Override
    public final void onItemClick(int callbackArg0, View callbackArg1) {
        // Values are read when the click happens, so later setCount or setListener calls take
        // effect without a rebind.
        SpecialOccasionUIModel item = this.mItem;
        Integer position = this.mCount;

        OnItemClickListener<SpecialOccasionUIModel> listener = this.mListener;
        // With no listener set, the click does nothing; a null item or count is passed on as it
        // is.
        if (listener != null) {
            listener.onItemClicked(item, position, callbackArg1);
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so there is never a field
        // change to report.
        return false;
    }

    @Override
    public void setName(String name) {
        // Only stores the value: no dirty bit is set, no notification is sent and no view reads
        // it.
        this.mName = name;
    }

    @Override
    public void setPoints(@Nullable Object points) {
        // Stores the value only; executeBindings never reads it.
        this.mPoints = points;
    }

    @Override
    public void setTitle(@Nullable Object title) {
        this.mTitle = title;
        // Notifies observers under BR.title but sets no dirty bit and requests no rebind.
        notifyPropertyChanged(com.norvitix.android.BR.title);
    }
}
