/*
 * Binds one bookmarked offer to a card in a list: the photo, a title with badges, prices, the sold
 * count, the minimum spend, a tag, a location line with distance, and a bookmark switch. The list
 * framework calls getLayoutId and onCreateViewHolder to build the card, then onBindViewHolder,
 * which runs bindItem. bindItem wires the click and long-click handling to a shared MultiSelector,
 * so selection state and the checkbox and alpha shown on the card stay in step. The bookmark
 * switch either hands the click to an outside listener or calls BookmarkManager itself, which
 * updates the coupon's bookmark state and count when the response arrives. The static cachedWidth
 * is shared by every card and is measured once, after the first layout pass, for the manual line
 * wrapping in ellipsizeText.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.widget.text.span.BetterImageSpan;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.BookmarkManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.map.AnimationSwitch;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.enums.OfferRedeemMethodEnum;
import com.norvitix.android.ui.enums.OfferTypeEnum;
import com.norvitix.android.ui.enums.TMOfferTypeEnum;
import com.norvitix.android.util.DeviceUtil;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * Adapter for Bookmarked Offers page.
 */
public class BookmarkedVoucherAdapter extends NorviTixRecyclerViewItem {
    /**
     * Width in pixels of the subtitle's parent, shared by all instances; zero until setWrappedText
     * has measured it once after a layout pass, after which wrapping runs at once.
     */
    private static int cachedWidth;
    private CouponModel coupon;
    private ListItemClickListener<CouponModel> itemClickListener;
    private View.OnClickListener bookmarkListener;
    private View.OnLongClickListener longClickListener;
    private View.OnClickListener payClickListener;
    private String offerTypeId;
    private int regionId;
    /**
     * Bookmark count taken before a request is sent; the response handlers add or subtract one
     * from this value rather than from the live count.
     */
    private int originalBookmarkCount;
    /**
     * Set while a bookmark or unbookmark request is in flight, so that more switch changes send no
     * second request until a handler clears it.
     */
    private boolean bookmarkInProgress = false;
    private int selectionGroup;
    private MultiSelector selectionManager;
    /**
     * Built on the first bind from the 8dp corner dimension and reused on later binds of this
     * item.
     */
    private RoundedCorners cornerTransform;
    /**
     * When true, bookmark taps go to bookmarkListener through a plain click listener; when false,
     * the switch's checked-change listener sends the network request itself.
     */
    private boolean clickBookmark = false;


    /**
     * Keeps the coupon and callbacks for the later bind; selectionGroup and the holder's adapter
     * position together form the key used with the shared MultiSelector.
     */
    public BookmarkedVoucherAdapter(CouponModel coupon, int selectionGroup, int regionId, String offerTypeId, ListItemClickListener<CouponModel> itemClickListener, View.OnClickListener bookmarkListener, View.OnLongClickListener longClickListener, MultiSelector selectionManager, boolean clickMode, View.OnClickListener payClickListener) {
        this.coupon = coupon;
        this.itemClickListener = itemClickListener;
        this.offerTypeId = offerTypeId;
        this.regionId = regionId;
        this.selectionGroup = selectionGroup;
        this.selectionManager = selectionManager;
        this.bookmarkListener = bookmarkListener;
        this.longClickListener = longClickListener;
        this.clickBookmark = clickMode;
        this.payClickListener = payClickListener;

    }

    @Override
    public int getLayoutId() {
        return R.layout.bookmarked_voucher_item;
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View v) {
        return createHolder(v);
    }

    protected BookmarkedVoucherViewHolder createHolder(View v) {
        return new BookmarkedVoucherViewHolder(v, selectionManager);
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder viewHolder) {
        bindItem((BookmarkedVoucherViewHolder) viewHolder);
    }

