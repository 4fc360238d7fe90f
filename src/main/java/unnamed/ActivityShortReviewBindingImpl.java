/*
 * Binds a short-review screen to a ShortReviewViewModel by watching four live data values in slots
 * 0 to 3. The uploading flag sets firstProgressBar's visibility and, negated, the value passed to
 * BindingAdapters.setViewEnabled for button. The selected pending review's appealUrl sets
 * firstTextView's visibility, the reset request sets divider's and iconImage's, and the
 * pending-reviews string goes to ImageBindingAdapter.loadImage for secondProgressBar. Setters and
 * live-data callbacks only set bits in dirtyFlags and request a rebind; executeBindings takes and
 * clears those bits and updates just the affected views. Submit clicks reach the view model
 * through SubmitClickListener, while secondTextView and thirdTextView route through onItemClick to
 * its retry and dismiss listeners.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norvitix.android.network.models.PendingShortReviewListModel;
import com.norvitix.android.ui.activity.review.shortreview.v2.ShortReviewViewModel;

public class ActivityShortReviewBindingImpl extends ActivityShortReviewBinding implements ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps ids of views with no bound expression to fixed slots 9 to 27 in the bindings array;
     * slots 0 to 8 hold the root and the eight views that carry expressions.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(com.talnenor.ui.R.id.root_view, 9);
        viewIdMap.put(com.norvitix.android.R.id.bottom_sheet_layout, 10);
        viewIdMap.put(com.norvitix.android.R.id.bottom_sheet_toolbar_layout, 11);
        viewIdMap.put(com.norvitix.android.R.id.close_button, 12);
        viewIdMap.put(com.lihang.R.id.title, 13);
        viewIdMap.put(com.norvitix.android.R.id.container_layout, 14);
        viewIdMap.put(com.norvitix.android.R.id.fragment_layout, 15);
        viewIdMap.put(com.norvitix.android.R.id.submit_layout, 16);
        viewIdMap.put(com.norvitix.android.R.id.tnc, 17);
        viewIdMap.put(com.norvitix.android.R.id.upload_photo_reminder_bar, 18);
        viewIdMap.put(com.norvitix.android.R.id.banner, 19);
        viewIdMap.put(com.norvitix.android.R.id.bottom_sheet, 20);
        viewIdMap.put(com.norvitix.android.R.id.back_button, 21);
        viewIdMap.put(com.norvitix.android.R.id.content_layout, 22);
        viewIdMap.put(com.norvitix.android.R.id.placeholder_two, 23);
        viewIdMap.put(com.norvitix.android.R.id.seat_count_text, 24);
        viewIdMap.put(com.norvitix.android.R.id.privacy_text, 25);
        viewIdMap.put(com.norvitix.android.R.id.title_text, 26);
        viewIdMap.put(com.norvitix.android.R.id.register_layout, 27);
    }
    // listeners
    private final View.OnClickListener tertiaryClickListener;
    private final View.OnClickListener lClickListener;
    /**
     * Created on the first pass that has a view model and reused afterwards, being re-pointed
     * rather than replaced.
     */
    private SubmitClickListener submitClickListener;
    // views
    private final RelativeLayout rootLayout;

    /**
     * Forwards each click to onSubmitClick of the view model stored at the last rebind.
     * setViewModel returns null for a null model, so its result can go straight to
     * setOnClickListener.
     */
    public static class SubmitClickListener implements View.OnClickListener{
        private ShortReviewViewModel value;
        @Override
        public void onClick(View arg0) {
            this.value.onSubmitClick(arg0);
        }
        public SubmitClickListener setViewModel(ShortReviewViewModel value) {
            this.value = value;
            return (value == null) ? null: this;
        }
    }

    // dirty flag bits: 0x1 recycle, 0x2 pending review, 0x4 reset, 0x8 image url,
    // 0x10 view model, 0x20 full rebind
    private long dirtyFlags = -1;
    /**
     * mapBindings fills a 28-slot view array from root; the 4 given to super is the number of
     * live-data slots this binding observes.
     */
    public ActivityShortReviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, includedLayouts, viewIdMap));
    }
    private ActivityShortReviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (ImageView) bindings[12]
            , (ConstraintLayout) bindings[14]
            , (FrameLayout) bindings[15]
            , (ProgressBar) bindings[6]
            , (View) bindings[5]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[9]
            , (Button) bindings[4]
            , (LinearLayout) bindings[16]
            , (TextView) bindings[13]
            , (TextView) bindings[17]
            , (RelativeLayout) bindings[18]
            , (View) bindings[19], (View) bindings[20], (View) bindings[21], (FrameLayout) bindings[22], (View) bindings[23], (TextView) bindings[24], (TextView) bindings[25], (TextView) bindings[26], (FrameLayout) bindings[27]);
        // Clears the tags mapBindings used to find the bound views, so they no longer hold binding
        // markers.
        this.firstTextView.setTag(null);
        this.secondTextView.setTag(null);
        this.thirdTextView.setTag(null);
        this.firstProgressBar.setTag(null);
        this.divider.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconImage.setTag(null);
        this.secondProgressBar.setTag(null);
        this.button.setTag(null);
        setRootTag(root);
        // listeners
        tertiaryClickListener = new ClickCallback(this, 1);
        // Both callbacks are built once with source ids 1 and 2, the numbers onItemClick switches
        // on. invalidateAll then replaces the starting -1 with 0x20, so the first pass binds
        // everything.
        lClickListener = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including the 0x20 from construction until the first
        // executeBindings.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only the view model variable is accepted; any other id returns false.
        boolean variableSet = true;
        // 359: binding id of the view model variable
        if (359 == variableId) {
            setViewModel((ShortReviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ShortReviewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every mask executeBindings tests except the bare 0x20 check, so all
            // four live data values and the submit listener are re-read. The retry and dismiss
            // callbacks are not reassigned, because onItemClick reads mViewModel when clicked.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow updateLiveDataRegistration: 0 uploading flag, 1 selected pending review, 2
        // reset request, 3 pending-reviews string, setting bits 0x1, 0x2, 0x4 and 0x8 in that
        // order.
        switch (localFieldId) {
            case 0 :
                return onRecycleChanged((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onAppealUrlChanged((MutableLiveData<PendingShortReviewListModel.PendingShortReviewModel>) object, fieldId);
            case 2 :
                return onResetChanged((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onPendingReviewsChanged((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onRecycleChanged(MutableLiveData<java.lang.Boolean> Recycle, int fieldId) {
        // Only fieldId 0, the whole-value change that live data reports, marks the bit; other ids
        // return false and cause no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onAppealUrlChanged(MutableLiveData<PendingShortReviewListModel.PendingShortReviewModel> AppealUrl, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onResetChanged(MutableLiveData<java.lang.Boolean> Reset, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onPendingReviewsChanged(LiveData<String> PendingReviews, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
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
            // Snapshot and zero the flags under the lock, so any change arriving during this pass
            // gets a pass of its own.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ShortReviewViewModel mViewModel = this.mViewModel;
        boolean recycleViewTypeNot;
        SubmitClickListener submitButtonAndroidViewViewOnClickListener;
        String pendingReviewsGetValue;
        int errorLayoutViewVISIBLErrorTitleViewViewVISIBLEInt;
        int appealUrlVISIBILITYInt;
        int recycleLayoutViewVISIBLEInt;

        // Each block below reads its live data only when its own bit, 0x10 or 0x20 is set, and the
        // apply checks at the end use the same masks. The defaults chosen in the else branches are
        // therefore never written to a view.
        if ((dirtyFlags & 0x3fL) != 0) {
                // Starts as GONE; the reset block lifts it to VISIBLE only when the reset request
                // is true.
                errorLayoutViewVISIBLErrorTitleViewViewVISIBLEInt = View.GONE;
                // Mask 0x31 covers uploading flag, view model and full rebind. Example:
                // isUploading holds true, so firstProgressBar becomes VISIBLE and false goes to
                // setViewEnabled. A null live data or null value unboxes to false, giving GONE and
                // true.
                long recycleDirtyFlags = dirtyFlags & 0x31L;
                if (recycleDirtyFlags != 0) {

                        // read mViewModel.isUploading()
                        MutableLiveData<java.lang.Boolean> recycleViewType;
                        if (mViewModel != null) {
                            recycleViewType = mViewModel.isUploading();
                        } else {
                            recycleViewType = null;
                        }
                        // Re-points slot 0 at the current live data, or at nothing when the view
                        // model is null, so a replaced live data no longer triggers rebinds.
                        updateLiveDataRegistration(0, recycleViewType);

                        boolean recycleViewTypeJavaLangObjectNot = ViewDataBinding.safeUnbox(recycleViewType != null ? recycleViewType.getValue() : null);
                        if (recycleDirtyFlags != 0) {
                            if(recycleViewTypeJavaLangObjectNot) {
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                            }
                        }
                        if (recycleViewTypeJavaLangObjectNot) {
                            recycleLayoutViewVISIBLEInt = View.VISIBLE;
                        } else {
                            recycleLayoutViewVISIBLEInt = View.GONE;
                        }
                        recycleViewTypeNot = ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!recycleViewTypeJavaLangObjectNot));
                } else {
                    recycleViewTypeNot = false;
                    recycleLayoutViewVISIBLEInt = View.VISIBLE;
                }
                // Mask 0x32. firstTextView is VISIBLE only when a pending review is selected and
                // its appealUrl is non-empty; a null live data, null value, or null or empty
                // appealUrl all give GONE.
                long appealDirtyFlags = dirtyFlags & 0x32L;
                if (appealDirtyFlags != 0) {

                        // read mViewModel.getSelectedPendingReview()
                        MutableLiveData<PendingShortReviewListModel.PendingShortReviewModel> AppealUrl;
                        if (mViewModel != null) {
                            AppealUrl = mViewModel.getSelectedPendingReview();
                        } else {
                            AppealUrl = null;
                        }
                        updateLiveDataRegistration(1, AppealUrl);

                        PendingShortReviewListModel.PendingShortReviewModel appealUrlGetValue;
                        if (AppealUrl != null) {
                            appealUrlGetValue = AppealUrl.getValue();
                        } else {
                            appealUrlGetValue = null;
                        }

                        // read !TextUtils.isEmpty(mViewModel.getSelectedPendingReview().getValue().appealUrl)
                        boolean appealUrlGetValueJavaLangObjectNullAppealViewViewVISIBLE = !TextUtils.isEmpty(appealUrlGetValue != null ? appealUrlGetValue.appealUrl : null);
                        if (appealDirtyFlags != 0) {
                            if(appealUrlGetValueJavaLangObjectNullAppealViewViewVISIBLE) {
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                            }
                        }
                        if (!appealUrlGetValueJavaLangObjectNullAppealViewViewVISIBLE) {
                            appealUrlVISIBILITYInt = View.GONE;
                        } else {
                            appealUrlVISIBILITYInt = View.VISIBLE;
                        }
                } else {
                    appealUrlVISIBILITYInt = View.VISIBLE;
                }
                // Mask 0x34. Example: a true reset request gives VISIBLE for divider and
                // iconImage; false, null or a missing live data leaves the GONE set above.
                long resetDirtyFlags = dirtyFlags & 0x34L;
                if (resetDirtyFlags != 0) {

                        // read mViewModel.getResetRequestLiveData()
                        MutableLiveData<java.lang.Boolean> Reset;
                        if (mViewModel != null) {
                            Reset = mViewModel.getResetRequestLiveData();
                        } else {
                            Reset = null;
                        }
                        updateLiveDataRegistration(2, Reset);

                        boolean resetGetValue0 = ViewDataBinding.safeUnbox(Reset != null ? Reset.getValue() : null);
                        if (resetDirtyFlags != 0) {
                            if(resetGetValue0) {
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x400L;
                            }
                        }
                        // error views are shown only while reset is true
                        if (resetGetValue0) {
                            errorLayoutViewVISIBLErrorTitleViewViewVISIBLEInt = View.VISIBLE;
                        }
                } else {
                    errorLayoutViewVISIBLErrorTitleViewViewVISIBLEInt = View.VISIBLE;
                }
                // Rebuilt on a view model change or full rebind. With no view model the local
                // stays null, so button's click listener is cleared below rather than left
                // pointing at an old model.
                if ((dirtyFlags & 0x30L) != 0 && mViewModel != null) {
                    SubmitClickListener submitClickListener = this.submitClickListener;
                    if (submitClickListener == null) {
                        submitClickListener = new SubmitClickListener();
                        this.submitClickListener = submitClickListener;
                    }
                    submitButtonAndroidViewViewOnClickListener = submitClickListener.setViewModel(mViewModel);
                } else {
                    submitButtonAndroidViewViewOnClickListener = null;
                }
                // Mask 0x38. The string is re-read on each change and passed on even when null,
                // which happens when the view model or its live data is missing.
                if ((dirtyFlags & 0x38L) != 0) {

                        // read mViewModel.pendingReviewsLiveData()
                        LiveData<String> PendingReviews;
                        if (mViewModel != null) {
                            PendingReviews = mViewModel.pendingReviewsLiveData();
                        } else {
                            PendingReviews = null;
                        }
                        updateLiveDataRegistration(3, PendingReviews);

                        if (PendingReviews != null) {
                            pendingReviewsGetValue = PendingReviews.getValue();
                        } else {
                            pendingReviewsGetValue = null;
                        }
                } else {
                    pendingReviewsGetValue = null;
                }
        } else {
            recycleViewTypeNot = false;
            recycleLayoutViewVISIBLEInt = View.VISIBLE;
            submitButtonAndroidViewViewOnClickListener = null;
            errorLayoutViewVISIBLErrorTitleViewViewVISIBLEInt = View.VISIBLE;
            appealUrlVISIBILITYInt = View.VISIBLE;
            pendingReviewsGetValue = null;
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.firstTextView.setVisibility(appealUrlVISIBILITYInt);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Set only on full rebind: these callbacks look up mViewModel at click time, so a new
            // view model needs no reassignment.
            this.secondTextView.setOnClickListener(tertiaryClickListener);
            this.thirdTextView.setOnClickListener(lClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.firstProgressBar.setVisibility(recycleLayoutViewVISIBLEInt);

            BindingAdapters.setViewEnabled(this.button, recycleViewTypeNot);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Both views share one computed visibility, so they are always shown and hidden
            // together.
            this.divider.setVisibility(errorLayoutViewVISIBLErrorTitleViewViewVISIBLEInt);
            this.iconImage.setVisibility(errorLayoutViewVISIBLErrorTitleViewViewVISIBLEInt);

        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The pending-reviews string is the only varying argument; every other argument to
            // ImageBindingAdapter.loadImage is fixed here.
            ImageBindingAdapter.loadImage(this.secondProgressBar, pendingReviewsGetValue, null, null, 0.0f, 0.0f, true, null, 0, 0, null, null);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Applied under mask 0x30, the same one the listener is built under, so uploading,
            // appeal or reset changes leave button's listener untouched.
            this.button.setOnClickListener(submitButtonAndroidViewViewOnClickListener);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // mViewModel.getRetryClickListener()
        View.OnClickListener viewModelTertiaryClickListener = null;
        // mViewModel.getRetryClickListener() != null
        boolean viewModelTertiaryClickListenerJavaLangObjectNull = false;
        // mViewModel
        ShortReviewViewModel mViewModel = this.mViewModel;
        // mViewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // mViewModel.getDismissClickListener()
        View.OnClickListener viewModelLClickListener = null;
        // mViewModel.getDismissClickListener() != null
        boolean viewModelLClickListenerJavaLangObjectNull = false;



        // sourceId 1, used for secondTextView, forwards to the view model's retry listener, and 2,
        // used for thirdTextView, to its dismiss listener. A null view model or null listener
        // makes the click do nothing, and any other id is ignored.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (mViewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelTertiaryClickListener = mViewModel.getRetryClickListener();

                    viewModelTertiaryClickListenerJavaLangObjectNull = (viewModelTertiaryClickListener) != (null);
                    if (viewModelTertiaryClickListenerJavaLangObjectNull) {




                        viewModelTertiaryClickListener.onClick(callbackArg_0);
                    }
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (mViewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelLClickListener = mViewModel.getDismissClickListener();

                    viewModelLClickListenerJavaLangObjectNull = (viewModelLClickListener) != (null);
                    if (viewModelLClickListenerJavaLangObjectNull) {




                        viewModelLClickListener.onClick(callbackArg_0);
                    }
                }
                break;
            }
        }
    }
}
