/*
 * Binds a banner row to a BannerViewModel. The view model and the four LiveData it exposes
 * (visibility, getFromOrPayTheme, image URL, photo) each own a dirty bit, and invalidateAll sets a
 * sixth. setViewModel or a LiveData change marks bits and requests a rebind. executeBindings then
 * takes the bits and re-reads and re-registers only the LiveData whose bits are set. It pushes the
 * click listener, tag and image to imgBanner and the background and visibility to imgPage.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.norvitix.android.R;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.ui.activity.sr1.list.items.BannerHeaderItemV2;

public class LayoutBannerBindingImpl extends LayoutBannerBinding {

  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
      sViewsWithIds = new SparseIntArray();
      // Slots 3 to 6 are found by id. Slots 1 and 2 (imgBanner, imgPage) carry expressions and
      // have their tags reset in the constructor, and slot 0 is the root.
      sViewsWithIds.put(com.norvitix.android.R.id.banner_recycler_view, 3);
      sViewsWithIds.put(com.norvitix.android.R.id.banner_image, 4);
      sViewsWithIds.put(com.norvitix.android.R.id.app_bar_layout, 5);
      sViewsWithIds.put(com.norvitix.android.R.id.header_container, 6);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  /**
   * Cached click adapter, created on the first bind that has a view model and re-pointed at each
   * new one, so rebinds reuse one listener object.
   */
  private BannerClickListener mViewModelOnClickAndroidViewViewOnClickListener;

  public LayoutBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private LayoutBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 4 is the number of LiveData fields observed, matching localFieldId 0 to 3 in onFieldChange.
    super(bindingComponent, root, 4
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (RecyclerView) bindings[3], (ImageView) bindings[4], (AppBarLayout) bindings[5], (FrameLayout) bindings[6]);
    this.imgBanner.setTag(null);
    this.imgPage.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is the full-rebind bit. Every mask in executeBindings includes it, so every view is
        // bound on the next pass.
        mDirtyFlags = 0x20L;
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
    if (359 == variableId) {
      setViewModel((BannerHeaderItemV2.BannerViewHolder.BannerViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable BannerHeaderItemV2.BannerViewHolder.BannerViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
        // 0x10 marks the view model itself. It is part of every mask, so a new view model re-reads
        // all four LiveData and swaps their registrations.
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(359);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration: 0 visibility, 1 selected
    // theme, 2 image URL, 3 photo.
    switch (localFieldId) {
        case 0 :
            return onVisibilityChanged((LiveData<Integer>) object, fieldId);
        case 1 :
            return onSelectedChanged((MutableLiveData<Boolean>) object, fieldId);
        case 2 :
            return onImageUrlChanged((LiveData<String>) object, fieldId);
        case 3 :
            return onPhotoChanged((MutableLiveData<PhotoModel>) object, fieldId);
    }
    return false;
  }
  private boolean onVisibilityChanged(LiveData<Integer> visibility, int fieldId) {
    // LiveData changes arrive with fieldId 0. The bit added here (0x1 to 0x8 across the four
    // handlers) makes the next executeBindings refresh only the views fed by that field.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onSelectedChanged(MutableLiveData<Boolean> selected, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onImageUrlChanged(LiveData<String> imageUrl, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onPhotoChanged(MutableLiveData<PhotoModel> photo, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and zeroing under one lock means a change reported while binding sets a bit for
        // the next pass rather than being cleared unseen.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    BannerHeaderItemV2.BannerViewHolder.BannerViewModel viewModel = mViewModel;
    int viewModelVisibilityGetValue = 0;
    Drawable viewModelSelectedBackground = null;
    PhotoModel viewModelPhotoGetValue = null;
    BannerClickListener viewModelOnClickAndroidViewViewOnClickListener = null;
    String viewModelImageUrlGetValue = null;

    // 0x3f is set by any of the four LiveData bits, the view-model bit or the full-rebind bit.
    if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {

                    // read viewModel.getVisibility()
                    LiveData<Integer> viewModelVisibility = (viewModel != null) ? viewModel.getVisibility() : null;
                    // Registering slot 0 moves the observer to the current LiveData, or drops it
                    // when that is null, so later changes come back as onFieldChange(0, ...).
                    updateLiveDataRegistration(0, viewModelVisibility);
                    // read viewModel.getVisibility().getValue()
                    viewModelVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelVisibility != null ? viewModelVisibility.getValue() : null);
            }
            // A true value picks boarder_width_2dp_color_y_radius_12dp; false or a missing value
            // picks boarder_width_2dp_color_dgr_radius_12dp. Both are loaded with imgPage's
            // context.
            if ((dirtyFlags & 0x32L) != 0) {

                    // read viewModel.getFromOrPayTheme()
                    MutableLiveData<Boolean> viewModelSelected = (viewModel != null) ? viewModel.getFromOrPayTheme() : null;
                    updateLiveDataRegistration(1, viewModelSelected);
                    // read viewModel.getFromOrPayTheme().getValue()
                    boolean viewModelSelectedGetValue = ViewDataBinding.safeUnbox(viewModelSelected != null ? viewModelSelected.getValue() : null);
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelSelectedGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read viewModel.getFromOrPayTheme().getValue() ? @drawable/boarder_width_2dp_color_y_radius_12dp : @drawable/boarder_width_2dp_color_dgr_radius_12dp
                    viewModelSelectedBackground = AppCompatResources.getDrawable(imgPage.getContext(), ((viewModelSelectedGetValue) ? (R.drawable.boarder_width_2dp_color_y_radius_12dp) : (R.drawable.boarder_width_2dp_color_dgr_radius_12dp)));
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    // read viewModel.getImageUrl()
                    LiveData<String> viewModelImageUrl = (viewModel != null) ? viewModel.getImageUrl() : null;
                    updateLiveDataRegistration(2, viewModelImageUrl);
                    // read viewModel.getImageUrl().getValue()
                    viewModelImageUrlGetValue = (viewModelImageUrl != null) ? viewModelImageUrl.getValue() : null;
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    // read viewModel.getPhoto()
                    MutableLiveData<PhotoModel> viewModelPhoto = (viewModel != null) ? viewModel.getPhoto() : null;
                    updateLiveDataRegistration(3, viewModelPhoto);
                    // read viewModel.getPhoto().getValue()
                    viewModelPhotoGetValue = (viewModelPhoto != null) ? viewModelPhoto.getValue() : null;
            }
            // Only a view-model or full rebind refreshes the click adapter; with no view model the
            // local listener stays null.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read __viewModel::onItemClick
                        viewModelOnClickAndroidViewViewOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new BannerClickListener()) : mViewModelOnClickAndroidViewViewOnClickListener).setViewModel(viewModel));
                    }
            }
    }
    // batch finished
    if ((dirtyFlags & 0x30L) != 0) {
        // A null listener removes click handling from imgBanner.
        this.imgBanner.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x38L) != 0) {
        // The current PhotoModel, or null, is kept as imgBanner's tag.
        this.imgBanner.setTag(viewModelPhotoGetValue);
    }
    if ((dirtyFlags & 0x34L) != 0) {
        // Passes the URL with placeholder_bg and the image_corner_12dp dimension as further
        // arguments; a null URL is passed on unchanged.
        ImageBindingAdapter.loadImage(this.imgBanner, viewModelImageUrlGetValue, null, AppCompatResources.getDrawable(this.imgBanner.getContext(), R.drawable.placeholder_bg), this.imgBanner.getResources().getDimension(R.dimen.image_corner_12dp), 0.0F, false, null, 0, 0, null, null);
    }
    if ((dirtyFlags & 0x32L) != 0) {
        ViewBindingAdapter.setBackground(this.imgPage, viewModelSelectedBackground);
    }
    if ((dirtyFlags & 0x31L) != 0) {
        // Example: a value of 8 (View.GONE) hides imgPage, and a null value gives 0 and shows it.
        this.imgPage.setVisibility(viewModelVisibilityGetValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  /**
   * Forwards each click on imgBanner to the view model's onItemClick with the clicked view.
   */
  public static class BannerClickListener implements View.OnClickListener {
    private BannerHeaderItemV2.BannerViewHolder.BannerViewModel value;
    public BannerClickListener setViewModel(@Nullable BannerHeaderItemV2.BannerViewHolder.BannerViewModel value) {

        this.value = value ;

      // Returning null for a null view model lets executeBindings clear imgBanner's listener
      // instead of installing one with no target.
      return (value == null) ? null : this;
    }
    @Override
    public void onClick(android.view.View view) {


      this.value.onItemClick(view);
    }
  }
}
