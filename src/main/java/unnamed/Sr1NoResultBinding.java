/*
 * Holds the five views of the sr1_no_result layout for typed access and offers inflate and bind
 * factories that return this type. The factories without a component argument fall back to
 * DataBindingUtil.getDefaultComponent(). Every factory names the same layout resource, so the
 * concrete binding returned is the one the library maps to that layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;

public abstract class Sr1NoResultBinding extends ViewDataBinding {
    public final Button button;
    public final TextView title;
    public final LinearLayout container;
    public final ImageView image;
    public final TextView subtitle;

    protected Sr1NoResultBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button button, TextView title, LinearLayout container, ImageView image
            , TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.title = title;
        this.container = container;
        this.image = image;
        this.subtitle = subtitle;
    }

    public static Sr1NoResultBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters and the inflated view
        // is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static Sr1NoResultBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object component) {
        return (Sr1NoResultBinding)inflateInternal(inflater, R.layout.sr1_no_result, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root to a
     * view hierarchy itself.
     */
    public static Sr1NoResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static Sr1NoResultBinding inflate(LayoutInflater inflater,
            Object component) {
        return (Sr1NoResultBinding)inflateInternal(inflater, R.layout.sr1_no_result, null, false, component);
    }

    public static Sr1NoResultBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static Sr1NoResultBinding bind(View view, Object component) {
        // The cast assumes view is the root of an inflated sr1_no_result layout.
        return (Sr1NoResultBinding)bind(component, view, R.layout.sr1_no_result);
    }
}
