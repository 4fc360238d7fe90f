package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The generated base of FooterBinding, the binding of explore_service_tag_item (a label chip of the explore
 * eat-where POI card: its text and colours, as the eat-where view model builds them), whose own class did not survive: its views in the order that
 * class passes them, and the variable its setter stores.
 */
public abstract class FooterBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView footerView;

  @Bindable
  protected ExploreLabelItem mItem;

  protected FooterBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerView = footerView;
  }

  public abstract void setItem(@Nullable ExploreLabelItem mItem);

  @Nullable
  public ExploreLabelItem getItem() {
    return mItem;
  }
}
