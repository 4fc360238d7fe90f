/*
 * Declares the views and the view model of the edit-credit-card layout as final fields, and offers
 * static methods that inflate or bind that layout. A concrete subclass finds the views, casts them
 * and hands them to the protected constructor, which stores each one in its field. The inflate and
 * bind overloads without a component fall through to the default component from DataBindingUtil.
 * setViewModel is abstract, so the subclass decides what storing a view model sets off.
 * getViewModel returns whatever was last written to the protected field.
 */
package unnamed;

import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.daltelor.numeric_keyboard.NumericKeyboard;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.member.payment.viewmodel.EditCreditCardViewModel;

/**
 * Binding for fragment_edit_credit_card. Written from FragmentEditCreditCardBindingImpl, which extends it: its views in the order
 * that class passes them, and the variables its setters store.
 */
public abstract class FragmentEditCreditCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView tvDelete;

  @NonNull
  public final TextInputLayout cardCvvLayout;

  @NonNull
  public final ConstraintLayout errorLayout;

  @NonNull
  public final TextInputLayout cardExpiryLayout;

  @NonNull
  public final TextInputLayout cardNameLayout;

  @NonNull
  public final TextInputLayout cardNumberLayout;

  @NonNull
  public final ImageView tvEditCreditCardSubmit;

  @NonNull
  public final ImageView imageCardType;

  @NonNull
  public final View errorSeparate;

  @NonNull
  public final Guideline guideLineEndEditCreditCard;

  @NonNull
  public final ImageView imageAmex;

  @NonNull
  public final ImageView imageMaster;

  @NonNull
  public final ImageView imageVisa;

  @NonNull
  public final NumericKeyboard keyboard;

  @NonNull
  public final TextView tvSupportType;

  @NonNull
  public final TextInputEditText tvCardCvv;

  @NonNull
  public final TextInputEditText tvCardExpiry;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextInputEditText tvCardName;

  @NonNull
  public final TextInputEditText tvCardNumber;

  @NonNull
  public final TextView tvCardVerifyHint;

  /**
   * This is a TextView, separate from the ImageView field tvDelete. The two names differ only by
   * the suffix, so check the type before wiring a listener or text.
   */
  @NonNull
  public final TextView tvDelete21;

  @NonNull
  public final TextView tvEditCardSaveHint;

  @NonNull
  public final TextView tvEditCreditCardSubmit23;

  @NonNull
  public final TextView tvSupportType24;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView hintImage;

  /**
   * This field, hintIconEnd and tvPendingStatus are typed as plain View, so only View methods work
   * on them without a cast.
   */
  @NonNull
  public final View hintIconStart;

  @NonNull
  public final View hintIconEnd;

  @NonNull
  public final View tvPendingStatus;

  @NonNull
  public final TextView btnSave;

  @Bindable
  protected EditCreditCardViewModel viewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views must arrive
   * in exactly this parameter order, because two neighbours of the same type that are swapped
   * still compile.
   */
  protected FragmentEditCreditCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView tvDelete,
      TextInputLayout cardCvvLayout,
      ConstraintLayout errorLayout,
      TextInputLayout cardExpiryLayout,
      TextInputLayout cardNameLayout,
      TextInputLayout cardNumberLayout,
      ImageView tvEditCreditCardSubmit,
      ImageView imageCardType,
      View errorSeparate,
      Guideline guideLineEndEditCreditCard,
      ImageView imageAmex,
      ImageView imageMaster,
      ImageView imageVisa,
      NumericKeyboard keyboard,
      TextView tvSupportType,
      TextInputEditText tvCardCvv,
      TextInputEditText tvCardExpiry,
      TextView tvErrorMessage,
      TextInputEditText tvCardName,
      TextInputEditText tvCardNumber,
      TextView tvCardVerifyHint,
      TextView tvDelete21,
      TextView tvEditCardSaveHint,
      TextView tvEditCreditCardSubmit23,
      TextView tvSupportType24, TextView tvTerms, TextView hintText, ImageView hintImage, View hintIconStart, View hintIconEnd, View tvPendingStatus, TextView btnSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDelete = tvDelete;
    this.cardCvvLayout = cardCvvLayout;
    this.errorLayout = errorLayout;
    this.cardExpiryLayout = cardExpiryLayout;
    this.cardNameLayout = cardNameLayout;
    this.cardNumberLayout = cardNumberLayout;
    this.tvEditCreditCardSubmit = tvEditCreditCardSubmit;
    this.imageCardType = imageCardType;
    this.errorSeparate = errorSeparate;
    this.guideLineEndEditCreditCard = guideLineEndEditCreditCard;
    this.imageAmex = imageAmex;
    this.imageMaster = imageMaster;
    this.imageVisa = imageVisa;
    this.keyboard = keyboard;
    this.tvSupportType = tvSupportType;
    this.tvCardCvv = tvCardCvv;
    this.tvCardExpiry = tvCardExpiry;
    this.tvErrorMessage = tvErrorMessage;
    this.tvCardName = tvCardName;
    this.tvCardNumber = tvCardNumber;
    this.tvCardVerifyHint = tvCardVerifyHint;
    this.tvDelete21 = tvDelete21;
    this.tvEditCardSaveHint = tvEditCardSaveHint;
    this.tvEditCreditCardSubmit23 = tvEditCreditCardSubmit23;
    this.tvSupportType24 = tvSupportType24;
    this.tvTerms = tvTerms;
    this.hintText = hintText;
    this.hintImage = hintImage;
    this.hintIconStart = hintIconStart;
    this.hintIconEnd = hintIconEnd;
    this.tvPendingStatus = tvPendingStatus;
    this.btnSave = btnSave;
  }

  /**
   * The subclass stores the value here and also marks itself dirty, notifies and requests a
   * rebind. A plain field write would not refresh the views.
   */
  public abstract void setViewModel(@Nullable EditCreditCardViewModel viewModel);

  @Nullable
  public EditCreditCardViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentEditCreditCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the process-wide default component from
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditCreditCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentEditCreditCardBinding>inflateInternal(inflater, R.layout.fragment_edit_credit_card, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditCreditCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root element's layout attributes have no parent to build layout
    // parameters against.
    return ViewDataBinding.<FragmentEditCreditCardBinding>inflateInternal(inflater, R.layout.fragment_edit_credit_card, null, false, component);
  }

  public static FragmentEditCreditCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditCreditCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_edit_credit_card layout, because the
    // result of the generic bind is cast to this type.
    return (FragmentEditCreditCardBinding) bind(component, view, R.layout.fragment_edit_credit_card);
  }
}
