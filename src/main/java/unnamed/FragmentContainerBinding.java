package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * The generated base of FragmentContainerBindingImpl, whose own class did not survive: its views in the order that
 * class passes them, and the variables its setters store.
 */
public abstract class FragmentContainerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgIndicator;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @Bindable
  protected FragmentViewModel mViewModel;

  protected FragmentContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imgIndicator,
      FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIndicator = imgIndicator;
    this.fragmentContainer = fragmentContainer;
  }

  public abstract void setViewModel(@Nullable FragmentViewModel mViewModel);

  @Nullable
  public FragmentViewModel getViewModel() {
    return mViewModel;
  }
}
