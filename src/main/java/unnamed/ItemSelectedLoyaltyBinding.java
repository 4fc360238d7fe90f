/*
 * Abstract data-binding base for the item_selected_loyalty layout. It holds two text views that
 * are fixed at construction, plus bindable values: title, subtitle, label, spanned text, hint and
 * icon. Their setters are abstract, so a concrete subclass decides how each new value is stored
 * and shown. The static inflate and bind overloads all resolve to that layout id, and use the
 * default component when none is passed.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSelectedLoyaltyBinding extends ViewDataBinding {
   /**
    * Assigned once in the constructor from the mapped layout and never reassigned.
    */
   public final TextView titleView;
   public final TextView subtitleView;
   @Bindable
   protected String title;
   @Bindable
   protected String subtitle;

   protected ItemSelectedLoyaltyBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView, TextView subtitleView) {
      super(bindingComponent, root, localFieldCount);
      this.titleView = titleView;
      this.subtitleView = subtitleView;
   }

   /**
    * Abstract, so assigning a title goes through the subclass. getTitle only reads the stored
    * field.
    */
   public abstract void setTitle(String title);

   public String getTitle() {
      return this.title;
   }

   public abstract void setSubtitle(String subtitle);

   public String getSubtitle() {
      return this.subtitle;
   }

   public static ItemSelectedLoyaltyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ItemSelectedLoyaltyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      // The cast relies on inflateInternal returning the binding created for
      // item_selected_loyalty.
      return (ItemSelectedLoyaltyBinding)inflateInternal(inflater, com.norvitix.android.R.layout.item_selected_loyalty, root, attachToRoot, component);
   }

   public static ItemSelectedLoyaltyBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ItemSelectedLoyaltyBinding inflate(LayoutInflater inflater, Object component) {
      // No parent is given, so the view is created detached and without parent layout parameters.
      return (ItemSelectedLoyaltyBinding)inflateInternal(inflater, com.norvitix.android.R.layout.item_selected_loyalty, (ViewGroup)null, false, component);
   }

   public static ItemSelectedLoyaltyBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ItemSelectedLoyaltyBinding bind(View view, Object component) {
      return (ItemSelectedLoyaltyBinding)bind(component, view, com.norvitix.android.R.layout.item_selected_loyalty);
   }

  /**
   * label, spannedText, hint and icon have abstract setters but, unlike title and subtitle, no
   * getters in this class.
   */
  @Bindable
  protected String label;

  public abstract void setLabel(String label);

  @Bindable
  protected SpannableStringBuilder spannedText;

  public abstract void setSpannedText(SpannableStringBuilder spannedText);

  @Bindable
  protected String hint;

  public abstract void setHint(String hint);

  @Bindable
  protected Drawable icon;

  public abstract void setIcon(Drawable icon);
}
