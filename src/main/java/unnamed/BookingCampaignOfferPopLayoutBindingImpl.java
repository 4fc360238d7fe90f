/*
 * Binds a BookingCampaignOfferPopViewModel to the views of the campaign offer pop-up and keeps
 * each view in step with nine LiveData fields of that view model. Each LiveData field owns one bit
 * of mDirtyFlags. Its change callback sets that bit and asks for a rebind, setViewModel sets the
 * view-model bit, and invalidateAll sets the initial-binding bit. executeBindings then takes and
 * clears the flags, re-reads only the groups whose mask matches, re-registering their observers as
 * it goes, and writes the results into the views. Views that have an id but no binding expression
 * are only looked up and are never written.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.norvitix.android.R;
import com.norvitix.android.network.manager.PartnerPromotionModel;
import com.norvitix.android.ui.activity.bookingflow.bookingResult.BookingCampaignOfferPopViewModel;
import com.norvitix.android.ui.activity.widget.LockableNestedScrollView;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Binding for the pop-up layout. The view fields it writes, other than the three kept below, are
 * handed to the superclass constructor from the bindings array and used here through this.
 */
public class BookingCampaignOfferPopLayoutBindingImpl extends BookingCampaignOfferPopLayoutBinding  {

    /**
     * There are no included layouts, so mapBindings has no includes to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no binding expression to their slots in the bindings
        // array. Slots 11 to 13 follow the bound views in slots 0 to 10, which gives the 14 slots
        // that mapBindings is asked to fill.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gradient, 11);
        sViewsWithIds.put(R.id.remindmelater_layout, 12);
        sViewsWithIds.put(com.norvitix.android.R.id.action_view, 13);
    }
    // views
    @NonNull
    private final LockableNestedScrollView mboundView2;
    /**
     * mboundView0, mboundView2 and mboundView5 are bound views that are not passed to the
     * superclass, so this class casts and keeps them itself.
     */
    @NonNull
    private final ConstraintLayout mboundView5;
    @NonNull
    private final NestedScrollView mboundView0;
    // bits 0x1-0x100: view model live data fields, 0x200: view model, 0x400: initial binding
    private long mDirtyFlags = -1L;

