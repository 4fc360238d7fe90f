/*
 * Abstract data binding for layout_home_theme_listing_view_item. It holds fourteen view
 * references, which are set once by the subclass constructor, and two bindable Object variables,
 * banner and promo, whose setters the subclass supplies. Every static inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and every bind overload ends in bind with
 * that layout id. The shorter overloads fill in DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;

/**
 * Binding for R.layout.layout_home_theme_listing_view_item. Each public field holds a view from
 * that layout and is assigned once in the constructor.
 */
public abstract class ListingItemBinding extends ViewDataBinding {
    /**
     * Each reference is whatever the subclass pulled from its bindings array for that view's id. A
     * view whose id is not in the layout arrives as null.
     */
    public final AppCompatImageView ivThumbnail;
    public final AppCompatImageView ivBadge;
    public final AppCompatTextView tvTitle;
    public final AppCompatTextView subtitle;
    public final AppCompatTextView tvPrice;

    public final ImageView image;

    public final TextView title;

    public final ImageView icon;

    public final TextView caption;

    public final TextView titleView;

    public final TextView authorNameView;

    public final TextView publishTimeView;

    public final ImageView doorPhotoView;

    public final ImageView avatarView;

    /**
     * Written only by the subclass's setBanner. getBanner returns it as stored, and it is null
     * until then.
     */
    @Bindable
    protected Object mBanner;

    /**
     * Like mBanner, but written by setPromo and read by getPromo.
     */
    @Bindable
    protected Object mPromo;
    
    /**
     * localFieldCount goes to ViewDataBinding as the number of observed local fields. The views
     * must be passed in this exact order, because the subclass casts them from fixed slots.
     */
    protected ListingItemBinding(Object bindingComponent, View view, int localFieldCount, AppCompatImageView ivThumbnail, AppCompatImageView ivBadge, AppCompatTextView tvTitle, AppCompatTextView subtitle, AppCompatTextView tvPrice, ImageView image, TextView title, ImageView icon, TextView caption, TextView titleView, TextView authorNameView, TextView publishTimeView, ImageView doorPhotoView, ImageView avatarView) {
        super(bindingComponent, view, localFieldCount);
        this.ivThumbnail = ivThumbnail;
        this.ivBadge = ivBadge;
        this.tvTitle = tvTitle;
        this.subtitle = subtitle;
        this.tvPrice = tvPrice;
        this.image = image;
        this.title = title;
        this.icon = icon;
        this.caption = caption;
        this.titleView = titleView;
        this.authorNameView = authorNameView;
        this.publishTimeView = publishTimeView;
        this.doorPhotoView = doorPhotoView;
        this.avatarView = avatarView;
    }
    
    /**
     * Uses the default binding component. When attachToParent is true, the root is added to
     * viewGroup straight away.
     */
    public abstract void setBanner(@Nullable Object banner);

    /**
     * Returns null until a setBanner call has stored a value.
     */
    @Nullable
    public Object getBanner() {
      return mBanner;
    }

    public abstract void setPromo(@Nullable Object promo);

    @Nullable
    public Object getPromo() {
      return mPromo;
    }

    /**
     * Forwards to inflateListingItem, so both names give the same binding.
     */
    public static ListingItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflateListingItem(layoutInflater, viewGroup, attachToParent);
    }

    /**
     * Supplies the default component. When attachToParent is false, viewGroup only supplies layout
     * parameters.
     */
    public static ListingItemBinding inflateListingItem(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflateListingItem(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static ListingItemBinding inflateListingItem(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // The cast relies on this layout being generated for this binding class.
        return (ListingItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_home_theme_listing_view_item, viewGroup, attachToParent, bindingComponent);
    }
    
    /**
     * Inflates with no parent, through the component overload below.
     */
    public static ListingItemBinding inflateListingItem(LayoutInflater layoutInflater) {
        return inflateListingItem(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static ListingItemBinding inflateListingItem(LayoutInflater layoutInflater, Object bindingComponent) {
        // With no parent, the root's layout params are not resolved against any container, and the
        // view stays detached.
        return (ListingItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_home_theme_listing_view_item, null, false, bindingComponent);
    }
    
    /**
     * Wraps a root view that is already inflated, using the default component.
     */
    public static ListingItemBinding bindListingItem(View view) {
        return bindListingItem(view, DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * Calls ViewDataBinding.bind with this layout's id; the component is passed on as given.
     */
    @Deprecated
    public static ListingItemBinding bindListingItem(View view, Object bindingComponent) {
        // view must be the root inflated from the listing item layout.
        return (ListingItemBinding) bind(bindingComponent, view, R.layout.layout_home_theme_listing_view_item);
    }
}
