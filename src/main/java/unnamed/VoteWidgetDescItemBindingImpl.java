/*
 * Binds one TextView, the root of its layout, to a SpannableStringBuilder variable, hierarchyText.
 * Bit 0x1 of mDirtyFlags marks a new text and 0x2 a full invalidation. The setter and
 * invalidateAll set these bits and request a rebind, and executeBindings clears them under the
 * lock before writing the text.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class VoteWidgetDescItemBindingImpl extends VoteWidgetDescItemBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    public VoteWidgetDescItemBindingImpl(@NonNull DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 1, sIncludes, sViewsWithIds));
    }

    private VoteWidgetDescItemBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view,  0, (TextView) bindings[0]);
        // This -1 is overwritten by invalidateAll at the end of the constructor, which leaves only
        // the full-invalidation bit.
        mDirtyFlags = -1L;
        hierarchyView.setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reading under the same lock as the writers keeps the answer consistent with a setter
            // running on another thread.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 66 is hierarchyText's variable id; any other value of this type throws
        // ClassCastException on the cast, while an unknown id just returns false.
        if (66 == variableId) {
            this.setHierarchyText((SpannableStringBuilder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHierarchyText(@Nullable SpannableStringBuilder HierarchyText) {
        // Stores the value, marks it dirty and requests a rebind.
        this.hierarchyText = HierarchyText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Clears pending state and writes the text to the view when it is dirty, so
        // hasPendingBindings is false after one pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            // Either dirty bit triggers the write, so an invalidation sends the current text again
            // even if it did not change.
            hierarchyView.setText(hierarchyText);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
