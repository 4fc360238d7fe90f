/*
 * Supplies banner pages to a ViewPager. Each page is an inflated image view that either loads the
 * banner's image URL or shows a tinted placeholder. It carries its position as a tag and the
 * shared click listener, and is sized to the banner's height-to-width ratio. The page view itself
 * serves as the page key.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.norvitix.android.network.manager.PartnerPromotionModel;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import java.util.List;

/**
 * An {@link PagerAdapter} for controlling ViewPager item.
 */

public class BannerPagerAdapter extends PagerAdapter {

    private Context context;
    /**
     * The list is held by reference, so getCount reads its current size; a null list yields zero
     * pages.
     */
    private List<PartnerPromotionModel.PartnerPromotionBannerModel> banners;
    private View.OnClickListener clickListener;

    public BannerPagerAdapter(Context context, List<PartnerPromotionModel.PartnerPromotionBannerModel> banners,
                              View.OnClickListener clickListener) {
        this.context = context;
        this.banners = banners;
        this.clickListener = clickListener;
    }

    @Override
    public Object instantiateItem(ViewGroup parent, final int position) {
        View view = bindItemView(null, position);
        // Lets the shared click listener tell which banner was tapped by reading the tag.
        view.setTag(position);
        view.setOnClickListener(clickListener);

        // Adding the view first gives it layout params from the parent, so getLayoutParams below
        // is not null for a view inflated without a root.
        parent.addView(view);

        //  set the aspect ratio of banner using the width and height of banner image
        PartnerPromotionModel.PartnerPromotionBannerModel banner = banners.get(position);
        // A zero width or height would divide by zero or give a zero height, so those banners keep
        // the layout's own height.
        if (banner != null && banner.width != 0 && banner.height != 0) {
            // Float division keeps the fraction. A 600x200 banner gets a height of one third of
            // the screen width minus twice the CommonUtils.dispatch result; integer division would
            // give 0.
            int viewHeight = (int) ((float) banner.height / banner.width * (ScreenUtils.getScreenWidth(context)
                    - ((Integer) CommonUtils.dispatch(new Object[]{context,
                    16}, -1099337556, 1099337559, 16)) * 2));

            view.getLayoutParams().height = viewHeight;
            view.requestLayout();
        }

        return view;
    }

    /**
     * instantiateItem passes null, so a new view is inflated and given a ViewHolder; a non-null
     * view would reuse the holder in its tag.
     */
    private View bindItemView(NetworkImageView convertView, int position) {
        View view;
        ViewHolder holder;

        if (convertView == null) {
            view = (NetworkImageView) LayoutInflater.from(context)
                    .inflate(com.norvitix.android.R.layout.image_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        PartnerPromotionModel.PartnerPromotionBannerModel banner = banners.get(position);
        if (banner == null || banner.imageUrl == null) {
            // mutate gives this drawable its own state, so the tint does not change other users of
            // the placeholder resource.
            Drawable background = ContextCompat.getDrawable(context,
                    com.norvitix.android.R.drawable.placeholder_bg).mutate();
            DrawableCompat.setTint(background, ContextCompat.getColor(context, com.norvitix.mpsdk.R.color.lrg));
            holder.bannerImage.setBackgroundDrawable(background);
        } else {
            // The untinted placeholder stays behind the image while it loads.
            holder.bannerImage.setBackgroundResource(com.norvitix.android.R.drawable.placeholder_bg);
            holder.bannerImage.loadImageUrl(banner.imageUrl);
            holder.bannerImage.setTag(position);
        }

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return banners != null ? banners.size() : 0;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reports every page as gone, so notifyDataSetChanged destroys and recreates all pages
        // from the current list.
        return POSITION_NONE;
    }

    class ViewHolder {
        private NetworkImageView bannerImage;

        public ViewHolder(View view) {
            bannerImage = (NetworkImageView) view.findViewById(com.norvitix.android.R.id.im_photo);
        }
    }

}
