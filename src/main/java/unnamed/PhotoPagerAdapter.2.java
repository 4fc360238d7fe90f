/*
 * A ViewPager adapter that shows one network image per photo in the list. instantiateItem inflates
 * a RelativeLayout page, stores a holder for its image view in the page's tag, sizes that view and
 * starts loading the photo's URLs. The page view itself is the key object, so destroyItem removes
 * it directly and isViewFromObject compares by identity. The adapter reads the photos list, a
 * public field, on each count and load.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import java.util.List;

public class PhotoPagerAdapter extends PagerAdapter {

    private Context context;
    public List<PhotoModel> photos;

    public PhotoPagerAdapter(List<PhotoModel> photos, Context context) {
        this.photos = photos;
        this.context = context;
    }


    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast relies on instantiateItem having returned the inflated RelativeLayout.
        container.removeView((RelativeLayout) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Passing null makes createItemView inflate a fresh layout for every page.
        View view = createItemView(null, position);
        container.addView(view);
        return view;
    }

    private View createItemView(RelativeLayout view, int position) {

        if (view == null) {
            view = (RelativeLayout) LayoutInflater.from(context).inflate(com.norvitix.android.R.layout.special_list_image_item, null);
            ImageViewHolder holder = new ImageViewHolder(view);
            // The holder is kept in the view's tag, so it is read back below whether the view was
            // just inflated or passed in.
            view.setTag(holder);
        }

        ImageViewHolder holder = (ImageViewHolder) view.getTag();
        int imgHeight = ImageSizeUtils.getImageSize(context);
        // Both width and height come from getImageSize, so the image view is square.
        RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(imgHeight, ImageSizeUtils.getImageSize(context));
        holder.imageView.setLayoutParams(imgParams);
        holder.imageView.load(photos.get(position).getUrls(), NetworkImageView.ORImageType.POI_SR2_Special_Header);

        return view;
    }

    class ImageViewHolder {
        private NetworkImageView imageView;

        public ImageViewHolder(View view) {
            this.imageView = view.findViewById(com.talnenor.ui.R.id.image_view);
        }
    }
}
