/*
 * Gives typed access to the views of the checkout_add_new_card_item layout and holds a bindable
 * CheckoutAddNewCardItemViewModel, on top of ViewDataBinding. The inflate overloads create that
 * layout, and bind attaches to a view that already exists. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts, which do the work
 * through inflateInternal or ViewDataBinding.bind. View references are fixed in the constructor,
 * while the view model is written through the abstract setViewModel and read back with
 * getViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.emenu.item.checkout.CheckoutAddNewCardItemViewModel;

/**
 * Abstract because setViewModel is left to a subclass.
 */
public abstract class CheckoutAddNewCardItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageFive;

  @NonNull
  public final TextView helperText;

  /**
   * Bindable, so layout expressions and observers can react when it changes; within this class it
   * is only read.
   */
  @Bindable
  protected CheckoutAddNewCardItemViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the view arguments are stored in the order
   * the fields are declared.
   */
  protected CheckoutAddNewCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView cardIcon, ChipGroup chipGroup, RecyclerView recyclerView,
      ImageView imageOne, ImageView imageTwo, ImageView imageThree, ImageView imageFour,
      ImageView imageFive, TextView helperText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.cardIcon = cardIcon;
    this.chipGroup = chipGroup;
    this.recyclerView = recyclerView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.helperText = helperText;
  }

  public abstract void setViewModel(@Nullable CheckoutAddNewCardItemViewModel viewModel);

  @Nullable
  public CheckoutAddNewCardItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CheckoutAddNewCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root as a child; with false, root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("deprecation")
  public static CheckoutAddNewCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CheckoutAddNewCardItemBinding>inflateInternal(inflater, R.layout.checkout_add_new_card_item, root, attachToRoot, component);
  }

  @NonNull
  public static CheckoutAddNewCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("deprecation")
  public static CheckoutAddNewCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the root view is not attached and gets no parent layout
    // parameters.
    return ViewDataBinding.<CheckoutAddNewCardItemBinding>inflateInternal(inflater, R.layout.checkout_add_new_card_item, null, false, component);
  }

  public static CheckoutAddNewCardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @SuppressWarnings("deprecation")
  public static CheckoutAddNewCardItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an inflated checkout_add_new_card_item layout for this cast to
    // hold.
    return (CheckoutAddNewCardItemBinding)bind(component, view, R.layout.checkout_add_new_card_item);
  }
}
