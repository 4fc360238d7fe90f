/*
 * Binds a HomeChartGalleryViewModel to the gallery header. The POI's name goes to titleText and
 * the bookmark-count text to durationText; the ribbon icon, subtitle and rank go to shareIcon and
 * subtitleText, and each visibility is set to GONE for a null value. The view model arrives
 * through setViewModel or setVariable, and the two LiveData values it exposes are observed as
 * local fields 0 and 1. mDirtyFlags records what changed (0x1 POI, 0x2 bookmark text, 0x4 view
 * model, 0x8 full rebind), and executeBindings reads and clears those bits and refreshes only the
 * views they cover.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.norvitix.android.network.models.PoiModel;

import com.norvitix.android.ui.activity.home.chart.HomeChartGalleryViewModel;
public class HomeChartGalleryHeaderBindingImpl extends HomeChartGalleryHeaderBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have ids but no binding expressions take the slots after the bound ones, 6 to
        // 8 of the nine slots that mapBindings fills.
        sViewsWithIds.put(com.norvitix.android.R.id.iv_home_gallery_item_crown, 6);
        sViewsWithIds.put(com.norvitix.android.R.id.ll_switch_home_chart_item_bookmark, 7);
        sViewsWithIds.put(com.norvitix.android.R.id.switch_home_chart_item_bookmark, 8);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout itemContainer;
    private final TextView subtitleText;

    public HomeChartGalleryHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HomeChartGalleryHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, the POI and bookmark-text LiveData;
        // bindings[0] is the root container.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (com.norvitix.android.ui.activity.map.AnimationSwitch) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags the layout gave the bound views, then tagging the root, lets the
        // binding be found from the root view; invalidateAll then schedules the first full pass.
        this.shareIcon.setTag(null);
        this.itemContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.itemContainer.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[1];
        this.subtitleText.setTag(null);
        this.durationText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting only 0x8 drops any pending bits, which loses nothing because every block of
        // executeBindings also tests 0x8.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other variable id is reported as not set, so the caller can tell that this layout
        // does not take it; 361 is the id that setViewModel notifies.
        if (361 == variableId) {
            setViewModel((com.norvitix.android.ui.activity.home.chart.HomeChartGalleryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.norvitix.android.ui.activity.home.chart.HomeChartGalleryViewModel ViewModel) {
        this.viewModel = ViewModel;
        // Bit 0x4 falls under all three masks of executeBindings, so a new view model refreshes
        // every bound view and re-registers both LiveData observers.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(361);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These local field ids match the updateLiveDataRegistration calls: 0 for the POI
        // LiveData, 1 for the bookmark-text LiveData.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPoi((androidx.lifecycle.MutableLiveData<com.norvitix.android.network.models.PoiModel>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPoi(androidx.lifecycle.MutableLiveData<com.norvitix.android.network.models.PoiModel> ViewModelPoi, int fieldId) {
        // A LiveData change arrives with fieldId 0; returning true tells the base class to
        // schedule a rebind for the bit just set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String viewModelTitleGetValue = null;
        java.lang.String viewModelSubtitle = null;
        java.lang.String viewModelPrice = null;
        java.lang.String viewModelPoiGetValueName = null;
        java.lang.Integer viewModelIconRes = null;
        int viewModelIconResUnboxed = 0;
        int viewModelIconResVisibility = 0;
        int viewModelSubtitleVisibility = 0;
        int viewModelPriceVisibility = 0;
        MutableLiveData<PoiModel> viewModelPoi = null;
        PoiModel viewModelPoiGetValue = null;
        MutableLiveData<java.lang.String> viewModelTitle = null;

        synchronized(this) {
            // Copying and clearing the bits under the lock means a change that lands during this
            // pass sets fresh bits and is bound on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvitix.android.ui.activity.home.chart.HomeChartGalleryViewModel viewModel = this.viewModel;
        // The masks are 0xd for POI, view model or full rebind; 0xc for view model or full rebind;
        // and 0xe for bookmark text, view model or full rebind. For example, a POI update alone
        // (0x1) passes only 0xd, so only titleText changes, while setViewModel (0x4) passes all
        // three.
        if ((dirtyFlags & 0xfL) != 0) {
                if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModel != null) {
                            viewModelPoi = viewModel.getPoiLiveData();
                        }
                        // Points local field 0 at the current POI LiveData, replacing any earlier
                        // observer; a null view model leaves nothing observed and the name null.
                        updateLiveDataRegistration(0, viewModelPoi);
                        if (viewModelPoi != null) {
                            viewModelPoiGetValue = viewModelPoi.getValue();
                        }
                        // A null view model, LiveData or value leaves the name null, and titleText
                        // is then set to null text.
                        if (viewModelPoiGetValue != null) {
                            viewModelPoiGetValueName = viewModelPoiGetValue.name;
                        }
                }
                if ((dirtyFlags & 0xcL) != 0) {
                        if (viewModel != null) {
                            viewModelIconRes = viewModel.getRibbon();
                            viewModelSubtitle = viewModel.getSubtitle();
                            viewModelPrice = viewModel.getRank();
                        }
                        // safeUnbox turns a null ribbon into 0, and the icon is set GONE in that
                        // case.
                        viewModelIconResUnboxed = ViewDataBinding.safeUnbox(viewModelIconRes);
                        // bits above 0x8 only record which branch was taken; no later check reads them
                        dirtyFlags |= (viewModelIconRes != null) ? 0x200L : 0x100L;
                        dirtyFlags |= (viewModelSubtitle != null) ? 0x80L : 0x40L;
                        dirtyFlags |= (viewModelPrice != null) ? 0x20L : 0x10L;
                        viewModelIconResVisibility = (viewModelIconRes != null) ? View.VISIBLE : View.GONE;
                        viewModelSubtitleVisibility = (viewModelSubtitle != null) ? View.VISIBLE : View.GONE;
                        viewModelPriceVisibility = (viewModelPrice != null) ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0xeL) != 0) {
                        if (viewModel != null) {
                            // The bookmark-count LiveData is what durationText shows, observed as
                            // local field 1.
                            viewModelTitle = viewModel.getBookmarkCountText();
                        }
                        updateLiveDataRegistration(1, viewModelTitle);
                        if (viewModelTitle != null) {
                            viewModelTitleGetValue = viewModelTitle.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The icon and subtitle updates run only for a view model change or a full rebind,
            // since those values come from plain getters and are not observed.
            ImageBindingAdapter.setSrcResource(this.shareIcon, viewModelIconResUnboxed);
            this.shareIcon.setVisibility(viewModelIconResVisibility);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitle);
            this.subtitleText.setVisibility(viewModelSubtitleVisibility);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelPrice);
            this.subtitleText.setVisibility(viewModelPriceVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.durationText, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelPoiGetValueName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
