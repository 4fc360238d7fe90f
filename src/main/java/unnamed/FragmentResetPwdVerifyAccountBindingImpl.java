/*
 * Binds a verify-account screen to ResetPWDVerifyAccountViewModel: a text view shows the model's
 * masked phone number LiveData, and the confirm button asks the model to send a verification code.
 * Three dirty bits drive executeBindings: 1 for a change in the observed phone-number LiveData, 2
 * for a new view model and 4 for a full invalidation. Setting the model or a LiveData update sets
 * its bit and requests a rebind. executeBindings then re-reads the LiveData, re-registers it in
 * observed slot 0 and writes the text. The click listener is created once and attached only on a
 * full invalidation.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.norvitix.android.ui.activity.profile.resetPwd.ResetPWDVerifyAccountViewModel;

public class FragmentResetPwdVerifyAccountBindingImpl extends FragmentResetPwdVerifyAccountBinding implements ClickCallback.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout containerLayout;
    private final Button confirmButton;
    private final View.OnClickListener clickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it straight away.
     */
    private long dirtyFlags = -1L;
    private final TextView textView;

    public FragmentResetPwdVerifyAccountBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentResetPwdVerifyAccountBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, used for the phone-number LiveData.
        super(component, root, 1);
        this.containerLayout = (LinearLayout)bindings[0];
        this.containerLayout.setTag((Object)null);
        this.textView = (TextView)bindings[1];
        this.textView.setTag((Object)null);
        this.confirmButton = (Button)bindings[2];
        this.confirmButton.setTag((Object)null);
        this.setRootTag(root);
        // The button's click callback reports to onItemClick below, which ignores its sourceId
        // argument.
        this.clickListener = new ClickCallback(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone passes the mask 7 in executeBindings, so the text is refreshed and the
            // button listener is attached.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Only variable id 359 is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (359 == variableId) {
            setViewModel((ResetPWDVerifyAccountViewModel)variable);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setViewModel(ResetPWDVerifyAccountViewModel viewModel) {
        super.mViewModel = viewModel;
        synchronized (this) {
            // Bit 2 makes the next executeBindings fetch the LiveData from the new model and move
            // the observation to it.
            dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch (localFieldId) {
            case 0:
                changed = this.onTextLiveDataChanged((LiveData)object, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }

    private boolean onTextLiveDataChanged(LiveData<String> textData, int fieldId) {
        // Only fieldId 0 marks the text dirty; other ids return false and trigger no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }

        return false;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so changes that arrive while views are
            // written set fresh bits for another pass.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        ResetPWDVerifyAccountViewModel viewModel = super.mViewModel;
        String text = null;
        // Example: a LiveData update gives flags 1, and 1 & 7 = 1, so the text is rebuilt; flags 4
        // from invalidateAll also pass and also attach the listener.
        long textFlags = flags & 7L;
        if (textFlags != 0L) {
            LiveData<String> textData = null;
            if (viewModel != null) {
                textData = viewModel.getMaskedPhoneNumber();
            }

            // Registering even a null LiveData replaces the previous observation, so a model
            // without a phone LiveData stops updates from an old one.
            this.updateLiveDataRegistration(0, textData);
            if (textData != null) {
                text = textData.getValue();
            }
        }

        if (textFlags != 0L) {
            // A null model or a null LiveData value writes null text.
            TextViewBindingAdapter.setText(this.textView, text);
        }

        if ((flags & 4L) != 0L) {
            this.confirmButton.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        ResetPWDVerifyAccountViewModel viewModel = super.mViewModel;
        if (viewModel != null) {
            // Does nothing when no view model has been set.
            viewModel.sendVerifyCode(null);
        }

    }
}
