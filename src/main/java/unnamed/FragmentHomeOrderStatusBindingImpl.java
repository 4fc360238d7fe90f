/*
 * Shows an order-status bar whose content comes from nine LiveData sources on a view model that is
 * set through setVariable or setViewModel. Each source has a local field id from 0 to 8 and a
 * matching dirty bit, 1 shifted left by that id; a change arrives through onFieldChange, which
 * sets the bit and asks for a rebind. Bit 0x200 marks a new view model and bit 0x400 a full
 * invalidation, and either one forces every source to be read again. executeBindings copies the
 * mask, reads and re-registers only the dirty sources, derives visibilities from the count and
 * from the getExpanded value, and then writes to each view whose inputs changed.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lihang.ShadowLayout;
import com.norvitix.android.network.models.InboxOrdersModel;
import com.norvitix.android.ui.activity.home.viewmodel.HomeOrderStatusViewModel;

public class FragmentHomeOrderStatusBindingImpl extends FragmentHomeOrderStatusBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits start set, so the binding reports pending work until the first executeBindings
     * pass.
     */
    private long mDirtyFlags = -1L;
    /**
     * The root container is visible only when the count is above zero, and it receives the toggle
     * listener.
     */
    @NonNull
    private final ShadowLayout mboundView0;
    /**
     * Visible only when the count is above one.
     */
    @NonNull
    private final ConstraintLayout mboundView1;
    /**
     * Visible only when the count is exactly one; it receives the item click listener and holds
     * the selected order as its tag.
     */
    @NonNull
    private final ConstraintLayout mboundView6;

    // views that have an id but no binding expression
    static {
        // These two views are found only by id and fill slots 10 and 11; slots 0 to 9 are tagged
        // views that receive bindings.
        sViewsWithIds.put(com.norvitix.android.R.id.your_order_label, 10);
        sViewsWithIds.put(com.norvitix.android.R.id.order_bar_arrow, 11);
    }

    public FragmentHomeOrderStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots in all: the root, nine bound views found by tag, and two views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentHomeOrderStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable local fields and matches the nine cases in
        // onFieldChange.
        super(bindingComponent, root, 9
                , (ImageView) bindings[3]
                , (ImageView) bindings[11]
                , (ImageView) bindings[7]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[2]
                , (RecyclerView) bindings[5]
                , (ProgressBar) bindings[4]
                , (TextView) bindings[10]
                );
        this.itemStatus.setTag(null);
        this.mboundView0 = (ShadowLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.orderBarItemImage.setTag(null);
        this.orderBarItemSt.setTag(null);
        this.orderBarTiTle.setTag(null);
        this.orderBarValue.setTag(null);
        this.orderListRv.setTag(null);
        this.orderStatusLoading.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is a bit of its own, outside the nine source bits and the view model bit.
                // Every group mask in executeBindings includes it, so one invalidation refreshes
                // every view.
                mDirtyFlags = 0x400L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is accepted; any other id returns false and leaves mViewModel unchanged.
        if (359 == variableId) {
            setViewModel((HomeOrderStatusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HomeOrderStatusViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200 is part of every group mask in executeBindings, so a new view model causes
            // all nine sources to be read and registered again.
            mDirtyFlags |= 0x200L;
        }
        // The property notification and the rebind request both happen even when the same view
        // model is set a second time.
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id is the index passed to updateLiveDataRegistration in
        // executeBindings, so case n and registration n must stay paired. For example, a change in
        // the getOrderCount source arrives as id 1 and sets 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelCount((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelDescription((LiveData<StringBuilder>) object, fieldId);
            case 3 :
                return onChangeViewModelIcon((LiveData<Drawable>) object, fieldId);
            case 4 :
                return onChangeViewModelOrderModel((MutableLiveData<InboxOrdersModel.OrderModel>) object, fieldId);
            case 5 :
                return onChangeViewModelLoading((MutableLiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelImageUrl((LiveData<String>) object, fieldId);
            case 7 :
                return onChangeViewModelAdapter((MutableLiveData<MultiTypeAdapter>) object, fieldId);
            case 8 :
                return onChangeViewModelTitleRes((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(LiveData<String> ViewModelTitle, int fieldId) {
        // A LiveData update arrives with field id 0, and returning true makes the base class
        // schedule a rebind; the handlers below follow the same pattern with the next bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCount(MutableLiveData<Integer> ViewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(LiveData<StringBuilder> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIcon(LiveData<Drawable> ViewModelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderModel(MutableLiveData<InboxOrdersModel.OrderModel> ViewModelOrderModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageUrl(LiveData<String> ViewModelImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAdapter(MutableLiveData<MultiTypeAdapter> ViewModelAdapter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleRes(LiveData<Integer> ViewModelTitleRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The mask is copied and cleared under the lock, so a change marked during this pass sets
        // a fresh bit and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, so every step of this pass uses the same view model.
        HomeOrderStatusViewModel viewModel = mViewModel;
        // With a null view model, the text, drawable, order, adapter and listeners stay null, and
        // the numeric values come from unboxing null, which gives 0 or false.
        String viewModelTitleGetValue = null;
        int viewModelCountAboveOneVisibility = 0;
        StringBuilder viewModelDescriptionGetValue = null;
        Drawable viewModelIconGetValue = null;
        InboxOrdersModel.OrderModel viewModelOrderModelGetValue = null;
        int viewModelLoadingListVisibility = 0;
        int viewModelTitleResGetValue = 0;
        MultiTypeAdapter viewModelAdapterGetValue = null;
        String viewModelImageUrlGetValue = null;
        int viewModelCountIsOneVisibility = 0;
        int viewModelCountAboveZeroVisibility = 0;
        View.OnClickListener viewModelBarClickListener = null;
        String viewModelCountToString = null;
        View.OnClickListener viewModelItemClickListener = null;
        int viewModelLoadingProgressVisibility = 0;

        // 0x7ff covers all eleven bits, so the reading phase is skipped when nothing is dirty.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // Each group mask is the source's own bit plus 0x600, so a source is read again when
            // it changed, when the view model was replaced, or after invalidateAll.
            if ((dirtyFlags & 0x601L) != 0) {
                LiveData<String> viewModelTitle = null;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getStatusText();
                }
                // Registering slot 0 with the current source replaces the observer on any earlier
                // source, and passing null simply drops it, so a source from a replaced view model
                // is no longer observed.
                updateLiveDataRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                MutableLiveData<Integer> viewModelCount = null;
                if (viewModel != null) {
                    // read viewModel.count
                    viewModelCount = viewModel.getOrderCount();
                }
                updateLiveDataRegistration(1, viewModelCount);
                // safeUnbox turns a null source or a null value into 0. For count 3, isOne is
                // false and both aboveZero and aboveOne are true, so the root and mboundView1
                // show, mboundView6 is gone, and the value text reads "3". Count 1 shows the root
                // and mboundView6 and hides mboundView1. Count 0 or null hides all three and shows
                // "0".
                int viewModelCountGetValue = ViewDataBinding.safeUnbox(viewModelCount != null ? viewModelCount.getValue() : null);
                boolean viewModelCountIsOne = viewModelCountGetValue == 1;
                viewModelCountToString = String.valueOf(viewModelCountGetValue);
                boolean viewModelCountAboveZero = viewModelCountGetValue > 0;
                boolean viewModelCountAboveOne = viewModelCountGetValue > 1;
                if((dirtyFlags & 0x602L) != 0) {
                    // These bits are ORed into the local copy, not into mDirtyFlags, so they last
                    // only for this pass.
                    dirtyFlags |= viewModelCountIsOne ? 0x100000L : 0x80000L;
                }
                if((dirtyFlags & 0x602L) != 0) {
                    dirtyFlags |= viewModelCountAboveZero ? 0x4000L : 0x2000L;
                }
                if((dirtyFlags & 0x602L) != 0) {
                    dirtyFlags |= viewModelCountAboveOne ? 0x1000L : 0x800L;
                }
                viewModelCountIsOneVisibility = viewModelCountIsOne ? View.VISIBLE : View.GONE;
                viewModelCountAboveZeroVisibility = viewModelCountAboveZero ? View.VISIBLE : View.GONE;
                viewModelCountAboveOneVisibility = viewModelCountAboveOne ? View.VISIBLE : View.GONE;
            }
            // The two listeners come from plain getters, not LiveData, so they are refreshed only
            // when the view model changes or after invalidateAll. With a null view model both stay
            // null and clear the listeners on the views.
            if ((dirtyFlags & 0x600L) != 0 && viewModel != null) {
                viewModelBarClickListener = viewModel.getToggleListener();
                viewModelItemClickListener = viewModel.getItemClickListener();
            }
            if ((dirtyFlags & 0x604L) != 0) {
                LiveData<StringBuilder> viewModelDescription = null;
                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescription = viewModel.getPoiLabel();
                }
                updateLiveDataRegistration(2, viewModelDescription);
                if (viewModelDescription != null) {
                    viewModelDescriptionGetValue = viewModelDescription.getValue();
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                LiveData<Drawable> viewModelIcon = null;
                if (viewModel != null) {
                    // read viewModel.icon
                    viewModelIcon = viewModel.getArrowIcon();
                }
                updateLiveDataRegistration(3, viewModelIcon);
                if (viewModelIcon != null) {
                    viewModelIconGetValue = viewModelIcon.getValue();
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                MutableLiveData<InboxOrdersModel.OrderModel> viewModelOrderModel = null;
                if (viewModel != null) {
                    // read viewModel.orderModel
                    viewModelOrderModel = viewModel.getSelectedOrder();
                }
                updateLiveDataRegistration(4, viewModelOrderModel);
                if (viewModelOrderModel != null) {
                    viewModelOrderModelGetValue = viewModelOrderModel.getValue();
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                MutableLiveData<Boolean> viewModelLoading = null;
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getExpanded();
                }
                updateLiveDataRegistration(5, viewModelLoading);
                // A null getExpanded source or a null value unboxes to false, which hides the list
                // and shows the progress bar.
                boolean viewModelLoadingGetValue = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                if((dirtyFlags & 0x620L) != 0) {
                    if(viewModelLoadingGetValue) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                }
                // the list is shown and the progress bar hidden while the value is true
                viewModelLoadingListVisibility = viewModelLoadingGetValue ? View.VISIBLE : View.GONE;
                // INVISIBLE, unlike GONE, keeps the progress bar's space in the layout while it is
                // hidden.
                viewModelLoadingProgressVisibility = viewModelLoadingGetValue ? View.INVISIBLE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x640L) != 0) {
                LiveData<String> viewModelImageUrl = null;
                if (viewModel != null) {
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.getIconUrl();
                }
                updateLiveDataRegistration(6, viewModelImageUrl);
                if (viewModelImageUrl != null) {
                    viewModelImageUrlGetValue = viewModelImageUrl.getValue();
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                MutableLiveData<MultiTypeAdapter> viewModelAdapter = null;
                if (viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getMultiError();
                }
                updateLiveDataRegistration(7, viewModelAdapter);
                if (viewModelAdapter != null) {
                    viewModelAdapterGetValue = viewModelAdapter.getValue();
                }
            }
            if ((dirtyFlags & 0x700L) != 0) {
                LiveData<Integer> viewModelTitleRes = null;
                if (viewModel != null) {
                    // read viewModel.titleRes
                    viewModelTitleRes = viewModel.getStyleRes();
                }
                updateLiveDataRegistration(8, viewModelTitleRes);
                // A null getStyleRes source unboxes to 0, and bindTextId then receives 0.
                viewModelTitleResGetValue = ViewDataBinding.safeUnbox(viewModelTitleRes != null ? viewModelTitleRes.getValue() : null);
            }
        }
        // The write phase tests the same group masks as the reading phase, so a view is touched
        // only when its inputs may have changed.
        if ((dirtyFlags & 0x608L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.itemStatus, viewModelIconGetValue);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            this.mboundView0.setOnClickListener(viewModelBarClickListener);
            this.mboundView6.setOnClickListener(viewModelItemClickListener);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            this.mboundView0.setVisibility(viewModelCountAboveZeroVisibility);
            this.mboundView1.setVisibility(viewModelCountAboveOneVisibility);
            this.mboundView6.setVisibility(viewModelCountIsOneVisibility);
            TextViewBindingAdapter.setText(this.orderBarValue, viewModelCountToString);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            // The selected order object becomes the tag of the single-order container and is
            // replaced whenever that source changes.
            this.mboundView6.setTag(viewModelOrderModelGetValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            // The placeholder is looked up from the image view's own context on each call, so it
            // follows that view's theme.
            ImageBindingAdapter.loadImage(this.orderBarItemImage, viewModelImageUrlGetValue, null,
                    AppCompatResources.getDrawable(this.orderBarItemImage.getContext(),
                    com.norvitix.android.R.drawable.placeholder_doorphoto), 0.0F, 0.0F, true, null, 0, 0, null, null);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            TextViewBindingAdapter.setText(this.orderBarItemSt, viewModelDescriptionGetValue);
        }
        // Both writes target orderBarTiTle. When both groups are dirty, as after invalidateAll or
        // a new view model, the resource id is applied first and the getStatusText string then
        // overwrites it.
        if ((dirtyFlags & 0x700L) != 0) {
            TextViewBindingAdapters.bindTextId(this.orderBarTiTle, viewModelTitleResGetValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            TextViewBindingAdapter.setText(this.orderBarTiTle, viewModelTitleGetValue);
        }
        // The getExpanded value decides which of the list and the progress bar is visible.
        if ((dirtyFlags & 0x620L) != 0) {
            this.orderListRv.setVisibility(viewModelLoadingListVisibility);
            this.orderStatusLoading.setVisibility(viewModelLoadingProgressVisibility);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            // A null adapter value detaches any adapter from the list.
            this.orderListRv.setAdapter(viewModelAdapterGetValue);
        }
    }
}
