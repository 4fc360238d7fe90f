package unnamed;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;

/**
 * Binding for sr2_vote_widget_layout. The final view fields are fixed at construction. Each
 * bindable property has an abstract setter that a concrete subclass implements, so this class only
 * stores and returns values.
 */
public abstract class Sr2VoteWidgetLayoutBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public final AppCompatTextView titleView;

    public final ImageView imageView;

    public final ShadowLayout shadowLayout;

    public final AppCompatImageView firstIcon;

    public final AppCompatImageView secondIcon;

    public final AppCompatImageView thirdIcon;

    @Bindable
    protected View.OnClickListener cancelClickListener;

    @Bindable
    protected View.OnClickListener confirmClickListener;

    @Bindable
    protected java.lang.Boolean selected;

    @Bindable
    protected java.lang.Boolean loading;

    @Bindable
    protected String subtitle;

    @Bindable
    protected String title;

    @Bindable
    protected SpannableStringBuilder duration;

    @Bindable
    protected java.lang.Boolean expanded;

    @Bindable
    protected Integer index;

    @Bindable
    protected Integer count;

    @Bindable
    protected Float alpha;

    @Bindable
    protected Float scale;

    @Bindable
    protected Float rotation;

    /**
     * The views arrive already resolved from the inflated hierarchy. The local field count is
     * passed unchanged to ViewDataBinding.
     */
    protected Sr2VoteWidgetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, AppCompatTextView titleView, ImageView imageView, ShadowLayout shadowLayout, AppCompatImageView firstIcon, AppCompatImageView secondIcon, AppCompatImageView thirdIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.imageView = imageView;
        this.shadowLayout = shadowLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
    }

    /**
     * The setters are abstract. Each getter returns its protected field as stored, which is null
     * until something assigns it.
     */
    public abstract void setCancelClickListener(View.OnClickListener value);

    public View.OnClickListener getCancelClickListener() {
        return cancelClickListener;
    }

    public abstract void setConfirmClickListener(View.OnClickListener value);

    public View.OnClickListener getConfirmClickListener() {
        return confirmClickListener;
    }

    public abstract void setSelected(java.lang.Boolean value);

    /**
     * Boolean is boxed, so this can return null, and unboxing it directly would throw.
     */
    public java.lang.Boolean isSelected() {
        return selected;
    }

    public abstract void setLoading(java.lang.Boolean value);

    public java.lang.Boolean isLoading() {
        return loading;
    }

    public abstract void setSubtitle(String value);

    public String getSubtitle() {
        return subtitle;
    }

    public abstract void setTitle(String value);

    public String getTitle() {
        return title;
    }

    public abstract void setDuration(SpannableStringBuilder value);

    public SpannableStringBuilder getDuration() {
        return duration;
    }

    public abstract void setExpanded(java.lang.Boolean value);

    public java.lang.Boolean isExpanded() {
        return expanded;
    }

    /**
     * Index and count are boxed Integers with no range check here, and either may be null.
     */
    public abstract void setIndex(Integer value);

    public Integer getIndex() {
        return index;
    }

    public abstract void setCount(Integer value);

    public Integer getCount() {
        return count;
    }

    /**
     * Alpha, scale and rotation are boxed Floats and are not clamped here.
     */
    public abstract void setAlpha(Float value);

    public Float getAlpha() {
        return alpha;
    }

    public abstract void setScale(Float value);

    public Float getScale() {
        return scale;
    }

    public abstract void setRotation(Float value);

    public Float getRotation() {
        return rotation;
    }

    /**
     * Uses the default binding component. Root may be null; it supplies layout params and is the
     * parent only when attachToRoot is true.
     */
    public static Sr2VoteWidgetLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object and is therefore not
     * recommended to be called by the Java programming language.
     * If you are using Java, please use {@code DataBindingUtil} instead.
     *
     * @param inflater        The LayoutInflater used to inflate the View.
     * @param root            The root View to provide layout parameters for this View. Can be
     *                        {@code null}.
     * @param attachToRoot    Whether the inflated hierarchy should be attached to {@code root}
     * @param bindingComponent The DataBindingComponent to use.
     * @return The ViewDataBinding corresponding to the inflated {@code View}.
     * @deprecated {@code component} is of a raw type. Please use
     * {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @Deprecated
    public static Sr2VoteWidgetLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Always inflates sr2_vote_widget_layout, whatever root is given.
        return ViewDataBinding.<Sr2VoteWidgetLayoutBinding>inflateInternal(inflater, com.norvitix.android.R.layout.sr2_vote_widget_layout, root, attachToRoot, bindingComponent);
    }

    /**
     * There is no parent, so the inflated views get no parent layout params and are not attached.
     */
    public static Sr2VoteWidgetLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object and is therefore not
     * recommended to be called by the Java programming language.
     * If you are using Java, please use {@code DataBindingUtil} instead.
     *
     * @param inflater        The LayoutInflater used to inflate the View.
     * @param bindingComponent The DataBindingComponent to use.
     * @return The ViewDataBinding corresponding to the inflated {@code View}.
     * @deprecated {@code component} is of a raw type. Please use
     * {@link #inflate(LayoutInflater)} instead.
     */
    @Deprecated
    public static Sr2VoteWidgetLayoutBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // A null root and false attachToRoot leave the result detached.
        return ViewDataBinding.<Sr2VoteWidgetLayoutBinding>inflateInternal(inflater, com.norvitix.android.R.layout.sr2_vote_widget_layout, null, false, bindingComponent);
    }

    /**
     * The view must be the root of an inflated sr2_vote_widget_layout, because binding is keyed to
     * that layout id.
     */
    public static Sr2VoteWidgetLayoutBinding bindView(View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static Sr2VoteWidgetLayoutBinding bindView(View view, Object bindingComponent) {
        return (Sr2VoteWidgetLayoutBinding) ViewDataBinding.bind(bindingComponent, view, com.norvitix.android.R.layout.sr2_vote_widget_layout);
    }
}
