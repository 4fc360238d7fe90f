/*
 * Declares the binding for an inner list item of the quick-search boost layout. It holds six views
 * (a container, title, subtitle and count texts, an image and an AnimationSwitch) and three
 * bindable variables: title, icon and user preference. The setters are abstract and left to a
 * subclass, and the getters return the last stored value. Static inflate and bind methods tie the
 * layout to this type through ViewDataBinding, using DataBindingUtil's default component unless
 * one is given.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.ui.activity.map.AnimationSwitch;

public abstract class LayoutQuickSearchBoostItemInnerListItemBinding extends ViewDataBinding {

    @Bindable
    protected String mTitle;
    @Bindable
    protected Drawable mIcon;
    @Bindable
    protected UserPrefRequest mUserPref;

    public final ConstraintLayout container;
    public final AppCompatTextView titleText;
    public final AnimationSwitch switchView;
    public final AppCompatImageView imageView;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView countText;

    /**
     * The views arrive already looked up; this base class only keeps references to them.
     */
    protected LayoutQuickSearchBoostItemInnerListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout container, AppCompatTextView titleText, AnimationSwitch switchView, AppCompatImageView imageView, AppCompatTextView subtitleText, AppCompatTextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleText = titleText;
        this.switchView = switchView;
        this.imageView = imageView;
        this.subtitleText = subtitleText;
        this.countText = countText;
    }

    public abstract void setTitle(String title);
    public String getTitle() {
        return mTitle;
    }

    public abstract void setIcon(Drawable icon);
    public Drawable getIcon() {
        return mIcon;
    }

    public abstract void setUserPref(UserPrefRequest userPref);
    public UserPrefRequest getUserPref() {
        return mUserPref;
    }

    public static LayoutQuickSearchBoostItemInnerListItemBinding inflate(LayoutInflater inflater) {
        // Overloads that take no component use DataBindingUtil's default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutQuickSearchBoostItemInnerListItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflated without a parent, so the root view is not attached and layout params that would
        // come from a parent are not applied.
        return (LayoutQuickSearchBoostItemInnerListItemBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.layout_quick_search_boost_item_inner_list_item, null, false, bindingComponent);
    }
    public static LayoutQuickSearchBoostItemInnerListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutQuickSearchBoostItemInnerListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // When attachToRoot is true, the inflated view is added to root.
        return (LayoutQuickSearchBoostItemInnerListItemBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.layout_quick_search_boost_item_inner_list_item, root, attachToRoot, bindingComponent);
    }
    public static LayoutQuickSearchBoostItemInnerListItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutQuickSearchBoostItemInnerListItemBinding bind(View view, Object bindingComponent) {
        // The view passed in is expected to have been inflated from this same layout.
        return (LayoutQuickSearchBoostItemInnerListItemBinding)bind(bindingComponent, view, com.norvitix.android.R.layout.layout_quick_search_boost_item_inner_list_item);
    }
}
