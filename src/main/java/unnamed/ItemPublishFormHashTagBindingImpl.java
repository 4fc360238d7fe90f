/*
 * Binds a hash-tag item row: a text string fills the single TextView and an Integer position sets
 * that view's text style. Setters record what changed as bits in mDirtyFlags under the object lock
 * and request a rebind. executeBindings later takes and clears those bits and pushes only the
 * affected values to the view. The constructor ends with invalidateAll so that the first pass
 * applies everything.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvitix.android.network.models.HashTagModel;
public class ItemPublishFormHashTagBindingImpl extends ItemPublishFormHashTagBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = null;
    private final ConstraintLayout constraintLayout;
    // Dirty bits: 1 = text, 2 = position, 4 = full rebind.
    private long mDirtyFlags = -1;
    private final TextView textView;

    public ItemPublishFormHashTagBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers 2 views from the layout into the bindings array: index 0 is the root
        // ConstraintLayout and index 1 is the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS));
    }

    private ItemPublishFormHashTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        // Bit 4 matches both mask 6 and mask 5, so the first executeBindings sets both the style
        // and the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops pending bits, and nothing is lost, because 4 alone
            // passes both checks in executeBindings (4 & 6 = 4, 4 & 5 = 4).
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 327 goes to setText and 329 to setPosition; any other id is refused with false.
        if (327 == variableId) {
            setText((String) variable);
        } else if (329 != variableId) {
            return false;
        } else {
            setPosition((Integer) variable);
        }
        return true;
    }

    @Override
    public void setText(String Text) {
        this.text = Text;
        synchronized (this) {
            // Bit 1 selects only the text branch in executeBindings: 1 & 5 = 1 while 1 & 6 = 0.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(327);
        super.requestRebind();
    }

    @Override
    public void setPosition(Integer Value) {
        this.position = Value;
        synchronized (this) {
            // Bit 2 selects only the style branch: 2 & 6 = 2 while 2 & 5 = 0.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(329);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String text;
        Integer position;
        synchronized (this) {
            // Flags are read and cleared together under the lock, so a setter that runs during
            // this pass leaves fresh bits for the next pass and its change is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        text = this.text;
        position = this.position;
        int textStyle = 0;
        // Mask 6 is position changed or full rebind; for example, flags 4 give 4 & 6 = 4, so the
        // style is applied.
        long valueFlags = 6 & dirtyFlags;
        if (valueFlags != 0) {
            // A null position unboxes to 0.
            textStyle = ViewDataBinding.safeUnbox(position);
        }
        if (valueFlags != 0) {
            TextViewBindingAdapters.bindTextStyle(this.textView, textStyle);
        }
        // Mask 5 is text changed (1) or full rebind (4).
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.textView, text);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes a local field count of 0, so no observable fields are registered
        // and there is nothing to react to.
        return false;
    }

    @Override
    public void setHashTag(HashTagModel hashTag) {
        // hashTag and userList are only stored: no dirty bit is set, no rebind is requested, and
        // executeBindings does not read them.
        this.hashTag = hashTag;
    }

    @Override
    public void setUserList(HashTagItemListener userList) {
        this.userList = userList;
    }
}
