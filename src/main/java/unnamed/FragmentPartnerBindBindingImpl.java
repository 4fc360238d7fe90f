/*
 * Implements FragmentPartnerBindBinding by finding its five views through an id-to-slot map and
 * storing the view model set on it. It observes no fields and binds no values, so executeBindings
 * only clears the dirty flag. The constructor tags the root and calls invalidateAll, which sets
 * the single dirty bit and requests a rebind. hasPendingBindings reports that bit until the next
 * executeBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.norvitix.android.R;

/**
 * Binding for fragment_partner_bind. Its class did not survive: this one finds the views of FragmentPartnerBindBinding by their ids
 * and keeps the variables set on it; the layout's expressions are lost, so it binds none.
 */
public class FragmentPartnerBindBindingImpl extends FragmentPartnerBindBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root, so these ids take slots 1 to 5 and mapBindings is asked for 6 slots;
    // each slot must match its cast in the constructor.
    sViewsWithIds.put(com.norvitix.android.R.id.partner_description, 1);
    sViewsWithIds.put(com.norvitix.android.R.id.partner_card, 2);
    sViewsWithIds.put(com.norvitix.android.R.id.header_image, 3);
    sViewsWithIds.put(com.norvitix.android.R.id.partner_title, 4);
    sViewsWithIds.put(com.norvitix.android.R.id.footer_image, 5);
  }

  /**
   * -1 counts as pending until the constructor's invalidateAll replaces it with 0x1.
   */
  private long mDirtyFlags = -1;

  public FragmentPartnerBindBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentPartnerBindBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no local fields are observed, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0, (TextView) bindings[1], (View) bindings[2], (ImageView) bindings[3], (TextView) bindings[4], (ImageView) bindings[5]);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Every variable id, the view model's included, returns false here; the view model is set only
    // through setViewModel.
    variableSet = false;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public void setViewModel(@Nullable Object viewModel) {
      // Notifies listeners of the viewModel property but sets no dirty bit and requests no rebind,
      // since no view reads the value.
      this.mViewModel = viewModel;
      notifyPropertyChanged(com.norvitix.android.BR.viewModel);
  }
}
