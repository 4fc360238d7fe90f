/*
 * Binds a HomeChartGalleryViewModel to a chart gallery row made of a header include, three photo
 * includes, a trend icon and a clickable view. setViewModel marks bit 0x100 and invalidateAll
 * marks 0x200. Four LiveData values taken from the view model are observed in slots 0, 3, 4 and 5,
 * and their changes arrive through onFieldChange as bits 0x1, 0x8, 0x10 and 0x20. executeBindings
 * reads and clears the bits under the lock, recomputes only the values whose bits are set, pushes
 * them to views and included bindings, and then runs the included bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each also reach the four included bindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.lihang.ShadowLayout;
import com.norvitix.android.R;

import com.norvitix.android.ui.activity.home.chart.HomeChartGalleryViewModel;
public class ItemHomeChartGalleryAdapterBindingImpl extends ItemHomeChartGalleryAdapterBinding implements ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray INCLUDES_VIEWS;

    static {
        // Three containers that have ids but no expressions, placed in slots 7, 8 and 9 of the
        // bindings array.
        INCLUDES_VIEWS = new SparseIntArray();
        INCLUDES_VIEWS.put(com.norvitix.android.R.id.image_container, 7);
        INCLUDES_VIEWS.put(com.norvitix.android.R.id.rank_container, 8);
        INCLUDES_VIEWS.put(com.norvitix.android.R.id.info_container, 9);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;
    private final View.OnClickListener mCallback;
    static {
        // Slot 1, the ConstraintLayout, holds four included layouts: the header in slot 3 and
        // three photo layouts in slots 4, 5 and 6.
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        INCLUDES.setIncludes(1, new String[]{"home_chart_gallery_header", "layout_item_home_chart_gallery_photo", "layout_item_home_chart_gallery_photo", "layout_item_home_chart_gallery_photo"}, new int[]{3, 4, 5, 6}, new int[]{R.layout.home_chart_gallery_header, R.layout.layout_item_home_chart_gallery_photo, R.layout.layout_item_home_chart_gallery_photo, R.layout.layout_item_home_chart_gallery_photo});
    }

    public ItemHomeChartGalleryAdapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, slots 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, INCLUDES_VIEWS));
    }

    private ItemHomeChartGalleryAdapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots, ids 0 to 7, that onFieldChange dispatches on.
        super(bindingComponent, root, 8, (HomeChartGalleryHeaderBinding) bindings[3], (ImageView) bindings[2], (LayoutItemHomeChartGalleryPhotoBinding) bindings[4], (ShadowLayout) bindings[0], (LayoutItemHomeChartGalleryPhotoBinding) bindings[6], (LayoutItemHomeChartGalleryPhotoBinding) bindings[5], (FrameLayout) bindings[7], (FrameLayout) bindings[8], (FrameLayout) bindings[9]);
        this.setContainedBinding(this.bookmarkWidget);
        this.imageView.setTag(null);
        this.setContainedBinding(this.photoBinding1);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.actionView.setTag(null);
        this.setContainedBinding(this.photoBinding2);
        this.setContainedBinding(this.photoBinding3);
        this.setRootTag(root);
        // The callback is created before invalidateAll, so the 0x200 pass in executeBindings has a
        // listener to attach.
        this.mCallback = new ClickCallback(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 lies inside every mask tested in executeBindings, so a full invalidate
            // recomputes and reapplies all steps.
            mDirtyFlags = 512L;
        }
        // Included bindings keep their own dirty flags, so each one must be invalidated
        // separately.
        this.bookmarkWidget.invalidateAll();
        this.photoBinding1.invalidateAll();
        this.photoBinding3.invalidateAll();
        this.photoBinding2.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in any included binding counts too, because executeBindings runs all of
        // them at its end.
        if (this.bookmarkWidget.hasPendingBindings()) {
            return true;
        }
        if (this.photoBinding1.hasPendingBindings()) {
            return true;
        }
        if (this.photoBinding3.hasPendingBindings()) {
            return true;
        }
        if (this.photoBinding2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 361, the one setViewModel notifies, is handled; any other id returns false and
        // changes nothing.
        if (361 == variableId) {
            this.setViewModel((com.norvitix.android.ui.activity.home.chart.HomeChartGalleryViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norvitix.android.ui.activity.home.chart.HomeChartGalleryViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x100 lies inside every mask in executeBindings except the click-listener test, so a
            // new view model re-reads the trend and all four LiveData values and re-registers
            // their observers.
            mDirtyFlags |= 0x100L;
        }
        this.notifyPropertyChanged(361);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.bookmarkWidget.setLifecycleOwner(lifecycleOwner);
        this.photoBinding1.setLifecycleOwner(lifecycleOwner);
        this.photoBinding3.setLifecycleOwner(lifecycleOwner);
        this.photoBinding2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each handler returns true only when fieldId is 0, after setting its slot's bit; an
        // unknown slot or any other fieldId returns false and leaves the flags unchanged.
        switch (localFieldId) {
            case 0:
                return onChangeHeaderTitle((LiveData<com.norvitix.android.network.models.PhotoModel>) object, fieldId);
            case 1:
                return onChangeHeaderItem((LayoutItemHomeChartGalleryPhotoBinding) object, fieldId);
            case 2:
                return onChangeViewModelVisible((HomeChartGalleryHeaderBinding) object, fieldId);
            case 3:
                return onChangeViewModelEmpty((LiveData<java.lang.Boolean>) object, fieldId);
            case 4:
                return onChangePhotoItems((LiveData<com.norvitix.android.network.models.PhotoModel>) object, fieldId);
            case 5:
                return onChangePhotoCount((LiveData<com.norvitix.android.network.models.PhotoModel>) object, fieldId);
            case 6:
                return onChangePhotoItem((LayoutItemHomeChartGalleryPhotoBinding) object, fieldId);
            case 7:
                return onChangePhotoExtra((LayoutItemHomeChartGalleryPhotoBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 0 holds the LiveData from getPhoto1, so bit 0x1 drives photoBinding1.
     */
    private boolean onChangeHeaderTitle(LiveData<com.norvitix.android.network.models.PhotoModel> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeaderItem(LayoutItemHomeChartGalleryPhotoBinding ObservableItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVisible(HomeChartGalleryHeaderBinding bookmarkWidget, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 holds the LiveData from getHasEnoughPhotos, so bit 0x8 reruns the photo visibility
     * step.
     */
    private boolean onChangeViewModelEmpty(LiveData<java.lang.Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 holds the LiveData from getPhoto3, so bit 0x10 drives photoBinding3.
     */
    private boolean onChangePhotoItems(LiveData<com.norvitix.android.network.models.PhotoModel> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 holds the LiveData from getPhoto2, so bit 0x20 drives photoBinding2.
     */
    private boolean onChangePhotoCount(LiveData<com.norvitix.android.network.models.PhotoModel> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePhotoItem(LayoutItemHomeChartGalleryPhotoBinding ObservableItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePhotoExtra(LayoutItemHomeChartGalleryPhotoBinding ObservableItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvitix.android.ui.activity.home.chart.HomeChartGalleryViewModel viewModel = this.viewModel;
        int viewModelIconRes = 0;
        int viewModelIconVisibility = View.VISIBLE;
        com.norvitix.android.network.models.PhotoModel firstPhotoValue = null;
        com.norvitix.android.network.models.PhotoModel secondPhotoValue = null;
        com.norvitix.android.network.models.PhotoModel thirdPhotoValue = null;
        int photosVisibility = View.VISIBLE;

        // 0x339 is the union of 0x200, 0x100, 0x20, 0x10, 0x8 and 0x1, the bits that some step
        // below needs. For example, if only hasEnoughPhotos changes, bit 0x8 is set, the 0x308
        // step alone recomputes, and only the three photo visibilities are reapplied.
        if ((dirtyFlags & 0x339L) != 0) {

            if ((dirtyFlags & 0x300L) != 0) {
                Integer iconRes = null;
                // Without a view model iconRes stays null; safeUnbox turns null into 0 and the
                // icon is hidden.
                if (viewModel != null) {
                    iconRes = viewModel.getTrend();
                }

                boolean hasIconRes = iconRes != null;
                viewModelIconRes = ViewDataBinding.safeUnbox(iconRes);
                if ((dirtyFlags & 0x300L) != 0) {
                    if (hasIconRes) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }

                // the image is hidden while no resource is given
                viewModelIconVisibility = hasIconRes ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x301L) != 0) {
                LiveData<com.norvitix.android.network.models.PhotoModel> firstPhoto = null;
                if (viewModel != null) {
                    firstPhoto = viewModel.getPhoto1();
                }
                // Re-registers slot 0 whenever the view model changes or everything is
                // invalidated, replacing whatever LiveData was observed there, so later value
                // changes return through onFieldChange.
                updateLiveDataRegistration(0, firstPhoto);

                if (firstPhoto != null) {
                    firstPhotoValue = firstPhoto.getValue();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                LiveData<java.lang.Boolean> showPhotos = null;
                if (viewModel != null) {
                    showPhotos = viewModel.getHasEnoughPhotos();
                }
                updateLiveDataRegistration(3, showPhotos);

                // A missing LiveData or a null value unboxes to false, which hides all three photo
                // layouts.
                boolean showPhotosValue = ViewDataBinding.safeUnbox(showPhotos != null ? showPhotos.getValue() : null);
                if ((dirtyFlags & 0x308L) != 0) {
                    if (showPhotosValue) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }

                photosVisibility = showPhotosValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x310L) != 0) {
                LiveData<com.norvitix.android.network.models.PhotoModel> thirdPhoto = null;
                if (viewModel != null) {
                    thirdPhoto = viewModel.getPhoto3();
                }
                updateLiveDataRegistration(4, thirdPhoto);

                if (thirdPhoto != null) {
                    thirdPhotoValue = thirdPhoto.getValue();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                LiveData<com.norvitix.android.network.models.PhotoModel> secondPhoto = null;
                if (viewModel != null) {
                    secondPhoto = viewModel.getPhoto2();
                }
                updateLiveDataRegistration(5, secondPhoto);

                if (secondPhoto != null) {
                    secondPhotoValue = secondPhoto.getValue();
                }
            }
        }
        // Each apply step uses the same mask as its compute step, so a view changes only when its
        // inputs were recomputed in this pass.
        if ((0x300L & dirtyFlags) != 0) {
            this.bookmarkWidget.setViewModel(viewModel);
            ImageBindingAdapter.setSrcResource(this.imageView, viewModelIconRes);
            this.imageView.setVisibility(viewModelIconVisibility);
        }
        if ((0x308L & dirtyFlags) != 0) {
            this.photoBinding1.getRoot().setVisibility(photosVisibility);
            this.photoBinding2.getRoot().setVisibility(photosVisibility);
            this.photoBinding3.getRoot().setVisibility(photosVisibility);
        }
        if ((0x301L & dirtyFlags) != 0) {
            this.photoBinding1.setModel(firstPhotoValue);
        }
        if ((0x200L & dirtyFlags) != 0) {
            // Attached only on a full invalidate; the click handler reads this.viewModel when the
            // click happens, so a later view model still receives clicks.
            this.actionView.setOnClickListener(mCallback);
        }
        if ((0x320L & dirtyFlags) != 0) {
            this.photoBinding2.setModel(secondPhotoValue);
        }
        if ((0x310L & dirtyFlags) != 0) {
            this.photoBinding3.setModel(thirdPhotoValue);
        }
        // Included bindings run last, after their models and the header's view model were set
        // above, so they bind the new values in this same pass.
        executeBindingsOn(this.bookmarkWidget);
        executeBindingsOn(this.photoBinding1);
        executeBindingsOn(this.photoBinding3);
        executeBindingsOn(this.photoBinding2);
    }

    @Override
    public final void onItemClick(int position, View view) {
        com.norvitix.android.ui.activity.home.chart.HomeChartGalleryViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.openSr2Activity(view);
        }
    }

    @Override
    public void setModel(@Nullable HomeChartGalleryViewModel model) {
        this.mModel = model;
        notifyPropertyChanged(com.norvitix.android.BR.model);
    }
}
