/*
 * Binds the short-review form to a ShortReviewViewModel: five rating bars, three adapter-driven
 * text input layouts, a comment edit text, a photo list, and labels whose visibility follows
 * LiveData content. Each of 26 observed LiveData slots owns dirty bit 1 << slot. setViewModel sets
 * 0x4000000 and invalidateAll sets 0x8000000, and every source guard includes both.
 * executeBindings reads only the sources whose bits are set, re-registers each in its slot,
 * derives visibilities, then writes views. Inverse listeners copy user edits into MutableLiveData,
 * which return through onFieldChange as new bits; onItemClick forwards clicks to the view model's
 * submit handler.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RatingBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norvitix.android.ui.activity.review.shortreview.v2.ShortReviewViewModel;
import com.norvitix.android.ui.enums.ShortReviewTypeEnum;

import com.lihang.ShadowLayout;
import com.norvitix.android.ui.activity.widget.ORTextInputLayout;
/**
 * Acting as the listener lets mCallback386, a ClickCallback built around this instance with id 1,
 * be installed on layoutPrice.
 */
public class FragmentCreateShortReviewBindingImpl extends FragmentCreateShortReviewBinding implements ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 30 to 51 are located by view id. Slots 1 to 29 are views whose binding tags the
     * constructor clears, and slot 0 is the root scroll view, so mapBindings is asked for 52.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norvitix.android.R.id.short_review_dialog_title, 30);
        sViewsWithIds.put(com.norvitix.android.R.id.short_review_dialog_description, 31);
        sViewsWithIds.put(com.norvitix.android.R.id.card_view, 32);
        sViewsWithIds.put(com.norvitix.android.R.id.service_separate, 33);
        sViewsWithIds.put(com.norvitix.android.R.id.rate_food_type, 34);
        sViewsWithIds.put(com.norvitix.android.R.id.rate_service_type, 35);
        sViewsWithIds.put(com.norvitix.android.R.id.error_separate, 36);
        sViewsWithIds.put(com.norvitix.android.R.id.attendant_click_area, 37);
        sViewsWithIds.put(com.norvitix.android.R.id.price_click_area, 38);
        sViewsWithIds.put(com.norvitix.android.R.id.wait_time_click_area, 39);
        sViewsWithIds.put(com.norvitix.android.R.id.review_layout, 40);
        sViewsWithIds.put(com.norvitix.android.R.id.content_input_layout, 41);
        sViewsWithIds.put(com.norvitix.android.R.id.price_input_layout, 42);
        sViewsWithIds.put(com.norvitix.android.R.id.category_input_layout, 43);
        sViewsWithIds.put(com.norvitix.android.R.id.date_input_layout, 44);
        sViewsWithIds.put(com.norvitix.android.R.id.header_layout, 45);
        sViewsWithIds.put(com.norvitix.android.R.id.category_view, 46);
        sViewsWithIds.put(com.norvitix.android.R.id.region_view, 47);
        sViewsWithIds.put(com.norvitix.android.R.id.date_view, 48);
        sViewsWithIds.put(com.norvitix.android.R.id.content_container, 49);
        sViewsWithIds.put(com.norvitix.android.R.id.anchor_view, 50);
        sViewsWithIds.put(com.norvitix.android.R.id.footer_view, 51);
    }
    // views
    private final android.widget.TextView priceLabel;
    /**
     * addressLayout follows getUsedServiceText, photoView shows getReviewTypeIcon as its
     * background, and priceLabel above follows the comment rule; all three are held only by this
     * class.
     */
    private final android.widget.LinearLayout addressLayout;
    private final android.widget.ImageView photoView;
    // listeners
    private final View.OnClickListener mCallback386;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener dstRatingListener = new androidx.databinding.InverseBindingListener() {
        // Copies ratingOverall's rating into getDstRating() on each user change. With no view model
        // or a null LiveData the edit is dropped. setValue must run on the main thread, which
        // widget callbacks satisfy. The write comes back through onFieldChange as a rebind.
        @Override
        public void onChange() {
            // Inverse of mViewModel.getScore2().getValue()
            float dstDurationGetValue = ratingOverall.getRating();

            // Read through the outer instance at edit time, so the edit reaches whichever view
            // model is bound when the bar moves.
            ShortReviewViewModel mViewModel = FragmentCreateShortReviewBindingImpl.this.mViewModel;
            if (mViewModel != null) {
                // getScore2 is observed in slot 23, so this setValue sets bit 0x800000 and the
                // rebind writes the value back into ratingOverall.
                // RatingBarBindingAdapter.setRating skips a value equal to the bar's current one,
                // which ends the round trip.
                MutableLiveData<Float> liveDataValue = mViewModel.getScore2();
                if (liveDataValue != null) {
                    liveDataValue.setValue(dstDurationGetValue);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener foodRatingListener = new androidx.databinding.InverseBindingListener() {
        // Same as above for ratingService into getFoodRating(). The edit is dropped without a view
        // model.
        @Override
        public void onChange() {
            // Inverse of mViewModel.getScore1().getValue()
            float watermarkParam1GetValue = ratingService.getRating();

            ShortReviewViewModel mViewModel = FragmentCreateShortReviewBindingImpl.this.mViewModel;
            if (mViewModel != null) {
                // getScore1 is slot 16; its rebind updates ratingService only when the value
                // differs.
                MutableLiveData<Float> liveDataValue = mViewModel.getScore1();
                if (liveDataValue != null) {
                    liveDataValue.setValue(watermarkParam1GetValue);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener serviceRatingListener = new androidx.databinding.InverseBindingListener() {
        // Same as above for ratingFood into getServiceRating().
        @Override
        public void onChange() {
            // Inverse of mViewModel.getScore4().getValue()
            float deleteGetValue = ratingFood.getRating();

            ShortReviewViewModel mViewModel = FragmentCreateShortReviewBindingImpl.this.mViewModel;
            if (mViewModel != null) {
                // getScore4 is slot 19, bound back into ratingFood.
                MutableLiveData<Float> liveDataValue = mViewModel.getScore4();
                if (liveDataValue != null) {
                    liveDataValue.setValue(deleteGetValue);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener scheduleTextListener = new androidx.databinding.InverseBindingListener() {
        // Copies inputLayoutComment's main text into getCommentInputText(). The edit is dropped without
        // a view model or LiveData.
        @Override
        public void onChange() {
            // Inverse of mViewModel.getComment().getValue()
            java.lang.String fullStageMonitorGetValue = TextInputLayoutBindingAdapters.getEditTextContent(inputLayoutComment);
            ShortReviewViewModel mViewModel = FragmentCreateShortReviewBindingImpl.this.mViewModel;
            if (mViewModel != null) {
                // The edit lands in getSeat, which slot 10 reads to set inputLayoutComment's text
                // again.
                MutableLiveData<String> liveDataValue = mViewModel.getSeat();

                if (liveDataValue != null) {
                    liveDataValue.setValue(fullStageMonitorGetValue);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener scheduleTagListener = new androidx.databinding.InverseBindingListener() {
        // Copies inputLayoutComment's extra text into getCommentInputExtra(). The edit is dropped
        // without a view model or LiveData.
        @Override
        public void onChange() {
            // Reads inputLayoutComment's error message through the adapter, the same property slot
            // 4 writes.
            String pGetValue = TextInputLayoutBindingAdapters.getErrorMessage(inputLayoutComment);
            ShortReviewViewModel mViewModel = FragmentCreateShortReviewBindingImpl.this.mViewModel;

            if (mViewModel != null) {
                // getSeatCountError feeds inputLayoutComment's error through slot 4 and
                // inputLayoutDetail's error through slot 2, so this write refreshes both.
                MutableLiveData<String> pValue = mViewModel.getSeatCountError();
                if (pValue != null) {
                    pValue.setValue(pGetValue);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener priceRatingListener = new androidx.databinding.InverseBindingListener() {
        // Same as the other rating listeners, for ratingAmbience into getPriceRating().
        @Override
        public void onChange() {
            // Inverse of mViewModel.getScore3().getValue()
            float whenAvailableGetValue = ratingAmbience.getRating();

            ShortReviewViewModel mViewModel = FragmentCreateShortReviewBindingImpl.this.mViewModel;
            if (mViewModel != null) {
                // getScore3 is slot 0, bound back into ratingAmbience.
                MutableLiveData<Float> liveDataValue = mViewModel.getScore3();
                if (liveDataValue != null) {
                    liveDataValue.setValue(whenAvailableGetValue);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener whenAvailableTextListener = new androidx.databinding.InverseBindingListener() {
        // Copies contentEditText's text into getComment(). The resulting rebind also re-evaluates
        // the comment visibility rules.
        @Override
        public void onChange() {
            // Inverse of mViewModel.getComment().getValue()
            java.lang.String commentGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(contentEditText);

            ShortReviewViewModel mViewModel = FragmentCreateShortReviewBindingImpl.this.mViewModel;
            if (mViewModel != null) {
                // getComment is slot 11. The rebind passes it to TextViewBindingAdapter.setText,
                // which returns early when the text already matches, so typing is not overwritten.
                MutableLiveData<String> liveDataValue = mViewModel.getComment();
                if (liveDataValue != null) {
                    liveDataValue.setValue(commentGetValue);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener aRatingListener = new androidx.databinding.InverseBindingListener() {
        // Same as the other rating listeners, for ratingTaste into getWaitRating().
        @Override
        public void onChange() {
            // Inverse of mViewModel.getScore6().getValue()
            float scoreGetValue = ratingTaste.getRating();

           ShortReviewViewModel mViewModel = FragmentCreateShortReviewBindingImpl.this.mViewModel;
            if (mViewModel != null) {
                // getScore6 is slot 21, bound back into ratingTaste.
                MutableLiveData<Float> liveDataValue = mViewModel.getScore6();
                if (liveDataValue != null) {
                    liveDataValue.setValue(scoreGetValue);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener fieldErrorListener = new androidx.databinding.InverseBindingListener() {
        // Copies inputLayoutWaitTime's main text into getPriceInputText().
        @Override
        public void onChange() {
            // Inverse of mViewModel.getPrice().getValue()
            java.lang.String fieldErrorGetValue = TextInputLayoutBindingAdapters.getEditTextContent(inputLayoutWaitTime);

            ShortReviewViewModel mViewModel = FragmentCreateShortReviewBindingImpl.this.mViewModel;
            if (mViewModel != null) {
                // getPrice is slot 6, written back into inputLayoutWaitTime's text.
                MutableLiveData<String> liveDataValue = mViewModel.getPrice();
                if (liveDataValue != null) {
                    liveDataValue.setValue(fieldErrorGetValue);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener fieldErrorTextListener = new androidx.databinding.InverseBindingListener() {
        // Copies inputLayoutWaitTime's extra text into getPriceInputExtra().
        @Override
        public void onChange() {
            // Inverse of mViewModel.getPriceError().getValue()
            java.lang.String registerStringToReplaceGetValue = TextInputLayoutBindingAdapters.getErrorMessage(inputLayoutWaitTime);

            ShortReviewViewModel mViewModel = FragmentCreateShortReviewBindingImpl.this.mViewModel;
            if (mViewModel != null) {
                // getPriceError is slot 8, written back as inputLayoutWaitTime's error.
                MutableLiveData<String> liveDataValue = mViewModel.getPriceError();
                if (liveDataValue != null) {
                    liveDataValue.setValue(registerStringToReplaceGetValue);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener valueTouchListener = new androidx.databinding.InverseBindingListener() {
        // Copies inputLayoutDetail's main text into getSeatInputText().
        @Override
        public void onChange() {
            // Inverse of mViewModel.getWaitingTime().getValue()
            java.lang.String valueTouchGetValue = TextInputLayoutBindingAdapters.getEditTextContent(inputLayoutDetail);
            ShortReviewViewModel mViewModel = FragmentCreateShortReviewBindingImpl.this.mViewModel;
            if (mViewModel != null) {
                // getWaitingTime is slot 3, written back into inputLayoutDetail's text.
                MutableLiveData<String> liveDataValue = mViewModel.getWaitingTime();
                if (liveDataValue != null) {
                    liveDataValue.setValue(valueTouchGetValue);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener touchTextListener = new androidx.databinding.InverseBindingListener() {
        // Copies inputLayoutDetail's extra text into getSeatInputExtra().
        @Override
        public void onChange() {
            // Inverse of mViewModel.getSeatCountError().getValue()
            java.lang.String resetBlockGetValue = TextInputLayoutBindingAdapters.getErrorMessage(inputLayoutDetail);
            ShortReviewViewModel mViewModel = FragmentCreateShortReviewBindingImpl.this.mViewModel;
            if (mViewModel != null) {
                // This is the LiveData scheduleTagListener also writes; slots 2 and 4 both observe
                // it.
                MutableLiveData<String> liveDataValue = mViewModel.getSeatCountError();
                if (liveDataValue != null) {
                    liveDataValue.setValue(resetBlockGetValue);
                }
            }
        }
    };
    /**
     * All bits set at construction; the constructor's invalidateAll replaces this with the single
     * full-refresh bit.
     */
    private long mDirtyFlags = -1L;

    public FragmentCreateShortReviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    private FragmentCreateShortReviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 26 observable slots, matching onFieldChange cases 0 to 25. Arguments follow the base
        // constructor's parameter order, not slot order, so each cast must stay paired with its
        // parameter.
        super(bindingComponent, root, 26
            , (android.view.View) bindings[37]
            , (com.lihang.ShadowLayout) bindings[32]
            , (android.widget.TextView) bindings[28]
            , (android.view.View) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[36]
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[12]
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (com.norvitix.android.ui.activity.widget.ORTextInputLayout) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[38]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[26]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[13]
            , (android.view.View) bindings[33]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (com.norvitix.android.ui.activity.widget.ORTextInputLayout) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[39]
            , (com.norvitix.android.ui.activity.widget.ORTextInputLayout) bindings[24]
            , (ORTextInputLayout) bindings[41], (ORTextInputLayout) bindings[42], (ORTextInputLayout) bindings[43], (ORTextInputLayout) bindings[44], (FrameLayout) bindings[45], (View) bindings[46], (View) bindings[47], (View) bindings[48], (FrameLayout) bindings[49], (View) bindings[50], (View) bindings[51]);
        // Clears the binding tags by which mapBindings found these views.
        this.titleText.setTag(null);
        this.bottomDivider.setTag(null);
        this.rootLayout.setTag(null);
        this.ratingOverall.setTag(null);
        this.textRatingLabel.setTag(null);
        this.ratingService.setTag(null);
        this.ratingFood.setTag(null);
        this.priceLabel = (android.widget.TextView) bindings[27];
        this.priceLabel.setTag(null);
        this.addressLayout = (android.widget.LinearLayout) bindings[6];
        this.addressLayout.setTag(null);
        this.photoView = (android.widget.ImageView) bindings[7];
        this.photoView.setTag(null);
        this.scrollView.setTag(null);
        this.inputLayoutComment.setTag(null);
        this.textHint.setTag(null);
        this.textCharCount.setTag(null);
        this.ratingAmbience.setTag(null);
        this.layoutPrice.setTag(null);
        this.textPriceLabel.setTag(null);
        this.imagePhoto.setTag(null);
        this.textWaitTime.setTag(null);
        this.textPriceHint.setTag(null);
        this.textSubmit.setTag(null);
        this.textVoucher.setTag(null);
        this.layoutVoucher.setTag(null);
        this.contentEditText.setTag(null);
        this.inputLayoutPrice.setTag(null);
        this.ratingTaste.setTag(null);
        this.inputLayoutWaitTime.setTag(null);
        this.recyclerPhotos.setTag(null);
        this.textPhotoCount.setTag(null);
        this.inputLayoutDetail.setTag(null);
        setRootTag(root);
        // listeners
        mCallback386 = new ClickCallback(this, 1);
        // Runs after mCallback386 exists, because the full-refresh pass it schedules installs that
        // callback on layoutPrice.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit. Every read guard includes it through the
                // 0xc000000 mask, and the one-time input setup block tests it alone. The next pass
                // therefore re-reads all sources and redoes that setup.
                mDirtyFlags = 0x8000000L;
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
        // 359 is the only variable id this binding handles; it goes to setViewModel.
        if (359 == variableId) {
            setViewModel((ShortReviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ShortReviewViewModel mViewModel) {
        this.mViewModel = mViewModel;
        synchronized(this) {
            // 0x4000000 is in every read guard, so the next pass fetches all 26 LiveData from the
            // new view model and re-registers each slot against them.
            mDirtyFlags |= 0x4000000L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings, and each
        // handler sets bit 1 << slot. Example: slot 11, getComment, sets 0x800. Unknown slots
        // return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onWhenAvailableChanged((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 1 :
                return onCurrencySymbolChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onResetBlockChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onFlipChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onPriceHintChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onLookAheadChanged((androidx.lifecycle.LiveData<java.lang.StringBuilder>) object, fieldId);
            case 6 :
                return onPriceChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onSubmitEnabledChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onReplaceChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onTintChanged((androidx.lifecycle.LiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 10 :
                return onFullStageChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onCommentChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onPrepareChanged((androidx.lifecycle.LiveData<android.text.SpannableStringBuilder>) object, fieldId);
            case 13 :
                return onSerializationChanged((androidx.lifecycle.LiveData<java.lang.StringBuilder>) object, fieldId);
            case 14 :
                return onSpendingChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 15 :
                return onTypeChanged((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 16 :
                return onWatermarkChanged((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 17 :
                return onPendingChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 18 :
                return onCommentTextChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 19 :
                return onDeleteChanged((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 20 :
                return onSpansChanged((androidx.lifecycle.MutableLiveData<android.text.SpannableStringBuilder>) object, fieldId);
            case 21 :
                return onScoreChanged((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 22 :
                return onSeparatorChanged((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 23 :
                return onDstChanged((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 24 :
                return onSnapshotChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 25 :
                return onAutoChanged((androidx.lifecycle.MutableLiveData<MultiTypeAdapter>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0, getScore3: bit 0x1 makes the next pass redraw ratingAmbience, the bar whose edits
     * priceRatingListener writes back.
     */
    private boolean onWhenAvailableChanged(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewModelpublicMutableLiveDatawhenAvailable, int fieldId) {
        // fieldId 0 means the LiveData's value changed; returning true makes the framework
        // schedule a rebind. Every handler below follows this shape.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, getPriceHint: bit 0x2 resets inputLayoutPrice's hint.
     */
    private boolean onCurrencySymbolChanged(androidx.lifecycle.LiveData<java.lang.String> ViewModelpublicLiveDatacurrencySymbol, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, getSeatCountError: bit 0x4 updates inputLayoutDetail's error message.
     */
    private boolean onResetBlockChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelpublicMutableLiveDatareset_block, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, getWaitingTime: bit 0x8 updates inputLayoutDetail's text, which valueTouchListener
     * writes back.
     */
    private boolean onFlipChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelpublicMutableLiveDatavalue_touch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, getSeatCountError again: bit 0x10 updates inputLayoutComment's error message.
     */
    private boolean onPriceHintChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelpublicMutableLiveDatafull_stage_monitor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, getPoiName: bit 0x20 sets textHint's text and its visibility.
     */
    private boolean onLookAheadChanged(androidx.lifecycle.LiveData<java.lang.StringBuilder> ViewModelpublicLiveDatalookAheadTest, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, getPrice: bit 0x40 updates inputLayoutWaitTime's text, which fieldErrorListener
     * writes back.
     */
    private boolean onPriceChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelpublicMutableLiveDatafield_error, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, getDetailVisible: bit 0x80 reruns the expanded or collapsed rule for titleText,
     * bottomDivider and priceLabel.
     */
    private boolean onSubmitEnabledChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelpublicMutableLiveDatasubmitEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, getPriceError: bit 0x100 updates inputLayoutWaitTime's error message.
     */
    private boolean onReplaceChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelpublicMutableLiveDataregisterStringToReplace, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, getReviewTypeIcon: bit 0x200 sets photoView's background.
     */
    private boolean onTintChanged(androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> ViewModelpublicLiveDatagetThumbOrImageView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, getSeat: bit 0x400 updates inputLayoutComment's text, which scheduleTextListener
     * writes back.
     */
    private boolean onFullStageChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelpublicMutableLiveDatafull_stage_monitor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, getComment: bit 0x800 rewrites contentEditText and, through mask 0xc000880, also
     * reruns the comment visibility rule.
     */
    private boolean onCommentChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelpublicMutableLiveDatacomment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, getUsedServiceText: bit 0x1000 sets textCharCount and addressLayout's visibility.
     */
    private boolean onPrepareChanged(androidx.lifecycle.LiveData<android.text.SpannableStringBuilder> ViewModelpublicLiveDataPrepareContext, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13, getMealDateText: bit 0x2000 sets textPriceLabel's text and visibility.
     */
    private boolean onSerializationChanged(androidx.lifecycle.LiveData<java.lang.StringBuilder> ViewModelpublicLiveDatadescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14, getRatingError: bit 0x4000 sets textRatingLabel's text and layoutVoucher's
     * visibility.
     */
    private boolean onSpendingChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelpublicMutableLiveDataspending, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15, getReviewTypeId: bit 0x8000 chooses which of the two view groups shows.
     */
    private boolean onTypeChanged(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelpublicLiveDatatype, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16, getScore1: bit 0x10000 redraws ratingService, the bar foodRatingListener reads.
     */
    private boolean onWatermarkChanged(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewModelpublicMutableLiveDataAvatarImg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17, getThumbnailUrl: bit 0x20000 reloads imagePhoto.
     */
    private boolean onPendingChanged(androidx.lifecycle.LiveData<java.lang.String> ViewModelpublicLiveDatareviewPhoto, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18, getCommentLabel: bit 0x40000 sets titleText's text.
     */
    private boolean onCommentTextChanged(androidx.lifecycle.LiveData<java.lang.String> ViewModelpublicLiveDatacommentText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19, getScore4: bit 0x80000 redraws ratingFood, the bar serviceRatingListener reads.
     */
    private boolean onDeleteChanged(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewModelpublicMutableLiveDatadelete, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20, getAddPhotosTitle: bit 0x100000 sets textPhotoCount's text.
     */
    private boolean onSpansChanged(androidx.lifecycle.MutableLiveData<android.text.SpannableStringBuilder> ViewModelpublicMutableLiveDatatitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 21, getScore6: bit 0x200000 redraws ratingTaste, the bar aRatingListener reads.
     */
    private boolean onScoreChanged(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewModelpublicMutableLiveDatascore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 22, getContentHeightLiveData: bit 0x400000 reapplies rootLayout's padding.
     */
    private boolean onSeparatorChanged(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewModelpublicMutableLiveDataseparatorState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 23, getScore2: bit 0x800000 redraws ratingOverall, the bar dstRatingListener reads.
     */
    private boolean onDstChanged(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewModelpublicMutableLiveDatadstDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 24, getCommentHint: bit 0x1000000 sets contentEditText's hint.
     */
    private boolean onSnapshotChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelpublicMutableLiveDatatest, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 25, getPhotoAdapter: bit 0x2000000 swaps recyclerPhotos' adapter.
     */
    private boolean onAutoChanged(androidx.lifecycle.MutableLiveData<MultiTypeAdapter> ViewModelpublicMutableLiveDataauTo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a bit set by a LiveData change after this point starts
        // a new pass instead of being lost. Branch bits ORed in below touch only this local copy.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every block in this pass sees the same view model, even if the field is
        // replaced meanwhile.
        ShortReviewViewModel mViewModel = this.mViewModel;
        // Defaults apply when the view model or a LiveData is null, or a guard does not fire: 0
        // for ratings and visibility ints (0 is View.VISIBLE), null for text and objects. A value
        // is written only when its write guard fires, and that guard matches the read guard.
        float dstRating = 0.0f;
        boolean detailsExpanded = false;
        boolean detailsCollapsed = false;
        boolean isTakeaway = false;
        float priceRating = 0.0f;
        String seatInputText = null;
        String seatInputExtra = null;
        String priceInputExtra = null;
        RatingBar.OnRatingBarChangeListener ratingChangeListener = null;
        int reviewType = 0;
        SpannableStringBuilder title = null;
        float waitRating = 0.0f;
        Float separatorMargin = null;
        String currencyHint = null;
        TextViewBindingAdapter.AfterTextChanged commentAfterTextChanged = null;
        Drawable photoBackground = null;
        int prepareVisibility = 0;
        int descriptionVisibility = 0;
        String thumbnailUrl = null;
        String commentInputText = null;
        StringBuilder description = null;
        float foodRating = 0.0f;
        float serviceRating = 0.0f;
        String commentInputExtra = null;
        int attendantDescriptionVisibility = 0;
        String commentText = null;
        SpannableStringBuilder prepareContent = null;
        MutableLiveData<String> commentLiveData = null;
        StringBuilder attendantDescription = null;
        TextWatcher priceTextWatcher = null;
        String priceInputText = null;
        SpannableString hintContent = null;
        MultiTypeAdapter itemAdapter = null;
        String commentHint = null;
        View.OnFocusChangeListener inputFocusChangeListener = null;
        int spendingVisibility = 0;
        String comment = null;
        String spending = null;
        String seatLabel = null;

        // Bits above the 28 field flags only record which conditional branches this pass evaluated.
        if ((dirtyFlags & 0xfffffffL) != 0) {
            // Each source block has one shape. It fetches the LiveData only when there is a view
            // model, registers the slot even with null so an older LiveData stops being observed,
            // then reads the value. Example: mask 0xc000001 fires on bit 0x1, on 0x4000000 or on
            // 0x8000000.
            if ((dirtyFlags & 0xc000001L) != 0) {
                MutableLiveData<Float> liveData = null;
                if (mViewModel != null) {
                    liveData = mViewModel.getScore3();
                }
                updateLiveDataRegistration(0, liveData);
                // safeUnbox maps a null Float to 0.0f, so an unset score shows an empty bar.
                priceRating = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            }
            if ((dirtyFlags & 0xc000002L) != 0) {
                LiveData<String> liveData = null;
                if (mViewModel != null) {
                    // The value becomes inputLayoutPrice's hint, set directly on the
                    // TextInputLayout rather than through an adapter.
                    liveData = mViewModel.getPriceHint();
                }
                updateLiveDataRegistration(1, liveData);
                if (liveData != null) {
                    currencyHint = liveData.getValue();
                }
            }
            if ((dirtyFlags & 0xc000004L) != 0) {
                MutableLiveData<String> liveData = null;
                if (mViewModel != null) {
                    liveData = mViewModel.getSeatCountError();
                }
                updateLiveDataRegistration(2, liveData);
                if (liveData != null) {
                    seatInputExtra = liveData.getValue();
                }
            }
            if ((dirtyFlags & 0xc000008L) != 0) {
                MutableLiveData<String> liveData = null;
                if (mViewModel != null) {
                    liveData = mViewModel.getWaitingTime();
                }
                updateLiveDataRegistration(3, liveData);
                if (liveData != null) {
                    seatInputText = liveData.getValue();
                }
            }
            // These are plain getters, not LiveData. They are fetched again only on a new view
            // model or a full refresh, so later changes inside the view model are not seen until
            // then.
            if ((dirtyFlags & 0xc000000L) != 0 && mViewModel != null) {
                seatLabel = mViewModel.getWaitTimeTitle();
                hintContent = mViewModel.getRatingTitle();
                priceTextWatcher = mViewModel.getTextWatcher();
                ratingChangeListener = mViewModel.getRatingChangeListener();
                inputFocusChangeListener = mViewModel.getFocusChangeListener();
                commentAfterTextChanged = mViewModel.getAfterTextChanged();
            }
            if ((dirtyFlags & 0xc000010L) != 0) {
                MutableLiveData<String> liveData = null;
                if (mViewModel != null) {
                    // Same LiveData as slot 2, registered again under slot 4, so one value change
                    // sets both 0x4 and 0x10.
                    liveData = mViewModel.getSeatCountError();
                }
                updateLiveDataRegistration(4, liveData);
                if (liveData != null) {
                    commentInputExtra = liveData.getValue();
                }
            }
            if ((dirtyFlags & 0xc000020L) != 0) {
                LiveData<StringBuilder> liveData = null;
                if (mViewModel != null) {
                    // The StringBuilder is passed unchanged to textHint's text below.
                    liveData = mViewModel.getPoiName();
                }
                updateLiveDataRegistration(5, liveData);
                if (liveData != null) {
                    attendantDescription = liveData.getValue();
                }
                // TextUtils.isEmpty counts null and length 0 alike, so a missing name hides
                // textHint.
                boolean hasAttendantDescription = !TextUtils.isEmpty(attendantDescription);
                if ((dirtyFlags & 0xc000020L) != 0) {
                    dirtyFlags |= hasAttendantDescription ? 0x20000000L : 0x10000000L;
                }
                attendantDescriptionVisibility = hasAttendantDescription ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc000040L) != 0) {
                MutableLiveData<String> liveData = null;
                if (mViewModel != null) {
                    liveData = mViewModel.getPrice();
                }
                updateLiveDataRegistration(6, liveData);
                if (liveData != null) {
                    priceInputText = liveData.getValue();
                }
            }
            // Fires on bit 0x80 and also on 0x800, because the comment visibility rule depends on
            // both getDetailVisible and getComment.
            if ((dirtyFlags & 0xc000880L) != 0) {
                MutableLiveData<java.lang.Boolean> liveData = null;
                if (mViewModel != null) {
                    liveData = mViewModel.getDetailVisible();
                }
                updateLiveDataRegistration(7, liveData);
                // A null Boolean unboxes to false, so an unset flag counts as collapsed.
                detailsExpanded = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                if ((dirtyFlags & 0xc000880L) != 0) {
                    // When collapsed, this sets 0x1000000000 and the next branch sets
                    // 0x8000000000000; the second comment read below needs both.
                    dirtyFlags |= detailsExpanded ? 0x2000000000L : 0x1000000000L;
                }
                detailsCollapsed = !detailsExpanded;
                if ((dirtyFlags & 0xc000880L) != 0) {
                    dirtyFlags |= detailsCollapsed ? 0x8000000000000L : 0x4000000000000L;
                }
            }
            if ((dirtyFlags & 0xc000100L) != 0) {
                MutableLiveData<String> liveData = null;
                if (mViewModel != null) {
                    liveData = mViewModel.getPriceError();
                }
                updateLiveDataRegistration(8, liveData);
                if (liveData != null) {
                    priceInputExtra = liveData.getValue();
                }
            }
            if ((dirtyFlags & 0xc000200L) != 0) {
                LiveData<Drawable> liveData = null;
                if (mViewModel != null) {
                    // A null Drawable reaches ViewBindingAdapter.setBackground as null and clears
                    // photoView's background.
                    liveData = mViewModel.getReviewTypeIcon();
                }
                updateLiveDataRegistration(9, liveData);
                if (liveData != null) {
                    photoBackground = liveData.getValue();
                }
            }
            if ((dirtyFlags & 0xc000400L) != 0) {
                MutableLiveData<String> liveData = null;
                if (mViewModel != null) {
                    liveData = mViewModel.getSeat();
                }
                updateLiveDataRegistration(10, liveData);
                if (liveData != null) {
                    commentInputText = liveData.getValue();
                }
            }
            if ((dirtyFlags & 0xc000800L) != 0) {
                if (mViewModel != null) {
                    // Stored outside this block so the second comment read below can fall back to
                    // it.
                    commentLiveData = mViewModel.getComment();
                }
                updateLiveDataRegistration(11, commentLiveData);
                if (commentLiveData != null) {
                    comment = commentLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xc001000L) != 0) {
                LiveData<SpannableStringBuilder> liveData = null;
                if (mViewModel != null) {
                    liveData = mViewModel.getUsedServiceText();
                }
                updateLiveDataRegistration(12, liveData);
                if (liveData != null) {
                    prepareContent = liveData.getValue();
                }
                // Null or empty text hides addressLayout; textCharCount still receives the value.
                boolean hasPrepareContent = !TextUtils.isEmpty(prepareContent);
                if ((dirtyFlags & 0xc001000L) != 0) {
                    dirtyFlags |= hasPrepareContent ? 0x200000000000L : 0x100000000000L;
                }
                prepareVisibility = hasPrepareContent ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc002000L) != 0) {
                LiveData<StringBuilder> liveData = null;
                if (mViewModel != null) {
                    // The StringBuilder becomes textPriceLabel's text, and its emptiness decides
                    // that label's visibility.
                    liveData = mViewModel.getMealDateText();
                }
                updateLiveDataRegistration(13, liveData);
                if (liveData != null) {
                    description = liveData.getValue();
                }
                // Null or empty description hides textPriceLabel.
                boolean hasDescription = !TextUtils.isEmpty(description);
                if ((dirtyFlags & 0xc002000L) != 0) {
                    dirtyFlags |= hasDescription ? 0x80000000L : 0x40000000L;
                }
                descriptionVisibility = hasDescription ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc004000L) != 0) {
                MutableLiveData<String> liveData = null;
                if (mViewModel != null) {
                    // The same string fills textRatingLabel and decides whether layoutVoucher
                    // shows.
                    liveData = mViewModel.getRatingError();
                }
                updateLiveDataRegistration(14, liveData);
                if (liveData != null) {
                    spending = liveData.getValue();
                }
                // Null or empty spending hides layoutVoucher.
                boolean hasSpending = !TextUtils.isEmpty(spending);
                if ((dirtyFlags & 0xc004000L) != 0) {
                    dirtyFlags |= hasSpending ? 0x2000000000000L : 0x1000000000000L;
                }
                spendingVisibility = hasSpending ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc008000L) != 0) {
                LiveData<Integer> liveData = null;
                if (mViewModel != null) {
                    liveData = mViewModel.getReviewTypeId();
                }
                updateLiveDataRegistration(15, liveData);
                // A null type unboxes to 0 before it is compared with the enum values.
                reviewType = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                // Takeaway is tested first; only when it fails does bit 0x40000000000 let the
                // Delivery test run.
                isTakeaway = reviewType == ShortReviewTypeEnum.Takeaway.value();
                if ((dirtyFlags & 0xc008000L) != 0) {
                    dirtyFlags |= isTakeaway ? 0x80000000000L : 0x40000000000L;
                }
            }
            if ((dirtyFlags & 0xc010000L) != 0) {
                MutableLiveData<Float> liveData = null;
                if (mViewModel != null) {
                    liveData = mViewModel.getScore1();
                }
                updateLiveDataRegistration(16, liveData);
                foodRating = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            }
            if ((dirtyFlags & 0xc020000L) != 0) {
                LiveData<String> liveData = null;
                if (mViewModel != null) {
                    // The URL is the only non-default argument later passed to loadImage for
                    // imagePhoto.
                    liveData = mViewModel.getThumbnailUrl();
                }
                updateLiveDataRegistration(17, liveData);
                if (liveData != null) {
                    thumbnailUrl = liveData.getValue();
                }
            }
            if ((dirtyFlags & 0xc040000L) != 0) {
                LiveData<String> liveData = null;
                if (mViewModel != null) {
                    liveData = mViewModel.getCommentLabel();
                }
                updateLiveDataRegistration(18, liveData);
                if (liveData != null) {
                    commentText = liveData.getValue();
                }
            }
            if ((dirtyFlags & 0xc080000L) != 0) {
                MutableLiveData<Float> liveData = null;
                if (mViewModel != null) {
                    liveData = mViewModel.getScore4();
                }
                updateLiveDataRegistration(19, liveData);
                serviceRating = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            }
            if ((dirtyFlags & 0xc100000L) != 0) {
                MutableLiveData<SpannableStringBuilder> liveData = null;
                if (mViewModel != null) {
                    // The SpannableStringBuilder keeps its spans when it is set on textPhotoCount.
                    liveData = mViewModel.getAddPhotosTitle();
                }
                updateLiveDataRegistration(20, liveData);
                if (liveData != null) {
                    title = liveData.getValue();
                }
            }
            if ((dirtyFlags & 0xc200000L) != 0) {
                MutableLiveData<Float> liveData = null;
                if (mViewModel != null) {
                    liveData = mViewModel.getScore6();
                }
                updateLiveDataRegistration(21, liveData);
                waitRating = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            }
            if ((dirtyFlags & 0xc400000L) != 0) {
                MutableLiveData<Float> liveData = null;
                if (mViewModel != null) {
                    liveData = mViewModel.getContentHeightLiveData();
                }
                updateLiveDataRegistration(22, liveData);
                if (liveData != null) {
                    // Stays boxed, so a null Float reaches setPadding as null rather than 0.
                    separatorMargin = liveData.getValue();
                }
            }
            if ((dirtyFlags & 0xc800000L) != 0) {
                MutableLiveData<Float> liveData = null;
                if (mViewModel != null) {
                    liveData = mViewModel.getScore2();
                }
                updateLiveDataRegistration(23, liveData);
                dstRating = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            }
            if ((dirtyFlags & 0xd000000L) != 0) {
                MutableLiveData<String> liveData = null;
                if (mViewModel != null) {
                    liveData = mViewModel.getCommentHint();
                }
                updateLiveDataRegistration(24, liveData);
                if (liveData != null) {
                    commentHint = liveData.getValue();
                }
            }
            if ((dirtyFlags & 0xe000000L) != 0) {
                MutableLiveData<MultiTypeAdapter> liveData = null;
                if (mViewModel != null) {
                    // The adapter instance is taken from the LiveData as is and set on
                    // recyclerPhotos.
                    liveData = mViewModel.getPhotoAdapter();
                }
                updateLiveDataRegistration(25, liveData);
                if (liveData != null) {
                    itemAdapter = liveData.getValue();
                }
            }
        }

        // Defaults. The collapsed case below fills them from the comment, and the expanded case
        // overrides them in the visibility block.
        boolean commentEmpty = false;
        boolean showCommentView = false;
        // Mask 0x8001000000000 matches only when both collapsed bits were set above, so this runs
        // only for collapsed details. It reads getComment again, or commentLiveData when there is
        // no view model, and registers slot 11 once more.
        if ((dirtyFlags & 0x8001000000000L) != 0) {
            MutableLiveData<String> liveData = mViewModel != null ? mViewModel.getComment() : commentLiveData;
            updateLiveDataRegistration(11, liveData);
            if (liveData != null) {
                comment = liveData.getValue();
            }
            // Example: a null comment gives commentEmpty true, then showCommentView false.
            commentEmpty = TextUtils.isEmpty(comment);
            if ((dirtyFlags & 0x1000000000L) != 0) {
                showCommentView = !commentEmpty;
            }
        }
        // True only if the type is not takeaway (bit 0x40000000000) and equals Delivery.value().
        boolean isTakeawayOrDelivery = (dirtyFlags & 0x40000000000L) != 0
                && reviewType == ShortReviewTypeEnum.Delivery.value();
        int commentViewVisibility = 0;
        int priceLabelVisibility = 0;
        // Resulting table: expanded shows titleText and bottomDivider and hides priceLabel,
        // whatever the comment is. Collapsed with a null or empty comment hides those two and
        // shows priceLabel. Collapsed with text does the opposite. Example: collapsed with comment
        // "" gives titleText GONE, bottomDivider GONE, priceLabel VISIBLE.
        if ((dirtyFlags & 0xc000880L) != 0) {
            if (detailsExpanded) {
                // detailsCollapsed is the negation of detailsExpanded, so these two ifs fire
                // together when expanded. When collapsed, both keep the values from the comment
                // read.
                showCommentView = true;
            }
            if (!detailsCollapsed) {
                commentEmpty = false;
            }
            dirtyFlags |= showCommentView ? 0x200000000L : 0x100000000L;
            dirtyFlags |= commentEmpty ? 0x8000000000L : 0x4000000000L;
            commentViewVisibility = showCommentView ? View.VISIBLE : View.GONE;
            priceLabelVisibility = commentEmpty ? View.VISIBLE : View.GONE;
        }
        // A takeaway type forces true; when the type guard did not fire, the flag is reset to
        // false.
        if ((dirtyFlags & 0xc008000L) != 0) {
            if (isTakeaway) {
                isTakeawayOrDelivery = true;
            }
            dirtyFlags |= isTakeawayOrDelivery ? 0x800000000000L : 0x400000000000L;
        } else {
            isTakeawayOrDelivery = false;
        }
        // When neither takeaway nor delivery matched, an OrDelivery type also counts as
        // off-premises.
        boolean isOffPremises = (dirtyFlags & 0x400000000000L) != 0
                && reviewType == ShortReviewTypeEnum.OrDelivery.value();
        int offPremisesVisibility = 0;
        int onPremisesVisibility = 0;
        // Example: a type equal to Delivery.value() gives isOffPremises true, so
        // offPremisesVisibility is VISIBLE and onPremisesVisibility GONE. A type matching none of
        // the three gives the reverse.
        if ((dirtyFlags & 0xc008000L) != 0) {
            if (isTakeawayOrDelivery) {
                isOffPremises = true;
            }
            if (isOffPremises) {
                dirtyFlags |= 0x800000000L | 0x20000000000L;
            } else {
                dirtyFlags |= 0x400000000L | 0x10000000000L;
            }
            offPremisesVisibility = isOffPremises ? View.VISIBLE : View.GONE;
            onPremisesVisibility = isOffPremises ? View.GONE : View.VISIBLE;
        }

        // Each write guard uses the mask of the read that produced its value, so a view is touched
        // only when its inputs were re-read in this pass.
        if ((dirtyFlags & 0xc040000L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, commentText);
        }
        if ((dirtyFlags & 0xc000880L) != 0) {
            this.titleText.setVisibility(commentViewVisibility);
            this.bottomDivider.setVisibility(commentViewVisibility);
            this.priceLabel.setVisibility(priceLabelVisibility);
        }
        if ((dirtyFlags & 0xc400000L) != 0) {
            // separatorMargin goes in the second padding argument; the other three are null.
            BindingAdapters.setPadding(this.rootLayout, null, separatorMargin, null, null);
        }
        if ((dirtyFlags & 0xc800000L) != 0) {
            RatingBarBindingAdapter.setRating(this.ratingOverall, dstRating);
        }
        // The two visibilities are always opposite, so after a type change exactly one group
        // shows. ratingAmbience, textSubmit and inputLayoutDetail form one group.
        // ratingOverall, ratingFood, textWaitTime and textPriceHint form the other.
        if ((dirtyFlags & 0xc008000L) != 0) {
            this.ratingOverall.setVisibility(onPremisesVisibility);
            this.ratingFood.setVisibility(onPremisesVisibility);
            this.ratingAmbience.setVisibility(offPremisesVisibility);
            this.textWaitTime.setVisibility(onPremisesVisibility);
            this.textPriceHint.setVisibility(onPremisesVisibility);
            this.textSubmit.setVisibility(offPremisesVisibility);
            this.inputLayoutDetail.setVisibility(offPremisesVisibility);
        }
        // Listener wiring runs only on a new view model or a full refresh. All five rating bars
        // share the view model's change listener; RatingBarBindingAdapter calls it first and then
        // the bar's own inverse listener.
        if ((dirtyFlags & 0xc000000L) != 0) {
            RatingBarBindingAdapter.setListeners(this.ratingOverall, ratingChangeListener, dstRatingListener);
            RatingBarBindingAdapter.setListeners(this.ratingService, ratingChangeListener, foodRatingListener);
            RatingBarBindingAdapter.setListeners(this.ratingFood, ratingChangeListener, serviceRatingListener);
            // One focus listener from the view model is shared by inputLayoutComment,
            // contentEditText, inputLayoutWaitTime and inputLayoutDetail.
            TextInputLayoutBindingAdapters.bindOnFocusChangedListener(this.inputLayoutComment, inputFocusChangeListener);
            RatingBarBindingAdapter.setListeners(this.ratingAmbience, ratingChangeListener, priceRatingListener);
            TextViewBindingAdapter.setText(this.textVoucher, hintContent);
            TextViewBindingAdapters.bindOnFocusChangeListener(this.contentEditText, inputFocusChangeListener);
            // Only the after-text callback comes from the view model. The inverse listener pushes
            // each edit of contentEditText back into getComment().
            TextViewBindingAdapter.setTextWatcher(this.contentEditText, null, null, commentAfterTextChanged, whenAvailableTextListener);
            RatingBarBindingAdapter.setListeners(this.ratingTaste, ratingChangeListener, aRatingListener);
            TextInputLayoutBindingAdapters.bindOnFocusChangedListener(this.inputLayoutWaitTime, inputFocusChangeListener);
            // Only inputLayoutWaitTime receives the view model's text watcher.
            TextInputLayoutBindingAdapters.bindTextWatcher(this.inputLayoutWaitTime, priceTextWatcher);
            // inputLayoutDetail's hint comes from getWaitTimeTitle; the other two adapter-driven
            // input layouts get fixed string resources in the full-refresh block.
            TextInputLayoutBindingAdapters.bindHint(this.inputLayoutDetail, (CharSequence) seatLabel);
            TextInputLayoutBindingAdapters.bindOnFocusChangedListener(this.inputLayoutDetail, inputFocusChangeListener);
        }
        if ((dirtyFlags & 0xc004000L) != 0) {
            TextViewBindingAdapter.setText(this.textRatingLabel, spending);
            this.layoutVoucher.setVisibility(spendingVisibility);
        }
        if ((dirtyFlags & 0xc010000L) != 0) {
            // ratingService shows getScore1 from slot 16.
            RatingBarBindingAdapter.setRating(this.ratingService, foodRating);
        }
        if ((dirtyFlags & 0xc080000L) != 0) {
            RatingBarBindingAdapter.setRating(this.ratingFood, serviceRating);
        }
        if ((dirtyFlags & 0xc001000L) != 0) {
            this.addressLayout.setVisibility(prepareVisibility);
            // addressLayout's visibility and textCharCount's text come from the same
            // getUsedServiceText value.
            TextViewBindingAdapter.setText(this.textCharCount, prepareContent);
        }
        if ((dirtyFlags & 0xc000200L) != 0) {
            // Background is replaced on each slot-9 change, including with null.
            ViewBindingAdapter.setBackground(this.photoView, photoBackground);
        }
        // One-time setup, run only on full refresh, so a new view model alone does not repeat it.
        // It covers hint color, inverse-change listeners, input type 2, single line, clear and
        // error icons for the three input layouts, plus the layoutPrice click callback.
        if ((dirtyFlags & 0x8000000L) != 0) {
            TextInputLayoutBindingAdapters.bindDefaultHintColor(this.inputLayoutComment,
                    Integer.valueOf(getColorFromResource(this.inputLayoutComment, com.norvitix.mpsdk.R.color.bgy)));
            // Text edits in inputLayoutComment now flow back to getSeat; the forward write is the
            // slot-10 block below.
            TextInputLayoutBindingAdapters.bindEditTextContentAttrChanged(this.inputLayoutComment, scheduleTextListener);
            TextInputLayoutBindingAdapters.bindEditTextInputType(this.inputLayoutComment, 2);
            TextInputLayoutBindingAdapters.bindErrorMessageAttrChanged(this.inputLayoutComment, scheduleTagListener);
            // A fixed string resource, so this hint does not follow any LiveData.
            TextInputLayoutBindingAdapters.bindHint(this.inputLayoutComment,
                    (CharSequence) this.inputLayoutComment.getResources()
                    .getString(com.daltelor.R.string.short_review_attendant));
            TextInputLayoutBindingAdapters.bindInputSingleLine(this.inputLayoutComment, true);
            TextInputLayoutBindingAdapters.bindShowClearRecent(this.inputLayoutComment, true);
            TextInputLayoutBindingAdapters.bindShowErrorIcon(this.inputLayoutComment, true);
            // layoutPrice gets mCallback386, the ClickCallback built around this instance.
            this.layoutPrice.setOnClickListener(mCallback386);
            TextInputLayoutBindingAdapters.bindDefaultHintColor(this.inputLayoutWaitTime,
                    Integer.valueOf(getColorFromResource(this.inputLayoutWaitTime, com.norvitix.mpsdk.R.color.bgy)));
            TextInputLayoutBindingAdapters.bindEditTextContentAttrChanged(this.inputLayoutWaitTime, fieldErrorListener);
            TextInputLayoutBindingAdapters.bindEditTextInputType(this.inputLayoutWaitTime, 2);
            // Error-message changes on inputLayoutWaitTime flow back to getPriceError.
            TextInputLayoutBindingAdapters.bindErrorMessageAttrChanged(this.inputLayoutWaitTime, fieldErrorTextListener);
            TextInputLayoutBindingAdapters.bindHint(this.inputLayoutWaitTime,
                    (CharSequence) this.inputLayoutWaitTime.getResources()
                    .getString(com.daltelor.R.string.short_review_detail_dialog_spending_per_head));
            TextInputLayoutBindingAdapters.bindInputSingleLine(this.inputLayoutWaitTime, true);
            TextInputLayoutBindingAdapters.bindShowClearRecent(this.inputLayoutWaitTime, true);
            TextInputLayoutBindingAdapters.bindShowErrorIcon(this.inputLayoutWaitTime, true);
            TextInputLayoutBindingAdapters.bindDefaultHintColor(this.inputLayoutDetail,
                    Integer.valueOf(getColorFromResource(this.inputLayoutDetail, com.norvitix.mpsdk.R.color.bgy)));
            TextInputLayoutBindingAdapters.bindEditTextContentAttrChanged(this.inputLayoutDetail, valueTouchListener);
            TextInputLayoutBindingAdapters.bindEditTextInputType(this.inputLayoutDetail, 2);
            // Error-message changes on inputLayoutDetail flow back to getSeatCountError, which
            // also drives inputLayoutComment's error.
            TextInputLayoutBindingAdapters.bindErrorMessageAttrChanged(this.inputLayoutDetail, touchTextListener);
            TextInputLayoutBindingAdapters.bindInputSingleLine(this.inputLayoutDetail, true);
            TextInputLayoutBindingAdapters.bindShowClearRecent(this.inputLayoutDetail, true);
            TextInputLayoutBindingAdapters.bindShowErrorIcon(this.inputLayoutDetail, true);
        }
        if ((dirtyFlags & 0xc000400L) != 0) {
            // Writes the text that scheduleTextListener reads back into getSeat.
            TextInputLayoutBindingAdapters.bindEditTextContent(this.inputLayoutComment, commentInputText);
        }
        if ((dirtyFlags & 0xc000010L) != 0) {
            TextInputLayoutBindingAdapters.bindErrorMessage(this.inputLayoutComment, commentInputExtra);
        }
        if ((dirtyFlags & 0xc000020L) != 0) {
            TextViewBindingAdapter.setText(this.textHint, attendantDescription);
            this.textHint.setVisibility(attendantDescriptionVisibility);
        }
        if ((dirtyFlags & 0xc000001L) != 0) {
            // ratingAmbience shows getScore3; priceRatingListener writes edits back to the same
            // LiveData.
            RatingBarBindingAdapter.setRating(this.ratingAmbience, priceRating);
        }
        if ((dirtyFlags & 0xc002000L) != 0) {
            TextViewBindingAdapter.setText(this.textPriceLabel, description);
            this.textPriceLabel.setVisibility(descriptionVisibility);
        }
        if ((dirtyFlags & 0xc020000L) != 0) {
            // Reloads only when slot 17, the view model or a full refresh fires; a null URL is
            // passed through as is.
            ImageBindingAdapter.loadImage(this.imagePhoto, thumbnailUrl, null, null, 0.0f, 0.0f, true, null, 0, 0, null, null);
        }
        if ((dirtyFlags & 0xd000000L) != 0) {
            // Hint and text of contentEditText come from separate slots, 24 and 11, so each
            // updates on its own.
            this.contentEditText.setHint(commentHint);
        }
        if ((dirtyFlags & 0xc000800L) != 0) {
            // TextViewBindingAdapter.setText returns early when the text already matches, so the
            // value whenAvailableTextListener just stored does not overwrite the field again.
            TextViewBindingAdapter.setText(this.contentEditText, comment);
        }
        if ((dirtyFlags & 0xc000002L) != 0) {
            // Set directly on the TextInputLayout, so a null value clears the hint.
            this.inputLayoutPrice.setHint(currencyHint);
        }
        if ((dirtyFlags & 0xc200000L) != 0) {
            // ratingTaste shows getScore6 from slot 21.
            RatingBarBindingAdapter.setRating(this.ratingTaste, waitRating);
        }
        if ((dirtyFlags & 0xc000040L) != 0) {
            TextInputLayoutBindingAdapters.bindEditTextContent(this.inputLayoutWaitTime, priceInputText);
        }
        if ((dirtyFlags & 0xc000100L) != 0) {
            TextInputLayoutBindingAdapters.bindErrorMessage(this.inputLayoutWaitTime, priceInputExtra);
        }
        if ((dirtyFlags & 0xe000000L) != 0) {
            // A null adapter from the LiveData is set as is, detaching the previous one.
            this.recyclerPhotos.setAdapter(itemAdapter);
        }
        if ((dirtyFlags & 0xc100000L) != 0) {
            TextViewBindingAdapter.setText(this.textPhotoCount, title);
        }
        if ((dirtyFlags & 0xc000008L) != 0) {
            // Writes the text that valueTouchListener reads back into getWaitingTime.
            TextInputLayoutBindingAdapters.bindEditTextContent(this.inputLayoutDetail, seatInputText);
        }
        if ((dirtyFlags & 0xc000004L) != 0) {
            // Shares getSeatCountError with inputLayoutComment's error, written through slot 4.
            TextInputLayoutBindingAdapters.bindErrorMessage(this.inputLayoutDetail, seatInputExtra);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int index, View view) {
        // index is ignored. The click goes to the view model's onSubmitClick with the clicked
        // view, and without a view model it does nothing.
        ShortReviewViewModel mViewModel = this.mViewModel;
        if (mViewModel != null) {
            View.OnClickListener listener = mViewModel::onSubmitClick;
            if (listener != null) {
                listener.onClick(view);
            }
        }
    }
}
