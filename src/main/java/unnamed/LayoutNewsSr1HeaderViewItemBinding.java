/*
 * Declares the abstract binding for a header layout holding a single AppCompatTextView. Static
 * factories inflate or bind that layout and cast the result. The shorter overloads fill in
 * DataBindingUtil's default component and delegate to the deprecated ones, which call the
 * ViewDataBinding runtime with the layout resource id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutNewsSr1HeaderViewItemBinding extends ViewDataBinding {
    /**
     * The header's text view, set once in the constructor.
     */
    public final AppCompatTextView headerText;

    /**
     * _localFieldCount is the number of observed fields, passed through from the subclass to
     * ViewDataBinding.
     */
    protected LayoutNewsSr1HeaderViewItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView appCompatTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = appCompatTextView;
    }

    public static LayoutNewsSr1HeaderViewItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutNewsSr1HeaderViewItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // attachToRoot decides whether the inflated view is added to root.
        return (LayoutNewsSr1HeaderViewItemBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.layout_news_sr1_header_view_item, root, attachToRoot, bindingComponent);
    }

    public static LayoutNewsSr1HeaderViewItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutNewsSr1HeaderViewItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and no attach, so the caller adds the returned root view.
        return (LayoutNewsSr1HeaderViewItemBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.layout_news_sr1_header_view_item, null, false, bindingComponent);
    }

    public static LayoutNewsSr1HeaderViewItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutNewsSr1HeaderViewItemBinding bind(View view, Object bindingComponent) {
        // Binds an already inflated view of this layout rather than inflating a new one.
        return (LayoutNewsSr1HeaderViewItemBinding) bind(bindingComponent, view, com.norvitix.android.R.layout.layout_news_sr1_header_view_item);
    }
}
