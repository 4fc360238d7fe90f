/*
 * Declares the abstract data-binding base for the item_prepaid_menu layout. It holds fifteen views
 * from that layout as public final fields and four bindable variables whose setters a subclass
 * must supply. The static inflate methods create the layout through
 * ViewDataBinding.inflateInternal, and the bind methods attach to a view that is already inflated.
 * Each getter returns whatever the subclass setter last stored.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.widget.ItemClickListener;
import com.norvitix.android.ui.activity.widget.NumberPicker;

/**
 * Binding for item_prepaid_menu. Its class did not survive; this one has the root view only, as the layout's
 * views and expressions are not known.
 */
public abstract class ItemPrepaidMenuBinding extends ViewDataBinding {
    /**
     * Every view field is filled once by the constructor and never reassigned, so callers can hold
     * these references for the life of the binding.
     */
    @NonNull
    public final View contentView;

    @NonNull
    public final TextView originalPrice;

    @NonNull
    public final NumberPicker numberPicker;

    @NonNull
    public final TextView quotaText;

    @NonNull
    public final View cardView;

    @NonNull
    public final TextView moqText;

    @NonNull
    public final View photoFrame0;

    @NonNull
    public final FrameLayout singlePhotoFrame;

    @NonNull
    public final View photoFrame1;

    @NonNull
    public final View photoFrame3;

    @NonNull
    public final View photoFrame2;

    @NonNull
    public final View moreOverlay;

    @NonNull
    public final ImageView photo0;

    @NonNull
    public final ImageView photo1;

    @NonNull
    public final ImageView photo2;

    /**
     * The model, price text and title text are typed as Object, so any value can be stored. All
     * four variables stay null until a setter runs.
     */
    @Bindable
    protected ItemClickListener mListener;

    @Bindable
    protected Object mModel;

    @Bindable
    protected Object mPriceText;

    @Bindable
    protected Object mTitleText;

  /**
   * The views arrive already looked up from the layout and are stored as given. A subclass must
   * pass them in exactly this parameter order, because adjacent types like TextView and View would
   * not catch a swap. _localFieldCount is the number of observable slots the subclass tracks.
   */
  protected ItemPrepaidMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, View contentView, TextView originalPrice, NumberPicker numberPicker, TextView quotaText, View cardView, TextView moqText, View photoFrame0, FrameLayout singlePhotoFrame, View photoFrame1, View photoFrame3, View photoFrame2, View moreOverlay, ImageView photo0, ImageView photo1, ImageView photo2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.originalPrice = originalPrice;
    this.numberPicker = numberPicker;
    this.quotaText = quotaText;
    this.cardView = cardView;
    this.moqText = moqText;
    this.photoFrame0 = photoFrame0;
    this.singlePhotoFrame = singlePhotoFrame;
    this.photoFrame1 = photoFrame1;
    this.photoFrame3 = photoFrame3;
    this.photoFrame2 = photoFrame2;
    this.moreOverlay = moreOverlay;
    this.photo0 = photo0;
    this.photo1 = photo1;
    this.photo2 = photo2;
  }

    public abstract void setListener(@Nullable ItemClickListener listener);

    @Nullable
    public ItemClickListener getListener() {
      // Reads the field directly and does not trigger a rebind, so a value set without pending
      // bindings executed is still returned.
      return mListener;
    }

    public abstract void setModel(@Nullable Object model);

    @Nullable
    public Object getModel() {
      return mModel;
    }

    public abstract void setPriceText(@Nullable Object priceText);

    @Nullable
    public Object getPriceText() {
      return mPriceText;
    }

    public abstract void setTitleText(@Nullable Object titleText);

    @Nullable
    public Object getTitleText() {
      return mTitleText;
    }

  @NonNull
  public static ItemPrepaidMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrepaidMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return ViewDataBinding.<ItemPrepaidMenuBinding>inflateInternal(inflater, R.layout.item_prepaid_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPrepaidMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrepaidMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view gets no layout params from a container and is not attached.
    return ViewDataBinding.<ItemPrepaidMenuBinding>inflateInternal(inflater, R.layout.item_prepaid_menu, null, false, component);
  }

  public static ItemPrepaidMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPrepaidMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_prepaid_menu, and it fails for a binding of
    // any other layout.
    return (ItemPrepaidMenuBinding) bind(component, view, R.layout.item_prepaid_menu);
  }
}
