/*
 * Binds a media block layout to an OrMediaViewModel: the view model's MediaModel LiveData drives
 * two SimpleDraweeViews and the card's visibility. setViewModel, invalidateAll and LiveData
 * changes only set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears
 * those bits under the lock, re-observes the current LiveData, reads its value and passes the
 * fields to OrMediaBlock.setAnimatedProperties. The card is shown only when the model's isVideo
 * and getShowIndicator are both true.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvitix.android.ui.activity.sr1.list.widget.OrMediaBlock;
import com.norvitix.android.ui.activity.sr1.list.widget.OrMediaViewModel;

public class OrMediaBlockBindingImpl extends OrMediaBlockBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final SimpleDraweeView videoPreview;
    private final SimpleDraweeView soundIcon;
    // 0x1: live data changed, 0x2: view model set, 0x4: full rebind
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        // The ids put here give binding slots 4 and 5, which the constructor casts to TextureView
        // and ImageView; mapBindings finds slots 0 to 3 in the layout itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norvitix.android.R.id.videoView, 4);
        sViewsWithIds.put(com.norvitix.android.R.id.video_icon, 5);
    }

    public OrMediaBlockBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 is the size of the bindings array, one slot for each index from 0 to 5 used below.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private OrMediaBlockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only field 0, the MediaModel LiveData, is
        // registered in executeBindings.
        super(bindingComponent, root, 1, (FrameLayout) bindings[0], (CardView) bindings[2], (TextureView) bindings[4], (ImageView) bindings[5]);

        this.videoPreview = (SimpleDraweeView) bindings[1];
        this.videoPreview.setTag(null);
        this.soundIcon = (SimpleDraweeView) bindings[3];
        this.soundIcon.setTag(null);
        this.container.setTag(null);
        this.card.setTag(null);
        setRootTag(root);
        // Starts with a full rebind so the first executeBindings reads every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x4 alone already makes executeBindings recompute
            // everything: each of its tests checks the 0x7 mask.
            mDirtyFlags = 0x4L;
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
        // Only id 359 is accepted; any other id returns false and changes nothing.
        if (359 == variableId) {
            setViewModel((OrMediaViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(OrMediaViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // The same id 359 that setVariable routes here is reported to property-change listeners.
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLiveData((MutableLiveData<OrMediaViewModel.MediaModel>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLiveData(MutableLiveData<OrMediaViewModel.MediaModel> LiveData, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other field id returns false and triggers no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change that arrives while bindings run sets
        // fresh bits and gets its own pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dstDuration;
        String sourceUrl;
        int viewModelStatus = 0;
        OrMediaViewModel.MediaModel viewModelLiveDataValue;
        boolean isShowSound;
        boolean vertical;
        boolean isVideoType;
        boolean preferContainer;
        boolean viewModelPreferContainer;
        int visibility;
        OrMediaViewModel viewModel = this.viewModel;
        // Every value comes from one LiveData, so any of the three dirty bits recomputes them all.
        if ((dirtyFlags & 0x7L) != 0) {
            MutableLiveData<OrMediaViewModel.MediaModel> viewModelLiveData;
            if (viewModel != null) {
                viewModelLiveData = viewModel.getMediaModel();
            } else {
                viewModelLiveData = null;
            }
            // Observes the LiveData of whichever view model is current now, so replacing the view
            // model moves the observation with it.
            updateLiveDataRegistration(0, viewModelLiveData);

            if (viewModelLiveData != null) {
                viewModelLiveDataValue = viewModelLiveData.getValue();
            } else {
                viewModelLiveDataValue = null;
            }

            // With no view model or no value, the strings stay null, the flags false and
            // viewModelStatus 0, so viewModelPreferContainer is also false.
            if (viewModelLiveDataValue != null) {
                dstDuration = viewModelLiveDataValue.getPlaceHolder();
                isShowSound = viewModelLiveDataValue.isAutoPlay();
                sourceUrl = viewModelLiveDataValue.getVideoUrl();
                viewModelStatus = viewModelLiveDataValue.getUseGif();
                preferContainer = viewModelLiveDataValue.isVideo();
            } else {
                dstDuration = null;
                sourceUrl = null;
                isShowSound = false;
                preferContainer = false;
            }

            // 0x40 and 0x20 live only in this local copy; 0x40 lets the next step read
            // getShowIndicator.
            if (preferContainer) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }

            // True only when getUseGif returns exactly 2.
            viewModelPreferContainer = (viewModelStatus == 2);
        } else {
            viewModelLiveDataValue = null;
            sourceUrl = null;
            dstDuration = null;
            isShowSound = false;
            viewModelPreferContainer = false;
            preferContainer = false;
        }

        // the vertical flag is only read when the container is preferred
        if ((dirtyFlags & 0x40L) != 0 && viewModelLiveDataValue != null) {
            vertical = viewModelLiveDataValue.getShowIndicator();
        } else {
            vertical = false;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // Example: isVideo true and getShowIndicator true gives VISIBLE; isVideo true with
            // getShowIndicator false, or a null value, gives GONE.
            isVideoType = preferContainer && vertical;

            if (isVideoType) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }

            visibility = (isVideoType) ? View.VISIBLE : View.GONE;
        } else {
            // This VISIBLE is never applied, because the setters below run under the same 0x7
            // test.
            visibility = View.VISIBLE;
        }


        if ((dirtyFlags & 0x7L) != 0) {
            // Both views get the same isShowSound flag; soundIcon gets only the fixed drawable,
            // with no URL or placeholder.
            OrMediaBlock.setAnimatedProperties(this.videoPreview, sourceUrl, null, dstDuration, isShowSound, viewModelPreferContainer);
            OrMediaBlock.setAnimatedProperties(this.soundIcon, null, com.norvitix.android.R.drawable.sound_movement_icon, null, isShowSound, null);
            this.card.setVisibility(visibility);
        }
    }
}
