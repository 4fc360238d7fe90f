/*
 * Fills EatWhereFilterLayerBinding from the mapped layout and styles three views by drawing shapes
 * on them. The constructor maps 14 view slots, assigns the fields, clears the view tags, and calls
 * invalidateAll. That sets the single dirty bit, so the next executeBindings runs
 * BindingAdapters.setShape on the schedule layout and on both text views. There are no variables
 * and no observed fields, so only invalidateAll makes a later pass draw again.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public class EatWhereFilterLayerBindingImpl extends EatWhereFilterLayerBinding {

	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps each view id to its slot in the bindings array. Slots 0 to 3 have no id here and are
	 * found by their binding tags: root, schedule layout, textViewFirst and textViewSecond.
	 */
	private static final android.util.SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(com.norvitix.android.R.id.cardview, 4);
		sViewsWithIds.put(com.norvitix.android.R.id.list_container, 5);
		sViewsWithIds.put(com.norvitix.android.R.id.header, 6);
		sViewsWithIds.put(com.norvitix.android.R.id.list, 7);
		sViewsWithIds.put(com.norvitix.android.R.id.mask, 8);
		sViewsWithIds.put(com.norvitix.android.R.id.divider, 9);
		sViewsWithIds.put(com.norvitix.android.R.id.background_view, 10);
		sViewsWithIds.put(com.norvitix.android.R.id.scroll_indicator, 11);
		sViewsWithIds.put(com.norvitix.android.R.id.reset_button, 12);
		sViewsWithIds.put(com.norvitix.android.R.id.apply_button, 13);
	}

	private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
	private final androidx.constraintlayout.widget.ConstraintLayout scheduleLayout;

	private long dirtyFlags = -1;

	public EatWhereFilterLayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// 14 is the slot count: the four tagged views plus the ten ids, covering indices 0 to 13.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
	}
	private EatWhereFilterLayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Fields do not follow id names. For example, viewFirst takes slot 9 (divider), viewSecond
		// takes slot 6 (header), contentContainer takes slot 5 (list_container) and imageView
		// takes slot 8 (mask).
		super(bindingComponent, root, 0
			, (androidx.cardview.widget.CardView) bindings[4]
			, (View) bindings[9]
			, (View) bindings[6]
			, (RecyclerView) bindings[7]
			, (FrameLayout) bindings[5]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[8]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[2]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[3]
			, (View) bindings[10], (View) bindings[11], (View) bindings[12], (View) bindings[13]);
		rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		// Clears the tags that data binding used to find the tagged views, and then marks the root
		// so that bind can locate this binding later.
		this.rootLayout.setTag(null);
		scheduleLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
		this.scheduleLayout.setTag(null);
		this.textViewFirst.setTag(null);
		this.textViewSecond.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Bit 0x1 is the only flag, and it means "apply the shapes".
				dirtyFlags = 0x1L;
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
		// No variable is stored, yet the method reports every id as set.
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// With no observed fields, a field change never requests a rebind.
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// The flags are read and cleared under the lock, so an invalidateAll that arrives
			// during this pass sets a fresh flag for the next pass.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		if ((dirtyFlags & 0x1L) != 0) {
			// Dimensions and colours are read from the view's resources on every pass. The
			// schedule layout gets the 16dp corner dimension twice and colour w twice.
			BindingAdapters.setShape(this.scheduleLayout, 0, 0.0, 0.0, 0.0, 0.0, 0.0
					, this.scheduleLayout.getResources().getDimension(com.norvitix.android.R.dimen.image_corner_16dp), this.scheduleLayout.getResources().getDimension(com.norvitix.android.R.dimen.image_corner_16dp), 0.0, 0.0, getColorFromResource(this.scheduleLayout, com.norvitix.mpsdk.R.color.w)
					, 0, getColorFromResource(this.scheduleLayout, com.norvitix.mpsdk.R.color.w)
					, 0, 0, 0, 0, 0);
			// The first text view takes the 1dp divider width, the 22dp corner and colours w, y
			// and lgy.
			BindingAdapters.setShape(this.textViewFirst, 0, 0.0, 0.0
					, this.textViewFirst.getResources().getDimension(com.norvitix.android.R.dimen.divider_width_1dp), 0.0, this.textViewFirst.getResources().getDimension(com.norvitix.android.R.dimen.image_corner_22dp), 0.0, 0.0, 0.0, 0.0, getColorFromResource(this.textViewFirst, com.norvitix.mpsdk.R.color.w)
					, getColorFromResource(this.textViewFirst, com.norvitix.mpsdk.R.color.y)
					, getColorFromResource(this.textViewFirst, com.norvitix.mpsdk.R.color.lgy), 0, 0, 0, 0, 0);
			BindingAdapters.setShape(this.textViewSecond, 0, 0.0, 0.0
					, 0.0, 0.0, this.textViewSecond.getResources().getDimension(com.norvitix.android.R.dimen.image_corner_22dp), 0.0, 0.0, 0.0, 0.0, getColorFromResource(this.textViewSecond, com.norvitix.mpsdk.R.color.y)
					, 0, getColorFromResource(this.textViewSecond, com.norvitix.mpsdk.R.color.button_shadow_color), 0
					, 0, 0, getColorFromResource(this.textViewSecond, com.norvitix.mpsdk.R.color.lgy), 0);
		}
	}
}
