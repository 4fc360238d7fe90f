/*
 * Typed view binding for the fragment_bind_card_notification layout, exposing the card, its icon
 * and description text, and the bind-card, later and close controls as final fields set once in
 * the constructor. The inflate overloads create the layout and the bind overloads wrap an existing
 * view. Each overload without a component argument forwards to the overload that takes one, using
 * DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;

public abstract class FragmentBindCardNotificationBinding extends ViewDataBinding {
  public final AppCompatTextView bindCardButton;

  public final CardView card;

  public final AppCompatImageView closeButton;

  public final AppCompatTextView descriptionText;

  public final AppCompatImageView iconImage;

  public final AppCompatTextView laterButton;

  /**
   * Subclasses pass in views already located in the root; because the fields are final, each field
   * keeps the same view for the binding's whole life.
   */
  protected FragmentBindCardNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView bindCardButton, CardView card,
      AppCompatImageView closeButton, AppCompatTextView descriptionText,
      AppCompatImageView iconImage, AppCompatTextView laterButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindCardButton = bindCardButton;
    this.card = card;
    this.closeButton = closeButton;
    this.descriptionText = descriptionText;
    this.iconImage = iconImage;
    this.laterButton = laterButton;
  }

  public static FragmentBindCardNotificationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBindCardNotificationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // inflated view itself.
    return ViewDataBinding.<FragmentBindCardNotificationBinding>inflateInternal(inflater, R.layout.fragment_bind_card_notification, root, attachToRoot, component);
  }

  public static FragmentBindCardNotificationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBindCardNotificationBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is passed, so the view is never attached and gets no layout parameters from a
    // parent.
    return ViewDataBinding.<FragmentBindCardNotificationBinding>inflateInternal(inflater, R.layout.fragment_bind_card_notification, null, false, component);
  }

  public static FragmentBindCardNotificationBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBindCardNotificationBinding bind(View view, Object component) {
    // The view is matched against the fragment_bind_card_notification layout id and the result is
    // cast, so the view should come from that layout.
    return (FragmentBindCardNotificationBinding)bind(component, view, R.layout.fragment_bind_card_notification);
  }
}
