/*
 * Binds the upload photo row: it collects the root card and four child views (photo, delete
 * layout, delete button, video play view) and hands the children to the base class. No value is
 * written to any view, so executeBindings only clears the dirty flag, and hasPendingBindings
 * reports whether an invalidation has happened since the last pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
public class UploadPhotoRowBindingImpl extends UploadPhotoRowBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes =null;

	/**
	 * Slots 1 to 4 are found by id; slot 0 is the root card.
	 */
	private static final SparseIntArray sViewsWithIds =new SparseIntArray();
	static{
		sViewsWithIds.put(com.norvitix.android.R.id.photo,1);
		sViewsWithIds.put(com.talnenor.ui.R.id.delete_layout,2);
		sViewsWithIds.put(com.norvitix.android.R.id.del,3);
		sViewsWithIds.put(com.norvitix.android.R.id.play_video,4);
	}

	private final androidx.cardview.widget.CardView mboundView0;

	private long mDirtyFlags = -1L;

	public UploadPhotoRowBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	private UploadPhotoRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The children go to the base class in the order del (3), delete_layout (2), photo (1),
		// play_video (4), not by slot number; 0 means no observed fields.
		super(bindingComponent, root, 0
				, (androidx.appcompat.widget.AppCompatImageView) bindings[3]
				, (com.lihang.ShadowLayout) bindings[2]
				, (androidx.appcompat.widget.AppCompatImageView) bindings[1]
				, (com.lihang.ShadowLayout) bindings[4]
		);
		this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Replaces any earlier flags with 1, so hasPendingBindings returns true until the
				// next executeBindings.
				mDirtyFlags = 0x1L;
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
		return variableSet;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
}
