/*
 * Builds the concrete binding for the edit password category layout. A static table maps nine view
 * ids to slots 1 to 9, mapBindings fills a ten-slot array from the root, and the private
 * constructor casts those slots into the superclass fields. Dirty state is one flag: invalidateAll
 * sets it and executeBindings clears it, each under the object's lock. The view model is only
 * stored, and no view is ever updated from it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.norvitix.android.ui.activity.member.EditPasswordCategoryViewModel;

/**
 * Binding for fragment_edit_password_category. Its class did not survive: this one finds the views of FragmentEditPasswordCategoryBinding by their ids
 * and keeps the variables set on it; the layout's expressions are lost, so it binds none.
 */
public class FragmentEditPasswordCategoryBindingImpl extends FragmentEditPasswordCategoryBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 has no id entry here, and the private constructor never reads it.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.norvitix.android.R.id.container, 1);
    sViewsWithIds.put(com.norvitix.android.R.id.content_layout, 2);
    sViewsWithIds.put(com.norvitix.android.R.id.footer_layout, 3);
    sViewsWithIds.put(com.norvitix.android.R.id.image_view, 4);
    sViewsWithIds.put(com.norvitix.android.R.id.title_text, 5);
    sViewsWithIds.put(com.norvitix.android.R.id.subtitle_text, 6);
    sViewsWithIds.put(com.norvitix.android.R.id.first_option, 7);
    sViewsWithIds.put(com.norvitix.android.R.id.second_option, 8);
    sViewsWithIds.put(com.norvitix.android.R.id.third_option, 9);
  }

  private long mDirtyFlags = -1;

  public FragmentEditPasswordCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 is the slot count, one more than the highest index (9) that the private constructor
    // reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FragmentEditPasswordCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 registers no observable fields, which matches onFieldChange always returning false.
    // Slot 5 goes to titleText and slot 6 to subtitleText, following the superclass parameter
    // order.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (ConstraintLayout) bindings[2]
        , (LinearLayout) bindings[3]
        , (ImageView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6], (View) bindings[7], (View) bindings[8], (View) bindings[9]);
    setRootTag(root);
    // mDirtyFlags starts at -1. This call narrows it to bit 1 and schedules the first bind.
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
    // Only the view model id is accepted. Any other id returns false and the value is not stored.
    if (com.norvitix.android.BR.viewModel == variableId) {
      setViewModel((EditPasswordCategoryViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable EditPasswordCategoryViewModel viewModel) {
    // No dirty bit is set and no rebind is requested here, so a new view model alone does not
    // schedule a bind.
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
      // Clearing the flag is all this bind does. No view is touched, and hasPendingBindings then
      // reports false until invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
}
