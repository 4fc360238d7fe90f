/*
 * Concrete binding for fragment_home_chart_sub. The constructor maps the root and two id'd views
 * into three slots and hands them to the base class. With no variables or observed fields, the
 * rebind pass only clears the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class HomeChartSubBindingImpl extends HomeChartSubBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// Slot 0 is the root, which the constructor casts to FrameLayout; the ids list and more
		// fill slots 1 and 2.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.norvitix.android.R.id.list, 1);
		sViewsWithIds.put(com.norvitix.android.R.id.more, 2);
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// No variables are declared, yet any id reports as set.
		boolean variableSet = true;
		return variableSet;
	}
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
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

	public HomeChartSubBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// 3 is the slot count: one for the root plus the two ids mapped above.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	private HomeChartSubBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (FrameLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
		// Clears the tag the mapping used to find the root; setRootTag then records this binding
		// on the root view.
		this.frameLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	/**
	 * Starts at -1, all bits set, so the binding reports pending work even before invalidateAll
	 * sets it to 1.
	 */
	private long mDirtyFlags = -1L;
	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 1;
		}
		requestRebind();
	}
}
