/*
 * Declares the typed handle for the booking-transition dialog layout: references to its constraint
 * layout, image view and text view, plus a bindable view model slot. The inflate overloads without
 * a component argument pass DataBindingUtil's default component to the overloads that take one.
 * Those hand the layout id to ViewDataBinding, which builds the matching concrete binding. bind
 * does the same for a view tree that is already inflated. Subclasses implement setViewModel and
 * write the protected field that getViewModel returns.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;
import com.norvitix.android.viewmodel.BookingTransitionViewModel;

public abstract class FragmentBookingTransitionDialogBinding extends ViewDataBinding {

  public final ConstraintLayout rootLayout;

  public final ImageView imageView;

  public final TextView textView;

  /**
   * Written by the subclass setter; getViewModel returns null until one has been stored.
   */
  @Bindable
  protected BookingTransitionViewModel viewModel;

  /**
   * The subclass picks the three views out of its bindings array; _localFieldCount is how many
   * observable slots it tracks.
   */
  protected FragmentBookingTransitionDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ImageView imageView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.textView = textView;
  }

  public abstract void setViewModel(BookingTransitionViewModel viewModel);

  public BookingTransitionViewModel getViewModel() {
    return viewModel;
  }

  public static FragmentBookingTransitionDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookingTransitionDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot decides whether the inflated root is added to root or only uses it for layout
    // parameters.
    return ViewDataBinding.<FragmentBookingTransitionDialogBinding>inflateInternal(inflater, R.layout.fragment_booking_transition_dialog, root, attachToRoot, component);
  }

  public static FragmentBookingTransitionDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookingTransitionDialogBinding inflate(LayoutInflater inflater,
      java.lang.Object component) {
    return ViewDataBinding.<FragmentBookingTransitionDialogBinding>inflateInternal(inflater, R.layout.fragment_booking_transition_dialog, null, false, component);
  }

  public static FragmentBookingTransitionDialogBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookingTransitionDialogBinding bind(View view,
      java.lang.Object component) {
    return (FragmentBookingTransitionDialogBinding)bind(component, view, R.layout.fragment_booking_transition_dialog);
  }
}
