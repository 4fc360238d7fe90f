package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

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
import com.norvitix.android.ui.activity.widget.ItemClickListener;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.OfferRedeemMethodEnum;
import com.norvitix.android.ui.enums.OfferTypeEnum;
import com.norvitix.android.ui.enums.TMOfferTypeEnum;
import com.norvitix.android.util.DeviceUtil;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class OfferVoucherAdapter extends NorviTixRecyclerViewItem {


    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder viewHolder) {
        bindItem((VoucherViewHolder) viewHolder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return newViewHolder(view);
    }

    private CouponModel coupon;
    private ItemClickListener<CouponModel> itemClickListener;
    private ItemClickListener<CouponModel> payClickListener;
    private RoundedCorners cornerTransform;
    // Width available to the sub-title, measured once from the first laid-out row
    private static int parentWidth;
    private String offerTypeId;
    private int regionId;
    private Fragment fragment;
    private boolean bookmarkInProgress = false;
    private boolean showSubTitle;
    private boolean poiList;

    public OfferVoucherAdapter(CouponModel coupon, int regionId, ItemClickListener<CouponModel> itemClickListener, ItemClickListener<CouponModel> payClickListener, String offerTypeId, final Fragment fragment, boolean showSubTitle, boolean poiList) {
        this.coupon = coupon;
        this.itemClickListener = itemClickListener;
        this.payClickListener = payClickListener;
        this.offerTypeId = offerTypeId;
        this.regionId = regionId;
        this.fragment = fragment;
        this.showSubTitle = showSubTitle;
        this.poiList = poiList;
    }

    public static String formatCount(int count) {
        if (count > 999) {
            return new DecimalFormat("#.#").format((float) count / 1000) + "K";
        }
        return String.valueOf(count);
    }

    public static String formatCountOrEmpty(int count) {
        DecimalFormat df = new DecimalFormat("#.#");

        if (count < 1 || count > 999) {
            return count > 999 ? df.format((float) count / 1000) + "K" : "";
        }
        return String.valueOf(count);
    }


    protected VoucherViewHolder newViewHolder(View view) {
        return new VoucherViewHolder(view);
    }

    protected void bindItem(final VoucherViewHolder holder) {

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClicked(coupon, v);
                }
            }
        });

        if (cornerTransform == null) {
            float radius = holder.itemView.getResources().getDimension(R.dimen.image_corner_8dp);
            cornerTransform = new RoundedCorners((int) radius);
        }

        if (coupon.doorPhotos != null && coupon.doorPhotos.size() > 0 && coupon.doorPhotos.get(0).urls != null) {
            RequestBuilder<Drawable> requestBuilder = Glide.with(this.viewHolder.itemView.getContext())
                    .load(ContextCompat.getDrawable(this.viewHolder.itemView.getContext(), R.drawable.placeholder_doorphoto)).centerInside();

            Glide.with(((VoucherViewHolder) this.viewHolder).photoView)
                    .load(coupon.doorPhotos.get(0).urls.getFull())
                    .transform(new CenterCrop(),
                            cornerTransform)
                    .error(requestBuilder)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    }).into(((VoucherViewHolder) this.viewHolder).photoView);
        } else {
            holder.photoView.setImageResource(R.drawable.shape_gy_radius8);
        }
        bindTitle(holder);
        DecimalFormat df = new DecimalFormat("#.#");
        String distance = "";
        if (coupon.pois != null && coupon.pois.size() > 0) {

            if (GoogleGpsManager.getInstance(holder.itemView.getContext()).isGpsAvailable()
                    && GoogleGpsManager.getInstance(holder.itemView.getContext()).getBestLocation() != null
                    && coupon.pois.get(0).distance > 0) {
                if ((coupon.pois.get(0).distance * 1000) < 100) {
                    distance = "<100m";
                } else if ((coupon.pois.get(0).distance * 1000) > 999) {
                    distance = df.format(coupon.pois.get(0).distance) + "km";
                } else {
                    distance = (((int) (coupon.pois.get(0).distance * 100)) * 10) + "m";
                }
            }

        }
        if (coupon != null && coupon.tmOfferDetail != null) {
            holder.discountedPriceView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(coupon.tmOfferDetail.getDiscountPriceTag())) {
                holder.discountedPriceView.setText(String.valueOf(coupon.tmOfferDetail.getDiscountPriceTag()));
                if (coupon.tmOfferDetail.getDiscountPriceTag().length() > 6) {
                    holder.discountedPriceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                } else if (coupon.tmOfferDetail.getDiscountPriceTag().length() > 4) {
                    holder.discountedPriceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                } else {
                    holder.discountedPriceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
                }
            } else {
                holder.discountedPriceView.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(coupon.tmOfferDetail.getOriginalPriceTag())) {
                holder.originalPriceView.setVisibility(View.VISIBLE);
                holder.originalPriceView.setText(coupon.tmOfferDetail.getOriginalPriceTag());
            } else {
                holder.originalPriceView.setVisibility(View.GONE);
            }
            if (coupon.soldAmount > 0) {
                holder.soldNumView.setVisibility(View.VISIBLE);
                holder.soldNumView.setText(fragment.getString(com.daltelor.R.string.voucher_bought, formatCountOrEmpty(coupon.soldAmount)));
            } else {
                holder.soldNumView.setVisibility(View.GONE);
            }

            String tag;
            if (coupon.tmOfferDetail != null) {
                tag = coupon.tmOfferDetail.getTag();
            } else {
                tag = null;
            }
            if (coupon.isTMOffer && coupon.tmOfferDetail != null && !StringUtils.isEmpty(coupon.tmOfferDetail.getTag())) {
                CountryModel countryModel = RegionManager.getInstance(holder.itemView.getContext()).getCountry(regionId);
                if (countryModel != null && countryModel.tmConfig != null && countryModel.tmConfig.offerConfig != null) {
                    String tmp = countryModel.tmConfig.offerConfig.getDiscountTypeStringByTypeId(viewHolder.itemView.getContext(), coupon.tmOfferDetail.getDiscountType());
                    if (!StringUtils.isEmpty(tmp)) {
                        tag = tmp.replace("%@", coupon.tmOfferDetail.getTag());
                    }
                }
                holder.tagContainer.setVisibility(View.VISIBLE);
                holder.tagView.setText(tag);
            } else {
                holder.tagContainer.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(coupon.tmOfferDetail.getPointTag()) && holder.tagView.getVisibility() == View.VISIBLE) {
                holder.pointsView.setVisibility(View.VISIBLE);
                holder.pointsView.setText(DateTextFormatter.getOfferText(holder.itemView.getContext(), regionId, coupon.tmOfferDetail.getPointTag(), 3));
            } else {
                holder.pointsView.setVisibility(View.GONE);
            }

            if (showSubTitle) {
                holder.subTitleView.setVisibility(View.VISIBLE);
                if (coupon != null && coupon.tmOfferDetail != null && coupon.tmOfferDetail.getOfferType() == TMOfferTypeEnum.TMOfferTypeCashVoucher.value() && !TextUtils.isEmpty(coupon.extraInfo)) {
                    holder.subTitleView.setText(coupon.extraInfo);
                } else if (coupon.pois != null && coupon.pois.size() > 0) {
                    if (coupon.tmOfferDetail.isMultiPoi() && (coupon.pois.get(0).name != null || (coupon.pois.get(0).district != null && coupon.pois.get(0).district.getName() != null))) {
                        setFittedText(holder, holder.subTitleView, holder.itemView.getContext().getString(com.daltelor.R.string.voucher_multiple_poi, coupon.pois.get(0).name, coupon.pois.get(0).district != null ? coupon.pois.get(0).district.getName() : ""), distance);
                    } else {
                        if (coupon.multiplePoiDisplayName == null && coupon.multiplePoiDistrictName == null) {
                            holder.subTitleView.setText("");
                        } else {
                            setFittedText(holder, holder.subTitleView, (coupon.multiplePoiDisplayName != null ? coupon.multiplePoiDisplayName : "") + ((!TextUtils.isEmpty(coupon.multiplePoiDistrictName)) ? " (" + coupon.multiplePoiDistrictName + ") " : ""), distance);

                        }
                    }
                } else {
                    holder.subTitleView.setText("");
                }

            } else {
                holder.subTitleView.setVisibility(View.GONE);
            }
            updateMinSpend();
        }

        if (coupon.redeemMethodId == OfferRedeemMethodEnum.REDEEM_METHOD_LASTMINS.value()) {
            holder.lmoView.setVisibility(View.VISIBLE);
        } else {
            holder.lmoView.setVisibility(View.GONE);
        }

        holder.bookmarkSwitch.setSelected(coupon.isBookmarked);
        setBookmarkCount(holder.bookmarkCountView, coupon.bookmarkedUserCount);
        holder.bookmarkSwitch.setOnCheckedChangeListener(new AnimationSwitch.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final AnimationSwitch switchView, boolean isChecked) {
                switchView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (AuthStore.getIsGuest()) {
                            BookmarkWidgetHelper.setBookmarkIcon(switchView);
                            Intent loginRegisterIntent = new Intent(holder.itemView.getContext(), ORLoginActivity.class);
                            loginRegisterIntent.putExtra("registerPhoneOnly", true);
                            ((Activity) holder.itemView.getContext()).startActivityForResult(loginRegisterIntent, 1118);
                        } else {
                            if (!bookmarkInProgress) {
                                bookmarkInProgress = true;
                                holder.bookmarkSwitch.setEnabled(false);
                                if (coupon.isBookmarked) {
                                    removeBookmark(holder.itemView.getContext(), holder.bookmarkCountView, holder.bookmarkSwitch);
                                } else {
                                    addBookmark(holder.itemView.getContext(), holder.bookmarkCountView, holder.bookmarkSwitch);
                                }
                            }
                        }
                    }
                });
            }
        });
        if (offerTypeId.equals(String.valueOf(OfferTypeEnum.RetentionOffer.value()))) {
            holder.itemView.findViewById(R.id.bookmark_container_mask).setVisibility(View.GONE);
            holder.itemView.findViewById(R.id.bookmark_container).setVisibility(View.GONE);
        } else {
            holder.itemView.findViewById(R.id.bookmark_container_mask).setVisibility(View.VISIBLE);
            holder.itemView.findViewById(R.id.bookmark_container).setVisibility(View.VISIBLE);
        }
        holder.payButton.setOnClickListener(v -> payClickListener.onItemClicked(coupon, v));
    }

    private void updateMinSpend() {
        if (coupon.tmOfferDetail.getMinSpendPerVoucher() != null && coupon.tmOfferDetail.getMinSpendPerVoucher() > 0) {
            String minSpend = String.format(viewHolder.itemView.getContext().getString(com.daltelor.R.string.voucher_sr2_summary_min_amt), FormatUtils.formatDecimalAuto(coupon.tmOfferDetail.getMinSpendPerVoucher()));
            ((VoucherViewHolder) this.viewHolder).minSpendView.setText(minSpend);
            ((VoucherViewHolder) this.viewHolder).minSpendBackground.setVisibility(View.VISIBLE);
            ((VoucherViewHolder) this.viewHolder).minSpendView.setVisibility(View.VISIBLE);
        } else {
            ((VoucherViewHolder) this.viewHolder).minSpendBackground.setVisibility(View.GONE);
            ((VoucherViewHolder) this.viewHolder).minSpendView.setVisibility(View.GONE);
        }
    }

    private void bindTitle(VoucherViewHolder holder) {
        boolean tmpCashVoucher = coupon.tmOfferDetail != null && coupon.tmOfferDetail.getOfferType() == TMOfferTypeEnum.TMOfferTypeCashVoucher.value();
        SpannableStringBuilder titleBuilder = new SpannableStringBuilder();
        if (tmpCashVoucher) {
            titleBuilder.append("{CV}");
            Drawable coupon = ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.badge);
            coupon = DrawableUtil.insetDrawable(coupon, 0, 0, ((Integer) CommonUtils.dispatch(new Object[]{holder.itemView.getContext(), Integer.valueOf(3)}, -1099337556, 1099337559, 3)).intValue(), 0);
            BetterImageSpan imageSpan = new BetterImageSpan(coupon, BetterImageSpan.ALIGN_CENTER);
            titleBuilder.setSpan(imageSpan, 0, titleBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        if ((coupon.tmOfferDetail != null && coupon.tmOfferDetail.getPackageNo() == 1) || coupon.packageNo == 1) {
            int start = titleBuilder.length();
            Drawable drawable;
            titleBuilder.append("\u0000");
            if (CommonUtils.isTraditionalChineseLocale()) {
                drawable = ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.staycation_20_tc);
                drawable = DrawableUtil.insetDrawable(drawable, 0, 0, ((Integer) CommonUtils.dispatch(new Object[]{holder.itemView.getContext(), Integer.valueOf(5)}, -1099337556, 1099337559, 5)).intValue(), 0);

            } else {
                drawable = ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.staycation_20_en);
                drawable = DrawableUtil.insetDrawable(drawable, 0, 0, ((Integer) CommonUtils.dispatch(new Object[]{holder.itemView.getContext(), Integer.valueOf(5)}, -1099337556, 1099337559, 5)).intValue(), 0);
            }
            BetterImageSpan imageSpan = new BetterImageSpan(drawable, BetterImageSpan.ALIGN_CENTER);
            titleBuilder.setSpan(imageSpan, start, titleBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        titleBuilder.append(coupon.title);
        holder.titleView.setText(titleBuilder);
    }

    private SpannableStringBuilder buildOfferTitle(String title, String districtName, String extraInfo) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(title)) {
            stringBuilder.append(title);
        }
        if (!TextUtils.isEmpty(districtName)) {
            stringBuilder.append(" (" + districtName + ")");
        }
        if (!TextUtils.isEmpty(extraInfo)) {
            stringBuilder.append(" " + extraInfo);
            stringBuilder.setSpan(new StyleSpan(Typeface.BOLD), stringBuilder.length() - extraInfo.length(), stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#3e3e3e")), stringBuilder.length() - extraInfo.length(), stringBuilder.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return stringBuilder;
    }

    private void addBookmark(final Context context, final TextView bookmarkCountTextView, final AnimationSwitch bookmarkSwitchView) {
        Map<String, String> queries = new HashMap<>();
        queries.put("couponId", String.valueOf(coupon.couponId));
        queries.put("regionId", String.valueOf(regionId));
        String gaSr = poiList ? "PoiVoucherList" : "voucherSR1";
        String gaCpnTagName = poiList ? "CpnID:" : "VoucherID:";
        AnalyticsTracker.getInstance().trackEvent(context, GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.BOOKMARKCOUPON.getGaTagName(), gaCpnTagName + coupon.couponId + ";CpnTp:" + coupon.redeemMethodId + "; CityID: " + String.valueOf(regionId) + ";Sr:" + gaSr);
        BookmarkManager.getInstance().bookmarkCoupon(context, queries, new IResponseHandler() {
            @Override
            public void onSuccess(int statusCode, int url, byte[] responseBody, Object extraData) {
                handleBookmarkSuccess(statusCode, url, responseBody, (Boolean) extraData);
            }

            @Override
            public void onFailure(int statusCode, int url, Exception error, Object extraData) {
                handleBookmarkFailure(statusCode, url, error, (Boolean) extraData);
            }

            private void handleBookmarkFailure(int statusCode,
                                               int apiCode,
                                               Exception error,
                                               Boolean isRemove) {
                if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                    coupon.isBookmarked = false;
                    bookmarkSwitchView.setSelected(coupon.isBookmarked);
                    bookmarkInProgress = false;
                    bookmarkSwitchView.setEnabled(true);
                }
            }

            private void handleBookmarkSuccess(int statusCode,
                                               int apiCode,
                                               byte[] responseBody,
                                               Boolean isRemove) {
                if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                    coupon.isBookmarked = true;
                    coupon.bookmarkedUserCount++;
                    bookmarkInProgress = false;
                    bookmarkSwitchView.setEnabled(true);
                    bookmarkCountTextView.post(new Runnable() {
                        @Override
                        public void run() {
                            setBookmarkCount(bookmarkCountTextView, coupon.bookmarkedUserCount);
                        }
                    });
                }
            }
        });
    }

    private void setFittedText(VoucherViewHolder viewHolder, final TextView textView, final String content, final String distance) {
        textView.setText("");
        if (parentWidth > 0) {
            setWrappedText(textView, content, distance);
        } else {
            viewHolder.itemView.post(new Runnable() {
                @Override
                public void run() {
                    parentWidth = ((View) textView.getParent()).getWidth();
                    setWrappedText(textView, content, distance);
                }
            });

        }

    }

    // Fits the content into at most three lines, ellipsizing the last one so the distance stays visible
    private void setWrappedText(TextView textView, String content, String distance) {
        if (textView == null || TextUtils.isEmpty(content) || distance == null) {
            return;
        }

        SpannableStringBuilder subTitleBuilder;
        if (distance.length() > 1) {
            int line1End;

            TextPaint textPaint = textView.getPaint();
            int leftPadding = textView.getPaddingLeft();
            int rightPadding = textView.getPaddingRight();
            textPaint.setSubpixelText(true);

            String tmpContent = content + distance;
            int lin1Size = textPaint.breakText(tmpContent, 0, (content.length() + distance.length()), true, parentWidth - leftPadding - rightPadding, null);
            if (content.length() < lin1Size) {
                line1End = -1;
            } else {
                String sub = content.substring(0, lin1Size);
                line1End = sub.lastIndexOf(" ");
            }

            if (((parentWidth - leftPadding - rightPadding) * 3 - ((Integer) CommonUtils.dispatch(new Object[]{textView.getContext(), Integer.valueOf(10)}, -1099337556, 1099337559, 10)).intValue()) <= (int) textPaint.measureText(content + "..." + distance)) {
                int line1Width = (int) textPaint.measureText("..." + distance);
                int line2Start = line1End + 1;
                int line2End = line1End + lin1Size;
                String sub2 = content.substring(line2Start, line2End);
                int lastSpace = sub2.lastIndexOf(" ");
                String line1;
                String line2;
                String line3;
                if (line1End > -1 && line2End >= line2Start && lastSpace >= 0) {
                    line1 = content.substring(0, line1End) + "\n";
                    line2 = content.substring(line2Start, (line2Start + lastSpace)) + "\n";
                    line3 = content.substring((line1End + lastSpace + 1), content.length());
                } else {
                    line1 = content.substring(0, lin1Size) + "\n";
                    line2 = content.substring(lin1Size, (lin1Size + lin1Size)) + "\n";
                    line3 = content.substring((lin1Size * 2), content.length());
                }
                line3 = TextUtils.ellipsize(line3, textPaint, (parentWidth - leftPadding - rightPadding - line1Width), TextUtils.TruncateAt.END) + " " + distance;

                tmpContent = line1 + line2 + line3;
                subTitleBuilder = new SpannableStringBuilder(tmpContent);
            } else {

                subTitleBuilder = new SpannableStringBuilder();
                subTitleBuilder.append(content);
                subTitleBuilder.append(" ").append(distance);
            }
            subTitleBuilder.setSpan(new StyleSpan(Typeface.NORMAL), subTitleBuilder.length() - distance.length(), subTitleBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            subTitleBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(textView.getContext(), com.norvitix.mpsdk.R.color.dgy)), subTitleBuilder.length() - distance.length(), subTitleBuilder.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            subTitleBuilder = new SpannableStringBuilder();
            subTitleBuilder.append(content);
        }

        textView.setText(subTitleBuilder);
    }

    private void removeBookmark(final Context context, final TextView bookmarkCountTextView, final AnimationSwitch bookmarkSwitchView) {
        Map<String, String> queries = new HashMap<>();
        queries.put("couponId", String.valueOf(coupon.couponId));
        queries.put("regionId", String.valueOf(regionId));
        BookmarkManager.getInstance().unBookmarkCoupon(context, queries, new IResponseHandler() {
            @Override
            public void onSuccess(int statusCode, int url, byte[] responseBody, Object extraData) {
                handleUnbookmarkSuccess(statusCode, url, responseBody, (Boolean) extraData);
            }

            @Override
            public void onFailure(int statusCode, int url, Exception error, Object extraData) {
                handleUnbookmarkFailure(statusCode, url, error, (Boolean) extraData);
            }

            private void handleUnbookmarkFailure(int statusCode,
                                                 int apiCode,
                                                 Exception error,
                                                 Boolean isRemove) {
                if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                    coupon.isBookmarked = true;
                    bookmarkSwitchView.setSelected(coupon.isBookmarked);
                    bookmarkInProgress = false;
                    bookmarkSwitchView.setEnabled(true);
                }
            }

            private void handleUnbookmarkSuccess(int statusCode,
                                                 int apiCode,
                                                 byte[] responseBody,
                                                 Boolean isRemove) {
                if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                    coupon.isBookmarked = false;
                    coupon.bookmarkedUserCount--;
                    bookmarkInProgress = false;
                    bookmarkCountTextView.post(new Runnable() {
                        @Override
                        public void run() {
                            setBookmarkCount(bookmarkCountTextView, coupon.bookmarkedUserCount);
                        }
                    });
                    bookmarkSwitchView.setEnabled(true);
                }
            }
        });
    }

    private void setBookmarkCount(TextView bookmarkCountTextView, int bookmarkCount) {
        if (bookmarkCountTextView == null) {
            return;
        }
        if (bookmarkCount > 0) {
            bookmarkCountTextView.setVisibility(View.VISIBLE);
            bookmarkCountTextView.setText(formatCount(bookmarkCount));
        } else {
            bookmarkCountTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.offers_voucher_item;
    }

    public class VoucherViewHolder extends NorviTixRecyclerViewHolder {
        private ImageView photoView;
        private TextView titleView;
        private TextView subTitleView;
        private TextView discountedPriceView;
        private TextView originalPriceView;
        private TextView tagView;
        private View tagContainer;
        private TextView pointsView;
        private View lmoView;
        private AnimationSwitch bookmarkSwitch;
        private TextView bookmarkCountView;
        private TextView soldNumView;
        private View payButton;
        private TextView containerView;
        private FrameLayout minSpendBackground;
        private TextView minSpendView;

        private VoucherViewHolder(View view) {
            super(view);
            photoView = (ImageView) view.findViewById(R.id.offer_photo);
            titleView = (TextView) view.findViewById(R.id.offer_title);
            subTitleView = (TextView) view.findViewById(R.id.offer_sub_title);
            discountedPriceView = (TextView) view.findViewById(R.id.discounted_price);
            originalPriceView = (TextView) view.findViewById(R.id.original_price);
            tagView = (TextView) view.findViewById(R.id.offer_tag);
            tagContainer = view.findViewById(R.id.offer_tag_container);
            pointsView = (TextView) view.findViewById(R.id.offer_points);
            lmoView = view.findViewById(R.id.view_lmo);
            bookmarkSwitch = (AnimationSwitch) view.findViewById(R.id.offer_bookmark_img);
            bookmarkCountView = (TextView) view.findViewById(R.id.offer_bookmark_count);
            int heightPixels = DeviceUtil.getScreenWidth(view.getContext()) / 2;
            ViewGroup.LayoutParams layoutParams = photoView.getLayoutParams();
            layoutParams.height = heightPixels;
            photoView.setLayoutParams(layoutParams);
            originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            soldNumView = (TextView) view.findViewById(R.id.slod_num);
            payButton = view.findViewById(R.id.payButton);
            minSpendBackground = (FrameLayout) view.findViewById(R.id.frame_layout_min_spending_amount_background);
            minSpendView = (TextView) view.findViewById(R.id.text_view_min_spending_amount);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            itemView.setOnClickListener(null);
        }
    }
}
