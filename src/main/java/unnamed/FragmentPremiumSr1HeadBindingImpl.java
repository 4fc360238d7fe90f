/*
 * Finds the view pager, page indicator and text view of the head layout and hands them to the base
 * binding, then holds a PremiumPoiSr1ViewModel given through setVariable or setViewModel. A single
 * dirty bit tracks whether a pass is due: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it without writing to any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.premiumMenu.PremiumPoiSr1ViewModel;
import com.norvitix.android.ui.activity.widget.InfiniteCirclePageIndicator;
import com.norvitix.android.ui.activity.widget.RMSSr2HeadViewPager;

/**
 * Binding for fragment_premium_sr1_head. Its class did not survive: this one finds the views of FragmentPremiumSr1HeadBinding by their ids
 * and keeps the variables set on it; the layout's expressions are lost, so it binds none.
 */
public class FragmentPremiumSr1HeadBindingImpl extends FragmentPremiumSr1HeadBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Keys are view ids and values are slots in the array mapBindings fills; slots 1 to 3 must
    // match the casts in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.norvitix.android.R.id.view_pager, 1);
    sViewsWithIds.put(com.norvitix.android.R.id.page_indicator, 2);
    sViewsWithIds.put(com.norvitix.android.R.id.text_view, 3);
  }

  /**
   * Starts as -1 so every bit reads as dirty until the constructor's invalidateAll replaces it
   * with 1.
   */
  private long mDirtyFlags = -1;

  public FragmentPremiumSr1HeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the size of the bindings array, one more than the highest slot used in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentPremiumSr1HeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable is registered, which is why onFieldChange can
    // simply return false.
    super(bindingComponent, root, 0
        , (RMSSr2HeadViewPager) bindings[1]
        , (InfiniteCirclePageIndicator) bindings[2]
        , (TextView) bindings[3]);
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
    // Any other id returns false so the caller learns the variable does not belong to this layout.
    if (com.norvitix.android.BR.viewModel == variableId) {
      setViewModel((PremiumPoiSr1ViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable PremiumPoiSr1ViewModel viewModel) {
    // Only stores the model: no dirty bit is set, no property change is notified and no rebind is
    // requested.
    this.mViewModel = viewModel;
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
      // Clearing the flag is the whole pass, so hasPendingBindings stays false until the next
      // invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
