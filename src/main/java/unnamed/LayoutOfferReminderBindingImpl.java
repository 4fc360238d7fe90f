/*
 * Implements the offer reminder binding with a single dirty bit. Each typed setter stores its
 * value in the base-class field, sets bit 0x1 and requests a rebind. executeBindings copies and
 * clears the flags under the object's lock. If any bit was set, it writes all four values to the
 * views in one pass. setVariable and onFieldChange always return false, so callers must use the
 * typed setters.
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
 * Binding for layout_offer_reminder. Its class did not survive: this one finds the views of LayoutOfferReminderBinding by their ids
 * and keeps the variables set on it; the layout's expressions are lost, so it binds none.
 */
public class LayoutOfferReminderBindingImpl extends LayoutOfferReminderBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No id is registered here, so mapBindings fills the four slots, root at 0 and the three views
    // at 1 to 3, without an id lookup.
    sViewsWithIds = new SparseIntArray();
  }

  /**
   * Starting at -1 makes hasPendingBindings report true even before invalidateAll runs.
   */
  private long mDirtyFlags = -1;

  public LayoutOfferReminderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LayoutOfferReminderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.ProgressBar) bindings[1],
        (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3]);
    ((View) bindings[0]).setTag(null);
    progressBar.setTag(null);
    textView.setTag(null);
    descriptionView.setTag(null);
    setRootTag(root);
    // Runs last so the first binding pass writes every view, including the null defaults.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, so the -1 start value collapses to 0x1.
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
    // Every variable id reports unhandled, so generic setVariable calls have no effect.
    return false;
  }

  @Override
  public void setText(@Nullable CharSequence text) {
    mText = text;
    markDirty();
  }

  @Override
  public void setDescription(@Nullable String description) {
    mDescription = description;
    markDirty();
  }

  @Override
  public void setTextGravity(@Nullable Integer textGravity) {
    mTextGravity = textGravity;
    markDirty();
  }

  @Override
  public void setProgress(@Nullable Integer progress) {
    mProgress = progress;
    markDirty();
  }

  /**
   * Any single setter call schedules a pass that rewrites all views, not just the view that
   * changed.
   */
  private void markDirty() {
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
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
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // A pass with no bits set changes no views.
    if (dirtyFlags == 0) {
      return;
    }
    textView.setText(mText);
    // A null gravity leaves the text view's current gravity in place.
    if (mTextGravity != null) {
      textView.setGravity(mTextGravity);
    }
    descriptionView.setText(mDescription);
    // An empty description hides the view just like null does. For example, "" gives GONE and
    // "Spend more" gives VISIBLE.
    descriptionView.setVisibility(mDescription == null || mDescription.isEmpty() ? View.GONE : View.VISIBLE);
    // A null progress resets the bar to 0 and hides it. For example, 40 sets progress to 40 and
    // shows the bar.
    progressBar.setProgress(mProgress != null ? mProgress : 0);
    progressBar.setVisibility(mProgress != null ? View.VISIBLE : View.GONE);
  }
}
