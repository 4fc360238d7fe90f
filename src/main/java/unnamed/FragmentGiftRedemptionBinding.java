/*
 * Declares the abstract data-binding base for the gift redemption screen layout. It holds final
 * references to twelve views of that layout and two bindable variables, a percent value and a view
 * model. A concrete subclass passes the views to the protected constructor and implements the two
 * setters, while the getters here only read the stored fields. The static inflate and bind methods
 * create or attach a binding for R.layout.fragment_gift_redemption. The overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.profile.mypoint.GiftRedemptionViewModel;

/**
 * Binding for fragment_gift_redemption. Written from FragmentGiftRedemptionBindingImpl, which extends it: its views in the order
 * that class passes them, and the variables its setters store.
 */
public abstract class FragmentGiftRedemptionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMyPointFragment;

  @NonNull
  public final NestedScrollView nsMyPoint;

  @NonNull
  public final RecyclerView promoPickupRv;

  @NonNull
  public final RecyclerView promoStoreRv;

  @NonNull
  public final LinearLayoutCompat promoStoreTv;

  @NonNull
  public final ConstraintLayout promoPickupView;

  @NonNull
  public final SwipeRefreshLayout srlPromoPickup;

  @NonNull
  public final View vBgPromo;

  @NonNull
  public final TextView vPromoFotterLeft;

  @NonNull
  public final TextView vPromoFotterMiddle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Null until the subclass's setPercent assigns it; getPercent returns it as is.
   */
  @Bindable
  protected Float mPercent;

  /**
   * Only the subclass setter writes this field; getViewModel reads it back unchanged.
   */
  @Bindable
  protected GiftRedemptionViewModel mViewModel;

  /**
   * Each view argument lands in the field of the same name, so a subclass must pass the views in
   * exactly this parameter order. Swapping two arguments of the same type, such as the
   * RecyclerViews or the SwipeRefreshLayouts, compiles without error and silently binds the wrong
   * view.
   */
  protected FragmentGiftRedemptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMyPointFragment,
      NestedScrollView nsMyPoint,
      RecyclerView promoPickupRv,
      RecyclerView promoStoreRv,
      LinearLayoutCompat promoStoreTv,
      ConstraintLayout promoPickupView,
      SwipeRefreshLayout srlPromoPickup,
      View vBgPromo,
      TextView vPromoFotterLeft,
      TextView vPromoFotterMiddle, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    // _localFieldCount tells ViewDataBinding how many observable local fields the subclass tracks.
    // The view fields are assigned only after this call, since Java requires the super call first.
    super(_bindingComponent, _root, _localFieldCount);
    this.clMyPointFragment = clMyPointFragment;
    this.nsMyPoint = nsMyPoint;
    this.promoPickupRv = promoPickupRv;
    this.promoStoreRv = promoStoreRv;
    this.promoStoreTv = promoStoreTv;
    this.promoPickupView = promoPickupView;
    this.srlPromoPickup = srlPromoPickup;
    this.vBgPromo = vBgPromo;
    this.vPromoFotterLeft = vPromoFotterLeft;
    this.vPromoFotterMiddle = vPromoFotterMiddle;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Implemented by the subclass, and null is accepted; whether a rebind follows depends on that
   * implementation.
   */
  public abstract void setPercent(@Nullable Float mPercent);

  @Nullable
  public Float getPercent() {
    return mPercent;
  }

  public abstract void setViewModel(@Nullable GiftRedemptionViewModel mViewModel);

  @Nullable
  public GiftRedemptionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentGiftRedemptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, and the inflation itself happens in the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGiftRedemptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id into root and attaches it only when
    // attachToRoot is true. It returns the binding typed by the explicit type argument.
    return ViewDataBinding.<FragmentGiftRedemptionBinding>inflateInternal(inflater, R.layout.fragment_gift_redemption, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGiftRedemptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGiftRedemptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false, so the inflated view has no parent and the caller must add it
    // to a hierarchy.
    return ViewDataBinding.<FragmentGiftRedemptionBinding>inflateInternal(inflater, R.layout.fragment_gift_redemption, null, false, component);
  }

  public static FragmentGiftRedemptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGiftRedemptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind maps an already inflated view to a binding for this layout. The cast
    // relies on that view having been inflated from fragment_gift_redemption.
    return (FragmentGiftRedemptionBinding) bind(component, view, R.layout.fragment_gift_redemption);
  }
}
