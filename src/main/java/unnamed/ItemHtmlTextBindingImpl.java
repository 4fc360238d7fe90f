/*
 * Shows one Spanned value in a single TextView inside a LinearLayout root. setText stores the
 * value, sets bit 0x1 and requests a rebind. executeBindings then takes and clears the flags under
 * the lock, and pushes the text only when bit 0x1 or the full-rebind bit 0x2 is set.
 */
package unnamed;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemHtmlTextBindingImpl extends ItemHtmlTextBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * With no id table, mapBindings finds the two views through their binding tags: slot 0 is the
     * root and slot 1 is the text view.
     */
    private static final SparseIntArray viewsWithIds = null;
    private final android.widget.LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public ItemHtmlTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, // numBindings
                2, ItemHtmlTextBindingImpl.includes, ItemHtmlTextBindingImpl.viewsWithIds));
    }
    private ItemHtmlTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, // localFieldCount
                0, (TextView) bindings[1]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The binding tags are cleared once the views are mapped, so the tags are not read as
        // bindings again.
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 requests a full rebind and bit 0x1 marks a mText change. The 0x3 mask
                // below reacts to either.
                dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 327 is the id this binding uses for mText, also passed to notifyPropertyChanged. Other
        // ids return false as not handled here.
        if (327 == variableId) {
            setText((android.text.Spanned) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(android.text.Spanned Text) {
        this.mText = Text;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Observers are notified right away and can read the new mText at once. The view itself
        // changes only when executeBindings runs.
        notifyPropertyChanged(327);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed inside the lock. A setText that arrives during the
            // rest of this method therefore sets a fresh bit and causes another pass, and its
            // change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A null mText is handed to the adapter as is.
        Spanned textJava = this.mText;

        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView,
                    textJava);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
