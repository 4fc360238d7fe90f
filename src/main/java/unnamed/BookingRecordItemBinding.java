/*
 * Binds the booking record item layout to its views and a booking record layer item view model.
 * Every static inflate and bind overload resolves to the same layout resource, either inflating it
 * fresh or wrapping an already inflated view, and the returned binding exposes the located views
 * as final fields. A concrete subclass supplies setViewModel, and getViewModel reads back whatever
 * model that subclass has stored.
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

import com.dinuscxj.ellipsize.EllipsizeTextView;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.bookingflow.bookingrecord.BookingRecordLayerItemViewModel;

public abstract class BookingRecordItemBinding extends ViewDataBinding {
  @NonNull
  public final EllipsizeTextView ellipsizeTextView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  /**
   * Marked bindable so the data binding library can track it; it holds null until a subclass
   * stores a model in it.
   */
  @Bindable
  protected BookingRecordLayerItemViewModel mViewModel;

  /**
   * Receives the views already located in the inflated layout; the argument order differs from the
   * field declaration order, so callers must pass them positionally as listed here.
   */
  protected BookingRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView1, TextView textView2, ImageView imageView1, TextView textView3,
      TextView textView4, ImageView imageView2, EllipsizeTextView ellipsizeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.imageView1 = imageView1;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.imageView2 = imageView2;
    this.ellipsizeTextView = ellipsizeTextView;
  }

  public abstract void setViewModel(@Nullable BookingRecordLayerItemViewModel viewModel);

  @Nullable
  public BookingRecordLayerItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BookingRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, which is null when none has been
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookingRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // inflated root view itself.
    return ViewDataBinding.<BookingRecordItemBinding>inflateInternal(inflater, R.layout.booking_record_item, root, attachToRoot, component);
  }

  @NonNull
  public static BookingRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookingRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no container layout parameters and is not
    // attached anywhere.
    return ViewDataBinding.<BookingRecordItemBinding>inflateInternal(inflater, R.layout.booking_record_item, null, false, component);
  }

  @NonNull
  public static BookingRecordItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookingRecordItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view under this layout resource and casts the result to
    // this type.
    return (BookingRecordItemBinding)bind(component, view, R.layout.booking_record_item);
  }
}
