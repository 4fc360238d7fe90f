/*
 * Binds a filter header to an OrPayThemeListViewModel through seven LiveData values, one per local
 * field slot 0 to 6, each mapped to a dirty bit from 1 to 64. Bit 128 marks a new view model and
 * bit 256 a full rebind. A LiveData change arrives in onFieldChange, which ORs in that slot's bit.
 * executeBindings then re-reads and re-registers only the LiveData whose mask matches and writes
 * the matching views. Every mask includes 128 and 256, so a new model or a full rebind refreshes
 * all seven. The shadow layout, the icon, the title and subtitle texts and the filter layout are
 * the views written; the category RecyclerView gets no data here.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lihang.ShadowLayout;
import com.norvitix.android.ui.activity.sr1.list.OrPayThemeListViewModel;

public class LayoutFilterSearchFilterItemBindingImpl extends LayoutFilterSearchFilterItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    private final TextView titleView;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(com.norvitix.android.R.id.filter_category_list, 6);
        sViewsWithIds.put(com.norvitix.android.R.id.or_pay_theme_list_filter_item, 7);
        sViewsWithIds.put(com.norvitix.android.R.id.linear_layout_or_pay_theme_list_filter, 8);
    }

    public LayoutFilterSearchFilterItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Nine slots: the root at 0, tagged views at 1 to 5, and the id-mapped views at 6, 7 and
        // 8.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private LayoutFilterSearchFilterItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] identifiers) {
        // Seven local fields, matching slots 0 to 6 passed to updateLiveDataRegistration below.
        super(dataBindingComponent, view, 7, (ShadowLayout) identifiers[2], (RecyclerView) identifiers[6], (ImageView) identifiers[3], (LinearLayout) identifiers[8], (LinearLayout) identifiers[7], (TextView) identifiers[1], (TextView) identifiers[5]);
        this.shadowLayout.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) identifiers[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) identifiers[4];
        this.titleView.setTag(null);
        this.filterLayout.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 256 is the full-rebind bit, which every mask in executeBindings contains.
            this.mDirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 359, the view model, is accepted; any other id returns false.
        if (359 != variableId) {
            return false;
        }
        setViewModel((OrPayThemeListViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(OrPayThemeListViewModel variable) {
        this.viewModel = variable;
        synchronized (this) {
            // Bit 128 is in every mask, so a new model, or null, re-fetches and re-registers all
            // seven LiveData on the next pass.
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case maps a registration slot to its handler, and returning true makes the base
        // class request a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeItemCount((MutableLiveData) object, fieldId);
            case 1:
                return onChangeItemCountText((MutableLiveData) object, fieldId);
            case 2:
                return onChangeHasItems((LiveData) object, fieldId);
            case 3:
                return onChangeCategoryCount((LiveData) object, fieldId);
            case 4:
                return onChangeRegionName((LiveData) object, fieldId);
            case 5:
                return onChangeWhenAvailable((LiveData) object, fieldId);
            case 6:
                return onChangeTitle((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeItemCount(MutableLiveData<Integer> liveData, int fieldId) {
        // A LiveData change is reported with field id 0; any other id returns false and sets no
        // bit.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeItemCountText(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 belongs to slot 1, where the list visibility LiveData is registered.
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeHasItems(LiveData<java.lang.Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Example: a change in the hasItems LiveData sets 4. Only mask 388 matches 4, so the
            // pass re-reads it and updates only shadowLayout.setSelected.
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeCategoryCount(LiveData<Integer> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 8 belongs to slot 3, the empty-view visibility driving the title's visibility.
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeRegionName(LiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeWhenAvailable(LiveData<java.lang.Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 32 belongs to slot 5, the special-filter flag driving the shadow layout's
            // visibility.
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeTitle(LiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 64 belongs to slot 6, the special-filter icon url.
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OrPayThemeListViewModel viewModel2 = this.viewModel;
        String itemCountText;
        int itemCountGONE;
        boolean hasItems;
        int itemCountTextGONE;
        String regionName;
        int visibilityHasItems;
        String imageUrl;
        // 511 is bits 1 through 256 together. If none is set, the else branch assigns defaults,
        // and no view is written because each write below checks its own mask.
        if ((511 & flags) != 0) {
            if ((flags & 385) != 0) {
                MutableLiveData<Integer> liveDataItemCount = viewModel2 != null ? viewModel2.getResultCount() : null;
                // Registering in slot 0 routes later changes to onFieldChange(0, ...). Passing
                // null, when the model is null, drops the earlier registration.
                updateLiveDataRegistration(0, liveDataItemCount);
                Integer num = liveDataItemCount != null ? liveDataItemCount.getValue() : null;
                // Example: a result count of 12 becomes the text "12". A null LiveData or value
                // gives null text.
                itemCountText = num != null ? num.toString() : null;
            } else {
                itemCountText = null;
            }
            if ((flags & 386) != 0) {
                MutableLiveData<Integer> liveDataFilterVisibility = viewModel2 != null ? viewModel2.getListVisibility() : null;
                updateLiveDataRegistration(1, liveDataFilterVisibility);
                // safeUnbox maps null to 0, which is View.VISIBLE, so a missing value leaves the
                // filter layout shown.
                itemCountGONE = ViewDataBinding.safeUnbox(liveDataFilterVisibility != null ? liveDataFilterVisibility.getValue() : null);
            } else {
                itemCountGONE = 0;
            }
            if ((flags & 388) != 0) {
                LiveData<java.lang.Boolean> liveDataHasItems = viewModel2 != null ? viewModel2.getHasItems() : null;
                updateLiveDataRegistration(2, liveDataHasItems);
                hasItems = ViewDataBinding.safeUnbox(liveDataHasItems != null ? liveDataHasItems.getValue() : null);
            } else {
                hasItems = false;
            }
            if ((flags & 392) != 0) {
                LiveData<Integer> liveDataCountVisibility = viewModel2 != null ? viewModel2.getEmptyViewVisibility() : null;
                updateLiveDataRegistration(3, liveDataCountVisibility);
                // This value sets the visibility of titleView, the view that shows the result
                // count.
                itemCountTextGONE = ViewDataBinding.safeUnbox(liveDataCountVisibility != null ? liveDataCountVisibility.getValue() : null);
            } else {
                itemCountTextGONE = 0;
            }
            if ((flags & 400) != 0) {
                LiveData<String> liveDataRegionName = viewModel2 != null ? viewModel2.getSpecialFilterName() : null;
                updateLiveDataRegistration(4, liveDataRegionName);
                regionName = liveDataRegionName != null ? liveDataRegionName.getValue() : null;
            } else {
                regionName = null;
            }
            long shadowFlags = flags & 416;
            if (shadowFlags != 0) {
                LiveData<java.lang.Boolean> liveDataFilterVisible = viewModel2 != null ? viewModel2.getHasSpecialFilter() : null;
                updateLiveDataRegistration(5, liveDataFilterVisible);
                boolean filterVisible = ViewDataBinding.safeUnbox(liveDataFilterVisible != null ? liveDataFilterVisible.getValue() : null);
                if (shadowFlags != 0) {
                    flags |= filterVisible ? 1024 : 512;
                }
                // The Boolean becomes a visibility: true gives VISIBLE, while false or null gives
                // GONE.
                visibilityHasItems = filterVisible ? View.VISIBLE : View.GONE;
            } else {
                visibilityHasItems = View.VISIBLE;
            }
            if ((flags & 448) != 0) {
                LiveData<String> liveDataImageUrl = viewModel2 != null ? viewModel2.getSpecialFilterIcon() : null;
                updateLiveDataRegistration(6, liveDataImageUrl);
                imageUrl = liveDataImageUrl != null ? liveDataImageUrl.getValue() : null;
            } else {
                imageUrl = null;
            }
        } else {
            hasItems = false;
            itemCountText = null;
            itemCountGONE = 0;
            regionName = null;
            itemCountTextGONE = 0;
            visibilityHasItems = View.VISIBLE;
            imageUrl = null;
        }
        if ((flags & 416) != 0) {
            this.shadowLayout.setVisibility(visibilityHasItems);
        }
        if ((flags & 388) != 0) {
            this.shadowLayout.setSelected(hasItems);
        }
        if ((448 & flags) != 0) {
            // Only the url is supplied; the remaining options are null, zero or false.
            ImageBindingAdapter.loadImage(this.imageView, imageUrl, null, null, 0.0f, 0.0f, false, null, 0, 0, null, null);
        }
        if ((385 & flags) != 0) {
            // titleView shows the result count text from slot 0, not a title string.
            TextViewBindingAdapter.setText(this.titleView, itemCountText);
        }
        if ((flags & 392) != 0) {
            this.titleView.setVisibility(itemCountTextGONE);
        }
        if ((flags & 386) != 0) {
            // filterLayout visibility comes from the list-visibility LiveData in slot 1.
            this.filterLayout.setVisibility(itemCountGONE);
        }
        if ((400 & flags) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, regionName);
        }
    }
}
