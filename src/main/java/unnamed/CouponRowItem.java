/*
 * A recycler-list row that shows one suggested coupon: its first door photo, its title, the first
 * POI's name with district, and a formatted distance. The list framework calls onCreateViewHolder
 * and onBindViewHolder, which hand off to createHolder and bindCoupon so a subclass can replace
 * the holder or the binding. Holders are reused across rows, so each bind resets the photo, name
 * and distance views before filling them and reattaches the click listener that recycling removes.
 * Two private helpers send bookmark and unbookmark requests through BookmarkManager, switch the
 * icon at once, restore it on failure and set the coupon's isBookmarked flag on success.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.BookmarkManager;
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel;
import com.norvitix.android.network.models.Sr1ListPoiModel;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;

import java.text.DecimalFormat;

public class CouponRowItem extends NorviTixRecyclerViewItem<CouponRowItem.CouponViewHolder> {

    /**
     * Source of everything bindCoupon shows; the bookmark callbacks also write its isBookmarked
     * flag.
     */
    private Sr1ListPoiModel.SuggestedCouponsModel coupon;
    /**
     * Passed to BookmarkManager and put in the analytics label; it is never shown in the row.
     */
    private int cityId;
    private View.OnClickListener clickListener;
    /**
     * Cleared by every bookmark and unbookmark callback that reaches the end of its body.
     */
    private boolean isBookmarking =  false;
    /**
     * Looks the row's views up once per inflated layout, so later binds reuse the same references.
     */
    public class CouponViewHolder extends NorviTixRecyclerViewHolder {
        public NetworkImageView photoView;
        public TextView headlineView;
        public TextView nameView;
        public TextView distanceView;


        public CouponViewHolder(View itemView) {
            super(itemView);
            photoView = (NetworkImageView) itemView.findViewById(R.id.offer_img);
            // Door photos that fail to load show this placeholder instead of an empty frame.
            photoView.setErrorDrawable(itemView.getContext().getResources().getDrawable(R.drawable.sr_1_placeholder_doorphoto));
            headlineView = (TextView) itemView.findViewById(R.id.offer_headline);
            nameView = (TextView) itemView.findViewById(R.id.name);
            distanceView = (TextView) itemView.findViewById(R.id.expire_tv);
        }

        @Override
        public void onViewRecycled() {
            // Keeps a reused holder from firing the previous row's listener until bindCoupon sets
            // it again.
            itemView.setOnClickListener(null);
            super.onViewRecycled();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.sr1_list_coupon_row;
    }

    @Override
    protected CouponViewHolder onCreateViewHolder(View root) {
       // Goes through createHolder so a subclass can return its own holder type.
       return createHolder(root);
    }

    @Override
    protected void onBindViewHolder(CouponViewHolder viewHolder) {
        bindCoupon(viewHolder);
    }

    public CouponRowItem(Sr1ListPoiModel.SuggestedCouponsModel coupon, int cityId, View.OnClickListener clickListener) {

        this.coupon = coupon;
        this.cityId = cityId;
        this.clickListener = clickListener;
    }

    protected CouponViewHolder createHolder(View root){
        return new CouponViewHolder(root);
    }


    protected void bindCoupon(final CouponViewHolder holder) {
        // Only the first door photo is used. With no photos, or null URLs, no load is started and
        // the photo is hidden.
        holder.photoView.setVisibility(View.INVISIBLE);
        if (coupon.doorPhotos != null && coupon.doorPhotos.size() > 0 && coupon.doorPhotos.get(0).getUrls() != null) {
            holder.photoView.load(coupon.doorPhotos.get(0).getUrls(), NetworkImageView.ORImageType.Coupon_SR1_Photo);
            holder.photoView.setVisibility(View.VISIBLE);
        }

        // A null title becomes an empty string so a reused row never keeps an earlier headline.
        holder.headlineView.setText(coupon.title != null ? coupon.title : "");

        // Only the first POI is shown. With no POI, or a null first entry, the name is cleared and
        // the distance hidden.
        holder.nameView.setText("");
        holder.distanceView.setVisibility(View.GONE);
        if (coupon.pois != null && coupon.pois.size() > 0 && coupon.pois.get(0) != null) {
            StringBuilder poiName = new StringBuilder();
            // The name falls back to nameOtherLang. If both are empty, only the district is added,
            // for example " (Central)" with its leading space.
            if (!StringUtils.isEmpty(coupon.pois.get(0).name)) {
                poiName.append(coupon.pois.get(0).name);
            } else if(!StringUtils.isEmpty(coupon.pois.get(0).nameOtherLang)){
                poiName.append(coupon.pois.get(0).nameOtherLang);
            }

                if (coupon.pois.get(0).district != null && !StringUtils.isEmpty(coupon.pois.get(0).district.getName())) {
                    poiName.append(" (").append(coupon.pois.get(0).district.getName()).append(")");
                }

            holder.nameView.setText(poiName.toString());

            DecimalFormat distFormat = new DecimalFormat("#.##");
            DecimalFormat distFormat2 = new DecimalFormat("#");

            StringBuffer distStr = new StringBuffer();
            // distance is in kilometres, scaled to metres for the thresholds. For example, 0.05
            // gives 50 and "<100m", 0.45 gives "450m", and 1.234 gives 1234, which is above 999,
            // so "1.23km".
            if(coupon.pois.get(0).distance*1000 < 100.0f){
                distStr.append("<100m");
            }else if(coupon.pois.get(0).distance*1000 > 999.0f){
                distStr.append(distFormat.format(coupon.pois.get(0).distance)).append("km");
            }else{
                distStr.append(distFormat2.format(coupon.pois.get(0).distance*1000)).append("m");
            }

            holder.distanceView.setText(distStr.toString());

            // A distance of zero or less still gets "<100m" as text above, but the view is hidden
            // here.
            if(coupon.pois.get(0).distance*1000 <= 0){
                holder.distanceView.setVisibility(View.GONE);
            }else{
                holder.distanceView.setVisibility(View.VISIBLE);
            }
        }

        // Set on each bind because onViewRecycled clears it.
        holder.itemView.setOnClickListener(this.clickListener);


    }

    /**
     * The icon changes to the check before the request is sent; onBookmarkFailure changes it back.
     * The analytics label reads, for example, "POIID:42; CityID:3;Sr:Sr1" for POI 42 in city 3.
     */
    private void bookmarkPoi(int poiId, String inferredModelString, boolean isIncognitoMode, final ImageView bookmarkIcon){
        IResponseHandler handler = new IResponseHandler() {
            @Override
            public void onSuccess(int i, int i1, byte[] bytes, Object o) {
                onBookmarked(i, i1, bytes, (PoiBookmarkCategoryRootModel) o);
            }

            @Override
            public void onFailure(int i, int i1, Exception e, Object o) {
                onBookmarkFailure(i, i1, e, (PoiBookmarkCategoryRootModel) o);
            }

            public void onBookmarked(int statusCode, int errorCode, byte[] bytes, PoiBookmarkCategoryRootModel responseModel) {
                coupon.isBookmarked = true;
                isBookmarking = false;
            }

            public void onBookmarkFailure(int statusCode, int errorCode, Exception e, PoiBookmarkCategoryRootModel model) {
                // If the screen has no context or is finishing, nothing is changed, so the icon
                // and isBookmarking keep their values. The cast requires the icon's context to be
                // an Activity.
                if (bookmarkIcon.getContext() == null || ((Activity) bookmarkIcon.getContext()).isFinishing()) {
                    return;
                }
                isBookmarking = false;
                bookmarkIcon.setImageResource(R.drawable.sr1_bookmark);
            }
        };
        bookmarkIcon.setImageResource(R.drawable.sr1_check);
        BookmarkManager.getInstance().bookmark(cityId, poiId, inferredModelString, isIncognitoMode, false, handler);
        AnalyticsTracker.getInstance().trackEvent(
                bookmarkIcon.getContext(),
                GAActionGroupEnum.UserRelated.getGaTagName(),
                GAActionNameEnum.BOOKMARKPOI.getGaTagName(),
                new StringBuilder().append("POIID:").append(poiId).append("; CityID:").append(cityId).append(";Sr:Sr1").toString());

    }

    /**
     * This mirrors bookmarkPoi in reverse: the icon switches to the bookmark drawable before the
     * request, and the check is restored only on failure.
     */
    private void unbookmarkPoi(int poiId, final ImageView bookmarkIcon){
        IResponseHandler handler = new IResponseHandler() {
            @Override
            public void onSuccess(int i, int i1, byte[] bytes, Object o) {
                onUnbookmarked(i, i1, bytes, (Boolean) o);
            }

            @Override
            public void onFailure(int i, int i1, Exception e, Object o) {
                onUnbookmarkFailure(i, i1, e, (Boolean) o);
            }

            public void onUnbookmarked(int statusCode, int errorCode, byte[] bytes, Boolean responseModel) {
                coupon.isBookmarked =false;
                isBookmarking = false;
            }

            public void onUnbookmarkFailure(int statusCode, int errorCode, Exception e, Boolean model) {
                if (bookmarkIcon.getContext() == null || ((Activity) bookmarkIcon.getContext()).isFinishing()) {
                    return;
                }
                isBookmarking = false;
                bookmarkIcon.setImageResource(R.drawable.sr1_check);
            }
        };
        bookmarkIcon.setImageResource(R.drawable.sr1_bookmark);
        BookmarkManager.getInstance().unBookmark(cityId, poiId, handler);
    }



}
