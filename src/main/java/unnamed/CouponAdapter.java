/*
 * Shows a list of CouponModel entries as one row of a NorviTix recycler list, in one of two
 * layouts. With more than one coupon, the holder's horizontal inner list is refilled with
 * CouponListItem rows, and the view_others label gets the more-click listener. With one coupon, a
 * single card shows that coupon's image, title, discount and prices. onCreateViewHolder builds a
 * CouponViewHolder from voucher_detail_other_layout, and onBindViewHolder casts the holder back
 * and passes it to bindCoupons. Item click listeners get the coupon from the clicked view's tag.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import java.util.List;

public class CouponAdapter extends NorviTixRecyclerViewItem {

    /**
     * The listeners, list and resourceId are set once in the constructor and reused on every bind.
     * resourceId goes to each CouponListItem and to ViewUtils.getDiscountText.
     */
    private View.OnClickListener onMoreClickListener,onItemClickListener;
    /**
     * The list is held by reference, so its size at bind time, not at construction, picks the
     * layout.
     */
    private List<CouponModel> coupons;
    private int maxVisible, resourceId;

    /**
     * Looks up every child view once and sets up the inner horizontal list, so a bind only sets
     * data, visibility and listeners.
     */
    public static class CouponViewHolder extends NorviTixRecyclerViewHolder{
        private final TextView viewOthers;
        private final RecyclerView voucherRecyclerView;
        private final CouponListAdapter innerAdapter;
        private final View bottomSpace;
        private final View singleItem;
        private final NetworkImageView voucherImage;
        private final TextView voucherTitle;
        private final TextView discountPrice;
        private final TextView originalPrice;
        private final TextView discount;
        public CouponViewHolder(View view) {
            super(view);

            viewOthers = (TextView) view.findViewById(com.norvitix.android.R.id.view_others);
            voucherRecyclerView = (RecyclerView) view.findViewById(com.norvitix.android.R.id.voucher_recycler_view);
            voucherRecyclerView.setHasFixedSize(true);

            LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
            voucherRecyclerView.setLayoutManager(layoutManager);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

            voucherRecyclerView.addItemDecoration(new SpaceItemDecoration(0,0,11,0,true,
                    view.getContext()));

            // Each holder owns its inner adapter, so refilling one row's coupons does not touch
            // another row's list.
            innerAdapter = new CouponListAdapter();
            voucherRecyclerView.setAdapter(innerAdapter);

            bottomSpace = view.findViewById(com.norvitix.android.R.id.bottom_space);

            singleItem = view.findViewById(com.norvitix.android.R.id.single_item);
            voucherImage = (NetworkImageView) view.findViewById(com.norvitix.android.R.id.voucher_image);
            voucherTitle = (TextView) view.findViewById(com.norvitix.android.R.id.voucher_title);
            discountPrice = (TextView) view.findViewById(com.norvitix.android.R.id.discount_price);
            originalPrice = (TextView) view.findViewById(com.norvitix.android.R.id.original_price);
            discount = (TextView) view.findViewById(com.norvitix.android.R.id.discount);
            // Strike-through sets the original price apart from the discount price.
            // ANTI_ALIAS_FLAG is included because setFlags replaces the paint's whole flag set.
            originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }

        /**
         * Listeners are cleared so a recycled holder does not keep the previous binding's click
         * handlers before it is bound again.
         */
        @Override
        public void onViewRecycled() {

            super.onViewRecycled();
            viewOthers.setOnClickListener(null);
            itemView.setOnClickListener(null);
            singleItem.setOnClickListener(null);
        }
    }

    public CouponAdapter(View.OnClickListener onMoreClickListener,View.OnClickListener onItemClickListener,
                         List<CouponModel> coupons, int maxVisible, int resourceId) {
        this.onMoreClickListener = onMoreClickListener;
        this.onItemClickListener = onItemClickListener;
        this.coupons = coupons;
        this.maxVisible = maxVisible;
        this.resourceId = resourceId;
    }

    /**
     * onCreateViewHolder goes through this method, so a subclass can supply its own
     * CouponViewHolder here.
     */
    protected CouponViewHolder createCouponViewHolder(View itemView) {
        return new CouponViewHolder(itemView);
    }

    /**
     * coupons.size() picks the layout: exactly one coupon shows the single card, and more than one
     * shows the inner list. An empty list falls into the single-card branch, where coupons.get(0)
     * throws IndexOutOfBoundsException.
     */
    protected void bindCoupons(final CouponViewHolder viewHolder){
        if(coupons.size() == 1) {
            // With one coupon the whole row is clickable, and the listener reads the coupon from
            // the view's tag.
            viewHolder.itemView.setTag(coupons.get(0));
            viewHolder.itemView.setOnClickListener(onItemClickListener);
        }else{
            // start and end padding of the horizontal coupon list
            Context mContext = viewHolder.itemView.getContext();
            // The padding values come from CommonUtils.dispatch with the context and 11 or 5. They
            // are final so the scroll listener below can capture them.
            final int dp11 = ((Integer) CommonUtils.dispatch(new Object[]{mContext, Integer.valueOf(11)}, -1099337556, 1099337559, 11)).intValue();
            final int dp5 = ((Integer) CommonUtils.dispatch(new Object[]{mContext, Integer.valueOf(5)}, -1099337556, 1099337559, 5)).intValue();
            viewHolder.voucherRecyclerView.setPadding(dp11, 0, 0, 0);
            // Clearing first stops repeated binds of the same holder from stacking one scroll
            // listener per bind.
            viewHolder.voucherRecyclerView.clearOnScrollListeners();
            viewHolder.voucherRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener(){

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if(layoutManager instanceof LinearLayoutManager){
                        // The position comes from findLastVisibleItemPosition, so a partly visible
                        // last item counts.
                        int lastCompletelyVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                        // The bounds check keeps get() within the inner adapter's data. Each
                        // outcome sets dp11 left padding and dp5 right padding.
                        if(lastCompletelyVisibleItemPosition >= 0 && lastCompletelyVisibleItemPosition < viewHolder.innerAdapter
                                .getDataSize() && viewHolder.innerAdapter.getDataList().get
                                (lastCompletelyVisibleItemPosition) instanceof CouponListItem) {

                            viewHolder.voucherRecyclerView.setPadding(dp11, 0, dp5, 0);
                        } else {
                            viewHolder.voucherRecyclerView.setPadding(dp11, 0, dp5, 0);
                        }
                    }
                }
            });
        }

        if(coupons.size() > 1){
            viewHolder.viewOthers.setOnClickListener(onMoreClickListener);

            viewHolder.viewOthers.setVisibility(View.VISIBLE);
            viewHolder.singleItem.setVisibility(View.GONE);
            viewHolder.voucherRecyclerView.setVisibility(View.VISIBLE);

            // Clearing first makes a rebind replace the rows instead of appending to them. For
            // three coupons, the inner list ends with exactly three CouponListItem rows.
            viewHolder.innerAdapter.getDataList().clear();
            for(CouponModel coupon : coupons) {
                viewHolder.innerAdapter.addData(new CouponListItem(coupon, onItemClickListener, resourceId));
            }
        }else{
            viewHolder.viewOthers.setVisibility(View.GONE);
            viewHolder.singleItem.setVisibility(View.VISIBLE);
            viewHolder.voucherRecyclerView.setVisibility(View.GONE);

            CouponModel coupon = coupons.get(0);
            bindCouponDetails(coupon);
        }
        // This runs in both layouts, so the inner list redraws whatever data it now holds.
        viewHolder.innerAdapter.notifyDataSetChanged();

    }

    /**
     * The image falls through in order: the coupon's own doorPhoto, then the first POI's doorPhoto
     * when there is more than one POI, then the first entry of doorPhotos, and otherwise a plain
     * colour resource.
     */
    private void bindCouponDetails(CouponModel coupon){
        if(coupon.doorPhoto != null && coupon.doorPhoto.urls != null) {
            ((CouponViewHolder)viewHolder).voucherImage.load(coupon.doorPhoto.urls, NetworkImageView.ORImageType.POI_SR2_Special_Header);
        }else if(coupon.pois != null && coupon.pois.size() > 1
                && coupon.pois.get(0).doorPhoto != null && coupon.pois.get(0).doorPhoto.getUrls() != null){
            if(coupon.pois.get(0).doorPhoto != null && coupon.pois.get(0).doorPhoto.getUrls() != null) {
                ((CouponViewHolder)viewHolder).voucherImage.load(coupon.pois.get(0).doorPhoto.getUrls(), NetworkImageView.ORImageType.POI_SR2_Special_Header);
            }else{
                ((CouponViewHolder)viewHolder).voucherImage.setImageResource(com.norvitix.mpsdk.R.color.gy);
            }
        }else if(coupon.doorPhotos != null && coupon.doorPhotos.size() > 0 && coupon.doorPhotos.get(0).urls!= null) {
            ((CouponViewHolder)viewHolder).voucherImage.load(coupon.doorPhotos.get(0).urls, NetworkImageView.ORImageType.POI_SR2_Special_Header);

        }else{
            ((CouponViewHolder)viewHolder).voucherImage.setImageResource(com.norvitix.mpsdk.R.color.gy);
        }
        ((CouponViewHolder)viewHolder).voucherTitle.setText(coupon.title.trim());

        // Discount, discount price and original price are each hidden when their tag is empty, so
        // a rebound card does not keep showing an earlier coupon's text in those views.
        if (!StringUtils.isEmpty(coupon.tag)) {
            ((CouponViewHolder)viewHolder).discount.setVisibility(View.VISIBLE);
            ((CouponViewHolder)viewHolder).discount.setText(ViewUtils.getDiscountText(((CouponViewHolder)viewHolder).discount.getContext(), resourceId, coupon.tag, coupon.discountType));
        } else {
            ((CouponViewHolder)viewHolder).discount.setVisibility(View.GONE);
        }

        if(!StringUtils.isEmpty(coupon.discountPriceTag)) {
            ((CouponViewHolder)viewHolder).discountPrice.setVisibility(View.VISIBLE);
            ((CouponViewHolder)viewHolder).discountPrice.setText(String.valueOf(coupon.discountPriceTag));
        } else {
            ((CouponViewHolder)viewHolder).discountPrice.setVisibility(View.GONE);
        }

        if(!StringUtils.isEmpty(coupon.originalPriceTag)) {
            ((CouponViewHolder)viewHolder).originalPrice.setVisibility(View.VISIBLE);
            ((CouponViewHolder)viewHolder).originalPrice.setText(String.valueOf(coupon.originalPriceTag));
        } else {
            ((CouponViewHolder)viewHolder).originalPrice.setVisibility(View.GONE);
        }

        ((CouponViewHolder)viewHolder).singleItem.setTag(coupon);
        ((CouponViewHolder)viewHolder).singleItem.setOnClickListener(onItemClickListener);
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder viewHolder) {
        // The cast holds because onCreateViewHolder builds every holder through
        // createCouponViewHolder, whose return type is CouponViewHolder.
        bindCoupons((CouponViewHolder) viewHolder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return createCouponViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        // The holder's findViewById lookups expect the view ids defined in this layout.
        return com.norvitix.android.R.layout.voucher_detail_other_layout;
    }
}
