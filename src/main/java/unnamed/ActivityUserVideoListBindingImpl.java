/*
 * Binds a view model's header-title LiveData (getMyVideoHeader()) and user-profile LiveData
 * (getUserProfile()) to a collapsing-toolbar layout. setViewModel and the two LiveData callbacks
 * set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears the bits,
 * re-reads whichever LiveData its masks select from the current model, and re-registers observers
 * in slots 0 and 1. It then sets titleText's text and shows contentFrame only once a profile value
 * is present.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.ui.activity.profile.UserVideoListViewModel;
public class ActivityUserVideoListBindingImpl extends ActivityUserVideoListBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Fills slots 3 to 9 of the bindings array. Slots 0 to 2 are rootLayout, contentFrame and
   * titleText, the views that carry bound values.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(com.norvitix.android.R.id.background_view, 3);
    sViewsWithIds.put(com.norvitix.android.R.id.appbar, 4);
    sViewsWithIds.put(com.norvitix.android.R.id.collapsing_toolbar, 5);
    sViewsWithIds.put(com.norvitix.android.R.id.toolbar_layout, 6);
    sViewsWithIds.put(com.norvitix.android.R.id.video_page, 7);
    sViewsWithIds.put(com.norvitix.android.R.id.header_image, 8);
    sViewsWithIds.put(com.norvitix.android.R.id.status_bar_spacer, 9);
  }

  /**
   * Bits: 0x1 title value changed, 0x2 profile value changed, 0x4 model replaced, 0x8 full rebind.
   * The constructor's invalidateAll overwrites the initial -1.
   */
  private long mDirtyFlags = -1L;

  public ActivityUserVideoListBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // 10 slots: 0 to 2 for tagged views, 3 to 9 for the ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ActivityUserVideoListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 2 is the observed LiveData count, matching cases 0 and 1 of onFieldChange. The casts depend
    // on each slot index holding that view type.
    super(bindingComponent, root, 2
        , (com.google.android.material.appbar.AppBarLayout) bindings[4]
        , (android.view.View) bindings[3]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[5]
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[0]
        , (com.norvitix.android.ui.activity.widget.NorviTixToolBar) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (android.widget.FrameLayout) bindings[7]
        , (ImageView) bindings[8], (View) bindings[9]);
    this.contentFrame.setTag(null);
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only 0x8 is set, yet both read masks (0xd and 0xe) include it, so every branch runs.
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
    // Only id 359 is accepted; others return false.
    if (359 == variableId) {
      setViewModel((com.norvitix.android.ui.activity.profile.UserVideoListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(com.norvitix.android.ui.activity.profile.UserVideoListViewModel ViewModel) {
    // Bit 0x4 re-runs both branches and moves both observers onto the new model's LiveData.
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(359);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is getMyVideoHeader(), slot 1 is getUserProfile(), as registered in executeBindings.
    switch (localFieldId) {
      case 0 :
        return onChangeTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeUser((androidx.lifecycle.MutableLiveData<com.norvitix.android.network.models.UserProfileModel>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitle(androidx.lifecycle.LiveData<java.lang.String> Title, int fieldId) {
    // Only fieldId 0 marks the flag and requests a rebind.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeUser(androidx.lifecycle.MutableLiveData<com.norvitix.android.network.models.UserProfileModel> User, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags under the setters' lock keeps any change that arrives
      // mid-pass for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.norvitix.android.ui.activity.profile.UserVideoListViewModel viewModel = this.viewModel;
    java.lang.String viewModelTitleGetValue = null;
    boolean viewModelUserValueIsNull2 = false;
    androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
    com.norvitix.android.network.models.UserProfileModel viewModelUserValue = null;
    androidx.lifecycle.MutableLiveData<com.norvitix.android.network.models.UserProfileModel> viewModelUser = null;
    int viewModelUserValueIsNullViewGONEViewVISIBLE = 0;

    if ((dirtyFlags & 0xfL) != 0) {



        // 0xd is 0x1|0x4|0x8, so a profile-only change skips re-reading the title.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.Title
                    viewModelTitle = viewModel.getMyVideoHeader();
                }
                // A null source, as when there is no model, drops the earlier slot-0 observer.
                updateLiveDataRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.Title.getValue()
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
        }
        // 0xe is 0x2|0x4|0x8, so a title-only change leaves contentFrame alone.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.User
                    viewModelUser = viewModel.getUserProfile();
                }
                updateLiveDataRegistration(1, viewModelUser);


                if (viewModelUser != null) {
                    // read viewModel.User.getValue()
                    viewModelUserValue = viewModelUser.getValue();
                }


                // read viewModel.User.getValue() == null
                viewModelUserValueIsNull2 = (viewModelUserValue) == (null);
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelUserValueIsNull2) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read viewModel.User.getValue() == null ? View.GONE : View.VISIBLE
                viewModelUserValueIsNullViewGONEViewVISIBLE = ((viewModelUserValueIsNull2) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
    }
    // Example: before the profile LiveData holds a value, or with no model, contentFrame is GONE.
    // Once getValue() returns any non-null profile it becomes VISIBLE, whatever the profile holds.
    if ((dirtyFlags & 0xeL) != 0) {

        this.contentFrame.setVisibility(viewModelUserValueIsNullViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        // A null title, for example with no model, clears the text.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGetValue);
    }
  }
}
