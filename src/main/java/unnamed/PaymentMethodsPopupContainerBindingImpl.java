/*
 * Binds a payment-methods popup container to a view model whose five LiveData sources drive
 * several views: a title, a description, an action icon's visibility, a list adapter, and whether
 * the list or a horizontal scroll strip with header is shown. The model also supplies the icon's
 * click handler. Each source has a local field id (0 to 4) and a dirty bit (0x1 to 0x10); setting
 * the view model sets 0x20 and invalidateAll sets 0x40. A LiveData change arrives through
 * onFieldChange, sets its bit and triggers a rebind. executeBindings re-reads only sources whose
 * bit or a model-wide bit is set, and touches only the views those sources feed.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.ui.activity.emenu.fragment.PaymentMethodsViewModel;

public class PaymentMethodsPopupContainerBindingImpl extends PaymentMethodsPopupContainerBinding  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = null;
    }
    
    /**
     * The flags start with every bit set; the constructor's invalidateAll replaces that with 0x40.
     */
    private long mDirtyFlags = -1L;
    
    private final ConstraintLayout mRootLayout;
    
    private final RecyclerView mRecyclerView;
    
    private final HorizontalScrollView mScrollView;
    public PaymentMethodsPopupContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven views are mapped. Indices 1, 2, 3 and 5 go to the superclass, while the root (0),
        // the scroll view (4) and the list (6) are kept as fields here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }
    private PaymentMethodsPopupContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of LiveData sources this binding registers, matching local field ids
        // 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (ImageView) bindings[3]
            , (View) bindings[1]
            );
        this.titleTextView.setTag(null);
        this.descriptionTextView.setTag(null);
        this.actionImageView.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mRecyclerView = (RecyclerView) bindings[6];
        this.mRecyclerView.setTag(null);
        this.mScrollView = (HorizontalScrollView) bindings[4];
        this.mScrollView.setTag(null);
        this.headerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone is enough, because every section mask in executeBindings includes it,
                // so all five sources and all views are refreshed.
                mDirtyFlags = 64L;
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
        // Only id 359, the one setViewModel notifies, is accepted. Any other id returns false and
        // leaves state unchanged.
        if (359 == variableId) {
            setViewModel((PaymentMethodsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(PaymentMethodsViewModel Model) {
        this.mViewModel = Model;
        synchronized(this) {
            // 0x20 is also in every section mask, so a new model re-reads all its LiveData and
            // moves each registration to the new objects.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the first argument that executeBindings passes to
        // updateLiveDataRegistration for that source. An unknown id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorLiveData((MutableLiveData<MultiTypeAdapter>) object, fieldId);
            case 1 :
                return onChangeLoadingLiveData((LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeLoadingMutable((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeTextLiveData((LiveData<SpannableStringBuilder>) object, fieldId);
            case 4 :
                return onChangeTitleLiveData((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorLiveData(MutableLiveData<MultiTypeAdapter> ErrorLiveData, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole LiveData value changed. Only then is the source's bit set
            // and true returned, which makes the base class schedule a rebind; the other four
            // handlers follow the same rule with their own bit.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLoadingLiveData(LiveData<java.lang.Boolean> LoadingLiveData, int fieldId) {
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
    private boolean onChangeLoadingMutable(MutableLiveData<java.lang.Boolean> LoadingMutable, int fieldId) {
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
    private boolean onChangeTextLiveData(LiveData<SpannableStringBuilder> TextLiveData, int fieldId) {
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
    private boolean onChangeTitleLiveData(MutableLiveData<String> TitleLiveData, int fieldId) {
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
            // The flags are taken and cleared together under the lock, so a change arriving during
            // this bind sets a fresh bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaymentMethodsViewModel model = mViewModel;
        String textTitleLiveData;
        SpannableStringBuilder textTextLiveData;
        int errorModelShowRetryView;
        int loadingModelDelegate;
        int modelDelegate;
        View.OnClickListener errorModelShowRetryViewModel;
        MultiTypeAdapter errorModelDelegate;

        // 0x7f covers all seven bits. When none is set, every result keeps its default and no view
        // is written.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Each section reads its source when the source's own bit or a model-wide bit (0x20 or
            // 0x40) is set; here that is 0x01, 0x20 or 0x40.
            if ((dirtyFlags & 0x61L) != 0) {
                MutableLiveData<MultiTypeAdapter> errorLiveData = null;
                if (model != null) {
                    errorLiveData = model.getEarnResultLive();
                }
                // Registering under id 0 moves observation from any previous LiveData to this one.
                // A null model passes null, leaving source 0 unobserved.
                updateLiveDataRegistration(0, errorLiveData);
                if (errorLiveData != null) {
                    errorModelDelegate = errorLiveData.getValue();
                } else {
                    errorModelDelegate = null;
                }
            } else {
                errorModelDelegate = null;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData<java.lang.Boolean> loadingLiveData = null;
                if (model != null) {
                    loadingLiveData = model.getHasPopUpLive();
                }
                updateLiveDataRegistration(1, loadingLiveData);
                // A null LiveData or a null value unboxes to false, which shows the scroll view
                // and header and hides the list.
                boolean loadingLiveDataValue = ViewDataBinding.safeUnbox(loadingLiveData != null
                        ? loadingLiveData.getValue() : null);
                if (loadingLiveDataValue) {
                    dirtyFlags |= 0x400L | 0x1000L;
                } else {
                    dirtyFlags |= 0x200L | 0x800L;
                }
                // the list replaces the scroll view and header when shown
                modelDelegate = loadingLiveDataValue ? View.GONE : View.VISIBLE;
                loadingModelDelegate = loadingLiveDataValue ? View.VISIBLE : View.GONE;
            } else {
                // These defaults are never written to views, because the 0x62 check further down
                // guards the only writes of both values.
                loadingModelDelegate = 0;
                modelDelegate = 0;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                MutableLiveData<java.lang.Boolean> loadingMutable = null;
                if (model != null) {
                    loadingMutable = model.getMessageFlagLive();
                }
                updateLiveDataRegistration(2, loadingMutable);
                boolean loadingMutableValue = ViewDataBinding.safeUnbox(loadingMutable != null
                        ? loadingMutable.getValue() : null);
                dirtyFlags |= loadingMutableValue ? 256L : 128L;
                // The action icon is shown only when the message flag is true; null counts as
                // false.
                errorModelShowRetryView = loadingMutableValue ? View.VISIBLE : View.GONE;
            } else {
                errorModelShowRetryView = 0;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData<SpannableStringBuilder> textLiveData = null;
                if (model != null) {
                    textLiveData = model.getDescriptionLive();
                }
                updateLiveDataRegistration(3, textLiveData);
                if (textLiveData != null) {
                    textTextLiveData = textLiveData.getValue();
                } else {
                    textTextLiveData = null;
                }
            } else {
                textTextLiveData = null;
            }
            // The click listener depends only on the model, not on any LiveData, so it is re-read
            // only for 0x20 or 0x40. A null model clears it.
            errorModelShowRetryViewModel = (dirtyFlags & 0x60L) != 0 && model != null
                    ? model.getOnEarnClick() : null;
            if ((dirtyFlags & 0x70L) != 0) {
                MutableLiveData<String> titleLiveData = null;
                if (model != null) {
                    titleLiveData = model.getRewardTextLive();
                }
                updateLiveDataRegistration(4, titleLiveData);
                if (titleLiveData != null) {
                    textTitleLiveData = titleLiveData.getValue();
                } else {
                    textTitleLiveData = null;
                }
            } else {
                textTitleLiveData = null;
            }
        } else {
            modelDelegate = 0;
            textTextLiveData = null;
            loadingModelDelegate = 0;
            errorModelShowRetryView = 0;
            textTitleLiveData = null;
            errorModelShowRetryViewModel = null;
            errorModelDelegate = null;
        }
        // Each write uses the same mask as the section that computed its value, so a value left at
        // its default is never applied. Example: a change in the popup flag alone sets 0x2. Of the
        // write masks only 0x62 matches, so just the scroll view, list and header visibilities are
        // written.
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.titleTextView, textTitleLiveData);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionTextView, textTextLiveData);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.actionImageView.setOnClickListener(errorModelShowRetryViewModel);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.actionImageView.setVisibility(errorModelShowRetryView);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.mScrollView.setVisibility(modelDelegate);
            this.mRecyclerView.setVisibility(loadingModelDelegate);
            this.headerView.setVisibility(modelDelegate);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // A null model or a null adapter value detaches the list's adapter.
            this.mRecyclerView.setAdapter(errorModelDelegate);
        }
    }
}
