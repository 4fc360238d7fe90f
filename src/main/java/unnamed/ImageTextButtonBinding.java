package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The generated base of ImageTextButtonBindingImpl, whose own class did not survive: its views in the order that
 * class passes them, and the variables its setters store.
 */
public abstract class ImageTextButtonBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat textContainer;

  @Bindable
  protected ImageTextButton.UiState viewModel;

  protected ImageTextButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.LinearLayoutCompat textContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textContainer = textContainer;
  }

  public abstract void setViewModel(@Nullable ImageTextButton.UiState viewModel);

  @Nullable
  public ImageTextButton.UiState getViewModel() {
    return viewModel;
  }
}
