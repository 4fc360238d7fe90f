package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.ui.activity.bookingflow.bookingMenu.viewModel.BookingMenuDetailViewModel;
import com.norvitix.android.ui.activity.widget.BlurImageView;

/**
 * Both TextViews and the two plain Views are final and set once by the constructor; only viewModel
 * can change after creation.
 */
public abstract class DetailImageBinding extends ViewDataBinding {
    public final View imageContainer;
    @Bindable
    protected BookingMenuDetailViewModel viewModel;
    public final BlurImageView blurImage;
    public final View emptyView;
    public final TextView subtitleText;
    public final TextView titleText;

    public final FrameLayout photoContainer;

    public final View bottomView;

    public final BlurImageView photoView;

    public final TextView statusText;

    /**
     * Argument order differs from field order: imageContainer, emptyView, titleText, blurImage,
     * then subtitleText. Callers must pass views in this sequence.
     */
    protected DetailImageBinding(Object obj, View view, int i, View view2, View view3, TextView textView, BlurImageView blurImageView, TextView textView2, FrameLayout photoContainer, View bottomView, BlurImageView photoView, TextView statusText) {
        super(obj, view, i);
        this.imageContainer = view2;
        this.emptyView = view3;
        this.titleText = textView;
        this.blurImage = blurImageView;
        this.subtitleText = textView2;
        this.photoContainer = photoContainer;
        this.bottomView = bottomView;
        this.photoView = photoView;
        this.statusText = statusText;
    }

    @Deprecated
    public static DetailImageBinding bind(View view, Object obj) {
        // The view must be a root inflated from fragment_booking_menu_detial_image, since that
        // layout id is used for the lookup before the cast.
        return (DetailImageBinding) ViewDataBinding.bind(obj, view, com.norvitix.android.R.layout.fragment_booking_menu_detial_image);
    }

    public static DetailImageBinding bind(View view) {
        // Supplies the process-wide default component, as the other non-deprecated overloads do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DetailImageBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflates with no parent and without attaching, so the root receives no layout params
        // from a container.
        return (DetailImageBinding) ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.fragment_booking_menu_detial_image, null, false, obj);
    }

    public BookingMenuDetailViewModel getViewModel() {
        return this.viewModel;
    }

    public abstract void setViewModel(BookingMenuDetailViewModel bookingMenuDetailViewModel);

    public static DetailImageBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static DetailImageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DetailImageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (DetailImageBinding) ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.fragment_booking_menu_detial_image, viewGroup, z, obj);
    }
}
