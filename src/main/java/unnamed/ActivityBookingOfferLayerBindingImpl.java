/*
 * Keeps the offer layer screen's texts and visibilities in step with five LiveData values from
 * BookingOfferLayerViewModel. setViewModel and invalidateAll set bits in mDirtyFlags and request a
 * rebind. Each onFieldChange handler sets the bit for the LiveData slot whose value changed.
 * executeBindings later takes and clears those bits, re-registers observers for the dirty slots,
 * reads their values and writes only to the views whose masks matched. mDirtyFlags is the only
 * shared mutable state, and every read or write of it happens under synchronized(this).
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norvitix.android.ui.activity.bookingflow.offerlayer.BookingOfferLayerViewModel;
import com.norvitix.android.ui.activity.widget.NorviTixToolBar;

public class ActivityBookingOfferLayerBindingImpl extends ActivityBookingOfferLayerBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Indexes 7 and 8 are located by view id. The other indexes among the 9 slots come from the
     * layout's tags.
     */
    private static final SparseIntArray VIEW_ID_INDEXES = new SparseIntArray();
    /**
     * This is the layout root at index 0. The base class has no field for it, so it is kept here
     * only so that its tag can be cleared.
     */
    private final RelativeLayout rootLayout;
    /**
     * Bits 1, 2, 4, 8 and 16 stand for observer slots 0 to 4, 32 for a new view model and 64 for a
     * full rebind. Bits 128 to 4096 are set only on the local copy inside executeBindings.
     */
    private long mDirtyFlags;

    static {
        VIEW_ID_INDEXES.put(com.norvitix.android.R.id.toolbar_layout, 7);
        VIEW_ID_INDEXES.put(com.talnenor.ui.R.id.container, 8);
    }

    public ActivityBookingOfferLayerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree and fills a 9-entry array, with views found by tag and
        // the two id-mapped views placed at 7 and 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_ID_INDEXES));
    }

    private ActivityBookingOfferLayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves 5 observed-field slots, matching the onFieldChange cases 0 to 4.
        super(bindingComponent, root, 5
                , (TextView) bindings[1]
                , (FrameLayout) bindings[8]
                , (FrameLayout) bindings[4]
                , (ImageView) bindings[5]
                , (ProgressBar) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (NorviTixToolBar) bindings[7]
        );
        // A nonzero value makes hasPendingBindings report true while the constructor is still
        // running, until invalidateAll replaces it.
        this.mDirtyFlags = -1L;
        // These clear the tags that mapBindings used to locate the bound views.
        this.secondTextView.setTag(null);
        this.footerLayout.setTag(null);
        this.loadingImageView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentView.setTag(null);
        this.thirdTextView.setTag(null);
        this.firstTextView.setTag(null);
        // setRootTag stores this binding on the root view, so a later lookup of that view returns
        // this binding instead of creating a new one.
        this.setRootTag(root);
        // This overwrites the -1 set above with only the full-rebind bit, 64.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 64 means full rebind. Every mask tested in executeBindings includes it, so every
            // view gets refreshed.
            this.mDirtyFlags = 64L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The id must match the one passed to notifyPropertyChanged in setViewModel. Any other id
        // returns false and changes nothing.
        if (359 == variableId) {
            this.setViewModel((BookingOfferLayerViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(BookingOfferLayerViewModel Variable) {
        // The field is set before bit 32 is marked, so the next executeBindings reads the new
        // model. A null model clears all five observer slots. It also leaves every text null, the
        // footer and content view GONE and the loading image VISIBLE.
        this.viewModel = Variable;
        synchronized(this) {
            // Bit 32 marks a new view model. It is part of every field mask, so all five LiveData
            // sources get re-read and re-registered.
            this.mDirtyFlags |= 32L;
        }

        // This notifies listeners of the bindable property. requestRebind then schedules
        // executeBindings instead of running it at once.
        this.notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers are the slots used in updateLiveDataRegistration. Each case sets its own
        // bit: 1, 2, 4, 8 and 16.
        switch(localFieldId) {
            case 0:
                return this.onLoadingChanged((MutableLiveData) object, fieldId);
            case 1:
                return this.onFirstTextChanged((MutableLiveData) object, fieldId);
            case 2:
                return this.onSecondTextChanged((LiveData) object, fieldId);
            case 3:
                return this.onThirdTextChanged((LiveData) object, fieldId);
            case 4:
                return this.onContentVisibleChanged((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Property id 0 means the LiveData value itself changed, and all five handlers act only on it.
     * Returning true lets the base class request a rebind, while other ids return false and leave
     * the flags unchanged.
     */
    private boolean onLoadingChanged(MutableLiveData<Boolean> Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onFirstTextChanged(MutableLiveData<String> Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onSecondTextChanged(LiveData<String> Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onThirdTextChanged(LiveData<String> Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onContentVisibleChanged(MutableLiveData<Boolean> Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock. Changes that arrive while binding runs
        // set fresh bits and schedule another pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        BookingOfferLayerViewModel viewModel = this.viewModel;
        String firstTextValue = null;
        // These defaults reach a view only when that view's mask matched, and in that case each
        // one is overwritten first. When the masks skip the assignment, they also skip the
        // matching setter.
        int LoadingViewVisibility = View.GONE;
        int loadingImageVisibility = View.GONE;
        int contentViewVisibility = View.GONE;
        String secondTextValue = null;
        String thirdTextValue = null;
        boolean contentVisibleValue = false;
        // 127 is all seven input bits. Each mask below is 96, the view-model and full-rebind bits,
        // plus one field bit: for example, 97 = 64 + 32 + 1.
        if ((127L & dirtyFlags) != 0L) {
            // Example: only the loading LiveData changed, so dirtyFlags is 1, and 1 & 97 = 1,
            // which re-reads slot 0. A change in slot 1 alone gives 2 & 97 = 0, so this block and
            // the footer setter are both skipped.
            long loadingKey = dirtyFlags & 97L;
            if (loadingKey != 0L) {
                MutableLiveData<Boolean> Loading = null;
                if (viewModel != null) {
                    Loading = viewModel.getLoadingState();
                }

                this.updateLiveDataRegistration(0, Loading);
                // A null LiveData or a null value unboxes to false, so the footer is GONE (8).
                boolean loadingValue = ViewDataBinding.safeUnbox(Loading != null ? Loading.getValue() : null);
                if (loadingKey != 0L) {
                    if (loadingValue) {
                        // Bits 4096 and 2048 exist only on the local copy and are never tested
                        // again in this method.
                        dirtyFlags |= 4096L;
                    } else {
                        dirtyFlags |= 2048L;
                    }
                }

                LoadingViewVisibility = loadingValue ? View.VISIBLE : View.GONE;
            }

            long firstTextKey = dirtyFlags & 98L;
            if (firstTextKey != 0L) {
                MutableLiveData<String> firstText = null;
                if (viewModel != null) {
                    firstText = viewModel.getAvailableText();
                }

                // This moves slot 1's observer onto the current model's LiveData and drops the
                // previous one. A LiveData from a replaced model then no longer marks this binding
                // dirty.
                this.updateLiveDataRegistration(1, firstText);
                if (firstText != null) {
                    firstTextValue = firstText.getValue();
                }
            }

            long secondTextKey = dirtyFlags & 100L;
            if (secondTextKey != 0L) {
                LiveData<String> secondText = null;
                if (viewModel != null) {
                    secondText = viewModel.getFormattedText();
                }

                this.updateLiveDataRegistration(2, secondText);
                if (secondText != null) {
                    secondTextValue = secondText.getValue();
                }
            }

            long thirdTextKey = dirtyFlags & 104L;
            if (thirdTextKey != 0L) {
                LiveData<String> thirdText = null;
                if (viewModel != null) {
                    thirdText = viewModel.getSeatCountLabel();
                }

                this.updateLiveDataRegistration(3, thirdText);
                if (thirdText != null) {
                    thirdTextValue = thirdText.getValue();
                }
            }

            long contentVisibleKey = dirtyFlags & 112L;
            if (contentVisibleKey != 0L) {
                MutableLiveData<Boolean> contentVisible = null;
                if (viewModel != null) {
                    contentVisible = viewModel.getContentVisible();
                }

                this.updateLiveDataRegistration(4, contentVisible);
                // A null LiveData or a null value counts as false, which hides the content and
                // shows the loading image.
                contentVisibleValue = ViewDataBinding.safeUnbox(contentVisible != null ? contentVisible.getValue() : null);
                if (contentVisibleKey != 0L) {
                    if (contentVisibleValue) {
                        dirtyFlags |= 256L;
                        dirtyFlags |= 1024L;
                    } else {
                        dirtyFlags |= 128L;
                        dirtyFlags |= 512L;
                    }
                }

                // The two views are opposite. When content is visible (0) the loading image is
                // GONE (8), and when content is hidden the loading image shows.
                contentViewVisibility = contentVisibleValue ? View.VISIBLE : View.GONE;
                loadingImageVisibility = contentVisibleValue ? View.GONE : View.VISIBLE;
            }
        }

        // The setters use the same masks as the reads above. A view is therefore written only on a
        // pass that also recomputed its value.
        if ((dirtyFlags & 100L) != 0L) {
            TextViewBindingAdapter.setText(this.secondTextView, secondTextValue);
        }

        if ((dirtyFlags & 97L) != 0L) {
            this.footerLayout.setVisibility(LoadingViewVisibility);
        }

        if ((dirtyFlags & 112L) != 0L) {
            this.loadingImageView.setVisibility(loadingImageVisibility);
            this.contentView.setVisibility(contentViewVisibility);
        }

        // The loading drawable is set only on a full rebind, not when the view model changes.
        if ((dirtyFlags & 64L) != 0L) {
            // Bit 64 is set only by invalidateAll, so this runs on the first pass after
            // construction and on any later full rebind.
            ImageBindingAdapter.setGifResource(this.loadingImageView, com.norvitix.android.R.drawable.btn_loading_g, -1);
        }

        // thirdTextView shows getSeatCountLabel, firstTextView below shows getAvailableText and
        // secondTextView above shows getFormattedText. A null value is passed through to the
        // adapter unchanged.
        if ((dirtyFlags & 104L) != 0L) {
            TextViewBindingAdapter.setText(this.thirdTextView, thirdTextValue);
        }

        if ((dirtyFlags & 98L) != 0L) {
            TextViewBindingAdapter.setText(this.firstTextView, firstTextValue);
        }

    }
}
