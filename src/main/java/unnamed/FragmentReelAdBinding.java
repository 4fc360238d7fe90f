/*
 * Declares the abstract data-binding type for the fragment_reel_ad layout, which holds one
 * LinearLayout view that the generated subclass supplies. Each static factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_reel_ad, using
 * DataBindingUtil.getDefaultComponent() when no component is given, and casts the result to this
 * type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;

public abstract class FragmentReelAdBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor from binding slot 1, the adContainer view of the layout.
     */
    public final LinearLayout getPercentDownloaded;

    protected FragmentReelAdBinding(Object fallbackBindingComponent, View root, int localFieldCount, LinearLayout getPercentDownloaded) {
        super(fallbackBindingComponent, root, localFieldCount);
        this.getPercentDownloaded = getPercentDownloaded;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters, and the caller must add the
     * returned root view itself.
     */
    public static FragmentReelAdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    
    @Deprecated
    public static FragmentReelAdBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentReelAdBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_reel_ad, root, attachToRoot, component);
    }


    public static FragmentReelAdBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    
    @Deprecated
    public static FragmentReelAdBinding inflateWithComponent(LayoutInflater inflater, Object component) {
        // Passes a null parent and false, so the inflated view has no parent and gets no layout
        // parameters from one.
        return (FragmentReelAdBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_reel_ad, null, false, component);
    }


    public static FragmentReelAdBinding bind(View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    
    @Deprecated
    public static FragmentReelAdBinding bindWithComponent(View view, Object component) {
        // The view must be the root of an inflated fragment_reel_ad layout for the cast to this
        // type to succeed.
        return (FragmentReelAdBinding)bind(component, view, R.layout.fragment_reel_ad);
    }
}
