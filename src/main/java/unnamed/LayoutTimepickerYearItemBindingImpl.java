/*
 * Binds the mTitle string into a single AppCompatTextView that is also the layout root, with no
 * observed LiveData or observable fields. setTitle sets bit 1 and requests a rebind.
 * executeBindings copies and clears the flags under the lock, then pushes mTitle into the view
 * when either stored bit is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LayoutTimepickerYearItemBindingImpl  extends LayoutTimepickerYearItemBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;
	// views
	private final AppCompatTextView textView;
	/**
	 * All bits stay set until the constructor's invalidateAll replaces them with 0x2.
	 */
	private long dirtyFlags = -1L;

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Bit 0x2 means rebind everything; bit 0x1 marks a new mTitle value.
				dirtyFlags = 0x2L;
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
		// Only id 333, the mTitle variable, is accepted; any other id returns false.
		if (333 == variableId) {
			setTitle((String) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setTitle(String Text) {
		this.mTitle = Text;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(333);
		super.requestRebind();
	}	
 
	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		String textValue = this.mTitle;
		// Either bit pushes the current mTitle into the view.
		if ((dirtyFlags & 0x3l) != 0) {
			TextViewBindingAdapter.setText(this.textView, textValue);
		}
	}
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No fields are registered (local field count 0), so there is never a field change to
		// handle.
		return false;
	}
	public LayoutTimepickerYearItemBindingImpl(DataBindingComponent bindingComponent, View root) {
		// mapBindings finds one view, the root itself at index 0.
		this(bindingComponent, root, LayoutTimepickerYearItemBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
	}
	private LayoutTimepickerYearItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			);
		this.textView = (AppCompatTextView) bindings[0];
		this.textView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

    @Override
    public void setVisible(java.lang.Boolean visible) {
        // Only stores mVisible: it sets no dirty bit and requests no rebind, and executeBindings
        // never reads it.
        this.mVisible = visible;
    }
}
