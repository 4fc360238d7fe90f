/*
 * Gives typed access to the image, the two text views and the confirm button of the
 * fragment_aia_binding_success_full_page layout, plus the AIABindingSuccessViewModel they are
 * bound to. The static inflate methods build a new view tree from that layout, and bind attaches
 * to a tree that is already inflated. All of them pass the same layout id to ViewDataBinding and
 * cast the result. The constructor sets the view fields once, and storing the view model is left
 * to the abstract setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.profile.mypoint.partner.viewmodel.AIABindingSuccessViewModel;

public abstract class FragmentAiaBindingSuccessFullPageBinding extends ViewDataBinding {
    public final Button confirmButton;
    public final ImageView imageView;
    public final TextView messageText;
    /**
     * Returned by getViewModel; this class never assigns it, so a subclass's setViewModel has to
     * store it.
     */
    @Bindable
    protected AIABindingSuccessViewModel viewModel;
    public final TextView titleText;

    /**
     * Parameters map by position: the first TextView becomes titleText and the second becomes
     * messageText, so callers must pass them in that order.
     */
    protected FragmentAiaBindingSuccessFullPageBinding(Object obj, View view, int i, ImageView imageView, TextView textView, TextView textView2, Button button) {
        super(obj, view, i);
        this.imageView = imageView;
        this.titleText = textView;
        this.messageText = textView2;
        this.confirmButton = button;
    }

    public abstract void setViewModel(AIABindingSuccessViewModel aIABindingSuccessViewModel);

    public AIABindingSuccessViewModel getViewModel() {
        return this.viewModel;
    }

    public static FragmentAiaBindingSuccessFullPageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAiaBindingSuccessFullPageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // When z is true, the inflated root is also added to viewGroup.
        return (FragmentAiaBindingSuccessFullPageBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_aia_binding_success_full_page, viewGroup, z, obj);
    }

    public static FragmentAiaBindingSuccessFullPageBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAiaBindingSuccessFullPageBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflated with no parent and not attached, so the caller must place the root itself.
        return (FragmentAiaBindingSuccessFullPageBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_aia_binding_success_full_page, null, false, obj);
    }

    public static FragmentAiaBindingSuccessFullPageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAiaBindingSuccessFullPageBinding bind(View view, Object obj) {
        return (FragmentAiaBindingSuccessFullPageBinding) bind(obj, view, R.layout.fragment_aia_binding_success_full_page);
    }
}
