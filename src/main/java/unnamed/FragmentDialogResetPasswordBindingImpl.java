/*
 * Attaches the reset-password dialog layout's views to the fields of its binding base class and
 * stores the flags and click listeners set on it, but never writes them into any view. The static
 * id table tells mapBindings which array slot each view lands in. The private constructor casts
 * those slots in the order the base constructor expects, then calls invalidateAll to schedule a
 * first pass. executeBindings only clears the dirty state, so after the first pass
 * hasPendingBindings turns false and stays false.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for fragment_dialog_reset_password. Its class did not survive: this one finds the views of FragmentDialogResetPasswordBinding by their ids
 * and keeps the variables set on it; the layout's expressions are lost, so it binds none.
 */
public class FragmentDialogResetPasswordBindingImpl extends FragmentDialogResetPasswordBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each number is the view's slot in the array that mapBindings fills. The constructor never
    // reads slot 0, so these six views take slots 1 to 6.
    sViewsWithIds.put(com.norvitix.android.R.id.icon, 1);
    sViewsWithIds.put(com.norvitix.android.R.id.container, 2);
    sViewsWithIds.put(com.norvitix.android.R.id.title_text, 3);
    sViewsWithIds.put(com.norvitix.android.R.id.content_layout, 4);
    sViewsWithIds.put(com.norvitix.android.R.id.subtitle_text, 5);
    sViewsWithIds.put(com.norvitix.android.R.id.dialog_layout, 6);
  }

  /**
   * -1 sets every bit, so hasPendingBindings reports true until the first executeBindings clears
   * it. invalidateAll narrows it to the single bit 0x1.
   */
  private long mDirtyFlags = -1;

  public FragmentDialogResetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the slot count. It must exceed 6, the highest index in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentDialogResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable fields are tracked, which is why onFieldChange ignores every
    // change. Each cast must match a slot in sViewsWithIds: slot 1 is the ImageView and slot 6 the
    // FrameLayout.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (LinearLayout) bindings[2]
        , (TextView) bindings[3]
        , (RelativeLayout) bindings[4]
        , (TextView) bindings[5], (FrameLayout) bindings[6]);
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
    // The result is always false, so no variable id is accepted through this generic path. Values
    // must come through the typed setters below.
    boolean variableSet = true;
    variableSet = false;
    return variableSet;
  }

  @Override
  public void setEnabled(@Nullable java.lang.Boolean bool) {
    // This setter and the two after it only store the value. They set no dirty bit and request no
    // rebind, so no view is updated.
    this.enabled = bool;
  }

  @Override
  public void setOnCancelClick(@Nullable View.OnClickListener onClickListener) {
    this.onCancelClick = onClickListener;
  }

  @Override
  public void setOnResetClick(@Nullable View.OnClickListener onClickListener) {
    this.onResetClick = onClickListener;
  }

  @Override
  public void setOnSubmitClick(@Nullable View.OnClickListener onClickListener) {
    this.onSubmitClick = onClickListener;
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
      // No view is written here. Values stored by the setters therefore never reach the layout
      // through this pass.
      mDirtyFlags = 0;
    }
  }

  @Override
  public void setIsSingleButton(@Nullable Boolean isSingleButton) {
      this.mIsSingleButton = isSingleButton;
      // Unlike the other setters, this one notifies property observers, using the generated id for
      // isSingleButton.
      notifyPropertyChanged(com.norvitix.android.BR.isSingleButton);
  }
}
