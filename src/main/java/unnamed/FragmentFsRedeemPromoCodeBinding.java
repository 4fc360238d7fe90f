/*
 * Exposes the views of fragment_fs_redeem_promo_code and a bindable FSRedeemPromoCodeViewModel,
 * and creates the binding through inflate or bind on that layout id.
 * FragmentFsRedeemPromoCodeBindingImpl fills the fields from its bindings slots and implements
 * setViewModel. It binds the model's enabled flag, message and promo code LiveData to visibility
 * and text. Clicks on redeemButton and clearIcon go to redeemPromoCode and onIconClick, and only
 * while a model is set.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.takeaway.fullServiceCheckout.viewmodel.FSRedeemPromoCodeViewModel;

/**
 * Binding for fragment_fs_redeem_promo_code. Written from FragmentFsRedeemPromoCodeBindingImpl, which extends it: its views in the order
 * that class passes them, and the variables its setters store.
 */
public abstract class FragmentFsRedeemPromoCodeBinding extends ViewDataBinding {
  /**
   * Slot 4. A click calls viewModel.redeemPromoCode through ClickCallback id 2.
   */
  @NonNull
  public final Button redeemButton;

  /**
   * Slot 1. A click calls onIconClick through id 1, and the icon is shown only while the promo
   * code is non-empty.
   */
  @NonNull
  public final ImageView clearIcon;

  /**
   * Slot 3. It shows the model's getMessage value and is GONE only when that value is null.
   */
  @NonNull
  public final TextView statusText;

  /**
   * Slot 6, found through the layoutInputPromoCode id. The Impl binds nothing to it.
   */
  @NonNull
  public final ConstraintLayout layoutInputPromoCode;

  /**
   * A ProgressBar at slot 5, despite the name. It is VISIBLE when enabled is true and GONE when
   * enabled is false or null.
   */
  @NonNull
  public final ProgressBar inputLayout;

  /**
   * Slot 2, bound two ways with getPromoCode. Text typed here is written back into that LiveData
   * when a model is present.
   */
  @NonNull
  public final EditText promoCodeInput;

  /**
   * Slot 7, found through the redeem_promo_code_icon id.
   */
  @NonNull
  public final ImageView redeemPromoCodeIcon;

  /**
   * Slots 8 and 9 hold promoCodeEditText and applyButton. They are found by id and receive no
   * bound data or listeners.
   */
  @NonNull
  public final EditText promoCodeEditText;

  @NonNull
  public final TextView applyButton;

  /**
   * Set through setViewModel or through setVariable with id 359. The click handler and
   * executeBindings both tolerate it being null.
   */
  @Bindable
  protected FSRedeemPromoCodeViewModel viewModel;

  /**
   * Argument order must match the Impl's casts of slots 4, 1, 3, 6, 5, 2, 7, 8 and 9.
   */
  protected FragmentFsRedeemPromoCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button redeemButton,
      ImageView clearIcon,
      TextView statusText,
      ConstraintLayout layoutInputPromoCode,
      ProgressBar inputLayout,
      EditText promoCodeInput,
      ImageView redeemPromoCodeIcon, EditText promoCodeEditText, TextView applyButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.redeemButton = redeemButton;
    this.clearIcon = clearIcon;
    this.statusText = statusText;
    this.layoutInputPromoCode = layoutInputPromoCode;
    this.inputLayout = inputLayout;
    this.promoCodeInput = promoCodeInput;
    this.redeemPromoCodeIcon = redeemPromoCodeIcon;
    this.promoCodeEditText = promoCodeEditText;
    this.applyButton = applyButton;
  }

  public abstract void setViewModel(@Nullable FSRedeemPromoCodeViewModel viewModel);

  @Nullable
  public FSRedeemPromoCodeViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentFsRedeemPromoCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFsRedeemPromoCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path uses R.layout.fragment_fs_redeem_promo_code.
    return ViewDataBinding.<FragmentFsRedeemPromoCodeBinding>inflateInternal(inflater, R.layout.fragment_fs_redeem_promo_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFsRedeemPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFsRedeemPromoCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the root.
    return ViewDataBinding.<FragmentFsRedeemPromoCodeBinding>inflateInternal(inflater, R.layout.fragment_fs_redeem_promo_code, null, false, component);
  }

  public static FragmentFsRedeemPromoCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFsRedeemPromoCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from fragment_fs_redeem_promo_code.
    return (FragmentFsRedeemPromoCodeBinding) bind(component, view, R.layout.fragment_fs_redeem_promo_code);
  }
}
