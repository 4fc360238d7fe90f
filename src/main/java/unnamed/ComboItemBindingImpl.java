/*
 * Binds a combo row's label and description strings and an enabled flag to two TextViews. Each
 * setter stores its value, marks a dirty bit and requests a rebind. executeBindings then takes and
 * clears the bits under the lock and updates only the views those bits touch: the label's text and
 * visibility, the selected state of both views, and the description's text. Nothing is observed,
 * so onFieldChange never marks anything.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ComboItemBindingImpl extends ComboItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bit 0x8 is the full invalidate; 0x10 and 0x20 are set only on the local copy, to record
     * whether the label was non-empty or empty.
     */
    private long mDirtyFlags = -1L;

    public ComboItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped, and sViewsWithIds is null, so no view is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ComboItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable slots; with none registered, onFieldChange has nothing
        // to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textLabel.setTag(null);
        this.textDescription.setTag(null);
        setRootTag(root);
        // Sets bit 0x8, which every mask in executeBindings includes, so the first pass writes all
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8;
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
        // Ids 180, 182 and 137 go to the label, description and enabled setters; any other id
        // returns false and changes nothing.
        if (180 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (182 == variableId) {
            setDescription((java.lang.String) variable);
        }
        else if (137 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        this.label = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(180);
        super.requestRebind();
    }
    @Override
    public void setDescription(@Nullable java.lang.String Hint) {
        this.description = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(182);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable java.lang.Boolean Highlighted) {
        this.enabled = Highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits under the lock keeps a setter that runs during binding
            // from losing its bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String label = this.label;
        java.lang.String description = this.description;
        java.lang.Boolean enabled = this.enabled;
        int labelViewVisibility = 0;
        boolean highlightedBoolean = false;

        // flags: 0x1 label, 0x2 description, 0x4 enabled
        if ((dirtyFlags & 0x9L) != 0) {
            // read TextUtils.isEmpty(label)
            boolean labelEmpty = TextUtils.isEmpty(label);
            if ((dirtyFlags & 0x9L) != 0) {
                if (labelEmpty) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            // For example, a null or empty label gives GONE while setText still writes it, and
            // "Rice" gives VISIBLE.
            labelViewVisibility = ((labelEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null enabled value unboxes to false.
            highlightedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(enabled);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLabel, label);
            this.textLabel.setVisibility(labelViewVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The same unboxed flag goes to both views, so they always share one selected state;
            // an enabled change (0x4) never touches their text.
            TextViewBindingAdapters.bindSelected(this.textLabel, highlightedBoolean);
            TextViewBindingAdapters.bindSelected(this.textDescription, highlightedBoolean);
        }
        // Only the description view depends on the description bit.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDescription, description);
        }
    }

    /**
     * These three setters only store their value: they set no dirty bit and request no rebind, and
     * executeBindings never reads these fields.
     */
    @Override
    public void setItemText(@Nullable Object itemText) {
        this.mItemText = itemText;
    }

    @Override
    public void setModifierText(@Nullable Object modifierText) {
        this.mModifierText = modifierText;
    }

    @Override
    public void setStrikethrough(@Nullable Object strikethrough) {
        this.mStrikethrough = strikethrough;
    }
}
