package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;

/**
 * Binding for R.layout.layout_home_theme_listing_view_item. Each public field holds a view from
 * that layout and is assigned once in the constructor.
 */
public abstract class ListingItemBinding extends ViewDataBinding {
    public final AppCompatImageView ivThumbnail;
    public final AppCompatImageView ivBadge;
    public final AppCompatTextView tvTitle;
    public final AppCompatTextView tvSubtitle;
    public final AppCompatTextView tvPrice;
    
    protected ListingItemBinding(Object bindingComponent, View view, int localFieldCount, AppCompatImageView ivThumbnail, AppCompatImageView ivBadge, AppCompatTextView tvTitle, AppCompatTextView tvSubtitle, AppCompatTextView tvPrice) {
        super(bindingComponent, view, localFieldCount);
        this.ivThumbnail = ivThumbnail;
        this.ivBadge = ivBadge;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvPrice = tvPrice;
    }
    
    /**
     * Uses the default binding component. When attachToParent is true, the root is added to
     * viewGroup straight away.
     */
    public static ListingItemBinding inflateListingItem(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflateListingItem(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static ListingItemBinding inflateListingItem(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // The cast relies on this layout being generated for this binding class.
        return (ListingItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_home_theme_listing_view_item, viewGroup, attachToParent, bindingComponent);
    }
    
    public static ListingItemBinding inflateListingItem(LayoutInflater layoutInflater) {
        return inflateListingItem(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static ListingItemBinding inflateListingItem(LayoutInflater layoutInflater, Object bindingComponent) {
        // With no parent, the root's layout params are not resolved against any container, and the
        // view stays detached.
        return (ListingItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_home_theme_listing_view_item, null, false, bindingComponent);
    }
    
    public static ListingItemBinding bindListingItem(View view) {
        return bindListingItem(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static ListingItemBinding bindListingItem(View view, Object bindingComponent) {
        // view must be the root inflated from the listing item layout.
        return (ListingItemBinding) bind(bindingComponent, view, R.layout.layout_home_theme_listing_view_item);
    }
}
