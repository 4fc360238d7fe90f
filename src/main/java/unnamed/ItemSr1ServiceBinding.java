/*
 * Data binding class for one layout. It holds final references to the layout's views, set once by
 * the constructor, and offers static factories that either inflate the layout or bind a view
 * already inflated from it. The short factory forms pass DataBindingUtil's default component to
 * the longer deprecated forms. Those forms call into ViewDataBinding with the fixed layout
 * resource and cast the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSr1ServiceBinding extends ViewDataBinding {
   public final CardView cardView;
   public final AppCompatImageView iconImage;
   public final AppCompatImageView imageView;
   public final View rootView;
   public final AppCompatTextView subtitleText;
   public final AppCompatTextView titleText;
   public final AppCompatTextView descriptionText;
   public final WebView contentWebView;

   public final TextView titleView;

   public final TextView buttonView;

   public final View actionView;

   public final View expandView;

   public final ImageView iconView;

   public final TextView descriptionView;

   /**
    * Subclasses pass in every view found in the layout. The parameter order differs from the field
    * order, so a new view needs both a parameter and a matching assignment, or a field is left
    * unset.
    */
   protected ItemSr1ServiceBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView imageView1, AppCompatTextView titleText1, CardView cardView1, AppCompatImageView iconImage1, View rootView1, AppCompatTextView subtitleText1, AppCompatTextView descriptionText1, WebView webView1, TextView titleView, TextView buttonView, View actionView, View expandView, ImageView iconView, TextView descriptionView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.imageView = imageView1;
      this.titleText = titleText1;
      this.cardView = cardView1;
      this.iconImage = iconImage1;
      this.rootView = rootView1;
      this.subtitleText = subtitleText1;
      this.descriptionText = descriptionText1;
      this.contentWebView = webView1;
      this.titleView = titleView;
      this.buttonView = buttonView;
      this.actionView = actionView;
      this.expandView = expandView;
      this.iconView = iconView;
      this.descriptionView = descriptionView;
   }

   public static ItemSr1ServiceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ItemSr1ServiceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      // The cast holds only while the layout resource produces this binding type. With
      // attachToRoot true, the inflated view is added to root.
      return (ItemSr1ServiceBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.item_sr1_service, root, attachToRoot, component);
   }

   public static ItemSr1ServiceBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ItemSr1ServiceBinding inflate(LayoutInflater inflater, Object component) {
      // With no parent, the view gets no layout params from a parent and stays unattached, so the
      // caller must add the binding's root view itself.
      return (ItemSr1ServiceBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.item_sr1_service, null, false, component);
   }

   public static ItemSr1ServiceBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ItemSr1ServiceBinding bind(View view, Object component) {
      // Binds to a view already inflated from this layout. In the inherited bind call the
      // component comes first, then the view.
      return (ItemSr1ServiceBinding) bind(component, view, com.norvitix.android.R.layout.item_sr1_service);
   }
}
