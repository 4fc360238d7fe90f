/*
 * Binds the post-submission screen of the short review to five LiveData sources and two click
 * handlers on the view model. Each source has a local field slot 0 to 4 whose change handler sets
 * one dirty bit; the view model setter sets 0x20 and invalidateAll sets 0x40. executeBindings
 * snapshots and clears those bits, re-reads and re-registers only the sources whose own bit, the
 * view model bit or the invalidate bit is set, derives visibilities from the pending list size and
 * the submitted flag, and then applies each value to its views. The two listener stubs are created
 * once, rebound to the current view model and forward button clicks to it.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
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

import com.norvitix.android.network.models.PendingShortReviewListModel;
import com.norvitix.android.ui.activity.review.shortreview.v2.ShortReviewViewModel;

import java.util.ArrayList;

public class FragmentShortReviewSubmitSuccessBindingImpl extends FragmentShortReviewSubmitSuccessBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 8 and 9 hold id-only views; the private constructor fills slots 1 to 7 from the
        // views that carry bindings and slot 0 from the root.
        sViewsWithIds.put(com.norvitix.android.R.id.action_layout, 8);
        sViewsWithIds.put(com.norvitix.android.R.id.link_text_view, 9);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootConstraintLayout;
    private final android.widget.Button primaryButton;
    private final android.widget.Button secondaryButton;
    // listeners
    private ViewDetailClickListener viewDetailClickListener;
    private PrimaryClickListener primaryClickListener;

    public FragmentShortReviewSubmitSuccessBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots, indexes 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentShortReviewSubmitSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of local observable fields, one for each LiveData registered in
        // executeBindings with slots 0 to 4.
        super(bindingComponent, root, 5
            , (LinearLayout) bindings[8]
            , (TextView) bindings[3]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[9]);
        this.titleView.setTag(null);
        this.rootConstraintLayout = (ConstraintLayout) bindings[0];
        this.rootConstraintLayout.setTag(null);
        this.primaryButton = (Button) bindings[4];
        this.primaryButton.setTag(null);
        this.secondaryButton = (Button) bindings[5];
        this.secondaryButton.setTag(null);
        this.recyclerView.setTag(null);
        this.subtitleView.setTag(null);
        this.actionView.setTag(null);
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // setter
    @Override
    public void setViewModel(ShortReviewViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Every mask tested in executeBindings except the icon's 0x40 includes 0x20, so a new
            // view model refreshes all five sources and both listeners but not the icon.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    // Methods
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number must equal the slot passed to updateLiveDataRegistration for that
        // source in executeBindings, or a change would set the wrong dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelPendingList((MutableLiveData<ArrayList<PendingShortReviewListModel.PendingShortReviewModel>>) object, fieldId);
            case 2 :
                return onChangeViewModelMessage((LiveData<SpannableStringBuilder>) object, fieldId);
            case 3 :
                return onChangeViewModelBookingSpans((LiveData<SpannableStringBuilder>) object, fieldId);
            case 4 :
                return onChangeViewModelSubmitDone((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is a value change: it sets this source's bit and returns true, any other id
     * returns false; the four handlers below repeat this with bits 0x2, 0x4, 0x8 and 0x10.
     */
    private boolean onChangeViewModelTitle(LiveData<String> viewModelTitle, int fieldId) {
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
    private boolean onChangeViewModelPendingList(MutableLiveData<ArrayList<PendingShortReviewListModel.PendingShortReviewModel>> viewModelPendingList, int fieldId) {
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
    private boolean onChangeViewModelMessage(LiveData<SpannableStringBuilder> viewModelMessage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelBookingSpans(LiveData<SpannableStringBuilder> viewModelBookingSpans, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSubmitDone(MutableLiveData<java.lang.Boolean> viewModelSubmitDone, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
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
            // Snapshot and clear under the lock, so bits set by changes arriving during this pass
            // are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        ShortReviewViewModel viewModel = this.viewModel;
        int pendingListVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSubmitDone = null;
        PrimaryClickListener viewModelOnPrimaryClick = null;
        boolean submitDone = false;
        android.text.SpannableStringBuilder bookingSpans = null;
        int secondaryButtonVisibility = 0;
        java.util.ArrayList<com.norvitix.android.network.models.PendingShortReviewListModel.PendingShortReviewModel> pendingList = null;
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.norvitix.android.network.models.PendingShortReviewListModel.PendingShortReviewModel>> viewModelPendingList = null;
        boolean hasPendingItems = false;
        ViewDetailClickListener viewModelOnViewDetailClick = null;
        android.text.SpannableStringBuilder message = null;
        androidx.lifecycle.LiveData<android.text.SpannableStringBuilder> messageLiveData = null;
        androidx.lifecycle.LiveData<android.text.SpannableStringBuilder> bookingSpansLiveData = null;

        // 0x61 is the title bit plus the view model and invalidate bits; for example after
        // setViewModel the snapshot is 0x20, which matches, so the title is re-read and its
        // observer moved to the new view model's LiveData.
        if ((dirtyFlags & 0x61L) != 0) {


                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getStatusTitle();
                }
            updateLiveDataRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.getValue();
                }
        }
        if ((dirtyFlags & 0x60L) != 0) {



                // When the view model is null this block is skipped and both listeners stay null,
                // so the buttons' click listeners are cleared further down.
                if (viewModel != null) {
                    // read viewModel::onPrimaryClick
                    viewModelOnPrimaryClick = (((primaryClickListener == null) ? (primaryClickListener = new PrimaryClickListener()) : primaryClickListener).setViewModel(viewModel));
                    // read viewModel::onViewDetailClick
                    viewModelOnViewDetailClick = (((viewDetailClickListener == null) ? (viewDetailClickListener = new ViewDetailClickListener()) : viewDetailClickListener).setViewModel(viewModel));
                }
        }
        if ((dirtyFlags & 0x62L) != 0) {



                if (viewModel != null) {
                    // read viewModel.pendingList
                    viewModelPendingList = viewModel.getPendingReviews();
                }
            updateLiveDataRegistration(1, viewModelPendingList);


                if (viewModelPendingList != null) {
                    // read viewModel.pendingList.get()
                    pendingList = viewModelPendingList.getValue();
                }


                // read viewModel.pendingList.get().size() > 0
                hasPendingItems = (pendingList != null ? pendingList.size() : 0) > 0;
            if((dirtyFlags & 0x62L) != 0) {
                if(hasPendingItems) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read viewModel.pendingList.get().size() > 0 ? View.VISIBLE : View.GONE
                pendingListVisibility = ((hasPendingItems) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x64L) != 0) {



                if (viewModel != null) {
                    // read viewModel.message
                    messageLiveData = viewModel.getStatusDescription();
                }
            updateLiveDataRegistration(2, messageLiveData);


                if (messageLiveData != null) {
                    // read viewModel.message.getValue()
                    message = messageLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x68L) != 0) {



                if (viewModel != null) {
                    // read viewModel.bookingSpans
                    bookingSpansLiveData = viewModel.getViewRecordButtonText();
                }
            updateLiveDataRegistration(3, bookingSpansLiveData);


                if (bookingSpansLiveData != null) {
                    // read viewModel.bookingSpans.get()
                    bookingSpans = bookingSpansLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x70L) != 0) {



                if (viewModel != null) {
                    // read viewModel.submitDone
                    viewModelSubmitDone = viewModel.getSubmitted();
                }
            updateLiveDataRegistration(4, viewModelSubmitDone);


                // read viewModel.submitDone.get()
                submitDone = ViewDataBinding.safeUnbox(viewModelSubmitDone != null ? viewModelSubmitDone.getValue() : null);
            if((dirtyFlags & 0x70L) != 0) {
                if(submitDone) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read viewModel.submitDone.get() ? View.GONE : View.VISIBLE
                secondaryButtonVisibility = ((submitDone) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // titleView receives the message source, while actionView further down receives the
            // title source.
            TextViewBindingAdapter.setText(this.titleView, message);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.primaryButton.setOnClickListener(viewModelOnPrimaryClick);
            this.secondaryButton.setOnClickListener(viewModelOnViewDetailClick);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The secondary button's label follows the booking spans and its visibility follows
            // the submitted flag, and each is refreshed only under its own mask.
            TextViewBindingAdapter.setText(this.secondaryButton, bookingSpans);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.secondaryButton.setVisibility(secondaryButtonVisibility);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.recyclerView.setVisibility(pendingListVisibility);
            this.subtitleView.setVisibility(pendingListVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.actionView, viewModelTitleGet);
        }
        // Only a full invalidation sets 0x40, so the icon resource is applied on the first pass
        // and after later invalidateAll calls, not on view model or LiveData changes.
        if ((dirtyFlags & 0x40L) != 0) {

            ImageBindingAdapter.setGifResource(this.iconView, com.norvitix.android.R.drawable.common_tick_g, 1);
        }
    }
    // Listener Stub Implementations
    public static class ViewDetailClickListener implements android.view.View.OnClickListener{
        /**
         * Holds the view model set on the latest binding pass; clicks on the secondary button go
         * to its onViewRecordClick with the clicked view.
         */
        private com.norvitix.android.ui.activity.review.shortreview.v2.ShortReviewViewModel viewModel;
        public ViewDetailClickListener setViewModel(com.norvitix.android.ui.activity.review.shortreview.v2.ShortReviewViewModel viewModel) {
            this.viewModel = viewModel;
            // Returning null for a null view model lets the result be passed straight to
            // setOnClickListener, which then leaves the button without a listener.
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            viewModel.onViewRecordClick(view);
        }
    }
    public static class PrimaryClickListener implements android.view.View.OnClickListener{
        /**
         * Same pattern for the primary button, whose clicks go to the view model's onDismissClick.
         */
        private com.norvitix.android.ui.activity.review.shortreview.v2.ShortReviewViewModel viewModel;
        public PrimaryClickListener setViewModel(com.norvitix.android.ui.activity.review.shortreview.v2.ShortReviewViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            viewModel.onDismissClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (359 == variableId) {
                setViewModel((com.norvitix.android.ui.activity.review.shortreview.v2.ShortReviewViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x40 is set, and every mask in executeBindings includes it, so one full
                // pass refreshes every view including the icon.
                mDirtyFlags = 0x40L;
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

    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.pendingList
        flag 2 (0x4L): viewModel.message
        flag 3 (0x8L): viewModel.bookingSpans
        flag 4 (0x10L): viewModel.submitDone
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidateAll
        flag 7 (0x80L): viewModel.pendingList.get().size() > 0 is false
        flag 8 (0x100L): viewModel.pendingList.get().size() > 0 is true
        flag 9 (0x200L): viewModel.submitDone.get() is false
        flag 10 (0x400L): viewModel.submitDone.get() is true
    flag mapping end*/
}
