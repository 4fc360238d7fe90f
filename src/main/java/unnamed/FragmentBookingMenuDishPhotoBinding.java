/*
 * Abstract data-binding class for the booking menu dish photo layout: it holds the layout's views
 * as final fields and two bindable values. Its static factories either inflate that layout or bind
 * an existing view, all through ViewDataBinding with a binding component. The setters are
 * abstract, so a subclass stores the values and refreshes the views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.widget.ReadMoreTextView;
import com.norvitix.android.ui.activity.widget.TouchImageView;

public abstract class FragmentBookingMenuDishPhotoBinding extends ViewDataBinding {
  public final ConstraintLayout captionLayout;

  public final ReadMoreTextView descriptionText;

  public final TouchImageView photoView;

  @Bindable
  protected String mPhotoName;

  @Bindable
  protected Object mCaption;

  /**
   * Receives views already looked up by the caller and passes the component, root and field count
   * to ViewDataBinding.
   */
  protected FragmentBookingMenuDishPhotoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout captionLayout, ReadMoreTextView descriptionText,
      TouchImageView photoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captionLayout = captionLayout;
    this.descriptionText = descriptionText;
    this.photoView = photoView;
  }

  public abstract void setPhotoName(String photoName);

  public String getPhotoName() {
    return mPhotoName;
  }

  /**
   * The caption may be null, as the annotations on both its setter and getter allow.
   */
  public abstract void setCaption(@Nullable Object caption);

  @Nullable
  public Object getCaption() {
    return mCaption;
  }

  public static FragmentBookingMenuDishPhotoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookingMenuDishPhotoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentBookingMenuDishPhotoBinding>inflateInternal(inflater, R.layout.fragment_booking_menu_dish_photo, root, attachToRoot, component);
  }

  public static FragmentBookingMenuDishPhotoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookingMenuDishPhotoBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<FragmentBookingMenuDishPhotoBinding>inflateInternal(inflater, R.layout.fragment_booking_menu_dish_photo, null, false, component);
  }

  public static FragmentBookingMenuDishPhotoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookingMenuDishPhotoBinding bind(View view,
      Object component) {
    // Resolves the binding for the given view against this layout id and casts the result to this
    // type.
    return (FragmentBookingMenuDishPhotoBinding)bind(component, view, R.layout.fragment_booking_menu_dish_photo);
  }
}
