/*
 * Binds a merchant offer detail screen to its view model. Two LiveData values from the view model,
 * a loading flag and the offer, set the scroll view's visibility and the text, HTML and visibility
 * of the offer views. setViewModel, invalidateAll and the LiveData observers registered in
 * executeBindings each only OR a bit into dirtyFlags under the object lock. The first two also ask
 * for a rebind. executeBindings later takes and clears those bits in one step and recomputes only
 * the groups whose mask they hit, so a burst of changes collapses into one pass over the views.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.norvitix.android.network.models.MenuOfferModel;
import com.norvitix.android.ui.activity.emenu.viewModel.MenuMerchantOfferDetailViewModel;

public class FragmentMenuMerchantOfferDetailBindingImpl extends FragmentMenuMerchantOfferDetailBinding {

    /**
     * Passed to mapBindings as null, so no included layouts are resolved.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the separator view in slot 11 of the bindings array, which the superclass constructor
     * receives as its ninth view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.norvitix.android.R.id.menu_offer_title_separate, 11);
    }

    /**
     * Root and scroll views are held here rather than in the superclass; of the two, only
     * scrollView is written later, from the loading flag.
     */
    private final RelativeLayout rootLayout;
    private final NestedScrollView scrollView;

    /**
     * Bits of pending work: 0x1 means the loading LiveData changed, 0x2 the offer LiveData
     * changed, 0x4 the view model was replaced and 0x8 a full invalidation. Starting at -1 makes
     * every mask match until the constructor's invalidateAll overwrites it.
     */
    private long dirtyFlags = -1L;


    /**
     * Builds a 12-slot view array from the inflated root and hands it to the private constructor.
     */
    public FragmentMenuMerchantOfferDetailBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentMenuMerchantOfferDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of LiveData observer slots the superclass keeps, slots 0 and 1 as
        // used by updateLiveDataRegistration below. The casts must follow the superclass
        // constructor's parameter order, so the slot numbers here fix which field each view lands
        // in.
        super(bindingComponent, root, 2,
                (TextView) bindings[7],
                (View) bindings[8],
                (TextView) bindings[6],
                (TextView) bindings[9],
                (WebView) bindings[4],
                (View) bindings[5],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (View) bindings[11],
                (WebView) bindings[10]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing each bound view's tag removes the markers mapBindings used to find it.
        this.rootLayout.setTag(null);
        this.scrollView = (NestedScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.titleText.setTag(null);
        this.divider.setTag(null);
        this.priceText.setTag(null);
        this.addressText.setTag(null);
        this.descriptionWebView.setTag(null);
        this.spacer.setTag(null);
        this.expiryText.setTag(null);
        this.termsText.setTag(null);
        this.termsWebView.setTag(null);

        // Attaches this binding to the root view, then invalidateAll schedules the first full
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 alone hits both the 0xd and 0xe masks in
                // executeBindings, so every view is refreshed and any narrower pending bits are no
                // longer needed.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from the moment any bit is set until executeBindings clears the flags.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 359 is accepted, and its value must be the offer-detail view model type
        // or the cast throws ClassCastException. Any other id returns false, so the caller can
        // tell the variable was ignored.
        if (359 == variableId) {
            setViewModel((MenuMerchantOfferDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MenuMerchantOfferDetailViewModel ViewModel) {
        // The field is written before the flag, so executeBindings, which reads it after taking
        // the flags, sees the new model. Null is allowed: executeBindings then gets no LiveData
        // and binds every view to its empty state.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the loading flag, 1
        // for the offer. Returning true reports that the binding now needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeOfferLiveData((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeOfferLiveData1((MutableLiveData<MenuOfferModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOfferLiveData(MutableLiveData<java.lang.Boolean> OfferLiveData, int fieldId) {
        // Only fieldId 0, a change of the LiveData value itself, is tracked. Other ids return
        // false and leave the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOfferLiveData1(MutableLiveData<MenuOfferModel> OfferLiveData1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // This local shadows the field. The bits are copied and cleared in one locked step, so a
        // change that arrives during this pass sets a fresh bit and causes another pass rather
        // than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int loadingAndroidViewViewInvisibleViewVISIBLE = 0;
        java.lang.String offerRedeemPeriodText = null;
        MenuMerchantOfferDetailViewModel viewModel = this.viewModel;
        MenuOfferModel offerLiveDataGetValue1 = null;

        int isEmptyOfferRedeemPeriodTextAndroidViewViewGoneViewVISIBLE = 0;
        int isEmptyOfferDescAndroidViewViewGoneViewVISIBLE = 0;
        java.lang.String offerTncText = null;
        boolean isEmptyOfferRedeemPeriodText = false;
        MutableLiveData<java.lang.Boolean> OfferLiveData = null;
        MutableLiveData<MenuOfferModel> OfferLiveData1 = null;
        java.lang.String offerDescText = null;
        java.lang.Boolean offerLiveDataGetValue2 = null;
        boolean offerLiveDataGetValue3 = false;
        java.lang.String offerTitle = null;
        int isEmptyOfferTnCTextAndroidViewViewGoneViewVISIBLE = 0;
        boolean isEmptyOfferTnCText = false;
        boolean isEmptyOfferDesc = false;

        // 0xf is the union of all four source bits; with none set, nothing is recomputed.
        if ((dirtyFlags & 0xfL) != 0) {



                // Loading group: runs when the loading LiveData, the view model or the whole
                // binding changed (0x1|0x4|0x8).
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.loading
                            OfferLiveData = viewModel.isLoading();
                        }
                        // Registration happens even when the LiveData is null, so switching to a
                        // null view model drops the old observer in slot 0.
                        updateLiveDataRegistration(0, OfferLiveData);


                        if (OfferLiveData != null) {
                            // read viewModel.loading.getValue()
                            offerLiveDataGetValue2 = OfferLiveData.getValue();
                        }


                        // A null Boolean unboxes to false, so an unset loading value leaves the
                        // scroll view VISIBLE. A loading value of true gives INVISIBLE, which
                        // keeps the view's layout space.
                        offerLiveDataGetValue3 = ViewDataBinding.safeUnbox(offerLiveDataGetValue2);
                    if((dirtyFlags & 0xdL) != 0) {
                        if(offerLiveDataGetValue3) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }



                                // read viewModel.loading.getValue() ? View.INVISIBLE : View.VISIBLE
                                loadingAndroidViewViewInvisibleViewVISIBLE = ((offerLiveDataGetValue3) ? (View.INVISIBLE) : (View.VISIBLE));
                }
                // Offer group: runs for the offer LiveData, a new view model or a full rebind
                // (0x2|0x4|0x8).
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.offer
                            OfferLiveData1 = viewModel.getOfferDetail();
                        }
                        updateLiveDataRegistration(1, OfferLiveData1);


                        if (OfferLiveData1 != null) {
                            // read viewModel.offer.getValue()
                            offerLiveDataGetValue1 = OfferLiveData1.getValue();
                        }


                        // With no offer value, all four strings stay null.
                        if (offerLiveDataGetValue1 != null) {
                            // read viewModel.offer.getValue().redeemPeriodText
                            offerRedeemPeriodText = offerLiveDataGetValue1.redeemPeriodText;
                            // read viewModel.offer.getValue().tnC
                            offerTncText = offerLiveDataGetValue1.tnC;
                            // read viewModel.offer.getValue().desc
                            offerDescText = offerLiveDataGetValue1.desc;
                            // read viewModel.offer.getValue().title
                            offerTitle = offerLiveDataGetValue1.title;
                        }


                        // TextUtils.isEmpty treats null as empty. Each result drives a group of
                        // views together: an empty redeemPeriodText hides titleText, divider and
                        // priceText at once.
                        isEmptyOfferRedeemPeriodText = TextUtils.isEmpty(offerRedeemPeriodText);
                        isEmptyOfferTnCText = TextUtils.isEmpty(offerTncText);
                        isEmptyOfferDesc = TextUtils.isEmpty(offerDescText);
                    if((dirtyFlags & 0xeL) != 0) {
                        if(isEmptyOfferRedeemPeriodText) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                    if((dirtyFlags & 0xeL) != 0) {
                        if(isEmptyOfferTnCText) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                    if((dirtyFlags & 0xeL) != 0) {
                        if(isEmptyOfferDesc) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }



                                // read TextUtils.isEmpty(viewModel.offer.getValue().redeemPeriodText) ? View.GONE : View.VISIBLE
                                isEmptyOfferRedeemPeriodTextAndroidViewViewGoneViewVISIBLE = ((isEmptyOfferRedeemPeriodText) ? (View.GONE) : (View.VISIBLE));
                                // read TextUtils.isEmpty(viewModel.offer.getValue().tnC) ? View.GONE : View.VISIBLE
                                isEmptyOfferTnCTextAndroidViewViewGoneViewVISIBLE = ((isEmptyOfferTnCText) ? (View.GONE) : (View.VISIBLE));
                                // read TextUtils.isEmpty(viewModel.offer.getValue().desc) ? View.GONE : View.VISIBLE
                                isEmptyOfferDescAndroidViewViewGoneViewVISIBLE = ((isEmptyOfferDesc) ? (View.GONE) : (View.VISIBLE));
                }
        }


        if ((dirtyFlags & 0xdL) != 0) {

            // Applied only when the loading group ran, so an offer change alone never touches the
            // scroll view.
            this.scrollView.setVisibility(loadingAndroidViewViewInvisibleViewVISIBLE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Text and HTML are set even when the view is about to become GONE, so a later
            // non-empty value only has to flip visibility. titleText receives redeemPeriodText
            // here, and termsText receives the offer title.
            TextViewBindingAdapter.setText(this.titleText, offerRedeemPeriodText);
            this.titleText.setVisibility(isEmptyOfferRedeemPeriodTextAndroidViewViewGoneViewVISIBLE);
            this.divider.setVisibility(isEmptyOfferRedeemPeriodTextAndroidViewViewGoneViewVISIBLE);
            this.priceText.setVisibility(isEmptyOfferRedeemPeriodTextAndroidViewViewGoneViewVISIBLE);
            this.addressText.setVisibility(isEmptyOfferTnCTextAndroidViewViewGoneViewVISIBLE);
            // setHtmlContent receives the raw description string, which is null when there is no
            // offer.
            WebViewBindingAdapter.setHtmlContent(this.descriptionWebView, offerDescText);
            this.descriptionWebView.setVisibility(isEmptyOfferDescAndroidViewViewGoneViewVISIBLE);
            this.spacer.setVisibility(isEmptyOfferDescAndroidViewViewGoneViewVISIBLE);
            this.expiryText.setVisibility(isEmptyOfferDescAndroidViewViewGoneViewVISIBLE);
            TextViewBindingAdapter.setText(this.termsText, offerTitle);
            WebViewBindingAdapter.setHtmlContent(this.termsWebView, offerTncText);
            this.termsWebView.setVisibility(isEmptyOfferTnCTextAndroidViewViewGoneViewVISIBLE);
        }
    }
}
