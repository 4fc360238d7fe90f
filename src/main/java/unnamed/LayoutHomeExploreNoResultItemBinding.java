/*
 * Declares an item layout with an image view and two text views, one bindable view model variable,
 * and static factories that inflate or bind the layout. The view model lives in mViewModel; the
 * subclass's setViewModel writes it and getViewModel reads it back, null until set. Overloads
 * without a component use DataBindingUtil's default component, and every factory targets
 * layout_home_explore_no_result_item.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutHomeExploreNoResultItemBinding extends ViewDataBinding {

    public final AppCompatImageView imageView;

    public final AppCompatTextView messageText;

    public final AppCompatTextView titleText;

    @Bindable
    protected MediaSessionCompatQueueItem.ViewModel mViewModel;

    protected LayoutHomeExploreNoResultItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatImageView imageView, AppCompatTextView messageText,
            AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.messageText = messageText;
        this.titleText = titleText;
    }

    public abstract void setViewModel(MediaSessionCompatQueueItem.ViewModel viewModel);

    public MediaSessionCompatQueueItem.ViewModel getViewModel() {
        return mViewModel;
    }

    public static LayoutHomeExploreNoResultItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutHomeExploreNoResultItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal is generic, so its result type is inferred from this method's return
        // type and no cast is written.
        return ViewDataBinding.inflateInternal(
                inflater,
                com.norvitix.android.R.layout.layout_home_explore_no_result_item,
                root,
                attachToRoot,
                component
        );
    }

    public static LayoutHomeExploreNoResultItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutHomeExploreNoResultItemBinding inflate(LayoutInflater inflater,
            Object component) {
        // Passes no parent and false, so the returned root is not attached to any container.
        return ViewDataBinding.inflateInternal(
                inflater,
                com.norvitix.android.R.layout.layout_home_explore_no_result_item,
                null,
                false,
                component
        );
    }

    public static LayoutHomeExploreNoResultItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutHomeExploreNoResultItemBinding bind(View view,
            Object component) {
        // Unlike inflate, this wraps a view that already exists; the layout id tells
        // ViewDataBinding which binding to build.
        return (LayoutHomeExploreNoResultItemBinding) ViewDataBinding.bind(
                component,
                view,
                com.norvitix.android.R.layout.layout_home_explore_no_result_item
        );
    }
}
