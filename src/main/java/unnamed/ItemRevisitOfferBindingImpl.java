/*
 * Implements the revisit-offer item binding: an offer model fills five texts and chooses between a
 * banner image and a door-photo panel, and a button forwards clicks to the listener.
 * initRecordTimeStamp holds the dirty bits 2 (offer set), 4 (listener set) and 8 (full rebind).
 * The setters OR these bits in under the lock, and executeBindings takes and clears them. Inside
 * executeBindings, higher bits are added only to a local copy to steer which visibility checks
 * run. Clicks arrive through onItemClick, which reads the current listener and offer at click
 * time.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.RevisitOfferModel;
import com.norvitix.android.ui.activity.widget.ItemClickListener;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ItemRevisitOfferBindingImpl extends ItemRevisitOfferBinding implements ClickCallback.Listener {
   private static final ViewDataBinding.IncludedLayouts containerColor_0d7_KjUmaterial3_release_2 = null;
   private static final SparseIntArray indexOfKeyframe = new SparseIntArray();
   private final View.OnClickListener registerStringToReplace;
   private final ConstraintLayout setSpanStyles;
   private final ImageView getForInit;
   private final Button lookAheadTest;
   private final ConstraintLayout isLayoutRequested;
   private final TextView getUnsignedShort;
   private final View PrepareContext;
   private long initRecordTimeStamp;

   static {
      // Views that have an id but no binding expression get fixed slots 11 to 15 in the 16-slot
      // bindings array; mapBindings locates the other views through tags in the layout.
      indexOfKeyframe.put(com.norvitix.android.R.id.guideline_left, 11);
      indexOfKeyframe.put(com.norvitix.android.R.id.guideline_right, 12);
      indexOfKeyframe.put(com.norvitix.android.R.id.offer_period_validity_divider_view, 13);
      indexOfKeyframe.put(com.norvitix.android.R.id.button_guideline_left, 14);
      indexOfKeyframe.put(com.norvitix.android.R.id.button_guideline_right, 15);
   }

   public ItemRevisitOfferBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 16, containerColor_0d7_KjUmaterial3_release_2, indexOfKeyframe));
   }

   private ItemRevisitOfferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot order matters: the base class takes the guidelines from slots 14, 15, 11 and 12, the
      // divider from 13, and the text and image views from 9, 7, 8, 4 and 3. Slots 0, 1, 2, 5, 6
      // and 10 are kept in this class.
      super(bindingComponent, root, 0, (Guideline) bindings[14], (Guideline) bindings[15], (Guideline) bindings[11], (Guideline) bindings[12], (TextView) bindings[9], (TextView) bindings[7], (View) bindings[13], (TextView) bindings[8], (ImageView) bindings[4], (TextView) bindings[3]);
      this.initRecordTimeStamp = -1L;
      this.setSpanStyles = (ConstraintLayout) bindings[0];
      this.setSpanStyles.setTag((Object) null);
      this.getForInit = (ImageView) bindings[1];
      this.getForInit.setTag((Object) null);
      this.lookAheadTest = (Button) bindings[10];
      this.lookAheadTest.setTag((Object) null);
      this.isLayoutRequested = (ConstraintLayout) bindings[2];
      this.isLayoutRequested.setTag((Object) null);
      this.getUnsignedShort = (TextView) bindings[5];
      this.getUnsignedShort.setTag((Object) null);
      this.PrepareContext = (View) bindings[6];
      this.PrepareContext.setTag((Object) null);
      this.titleText.setTag((Object) null);
      this.descriptionText.setTag((Object) null);
      this.dateText.setTag((Object) null);
      this.offerImage.setTag((Object) null);
      this.countText.setTag((Object) null);
      this.setRootTag(root);
      // The button's handler is a ClickCallback built with this class as its listener and id 1.
      this.registerStringToReplace = new ClickCallback(this, 1);
      // Bit 8 matches both mask 10 and mask 8, so the first pass fills every view and attaches the
      // click handler.
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         this.initRecordTimeStamp = 8L;
      }

      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         return this.initRecordTimeStamp != 0L;
      }
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      if (266 == variableId) {
         this.setCount((Integer) variable);
      } else if (290 == variableId) {
         this.setRevisitOffer((RevisitOfferModel) variable);
      } else if (197 == variableId) {
         this.setListener((ItemClickListener) variable);
      } else {
         variableSet = false;
      }

      return variableSet;
   }

   @Override
   public void setCount(Integer numOfDays) {
      // count is only stored: no dirty bit is set, no rebind is requested, and executeBindings
      // does not read it.
      this.count = numOfDays;
   }

   @Override
   public void setRevisitOffer(RevisitOfferModel model) {
      this.revisitOffer = model;
      synchronized (this) {
         this.initRecordTimeStamp |= 2L;
      }

      this.notifyPropertyChanged(290);
      super.requestRebind();
   }

   @Override
   public void setListener(ItemClickListener listener) {
      this.listener = listener;
      synchronized (this) {
         // Bit 4 lies outside masks 10 and 8, so on its own it updates no view; the new listener
         // takes effect because onItemClick reads the field at click time.
         this.initRecordTimeStamp |= 4L;
      }

      this.notifyPropertyChanged(197);
      super.requestRebind();
   }

   @Override
   public void executeBindings() {
      long initRecordTimeStampLocal;
      synchronized (this) {
         // Reading and clearing together under the lock keeps bits that a concurrent setter adds
         // for the next pass.
         initRecordTimeStampLocal = this.initRecordTimeStamp;
         this.initRecordTimeStamp = 0L;
      }

      String expireDay = null;
      RevisitOfferModel variable = this.revisitOffer;
      String offerTypeName = null;
      ItemClickListener listener = this.listener;
      String descTag = null;
      com.norvitix.android.network.models.DoorPhoto doorPhoto = null;
      String header = null;
      String bannerImageUrl = null;
      String doorPhotoUrl = null;
      PhotoModel banner = null;
      String title = null;
      boolean isBannerEmpty = false;
      boolean hasBanner = false;
      // Mask 10 is offer changed (2) or full rebind (8); a listener-only change skips all of this,
      // for example 4 & 10 = 0.
      long dirtyFlagsOffer = initRecordTimeStampLocal & 10;
      if (dirtyFlagsOffer != 0) {
         // With a null offer every derived value stays null and banner counts as empty, so both
         // image panels end up GONE and every text is set to null.
         if (variable != null) {
            expireDay = variable.getExpireDay();
            offerTypeName = variable.getOfferTypeName();
            descTag = variable.getDescTag();
            doorPhoto = variable.getDoorPhoto();
            header = variable.getHeader();
            banner = variable.getBanner();
            title = variable.getTitle();
         }

         if (doorPhoto != null) {
            doorPhotoUrl = doorPhoto.url;
         }

         if (banner != null) {
            bannerImageUrl = banner.getImageUrl();
         }

         isBannerEmpty = banner == null;
         hasBanner = banner != null;

         // Bits 512 (no banner) and 128 (banner present) exist only in this local copy and choose
         // which of the two image checks below runs.
         if (dirtyFlagsOffer != 0) {
            if (isBannerEmpty) {
               initRecordTimeStampLocal |= 512;
            } else {
               initRecordTimeStampLocal |= 256;
            }
         }

         if ((initRecordTimeStampLocal & 10) != 0) {
            if (hasBanner) {
               initRecordTimeStampLocal |= 128;
            } else {
               initRecordTimeStampLocal |= 64;
            }
         }
      }

      boolean showBanner;
      // showBanner is true only when a banner exists and its image URL is neither null nor empty.
      if ((initRecordTimeStampLocal & 128) != 0) {
         showBanner = !TextUtils.isEmpty(bannerImageUrl);
      } else {
         showBanner = false;
      }

      boolean showDoorPhoto;
      // showDoorPhoto needs both no banner and a non-null door photo, so whenever a banner is
      // present the door photo stays hidden.
      if ((initRecordTimeStampLocal & 512) != 0) {
         showDoorPhoto = doorPhoto != null;
      } else {
         showDoorPhoto = false;
      }

      int getOfferVisibility;
      int getImageVisibility;
      // Each flag is forced false again if its precondition fails, then mapped to VISIBLE or GONE.
      if (dirtyFlagsOffer != 0) {
         if (!hasBanner) {
            showBanner = false;
         }

         if (!isBannerEmpty) {
            showDoorPhoto = false;
         }

         if (dirtyFlagsOffer != 0) {
            initRecordTimeStampLocal |= showBanner ? 32 : 16;
         }

         if ((initRecordTimeStampLocal & 10) != 0) {
            initRecordTimeStampLocal |= showDoorPhoto ? 2048 : 1024;
         }

         getOfferVisibility = showDoorPhoto ? View.VISIBLE : View.GONE;
         getImageVisibility = showBanner ? View.VISIBLE : View.GONE;
      } else {
         getOfferVisibility = View.VISIBLE;
         getImageVisibility = View.VISIBLE;
      }

      // On an offer change or full rebind every offer view is updated together: getForInit and
      // PrepareContext share the banner visibility, while isLayoutRequested follows the door-photo
      // visibility.
      if ((initRecordTimeStampLocal & 10) != 0) {
         this.getForInit.setVisibility(getImageVisibility);
         ImageBindingAdapter.loadImage(getForInit, bannerImageUrl, null, AppCompatResources.getDrawable(getForInit.getContext(), com.norvitix.android.R.drawable.shape_gy_top_radius16),
                 this.getForInit.getResources().getDimension(com.norvitix.android.R.dimen.image_round_corner_20), 0.0F,
                 false, null, 0, 0, RoundedCornersTransformation.CornerType.TOP, null);
         this.isLayoutRequested.setVisibility(getOfferVisibility);
         // Text mapping in this pass: offerTypeName goes to getUnsignedShort, descTag to
         // titleText, expireDay to descriptionText, title to dateText and header to countText.
         TextViewBindingAdapter.setText(this.getUnsignedShort, offerTypeName);
         this.PrepareContext.setVisibility(getImageVisibility);
         TextViewBindingAdapter.setText(this.titleText, descTag);
         TextViewBindingAdapter.setText(this.descriptionText, expireDay);
         TextViewBindingAdapter.setText(this.dateText, title);
         ImageBindingAdapter.loadImage(offerImage, doorPhotoUrl, null, AppCompatResources.getDrawable(offerImage.getContext(), com.norvitix.android.R.drawable.sr_1_placeholder_doorphoto),
                 0.0F, 0.0F, true, null, 0, 0, null, null);
         TextViewBindingAdapter.setText(countText, header);
      }

      // The click handler is attached only on a full rebind (bit 8); it is a single fixed object,
      // so later passes need not reattach it.
      if ((initRecordTimeStampLocal & 8) != 0) {
         this.lookAheadTest.setOnClickListener(registerStringToReplace);
      }

   }

   @Override
   public final void onItemClick(int position, View v) {
      // The offer is read at click time, so the click reports whichever offer is bound now; with
      // no listener the click is ignored.
      ItemClickListener listener = this.listener;
      RevisitOfferModel viewModel = this.revisitOffer;
      if (listener != null) {
         listener.onItemClicked(viewModel, v);
      }

   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // The constructor passes a local field count of 0, so there are no observable fields to
      // react to.
      return false;
   }

}
