/*
 * Typed handle on the item_add_credit_card row: five views and a nullable clickToPay variable.
 * setClickToPay is left to ItemAddCreditCardBindingImpl, which stores the value in mClickToPay,
 * marks the binding dirty and recomputes the icon, title and visibility on the next pass.
 * getClickToPay reads the stored field. The inflate overloads create the row from its layout, and
 * bind wraps an existing one, defaulting to DataBindingUtil's component.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.norvitix.android.R;

/**
 * Binding for item_add_credit_card. Written from ItemAddCreditCardBindingImpl, which extends it: its views in the order
 * that class passes them, and the variables its setters store.
 */
public abstract class ItemAddCreditCardBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView addIcon;

  @NonNull
  public final com.google.android.material.chip.ChipGroup cardDetail;

  /**
   * Its drawable switches between the click-to-pay icon and the generic card icon as clickToPay
   * changes.
   */
  @NonNull
  public final android.widget.ImageView ctpIconImage;

  @NonNull
  public final com.google.android.material.chip.ChipGroup chipAddables;

  /**
   * Shows the click-to-pay title or the add-card text, depending on clickToPay.
   */
  @NonNull
  public final android.widget.TextView ctpTitle;

  @Bindable
  protected Boolean mClickToPay;

  /**
   * The parameter order must match the casts in the subclass constructor, which pulls each view
   * from its slot in the bindings array.
   */
  protected ItemAddCreditCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView addIcon,
      com.google.android.material.chip.ChipGroup cardDetail,
      android.widget.ImageView ctpIconImage,
      com.google.android.material.chip.ChipGroup chipAddables,
      android.widget.TextView ctpTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addIcon = addIcon;
    this.cardDetail = cardDetail;
    this.ctpIconImage = ctpIconImage;
    this.chipAddables = chipAddables;
    this.ctpTitle = ctpTitle;
  }

  public abstract void setClickToPay(@Nullable Boolean mClickToPay);

  @Nullable
  public Boolean getClickToPay() {
    // Returns the last stored value, which may be null; it is not unboxed here.
    return mClickToPay;
  }

  @NonNull
  public static ItemAddCreditCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddCreditCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the row is returned
    // unattached.
    return ViewDataBinding.<ItemAddCreditCardBinding>inflateInternal(inflater, R.layout.item_add_credit_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddCreditCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemAddCreditCardBinding>inflateInternal(inflater, R.layout.item_add_credit_card, null, false, component);
  }

  public static ItemAddCreditCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddCreditCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which class to build for the view.
    return (ItemAddCreditCardBinding) bind(component, view, R.layout.item_add_credit_card);
  }
}