    /**
     * Public entry for an inflated root. mapBindings walks the view tree once and fills a 14-slot
     * array, and the private constructor casts those slots into typed fields.
     */
    public BookingCampaignOfferPopLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private BookingCampaignOfferPopLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observed fields and matches local field ids 0 to 8 in
        // onFieldChange and updateLiveDataRegistration. Each cast must match the slot order fixed
        // by the layout and sViewsWithIds, or the constructor throws a ClassCastException.
        super(bindingComponent, root, 9
            , (ImageView) bindings[3]
            , (View) bindings[1]
            , (Button) bindings[9]
            , (View) bindings[11]
            , (CardView) bindings[4]
            , (TextView) bindings[6]
            , (ImageView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (FrameLayout) bindings[12]
            , (View) bindings[13]);
        // Clears the tags that mapBindings used to find each bound view.
        this.actionButton.setTag(null);
        this.cardHeaderBg.setTag(null);
        this.closeIcon.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LockableNestedScrollView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.loyaltyCardCV.setTag(null);
        this.loyaltyCardTitle.setTag(null);
        this.loyaltyLogo.setTag(null);
        this.message.setTag(null);
        this.offerContent.setTag(null);
        // Attaches this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // Sets the initial-binding flag, so the first executeBindings pass writes every view,
        // including the one-time scroll lock.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the pending bits instead of OR-ing them in. 0x400 alone is enough because every
        // group mask (0x601, 0x602 and the rest) and the outer 0x7ff contain it, so every read and
        // write block runs.
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, meaning the views still lag behind the view model until
     * executeBindings runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any id other than the view model's returns false, so the caller can tell that this layout
     * does not declare that variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 359: binding id of the view model variable
        if (359 == variableId) {
            setViewModel((BookingCampaignOfferPopViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model and sets 0x200, which is part of every group mask. The next pass then
     * re-reads all nine LiveData fields from the new model and moves the observers onto them. With
     * a null view model every read value stays null, so texts are cleared, listeners are removed
     * and each visibility falls to GONE.
     */
    @Override
    public void setViewModel(@Nullable BookingCampaignOfferPopViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Tells observers of this binding that the view model property changed, before the rebind
        // is scheduled.
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot that executeBindings passed to updateLiveDataRegistration, so case
     * n must stay paired with registration n. The return value tells the framework whether a
     * rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRootVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelPhotoUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelPromotion((androidx.lifecycle.MutableLiveData<PartnerPromotionModel>) object, fieldId);
            case 5 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelActionText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelButtonVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRootVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRootVisible, int fieldId) {
        // fieldId 0 is the whole-object change that a LiveData observer reports when its value
        // changes. Any other id is ignored and returns false, so no rebind follows. The eight
        // handlers below follow the same pattern, each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhotoUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhotoUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPromotion(androidx.lifecycle.MutableLiveData<PartnerPromotionModel> ViewModelPromotion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActionText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelActionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. First it reads the values of every dirty group into locals, then it
     * writes only the views whose masks match, so each view written gets a value computed in this
     * same pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. A change that arrives during this pass
        // then sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPhotoUrlGetValue = null;
        java.lang.Boolean viewModelRootVisibleGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelRootVisibleGetValue = false;
        java.lang.String viewModelButtonTextGetValue = null;
        View.OnClickListener viewModelRemindLaterClickListener = null;
        java.lang.String viewModelActionTextGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelRootVisibleGetValueViewVISIBLEViewGONE = 0;
        java.lang.String viewModelTitleGetValue = null;
        View.OnClickListener viewModelBindCardClickListener = null;
        MutableLiveData<java.lang.Boolean> viewModelButtonVisible = null;
        java.lang.Boolean viewModelButtonVisibleGetValue = null;
        MutableLiveData<java.lang.String> viewModelDescription = null;
        MutableLiveData<java.lang.String> viewModelImageUrl = null;
        java.lang.String viewModelImageUrlGetValue = null;
        boolean textUtilsIsEmptyViewModelImageUrlGetValue = false;
        int textUtilsIsEmptyViewModelImageUrlGetValueViewVISIBLEViewGONE = 0;
        PartnerPromotionModel viewModelPromotionGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelButtonVisibleGetValueViewVISIBLEViewGONE = 0;
        MutableLiveData<PartnerPromotionModel> viewModelPromotion = null;
        MutableLiveData<java.lang.String> viewModelActionText = null;
        MutableLiveData<java.lang.String> viewModelButtonText = null;
        MutableLiveData<java.lang.String> viewModelPhotoUrl = null;
        java.lang.String viewModelDescriptionGetValue = null;
        // Read once, so the whole pass uses one view model even if setViewModel runs in between.
        BookingCampaignOfferPopViewModel viewModel = mViewModel;
        java.lang.String viewModelPromotionGetValueHeader = null;
        MutableLiveData<java.lang.String> viewModelTitle = null;
        PartnerPromotionModel.PartnerPromotionActionModel viewModelPromotionGetValueAction = null;
        MutableLiveData<java.lang.Boolean> viewModelRootVisible = null;
        boolean viewModelPromotionGetValueActionJavaLangObjectNull = false;
        boolean textUtilsIsEmptyViewModelPromotionGetValueHeader = false;
        int viewModelPromotionGetValueHeaderViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelButtonVisibleGetValue = false;
        int viewModelPromotionGetValueActionViewVISIBLEViewGONE = 0;

        // 0x7ff covers all eleven stored bits: the nine fields, the view model and the initial
        // pass. With none of them set there is nothing to read.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Each group mask is the field's own bit plus 0x200 and 0x400. For example, 0x601 =
            // 0x400 | 0x200 | 0x1, so this group is re-read when hasContent changes, when the view
            // model is swapped, or on the initial pass.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rootVisible
                        viewModelRootVisible = viewModel.getHasContent();
                    }
                    // Observes the current LiveData in slot 0. When the value passed is null, as
                    // it is with a null view model, the earlier observation is dropped, so a
                    // replaced view model stops driving the views.
                    updateLiveDataRegistration(0, viewModelRootVisible);


                    if (viewModelRootVisible != null) {
                        // read viewModel.rootVisible.getValue()
                        viewModelRootVisibleGetValue = viewModelRootVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.rootVisible.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelRootVisibleGetValue = ViewDataBinding.safeUnbox(viewModelRootVisibleGetValue);
                // safeUnbox turns a null Boolean into false, so a hasContent with no value yet
                // hides mboundView5 in the same way as false does.
                if((dirtyFlags & 0x601L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelRootVisibleGetValue) {
                            dirtyFlags |= 0x10000L;
                        }
                        else {
                            dirtyFlags |= 0x8000L;
                        }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.rootVisible.getValue()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelRootVisibleGetValueViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelRootVisibleGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            // The thumbnail URL is passed to loyaltyLogo's loadImage as it is, null or empty
            // included. Unlike the background URL, it never controls a visibility.
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.PhotoUrl
                        viewModelPhotoUrl = viewModel.getThumbnailUrl();
                    }
                    // Slot 1 is the observation paired with case 1 in onFieldChange. Every later
                    // registration uses the slot of its own group bit in the same way.
                    updateLiveDataRegistration(1, viewModelPhotoUrl);


                    if (viewModelPhotoUrl != null) {
                        // read viewModel.PhotoUrl.getValue()
                        viewModelPhotoUrlGetValue = viewModelPhotoUrl.getValue();
                    }
            }
            // getButtonTextColor supplies a string that becomes closeIcon's text colour through
            // bindTextColor.
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ButtonText
                        viewModelButtonText = viewModel.getButtonTextColor();
                    }
                    updateLiveDataRegistration(2, viewModelButtonText);


                    if (viewModelButtonText != null) {
                        // read viewModel.ButtonText.getValue()
                        viewModelButtonTextGetValue = viewModelButtonText.getValue();
                    }
            }
            // The single getBackgroundImageUrl value is both the image that actionButton loads and
            // the switch for the visibility of two views.
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ImageUrl
                        viewModelImageUrl = viewModel.getBackgroundImageUrl();
                    }
                    updateLiveDataRegistration(3, viewModelImageUrl);


                    if (viewModelImageUrl != null) {
                        // read viewModel.ImageUrl.getValue()
                        viewModelImageUrlGetValue = viewModelImageUrl.getValue();
                    }


                    // read !TextUtils.isEmpty(viewModel.ImageUrl.getValue())
                    textUtilsIsEmptyViewModelImageUrlGetValue = !TextUtils.isEmpty(viewModelImageUrlGetValue);
                // A null or empty image URL hides both cardHeaderBg and mboundView2; loadImage
                // below is still called with that value.
                if((dirtyFlags & 0x608L) != 0) {
                    if(textUtilsIsEmptyViewModelImageUrlGetValue) {
                            dirtyFlags |= 0x4000L;
                        }
                        else {
                            dirtyFlags |= 0x2000L;
                        }
                }


                    // read !TextUtils.isEmpty(viewModel.ImageUrl.getValue()) ? View.VISIBLE : View.GONE
                    textUtilsIsEmptyViewModelImageUrlGetValueViewVISIBLEViewGONE = ((textUtilsIsEmptyViewModelImageUrlGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            // header and action are both read off one promotion value. A null promotion therefore
            // makes both null, which hides loyaltyCardCV and clears and hides loyaltyCardTitle.
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.promotion
                        viewModelPromotion = viewModel.getPartnerPromotionModel();
                    }
                    updateLiveDataRegistration(4, viewModelPromotion);


                    if (viewModelPromotion != null) {
                        // read viewModel.promotion.getValue()
                        viewModelPromotionGetValue = viewModelPromotion.getValue();
                    }


                    // For example, a promotion with header "Gold" and a null action gives
                    // loyaltyCardCV GONE, while loyaltyCardTitle is still set to "Gold" and made
                    // VISIBLE.
                    if (viewModelPromotionGetValue != null) {
                        // read viewModel.promotion.getValue().action
                        viewModelPromotionGetValueAction = viewModelPromotionGetValue.action;
                        // read viewModel.promotion.getValue().header
                        viewModelPromotionGetValueHeader = viewModelPromotionGetValue.header;
                    }


                    // read viewModel.promotion.getValue().action != null
                    viewModelPromotionGetValueActionJavaLangObjectNull = (viewModelPromotionGetValueAction != null);


                    // read TextUtils.isEmpty(viewModel.promotion.getValue().header)
                    textUtilsIsEmptyViewModelPromotionGetValueHeader = TextUtils.isEmpty(viewModelPromotionGetValueHeader);
                if((dirtyFlags & 0x610L) != 0) {
                    // The card's visibility depends only on action being non-null; the header is
                    // tested separately and drives loyaltyCardTitle alone.
                    if(viewModelPromotionGetValueActionJavaLangObjectNull) {
                            dirtyFlags |= 0x1000L;
                        }
                        else {
                            dirtyFlags |= 0x800L;
                        }
                }


                    // read viewModel.promotion.getValue().action != null ? View.VISIBLE : View.GONE
                    viewModelPromotionGetValueActionViewVISIBLEViewGONE = ((viewModelPromotionGetValueActionJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));


                    // read !TextUtils.isEmpty(viewModel.promotion.getValue().header)
                    textUtilsIsEmptyViewModelPromotionGetValueHeader = !textUtilsIsEmptyViewModelPromotionGetValueHeader;
                // The same local is reused and now holds the negated test, true when the header
                // has text.
                if((dirtyFlags & 0x610L) != 0) {
                    if(textUtilsIsEmptyViewModelPromotionGetValueHeader) {
                            dirtyFlags |= 0x100000L;
                        }
                        else {
                            dirtyFlags |= 0x80000L;
                        }
                }


                    // read (!TextUtils.isEmpty(viewModel.promotion.getValue().header)) ? View.VISIBLE : View.GONE
                    viewModelPromotionGetValueHeaderViewVISIBLEViewGONE = ((textUtilsIsEmptyViewModelPromotionGetValueHeader) ? (View.VISIBLE) : (View.GONE));
            }
            // The listeners come from plain getters, not LiveData. They are read only when the
            // view model changes or on the initial pass (mask 0x600), and nothing observes them
            // afterwards.
            if ((dirtyFlags & 0x600L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.remindLaterClickListener
                        viewModelRemindLaterClickListener = viewModel.getRemindLaterClickListener();
                        // read viewModel.bindCardClickListener
                        viewModelBindCardClickListener = viewModel.getBindCardClickListener();
                    }
            }
            // getTitleText supplies the text of message.
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitleText();
                    }
                    updateLiveDataRegistration(5, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
            // getActionDisplayText supplies closeIcon's text.
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ActionText
                        viewModelActionText = viewModel.getActionDisplayText();
                    }
                    updateLiveDataRegistration(6, viewModelActionText);


