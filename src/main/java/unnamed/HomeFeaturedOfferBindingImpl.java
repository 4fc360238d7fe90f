/*
 * mapBindings fills a four-slot array from the id table, and slots 1 to 3 hold the container,
 * title and list handed to the superclass constructor. The dirty flag starts at -1, invalidateAll
 * in the constructor sets it to 1, and only executeBindings clears it, so hasPendingBindings is
 * true from construction until the first rebind runs.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.norvitix.android.ui.activity.home.viewmodel.HomeFeaturedOfferViewModel;

/**
 * Binding for fragment_home_featured_offer. Its class did not survive: this one finds the views of HomeFeaturedOfferBinding by their ids
 * and keeps the variables set on it; the layout's expressions are lost, so it binds none.
 */
public class HomeFeaturedOfferBindingImpl extends HomeFeaturedOfferBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each slot here must match the cast at the same index in the private constructor.
    sViewsWithIds.put(com.norvitix.android.R.id.container, 1);
    sViewsWithIds.put(com.norvitix.android.R.id.title_view, 2);
    sViewsWithIds.put(com.norvitix.android.R.id.recycler_view, 3);
  }

  private long mDirtyFlags = -1;

  public HomeFeaturedOfferBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 4 must be greater than the highest slot index, 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private HomeFeaturedOfferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (TextView) bindings[2]
        , (RecyclerView) bindings[3]);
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
    // Only the viewModel id is accepted; any other id returns false and nothing is stored.
    if (com.norvitix.android.BR.viewModel == variableId) {
      // A value of another type fails this cast with ClassCastException.
      setViewModel((HomeFeaturedOfferViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable HomeFeaturedOfferViewModel homeFeaturedOfferViewModel) {
    // Stores the value without requesting a rebind, so getViewModel returns it but no view
    // changes.
    this.viewModel = homeFeaturedOfferViewModel;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false means no observed field change ever schedules a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clears the pending flag without touching any view.
      mDirtyFlags = 0;
    }
  }
}
