/*
 * Concrete fragment_voting_login_dialog binding that finds four child views by id and tracks one
 * dirty bit. The constructor fills a five-slot array with mapBindings and passes slots 1 to 4 to
 * the base class. It then tags the root and requests the first rebind. executeBindings only clears
 * the bit. setMessage just stores the text, so the message reaches no view through this class.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.norvitix.android.R;

/**
 * Binding for fragment_voting_login_dialog. Its class did not survive: this one finds the views of VotingLoginDialogBinding by their ids
 * and keeps the variables set on it; the layout's expressions are lost, so it binds none.
 */
public class VotingLoginDialogBindingImpl extends VotingLoginDialogBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id maps to a slot in the bindings array; these numbers must match the indices read in
    // the private constructor.
    sViewsWithIds.put(com.norvitix.android.R.id.close_button, 1);
    sViewsWithIds.put(com.norvitix.android.R.id.content_view, 2);
    sViewsWithIds.put(com.norvitix.android.R.id.action_button, 3);
    sViewsWithIds.put(com.norvitix.android.R.id.cancel_button, 4);
  }

  private long mDirtyFlags = -1;

  public VotingLoginDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the array size: slot 0 for the root and slots 1 to 4 for the mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private VotingLoginDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 1 to 4 follow the id table: close, content, action, cancel.
    super(bindingComponent, root, 0, (View) bindings[1], (View) bindings[2], (View) bindings[3], (View) bindings[4]);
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
    // No id is handled, so setVariable returns false for every id, the message's included;
    // setMessage is the way to set it.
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
  public void setMessage(@Nullable String message) {
    // Only the field changes; no dirty bit is set and no rebind is requested.
    this.mMessage = message;
  }
}
