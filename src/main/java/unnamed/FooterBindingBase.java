package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The generated base of FooterBinding, whose own class did not survive: its views in the order that
 * class passes them, and the variables its setters store.
 */
public abstract class FooterBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView footerView;

  @Bindable
  protected FooterModel.Item mItem;

  protected FooterBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerView = footerView;
  }

  public abstract void setItem(@Nullable FooterModel.Item mItem);

  @Nullable
  public FooterModel.Item getItem() {
    return mItem;
  }
}
