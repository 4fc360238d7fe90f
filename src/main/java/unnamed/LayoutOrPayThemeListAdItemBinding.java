/*
 * Data-binding class for the layout_or_pay_theme_list_ad_item layout, exposing its
 * ConstraintLayout container and its ImageView. Every inflate and bind factory ends in
 * ViewDataBinding's inflateInternal or bind with that layout id, and the overloads without a
 * component pass DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutOrPayThemeListAdItemBinding extends ViewDataBinding {
   public final ConstraintLayout container;
   public final ImageView image;

   /**
    * The view fields are final, so they are set only here from the views of the inflated layout.
    */
   protected LayoutOrPayThemeListAdItemBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout container, ImageView image) {
      super(bindingComponent, root, localFieldCount);
      this.container = container;
      this.image = image;
   }

   public static LayoutOrPayThemeListAdItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static LayoutOrPayThemeListAdItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
      return (LayoutOrPayThemeListAdItemBinding)inflateInternal(inflater, com.norvitix.android.R.layout.layout_or_pay_theme_list_ad_item, parent, attachToParent, component);
   }

   /**
    * Inflates with no parent and without attaching, so the caller must add the root view to a
    * hierarchy itself.
    */
   public static LayoutOrPayThemeListAdItemBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static LayoutOrPayThemeListAdItemBinding inflate(LayoutInflater inflater, Object component) {
      return (LayoutOrPayThemeListAdItemBinding)inflateInternal(inflater, com.norvitix.android.R.layout.layout_or_pay_theme_list_ad_item, null, false, component);
   }

   public static LayoutOrPayThemeListAdItemBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static LayoutOrPayThemeListAdItemBinding bind(View view, Object component) {
      return (LayoutOrPayThemeListAdItemBinding)bind(component, view, com.norvitix.android.R.layout.layout_or_pay_theme_list_ad_item);
   }
}
