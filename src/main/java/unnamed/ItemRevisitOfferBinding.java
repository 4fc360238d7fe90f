/*
 * Abstract binding for the revisit-offer list item. It holds the layout's views as public final
 * fields and three bindable variables, count, revisitOffer and listener, whose setters a subclass
 * implements. Callers get an instance through the static inflate and bind factories, and each of
 * these resolves to the item_revisit_offer layout. The overloads without a component pass
 * DataBindingUtil's default component. The getters return the stored variables as they are.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.network.models.RevisitOfferModel;
import com.norvitix.android.ui.activity.widget.ItemClickListener;

public abstract class ItemRevisitOfferBinding extends ViewDataBinding {
   @Bindable
   protected Integer count;
   @Bindable
   protected RevisitOfferModel revisitOffer;
   @Bindable
   protected ItemClickListener listener;
   public final Guideline startGuideline;
   public final Guideline endGuideline;
   public final Guideline topGuideline;
   public final Guideline bottomGuideline;
   public final TextView titleText;
   public final TextView descriptionText;
   public final View divider;
   public final TextView dateText;
   public final ImageView offerImage;
   public final TextView countText;

   /**
    * Only stores views that the subclass has already looked up; localFieldCount is handed to
    * ViewDataBinding as the number of observable slots to reserve.
    */
   protected ItemRevisitOfferBinding(Object component, View root, int localFieldCount, Guideline startGuideline, Guideline endGuideline, Guideline topGuideline, Guideline bottomGuideline, TextView titleText, TextView descriptionText, View divider, TextView dateText, ImageView offerImage, TextView countText) {
      super(component, root, localFieldCount);
      this.startGuideline = startGuideline;
      this.endGuideline = endGuideline;
      this.topGuideline = topGuideline;
      this.bottomGuideline = bottomGuideline;
      this.titleText = titleText;
      this.descriptionText = descriptionText;
      this.divider = divider;
      this.dateText = dateText;
      this.offerImage = offerImage;
      this.countText = countText;
   }

   public Integer getCount() {
      return this.count;
   }

   public RevisitOfferModel getRevisitOffer() {
      return this.revisitOffer;
   }

   public ItemClickListener getListener() {
      return this.listener;
   }

   /**
    * The subclass decides whether a new value marks anything dirty or schedules a rebind.
    */
   public abstract void setCount(Integer count);

   public abstract void setRevisitOffer(RevisitOfferModel revisitOffer);

   public abstract void setListener(ItemClickListener listener);

   /**
    * With attachToRoot true the inflated view is added to root; with false, root only supplies
    * layout parameters.
    */
   public static ItemRevisitOfferBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ItemRevisitOfferBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      return (ItemRevisitOfferBinding)ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.item_revisit_offer, root, attachToRoot, component);
   }

   /**
    * Inflates with no parent, so the new view gets no layout parameters from a container and must
    * be attached by the caller.
    */
   public static ItemRevisitOfferBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ItemRevisitOfferBinding inflate(LayoutInflater inflater, Object component) {
      return (ItemRevisitOfferBinding)ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.item_revisit_offer, null, false, component);
   }

   /**
    * Wraps a view that is already inflated instead of inflating a new one; the result is cast to
    * this type, so the view must come from item_revisit_offer.
    */
   public static ItemRevisitOfferBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ItemRevisitOfferBinding bind(View view, Object component) {
      return (ItemRevisitOfferBinding)bind(component, view, com.norvitix.android.R.layout.item_revisit_offer);
   }
}
