/*
 * Gives typed access to the three views of fragmet_social_action_layer and turns inflate or bind
 * requests into ViewDataBinding calls for that layout id. The constructor only passes the root and
 * local field count to the parent and stores the views; a subclass decides which inflated view
 * fills each field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;

/**
 * Binding for the fragmet_social_action_layer layout, exposing two RecyclerViews and an image
 * view.
 */
public abstract class FragmetSocialActionLayerBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final AppCompatImageView imageView;
    /**
     * The fields are final and set only in the constructor, so they keep the views found when the
     * binding was created.
     */
    public final RecyclerView secondRecyclerView;

    /**
     * The argument order is recyclerView, imageView, secondRecyclerView, and subclasses must pass
     * their views in this order.
     */
    protected FragmetSocialActionLayerBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, AppCompatImageView imageView, RecyclerView secondRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.imageView = imageView;
        this.secondRecyclerView = secondRecyclerView;
    }

    /**
     * Uses the default binding component; the deprecated overload takes one explicitly.
     */
    public static FragmetSocialActionLayerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmetSocialActionLayerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal returns a ViewDataBinding, so the result is cast to this type.
        return (FragmetSocialActionLayerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragmet_social_action_layer, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the root view is not attached anywhere.
     */
    public static FragmetSocialActionLayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmetSocialActionLayerBinding inflate(LayoutInflater inflater, Object component) {
        // This works like the four-argument form with no parent, which leaves the component as the
        // only choice for the caller.
        return (FragmetSocialActionLayerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragmet_social_action_layer, null, false, component);
    }

    public static FragmetSocialActionLayerBinding bind(View view) {
        // Delegates with the default component, as the one-argument inflate does.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmetSocialActionLayerBinding bind(View view, Object component) {
        // The cast assumes the view belongs to fragmet_social_action_layer.
        return (FragmetSocialActionLayerBinding) bind(component, view, R.layout.fragmet_social_action_layer);
    }
}
