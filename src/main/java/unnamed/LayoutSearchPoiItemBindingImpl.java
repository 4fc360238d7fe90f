/*
 * Binds a search item view model to a row whose root gets a click listener and a tag, and whose
 * text view shows a formatted name. Setters and LiveData callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings later copies and clears those bits under the lock, then
 * refreshes only the views whose masks match. Two LiveData sources are observed through local
 * slots 0 (tip) and 1 (text), and each pass that rereads them re-registers the current source, so
 * swapping the view model moves the observers with it.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norvitix.android.ui.activity.search.quicksearch.data.model.QuickSearchTipModel;
import com.norvitix.android.ui.activity.takeaway.themeListing.viewmodel.SearchPoiItemViewModel;

public class LayoutSearchPoiItemBindingImpl extends LayoutSearchPoiItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Created on the first rebind that finds a non-null click listener and reused afterwards, so
     * the root keeps one listener object whose target is swapped on each rebind.
     */
    private ClickListenerWrapper mClickListenerWrapper;
    private final ConstraintLayout mboundView0;
    private final TextView mboundView1;
    // Dirty bits: 0x1 tip, 0x2 text, 0x4 view model, 0x8 full rebind
    private long mDirtyFlags = -1L;

    public LayoutSearchPoiItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LayoutSearchPoiItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 2);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x8 is set, but every mask in executeBindings (0xd, 0xc, 0xe) includes it,
            // so the next pass rereads all view-model values and re-registers both LiveData
            // sources.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 359 is accepted. Any other id returns false, and a value that is not a
        // SearchPoiItemViewModel throws ClassCastException.
        if (359 == variableId) {
            setViewModel((SearchPoiItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SearchPoiItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateLiveDataRegistration calls in executeBindings: 0 for
        // the tip and 1 for the text.
        switch (localFieldId) {
            case 0:
                return onTipChanged((MutableLiveData<QuickSearchTipModel>) object, fieldId);
            case 1:
                return onTextChanged((LiveData<SpannableStringBuilder>) object, fieldId);
        }
        return false;
    }

    private boolean onTipChanged(MutableLiveData<QuickSearchTipModel> object, int fieldId) {
        // Field id 0 means the LiveData value itself changed. This sets bit 0x1, so the tip is
        // reread without touching the text or the click listener.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onTextChanged(LiveData<SpannableStringBuilder> object, int fieldId) {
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
        // Copying and clearing under the lock means a setter that runs during binding sets its bit
        // for a later pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SpannableStringBuilder text = null;
        QuickSearchTipModel tip = null;
        ClickListenerWrapper clickListener = null;
        SearchPoiItemViewModel viewModel = this.mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd covers tip, view model or full rebind. For example, a tip emission alone (0x1)
            // rereads only this source.
            if ((dirtyFlags & 0xdL) != 0) {
                MutableLiveData<QuickSearchTipModel> tipData = null;
                if (viewModel != null) {
                    tipData = viewModel.getQuickSearchTip();
                }
                // Registering a null source drops the observer on slot 0, so a null view model
                // stops tip updates.
                updateLiveDataRegistration(0, tipData);

                if (tipData != null) {
                    tip = tipData.getValue();
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                View.OnClickListener itemClickListener = null;
                if (viewModel != null) {
                    itemClickListener = viewModel.getItemClickListener();
                }

                // With a null listener the wrapper is not used, clickListener stays null and the
                // root's listener is cleared below.
                if (itemClickListener != null) {
                    // one wrapper instance is reused across rebinds
                    if (mClickListenerWrapper == null) {
                        mClickListenerWrapper = new ClickListenerWrapper();
                    }
                    clickListener = mClickListenerWrapper.wrap(itemClickListener);
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<SpannableStringBuilder> textData = null;
                if (viewModel != null) {
                    textData = viewModel.getFormattedName();
                }
                updateLiveDataRegistration(1, textData);

                if (textData != null) {
                    text = textData.getValue();
                }
            }
        }
        // Each view is written only under the mask that recomputed its value above, because
        // clickListener, tip and text stay null otherwise.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView0.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView0.setTag(tip);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, text);
        }
    }

    // Forwards clicks to the view model's current listener
    public static class ClickListenerWrapper implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener listener;

        public ClickListenerWrapper wrap(android.view.View.OnClickListener listener) {
            this.listener = listener;
            // Returns null for a null listener, so the view gets no listener rather than a wrapper
            // with nothing to forward to.
            return listener == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            listener.onClick(view);
        }
    }
}
