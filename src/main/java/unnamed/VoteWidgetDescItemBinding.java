/*
 * Abstract data-binding class for the vote_widget_desc_item layout. It holds that layout's single
 * TextView and a bindable SpannableStringBuilder called hierarchyText. The bind and inflate
 * overloads all reach ViewDataBinding's bind or inflateInternal with that layout id, and the
 * shorter forms fill in DataBindingUtil's default component. A concrete subclass implements
 * setHierarchyText, and getHierarchyText reads the field back.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class VoteWidgetDescItemBinding extends ViewDataBinding {
    @Bindable
    protected SpannableStringBuilder hierarchyText;
    public final TextView hierarchyView;

    protected VoteWidgetDescItemBinding(Object obj, View view, int localFieldCount, TextView textView) {
        super(obj, view, localFieldCount);
        this.hierarchyView = textView;
    }

    @Deprecated
    public static VoteWidgetDescItemBinding bind(View view, Object obj) {
        // Casts the result of the inherited static bind for this layout and passes the component
        // argument through unchanged.
        return (VoteWidgetDescItemBinding) bind(obj, view, com.norvitix.android.R.layout.vote_widget_desc_item);
    }

    public static VoteWidgetDescItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setHierarchyText(SpannableStringBuilder spannableStringBuilder);

    @Deprecated
    public static VoteWidgetDescItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        return (VoteWidgetDescItemBinding) ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.vote_widget_desc_item, viewGroup, attachToParent, obj);
    }

    @Deprecated
    public static VoteWidgetDescItemBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflates without a parent and without attaching, so the caller has to add the returned
        // root view to a container.
        return (VoteWidgetDescItemBinding) ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.vote_widget_desc_item, null, false, obj);
    }

    public static VoteWidgetDescItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static VoteWidgetDescItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns the hierarchyText field, which stays null until an implementation of
     * setHierarchyText assigns it.
     */
    public SpannableStringBuilder getHierarchyText() {
        return this.hierarchyText;
    }
}
