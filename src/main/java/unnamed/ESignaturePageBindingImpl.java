/*
 * Maps six view ids to slots 1 to 6 of the bindings array, hands those views to the base class and
 * starts dirty. The setters only store their values and request no rebind, and executeBindings
 * only clears the dirty flag, so no value set here reaches a view; hasPendingBindings is true
 * until the first executeBindings runs.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.peltero.sdk.headless.model.transaction.PaymentMethod;

/**
 * Binding for e_signature_page. Its class did not survive: this one finds the views of ESignaturePageBinding by their ids
 * and keeps the variables set on it; the layout's expressions are lost, so it binds none.
 */
public class ESignaturePageBindingImpl extends ESignaturePageBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each number is the view's slot in the bindings array and must match the cast order in the
    // private constructor.
    sViewsWithIds.put(com.norvitix.android.R.id.title_view, 1);
    sViewsWithIds.put(com.norvitix.android.R.id.subtitle_view, 2);
    sViewsWithIds.put(com.norvitix.android.R.id.signature_view, 3);
    sViewsWithIds.put(com.norvitix.android.R.id.info_text, 4);
    sViewsWithIds.put(com.norvitix.android.R.id.hint_text, 5);
    sViewsWithIds.put(com.norvitix.android.R.id.action_text, 6);
  }

  private long mDirtyFlags = -1;

  public ESignaturePageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root at 0 and the six mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ESignaturePageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 says no observable fields are tracked, which is why onFieldChange never has work to
    // do.
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[2]
        , (ComposeView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]);
    // Tags the root with this binding so a later bind on the same view returns it.
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, so a first executeBindings follows.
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
    // Only title and paymentMethod can be set by variable id; caption and subtitle are reachable
    // through their setters alone, and any other id returns false.
    if (com.norvitix.android.BR.title == variableId) {
      setTitle((String) variable);
    } else if (com.norvitix.android.BR.paymentMethod == variableId) {
      setPaymentMethod((PaymentMethod) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(@Nullable String title) {
    this.title = title;
  }

  @Override
  public void setPaymentMethod(@Nullable PaymentMethod paymentMethod) {
    this.paymentMethod = paymentMethod;
  }

  @Override
  public void setCaption(@Nullable String caption) {
    this.caption = caption;
  }

  @Override
  public void setSubtitle(@Nullable String subtitle) {
    this.subtitle = subtitle;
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
      // Cleared under the same lock hasPendingBindings reads, so that check turns false once this
      // has run.
      mDirtyFlags = 0;
    }
  }
}
