/*
 * Writes only the distance into distanceView. setDistance stores the value, sets bit 0x1 under the
 * lock, notifies observers and requests a rebind. executeBindings takes and clears the flags, then
 * sets the text when bit 0x1 or bit 0x2 is present. invalidateAll sets 0x2, so the first pass
 * writes the text even if distance is still null. The other setters only store their value, and
 * the two title setters also notify observers.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PoiListGpsBarBindingImpl extends PoiListGpsBarBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray SPARSE_INTS = null;
    private long dirtyFlags = -1;

    public PoiListGpsBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // With a count of 1, mapBindings fills a one-slot array whose element 0 is the root
        // TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, INCLUDES, SPARSE_INTS));
    }

    private PoiListGpsBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[0]
        );
        // Once the view has been captured, the tag used while mapping bindings is cleared.
        this.distanceView.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so pending bits are replaced; 0x2 alone still passes
            // the 0x3 mask in executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 333, the same id setDistance notifies, is accepted; any other id returns false
        // and nothing is stored.
        if (333 == variableId) {
            setDistance((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDistance(java.lang.String Text) {
        this.distance = Text;
        synchronized (this) {
            // The OR runs under the lock, so the bit cannot be lost between executeBindings
            // reading the flags and clearing them.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(333);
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
            // The flags are snapshotted and cleared together; a setter that runs after this sets
            // its bit again and requests another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String Text = this.distance;
        // Example: after setDistance alone the flags are 0x1, and 0x1 & 0x3 = 1, so the text is
        // written; with flags of 0 the view is left as it is.
        if ((dirtyFlags & 0x3) != 0) {
            TextViewBindingAdapter.setText(this.distanceView, Text);
        }
    }

    @Override
    public void setClickHandler(View.OnClickListener clickHandler) {
        // Only stores the value: no dirty bit is set and no rebind is requested.
        this.clickHandler = clickHandler;
    }

    @Override
    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public void setButtonTitle(@Nullable String buttonTitle) {
        // Notifies observers under BR.buttonTitle without setting a dirty bit; executeBindings
        // reads neither title field.
        this.mButtonTitle = buttonTitle;
        notifyPropertyChanged(com.norvitix.android.BR.buttonTitle);
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        notifyPropertyChanged(com.norvitix.android.BR.title);
    }
}
