/*
 * Abstract binding for the order progress bar item: it keeps two icons and two text views,
 * assigned by position in the constructor, and bindable fields for a click listener, title,
 * progress, maximum, label, icon URL, poiName, status style and status text. Each getter returns
 * its field as last stored, null before the matching abstract setter has run. The static inflate
 * and bind overloads forward to ViewDataBinding with layout_order_progress_bar_item, using the
 * DataBindingUtil default component unless one is passed.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;

/**
 * Abstract binding for layout_order_progress_bar_item; the concrete setters store each value and
 * schedule the views to update from it.
 */
public abstract class LayoutOrderProgressBarItemBinding extends ViewDataBinding {
    @Bindable
    protected View.OnClickListener mClickListener;
    @Bindable
    protected String mTitle;
    public final TextView footerView;
    /**
     * Boxed, so a maximum can be absent; getProgressMax returns null until setProgressMax is
     * called.
     */
    @Bindable
    protected Integer mProgressMax;
    /**
     * Also boxed and null until set; unboxing the getter's result without a null check throws.
     */
    @Bindable
    protected Integer mProgress;
    @Bindable
    protected String mLabel;
    public final TextView labelView;
    public final ImageView leftIcon;
    public final ImageView rightIcon;

    /**
     * Typed as Object, so any value is accepted and the getter returns it with no conversion.
     */
    @Bindable
    protected Object mIconUrl;

    @Bindable
    protected Object mPoiName;

    @Bindable
    protected Object mStatusStyle;

    @Bindable
    protected Object mStatusText;

    public abstract void setClickListener(View.OnClickListener clickListener);

    public View.OnClickListener getClickListener() {
        return this.mClickListener;
    }

    public abstract void setTitle(String title);

    public String getTitle() {
        return this.mTitle;
    }

    public abstract void setProgressMax(Integer progressMax);

    public Integer getProgressMax() {
        return this.mProgressMax;
    }

    public abstract void setProgress(Integer progress);

    public Integer getProgress() {
        return this.mProgress;
    }

    public abstract void setLabel(String label);

    public String getLabel() {
        return this.mLabel;
    }

    /**
     * View arguments are matched by position: first ImageView is leftIcon, second rightIcon, first
     * TextView labelView, second footerView. Swapping any pair silently wires the wrong view.
     */
    protected LayoutOrderProgressBarItemBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2) {
        // i is the local field count handed to ViewDataBinding for observed fields.
        super(obj, view, i);
        this.leftIcon = imageView;
        this.rightIcon = imageView2;
        this.labelView = textView;
        this.footerView = textView2;
    }

    public abstract void setIconUrl(@Nullable Object iconUrl);

    @Nullable
    public Object getIconUrl() {
      return mIconUrl;
    }

    public abstract void setPoiName(@Nullable Object poiName);

    @Nullable
    public Object getPoiName() {
      return mPoiName;
    }

    public abstract void setStatusStyle(@Nullable Object statusStyle);

    @Nullable
    public Object getStatusStyle() {
      return mStatusStyle;
    }

    public abstract void setStatusText(@Nullable Object statusText);

    @Nullable
    public Object getStatusText() {
      return mStatusText;
    }

    /**
     * With attachToParent true the root is added to parent; with false, parent only supplies
     * layout params.
     */
    public static LayoutOrderProgressBarItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutOrderProgressBarItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // inflateInternal is called here without a type argument, so its result is cast to this
        // type.
        return (LayoutOrderProgressBarItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_order_progress_bar_item, parent, attachToParent, component);
    }

    public static LayoutOrderProgressBarItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutOrderProgressBarItemBinding inflate(LayoutInflater inflater, Object component) {
        // Inflated with no parent and not attached, so the caller must add the returned root to a
        // container.
        return (LayoutOrderProgressBarItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_order_progress_bar_item, null, false, component);
    }

    /**
     * Binds an existing view rather than inflating one, with the default component.
     */
    public static LayoutOrderProgressBarItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutOrderProgressBarItemBinding bind(View view, Object component) {
        // The cast assumes the view is the root of this same layout.
        return (LayoutOrderProgressBarItemBinding) bind(component, view, R.layout.layout_order_progress_bar_item);
    }
}
