/*
 * A data-binding class for the filter bottom bar layout, holding one final reference to each bound
 * view. The static inflate overloads inflate the layout resource through
 * ViewDataBinding.inflateInternal, and bind wraps a view that is already inflated. The overloads
 * without a binding component pass in DataBindingUtil's default component. The class is abstract,
 * so instances come from subclasses, which supply the views through the protected constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutFilterBottomBarBinding extends ViewDataBinding{
    public final AppCompatImageView imageView;

    public final AppCompatTextView subtitleView;

    public final AppCompatTextView titleView;

    public final View dividerView;

    public final ImageView loadingImage;

    public final ImageView footerView;

    public final TextView confirmButton;

    public final TextView resetButton;

    public final View countView;

    /**
     * The view parameters come in a different order from the field declarations, with title before
     * subtitle. Each is assigned to the field of the same name, so callers must pass the views in
     * parameter order.
     */
    protected LayoutFilterBottomBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView imageView, AppCompatTextView titleView, AppCompatTextView subtitleView
        , View dividerView, ImageView loadingImage, ImageView footerView, TextView confirmButton, TextView resetButton, View countView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.dividerView = dividerView;
        this.loadingImage = loadingImage;
        this.footerView = footerView;
        this.confirmButton = confirmButton;
        this.resetButton = resetButton;
        this.countView = countView;
    }

    public static LayoutFilterBottomBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutFilterBottomBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<LayoutFilterBottomBarBinding>inflateInternal(inflater, com.norvitix.android.R.layout.layout_filter_bottom_bar, root, attachToRoot, bindingComponent);
    }

    /**
     * With no parent, the layout is inflated unattached, and its root layout parameters are not
     * resolved against any container.
     */
    public static LayoutFilterBottomBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutFilterBottomBarBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.<LayoutFilterBottomBarBinding>inflateInternal(inflater, com.norvitix.android.R.layout.layout_filter_bottom_bar, null, false, bindingComponent);
    }

    public static LayoutFilterBottomBarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutFilterBottomBarBinding bind(View view, Object bindingComponent) {
        // This calls the static bind inherited from ViewDataBinding, which takes the component
        // first; the cast assumes the view was inflated from this layout.
        return (LayoutFilterBottomBarBinding)bind(bindingComponent, view, com.norvitix.android.R.layout.layout_filter_bottom_bar);
    }
}
