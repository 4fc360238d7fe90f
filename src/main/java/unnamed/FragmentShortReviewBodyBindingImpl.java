/*
 * Binds a comment-entry layout both ways to the short-review view model's comment LiveData.
 * Setting the view model or calling invalidateAll sets dirty bits and requests a rebind;
 * executeBindings then reads the comment LiveData, registers it as observed field 0 and pushes its
 * current value into the EditText. Changes to that LiveData come back through onFieldChange, which
 * sets bit 0x1 so the next pass refreshes the text. In the other direction, the text watcher
 * installed on a full invalidation calls an inverse listener that writes the EditText's text back
 * into the same LiveData.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.norvitix.android.ui.activity.review.shortreview.v2.ShortReviewViewModel;

public class FragmentShortReviewBodyBindingImpl extends FragmentShortReviewBodyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 of the bindings array hold these id-only views; slot 1, the EditText, is
        // not listed here and is passed to the parent first by the private constructor.
        sViewsWithIds.put(com.norvitix.android.R.id.hint, 2);
        sViewsWithIds.put(com.norvitix.android.R.id.hint_prompt, 3);
        sViewsWithIds.put(com.norvitix.android.R.id.comment_text_count, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentShortReviewBodyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indexes 0 to 4: the root at 0, the EditText at 1 and the three listed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentShortReviewBodyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of local observable fields, matching the single slot 0 used by
        // updateLiveDataRegistration in executeBindings.
        super(bindingComponent, root, 1
            , (EditText) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.reviewEditText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate bit 0x4 is set; because executeBindings tests both 0x7 and
                // 0x4, this one bit makes the next pass refresh the text and also install the text
                // watcher.
                mDirtyFlags = 0x4L;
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
            setViewModel((ShortReviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ShortReviewViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings re-read the comment LiveData and the text,
            // but the watcher is reinstalled only when bit 0x4 is set.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCommentLiveDataChanged((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is a change of the LiveData's value and sets bit 0x1; any other fieldId returns
     * false without touching the dirty flags.
     */
    private boolean onCommentLiveDataChanged(MutableLiveData<java.lang.String> CommentLiveData, int fieldId) {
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes flagged while this pass runs set
            // fresh bits for a later pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> commentLiveData = null;
        com.norvitix.android.ui.activity.review.shortreview.v2.ShortReviewViewModel viewModel = this.viewModel;
        java.lang.String commentLiveDataGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.commentLiveData
                    commentLiveData = viewModel.getComment();
                }
                // Registering on every pass moves the observer to the current view model's
                // LiveData, or passes null when the view model is missing.
                updateLiveDataRegistration(0, commentLiveData);


                if (commentLiveData != null) {
                    // read viewModel.commentLiveData.getValue()
                    commentLiveDataGetValue = commentLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // When the view model or its comment LiveData is null, commentLiveDataGetValue stays
            // null and null is what gets passed to setText.
            TextViewBindingAdapter.setText(this.reviewEditText, commentLiveDataGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the after-change callback is supplied, and only passes carrying the invalidate
            // bit 0x4 install it, so view model or text changes alone do not reinstall it.
            TextViewBindingAdapter.setTextWatcher(this.reviewEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mViewModelCommentChangedListener);
        }
    }
    // Writes the edited text back into the view model's comment
    private InverseBindingListener mViewModelCommentChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The text is read first; if the view model or its comment LiveData is null the checks
            // below skip the write and the text is not stored anywhere.
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(reviewEditText);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCommentLiveData = null;
            boolean viewModelCommentLiveDataJavaLangObjectNull = false;
            com.norvitix.android.ui.activity.review.shortreview.v2.ShortReviewViewModel viewModel = FragmentShortReviewBodyBindingImpl.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelCommentLiveData = viewModel.getComment();

                viewModelCommentLiveDataJavaLangObjectNull = (viewModelCommentLiveData) != (null);
                if (viewModelCommentLiveDataJavaLangObjectNull) {




                    viewModelCommentLiveData.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.commentLiveData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
