/*
 * Binds a BannerHeaderItemV2ViewModel to a banner header layout. The constructor finds the views
 * through mapBindings, including a nested layout_banner binding. A call to setViewModel, or a
 * change in any observed LiveData, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits, re-reads only the LiveData groups whose bit is
 * set, re-registers them in slots 0 to 9, and pushes the values into visibilities, images, the
 * auto-scrolling list, padding and a click listener. Bit 0x400 means a new view model and 0x800
 * means a full invalidation; every value group's mask contains both.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.ui.activity.sr1.list.items.BannerHeaderItemV2;
import com.norvitix.android.ui.activity.sr1.list.items.BannerHeaderItemV2ViewModel;

import com.norvitix.android.ui.activity.widget.AutoScrollRecyclerView;
public class LayoutBannerHeaderItemBindingImpl extends LayoutBannerHeaderItemBinding {
    /**
     * Describes the nested layout_banner include, so mapBindings can create its binding alongside
     * this one.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final LayoutBannerBinding bannerBinding;
    private final android.widget.ImageView bannerImage;
    /**
     * Created the first time a pass has a view model, then kept and pointed at whichever view
     * model is current.
     */
    private OnBannerClickListener mOnBannerClickListener;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(10);
        // The include sits inside the view at index 3, and its binding is stored at index 8 of the
        // bindings array, which the constructor casts to LayoutBannerBinding.
        INCLUDES.setIncludes(3, new String[] {"layout_banner"}, new int[] {8}, new int[] {R.layout.layout_banner });

        VIEWS_WITH_IDS = new SparseIntArray();
        // Views with ids but no expressions get indexes 9 to 11, after the bound views at 0 to 7
        // and the include at 8; this is why mapBindings sizes its array to 12.
        VIEWS_WITH_IDS.put(R.id.horizontal_coordinater_sr1, 9);
        VIEWS_WITH_IDS.put(com.norvitix.android.R.id.banner_recycler_view, 10);
        VIEWS_WITH_IDS.put(com.norvitix.android.R.id.header_container, 11);
    }

    public LayoutBannerHeaderItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Hands the array filled by mapBindings to the private constructor; its indexes follow the
        // static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, INCLUDES, VIEWS_WITH_IDS));
    }

    private LayoutBannerHeaderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the parent constructor's parameter order, or inflation fails
        // with a ClassCastException. The 10 matches the ten LiveData slots, 0 to 9, that
        // onFieldChange and executeBindings use.
        super(bindingComponent, root, 10,
                (android.widget.ImageView) bindings[7],
                (com.norvitix.android.ui.activity.widget.coordinatorlayout.HorizontalAppBarLayout) bindings[2],
                (com.norvitix.android.ui.activity.widget.coordinatorlayout.HorizontalCollapsingToolbarLayout) bindings[3],
                (com.norvitix.android.ui.activity.widget.AutoScrollRecyclerView) bindings[1],
                (android.widget.FrameLayout) bindings[4],
                (com.norvitix.android.ui.activity.widget.coordinatorlayout.HorizontalCoordinatorLayout) bindings[9],
                (android.widget.ImageView) bindings[5]
                , (RecyclerView) bindings[10], (FrameLayout) bindings[11], (android.widget.ImageView) bindings[6]);
        // The tags were needed only to locate the views. Clearing them leaves the tag free for
        // bindings such as the photo set on frameLayout.
        this.imageView.setTag(null);
        this.appBarLayout.setTag(null);
        this.collapsingToolbar.setTag(null);
        this.recyclerView.setTag(null);
        this.frameLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bannerBinding = (LayoutBannerBinding) bindings[8];
        // Registers the include as a child of this binding, so it is handled together with this
        // one.
        setContainedBinding(this.bannerBinding);
        // Index 6 is also passed to the parent constructor as its last view, so both references
        // point to the same ImageView.
        this.bannerImage = (android.widget.ImageView) bindings[6];
        this.bannerImage.setTag(null);
        this.secondaryImageView.setTag(null);
        // Stores this binding on the root view, so a later lookup by that view returns this
        // instance.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x800 and schedules the first pass, so every
        // group is bound once before any data change arrives.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or the included banner binding has dirty state, so
        // a caller waiting for quiet also waits for the include.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bannerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x800 rather than OR-ing it is enough, because every mask in
            // executeBindings contains 0x800. It is also the only bit that triggers the
            // nested-scrolling setup.
            mDirtyFlags = 0x800L;
        }
        // The include keeps its own flags, so it must be invalidated separately.
        bannerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only this view model id is accepted, and it is the same id setViewModel sends to
        // notifyPropertyChanged. Any other id returns false, which tells the caller this layout
        // has no such variable.
        if (359 == variableId) {
            setViewModel((BannerHeaderItemV2ViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(BannerHeaderItemV2ViewModel mViewModel) {
        // Only the dirty bit is written under the lock. executeBindings copies this field into a
        // local after taking the flags.
        this.mViewModel = mViewModel;
        synchronized (this) {
            // Bit 0x400 is part of every group mask (0xc00). A new view model therefore re-fetches
            // and re-registers all ten LiveData and refreshes the listener and banner model.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(359);
        // notifyPropertyChanged tells observers of the bindable property, and requestRebind
        // schedules executeBindings.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData bound inside the banner include are observed against the same
        // owner as this binding.
        bannerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration. Each slot sets one bit, 1
        // shifted left by the slot number; for example, slot 6 (the photo) sets 0x40. Unknown
        // slots return false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPercentDownloaded((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 1 :
                return onChangeViewModelVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelInterval((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
            case 3 :
                return onChangeViewModelBannerVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelAlpha((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 5 :
                return onChangeViewModelAutoScroll((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelPhoto((androidx.lifecycle.LiveData<com.norvitix.android.network.models.PhotoModel>) object, fieldId);
            case 7 :
                return onChangeViewModelListVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelImageUrl((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelAdapter((androidx.lifecycle.LiveData<BannerHeaderItemV2.BannerAdapter>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPercentDownloaded(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewModelPercentDownloaded, int fieldId) {
        // LiveData observers always report fieldId 0, so any new value sets 0x1. Returning true
        // makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInterval(androidx.lifecycle.MutableLiveData<java.lang.Long> ViewModelInterval, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBannerVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelBannerVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAlpha(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewModelAlpha, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAutoScroll(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelAutoScroll, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoto(androidx.lifecycle.LiveData<com.norvitix.android.network.models.PhotoModel> ViewModelPhoto, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelListVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelListVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageUrl(androidx.lifecycle.LiveData<java.lang.String> ViewModelImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAdapter(androidx.lifecycle.LiveData<BannerHeaderItemV2.BannerAdapter> ViewModelAdapter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // updating then sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Float viewModelPercentDownloadedGetValue = null;
        int viewModelBannerVisibilityGetValue = 0;
        LiveData<java.lang.Integer> viewModelVisibility = null;
        long viewModelIntervalGetValue = 0L;
        java.lang.Float viewModelAlphaGetValue = null;
        MutableLiveData<java.lang.Float> viewModelPercentDownloaded = null;
        MutableLiveData<java.lang.Float> viewModelAlpha = null;
        int viewModelVisibilityGetValue = 0;
        MutableLiveData<java.lang.Long> viewModelInterval = null;
        boolean viewModelAutoScrollGetValue = false;
        LiveData<java.lang.Boolean> viewModelAutoScroll = null;
        int viewModelPhotoGetValueIsNullViewGONEViewVISIBLE = 0;
        BannerHeaderItemV2.BannerViewHolder.BannerViewModel viewModelBannerModel = null;
        java.lang.String viewModelPhotoGetValueLogoUrlsFull = null;
        com.norvitix.android.network.models.Urls viewModelPhotoGetValueLogoUrls = null;
        boolean viewModelPhotoGetValueIsNull = false;
        int viewModelListVisibilityGetValue = 0;
        PhotoModel viewModelPhotoGetValue = null;
        int viewModelPhotoGetValueIsNullInt2Int1 = 0;
        java.lang.String viewModelImageUrlGetValue = null;
        LiveData<java.lang.Integer> viewModelBannerVisibility = null;
        LiveData<java.lang.Integer> viewModelListVisibility = null;
        LiveData<PhotoModel> viewModelPhoto = null;
        LiveData<java.lang.String> viewModelImageUrl = null;
        LiveData<BannerHeaderItemV2.BannerAdapter> viewModelAdapter = null;
        // A local copy, so this pass uses one view model from start to finish.
        BannerHeaderItemV2ViewModel mViewModel = this.mViewModel;
        BannerHeaderItemV2.BannerAdapter viewModelAdapterGetValue = null;
        OnBannerClickListener viewModelOnBannerClickListener = null;

        // 0xfff covers every bit from 0x1 to 0x800; with none set, nothing is read and the apply
        // blocks below all skip.
        if ((dirtyFlags & 0xfff) != 0) {

            // Slots 0 and 4 share one mask because both values go to setPadding together. Example:
            // only alpha changes, so flags are 0x10; 0x10 & 0xc11 is non-zero and both values are
            // re-read, while 0x10 & 0xc40 is zero and the photo group is skipped.
            if ((dirtyFlags & 0xc11) != 0) {

                    if (mViewModel != null) {
                        // read mViewModel.percentDownloaded
                        viewModelPercentDownloaded = mViewModel.getScale();
                        // read mViewModel.alpha
                        viewModelAlpha = mViewModel.getAlpha();
                    }
                    // Registering on every pass replaces the observer already in that slot, so
                    // LiveData from an earlier view model stop marking this binding dirty. Passing
                    // null just empties the slot.
                    updateLiveDataRegistration(0, viewModelPercentDownloaded);
                    updateLiveDataRegistration(4, viewModelAlpha);


                    if (viewModelPercentDownloaded != null) {
                        // read mViewModel.percentDownloaded.getValue()
                        viewModelPercentDownloadedGetValue = viewModelPercentDownloaded.getValue();
                    }
                    if (viewModelAlpha != null) {
                        // read mViewModel.alpha.getValue()
                        viewModelAlphaGetValue = viewModelAlpha.getValue();
                    }
            }
            if ((dirtyFlags & 0xc02) != 0) {

                    if (mViewModel != null) {
                        // read mViewModel.visibility
                        viewModelVisibility = mViewModel.getFeaturedVisibility();
                    }
                    updateLiveDataRegistration(1, viewModelVisibility);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mViewModel.visibility.getValue())
                    viewModelVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibility != null ? viewModelVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0xc04) != 0) {

                    if (mViewModel != null) {
                        // read mViewModel.interval
                        viewModelInterval = mViewModel.getDurationMillis();
                    }
                    updateLiveDataRegistration(2, viewModelInterval);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mViewModel.interval.getValue())
                    viewModelIntervalGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInterval != null ? viewModelInterval.getValue() : null);
            }
            if ((dirtyFlags & 0xc08) != 0) {

                    if (mViewModel != null) {
                        // read mViewModel.backgroundVisibility
                        viewModelBannerVisibility = mViewModel.getSingleVisibility();
                    }
                    updateLiveDataRegistration(3, viewModelBannerVisibility);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mViewModel.backgroundVisibility.getValue())
                    viewModelBannerVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBannerVisibility != null ? viewModelBannerVisibility.getValue() : null);
            }
            // The click listener and banner model are plain getters with no LiveData behind them,
            // so only bit 0x400 or 0x800 refreshes them.
            if ((dirtyFlags & 0xc00) != 0) {

                    if (mViewModel != null) {
                        // read mViewModel::onBannerClicked
                        if (mOnBannerClickListener == null) {
                            mOnBannerClickListener = new OnBannerClickListener();
                        }
                        // Inside this branch, setValue always returns the listener itself. With no
                        // view model, the local stays null and the frame layout's click listener
                        // is cleared below.
                        viewModelOnBannerClickListener = mOnBannerClickListener.setValue(mViewModel);
                        // read mViewModel.bannerModel
                        viewModelBannerModel = mViewModel.getBannerViewModel();
                    }
            }
            if ((dirtyFlags & 0xc20) != 0) {

                    if (mViewModel != null) {
                        // read mViewModel.autoScroll
                        viewModelAutoScroll = mViewModel.getNoneSelected();
                    }
                    updateLiveDataRegistration(5, viewModelAutoScroll);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mViewModel.autoScroll.getValue())
                    viewModelAutoScrollGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAutoScroll != null ? viewModelAutoScroll.getValue() : null);
            }
            if ((dirtyFlags & 0xc40) != 0) {

                    if (mViewModel != null) {
                        // read mViewModel.photo
                        viewModelPhoto = mViewModel.getFeaturedPhoto();
                    }
                    updateLiveDataRegistration(6, viewModelPhoto);


                    // Both the photo and its logo URLs may be absent; each step is null-checked,
                    // so the logo URL stays null in that case.
                    if (viewModelPhoto != null) {
                        // read mViewModel.photo.getValue()
                        viewModelPhotoGetValue = viewModelPhoto.getValue();
                    }
                    if (viewModelPhotoGetValue != null) {
                        // read mViewModel.photo.getValue().getLogoUrls()
                        viewModelPhotoGetValueLogoUrls = viewModelPhotoGetValue.getLogoUrls();
                    }
                    // read mViewModel.photo.getValue() == null
                    viewModelPhotoGetValueIsNull = (viewModelPhotoGetValue) == (null);
                if((dirtyFlags & 0xc40) != 0) {
                    if(viewModelPhotoGetValueIsNull) {
                            dirtyFlags |= 0x2000L;
                                                dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                                                dirtyFlags |= 0x4000L;
                    }
                }


                    // Right after this, a missing photo maps to 2 and View.GONE, and a present
                    // photo maps to 1 and View.VISIBLE. These drive the app bar, frame layout and
                    // auto-scroll calls below.
                    if (viewModelPhotoGetValueLogoUrls != null) {
                        // read mViewModel.photo.getValue().getLogoUrls().getFull()
                        viewModelPhotoGetValueLogoUrlsFull = viewModelPhotoGetValueLogoUrls.getFull();
                    }
                // read mViewModel.photo.getValue() == null ? 2 : 1
                viewModelPhotoGetValueIsNullInt2Int1 = ((viewModelPhotoGetValueIsNull) ? (2) : (1));
                // read mViewModel.photo.getValue() == null ? View.GONE : View.VISIBLE
                viewModelPhotoGetValueIsNullViewGONEViewVISIBLE = ((viewModelPhotoGetValueIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0xc80) != 0) {

                    if (mViewModel != null) {
                        // read mViewModel.listVisibility
                        viewModelListVisibility = mViewModel.getPagerVisibility();
                    }
                    updateLiveDataRegistration(7, viewModelListVisibility);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mViewModel.listVisibility.getValue())
                    viewModelListVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelListVisibility != null ? viewModelListVisibility.getValue() : null);
            }
            // 0xd00 is slot 8 (0x100) plus the view-model and all bits.
            if ((dirtyFlags & 0xd00) != 0) {

                    if (mViewModel != null) {
                        // read mViewModel.imageUrl
                        viewModelImageUrl = mViewModel.getSinglePhotoUrl();
                    }
                    updateLiveDataRegistration(8, viewModelImageUrl);


                    if (viewModelImageUrl != null) {
                        // read mViewModel.imageUrl.getValue()
                        viewModelImageUrlGetValue = viewModelImageUrl.getValue();
                    }
            }
            // 0xe00 is slot 9 (0x200) plus the view-model and all bits.
            if ((dirtyFlags & 0xe00) != 0) {

                    if (mViewModel != null) {
                        // read mViewModel.adapter
                        viewModelAdapter = mViewModel.getBannerData();
                    }
                    updateLiveDataRegistration(9, viewModelAdapter);


                    if (viewModelAdapter != null) {
                        // read mViewModel.adapter.getValue()
                        viewModelAdapterGetValue = viewModelAdapter.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc08) != 0) {

            this.imageView.setVisibility(viewModelBannerVisibilityGetValue);
        }
        if ((dirtyFlags & 0xd00) != 0) {

            // The placeholder drawable is fetched from the image view's context on every URL
            // change. A null URL is still passed through to the loader.
            ImageBindingAdapter.loadImage(this.imageView, viewModelImageUrlGetValue, null, AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.placeholder_bg), 0.0F, 0.0F, false, null, 0, 0, null, null);
        }
        if ((dirtyFlags & 0xc40) != 0) {

            // With no photo, both the app bar and the frame layout are hidden, and the logo load
            // receives a null URL.
            this.appBarLayout.setVisibility(viewModelPhotoGetValueIsNullViewGONEViewVISIBLE);
            com.norvitix.android.ui.activity.widget.AutoScrollRecyclerViewBindingAdapter.autoScrollItems(this.recyclerView, viewModelPhotoGetValueIsNullInt2Int1);
            this.frameLayout.setTag(viewModelPhotoGetValue);
            this.frameLayout.setVisibility(viewModelPhotoGetValueIsNullViewGONEViewVISIBLE);
            ImageBindingAdapter.loadImage(this.secondaryImageView, viewModelPhotoGetValueLogoUrlsFull, null, null, 0.0F, 0.0F, true, null, 0, 0, null, null);
        }
        if ((dirtyFlags & 0xc80) != 0) {

            this.recyclerView.setVisibility(viewModelListVisibilityGetValue);
        }
        if ((dirtyFlags & 0xe00) != 0) {

            // A null adapter value is set as-is, which leaves the list with no adapter.
            this.recyclerView.setAdapter(viewModelAdapterGetValue);
        }
        if ((dirtyFlags & 0xc04) != 0) {

            com.norvitix.android.ui.activity.widget.AutoScrollRecyclerViewBindingAdapter.autoScrollInterval(this.recyclerView, viewModelIntervalGetValue);
        }
        if ((dirtyFlags & 0xc20) != 0) {

            com.norvitix.android.ui.activity.widget.AutoScrollRecyclerViewBindingAdapter.isAutoScroll(this.recyclerView, viewModelAutoScrollGetValue);
        }
        // Only invalidateAll sets 0x800, so nested scrolling is enabled on full passes only, and
        // only when the build SDK is 21 or higher.
        if ((dirtyFlags & 0x800) != 0) {
            // api target 21

            if (getBuildSdkInt() >= 21) {
                this.recyclerView.setNestedScrollingEnabled(true);
            }
        }
        if ((dirtyFlags & 0xc00) != 0) {

            this.frameLayout.setOnClickListener(viewModelOnBannerClickListener);
            // The include gets its view model here, before executeBindingsOn at the end of the
            // method, so the include applies it in this same pass.
            this.bannerBinding.setViewModel(viewModelBannerModel);
        }
        if ((dirtyFlags & 0xc11) != 0) {

            // Either argument may be null when there is no view model or its LiveData has no
            // value.
            BindingAdapters.setPadding(this.rootLayout, viewModelAlphaGetValue, viewModelPercentDownloadedGetValue, null, null);
        }
        if ((dirtyFlags & 0xc02) != 0) {

            this.bannerImage.setVisibility(viewModelVisibilityGetValue);
        }
        // Runs the include's pending bindings after this binding's views are updated.
        executeBindingsOn(bannerBinding);
    }
    // Listener Stub Implementations
    public static class OnBannerClickListener implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to. setValue replaces it each pass.
         */
        private BannerHeaderItemV2ViewModel value;
        public OnBannerClickListener setValue(BannerHeaderItemV2ViewModel value) {
            this.value = value;
            // Returns null for a null view model, so the caller then sets no listener rather than
            // one that would fail on click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // value is dereferenced without a check. The listener is only handed out when setValue
            // received a non-null view model.
            this.value.onBannerClicked(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
