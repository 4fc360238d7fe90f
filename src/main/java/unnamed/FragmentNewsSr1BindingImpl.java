/*
 * Attaches the eighteen id-tagged views of fragment_news_sr1 to the FragmentNewsSr1Binding fields
 * and keeps one dirty bit. mapBindings fills a nineteen-slot array from the id table, and the
 * private constructor casts slots 1 to 18 into the base class in table order. invalidateAll marks
 * the binding dirty until executeBindings clears it. setVariable accepts no variable and no field
 * is observed, so a pass never changes a view.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for fragment_news_sr1. Its class did not survive: this one finds the views of FragmentNewsSr1Binding by their ids
 * and keeps the variables set on it; the layout's expressions are lost, so it binds none.
 */
public class FragmentNewsSr1BindingImpl extends FragmentNewsSr1Binding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The value of each id is its slot in the bindings array, read back by position in the
    // constructor. Adding a view means a new slot here, a larger size in mapBindings and a
    // matching cast in the same position.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.norvitix.android.R.id.app_bar, 1);
    sViewsWithIds.put(com.norvitix.android.R.id.content_frame, 2);
    sViewsWithIds.put(com.norvitix.android.R.id.title_text, 3);
    sViewsWithIds.put(com.norvitix.android.R.id.recycler_view, 4);
    sViewsWithIds.put(com.norvitix.android.R.id.footer_frame, 5);
    sViewsWithIds.put(com.norvitix.android.R.id.overlay_view, 6);
    sViewsWithIds.put(com.norvitix.android.R.id.secondary_list, 7);
    sViewsWithIds.put(com.norvitix.android.R.id.subtitle_text, 8);
    sViewsWithIds.put(com.norvitix.android.R.id.refresh_layout, 9);
    sViewsWithIds.put(com.norvitix.android.R.id.caption_text, 10);
    sViewsWithIds.put(com.norvitix.android.R.id.key_recycler_view, 11);
    sViewsWithIds.put(com.norvitix.android.R.id.scroll_top, 12);
    sViewsWithIds.put(com.norvitix.android.R.id.search_container, 13);
    sViewsWithIds.put(com.norvitix.android.R.id.filter_view_container, 14);
    sViewsWithIds.put(com.norvitix.android.R.id.title, 15);
    sViewsWithIds.put(com.norvitix.android.R.id.footer_view, 16);
    sViewsWithIds.put(com.norvitix.android.R.id.loading_view, 17);
    sViewsWithIds.put(com.norvitix.android.R.id.empty_text, 18);
  }

  private long mDirtyFlags = -1;

  public FragmentNewsSr1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 19 is the array length, one more than the highest slot, 18.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private FragmentNewsSr1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means nothing is registered, so onFieldChange is never given a
    // field to handle.
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[1]
        , (FrameLayout) bindings[2]
        , (AppCompatTextView) bindings[3]
        , (RecyclerView) bindings[4]
        , (FrameLayout) bindings[5]
        , (View) bindings[6]
        , (RecyclerView) bindings[7]
        , (AppCompatTextView) bindings[8]
        , (SwipeRefreshLayout) bindings[9]
        , (AppCompatTextView) bindings[10], (RecyclerView) bindings[11], (View) bindings[12], (FrameLayout) bindings[13], (FrameLayout) bindings[14], (TextView) bindings[15], (RecyclerView) bindings[16], (View) bindings[17], (TextView) bindings[18]);
    // Tags the root so the binding can be looked up again from that view.
    setRootTag(root);
    // Overwrites the initial -1 with 0x1 and schedules the first pass.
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
    // Every variable id is refused, so callers always get false.
    variableSet = false;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Only forwards to the base class, since there is no included binding to pass the owner on to.
    super.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The pass only resets the bit, so hasPendingBindings returns false after it until
      // invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
}
