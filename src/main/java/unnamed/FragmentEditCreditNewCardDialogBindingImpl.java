/*
 * Finds the dialog's eleven views by id, hands them to the base class's fields and keeps the view
 * model set on it, while the bindings pass writes nothing to any view. Construction marks the
 * binding dirty and asks for a rebind, and executeBindings then only clears that flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lihang.ShadowLayout;
import com.norvitix.android.R;
import com.norvitix.android.network.models.EditCreditCardNewCardDialogViewModel;

/**
 * Binding for fragment_edit_credit_new_card_dialog. Its class did not survive: this one finds the views of FragmentEditCreditNewCardDialogBinding by their ids
 * and keeps the variables set on it; the layout's expressions are lost, so it binds none.
 */
public class FragmentEditCreditNewCardDialogBindingImpl extends FragmentEditCreditNewCardDialogBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the array from mapBindings, so close_button lands in slot 1
    // and becomes closeButton.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.norvitix.android.R.id.close_button, 1);
    sViewsWithIds.put(com.norvitix.android.R.id.title_text, 2);
    sViewsWithIds.put(com.norvitix.android.R.id.icon_image, 3);
    sViewsWithIds.put(com.norvitix.android.R.id.shadow_layout, 4);
    sViewsWithIds.put(com.norvitix.android.R.id.root_layout, 5);
    sViewsWithIds.put(com.norvitix.android.R.id.cancel_text, 6);
    sViewsWithIds.put(com.norvitix.android.R.id.save_text, 7);
    sViewsWithIds.put(com.norvitix.android.R.id.separator_image, 8);
    sViewsWithIds.put(com.norvitix.android.R.id.button_container, 9);
    sViewsWithIds.put(com.norvitix.android.R.id.message_text, 10);
    sViewsWithIds.put(com.norvitix.android.R.id.watermark_image, 11);
  }

  /**
   * -1 sets every bit, so hasPendingBindings reports true from construction until executeBindings
   * first clears it.
   */
  private long mDirtyFlags = -1;

  public FragmentEditCreditNewCardDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array holds 12 entries. Slots 1-11 come from sViewsWithIds, and slot 0 is not read
    // below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private FragmentEditCreditNewCardDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, since no observable is registered, so onFieldChange has no slot to
    // report.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (ImageView) bindings[3]
        , (ShadowLayout) bindings[4]
        , (ConstraintLayout) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (ImageView) bindings[8]
        , (ShadowLayout) bindings[9]
        , (TextView) bindings[10]
        , (ImageView) bindings[11]);
    // Stores this binding on the root view's tag so it can be found from that view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Overwrites any pending bits with 0x1, and the rebind it requests only clears them again.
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
    // Any other id returns false, telling the caller the variable was not taken.
    if (com.norvitix.android.BR.viewModel == variableId) {
      setViewModel((EditCreditCardNewCardDialogViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable EditCreditCardNewCardDialogViewModel viewModel) {
    // Stores the reference only, with no dirty bit or rebind, so no view changes.
    this.mViewModel = viewModel;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, so no field change schedules a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing the flag is the whole pass, and no view is written.
      mDirtyFlags = 0;
    }
  }
}
