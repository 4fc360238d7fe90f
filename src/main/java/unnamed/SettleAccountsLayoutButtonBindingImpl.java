/*
 * Wires the settle-accounts button layout to its view model. The constructor maps five id-tagged
 * views into slots 1 to 5, hands them to the superclass and calls invalidateAll to schedule a
 * first pass. executeBindings clears the dirty flags and installs the button's click listener.
 * That listener reads the view model only when tapped.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.norvitix.android.ui.activity.takeaway.fullServiceCheckout.viewmodel.FullServiceSettleAccountsViewModel;
import com.norvitix.android.ui.activity.widget.OfferReminder;

/**
 * Binding for settle_accounts_layout_button. Its class did not survive: this one finds the views of SettleAccountsLayoutButtonBinding by their ids
 * and keeps the variables set on it; the layout's expressions are lost, so it binds none but the settle button's click.
 */
public class SettleAccountsLayoutButtonBindingImpl extends SettleAccountsLayoutButtonBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each layout id to its slot in the array mapBindings fills; slot 0 is the root, so these
   * ids take slots 1 to 5, matching the casts in the private constructor.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.norvitix.android.R.id.settle_button, 1);
    sViewsWithIds.put(com.norvitix.android.R.id.content_layout, 2);
    sViewsWithIds.put(com.norvitix.android.R.id.bottom_layout, 3);
    sViewsWithIds.put(com.norvitix.android.R.id.reminder_view, 4);
    sViewsWithIds.put(com.norvitix.android.R.id.button_container, 5);
  }

  /**
   * Starts with every bit set, so the binding reports pending work until the first executeBindings
   * clears it.
   */
  private long mDirtyFlags = -1;

  public SettleAccountsLayoutButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 6 is the root slot plus the five ids in sViewsWithIds, so the array reaches the
    // highest slot, 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private SettleAccountsLayoutButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[1]
        , (ConstraintLayout) bindings[2]
        , (ConstraintLayout) bindings[3]
        , (OfferReminder) bindings[4], (FrameLayout) bindings[5]);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // One dirty bit stands for a full rebind here, since no variable sets a bit of its own.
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
    if (com.norvitix.android.BR.viewModel == variableId) {
      setViewModel((com.norvitix.android.ui.activity.takeaway.fullServiceCheckout.viewmodel.FullServiceSettleAccountsViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.norvitix.android.ui.activity.takeaway.fullServiceCheckout.viewmodel.FullServiceSettleAccountsViewModel viewModel) {
    // Stores the model without marking anything dirty; the click listener reads this field at tap
    // time, so a model set after binding is still the one called.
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
      mDirtyFlags = 0;
    }
    // The settle button confirms the bill by locking the checkout; the dialog goes on from the lock's answer.
    actionButton.setOnClickListener(v -> {
      // A tap before any view model is set does nothing instead of throwing.
      if (viewModel != null) {
        viewModel.lockCheckout();
      }
    });
  }
}
