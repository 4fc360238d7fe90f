/*
 * Concrete binding for nonor_partner_enlarge_subsection. It finds a guideline, two images and four
 * text views by id and passes them to NonorPartnerEnlargeSubsectionBinding's constructor. Its one
 * variable, a PartnerHistoryViewModel, is stored without marking anything dirty or requesting a
 * rebind. executeBindings writes no view and only clears the flag that invalidateAll sets. The
 * lock on this guards mDirtyFlags across invalidateAll, hasPendingBindings and executeBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.norvitix.android.ui.activity.profile.mypoint.partner.viewmodel.PartnerHistoryViewModel;

/**
 * Binding for nonor_partner_enlarge_subsection. Its class did not survive: this one finds the views of NonorPartnerEnlargeSubsectionBinding by their ids
 * and keeps the variables set on it; the layout's expressions are lost, so it binds none.
 */
public class NonorPartnerEnlargeSubsectionBindingImpl extends NonorPartnerEnlargeSubsectionBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each id maps to its slot in the bindings array, and slot 0 is kept for the root, so the
    // indexes here run from 1 to 7.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.norvitix.android.R.id.guideline, 1);
    sViewsWithIds.put(com.norvitix.android.R.id.first_image_view, 2);
    sViewsWithIds.put(com.norvitix.android.R.id.second_image_view, 3);
    sViewsWithIds.put(com.norvitix.android.R.id.first_text_view, 4);
    sViewsWithIds.put(com.norvitix.android.R.id.second_text_view, 5);
    sViewsWithIds.put(com.norvitix.android.R.id.third_text_view, 6);
    sViewsWithIds.put(com.norvitix.android.R.id.fourth_text_view, 7);
  }

  /**
   * -1 sets every bit, so the binding reads as pending until the first executeBindings.
   */
  private long mDirtyFlags = -1;

  public NonorPartnerEnlargeSubsectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 slots, the root at 0 plus the seven ids; the count must be at least the highest index plus
    // one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private NonorPartnerEnlargeSubsectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast follows the index table; for example, bindings[2] is first_image_view as an
    // ImageView, so an index change there needs the matching change here.
    super(bindingComponent, root, 0
        , (Guideline) bindings[1]
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]);
    // Stores this binding on the root view so a later bind of the same view returns it.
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
    // Only BR.viewModel is accepted; any other id returns false and nothing is stored.
    if (com.norvitix.android.BR.viewModel == variableId) {
      setViewModel((PartnerHistoryViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable PartnerHistoryViewModel partnerHistoryViewModel) {
    // Only the field is written: no dirty bit is set, no change is notified and no rebind is
    // requested.
    this.viewModel = partnerHistoryViewModel;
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
      // The flag is cleared under the lock; no view depends on the stored model here.
      mDirtyFlags = 0;
    }
  }
}
