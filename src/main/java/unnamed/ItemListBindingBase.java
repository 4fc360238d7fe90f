package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The generated base of ItemListBinding (layout item_list): the RecyclerView root and its adapter
 * variable, whose setter ItemListBinding supplies.
 */
public abstract class ItemListBindingBase extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected ItemListAdapter adapter;

  protected ItemListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setAdapter(@Nullable ItemListAdapter adapter);

  @Nullable
  public ItemListAdapter getAdapter() {
    return adapter;
  }
}
