package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvitix.android.ui.activity.emenu.fragment.PaymentPreviewViewModel;

/**
 * Only the percent marks the binding dirty. Setting the view model or the amount stores the
 * value but neither schedules a rebind nor changes any view.
 */
public class TipsInputViewsImpl extends TipsInputViews {
    private static final IncludedLayouts INCLUDES = null;
    /**
     * Maps view ids to slots of the view array: 2 tips input, 3 bill amount text, 4 confirm
     * button. Slot numbers must match the casts in the constructor.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    private TipsInputViewsImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (Button) objArr[4], (TextView) objArr[3], (EditText) objArr[2], (TextView) objArr[1]);
        this.rootLayout = (LinearLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.percentageText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        VIEWS_WITH_IDS.put(com.norvitix.android.R.id.tipsInput, 2);
        VIEWS_WITH_IDS.put(com.norvitix.android.R.id.text_view_tips_input_bill_amount, 3);
        VIEWS_WITH_IDS.put(com.norvitix.android.R.id.confirmButton, 4);
    }

    public TipsInputViewsImpl(DataBindingComponent dataBindingComponent, View view) {
        // 5 is the size of the view array: slots 0 to 4, with 0 the root and 1 the percent
        // text.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 means "rebind everything"; bit 1 means the percent changed. The mask 9 in
            // executeBindings accepts either.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Any other id returns false, telling the caller this layout has no such variable.
        if (230 == i) {
            setPercent((Double) obj);
        } else if (227 == i) {
            setViewModel((PaymentPreviewViewModel) obj);
        } else if (6 != i) {
            return false;
        } else {
            setAmount((Double) obj);
        }
        return true;
    }

    @Override // unnamed.TipsInputViews
    public void setPercent(Double d) {
        this.percent = d;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(230);
        super.requestRebind();
    }

    @Override // unnamed.TipsInputViews
    public void setViewModel(PaymentPreviewViewModel paymentPreviewViewModel) {
        this.viewModel = paymentPreviewViewModel;
    }

    @Override // unnamed.TipsInputViews
    public void setAmount(Double d) {
        this.amount = d;
    }

    @Override
    public void executeBindings() {
        String str;
        int i;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Flags are read and cleared under the lock, so a setter that runs during this pass
            // marks the binding dirty again and triggers another pass.
            this.mDirtyFlags = 0;
        }
        Double percentageValue = this.percent;
        if ((dirtyFlags & 9) != 0) {
            // A null percent unboxes to 0, so it is treated as not positive and the label is
            // hidden.
            boolean isPositive = ViewDataBinding.safeUnbox(percentageValue) > 0.0d;
            String formatted = FormatUtils.formatDecimalRange(ViewDataBinding.safeUnbox(percentageValue), 0, 1);
            if ((dirtyFlags & 9) != 0) {
                dirtyFlags |= isPositive ? 32 : 16;
            }
            str = ("(" + formatted) + "%)";
            // The percent is only shown when it is positive.
            i = isPositive ? View.VISIBLE : View.GONE;
        } else {
            str = null;
            i = View.VISIBLE;
        }
        if ((dirtyFlags & 9) != 0) {
            // 8 is View.GONE, so a hidden label takes no space in the row.
            TextViewBindingAdapter.setText(this.percentageText, str);
            this.percentageText.setVisibility(i);
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i1) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }
}
