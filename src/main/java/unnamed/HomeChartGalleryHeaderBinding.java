/*
 * Holds typed references to the views of the home_chart_gallery_header layout and one bindable
 * view model. Instances come from the static inflate overloads, which inflate that layout, or from
 * bindTo, which attaches to a view tree already inflated from it. Both go through ViewDataBinding,
 * which builds the concrete subclass and hands the views to the protected constructor.
 * setViewModel is abstract, so that subclass decides how a new view model reaches the views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.home.chart.HomeChartGalleryViewModel;
import com.norvitix.android.ui.activity.map.AnimationSwitch;

public abstract class HomeChartGalleryHeaderBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final LinearLayout headerLayout;

    /**
     * Typed as AnimationSwitch rather than a platform widget, so callers can use that class's own
     * methods without a cast.
     */
    @NonNull
    public final AnimationSwitch bookmarkSwitch;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Null until written by the subclass setter; getViewModel returns it as stored.
     */
    @Bindable
    protected HomeChartGalleryViewModel viewModel;

    /**
     * Views arrive in a fixed positional order matching the fields; three TextView parameters
     * share a type, so swapped arguments would still compile but bind the wrong text.
     */
    protected HomeChartGalleryHeaderBinding(
        Object dataBindingComponent,
        View root,
        int localFieldCount,
        ImageView backIcon,
        ImageView shareIcon,
        LinearLayout headerLayout,
        AnimationSwitch bookmarkSwitch,
        TextView durationText,
        TextView titleText,
        TextView subtitleText
    ) {
        // Must run first; passes the component, root and count of observable local fields to the
        // base class.
        super(dataBindingComponent, root, localFieldCount);
        this.backIcon = backIcon;
        this.shareIcon = shareIcon;
        this.headerLayout = headerLayout;
        this.bookmarkSwitch = bookmarkSwitch;
        this.durationText = durationText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Nullable
    public HomeChartGalleryViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable HomeChartGalleryViewModel homeChartGalleryViewModel);

    @NonNull
    public static HomeChartGalleryHeaderBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup root,
        boolean attachToRoot
    ) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeChartGalleryHeaderBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup root,
        boolean attachToRoot,
        @Nullable Object dataBindingComponent
    ) {
        // Inflates home_chart_gallery_header under root, attaching it only when attachToRoot is
        // true; the cast relies on that layout's binding being this class.
        return (HomeChartGalleryHeaderBinding) ViewDataBinding.inflateInternal(
            inflater,
            R.layout.home_chart_gallery_header,
            root,
            attachToRoot,
            dataBindingComponent
        );
    }

    @NonNull
    public static HomeChartGalleryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeChartGalleryHeaderBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable Object dataBindingComponent
    ) {
        // A null root and false attach leave the view detached, so the caller must add it to a
        // parent.
        return (HomeChartGalleryHeaderBinding) ViewDataBinding.inflateInternal(
            inflater,
            R.layout.home_chart_gallery_header,
            null,
            false,
            dataBindingComponent
        );
    }

    public static HomeChartGalleryHeaderBinding bindTo(@NonNull View view) {
        return bindTo(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeChartGalleryHeaderBinding bindTo(
        @NonNull View view,
        @Nullable Object component
    ) {
        return (HomeChartGalleryHeaderBinding) bind(
            component,
            view,
            R.layout.home_chart_gallery_header
        );
    }
}
