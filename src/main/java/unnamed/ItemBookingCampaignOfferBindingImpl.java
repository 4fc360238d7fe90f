/*
 * Binds one campaign-offer list item to a BookingSuccessCampaignOfferViewModel. Setting the view
 * model, or a change in one of its five LiveData sources, ORs a bit into mDirtyFlags and requests
 * a rebind. executeBindings then takes and clears those flags under the lock and rewrites only the
 * views whose inputs changed, re-registering each LiveData as it reads it. Bit 0x40 marks a full
 * rebind, which invalidateAll sets and which alone attaches the root click listener. Clicks on
 * rootLayout reach onItemClick through a ClickCallback and are passed to the view model's
 * onOfferClicked.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norvitix.android.network.models.TMOfferModel;
import com.norvitix.android.ui.activity.bookingflow.bookingResult.BookingSuccessCampaignOfferViewModel;

public class ItemBookingCampaignOfferBindingImpl extends ItemBookingCampaignOfferBinding implements ClickCallback.Listener {

    /**
     * Both tables are null, so mapBindings gets no included layouts and no views looked up by id
     * alone.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // views for binding
    private final ConstraintLayout constraintLayout;
    private final TextView textView;
    // listeners
    private final View.OnClickListener onClickListener;
    /**
     * Bits 0x1 to 0x10 mirror LiveData slots 0 to 4, 0x20 marks a new view model and 0x40 a full
     * rebind. The starting value of -1 is replaced by 0x40 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ItemBookingCampaignOfferBindingImpl(final DataBindingComponent mBindingComponent, final View root) {
        // The 7 sizes the view array, and the private constructor reads indices 0 to 6 from it.
        this(mBindingComponent, root, mapBindings(mBindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemBookingCampaignOfferBindingImpl(final DataBindingComponent mBindingComponent, View root, Object[] objects) {
        // The 5 is the number of observed fields, matching LiveData slots 0 to 4 that
        // executeBindings registers and onFieldChange handles.
        super(mBindingComponent, root, 5, (android.widget.TextView) objects[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) objects[1]
                , (android.widget.ImageView) objects[4]
                , (android.widget.ImageView) objects[2]
                , (android.view.View) objects[3]
        );
        // The tags only served to locate views in mapBindings. Clearing them frees offerTitle's
        // tag, which later holds the offer model.
        this.offerTitle.setTag(null);
        this.rootLayout.setTag(null);
        // objects[0] (the root ConstraintLayout) and objects[6] (the TextView for the offer's
        // title) are not passed to the superclass, so fields here hold them.
        this.constraintLayout = (ConstraintLayout) objects[0];
        this.constraintLayout.setTag(null);
        this.textView = (TextView) objects[6];
        this.textView.setTag(null);
        this.imageIcon.setTag(null);
        this.imageBackground.setTag(null);
        this.divider.setTag(null);
        // Links the root view to this binding so the binding can be found from the view.
        setRootTag(root);
        // listeners
        this.onClickListener = new ClickCallback(this, 1);
        // Runs last so the first executeBindings sees every field assigned. Its 0x40 flag is what
        // attaches the root click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setters and LiveData callbacks write these flags while executeBindings reads and clears
        // them, and the lock on this keeps those updates from losing bits.
        synchronized (this) {
            // Assigns rather than ORs. Pending bits are folded into 0x40, which every mask in
            // executeBindings includes, so all views are rewritten.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any change until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Only 359, the mViewModel variable, is accepted. Any other id returns false so the caller
        // knows nothing was set.
        if (359 == variableId) {
            // A value of another type fails the cast with ClassCastException, while null passes
            // and clears the model.
            setViewModel((BookingSuccessCampaignOfferViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(final BookingSuccessCampaignOfferViewModel mViewModel) {
        // The new model's LiveData are registered only during the next executeBindings, so until
        // then the old registrations stay in place.
        this.mViewModel = mViewModel;
        synchronized (this) {
            // 0x20 is in every data mask, so the next pass re-reads all of the model's values. The
            // bare 0x40 check does not include it, so the root listener is not reattached.
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that variable 359 changed. requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    /**
     * @return true if the change marked this binding as dirty.
     */
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 isPartnerOffer, 1
        // getDoorPhotoUrl, 2 getButtonText, 3 getCampaignOfferModel, 4 getShowBindCardBtn. Slot n
        // sets bit 1 << n, and an unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeShowImageData((LiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeImageUrl((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeTitleText((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeOfferData((MutableLiveData<TMOfferModel>) object, fieldId);
            case 4:
                return onChangeDetailVisible((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeShowImageData(final LiveData<java.lang.Boolean> showImageData, final int variableId) {
        // Only fieldId 0 marks the binding dirty. Any other id returns false and leaves the flags
        // alone, and the four handlers below follow the same rule with their own bit.
        if (variableId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeImageUrl(final MutableLiveData<String> imageUrl, final int variableId) {
        if (variableId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleText(final MutableLiveData<String> titleText, final int variableId) {
        if (variableId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOfferData(final MutableLiveData<TMOfferModel> offerData, final int variableId) {
        if (variableId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDetailVisible(final MutableLiveData<java.lang.Boolean> detailVisible, final int variableId) {
        if (variableId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing inside one lock means a change arriving during this pass sets fresh
        // bits and causes another rebind instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // This local copy keeps a concurrent setViewModel from swapping the model halfway through
        // the pass.
        final BookingSuccessCampaignOfferViewModel mViewModel = this.mViewModel;
        final String titleImpression;
        final View.OnClickListener membershipPointClickListener;
        final TMOfferModel offerModelGetValue;
        final String offerTitle;
        final String imageUrlValue;
        // 0x61 is slot 0 (0x1), new view model (0x20) and full rebind (0x40). For example, after
        // setViewModel alone the flags are 0x20, and 0x20 & 0x61 is non-zero, so this branch runs.
        long showImageDirtyFlags = dirtyFlags & 0x61L;
        // The defaults are View.VISIBLE (0) and false. A value reaches a view only under the same
        // mask that computes it, so a default is never written on its own.
        int indicatorVisibility = 0;
        int actionVisibility = 0;
        int imageOverlayVisibility = 0;
        boolean detailVisible = false;
        if (showImageDirtyFlags != 0) {
            {
                // read mViewModel.showImage
                final LiveData<java.lang.Boolean> showImageData = ((mViewModel != null) ? mViewModel.isPartnerOffer() : null);
                // Moves slot 0's observer to the current LiveData, or drops it when there is none.
                // This keeps the binding watching the current model's data after a model change.
                updateLiveDataRegistration(0, showImageData);
                // read mViewModel.showImage.getValue()
                final java.lang.Boolean showImageDataGetValue = ((showImageData != null) ? showImageData.getValue() : null);
                // safeUnbox turns null into false, so a missing model or unset value hides the
                // divider.
                final boolean showImage = ViewDataBinding.safeUnbox(showImageDataGetValue);
                if ((showImageDirtyFlags) != 0) {
                    if (showImage) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // read mViewModel.showImage.getValue() ? View.VISIBLE : View.GONE
                imageOverlayVisibility = (showImage) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
        }
        // 0x62 is slot 1 or a model change, and the door photo URL feeds imageBackground.
        if ((dirtyFlags & 0x62L) != 0) {
            // read mViewModel.imageUrl
            final MutableLiveData<String> imageUrl = ((mViewModel != null) ? mViewModel.getDoorPhotoUrl() : null);
            updateLiveDataRegistration(1, imageUrl);
            final String imageUrlS = ((imageUrl != null) ? imageUrl.getValue() : null);
            // read mViewModel.imageUrl.getValue()
            imageUrlValue = imageUrlS;
        } else {
            // This null is never shown, because the image load further down uses the same 0x62
            // mask.
            imageUrlValue = null;
        }
        // 0x64 is slot 2, and the button text becomes the text of the offerTitle view.
        if ((dirtyFlags & 0x64L) != 0) {
            {
                // read mViewModel.titleText
                final MutableLiveData<String> titleText = ((mViewModel != null) ? mViewModel.getButtonText() : null);
                updateLiveDataRegistration(2, titleText);
                // read mViewModel.titleText.getValue()
                final String titleTextS = ((titleText != null) ? titleText.getValue() : null);
                titleImpression = titleTextS;
            }
        } else {
            titleImpression = null;
        }
        // The click listener comes from a plain getter, not LiveData. It has no slot and is
        // refreshed only on a new model or a full rebind.
        if ((dirtyFlags & 0x60L) != 0) {
            membershipPointClickListener = ((mViewModel != null) ? mViewModel.getBindMemberShipPointClickListener() : null);
        } else {
            membershipPointClickListener = null;
        }
        // 0x68 is slot 3. The offer model's title goes to textView, and the model itself goes to
        // offerTitle's tag.
        if ((dirtyFlags & 0x68L) != 0) {
            // read mViewModel.offerData
            final MutableLiveData<TMOfferModel> offerData = ((mViewModel != null) ? mViewModel.getCampaignOfferModel() : null);
            updateLiveDataRegistration(3, offerData);
            // read mViewModel.offerData.getValue()
            final TMOfferModel offerDataGetValue = ((offerData != null) ? offerData.getValue() : null);
            offerModelGetValue = offerDataGetValue;
            // read mViewModel.offerData.getValue().getTitle()
            offerTitle = ((offerDataGetValue != null) ? offerDataGetValue.getTitle() : null);
        } else {
            offerModelGetValue = null;
            offerTitle = null;
        }
        // 0x70 is slot 4. True gives offerTitle VISIBLE and imageIcon GONE, while false or null
        // gives the reverse, so exactly one of the two shows.
        if ((dirtyFlags & 0x70L) != 0) {
            {
                // read mViewModel.detailVisible
                final MutableLiveData<java.lang.Boolean> detailVisibleData = ((mViewModel != null) ? mViewModel.getShowBindCardBtn() : null);
                updateLiveDataRegistration(4, detailVisibleData);
                final java.lang.Boolean detailVisibleValue = ((detailVisibleData != null) ? detailVisibleData.getValue() : null);
                // read mViewModel.detailVisible.getValue()
                detailVisible = ViewDataBinding.safeUnbox(detailVisibleValue);
                if ((dirtyFlags & 0x70L) != 0) {
                    if (detailVisible) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x70L) != 0) {
                    if (detailVisible) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // read mViewModel.detailVisible.getValue() ? View.GONE : View.VISIBLE
                indicatorVisibility = (detailVisible) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                // read mViewModel.detailVisible.getValue() ? View.VISIBLE : View.GONE
                actionVisibility = (detailVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
        }
        // this.offerTitle is the view, while the local String offerTitle holds the offer's own
        // title and goes to textView further down.
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.offerTitle, titleImpression);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.offerTitle.setVisibility(actionVisibility);
            this.imageIcon.setVisibility(indicatorVisibility);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // The offer model is stored as offerTitle's tag. A null offer clears it.
            this.offerTitle.setTag(offerModelGetValue);
            TextViewBindingAdapter.setText(this.textView, offerTitle);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            {
                // Replaces any listener on offerTitle, and passes null when the model has no
                // listener.
                this.offerTitle.setOnClickListener(membershipPointClickListener);
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The ClickCallback made in the constructor never changes, so attaching it on a full
            // rebind is enough.
            this.rootLayout.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // The placeholder drawable and corner radius are looked up from resources on every
            // load. imageUrlValue is null when the model or its value is missing.
            ImageBindingAdapter.loadImage(this.imageBackground, imageUrlValue, null, AppCompatResources.getDrawable(this.imageBackground.getContext(), com.norvitix.android.R.drawable.placeholder_bg), this.imageBackground.getResources().getDimension(com.norvitix.android.R.dimen.image_corner_4dp), 0.0f, false, null, 0, 0, null, null);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The divider shows only when isPartnerOffer holds true.
            this.divider.setVisibility(imageOverlayVisibility);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(final int position, final View view) {
        final BookingSuccessCampaignOfferViewModel mViewModel = this.mViewModel;
        // Position is not used, and with no view model the click is dropped.
        if (mViewModel != null) {
            mViewModel.onOfferClicked(view);
        }
    }
}
