/*
 * Data-binding class that shows an Integer duration as text in a TextView inside a root
 * RelativeLayout. Setters record changes in a bit mask of dirty flags under the object's lock and
 * request a rebind. executeBindings later takes and clears that mask, and updates the view only
 * when the duration bit or the full-rebind bit is set. The title is stored, but setting it raises
 * no flag and triggers no rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DurationItemBindingImpl extends DurationItemBinding {

    private static final SparseIntArray sViewsWithIds = null;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // views
    private final RelativeLayout mboundView0;

    // 0x1L: duration changed, 0x4L: full rebind
    private long mDirtyFlags = -1;

    public DurationItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings is asked for two views: index 0 is the root layout and index 1 is the
        // duration TextView, which the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private DurationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.durationText.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Setting the full-rebind bit here makes the first executeBindings write the text even if
        // no setter has run yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because the 0x4 bit alone already selects every
                // binding checked in executeBindings.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than these two returns false and leaves the binding unchanged.
        if (333 == variableId) {
            setDuration((Integer) variable);
        }
        else if (60 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDuration(Integer duration) {
        this.mDuration = duration;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(333);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask together under the lock means a setter that runs during
            // execution sets a fresh bit for the next pass instead of losing its change.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer duration = this.mDuration;

        // 0x5 is 0x1 | 0x4. For example, after only setDuration the flags are 0x1, 0x1 & 0x5 is 1,
        // and the text is updated; with flags at 0 the view is left alone.
        long durationDirty = dirtyFlags & 0x5L;
        int durationValue = 0;
        if (durationDirty != 0) {
                // safeUnbox turns a null duration into 0, so the text then reads "0".
                durationValue = ViewDataBinding.safeUnbox(duration);
        }
        if (durationDirty != 0) {
            this.durationText.setText(String.valueOf(durationValue));
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever causes a rebind.
        return false;
    }
}
