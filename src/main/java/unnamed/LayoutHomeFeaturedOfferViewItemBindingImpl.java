/*
 * Binds a HomeFeaturedOfferViewItemViewModel to a featured-offer card. Seven LiveData getters on
 * the view model supply the status text, status style, coupon, image URL, subtitle, title and
 * bottom text, and a plain getter supplies the click listener. Each source owns one bit in
 * mDirtyFlags: 0x1 to 0x40 for the seven LiveData slots, 0x80 for the view model and 0x100 for a
 * full invalidation. setViewModel and the onChange handlers only set bits and request a rebind.
 * executeBindings later takes and clears the bits under the lock, re-reads only the sources whose
 * mask matches, re-registers their observers, and writes just the matching views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lihang.ShadowLayout;
import com.norvitix.android.R;
import com.norvitix.android.network.models.FeatureItemCouponsModel;
import com.norvitix.android.ui.activity.home.viewmodel.HomeFeaturedOfferViewItemViewModel;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class LayoutHomeFeaturedOfferViewItemBindingImpl extends LayoutHomeFeaturedOfferViewItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Only the two tag image views, which receive no bound values, are mapped by id, to slots 9 and
   * 10 of the 11-entry bindings array that mapBindings fills.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.iv_voucher_offer_tag_start, 9);
    sViewsWithIds.put(R.id.iv_voucher_offer_tag_end, 10);
  }

  /**
   * Every bit is set from the start, so hasPendingBindings reports work before the first pass; the
   * constructor's invalidateAll then narrows the value to 0x100.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootContainer;

  public LayoutHomeFeaturedOfferViewItemBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the inflated tree once and returns the 11 views by slot. The private
    // constructor casts each slot to the type the superclass expects, so a layout whose views have
    // other types fails here with a ClassCastException.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private LayoutHomeFeaturedOfferViewItemBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    // 7 is the number of LiveData observer slots, matching the seven cases handled in
    // onFieldChange.
    super(bindingComponent, root, 7, (ShadowLayout) bindings[1], (AppCompatTextView) bindings[4],
        (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[10],
        (AppCompatImageView) bindings[9], (AppCompatTextView) bindings[8],
        (ConstraintLayout) bindings[7], (AppCompatTextView) bindings[5],
        (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[6]);
    // Clearing the tags removes the markers that were used to find these views, which leaves
    // setTag free for other use; shadowLayout's tag is later set to the coupon model.
    this.shadowLayout.setTag(null);
    this.title.setTag(null);
    this.icon.setTag(null);
    this.rootContainer = (ConstraintLayout) bindings[0];
    this.rootContainer.setTag(null);
    this.subtitle.setTag(null);
    this.container.setTag(null);
    this.label.setTag(null);
    this.text1.setTag(null);
    this.badge.setTag(null);
    setRootTag(root);
    // Schedules the first bind at once, so the views reach a consistent state even before any view
    // model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Assignment rather than OR is enough because 0x100 is part of every mask tested in
            // executeBindings, so this one bit forces every view to be rewritten.
            mDirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The flag is read under the same lock the writers use, so a bit set from another thread is
      // seen here.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // 359 is the variable id for the view model; any other id is ignored and reported as not set
      // by returning false.
      if (359 == variableId) {
        setViewModel((HomeFeaturedOfferViewItemViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable HomeFeaturedOfferViewItemViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Bit 0x80 is in every source mask, so the next pass re-reads all seven LiveData and the
      // click listener and moves each observer onto the new model's LiveData.
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(359);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot number that executeBindings passed to updateLiveDataRegistration: 0
    // is the status text, 1 the status style, 2 the coupon, 3 the image URL, 4 the subtitle, 5 the
    // title and 6 the bottom text. An unknown slot returns false.
    switch (localFieldId) {
        case 0 :
            return onChangeStatusText((LiveData<String>) object, fieldId);
        case 1 :
            return onChangeStatusStyle((LiveData<Integer>) object, fieldId);
        case 2 :
            return onChangeCouponModel((MutableLiveData<FeatureItemCouponsModel.CouponModel>) object, fieldId);
        case 3 :
            return onChangeImageUrl((LiveData<String>) object, fieldId);
        case 4 :
            return onChangeSubtitle((LiveData<String>) object, fieldId);
        case 5 :
            return onChangeTitle((LiveData<String>) object, fieldId);
        case 6 :
            return onChangeBottomText((LiveData<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeStatusText(LiveData<String> statusText, int fieldId) {
    // A LiveData observer reports with field id 0. Returning true lets the base class schedule a
    // rebind, while any other id leaves the flags untouched. Each handler below follows the same
    // rule with its own slot bit.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeStatusStyle(LiveData<Integer> statusStyle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCouponModel(MutableLiveData<FeatureItemCouponsModel.CouponModel> couponModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeImageUrl(LiveData<String> imageUrl, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSubtitle(LiveData<String> subtitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTitle(LiveData<String> title, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeBottomText(LiveData<String> bottomText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // The flags are snapshotted and cleared under the lock, so a change that lands while the views
    // are being written sets fresh bits and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String statusTextValue = null;
    Integer statusStyleValue = null;
    LiveData<String> statusText = null;
    LiveData<String> imageUrl = null;
    int titleContainerVisibility = 0;
    MutableLiveData<FeatureItemCouponsModel.CouponModel> couponModel = null;
    LiveData<String> bottomText = null;
    FeatureItemCouponsModel.CouponModel couponModelValue = null;
    int subtitleTextViewVisibility = 0;
    int subtitleContainerVisibility = 0;
    LiveData<String> subtitle = null;
    String titleValue = null;
    String bottomTextValue = null;
    LiveData<String> title = null;
    String imageUrlValue = null;
    LiveData<Integer> statusStyle = null;
    View.OnClickListener viewModelClickListener = null;
    String subtitleValue = null;
    HomeFeaturedOfferViewItemViewModel viewModel = this.viewModel;

    // 0x1ff covers all nine source bits, so when nothing is dirty every read below is skipped.
    if ((dirtyFlags & 0x1ffL) != 0) {


        // For example, a status text change sets 0x1, so 0x181 matches and only this block and its
        // matching write near the end run. A view model swap sets 0x80 and matches every block.
        if ((dirtyFlags & 0x181L) != 0) {

                // read viewModel == null ? null : viewModel.getDiscountPriceTag()
                statusText = ((viewModel == null) ? (null) : (viewModel.getDiscountPriceTag()));
            // Re-registering on each read moves the slot-0 observer to the current view model's
            // LiveData. With no view model, null is passed and the earlier observation is dropped.
            updateLiveDataRegistration(0, statusText);


            // Only null hides container (GONE), whether it comes from a missing view model or an
            // unset value; an empty string still leaves container VISIBLE.
            if (statusText != null) {
                // read viewModel.statusText.getValue()
                statusTextValue = statusText.getValue();
            }

            // read viewModel.statusText.getValue() != null
            boolean statusTextNotNull = statusTextValue != null;
            if ((dirtyFlags & 0x181L) != 0) {
                if (statusTextNotNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read viewModel.statusText.getValue() != null ? View.VISIBLE : View.GONE
                titleContainerVisibility = ((statusTextNotNull) ? (View.VISIBLE) : (View.GONE));
        }
        // The style value is read only here and is consumed by the dispatch call for the subtitle
        // view; it stays null when there is no view model or no value.
        if ((dirtyFlags & 0x182L) != 0) {

                // read viewModel == null ? null : viewModel.getTimerIcon()
                statusStyle = ((viewModel == null) ? (null) : (viewModel.getTimerIcon()));
            updateLiveDataRegistration(1, statusStyle);




                if (statusStyle != null) {
                    // read viewModel.statusStyle.getValue()
                    statusStyleValue = statusStyle.getValue();
                }
        }
        // The coupon value is never shown as text; its only use is as shadowLayout's tag.
        if ((dirtyFlags & 0x184L) != 0) {

                // read viewModel == null ? null : viewModel.getCouponLiveData()
                couponModel = ((viewModel == null) ? (null) : (viewModel.getCouponLiveData()));
            updateLiveDataRegistration(2, couponModel);




                if (couponModel != null) {
                    // read viewModel.couponModel.getValue()
                    couponModelValue = couponModel.getValue();
                }
        }
        // The URL stays null when there is no view model or no value, and the icon is still
        // reloaded with that null.
        if ((dirtyFlags & 0x188L) != 0) {

                // read viewModel == null ? null : viewModel.getDoorPhotoIcon()
                imageUrl = ((viewModel == null) ? (null) : (viewModel.getDoorPhotoIcon()));
            updateLiveDataRegistration(3, imageUrl);




                if (imageUrl != null) {
                    // read viewModel.imageUrl.getValue()
                    imageUrlValue = imageUrl.getValue();
                }
        }
        if ((dirtyFlags & 0x190L) != 0) {

                // read viewModel == null ? null : viewModel.getPoiInfo()
                subtitle = ((viewModel == null) ? (null) : (viewModel.getPoiInfo()));
            updateLiveDataRegistration(4, subtitle);


            // Subtitle presence drives two views in opposite directions. A non-null value shows
            // label (VISIBLE) and hides badge (GONE); null keeps label's space as INVISIBLE and
            // shows badge. For example, with no view model the value is null, so label is
            // INVISIBLE and badge is VISIBLE.
            if (subtitle != null) {
                // read viewModel.subtitle.getValue()
                subtitleValue = subtitle.getValue();
            }

            // read viewModel.subtitle.getValue() != null
            boolean subtitleNotNull = subtitleValue != null;
            if ((dirtyFlags & 0x190L) != 0) {
                if (subtitleNotNull) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
            }


                // read viewModel.subtitle.getValue() != null ? View.GONE : View.VISIBLE
                subtitleContainerVisibility = ((subtitleNotNull) ? (View.GONE) : (View.VISIBLE));


                // read viewModel.subtitle.getValue() != null ? View.VISIBLE : View.INVISIBLE
                subtitleTextViewVisibility = ((subtitleNotNull) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

                // read viewModel == null ? null : viewModel.getTitle()
                title = ((viewModel == null) ? (null) : (viewModel.getTitle()));
            updateLiveDataRegistration(5, title);




                if (title != null) {
                    // read viewModel.title.getValue()
                    titleValue = title.getValue();
                }
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

                // read viewModel == null ? null : viewModel.getDiscountText()
                bottomText = ((viewModel == null) ? (null) : (viewModel.getDiscountText()));
            updateLiveDataRegistration(6, bottomText);




                if (bottomText != null) {
                    // read viewModel.bottomText.getValue()
                    bottomTextValue = bottomText.getValue();
                }
        }
        // The click listener comes from a plain getter, not LiveData. It is re-read only on a view
        // model change or a full invalidation (0x180), never when a LiveData fires.
        if ((dirtyFlags & 0x180L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getClickListener()
                    viewModelClickListener = viewModel.getClickListener();
                }
        }
    }
        // Each write below uses the same mask as its read above, so a local left at its default
        // null or 0 is never written to a view.
        if ((dirtyFlags & 0x180L) != 0) {

            // With no view model the listener is null, which clears shadowLayout's click handler.
            this.shadowLayout.setOnClickListener(viewModelClickListener);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // The tag holds the current coupon model, or null, so code handling shadowLayout can
            // read the coupon from the view.
            this.shadowLayout.setTag(couponModelValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            TextViewBindingAdapter.setText(this.title, titleValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // This runs only for an image URL, view model or full change. The drawable and the
            // corner dimension are resolved from the icon's own context and resources on each
            // call, and rounding of the top corners is requested.
            ImageBindingAdapter.loadImage(this.icon, imageUrlValue, null, AppCompatResources.getDrawable(icon.getContext(), R.drawable.shape_dgy_top_radius8), icon.getResources().getDimension(R.dimen.image_corner_8dp), 0.0F, false, null, 0, 0, RoundedCornersTransformation.CornerType.TOP, null);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // The status text goes into the subtitle view, while container's visibility follows
            // whether that text is null.
            TextViewBindingAdapter.setText(this.subtitle, statusTextValue);
            this.container.setVisibility(titleContainerVisibility);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            TextBindingDispatcher.dispatch(new Object[]{this.subtitle, statusStyleValue, null, null}, -80551372, 80551375, (int) System.currentTimeMillis());
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // label receives the subtitle text and its visibility, and badge receives the opposite
            // visibility computed above.
            TextViewBindingAdapter.setText(this.label, subtitleValue);
            this.label.setVisibility(subtitleTextViewVisibility);
            this.badge.setVisibility(subtitleContainerVisibility);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            TextViewBindingAdapter.setText(this.text1, bottomTextValue);
        }
    }

}
