package unnamed;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.norvitix.android.network.models.BookingMenuModel;
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.viewModel.BookingMenuDetailViewModel;
import com.norvitix.android.ui.activity.widget.BlurImageView;

public class DetailImageBindingImpl extends DetailImageBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(com.norvitix.android.R.id.menu_door_photo, 2);
        VIEWS_WITH_IDS.put(com.norvitix.android.R.id.gradient_background, 3);
        VIEWS_WITH_IDS.put(com.norvitix.android.R.id.black_background, 4);
        VIEWS_WITH_IDS.put(com.norvitix.android.R.id.menu_status, 5);
        VIEWS_WITH_IDS.put(com.norvitix.android.R.id.photo_container, 6);
        VIEWS_WITH_IDS.put(com.norvitix.android.R.id.bottom_view, 7);
        VIEWS_WITH_IDS.put(com.norvitix.android.R.id.photo_view, 8);
        VIEWS_WITH_IDS.put(com.norvitix.android.R.id.status_text, 9);
    }

    private final ConstraintLayout rootLayout;

    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x8.
     */
    private long mDirtyFlags = -1;

    public DetailImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, VIEWS_WITH_IDS));
    }

    private DetailImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (View) bindings[4]
                , (View) bindings[3]
                , (TextView) bindings[1]
                , (BlurImageView) bindings[2]
                , (TextView) bindings[5]
        , (FrameLayout) bindings[6], (View) bindings[7], (BlurImageView) bindings[8], (TextView) bindings[9]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 is in every mask used by executeBindings, so a full invalidate redoes text
            // and visibility.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 359 is the only variable id accepted; any other returns false and changes nothing.
        if (359 == variableId) {
            setViewModel((BookingMenuDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(BookingMenuDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bits: 0x1 menu data, 0x2 special flag, 0x4 view model, 0x8 full invalidate. 0x10 to
            // 0x80 exist only inside executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These ids match the registration slots 0 and 1 passed to updateLiveDataRegistration in
        // executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeMenuLiveData((MutableLiveData<BookingMenuModel>) object, fieldId);
            case 1:
                return onChangeSpecialFlagLiveData((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMenuLiveData(MutableLiveData<BookingMenuModel> MenuLiveData, int fieldId) {
        // Only field id 0 marks the binding dirty; other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSpecialFlagLiveData(MutableLiveData<Boolean> SpecialFlagLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so changes made while binding set fresh
        // bits for another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        BookingMenuDetailViewModel viewModel = this.viewModel;
        int viewModelMenuTagViewVISIBLEViewGONE = 0;
        boolean notViewModelSpecialFlagLiveDataGetValue = false;
        java.lang.Boolean viewModelSpecialFlagLiveDataGetValue = null;
        boolean viewModelMenuLiveDataValueTagEmpty = false;
        MutableLiveData<Boolean> viewModelSpecialFlagLiveData = null;
        MutableLiveData<BookingMenuModel> viewModelMenuLiveData = null;
        BookingMenuModel viewModelMenuLiveDataValue = null;
        java.lang.String viewModelMenuLiveDataValueTag = null;

        if ((dirtyFlags & 0xfL) != 0) {



            if (viewModel != null) {
                // read viewModel.menuLiveData
                viewModelMenuLiveData = viewModel.getBookingMenuLiveData();
            }
            updateLiveDataRegistration(0, viewModelMenuLiveData);


            if (viewModelMenuLiveData != null) {
                // read viewModel.menuLiveData.getValue()
                viewModelMenuLiveDataValue = viewModelMenuLiveData.getValue();
            }


            if (viewModelMenuLiveDataValue != null) {
                // read viewModel.menuLiveData.getValue().tag
                viewModelMenuLiveDataValueTag = viewModelMenuLiveDataValue.getTag();
            }


            // read TextUtils.isEmpty(viewModel.menuLiveData.getValue().tag)
            viewModelMenuLiveDataValueTagEmpty = TextUtils.isEmpty(viewModelMenuLiveDataValueTag);
            // 0x20 records an empty tag and 0x10 a non-empty one; only the non-empty case goes on
            // to read the special flag.
            if((dirtyFlags & 0xfL) != 0) {
                if(viewModelMenuLiveDataValueTagEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x10L) != 0) {



                if (viewModel != null) {
                    // read viewModel.showSpecialFlagLiveData
                    viewModelSpecialFlagLiveData = viewModel.getShowSpecialFlagLiveData();
                }
            updateLiveDataRegistration(1, viewModelSpecialFlagLiveData);


                if (viewModelSpecialFlagLiveData != null) {
                    // read viewModel.showSpecialFlagLiveData.getValue()
                    viewModelSpecialFlagLiveDataGetValue = viewModelSpecialFlagLiveData.getValue();
                }


                // read !ViewDataBinding.safeUnbox(viewModel.showSpecialFlagLiveData.getValue())
                notViewModelSpecialFlagLiveDataGetValue = !ViewDataBinding.safeUnbox(viewModelSpecialFlagLiveDataGetValue);
        }
        // batch finished

        if ((dirtyFlags & 0xfL) != 0) {

                // read TextUtils.isEmpty(viewModel.menuLiveData.getValue().tag) ? true : !ViewDataBinding.safeUnbox(viewModel.showSpecialFlagLiveData.getValue())
                boolean hideTagView = (viewModelMenuLiveDataValueTagEmpty) ? (true) : (notViewModelSpecialFlagLiveDataGetValue);
                // Example: tag "A" with flag true gives VISIBLE; tag "A" with flag null, or an
                // empty tag, gives GONE.
                dirtyFlags |= hideTagView ? 0x80L : 0x40L;
                viewModelMenuTagViewVISIBLEViewGONE = hideTagView ? View.GONE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelMenuLiveDataValueTag);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            this.titleText.setVisibility(viewModelMenuTagViewVISIBLEViewGONE);
        }
    }
}
