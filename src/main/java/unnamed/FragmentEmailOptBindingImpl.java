/*
 * Binds an email one-time-code view model to its layout, including a nested binding for an
 * included free-text container. Four LiveData values are observed in slots 0, 1, 2 and 4, and the
 * nested binding in slot 3. Changes, a new view model or a full invalidation set bits in
 * dirtyFlags and request a rebind. executeBindings re-reads only the affected values to set the
 * action button's enabled state, text and text colour and the label text, then runs the nested
 * binding. invalidateAll, hasPendingBindings and setLifecycleOwner also reach the nested binding,
 * so both bind as one unit, and a button click calls sendCode.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norvitix.android.ui.activity.member.EmailOPTViewModel;

public class FragmentEmailOptBindingImpl extends FragmentEmailOptBinding implements ClickCallback.Listener {

    @Nullable

    private static final ViewDataBinding.IncludedLayouts includes;

    @Nullable

    private static final SparseIntArray viewsWithIds;
    /**
     * Bits: 1 button text colour, 2 button text, 4 verify enabled, 8 nested binding, 16 email
     * message, 32 new view model, 64 full invalidation. It starts at -1 until invalidateAll sets
     * it to 64.
     */
    private long dirtyFlags;


    @NonNull

    private final ConstraintLayout rootLayout;


    @Nullable

    private final View.OnClickListener clickListener;

    static {
        // Five slots in the bindings array. The include named verify_free_text_container sits in
        // the view at index 2, and its binding is stored at index 4.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includes = includedLayouts;
        includedLayouts.setIncludes(2, new String[]{"verify_free_text_container"}, new int[]{4}, new int[]{com.norvitix.android.R.layout.verify_free_text_container});
        // No views are located by id alone, so mapBindings gets no id table.
        viewsWithIds = null;
    }

    public FragmentEmailOptBindingImpl(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, includes, viewsWithIds));
    }

    private FragmentEmailOptBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 5 is the number of observable slots, 0 to 4, that onFieldChange dispatches.
        super(dataBindingComponent, view, 5, (Button) objArr[3], (TextView) objArr[1], (RelativeLayout) objArr[2], (VerifyFreeTextBinding) objArr[4]);
        this.dirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag((Object) null);
        this.actionButton.setTag((Object) null);
        this.labelText.setTag((Object) null);
        this.freeTextLayout.setTag((Object) null);
        // Makes this binding the parent of the included one, so the child's rebind requests go
        // through this binding.
        setContainedBinding(this.freeTextContainer);
        setRootTag(view);
        this.clickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 64;
        }
        // The nested binding is invalidated too, so its views are rebound when executeBindingsOn
        // runs it.
        this.freeTextContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts even when this binding's own flags are
        // clear.
        return this.freeTextContainer.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        if (359 != i) {
            return false;
        }
        setViewModel((EmailOPTViewModel) obj);
        return true;
    }

    @Override
    public void setViewModel(@Nullable EmailOPTViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 32 is in every read mask, so all four LiveData values are re-read and
            // re-registered from the new view model on the next pass.
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included binding's LiveData observers tied to the same lifecycle owner as this
        // binding.
        this.freeTextContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Slots follow the registrations in executeBindings: 0 getButtonTextColor, 1
        // getButtonText, 2 getVerifyEnabled, 4 getEmailMessage, and 3 is the included binding. Any
        // other slot returns false.
        if (i == 0) {
            return onChangeViewModelCount((MutableLiveData) obj, i2);
        }
        if (i == 1) {
            return onChangeViewModelText((MutableLiveData) obj, i2);
        }
        if (i == 2) {
            return onChangeViewModelFlag((MutableLiveData) obj, i2);
        }
        if (i == 3) {
            return onChangeFooter((VerifyFreeTextBinding) obj, i2);
        }
        if (i != 4) {
            return false;
        }
        return onChangeViewModelLabel((LiveData) obj, i2);
    }

    private boolean onChangeViewModelCount(MutableLiveData<Integer> mutableLiveData, int i) {
        // A field id other than 0 is not a value change, so nothing is marked.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelText(MutableLiveData<String> mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelFlag(MutableLiveData<Boolean> mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeFooter(VerifyFreeTextBinding containerBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 8 is outside every read mask, so a change in the included binding alone rebinds
            // none of this binding's views. The child still runs at the end of executeBindings.
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelLabel(LiveData<String> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long j;
        Integer num;
        String str;
        boolean z;
        String str2;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EmailOPTViewModel viewModelX = this.viewModel;
        // 119 is 64|32|16|4|2|1, every bit except 8. A change only to getButtonText gives j = 2,
        // which passes 98 = 64|32|2 and no other group, so only the button text is rewritten.
        if ((j & 119) != 0) {
            if ((j & 97) != 0) {
                MutableLiveData<Integer> viewModelCount = viewModelX != null ? viewModelX.getButtonTextColor() : null;
                updateLiveDataRegistration(0, viewModelCount);
                num = viewModelCount != null ? viewModelCount.getValue() : null;
            } else {
                num = null;
            }
            if ((j & 98) != 0) {
                MutableLiveData<String> viewModelText = viewModelX != null ? viewModelX.getButtonText() : null;
                updateLiveDataRegistration(1, viewModelText);
                if (viewModelText != null) {
                    str = viewModelText.getValue();
                } else {
                    str = null;
                }
            } else {
                str = null;
            }
            if ((j & 100) != 0) {
                MutableLiveData<Boolean> viewModelFlag = viewModelX != null ? viewModelX.getVerifyEnabled() : null;
                updateLiveDataRegistration(2, viewModelFlag);
                if (viewModelFlag != null) {
                    // safeUnbox maps a null Boolean to false, so the button stays disabled until
                    // the view model reports true.
                    z = ViewDataBinding.safeUnbox(viewModelFlag.getValue());
                } else {
                    z = false;
                }
            } else {
                z = false;
            }
            if ((j & 112) != 0) {
                LiveData<String> viewModelLabel = viewModelX != null ? viewModelX.getEmailMessage() : null;
                updateLiveDataRegistration(4, viewModelLabel);
                str2 = viewModelLabel != null ? viewModelLabel.getValue() : null;
            } else {
                str2 = null;
            }
        } else {
            // With no relevant bit set the locals keep their defaults, but no view receives them,
            // because each write below checks the matching mask.
            str2 = null;
            num = null;
            str = null;
            z = false;
        }
        if ((j & 100) != 0) {
            BindingAdapters.setViewEnabled(this.actionButton, z);
        }
        // The click listener never changes, so it is attached only on a full invalidation.
        if ((j & 64) != 0) {
            this.actionButton.setOnClickListener(this.clickListener);
        }
        if ((j & 98) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, str);
        }
        if ((j & 97) != 0) {
            ButtonBindingAdapters.setButtonTextColorStateList(this.actionButton, num);
        }
        if ((j & 112) != 0) {
            TextViewBindingAdapter.setText(this.labelText, str2);
        }
        // Runs the included binding after this binding's own views, whether or not any of this
        // binding's bits were set.
        executeBindingsOn(this.freeTextContainer);
    }

    @Override
    public final void onItemClick(int i, View view) {
        // Every click reaches sendCode with a null argument, and the callback id is not checked
        // because only id 1 exists. Nothing happens when no view model is set.
        EmailOPTViewModel viewModelX = this.viewModel;
        if (viewModelX != null) {
            viewModelX.sendCode((String) null);
        }
    }
}
