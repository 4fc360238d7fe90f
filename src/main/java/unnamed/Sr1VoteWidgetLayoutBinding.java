/*
 * Holds direct references to the views of the sr1_vote_widget_layout resource and the bindable
 * values its binding expressions read: text, flags, count, sizes and two click listeners. The
 * static inflate methods create the view hierarchy and the binding together. bindView attaches a
 * binding to a view already inflated from that layout. Overloads without a component argument pass
 * DataBindingUtil's default component. Getters return whatever the fields currently hold, while
 * the setters are abstract, so a concrete subclass decides how a new value is stored and pushed to
 * the views.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;

public abstract class Sr1VoteWidgetLayoutBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final View topDivider;
    @Bindable
    protected String description;
    public final ImageView icon;
    @Bindable
    protected java.lang.Boolean enabled;
    public final ShadowLayout shadowLayout;
    @Bindable
    protected java.lang.Boolean selected;
    @Bindable
    protected String label;
    public final AppCompatImageView rightIcon;
    public final AppCompatImageView leftIcon;
    @Bindable
    protected Float elevation;
    public final ConstraintLayout contentLayout;
    @Bindable
    protected View.OnClickListener secondaryClickListener;
    @Bindable
    protected Integer count;
    @Bindable
    protected SpannableStringBuilder richText;
    @Bindable
    protected Float cornerRadius;
    public final AppCompatTextView titleView;
    public final View bottomDivider;
    @Bindable
    protected View.OnClickListener primaryClickListener;
    @Bindable
    protected java.lang.Boolean visible;

    /**
     * o, view and n go straight to ViewDataBinding. The remaining views arrive already located in
     * the inflated hierarchy and are kept in public final fields, so callers reach them without
     * searching.
     */
    protected Sr1VoteWidgetLayoutBinding(final Object o, final View view, final int n, final View topDivider, final View bottomDivider, final FrameLayout container, final AppCompatTextView titleView, final ImageView icon, final ShadowLayout shadowLayout, final ConstraintLayout contentLayout, final AppCompatImageView leftIcon, final AppCompatImageView rightIcon) {
        super(o, view, n);
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.container = container;
        this.titleView = titleView;
        this.icon = icon;
        this.shadowLayout = shadowLayout;
        this.contentLayout = contentLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }

    public View.OnClickListener getPrimaryClickListener() {
        return this.primaryClickListener;
    }

    public View.OnClickListener getSecondaryClickListener() {
        return this.secondaryClickListener;
    }

    /**
     * The result is a boxed Boolean, so unboxing it before setEnabled has stored a value throws a
     * NullPointerException. The same holds for the other Boolean, Integer and Float getters.
     */
    public java.lang.Boolean isEnabled() {
        return this.enabled;
    }

    public java.lang.Boolean isSelected() {
        return this.selected;
    }

    public String getDescription() {
        return this.description;
    }

    public String getLabel() {
        return this.label;
    }

    public SpannableStringBuilder getRichText() {
        return this.richText;
    }

    public java.lang.Boolean getVisible() {
        return this.visible;
    }

    public Integer getCount() {
        return this.count;
    }

    public Float getElevation() {
        return this.elevation;
    }

    public Float getCornerRadius() {
        return this.cornerRadius;
    }

    /**
     * b becomes the attachToParent flag: true adds the new root to viewGroup, while false only
     * uses viewGroup to build layout parameters.
     */
    public static Sr1VoteWidgetLayoutBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static Sr1VoteWidgetLayoutBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b, final Object o) {
        return ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.sr1_vote_widget_layout, viewGroup, b, o);
    }

    public static Sr1VoteWidgetLayoutBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static Sr1VoteWidgetLayoutBinding inflate(final LayoutInflater layoutInflater, final Object o) {
        // With no parent and false, the root is left unattached and gets no layout parameters from
        // a parent.
        return ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.sr1_vote_widget_layout, null, false, o);
    }

    public static Sr1VoteWidgetLayoutBinding bindView(final View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static Sr1VoteWidgetLayoutBinding bindView(final View view, final Object o) {
        // The cast assumes view was inflated from sr1_vote_widget_layout, the layout this binding
        // type describes.
        return (Sr1VoteWidgetLayoutBinding)ViewDataBinding.bind(o, view, com.norvitix.android.R.layout.sr1_vote_widget_layout);
    }

    /**
     * Any subclass must write the value into the matching protected field, or the getters above
     * keep returning the old value.
     */
    public abstract void setCornerRadius(final Float p0);

    public abstract void setCount(final Integer p0);

    public abstract void setDescription(final String p0);

    public abstract void setElevation(final Float p0);

    public abstract void setEnabled(final java.lang.Boolean p0);

    public abstract void setLabel(final String p0);

    public abstract void setPrimaryClickListener(final View.OnClickListener p0);

    public abstract void setRichText(final SpannableStringBuilder p0);

    public abstract void setSecondaryClickListener(final View.OnClickListener p0);

    public abstract void setSelected(final java.lang.Boolean p0);

    public abstract void setVisible(final java.lang.Boolean p0);
}
