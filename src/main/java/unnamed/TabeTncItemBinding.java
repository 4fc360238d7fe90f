/*
 * Data binding class for the tabe_tnc_item layout, holding a container, a title text, a web view
 * and an agree text. Every inflate and bind overload ends in a ViewDataBinding call with that
 * layout. The overloads without a component argument pass DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class TabeTncItemBinding extends ViewDataBinding {
    public final View container;
    public final TextView agreeText;
    public final TextView titleText;
    public final WebView webView;

    /**
     * The parameters come in a different order from the fields: title, then web view, then agree
     * text.
     */
    protected TabeTncItemBinding(Object obj, View view, int i, View container, TextView titleText, WebView webView, TextView agreeText) {
        super(obj, view, i);
        this.container = container;
        this.titleText = titleText;
        this.webView = webView;
        this.agreeText = agreeText;
    }

    /**
     * z says whether the inflated root is attached to viewGroup.
     */
    public static TabeTncItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TabeTncItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (TabeTncItemBinding) ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.tabe_tnc_item, viewGroup, z, obj);
    }

    public static TabeTncItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TabeTncItemBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // No parent is given and nothing is attached, so the caller must add the returned root
        // view itself.
        return (TabeTncItemBinding) ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.tabe_tnc_item, null, false, obj);
    }

    public static TabeTncItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TabeTncItemBinding bind(View view, Object obj) {
        // For the cast to hold, view must be the root of an inflated tabe_tnc_item layout.
        return (TabeTncItemBinding) ViewDataBinding.bind(obj, view, com.norvitix.android.R.layout.tabe_tnc_item);
    }
}
