/*
 * Abstract binding base with one text view and four bindable values: a premium flag, a model, a
 * position and a click listener typed on that model. Each setter is abstract and each getter only
 * returns its protected field, so a value reads back only if the subclass setter stores it there.
 * Every static inflate and bind overload reaches ViewDataBinding with the same layout id, and the
 * shorter overloads supply DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;

/**
 * Binding for item_dts_special_occasion. Its class did not survive; this one has the occasion's text view and the
 * variables DTSSpecialOccasionAdapter sets: the text shows the model's name and selection, a tap
 * reports the model and its position to the listener.
 */
public abstract class ItemDtsSpecialOccasionBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textView;

  /**
   * Boxed, so each value can be null, as the Nullable getters allow.
   */
  protected Boolean mIsPremiumMenu;
  protected com.norvitix.android.network.models.SpecialOccasionUIModel mModel;
  protected Integer mPosition;
  protected OnItemClickListener<com.norvitix.android.network.models.SpecialOccasionUIModel> mListener;

  /**
   * A subclass passes in the text view it found; _localFieldCount goes straight to ViewDataBinding
   * as the number of observed fields.
   */
  protected ItemDtsSpecialOccasionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public abstract void setIsPremiumMenu(@Nullable Boolean isPremiumMenu);

  @Nullable
  public Boolean getIsPremiumMenu() {
    return mIsPremiumMenu;
  }

  public abstract void setModel(@Nullable com.norvitix.android.network.models.SpecialOccasionUIModel model);

  @Nullable
  public com.norvitix.android.network.models.SpecialOccasionUIModel getModel() {
    return mModel;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setListener(@Nullable OnItemClickListener<com.norvitix.android.network.models.SpecialOccasionUIModel> listener);

  @Nullable
  public OnItemClickListener<com.norvitix.android.network.models.SpecialOccasionUIModel> getListener() {
    return mListener;
  }

  @NonNull
  public static ItemDtsSpecialOccasionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDtsSpecialOccasionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return ViewDataBinding.<ItemDtsSpecialOccasionBinding>inflateInternal(inflater, R.layout.item_dts_special_occasion, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDtsSpecialOccasionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDtsSpecialOccasionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, no parent layout params are applied to the inflated root.
    return ViewDataBinding.<ItemDtsSpecialOccasionBinding>inflateInternal(inflater, R.layout.item_dts_special_occasion, null, false, component);
  }

  public static ItemDtsSpecialOccasionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDtsSpecialOccasionBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from this layout; the cast assumes that layout id maps to
    // this binding type.
    return (ItemDtsSpecialOccasionBinding) bind(component, view, R.layout.item_dts_special_occasion);
  }
}