                    if (viewModelActionText != null) {
                        // read viewModel.ActionText.getValue()
                        viewModelActionTextGetValue = viewModelActionText.getValue();
                    }
            }
            // getHasOffer drives closeIcon's visibility. safeUnbox maps a null value to false.
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ButtonVisible
                        viewModelButtonVisible = viewModel.getHasOffer();
                    }
                    updateLiveDataRegistration(7, viewModelButtonVisible);


                    if (viewModelButtonVisible != null) {
                        // read viewModel.ButtonVisible.getValue()
                        viewModelButtonVisibleGetValue = viewModelButtonVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.ButtonVisible.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelButtonVisibleGetValue = ViewDataBinding.safeUnbox(viewModelButtonVisibleGetValue);
                // A null ButtonVisible value unboxes to false, which hides closeIcon.
                if((dirtyFlags & 0x680L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelButtonVisibleGetValue) {
                            dirtyFlags |= 0x40000L;
                        }
                        else {
                            dirtyFlags |= 0x20000L;
                        }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.ButtonVisible.getValue()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelButtonVisibleGetValueViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelButtonVisibleGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            // getButtonColor supplies the value passed to the dispatcher call for closeIcon
            // further down.
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.Description
                        viewModelDescription = viewModel.getButtonColor();
                    }
                    updateLiveDataRegistration(8, viewModelDescription);


                    if (viewModelDescription != null) {
                        // read viewModel.Description.getValue()
                        viewModelDescriptionGetValue = viewModelDescription.getValue();
                    }
            }
        }
        // The write blocks use the same masks as the read blocks, so a view is only written when
        // its value was read in this pass, and it is never written with the default null of an
        // unread local.
        if ((dirtyFlags & 0x608L) != 0) {

            // Loads into actionButton, rounded by the image_corner_10dp dimension on the top
            // corners only (CornerType.TOP), with no placeholder drawable.
            ImageBindingAdapter.loadImage(this.actionButton, viewModelImageUrlGetValue, null, null, this.actionButton.getResources().getDimension(R.dimen.image_corner_10dp), 0.0F, false, null, 0, 0, RoundedCornersTransformation.CornerType.TOP, null);
            this.cardHeaderBg.setVisibility(textUtilsIsEmptyViewModelImageUrlGetValueViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(textUtilsIsEmptyViewModelImageUrlGetValueViewVISIBLEViewGONE);
        }
        // Runs only on 0x600. A null view model sets both listeners to null, which removes click
        // handling from closeIcon and offerContent.
        if ((dirtyFlags & 0x600L) != 0) {

            this.closeIcon.setOnClickListener(viewModelBindCardClickListener);
            this.offerContent.setOnClickListener(viewModelRemindLaterClickListener);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // closeIcon takes several bindings here: text, visibility, text colour, click listener
            // and the dispatcher call. Each has its own mask, so a change to one field rewrites
            // only its own property.
            TextViewBindingAdapter.setText(this.closeIcon, viewModelActionTextGetValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // Only a hasOffer of true shows closeIcon. False or no value leaves it GONE.
            this.closeIcon.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelButtonVisibleGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // Runs when buttonTextColor changes, or when the view model changes or on the initial
            // pass, even if the colour value itself stayed the same.
            TextViewBindingAdapters.bindTextColor(this.closeIcon, viewModelButtonTextGetValue);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            // Passes one Object array holding closeIcon, the image_corner_6dp dimension boxed as a
            // Float, and the getButtonColor string. Two fixed ints and the current time cast to
            // int follow it.
            TextBindingDispatcher.dispatch(new Object[]{this.closeIcon,
                    Float.valueOf(this.closeIcon.getResources().getDimension(R.dimen.image_corner_6dp)),
                    viewModelDescriptionGetValue}, -2139472496, 2139472502, (int) System.currentTimeMillis());
        }
        // 0x400 is set only by invalidateAll, and the constructor calls it, so scrolling on
        // mboundView2 is turned off on the first pass and again after each invalidateAll, but not
        // on a view model swap.
        if ((dirtyFlags & 0x400L) != 0) {

            this.mboundView2.setScrollingEnabled(false);
        }
        // mboundView5 follows hasContent. This is the only use of the 0x1 group.
        if ((dirtyFlags & 0x601L) != 0) {

            this.mboundView5.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelRootVisibleGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // The card's visibility and the title's visibility come from different tests (action
            // non-null, header non-empty), so either can show without the other.
            this.loyaltyCardCV.setVisibility(viewModelPromotionGetValueActionViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.loyaltyCardTitle, viewModelPromotionGetValueHeader);
            this.loyaltyCardTitle.setVisibility(viewModelPromotionGetValueHeaderViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // Loads the thumbnail with image_corner_4dp rounding, a null CornerType and the
            // placeholder_bg drawable passed along, unlike actionButton's top-only rounding and
            // its lack of a placeholder.
            ImageBindingAdapter.loadImage(this.loyaltyLogo, viewModelPhotoUrlGetValue, null, AppCompatResources.getDrawable(this.loyaltyLogo.getContext(), R.drawable.placeholder_bg), this.loyaltyLogo.getResources().getDimension(R.dimen.image_corner_4dp), 0.0F, false, null, 0, 0, null, null);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // A null title from a null view model or an unset LiveData clears the text of message.
            TextViewBindingAdapter.setText(this.message, viewModelTitleGetValue);
        }
    }
}
