/*
 * Shows one MediaTabs.Tab in a single text view that is both the root and the button. setItem
 * stores the tab, sets dirty bit 1 and requests a rebind. The full-rebind bit 2, set by
 * invalidateAll, installs the click listener and the rounded colored shape. Either bit rewrites
 * the title and the selected state. A tap runs the tab's own click function through ClickCallback.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kotlin.jvm.functions.Function0;

public class ItemJournalVideoTypeBindingImpl extends ItemJournalVideoTypeBinding implements ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    private final android.view.View.OnClickListener mCallback;

    public ItemJournalVideoTypeBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // One slot is enough because the root is the text view itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemJournalVideoTypeBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[0]);
        // isCompatVectorFromResourcesEnabled holds the root text view from slot 0. Its binding tag
        // is cleared once it is mapped.
        this.isCompatVectorFromResourcesEnabled.setTag(null);
        setRootTag(root);
        this.mCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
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
        // 344 is the id that setItem notifies. Any other id returns false.
        if (344 == variableId) {
            setItem((MediaTabs.Tab) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(MediaTabs.Tab Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(344);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDays = null;
        boolean itemVisible = false;
        MediaTabs.Tab Item = this.mItem;

        // A null tab leaves the text null and the selected state false.
        if ((dirtyFlags & 0x3L) != 0) {
            if (Item != null) {
                itemVisible = Item.isSelected();
                itemDays = Item.getTitle();
            }
        }

        if ((dirtyFlags & 0x2L) != 0) {
            this.isCompatVectorFromResourcesEnabled.setOnClickListener(mCallback);
            // The shape is set only on a full rebind because it uses nothing from the tab. Its
            // inputs are the image_corner_100dp radius and the lgy and br colors.
            BindingAdapters.setShape(isCompatVectorFromResourcesEnabled, 0, 0.0, 0.0, 0.0, 0.0,
                    isCompatVectorFromResourcesEnabled.getResources().getDimension(com.norvitix.android.R.dimen.image_corner_100dp), 0.0, 0.0, 0.0, 0.0,
                    getColorFromResource(isCompatVectorFromResourcesEnabled, com.norvitix.mpsdk.R.color.lgy), 0,
                    getColorFromResource(isCompatVectorFromResourcesEnabled, com.norvitix.mpsdk.R.color.br), 0,
                    getColorFromResource(isCompatVectorFromResourcesEnabled, com.norvitix.mpsdk.R.color.br), 0, 0, 0);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.isCompatVectorFromResourcesEnabled, itemDays);
            // The selected state follows isSelected() on every item change, so a tab that stops
            // being selected is written false as well.
            TextViewBindingAdapters.bindSelectedState(isCompatVectorFromResourcesEnabled, itemVisible);
        }
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        MediaTabs.Tab Item = this.mItem;
        // A tap with no tab, or on a tab with no click function, does nothing. The returned Unit
        // is ignored.
        if (Item != null) {
            Function0<kotlin.Unit> callbackBindingFunction = Item.getOnClick();
            if (callbackBindingFunction != null) {
                kotlin.Unit noParamCallback = callbackBindingFunction.invoke();
            }
        }
    }
}
