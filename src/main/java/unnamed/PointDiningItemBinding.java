package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.norvitix.android.network.models.SpecialOccasionUIModel;

/**
 * Binding for layout point_dining_item, with one text view and two bindable values, name and
 * count. Their setters are implemented by the subclass.
 */
public abstract class PointDiningItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @Bindable
  protected String mName;

  /**
   * A boxed Integer, so an unset count stays null.
   */
  @Bindable
  protected Integer mCount;

  protected PointDiningItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setCount(@Nullable Integer count);

  @Nullable
  public Integer getCount() {
    return mCount;
  }

  public abstract void setPoints(@Nullable Object points);

  @Nullable
  public Object getPoints() {
    return mPoints;
  }

  public abstract void setTitle(@Nullable Object title);

  @Nullable
  public Object getTitle() {
    return mTitle;
  }

  @NonNull
  public static PointDiningItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for API consistency.
   * If you want pass null as bindingComponent value, you can also call
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static PointDiningItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Passes root and attachToRoot through to inflation. The view is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<PointDiningItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.point_dining_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PointDiningItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for API consistency.
   * If you want pass null as bindingComponent value, you can also call
   * {@link #inflate(LayoutInflater)}.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static PointDiningItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // There is no parent, so the view is returned unattached.
    return ViewDataBinding.<PointDiningItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.point_dining_item, null, false, bindingComponent);
  }

  @NonNull
  public static PointDiningItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for API consistency.
   * If you want pass null as bindingComponent value, you can also call {@link #bind(View)}
   *
   * @deprecated use {@link #bind(View)}.
   */
  @Deprecated
  @NonNull
  public static PointDiningItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of a point_dining_item layout for the cast to hold.
    return (PointDiningItemBinding) bind(bindingComponent, view, com.norvitix.android.R.layout.point_dining_item);
  }

  @Bindable
  protected SpecialOccasionUIModel mItem;

  public abstract void setItem(SpecialOccasionUIModel mItem);

  @Bindable
  protected OnItemClickListener<SpecialOccasionUIModel> mListener;

  public abstract void setListener(OnItemClickListener<SpecialOccasionUIModel> mListener);

  @Bindable
  protected java.lang.Boolean mPremium;

  @Bindable
  protected Object mPoints;

  @Bindable
  protected Object mTitle;

  public abstract void setPremium(java.lang.Boolean mPremium);
}
