/*
 * Finds the six views of fragment_news_sr1_filter_layer and hands them to
 * NewsSr1FilterLayerBinding. mapBindings fills a seven-slot array using the id-to-slot table
 * below, with slot 0 as the root, and the constructor casts slots 1 to 6 into the base fields in
 * order. No expressions are bound: setVariable reports every id as unknown, onFieldChange reports
 * no change, and executeBindings only clears the dirty flag that invalidateAll sets.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for fragment_news_sr1_filter_layer. Its class did not survive: this one finds the views of NewsSr1FilterLayerBinding by their ids
 * and keeps the variables set on it; the layout's expressions are lost, so it binds none.
 */
public class NewsSr1FilterLayerBindingImpl extends NewsSr1FilterLayerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each entry maps a view id to a slot index, and the constructor casts slot n to the matching
    // view type, so changing a number here means changing the cast as well.
    sViewsWithIds.put(com.norvitix.android.R.id.container, 1);
    sViewsWithIds.put(com.norvitix.android.R.id.footer_view, 2);
    sViewsWithIds.put(com.norvitix.android.R.id.title, 3);
    sViewsWithIds.put(com.norvitix.android.R.id.list, 4);
    sViewsWithIds.put(com.norvitix.android.R.id.root, 5);
    sViewsWithIds.put(com.norvitix.android.R.id.confirm_button, 6);
  }

  /**
   * All bits are set at first, so the binding counts as pending even before invalidateAll runs.
   */
  private long mDirtyFlags = -1;

  public NewsSr1FilterLayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots cover the root at 0 plus the highest mapped slot, 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private NewsSr1FilterLayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
        , (View) bindings[2]
        , (AppCompatTextView) bindings[3]
        , (RecyclerView) bindings[4]
        , (ConstraintLayout) bindings[5], (TextView) bindings[6]);
    // Tags the root with this binding, so a later bind lookup on that view can find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only flag this binding uses; setting it schedules one rebind.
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
    // No variable ids are handled here, so every call returns false.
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
      // After this, hasPendingBindings returns false until invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
}
