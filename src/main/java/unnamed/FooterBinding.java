/*
 * Binds one ExploreLabelItem to the footerView TextView, applying its label, text color and
 * background color. Callers change state through setItem or invalidateAll; both mark bits in
 * mDirtyFlags under a lock and request a rebind. executeBindings later takes and clears those
 * flags, reads the current item and pushes its values to the view. Either dirty bit triggers the
 * same full update.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class FooterBinding extends FooterBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // 0x1L: item changed, 0x2L: full rebind
    private long mDirtyFlags = -1L;

    public FooterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the mapped views into a one-slot array; slot 0 is cast to TextView and becomes
        // footerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FooterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
        );
        this.footerView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the view is filled even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is replaced by 0x2; this loses
                // nothing, because executeBindings tests both bits with the same 0x3 mask.
                mDirtyFlags = 0x2L;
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
        // Id 90 is the item variable; any other id leaves the binding unchanged and returns false.
        if (90 == variableId) {
            setItem((ExploreLabelItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ExploreLabelItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // The dirty bit is set before the rebind is requested, so the scheduled pass sees the
            // change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a setItem during binding sets a fresh bit
            // and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemBackgroundColor = 0;
        CharSequence itemText = null;
        int itemTextColor = 0;
        ExploreLabelItem Item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the text stays null and both colors stay 0, so the view is
                // cleared and its text color becomes transparent.
                if (Item != null) {
                    // read Item.getBackgroundColor()
                    itemBackgroundColor = Item.getBackgroundColor();
                    // read Item.getTextColor()
                    itemTextColor = Item.getTextColor();
                    // read Item.getText()
                    itemText = Item.getLabel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.footerView, itemText);
            this.footerView.setTextColor(itemTextColor);
            BindingAdapters.setRippleBackground(this.footerView, 0, 0, itemBackgroundColor, itemBackgroundColor, 1, 10);
        }
    }
}
