/*
 * Keeps the membership tag row's views in step with its selected, title and subtitle variables.
 * Each setter stores the value, sets its dirty bit, notifies the property and asks for a rebind.
 * executeBindings later takes and clears the flags under the lock and writes only the views whose
 * bits are set. setVariable routes variable ids to those setters. setAmount, setContainerColor,
 * setEnabled and setLabel only store their values, and setAmount also notifies. None of those four
 * sets a dirty bit, so they never change a view here.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds selected to the root layout's visibility, title to secondaryText and subtitle to
 * primaryText. Dirty bits: 0x1 is selected, 0x2 is title, 0x4 is subtitle, 0x8 is a full rebind.
 */
public class MembershipAvailableRiceDollarsTagBindingImpl extends MembershipAvailableRiceDollarsTagBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public MembershipAvailableRiceDollarsTagBindingImpl(
        @NonNull androidx.databinding.DataBindingComponent bindingComponent,
        @NonNull android.view.View root
    ) {
        // The 3 is the number of view slots mapBindings fills, and the constructor below reads
        // slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, (androidx.databinding.ViewDataBinding.IncludedLayouts) MembershipAvailableRiceDollarsTagBindingImpl.sIncludes, (android.util.SparseIntArray) MembershipAvailableRiceDollarsTagBindingImpl.sViewsWithIds));
    }

    private MembershipAvailableRiceDollarsTagBindingImpl(
        @NonNull androidx.databinding.DataBindingComponent bindingComponent,
        @NonNull android.view.View root,
        @NonNull java.lang.Object[] bindings
    ) {
        // The 0 is the count of observed local fields, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1]);
        // Clears the tags that mapBindings used to find these views.
        this.primaryText.setTag((Object) null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag((Object) null);
        this.secondaryText.setTag((Object) null);
        this.setRootTag(root);
        // Marks everything dirty so that the first executeBindings writes every view.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is the full-rebind bit, and each of the masks 0x9, 0xa and 0xc includes it, so all
            // three views are rewritten.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable java.lang.Object value) {
        boolean variableSet = true;
        // These ids match the ones each setter passes to notifyPropertyChanged. Any other id
        // returns false, which tells the caller this layout has no such variable.
        if (325 == variableId) {
            setSelected((java.lang.Boolean) value);
        }
        else if (11 == variableId) {
            setTitle((java.lang.String) value);
        }
        else if (12 == variableId) {
            setSubtitle((java.lang.String) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelected(@Nullable java.lang.Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(325);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable java.lang.String title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable java.lang.String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during the pass sets
            // its bit in the fresh flags and requests another pass, so the change is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        java.lang.Boolean selected = this.selected;
        java.lang.String title = this.title;
        java.lang.String subtitle = this.subtitle;
        int constraintLayoutBooleanViewVisibleViewGone = 0;
        boolean safeUnboxEnabled = false;

        // read safeUnboxEnabled
        if ((dirtyFlags & 0x9L) != 0) {
            // A null selected unboxes to false, so the layout is hidden.
            safeUnboxEnabled = androidx.databinding.ViewDataBinding.safeUnbox(selected);

            if ((dirtyFlags & 0x9L) != 0) {
                if (safeUnboxEnabled) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }

            // the layout is hidden while not selected
            constraintLayoutBooleanViewVisibleViewGone = !safeUnboxEnabled ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        if ((dirtyFlags & 0xcL) != 0) {
            // The subtitle goes to primaryText. 0xc means the subtitle changed or a full rebind.
            TextViewBindingAdapters.bindTextWithIcons(this.primaryText, subtitle, 17);
        }
        // For example, setSelected(true) leaves flags at 0x1. Since 0x1 & 0x9 is nonzero the root
        // becomes VISIBLE, while 0x1 & 0xa and 0x1 & 0xc are zero, so neither text view is
        // touched.
        if ((dirtyFlags & 0x9L) != 0) {
            this.constraintLayout.setVisibility(constraintLayoutBooleanViewVisibleViewGone);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The title goes to secondaryText. 0xa means the title changed or a full rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, title);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can need a rebind.
        return false;
    }

    @Override
    public void setAmount(@Nullable String amount) {
        this.mAmount = amount;
        // Listeners hear of the change, but with no dirty bit set no view is rewritten from the
        // amount.
        notifyPropertyChanged(com.norvitix.android.BR.amount);
    }

    @Override
    public void setContainerColor(@Nullable Boolean containerColor) {
        // Only stored; no view reads it here.
        this.mContainerColor = containerColor;
    }

    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        this.mEnabled = enabled;
    }

    @Override
    public void setLabel(@Nullable String label) {
        this.mLabel = label;
    }
}
