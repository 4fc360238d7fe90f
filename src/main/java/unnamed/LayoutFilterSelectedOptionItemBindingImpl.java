/*
 * Binds one selectable text option: a FilterOptionListItemUiState supplies the text and the click
 * action, and a Boolean drives the selected look. Setters store a value, set a dirty bit and
 * request a rebind; executeBindings later takes the bits under the lock and writes only the views
 * those bits cover. Bit 0x1 tracks uiState, 0x2 tracks selected, and 0x4 marks a full rebind, the
 * only case that sets the click listener and the shape background. The listener is a ClickCallback
 * given this binding, and onItemClick runs the state's onClick.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvitix.android.ui.activity.search.filter.viewmodel.FilterOptionListItemUiState;

import kotlin.jvm.functions.Function0;

public class LayoutFilterSelectedOptionItemBindingImpl extends LayoutFilterSelectedOptionItemBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // listeners
    private final View.OnClickListener mCallback5;

    public LayoutFilterSelectedOptionItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 1 view; index 0 is the root text view, which the private
        // constructor passes to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutFilterSelectedOptionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[0]
            );
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ClickCallback(this, 1);
        // Starts with a full rebind so the first executeBindings writes the listener, shape, text
        // and selected state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 falls inside every mask executeBindings checks, so
                // any bits it replaces are still covered.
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
        // Ids match those the setters pass to notifyPropertyChanged; any other id returns false,
        // and a value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (347 == variableId) {
            setUiState((FilterOptionListItemUiState) variable);
        }
        else if (298 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUiState(@Nullable FilterOptionListItemUiState UiState) {
        this.uiState = UiState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(347);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable java.lang.Boolean Enabled) {
        // null is accepted here and binds as not selected, because executeBindings unboxes it with
        // safeUnbox.
        this.selected = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(298);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a setter that runs during this
            // pass sets a fresh bit and gets a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FilterOptionListItemUiState uiState = this.uiState;
        java.lang.Boolean enabled = selected;
        java.lang.String uiStateName = null;
        boolean enabledSafeUnbox = false;

        // Each mask pairs a variable's bit with the full-rebind bit, e.g. 0x5 = 0x1 + 0x4; a null
        // uiState leaves the text null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (uiState != null) {
                    // read uiState.name
                    uiStateName = uiState.getName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // read ViewDataBinding.safeUnbox(enabled)
                enabledSafeUnbox = ViewDataBinding.safeUnbox(enabled);
        }
        // Set only on a full rebind because the callback and the resource values never change
        // after construction.
        if ((dirtyFlags & 0x4L) != 0) {

            this.textView.setOnClickListener(mCallback5);
            BindingAdapters.setShape(this.textView, 0, 0.0f, 0.0f, this.textView.getResources().getDimension(com.norvitix.android.R.dimen.divider_width_1dp), this.textView.getResources().getDimension(com.norvitix.android.R.dimen.divider_width_2dp), this.textView.getResources().getDimension(com.norvitix.android.R.dimen.image_corner_20dp), 0.0f, 0.0f, 0.0f, 0.0f, getColorFromResource(this.textView, com.norvitix.mpsdk.R.color.w), getColorFromResource(this.textView, com.norvitix.mpsdk.R.color.separate_line), getColorFromResource(this.textView, com.norvitix.mpsdk.R.color.lgy), getColorFromResource(this.textView, com.norvitix.mpsdk.R.color.separate_line), getColorFromResource(this.textView, com.norvitix.mpsdk.R.color.w), getColorFromResource(this.textView, com.norvitix.mpsdk.R.color.y), 0, 0);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.textView, uiStateName);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapters.bindSelectedState(this.textView, enabledSafeUnbox);
        }
    }
    /**
     * uiState is read once so a concurrent change cannot swap it between the null checks. A null
     * uiState or onClick makes the click do nothing.
     */
    @Override
    public final void onItemClick(int i, View view) {
        // localize variables for thread safety
        // uiState
        FilterOptionListItemUiState uiState = this.uiState;
        // uiState.onClick != null
        boolean uiStateOnClickJavaLangObjectNull = false;
        // uiState.onClick
        Function0<kotlin.Unit> uiStateOnClick = null;
        // uiState != null
        boolean uiStateJavaLangObjectNull = false;



        uiStateJavaLangObjectNull = (uiState) != (null);
        if (uiStateJavaLangObjectNull) {


            uiStateOnClick = uiState.getOnClick();

            uiStateOnClickJavaLangObjectNull = (uiStateOnClick) != (null);
            if (uiStateOnClickJavaLangObjectNull) {




                uiStateOnClick.invoke();
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given 0 local fields, so no observable is registered and nothing reports a
        // field change.
        return false;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
