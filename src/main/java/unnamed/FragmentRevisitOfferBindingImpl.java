/*
 * Builds the data binding for the fragment_revisit_offer layout. The public constructor maps the
 * views tagged with ids into a five-slot array, and the private one passes slots 1 to 4 to the
 * superclass as the image, indicator, text and pager views. Dirty state is a single bit:
 * invalidateAll sets it and executeBindings clears it. executeBindings writes to no view, so a
 * view model given through setVariable is only stored.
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
import androidx.viewpager2.widget.ViewPager2;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.voucher.detail.RevisitOfferViewModel;
import com.zhpan.indicator.IndicatorView;

/**
 * Binding for fragment_revisit_offer. Its class did not survive: this one finds the views of FragmentRevisitOfferBinding by their ids
 * and keeps the variables set on it; the layout's expressions are lost, so it binds none.
 */
public class FragmentRevisitOfferBindingImpl extends FragmentRevisitOfferBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each value is a slot in the bindings array. Slot 0 is left for the root, so the four ids
    // take slots 1 to 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.norvitix.android.R.id.image_view, 1);
    sViewsWithIds.put(com.norvitix.android.R.id.indicator_view, 2);
    sViewsWithIds.put(com.norvitix.android.R.id.text_view, 3);
    sViewsWithIds.put(com.norvitix.android.R.id.view_pager, 4);
  }

  private long mDirtyFlags = -1;

  public FragmentRevisitOfferBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is one more than the highest slot used, which is 4. A new id needs a larger count and its
    // own slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentRevisitOfferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (IndicatorView) bindings[2]
        , (TextView) bindings[3]
        , (ViewPager2) bindings[4]);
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
    // Only the viewModel id is accepted. Any other id returns false and stores nothing.
    if (com.norvitix.android.BR.viewModel == variableId) {
      setViewModel((RevisitOfferViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable RevisitOfferViewModel viewModel) {
    // Stores the reference only. No dirty bit is set, no property change is sent and no rebind is
    // requested.
    this.viewModel = viewModel;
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
      // There are no expressions to evaluate, so a pass only clears the flag. hasPendingBindings
      // then returns false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
