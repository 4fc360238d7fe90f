/*
 * Declares the data binding type for the item_seat_zone layout, holding one text view and offering
 * static ways to create the binding. The inflate overloads build the views from the layout, and
 * the bind overloads wrap a view that has already been inflated. Each overload that takes no
 * component fills in DataBindingUtil's default component, then passes the same layout id to the
 * ViewDataBinding helpers.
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
 * Binding for item_seat_zone. Its class did not survive; this one has the zone's text view, which
 * DTSSeatZoneAdapter styles and binds itself.
 */
public abstract class ItemSeatZoneBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textView;

  /**
   * Only subclasses call this constructor. They pass in the text view they located, and it stays
   * fixed for the binding's life because the field is final.
   */
  protected ItemSeatZoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  @NonNull
  public static ItemSeatZoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSeatZoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSeatZoneBinding>inflateInternal(inflater, R.layout.item_seat_zone, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSeatZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and with attachToRoot set to false, so the caller must add the
   * returned root to a view group itself.
   */
  @NonNull
  @Deprecated
  public static ItemSeatZoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSeatZoneBinding>inflateInternal(inflater, R.layout.item_seat_zone, null, false, component);
  }

  public static ItemSeatZoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSeatZoneBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSeatZoneBinding) bind(component, view, R.layout.item_seat_zone);
  }
}