    /**
     * Called on every bind, including when a recycled holder is reused, so each listener,
     * visibility and alpha is set again on both branches to clear state left by the previous
     * coupon.
     */
    protected void bindItem(final BookmarkedVoucherViewHolder holder) {
        //the click for whole item except for the Bookmark button.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClicked(coupon);
                }
            }
        });
        // Registers this holder with the selector at its current position before any state is read
        // from it below.
        selectionManager.bindSelection(holder, holder.getAdapterPosition(), selectionGroup);
        holder.itemView.setTag(coupon);
        // Stored as the base for the plus or minus one applied when a bookmark response arrives.
        originalBookmarkCount = coupon.bookmarkedUserCount;
        // item listener for selection
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox and the dimmed alpha are updated only when the selector reports
                // that the toggle took effect; the item callback fires in either case.
                if(selectionManager.toggleSelection(holder)){
                    if(selectionManager.isSelected(holder.getAdapterPosition(), selectionGroup)) {
                        ((BookmarkedVoucherViewHolder) holder).checkBox.setChecked(true);
                        ((BookmarkedVoucherViewHolder) holder).rootView.setAlpha(0.5f);
                    }else{
                        ((BookmarkedVoucherViewHolder) holder).checkBox.setChecked(false);
                        ((BookmarkedVoucherViewHolder) holder).rootView.setAlpha(1);
                    }
                }
                itemClickListener.onItemClicked(coupon);
            }
        });

        // item listener for long click
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // enter selection mode with the long-clicked item selected
                if(!selectionManager.isSelectionMode()) {
                    // A long press outside selection mode selects this item first, so the
                    // selection starts with it already marked.
                    selectionManager.setSelected(holder.getAdapterPosition(), selectionGroup, true);
                    if(longClickListener != null) {
                        ((BookmarkedVoucherViewHolder) holder).checkBox.setChecked(true);
                        longClickListener.onLongClick(v);
                    }
                }
                // Returning true consumes the long press, so Android does not also fire the click
                // listener for the same touch.
                return true;
            }
        });
        //set select
        ((BookmarkedVoucherViewHolder) holder).checkBox.setChecked(selectionManager.isSelected(holder.getAdapterPosition(), selectionGroup));
        //set Selection State
        if (selectionManager.isSelectionMode()) {
            // In selection mode, a card that is selected or already checked is dimmed to 0.5
            // alpha; outside selection mode every card is drawn at full alpha.
            if (selectionManager.isSelected(holder.getAdapterPosition(), selectionGroup)
                    || ((BookmarkedVoucherViewHolder) holder).checkBox.isChecked()) {
                ((BookmarkedVoucherViewHolder) holder).rootView.setAlpha(0.5f);
            } else {
                ((BookmarkedVoucherViewHolder) holder).rootView.setAlpha(1);
            }
        } else {
            ((BookmarkedVoucherViewHolder) holder).rootView.setAlpha(1);
        }
        //data binding
        if (cornerTransform == null) {
            // The dimension is read once and cast to whole pixels for RoundedCorners.
            float cornerSize = ((BookmarkedVoucherViewHolder) viewHolder).itemView.getResources().getDimension(R.dimen.image_corner_8dp);
            cornerTransform = new RoundedCorners((int) cornerSize);

        }

        // Only the first door photo is loaded; with no photos or no URLs the card shows a rounded
        // grey shape.
        if (coupon.doorPhotos != null && coupon.doorPhotos.size() > 0 && coupon.doorPhotos.get(0).urls != null) {
            RequestBuilder<Drawable> error = Glide.with(((BookmarkedVoucherViewHolder) viewHolder).itemView.getContext())
                    .load(ContextCompat.getDrawable(((BookmarkedVoucherViewHolder) viewHolder).itemView.getContext(), R.drawable.placeholder_doorphoto))
                    .centerInside();

            // Center crop comes before the corner rounding, so corners are cut from the cropped
            // image; on failure the placeholder drawable is drawn centered inside, without the
            // transform.
            Glide.with(((BookmarkedVoucherViewHolder) viewHolder).photoView)
                    .load(coupon.doorPhotos.get(0).urls.getFull())
                    .transform(new CenterCrop(), cornerTransform)
                    .error(error)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(((BookmarkedVoucherViewHolder) viewHolder).photoView);
        } else {
            ((BookmarkedVoucherViewHolder) viewHolder).photoView.setImageResource(R.drawable.shape_gy_radius8);
        }
        setTitle(holder);
        // One decimal place at most, so 1.25 km gives "1.2km" or "1.3km" under the format's
        // rounding and 2.0 gives "2km".
        DecimalFormat df = new DecimalFormat("#.#");
        String distance = "";
        // A distance is shown only with a first POI, GPS available and a known location; otherwise
        // it stays empty and the subtitle gets no suffix.
        if (coupon.pois != null && coupon.pois.size() > 0) {
            if (GoogleGpsManager.getInstance(holder.itemView.getContext()).isGpsAvailable() && GoogleGpsManager.getInstance(holder.itemView.getContext()).getBestLocation() != null) {
                if (coupon.pois.get(0).distance > 0) {
                    // The code treats the distance as kilometres: 0.05 gives 50 m, shown as
                    // "<100m"; values over 999 m are shown in km.
                    if (coupon.pois.get(0).distance * 1000 < 100) {
                        distance = "<100m";
                    } else if (coupon.pois.get(0).distance * 1000 > 999) {
                        distance = df.format(coupon.pois.get(0).distance) + "km";
                    } else {
                        // Rounds down to tens of metres: 0.456 km gives int(45.6) = 45, times 10 =
                        // "450m".
                        distance = "" + ((int) (coupon.pois.get(0).distance * 100f)) * 10 + "m";
                    }
                }
            }
        }
        if (coupon != null && coupon.tmOfferDetail != null) {
            if(!TextUtils.isEmpty(coupon.tmOfferDetail.getDiscountPriceTag())) {
                // A tag longer than four characters, such as "$1,200" (six), is drawn at 24sp so
                // it fits; shorter tags use 30sp.
                if(coupon.tmOfferDetail.getDiscountPriceTag().length()> 4){
                    holder.discountedPriceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                }else{
                    holder.discountedPriceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
                }
                holder.discountedPriceView.setText(String.valueOf(coupon.tmOfferDetail.getDiscountPriceTag()));
            } else {
                holder.discountedPriceView.setText("");
            }
            if(!TextUtils.isEmpty(coupon.tmOfferDetail.getOriginalPriceTag())){
                holder.originalPriceView.setText(coupon.tmOfferDetail.getOriginalPriceTag());
            } else {
                holder.originalPriceView.setText("");
            }
            // The sold count is shown only when more than zero.
            if (coupon.soldAmount > 0) {
                // The count is formatted into the localized "bought" string.
                String bought = String.format(holder.itemView.getContext().getString(com.daltelor.R.string.voucher_bought), FormatUtils.formatDecimalAuto(coupon.soldAmount));
                holder.soldView.setText(bought);
            } else {
                holder.soldView.setText("");
            }

            updateMinSpend();

            String tagString = null;
            if (coupon.tmOfferDetail != null) {
                tagString = coupon.tmOfferDetail.getTag();
            }

            // For these offers the raw tag can be replaced by the region's discount-type template,
            // with "%@" swapped for the tag, so a template "%@ off" with tag "20%" shows "20%
            // off"; with no template the raw tag is shown.
            if (coupon.isTMOffer && coupon.tmOfferDetail != null && !StringUtils.isNullOrEmpty(coupon.tmOfferDetail.getTag())) {
                CountryModel countryModel = RegionManager.getInstance(holder.itemView.getContext()).getCountry(regionId);
                if (countryModel != null && countryModel.tmConfig != null && countryModel.tmConfig.offerConfig != null) {
                    String text = countryModel.tmConfig.offerConfig.getDiscountTypeStringByTypeId(holder.itemView.getContext(), coupon.tmOfferDetail.getDiscountType());
                    if (!StringUtils.isNullOrEmpty(text)) {
                        tagString = text.replace("%@", coupon.tmOfferDetail.getTag());
                    }
                }

                holder.tagView.setVisibility(View.VISIBLE);
                holder.tagView.setText(tagString);
            } else {
                holder.tagView.setVisibility(View.GONE);
            }

            holder.subTitleView.setVisibility(View.VISIBLE);
            // With no POIs the subtitle keeps whatever text it held before, though it is made
            // visible.
            if (coupon.pois != null && coupon.pois.size() > 0) {
                // Multi-POI offers show the first POI's name and district through the localized
                // string, with the distance as a suffix.
                if (coupon.tmOfferDetail.isMultiPoi() && (coupon.pois.get(0).name != null || (coupon.pois.get(0).district != null && coupon.pois.get(0).district.getName() != null))) {
                    setWrappedText(holder, holder.subTitleView, holder.itemView.getContext().getString(com.daltelor.R.string.voucher_multiple_poi, coupon.pois.get(0).name, coupon.pois.get(0).district != null ? coupon.pois.get(0).district.getName() : ""), distance);
                } else if (coupon.multiplePoiDisplayName != null || coupon.multiplePoiDistrictName != null) {
                    // Uses the name and district only; the null distance leaves no bold suffix,
                    // and trim drops the leading space when the name is empty.
                    setWrappedText(holder, holder.subTitleView, buildPoiLabel(coupon.multiplePoiDisplayName, coupon.multiplePoiDistrictName, null).toString().trim(), distance);
                } else {
                    holder.subTitleView.setText("");
                }

            }
            holder.payButton.setOnClickListener(payClickListener);
        }
        // The last-minute marker shows only for that redeem method.
        if (this.coupon.redeemMethodId == OfferRedeemMethodEnum.REDEEM_METHOD_LASTMINS.value()) {
            holder.offerTypeView.setVisibility(View.VISIBLE);
        } else {
            holder.offerTypeView.setVisibility(View.GONE);
        }
        holder.bookmarkSwitch.setSelected(coupon.isBookmarked);
        holder.bookmarkCountView.setText(CountFormatter.format(coupon.bookmarkedUserCount));
        holder.bookmarkSwitch.setSelected(coupon.isBookmarked);

        // The two modes attach different listeners; onViewRecycled clears both, so a reused holder
        // starts with neither.
        if (clickBookmark) {
            holder.bookmarkSwitch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // Blocks further taps until the posted runnable runs on a later pass of the
                    // main loop, so a fast double tap is not sent twice.
                    view.setClickable(false);

                    if (bookmarkListener != null) {
                        view.setTag(coupon);
                        bookmarkListener.onClick(view);
                    }
                    // Re-enabled through post rather than at once, so taps already queued behind
                    // this one are ignored.
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            view.setClickable(true);
                        }
                    });
                }
            });
        } else {
            // The work is posted so it runs after the switch has finished its own state change and
            // animation step.
            holder.bookmarkSwitch.setOnCheckedChangeListener(new AnimationSwitch.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(AnimationSwitch animationSwitch, boolean isChecked) {
                    animationSwitch.post(new Runnable() {
                        @Override
                        public void run() {
                            // Guests are sent to the login screen in phone-registration mode, and
                            // no bookmark request is made.
                            if (AuthStore.getIsGuest()) {
                                Intent loginActIntent = new Intent(holder.itemView.getContext(),
                                        ORLoginActivity.class);
                                loginActIntent.putExtra("registerPhoneOnly", true);
                                holder.itemView.getContext().startActivity(loginActIntent);
                            } else if (clickBookmark) {
                                if (coupon.isBookmarked && bookmarkListener != null) {
                                    holder.bookmarkSwitch.setTag(coupon);
                                    bookmarkListener.onClick(holder.bookmarkSwitch);
                                }
                            } else {
                                // The switch is disabled and the flag set until bookmark or
                                // unbookmark gets its response; the current isBookmarked value
                                // picks which request is sent.
                                if (!bookmarkInProgress) {
                                    bookmarkInProgress = true;
                                    originalBookmarkCount = coupon.bookmarkedUserCount;
                                    holder.bookmarkSwitch.setEnabled(false);
                                    if (coupon.isBookmarked) {
                                        unbookmark((BookmarkedVoucherViewHolder) viewHolder);
                                    } else {
                                        bookmark((BookmarkedVoucherViewHolder) viewHolder);
                                    }
                                }
                            }
                        }
                    });
                }
            });
        }
        // offerTypeId is compared as a string with the retention offer's numeric value; retention
        // offers hide the bookmark controls and their mask.
        if(offerTypeId.equals(String.valueOf(OfferTypeEnum.RetentionOffer.value()))){
            holder.itemView.findViewById(R.id.bookmark_container_mask).setVisibility(View.GONE);
            holder.itemView.findViewById(R.id.bookmark_container).setVisibility(View.GONE);
        }else{
            holder.itemView.findViewById(R.id.bookmark_container_mask).setVisibility(View.VISIBLE);
            holder.itemView.findViewById(R.id.bookmark_container).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the title as optional image badges followed by the coupon title, with each badge
     * drawn by an image span over placeholder characters.
     */
    private void setTitle(BookmarkedVoucherViewHolder holder) {
        SpannableStringBuilder titleBuilder = new SpannableStringBuilder();

        // check if offer is cash vouchers - display {CV}
        if (coupon.tmOfferDetail != null && coupon.tmOfferDetail.getOfferType() == TMOfferTypeEnum.TMOfferTypeCashVoucher.value()) {
            // The "{CV}" text is covered entirely by the image span below, since at this point the
            // builder holds nothing else.
            titleBuilder.append("{CV}");
            Drawable bookmarkImg = DrawableUtil.insetDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.badge), 0, 0, (int) CommonUtils.dispatch(new Object[]{holder.itemView.getContext(), Integer.valueOf(3)}, -1099337556, 1099337559, 3), 0);
            titleBuilder.setSpan(new BetterImageSpan(bookmarkImg, BetterImageSpan.ALIGN_CENTER), 0, titleBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // check if offer is staycation - display staycation badge
        if ((coupon.tmOfferDetail != null && coupon.tmOfferDetail.getPackageNo() == 1)
                || coupon.packageNo == 1) {
            // The span covers only the one placeholder character appended after any cash voucher
            // badge, so both badges can appear side by side.
            int badgeStart = titleBuilder.length();
            titleBuilder.append("\0");
            Drawable bookmarkImg;
            // display different icon as per language (EN/TC)
            if (CommonUtils.isTraditionalChineseLocale()) {
                bookmarkImg = DrawableUtil.insetDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.staycation_20_tc), 0, 0, (int) CommonUtils.dispatch(new Object[]{holder.itemView.getContext(), Integer.valueOf(5)}, -1099337556, 1099337559, 5), 0);
            } else {
                bookmarkImg = DrawableUtil.insetDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.staycation_20_en), 0, 0, (int) CommonUtils.dispatch(new Object[]{holder.itemView.getContext(), Integer.valueOf(5)}, -1099337556, 1099337559, 5), 0);
            }
            // Inclusive-exclusive span flags: text inserted at the start would join the span, text
            // appended at the end would not.
            titleBuilder.setSpan(new BetterImageSpan(bookmarkImg, BetterImageSpan.ALIGN_CENTER), badgeStart, titleBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // The title comes after all badges, outside every image span.
        titleBuilder.append(coupon.title);
        holder.titleView.setText(titleBuilder);
    }

    /**
     * Returns "name (district) distance", skipping each empty part; the distance alone is bold and
     * dark grey, found by counting back its length from the end.
     */
    private SpannableStringBuilder buildPoiLabel(String poiName, String poiDistrict, String distance) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(poiName)) {
            sb.append(poiName);
        }
        if (!TextUtils.isEmpty(poiDistrict)) {
            sb.append(" (" + poiDistrict + ")");
        }
        if (!TextUtils.isEmpty(distance)) {
            sb.append(" " + distance);
            sb.setSpan(new StyleSpan(Typeface.BOLD), sb.length() - distance.length(), sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(new ForegroundColorSpan(Color.parseColor("#3e3e3e")), sb.length() - distance.length(), sb.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sb;
    }

    /**
     * Sends the bookmark request; the handlers apply the result to the coupon and, when the holder
     * still shows this coupon, to the views.
     */
    private void bookmark(final BookmarkedVoucherViewHolder holder) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("couponId", String.valueOf(coupon.couponId));
        params.put("regionId", String.valueOf(regionId));
        // Both handlers do nothing once the activity is finishing; the context is cast to
        // Activity, so the card is expected to be inflated with one.
        BookmarkManager.getInstance().bookmarkCoupon(holder.itemView.getContext(), params, new IResponseHandler<Boolean>() {
            @Override
            public void onSuccess(int requestCode, int responseCode, byte[] content, Boolean extra) {
                if (holder.itemView.getContext() != null && !((Activity) holder.itemView.getContext()).isFinishing()) {
                    coupon.isBookmarked = true;
                    // Counted from the value saved before the request: a saved 12 becomes 13.
                    coupon.bookmarkedUserCount = originalBookmarkCount + 1;
                    bookmarkInProgress = false;
                    holder.bookmarkSwitch.setEnabled(true);
                    // Compared by reference to the coupon set as the tag on bind; a holder
                    // recycled for another offer meanwhile is not touched.
                    if (holder.itemView.getTag() == coupon) {
                        holder.bookmarkCountView.setText(CountFormatter.format(coupon.bookmarkedUserCount));
                    }
                }
            }

            @Override
            public void onFailure(int requestCode, int responseCode, Exception error, Boolean extra) {
                if (holder.itemView.getContext() != null && !((Activity) holder.itemView.getContext()).isFinishing()) {
                    // On failure the coupon goes back to unbookmarked and the switch is
                    // deselected; the count is left as it was.
                    coupon.isBookmarked = false;
                    bookmarkInProgress = false;
                    holder.bookmarkSwitch.setEnabled(true);
                    if (holder.itemView.getTag() == coupon) {
                        holder.bookmarkSwitch.setSelected(false);
                    }
                }
            }
        });
    }

    /**
     * Mirrors bookmark with the unbookmark call: success lowers the saved count by one, failure
     * brings back the bookmarked state.
     */
    private void unbookmark(final BookmarkedVoucherViewHolder holder) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("couponId", String.valueOf(coupon.couponId));
        params.put("regionId", String.valueOf(regionId));
        BookmarkManager.getInstance().unBookmarkCoupon(holder.itemView.getContext(), params, new IResponseHandler<Boolean>() {
            @Override
            public void onSuccess(int requestCode, int responseCode, byte[] content, Boolean extra) {
                if (holder.itemView.getContext() != null && !((Activity) holder.itemView.getContext()).isFinishing()) {
                    coupon.isBookmarked = false;
                    // A saved count of 13 becomes 12.
                    coupon.bookmarkedUserCount = originalBookmarkCount - 1;
                    bookmarkInProgress = false;
                    holder.bookmarkSwitch.setEnabled(true);
                    if (holder.itemView.getTag() == coupon) {
                        holder.bookmarkCountView.setText(CountFormatter.format(coupon.bookmarkedUserCount));
                    }
                }
            }

            @Override
            public void onFailure(int requestCode, int responseCode, Exception error, Boolean extra) {
                if (holder.itemView.getContext() != null && !((Activity) holder.itemView.getContext()).isFinishing()) {
                    // The request failed, so the coupon and switch return to the bookmarked state.
                    coupon.isBookmarked = true;
                    bookmarkInProgress = false;
                    holder.bookmarkSwitch.setEnabled(true);
                    if (holder.itemView.getTag() == coupon) {
                        holder.bookmarkSwitch.setSelected(true);
                    }
                }
            }
        });
    }

    /**
     * Clears the view first, so it stays empty until ellipsizeText writes the result, either now
     * or after the posted measurement.
     */
    private void setWrappedText(final BookmarkedVoucherViewHolder holder, final TextView textView, final String text, final String suffix) {
        textView.setText("");
        // With a width already cached, wrapping runs at once; the first card posts a task that
        // reads its parent's width after layout and stores it for every later card.
        if (cachedWidth > 0) {
            ellipsizeText(textView, text, suffix);
        } else {
            holder.itemView.post(new Runnable() {
                @Override
                public void run() {
                    // The parent's width is used, not the text view's own, and padding is
                    // subtracted in ellipsizeText.
                    cachedWidth = ((View) textView.getParent()).getWidth();
                    ellipsizeText(textView, text, suffix);
                }
            });
        }
    }

    /**
     * Lays out text with the suffix, such as a distance, kept visible at the end: when the whole
     * doesn't fit in three lines of the cached width, the text is split into three lines by hand
     * and the last is shortened with an ellipsis.
     */
    private void ellipsizeText(TextView textView, String text, String suffix) {
        if (textView == null) {
            return;
        }
        // An empty text or a null suffix returns early, leaving the text cleared by
        // setWrappedText.
        if (TextUtils.isEmpty(text) || suffix == null) {
            return;
        }
        SpannableStringBuilder ssb;
        // A suffix of zero or one character is not styled or wrapped; the text alone is shown.
        if (suffix.length() > 1) {
            TextPaint textPaint = textView.getPaint();
            int padding = textView.getPaddingLeft() + textView.getPaddingRight();
            textPaint.setSubpixelText(true);
            String suffixText = text + suffix;
            // number of characters that fit on one line
            int breakPos = textPaint.breakText(suffixText, 0, text.length() + suffix.length(), true, cachedWidth - padding, null);

            // Position of the last space inside the characters that fit on the first line, or -1
            // when there is none or the text is shorter than that count.
            int indexBlank = -1;

            // breakPos counts characters of text plus suffix, so it can be larger than the text
            // alone; then no space is searched for.
            if (text.length() >= breakPos) {
                indexBlank = text.substring(0, breakPos).lastIndexOf(" ");
            }

            // The manual split applies only when the measured width of text plus suffix reaches
            // three full lines; for example 800 px available and 2500 px measured means a split.
            if (3 * (cachedWidth - padding) <= (int) textPaint.measureText(text + suffix)) {
                String firstLineText, secondLineText, thirdLineText;
                int lineWidth = cachedWidth;
                int suffixWidth = (int) textPaint.measureText(suffix);
                // With a space, lines break at words: the first ends at that space, the second at
                // the last space within breakPos characters after it.
                if(indexBlank > -1) {
                    firstLineText = text.substring(0, indexBlank) + "\n";
                    int secondLineStart = indexBlank + 1;
                    // lastIndexOf returns -1 when the second line has no space, which puts
                    // secondLineBlank one before secondLineStart and triggers the hard break
                    // below.
                    int secondLineBlank = secondLineStart + text.substring(secondLineStart, indexBlank + breakPos).lastIndexOf(" ");
                    int thirdLineStart = secondLineBlank + 1;
                    // With no space, the second line is cut at exactly indexBlank plus breakPos,
                    // and the third line starts there with no character skipped.
                    if (secondLineBlank < secondLineStart) {
                        secondLineBlank = indexBlank + breakPos;
                        thirdLineStart = secondLineBlank;
                    }
                    secondLineText = text.substring(secondLineStart, secondLineBlank) + "\n";
                    thirdLineText = text.substring(thirdLineStart, text.length());
                }else{
                    // With no space on the first line, the text is cut into fixed blocks of
                    // breakPos characters: [0, bp), [bp, 2bp), and the rest on the third line.
                    firstLineText = text.substring(0, breakPos) + "\n";
                    secondLineText = text.substring(breakPos, breakPos + breakPos) + "\n";
                    thirdLineText = text.substring(breakPos * 2, text.length());
                }

                // ellipsize the third line so the suffix still fits on it
                String cutString = TextUtils.ellipsize(thirdLineText, textPaint, lineWidth - padding - suffixWidth, TextUtils.TruncateAt.END) + " " + suffix;
                // The suffix width was taken off the third line before ellipsizing, so the suffix
                // after its space stays on that line.
                text = firstLineText + secondLineText + cutString;
                ssb = new SpannableStringBuilder(text);
            } else {
                ssb = new SpannableStringBuilder();
                ssb.append(text).append(" ").append(suffix);
            }

            //Changes the style of the string
            ssb.setSpan(new StyleSpan(Typeface.NORMAL), ssb.length() - suffix.length(), ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //Changes the color of the string
            ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(((BookmarkedVoucherViewHolder) viewHolder).itemView.getContext(), com.norvitix.mpsdk.R.color.dgy)), ssb.length() - suffix.length(), ssb.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            ssb = new SpannableStringBuilder();
            ssb.append(text);
        }
        //Sets the text for the view
        textView.setText(ssb);
    }

    /**
     * The minimum-spend badge and its background are shown only for a positive amount and hidden
     * otherwise, so a recycled card doesn't keep an old value.
     */
    private void updateMinSpend() {

        // Reads tmOfferDetail without a null check; bindItem calls this only inside its
        // tmOfferDetail != null branch.
        if (coupon.tmOfferDetail.getMinSpendPerVoucher() != null && coupon.tmOfferDetail.getMinSpendPerVoucher() > 0) {
            String minSpendPerVoucher = String.format(((BookmarkedVoucherViewHolder) viewHolder).itemView.getContext()
                            .getString(com.daltelor.R.string.voucher_sr2_summary_min_amt),
                    FormatUtils.formatDecimalAuto(coupon.tmOfferDetail.getMinSpendPerVoucher()));
            ((BookmarkedVoucherViewHolder) viewHolder).minSpendView.setText(minSpendPerVoucher);
            ((BookmarkedVoucherViewHolder) viewHolder).minSpendBackground.setVisibility(View.VISIBLE);
            ((BookmarkedVoucherViewHolder) viewHolder).minSpendView.setVisibility(View.VISIBLE);
        } else {
            ((BookmarkedVoucherViewHolder) viewHolder).minSpendBackground.setVisibility(View.GONE);
            ((BookmarkedVoucherViewHolder) viewHolder).minSpendView.setVisibility(View.GONE);
        }
    }


    /**
     * Holds the card's views and answers the selector's SelectableHolder calls, with activation
     * mapped to the item view's activated state and the selectable flag used to update the card's
     * alpha.
     */
    public class BookmarkedVoucherViewHolder extends NorviTixRecyclerViewHolder implements SelectableHolder{
        private ImageView photoView;
        private TextView titleView;
        private TextView subTitleView;
        private TextView discountedPriceView;
        private TextView originalPriceView;
        private TextView soldView;
        private FrameLayout minSpendBackground;
        private TextView minSpendView;
        private TextView tagView;
        private TextView payButton;
        private View offerTypeView;
        private AnimationSwitch bookmarkSwitch;
        private TextView bookmarkCountView;
        private View rootView;
        private CheckBox checkBox;
        /**
         * The same selector instance given to the adapter item, read here to know whether
         * selection mode is on.
         */
        private MultiSelector selectionManager;
        /**
         * Remembers whether this holder last saw selection mode, so alpha is updated only when the
         * mode turns on or off.
         */
        private boolean wasActivated;
        private boolean checked = false;


        /**
         * Looks up every view once; the casts expect the layout from getLayoutId to hold these ids
         * with these types.
         */
        private BookmarkedVoucherViewHolder(View itemView, MultiSelector selectionManager) {
            super(itemView);
            this.selectionManager = selectionManager;
            rootView = itemView;
            photoView = (ImageView) itemView.findViewById(R.id.offer_photo);
            titleView = (TextView) itemView.findViewById(R.id.offer_title);
            subTitleView = (TextView) itemView.findViewById(R.id.offer_sub_title);
            discountedPriceView = (TextView) itemView.findViewById(R.id.discounted_price);
            originalPriceView = (TextView) itemView.findViewById(R.id.original_price);
            checkBox = itemView.findViewById(R.id.check_box);
            soldView = (TextView) itemView.findViewById(R.id.slod_num);
            minSpendBackground = (FrameLayout) itemView.findViewById(R.id.frame_layout_min_spending_amount_background);
            minSpendView = (TextView) itemView.findViewById(R.id.text_view_min_spending_amount);
            payButton = itemView.findViewById(R.id.payButton);
            tagView = (TextView) itemView.findViewById(R.id.offer_tag);
            offerTypeView = itemView.findViewById(R.id.view_lmo);
            bookmarkSwitch = (AnimationSwitch) itemView.findViewById(R.id.offer_bookmark_img);
            bookmarkCountView = (TextView) itemView.findViewById(R.id.offer_bookmark_count);

            // The photo's height is set to half the screen width, whatever the card's actual
            // width.
            int imageHeight = DeviceUtil.getScreenWidth(itemView.getContext()) / 2;
            ViewGroup.LayoutParams params = photoView.getLayoutParams();
            params.height = imageHeight;
            photoView.setLayoutParams(params);
            // Setting the flags replaces the paint's existing flags with strike-through plus
            // anti-alias, so the original price is shown crossed out.
            originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }

        /**
         * Removes all four listeners so a recycled card can't call back into the item it showed
         * before.
         */
        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            itemView.setOnClickListener(null);
            itemView.setOnLongClickListener(null);
            bookmarkSwitch.setOnClickListener(null);
            bookmarkSwitch.setOnCheckedChangeListener(null);
        }

        @Override
        public boolean isActivated() {
            return itemView.isActivated();
        }

        @Override
        public void setActivated(boolean b) {
            itemView.setActivated(b);
        }

        /**
         * Returns the flag last passed to setSelectable.
         */
        @Override
        public boolean isSelectable() {
            return checked;
        }

        /**
         * Stores the flag, then updates the alpha only when selection mode has turned on or off
         * since the last call.
         */
        @Override
        public void setSelectable(boolean b) {
            checked = b;

            // Entering the mode dims a checked card; leaving it resets alpha and unchecks the box
            // when the flag is false.
            if(selectionManager.isSelectionMode()){
                // selection mode
                if(!wasActivated) {
                    wasActivated = true;
                    updateAlpha();
                }
            }else {
                // non-selection mode
                if(wasActivated){
                    wasActivated = false;
                    updateAlpha();
                }
            }
        }

        /**
         * With the flag set, only a checked box dims the card to 0.5; with it cleared, the card
         * returns to full alpha and its checkbox is unchecked.
         */
        private void updateAlpha() {
            if(checked){
                if(checkBox.isChecked()){
                    rootView.setAlpha(0.5f);
                }
            }else{
                rootView.setAlpha(1);
                checkBox.setChecked(false);
            }
        }
    }
}
