/*
 * Binds one news-feed card about offers into a recycler view holder, using a fixed layout and the
 * like and share bar from the SocialBarBinder base. On each bind, bindHolder sets up a fresh
 * horizontal offer list and picks a header from the feed type: a user avatar and name for type 40,
 * or a POI photo and name for type 51. It then sets the relative time and shows either one coupon
 * or a list of CouponOfferAdapter items with optional POI details and a combined share text, and
 * finally binds the like bar. Every helper reads the inherited viewHolder field cast to
 * OfferViewHolder, along with the shared model, listeners and fragment. Bookmark requests change
 * the CouponModel in place, but only while the fragment reports itself active. Each post id logs
 * its impression once, because trackImpression removes the id from the tracker's set after logging
 * it.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.BookmarkManager;
import com.norvitix.android.network.models.CategoryModel;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.newsfeed.NewsFeedPostModel;
import com.norvitix.android.network.models.newsfeed.NewsfeedRootModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.map.AnimationSwitch;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.newsfeed.NewsFeedFragment;
import com.norvitix.android.ui.activity.offers.OfferVoucherItem;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.OfferCurrentStatusEnum;
import com.norvitix.android.ui.enums.OfferTypeEnum;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsFeedOfferInfoAdapter extends SocialBarBinder implements ImpressionTrackable {
    /**
     * Set from the item view at the start of bindHolder and used by trackImpression when it logs,
     * so impressions can only be logged after a bind.
     */
    private Context context;

    /**
     * Card data shared by every bind helper: type picks the header, the size of newsfeedPostItems
     * picks the single or list layout, and poi and user feed the header and the POI block.
     */
    private NewsfeedRootModel.NewsFeedModel newsFeedModel;

    /**
     * Stays null until setImpressionTracker is called, and trackImpression does nothing while it
     * is null.
     */
    private ImpHelper impressionTracker;

    /**
     * Gets views tagged with a CouponModel from the single-offer layout and the action button, and
     * is also passed to each CouponOfferAdapter in the list.
     */
    private View.OnClickListener offerClickListener;

    /**
     * Only forwarded to bindLikeButton in the base class.
     */
    private View.OnClickListener actionClickListener;

    /**
     * Passed to setupShare, both for a single post and for the combined multi-offer message.
     */
    private View.OnClickListener shareClickListener;

    /**
     * Gets views tagged with the feed's user, from the avatar and the bold name span, and is also
     * forwarded to bindLikeButton.
     */
    private View.OnClickListener userClickListener;

    /**
     * Gets views tagged with the feed's POI, from the POI image and the clickable title span.
     */
    private View.OnClickListener poiClickListener;
    /**
     * Source of the region id, the context used to tint placeholders, the isActive check in
     * bookmark callbacks, and the login and category navigation calls.
     */
    private NewsFeedFragment fragment;

    /**
     * Only stores references; no view is touched until a holder is bound.
     */
    public NewsFeedOfferInfoAdapter(NewsFeedFragment fragment,
                                    NewsfeedRootModel.NewsFeedModel newsFeedModel,
                                    View.OnClickListener offerClickListener,
                                    View.OnClickListener actionClickListener,
                                    View.OnClickListener shareClickListener,
                                    View.OnClickListener userClickListener,
                                    View.OnClickListener poiClickListener) {
        this.fragment = fragment;
        this.newsFeedModel = newsFeedModel;
        this.offerClickListener = offerClickListener;
        this.actionClickListener = actionClickListener;
        this.shareClickListener = shareClickListener;
        this.userClickListener = userClickListener;
        this.poiClickListener = poiClickListener;
    }

    /**
     * Formats the count through CountFormatter when it is positive and hides the view for zero or
     * negative counts; a null view is ignored, so callers need not check it first.
     */
    public static void setCountText(TextView countText, int count) {
        if (countText == null) {
            return;
        }

        if (count > 0) {
            countText.setVisibility(View.VISIBLE);
            countText.setText(CountFormatter.format(count));
        } else {
                countText.setVisibility(View.GONE);
        }
    }

    /**
     * Counts up to 999 are returned as plain digits. Larger counts are divided by 1000 as a float
     * and formatted with at most one decimal plus "K". For example, 1500 gives "1.5K" and 2000
     * gives "2K", because the "#" pattern drops a trailing zero.
     */
    public static String formatCount(int count) {
        if (count > 999) {
            DecimalFormat dcmFormat = new DecimalFormat("#.#");
            return dcmFormat.format((float) count / 1000) + "K";
        } else {
            return String.valueOf(count);
        }
    }

    /**
     * Layout inflated for every holder this binder creates; OfferViewHolder looks up its views by
     * id in it.
     */
    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.newsfeed_offer_info_item;
    }

    /**
     * Delegates to createHolder so a subclass can return its own OfferViewHolder subtype without
     * overriding this callback.
     */
    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return createHolder(view);
    }

    /**
     * Overridable factory; whatever it returns must be an OfferViewHolder, because
     * onBindViewHolder casts to that type.
     */
    protected OfferViewHolder createHolder(View view) {
        return new OfferViewHolder(view);
    }

    /**
     * The cast holds only for holders made by createHolder.
     */
    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        bindHolder((OfferViewHolder) holder);
    }

    /**
     * The helpers called here read the inherited viewHolder field rather than the holder
     * parameter, so that field must already point at this holder. The context is stored before
     * trackImpression because the analytics call uses it.
     */
    protected void bindHolder(OfferViewHolder holder) {
        this.context = holder.itemView.getContext();
        trackImpression();
        // A new LinearLayoutManager and MultiTypeAdapter are attached on every bind, so a recycled
        // holder never shows the offer items of the card it showed before.
        holder.offerList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(holder.context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.offerList.setLayoutManager(layoutManager);
        holder.offerListAdapter = new MultiTypeAdapter();
        holder.offerList.setAdapter(holder.offerListAdapter);
        // Only types 40 and 51 set a header. For any other type, the avatar, POI image and title
        // keep whatever the recycled holder last showed.
        if (newsFeedModel.type == 40) {
            bindUser();
        } else if (newsFeedModel.type == 51) {
            bindPoi();
        }
        // The relative time is computed from activityTime against the holder's context on each
        // bind.
        holder.timeText.setText(DateTimeUtils.getRelativeTime(holder.context, newsFeedModel.activityTime));
        // Offers are bound before likes; bindOffers may call setupShare on socialBottomBar before
        // bindLikeButton uses the same bar.
        bindOffers();
        bindLikes();
    }

    /**
     * Shows the POI image instead of the avatar. The title is built from the POI name, the
     * district name in brackets and, for several offers, the item count. The leading part of the
     * title is made bold and clickable through poiClickListener. With no POI, only the two
     * visibility changes run.
     */
    private void bindPoi() {
        SpannableStringBuilder fromHtml = new SpannableStringBuilder();
        ((OfferViewHolder) viewHolder).avatarImage.setVisibility(View.GONE);
        ((OfferViewHolder) viewHolder).poiImage.setVisibility(View.VISIBLE);
        // The title is shown only when the POI has a district object; without one the title is
        // hidden, although the image is still bound below.
        if (newsFeedModel.poi != null) {
            // zhName stays empty when the district has no name, and then no clickable span is
            // added, because startIndex is set to -1.
            if (newsFeedModel.poi.district != null) {
                ((OfferViewHolder) viewHolder).titleText.setVisibility(View.VISIBLE);
                String restaurantName = "";
                String zhName = "";
                if (newsFeedModel.poi.district.getName() != null) {
                    zhName = " (" + newsFeedModel.poi.district.getName() + ")";
                }

                // One item uses the singular template; more than one uses the plural template with
                // the count as a third argument. With zero or null items the title becomes an
                // empty string.
                if (newsFeedModel.newsfeedPostItems != null && newsFeedModel.newsfeedPostItems.size() == 1) {
                    restaurantName = ((OfferViewHolder) viewHolder).context.getString(com.daltelor.R.string.newsfeed_bookmarkedpoi_offer_subject, newsFeedModel.poi.name, zhName);
                } else if (newsFeedModel.newsfeedPostItems != null && newsFeedModel.newsfeedPostItems.size() > 1) {
                    restaurantName = ((OfferViewHolder) viewHolder).context.getString(com.daltelor.R.string.newsfeed_bookmarkedpoi_offers_subject, newsFeedModel.poi.name, zhName, newsFeedModel.newsfeedPostItems.size());
                }
                // The builder holds only the formatted plain string; color and clicks are added
                // afterwards by applySpans.
                fromHtml.append(restaurantName);
                // The clickable span covers the title from its start through one character past
                // the district name, which is the closing bracket of zhName when the string places
                // it right after. For example, in "Cafe (Central)", lastIndexOf gives 6, and 6 + 7
                // + 1 = 14 takes the whole "Cafe (Central)". With no district name in the title,
                // no span is added.
                int startIndex = zhName.isEmpty() ? -1 : restaurantName.lastIndexOf(newsFeedModel.poi.district.getName());
                int districtCount = startIndex < 0 ? 0 : startIndex + newsFeedModel.poi.district.getName().length() + 1;

                ((OfferViewHolder) viewHolder).titleText.setText(fromHtml);

                // Skipped when the district name was not found in the formatted title, which
                // leaves the title as plain, non-clickable text.
                if (startIndex >= 0) {
                    List<SpannableHelper.ColoredSpan> clickUrls = new ArrayList<>();
                    // The span text is the title prefix up to districtCount, drawn bold in the br
                    // color.
                    clickUrls.add(new SpannableHelper.ColoredSpan(restaurantName.substring(0, districtCount)
                            , com.norvitix.mpsdk.R.color.br
                            , new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            // The POI is set as the tag of the clicked TextView before forwarding,
                            // because poiClickListener reads its target from the view tag.
                            widget.setTag(newsFeedModel.poi);
                            poiClickListener.onClick(widget);
                        }
                    }, Typeface.BOLD));

                    // applySpans gets the title's current plain text together with the span list,
                    // so setText must come first.
                    SpannableHelper.applySpans(((OfferViewHolder) viewHolder).titleText, ((OfferViewHolder) viewHolder).titleText.getText().toString(), clickUrls);
                }
            } else {
                ((OfferViewHolder) viewHolder).titleText.setVisibility(View.GONE);
            }
            ((OfferViewHolder) viewHolder).poiImage.setTag(newsFeedModel.poi);
            ((OfferViewHolder) viewHolder).poiImage.setOnClickListener(poiClickListener);
            // With door-photo URLs, the POI image loads them over the placeholder background.
            // Otherwise it gets a tinted placeholder and a null URL, which replaces any image left
            // over from a recycled card.
            if (newsFeedModel.poi.doorPhoto != null && newsFeedModel.poi.doorPhoto.getUrls() != null) {
                ((OfferViewHolder) viewHolder).poiImage.setBackgroundResource(com.norvitix.android.R.drawable.placeholder_bg);
                ((OfferViewHolder) viewHolder).poiImage.load(newsFeedModel.poi.doorPhoto.getUrls(), NetworkImageView.ORImageType.POI_SR1_POI);
            } else {
                // mutate() gives this drawable its own state, so tinting it does not also tint
                // other drawables loaded from the same placeholder resource.
                Drawable drawable = ContextCompat.getDrawable(fragment.getContext(), com.norvitix.android.R.drawable.placeholder_bg).mutate();
                DrawableCompat.setTint(drawable, ContextCompat.getColor(fragment.getContext(), com.norvitix.mpsdk.R.color.lrg));
                ((OfferViewHolder) viewHolder).poiImage.setBackgroundDrawable(drawable);
                ((OfferViewHolder) viewHolder).poiImage.loadImageUrl(null);
            }
        }
    }

    /**
     * Shows the avatar instead of the POI image, then wires the avatar click, loads the photo,
     * sets a title naming the user, and makes that name bold and clickable. Nothing past the
     * visibility changes runs when the feed has no user.
     */
    private void bindUser() {
        ((OfferViewHolder) viewHolder).avatarImage.setVisibility(View.VISIBLE);
        ((OfferViewHolder) viewHolder).poiImage.setVisibility(View.GONE);
        if (newsFeedModel.user != null) {
            ((OfferViewHolder) viewHolder).avatarImage.setTag(newsFeedModel.user);
            ((OfferViewHolder) viewHolder).avatarImage.setOnClickListener(userClickListener);
            ((OfferViewHolder) viewHolder).avatarImage.setBackgroundResource(com.norvitix.android.R.drawable.placeholder_bg);
            // A photo object's URL is preferred, and the plain photo-icon string is the fallback.
            if (newsFeedModel.user.getPhoto() != null) {
                ((OfferViewHolder) viewHolder).avatarImage.loadImageUrl(newsFeedModel.user.getPhoto().getUrl());
            } else {
                ((OfferViewHolder) viewHolder).avatarImage.loadImageUrl(newsFeedModel.user.getPhotoIcon());
            }
            ((OfferViewHolder) viewHolder).avatarImage.setCallback(new ImageLoadingTimeControllerListener() {
                @Override
                public void onCallback(Object isFromMemCache) {
                    applyPlaceholder((Boolean) isFromMemCache);
                }

                private void applyPlaceholder(Boolean isFromMemCache) {
                    if (!isFromMemCache) {
                        Drawable drawable = ContextCompat.getDrawable(((OfferViewHolder) viewHolder).avatarImage.getContext(), com.norvitix.android.R.drawable.placeholder_bg).mutate();
                        DrawableCompat.setTint(drawable, ContextCompat.getColor(((OfferViewHolder) viewHolder).avatarImage.getContext(), com.norvitix.mpsdk.R.color.lrg));
                        ((OfferViewHolder) viewHolder).avatarImage.setBackgroundDrawable(drawable);
                    }
                }
            });

            // Holds the user's display name: the full name if not empty, else the username, else
            // an empty string, which then becomes the span text.
            String restaurantName = "";
            if (!StringUtils.isEmpty(newsFeedModel.user.getFullname())) {
                restaurantName = newsFeedModel.user.getFullname();
            } else if (!StringUtils.isEmpty(newsFeedModel.user.getUsername())) {
                restaurantName = newsFeedModel.user.getUsername();
            }

            // The title is set only for one item or for more than one; with an empty list it keeps
            // its previous text, which the span step below then reads.
            if (newsFeedModel.newsfeedPostItems != null && newsFeedModel.type == 40) {
                if (newsFeedModel.newsfeedPostItems.size() == 1) {
                    ((OfferViewHolder) viewHolder).titleText.setText(((OfferViewHolder) viewHolder).context
                            .getString(com.daltelor.R.string.newsfeed_followings_bookmarkedoffer_subject, restaurantName));
                } else if (newsFeedModel.newsfeedPostItems.size() > 1) {
                    ((OfferViewHolder) viewHolder).titleText.setText(((OfferViewHolder) viewHolder).context
                            .getString(com.daltelor.R.string.newsfeed_followings_bookmarkedoffers_subject, restaurantName, newsFeedModel.newsfeedPostItems.size()));
                }
            }

            // The display name is made bold in the br color, and clicking it tags the widget with
            // the user and forwards to userClickListener.
            List<SpannableHelper.ColoredSpan> clickUrls = new ArrayList<>();

            clickUrls.add(new SpannableHelper.ColoredSpan(restaurantName
                    , com.norvitix.mpsdk.R.color.br
                    , new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    widget.setTag(newsFeedModel.user);
                    userClickListener.onClick(widget);
                }
            }, Typeface.BOLD));

            // Spans are applied to the title's current text, so the name must appear in it for the
            // span to land.
            SpannableHelper.applySpans(((OfferViewHolder) viewHolder).titleText, ((OfferViewHolder) viewHolder).titleText.getText().toString(), clickUrls);
        }
    }

    /**
     * Exactly one post item gives the single-offer layout; more than one gives the horizontal list
     * with POI details and a combined share text. A null or empty list hides only the single-offer
     * layout and leaves the list layout's visibility unchanged.
     */
    private void bindOffers() {
        if (newsFeedModel.newsfeedPostItems != null && !newsFeedModel.newsfeedPostItems.isEmpty()) {
            if (newsFeedModel.newsfeedPostItems.size() == 1) {
                bindSingleOffer();
            } else if (newsFeedModel.newsfeedPostItems.size() > 1) {
                ((OfferViewHolder) viewHolder).singleOfferLayout.setVisibility(View.GONE);
                ((OfferViewHolder) viewHolder).offerListLayout.setVisibility(View.VISIBLE);
                bindPoiAndShare();
            }
        } else {
                ((OfferViewHolder) viewHolder).singleOfferLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the first post item into the single-offer views. A null item skips the coupon views
     * and the share setup, while a null coupon still sets up share for the item.
     */
    private void bindSingleOffer() {
        ((OfferViewHolder) viewHolder).singleOfferLayout.setVisibility(View.VISIBLE);
        ((OfferViewHolder) viewHolder).offerListLayout.setVisibility(View.GONE);
        // The caller has checked that the list has exactly one element, so get(0) is in range.
        NewsFeedPostModel newsfeedPostItem = newsFeedModel.newsfeedPostItems.get(0);
        if (newsfeedPostItem != null) {
            if (newsfeedPostItem.coupon != null) {
                CouponModel coupon = newsfeedPostItem.coupon;
                // The photo comes from the coupon's first door photo URLs, or else from the first
                // POI's full door-photo URL, or else a gray color resource, which clears any
                // earlier image.
                if (coupon.doorPhotos != null && coupon.doorPhotos.size() > 0 && coupon.doorPhotos.get(0).urls != null) {
                    ((OfferViewHolder) viewHolder).offerPhoto.load(coupon.doorPhotos.get(0).urls, NetworkImageView.ORImageType.Coupon_SR1_Photo);
                } else if (coupon.pois != null && coupon.pois.size() > 0 && coupon.pois.get(0).doorPhoto != null && coupon.pois.get(0).doorPhoto.getUrls() != null) {
                    ((OfferViewHolder) viewHolder).offerPhoto.loadImageUrl(coupon.pois.get(0).doorPhoto.getUrls().getFull());
                } else {
                    ((OfferViewHolder) viewHolder).offerPhoto.setImageResource(com.norvitix.mpsdk.R.color.gy);
                }

                ((OfferViewHolder) viewHolder).singleOfferLayout.setTag(coupon);
                ((OfferViewHolder) viewHolder).singleOfferLayout.setOnClickListener(offerClickListener);

                // Each step below writes only its own views, so their order does not matter;
                // prices are bound whatever the status is.
                bindOfferTag(coupon);
                ((OfferViewHolder) viewHolder).offerTitle.setText(coupon.title);

                // Fills offerDescription, partly inside a runnable posted to the item view.
                bindVoucherText(coupon);

                // Only the two active statuses get the bookmark switch and action button; any
                // other status hides the bookmark mask, the container and the button.
                if (coupon.currentStatus == OfferCurrentStatusEnum.COUPON_STATUS_ACTIVE.value()
                        || coupon.currentStatus == OfferCurrentStatusEnum.COUPON_STATUS_ACTIVE_AND_SHOW_QUOTA.value()) {
                    // Bookmark before button: both read coupon.isBookmarked, and later taps on
                    // either flow through bookmarkCoupon or unbookmarkCoupon.
                    bindCouponBookmark(coupon);
                    bindCouponButton(coupon);
                } else {
                    ((OfferViewHolder) viewHolder).itemView.findViewById(com.norvitix.android.R.id.bookmark_container_mask).setVisibility(View.GONE);
                    ((OfferViewHolder) viewHolder).itemView.findViewById(com.norvitix.android.R.id.bookmark_offer_container).setVisibility(View.GONE);
                    ((OfferViewHolder) viewHolder).offerAction.setVisibility(View.GONE);
                }
                // Price views are set for any coupon status, not only active ones.
                bindVoucherPrices(coupon);
            }
            // A null custom message tells setupShare to take its content from the single post
            // item.
            setupShare(newsfeedPostItem, ((OfferViewHolder) viewHolder).socialBottomBar, shareClickListener, newsFeedModel, null);
        }
    }

    /**
     * Shows the POI name, address or district with its categories, and bookmark controls, only
     * when the feed has a POI and is type 40; otherwise those views are hidden. It then refills
     * the offer list and builds one share text from every item's large share message.
     */
    private void bindPoiAndShare() {
        if (newsFeedModel.poi != null) {
            if (newsFeedModel.type == 40) {
                ((OfferViewHolder) viewHolder).itemView.findViewById(com.norvitix.android.R.id.poi_info_layout).setVisibility(View.VISIBLE);
                ((OfferViewHolder) viewHolder).itemView.findViewById(com.norvitix.android.R.id.bookmark_container).setVisibility(View.VISIBLE);
                ((OfferViewHolder) viewHolder).poiSeparateLine.setVisibility(View.VISIBLE);
                ((OfferViewHolder) viewHolder).poiName.setText(newsFeedModel.poi.name);

                // Built from the display address if it is not null, else from a non-empty district
                // name, then each category joined with "/". For example, address "1 Main St" with
                // categories A and B gives "1 Main St/A/B", and with no address or district it
                // gives "A/B".
                StringBuilder description = new StringBuilder();

                if (newsFeedModel.poi.displayAddress != null) {
                    description.append(newsFeedModel.poi.displayAddress);
                } else {
                    if (newsFeedModel.poi.district != null && !StringUtils.isEmpty(newsFeedModel.poi.district.getName())) {
                        description.append(newsFeedModel.poi.district.getName());
                    }
                }
                if (newsFeedModel.poi.categories != null && newsFeedModel.poi.categories.size() > 0) {
                    for (CategoryModel category : newsFeedModel.poi.categories) {
                        // The separator is added only when the text is not empty, so the result
                        // never starts with "/".
                        description.append(description.length() == 0 ? category.getName() : "/" + category.getName());
                    }
                }
                // The description view is hidden when the POI has no address, district name or
                // categories.
                if (description.toString().length() > 0) {
                    ((OfferViewHolder) viewHolder).poiDescription.setVisibility(View.VISIBLE);
                    ((OfferViewHolder) viewHolder).poiDescription.setText(description.toString());
                } else {
                    ((OfferViewHolder) viewHolder).poiDescription.setVisibility(View.GONE);
                }

                // Passes the same POI model, which bindPoiBookmark also changes by setting its
                // text color fields.
                bindPoiBookmark(newsFeedModel.poi);

            } else {
                ((OfferViewHolder) viewHolder).itemView.findViewById(com.norvitix.android.R.id.poi_info_layout).setVisibility(View.GONE);
                ((OfferViewHolder) viewHolder).itemView.findViewById(com.norvitix.android.R.id.bookmark_container).setVisibility(View.GONE);
                ((OfferViewHolder) viewHolder).poiSeparateLine.setVisibility(View.GONE);
            }
        } else {
            ((OfferViewHolder) viewHolder).itemView.findViewById(com.norvitix.android.R.id.poi_info_layout).setVisibility(View.GONE);
            ((OfferViewHolder) viewHolder).itemView.findViewById(com.norvitix.android.R.id.bookmark_container).setVisibility(View.GONE);
            ((OfferViewHolder) viewHolder).poiSeparateLine.setVisibility(View.GONE);
        }

        // Starts with the share title; each item's large message is added after a newline.
        StringBuilder shareMessageSb = new StringBuilder(((OfferViewHolder) viewHolder).context.getString(com.daltelor.R.string.newsfeed_followings_bookmarkedoffers_share_title));
        ((OfferViewHolder) viewHolder).offerListAdapter.clearItems();
        ((OfferViewHolder) viewHolder).offerListAdapter.notifyDataSetChanged();
        // Null items and items without a coupon are skipped, both for the list and for the share
        // text.
        for (NewsFeedPostModel item : newsFeedModel.newsfeedPostItems) {
            if (item != null && item.coupon != null) {
                ((OfferViewHolder) viewHolder).offerListAdapter.addItem(new CouponOfferAdapter(item.coupon
                        , offerClickListener
                        , fragment));
                // Only non-empty large messages are added, so items without one add no blank
                // lines.
                if (item.shareMessages != null && !StringUtils.isEmpty(item.shareMessages.large)) {
                    shareMessageSb.append("\n");
                    shareMessageSb.append(item.shareMessages.large);
                }
            }
        }
        ((OfferViewHolder) viewHolder).offerListAdapter.notifyDataSetChanged();

        // setupShare is called only if at least one message was added after the title; otherwise
        // this card makes no share call here.
        if (!((OfferViewHolder) viewHolder).context.getString(com.daltelor.R.string.newsfeed_followings_bookmarkedoffers_share_title).equals(shareMessageSb.toString())
                && shareMessageSb.length() > 0) {
            setupShare(null, ((OfferViewHolder) viewHolder).socialBottomBar, shareClickListener, newsFeedModel, shareMessageSb.toString());
        }
    }

    /**
     * A boosted POI (boostId above zero) uses the boost icon and an animated background. Other
     * POIs get an explicit size and white outline icons. Both set white count text, then bind the
     * selected state, count, helper and animation state.
     */
    private void bindPoiBookmark(final PoiModel poi) {
        if (poi.boostId > 0) {
            ((OfferViewHolder) this.viewHolder).poiBookmarkImage.setNegativeViewResource(com.norvitix.android.R.drawable.bookmark_off_boost);
            ((OfferViewHolder) this.viewHolder).poiBookmarkImage.setNegativeViewBgResource(com.norvitix.android.R.drawable.bookmark_boosted_animation);
            poi.unBookmarkedTextColor = com.norvitix.mpsdk.R.color.w;
            poi.bookmarkedTextColor = com.norvitix.mpsdk.R.color.w;
        } else {
            // Width and height are the Integer results of CommonUtils.dispatch called with the
            // item context and the values 14 and 19.
            int vectorWidth = ((Integer) CommonUtils.dispatch(new Object[]{((OfferViewHolder) this.viewHolder).itemView.getContext(), Integer.valueOf(14)}, -1099337556, 1099337559, 14)).intValue();
            int vectorHeight = ((Integer) CommonUtils.dispatch(new Object[]{((OfferViewHolder) this.viewHolder).itemView.getContext(), Integer.valueOf(19)}, -1099337556, 1099337559, 19)).intValue();
            ((OfferViewHolder) this.viewHolder).poiBookmarkImage.setNegativeViewSize(vectorWidth, vectorHeight);
            ((OfferViewHolder) this.viewHolder).poiBookmarkImage.setNegativeViewResource(com.norvitix.android.R.drawable.bookmark_w);
            ((OfferViewHolder) this.viewHolder).poiBookmarkImage.setNegativeViewBgResource(com.norvitix.android.R.drawable.bookmark_outline_w);
            poi.unBookmarkedTextColor = com.norvitix.mpsdk.R.color.w;
            poi.bookmarkedTextColor = com.norvitix.mpsdk.R.color.w;
        }

        ((OfferViewHolder) this.viewHolder).poiBookmarkImage.setSelected(poi.isBookmarked);
        // Shows the count of users who bookmarked the POI, or hides it when the count is zero.
        setCountText(((OfferViewHolder) this.viewHolder).poiBookmarkCount, poi.bookmarkedUserCount);
        // The bookmark callback is left empty; category navigation tags the listener view with the
        // POI under the poi_model key, when that view exists, before handing off to the fragment.
        BookmarkWidgetHelper.BookmarkListener bookmarkListener = new BookmarkWidgetHelper.BookmarkListener() {
            @Override
            public void bookmark(boolean bookmarked) {
            }

            @Override
            public void gotoSr2Category(PoiBookmarkCategoryRootModel sr2Model, View listenerView) {
                if (listenerView != null) {
                    listenerView.setTag(com.norvitix.android.R.id.poi_model, poi);
                }
                fragment.gotoSr2Category(sr2Model, listenerView);
            }
        };
        // The helper gets the listener, the switch, the POI and its region; the instance is not
        // stored by this class.
        new BookmarkWidgetHelper(bookmarkListener, ((OfferViewHolder) this.viewHolder).poiBookmarkImage, poi, poi.regionId);
        // The cast relies on the boosted branch above having set bookmark_boosted_animation as the
        // background. The animation runs while the POI is not bookmarked and stops once it is.
        if (poi.boostId > 0) {
            if (!poi.isBookmarked) {
                ((AnimationDrawable) ((OfferViewHolder) this.viewHolder).poiBookmarkImage.getNegativeViewBackground()).start();
            } else {
                ((AnimationDrawable) ((OfferViewHolder) this.viewHolder).poiBookmarkImage.getNegativeViewBackground()).stop();
            }
        }
        ((OfferViewHolder) this.viewHolder).poiBookmarkCount.setTextColor(((OfferViewHolder) this.viewHolder).itemView.getResources().getColor(poi.isBookmarked ? poi.bookmarkedTextColor : poi.unBookmarkedTextColor));
    }

    /**
     * Passes the card model, both listeners and the fragment's region id to the base class, which
     * binds the like button on the social bar.
     */
    private void bindLikes() {
        super.bindLikeButton(
                ((OfferViewHolder) viewHolder).socialBottomBar
                , newsFeedModel
                , actionClickListener
                , userClickListener
                , fragment.getmRegionID()
        );
    }

    /**
     * Shows the coupon's tag only when the offer detail has a non-empty tag; otherwise the tag
     * view is hidden.
     */
    private void bindOfferTag(final CouponModel coupon) {
        if (coupon != null && coupon.tmOfferDetail != null) {
            String offerTag = coupon.tmOfferDetail != null ? coupon.tmOfferDetail.getTag() : null;

            if (coupon.tmOfferDetail != null && !StringUtils.isEmpty(coupon.tmOfferDetail.getTag())) {
                // The country is looked up from the fragment's region id; without a country, its
                // config or its offer config, the raw tag is shown.
                CountryModel countryModel = RegionManager.getInstance(((OfferViewHolder) viewHolder).context).getCountry(fragment.getmRegionID());
                if (countryModel != null && countryModel.tmConfig != null && countryModel.tmConfig.offerConfig != null) {
                    // When the config gives a format for the discount type, "%@" is replaced with
                    // the tag; for example, format "%@ off" with tag "20%" shows "20% off".
                    String offerTagFormat = countryModel.tmConfig.offerConfig.getDiscountTypeStringByTypeId(((OfferViewHolder) viewHolder).itemView.getContext(), coupon.tmOfferDetail.getDiscountType());
                    if (!StringUtils.isEmpty(offerTagFormat)) {
                        offerTag = offerTagFormat.replace("%@", coupon.tmOfferDetail.getTag());
                    }
                }
                ((OfferViewHolder) viewHolder).offerTag.setVisibility(View.VISIBLE);
                ((OfferViewHolder) viewHolder).offerTag.setText(offerTag);
            } else {
                ((OfferViewHolder) viewHolder).offerTag.setVisibility(View.GONE);
            }
        } else {
            ((OfferViewHolder) viewHolder).offerTag.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the bookmark switch size, and for non-Restaurant coupons binds its state, its toggle
     * handling and its count. The bookmark containers are hidden for RetentionOffer and Restaurant
     * coupons and shown for the rest.
     */
    private void bindCouponBookmark(final CouponModel coupon) {
        // Width and height are the Integer results of CommonUtils.dispatch with the item context
        // and the values 14 and 18.
        int couponBookMarkWidth = ((Integer) CommonUtils.dispatch(new Object[]{((OfferViewHolder) viewHolder).itemView.getContext(), Integer.valueOf(14)}, -1099337556, 1099337559, 14)).intValue();
        int couponBookMarkHeight = ((Integer) CommonUtils.dispatch(new Object[]{((OfferViewHolder) viewHolder).itemView.getContext(), Integer.valueOf(18)}, -1099337556, 1099337559, 18)).intValue();

        ((OfferViewHolder) viewHolder).offerBookmarkImage.setNegativeViewSize(couponBookMarkWidth, couponBookMarkHeight);

        if (coupon.couponType != OfferTypeEnum.Restaurant.value()) {
            ((OfferViewHolder) viewHolder).offerBookmarkImage.setSelected(coupon.isBookmarked);

            ((OfferViewHolder) viewHolder).offerBookmarkImage
                    .setOnCheckedChangeListener(
                            new AnimationSwitch.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(final AnimationSwitch switchView, boolean isChecked) {
                                    // The work is posted to the switch's queue, so it runs after
                                    // the current check-change event has finished.
                                    switchView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Guests get the icon reset through
                                            // BookmarkWidgetHelper and are sent to login by the
                                            // fragment; no request is made for them.
                                            if (AuthStore.getIsGuest()) {
                                                BookmarkWidgetHelper.setBookmarkIcon(switchView);
                                                fragment.bookmarkOfferLogin(((OfferViewHolder) viewHolder).offerBookmarkImage);
                                            } else {
                                                // The choice reads coupon.isBookmarked, which only
                                                // the request callbacks update, rather than the
                                                // isChecked argument.
                                                if (coupon.isBookmarked) {
                                                    unbookmarkCoupon(coupon);
                                                } else {
                                                    bookmarkCoupon(coupon);
                                                }
                                            }
                                        }
                                    });
                                }

                            });

            // Shows how many users bookmarked the coupon, or hides the count at zero.
            setCountText(((OfferViewHolder) viewHolder).offerBookmarkCount, coupon.bookmarkedUserCount);
        }

        if (coupon.couponType == OfferTypeEnum.RetentionOffer.value() || coupon.couponType == OfferTypeEnum.Restaurant.value()) {
            ((OfferViewHolder) viewHolder).itemView.findViewById(com.norvitix.android.R.id.bookmark_container_mask).setVisibility(View.GONE);
            ((OfferViewHolder) viewHolder).itemView.findViewById(com.norvitix.android.R.id.bookmark_offer_container).setVisibility(View.GONE);
        } else {
            ((OfferViewHolder) viewHolder).itemView.findViewById(com.norvitix.android.R.id.bookmark_container_mask).setVisibility(View.VISIBLE);
            ((OfferViewHolder) viewHolder).itemView.findViewById(com.norvitix.android.R.id.bookmark_offer_container).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a distance string and a bought-count string, then fills offerDescription by feed
     * type. Type 40 uses a multi-POI template, display names, or just the extras. Type 51 vouchers
     * show only the bought text, and every other case hides the description.
     */
    private void bindVoucherText(final CouponModel coupon) {
        DecimalFormat dcmFormat = new DecimalFormat("#.#");
        String distanceTextValue = "";
        String voucherBoughtTxt = "";
        // Distance is shown only with a first POI, GPS available, a best location and a positive
        // distance; otherwise it stays empty.
        if (coupon.pois != null && coupon.pois.size() > 0 && coupon.pois.get(0) != null && GoogleGpsManager.getInstance(((OfferViewHolder) viewHolder).context).isGpsAvailable() && GoogleGpsManager.getInstance(((OfferViewHolder) viewHolder).context).getBestLocation() != null && coupon.pois.get(0).distance > 0) {
            // The value is treated as kilometres. For example, 0.05 gives "<100m", 0.456 gives 456
            // and then (int)45.6 * 10 = "450m", and 2.36 gives "2.4km". Metres are rounded down to
            // the ten below.
            if (coupon.pois.get(0).distance * 1000 < 100) {
                distanceTextValue = "<100m";
            } else if (coupon.pois.get(0).distance * 1000 > 999) {
                distanceTextValue = dcmFormat.format(coupon.pois.get(0).distance) + "km";
            } else {
                distanceTextValue = ((int) (coupon.pois.get(0).distance * 100)) * 10 + "m";
            }
        }
        // Only Vouchers with at least one sale get the bought text, from getBoughtCount.
        if (coupon.couponType == OfferTypeEnum.Vouchers.value() && coupon.soldAmount > 0) {
            voucherBoughtTxt = ((OfferViewHolder) viewHolder).context.getString(com.daltelor.R.string.voucher_bought, OfferVoucherItem.getBoughtCount(coupon.soldAmount));
        }

        // Final copies let the posted runnables read both strings.
        final String distanceText = distanceTextValue;
        final String voucherBought = voucherBoughtTxt;

        // Type 51 uses this only for Vouchers, and any other type hides the description.
        if (newsFeedModel.type == 40) {
            if (coupon.pois != null && coupon.pois.size() > 0) {
                // The multi-POI template is used only when the offer detail says multi-POI and the
                // first POI has a district, and a name or a district name.
                if (coupon.tmOfferDetail != null && coupon.tmOfferDetail.isMultiPoi() && coupon.pois.get(0).district != null && (coupon.pois.get(0).name != null || coupon.pois.get(0).district.getName() != null)) {
                    ((OfferViewHolder) viewHolder).offerDescription.setText(((OfferViewHolder) viewHolder).context.getString(com.daltelor.R.string.voucher_multiple_poi, coupon.pois.get(0).name, coupon.pois.get(0).district.getName()));
                    ((OfferViewHolder) viewHolder).offerDescription.setVisibility(View.VISIBLE);

                    ((OfferViewHolder) viewHolder).itemView.post(new Runnable() {
                        @Override
                        public void run() {
                            // Each extra part carries a leading space; for example, distance
                            // "450m" and bought text B give " 450m B".
                            String extraContent = "";
                            if (!StringUtils.isEmpty(distanceText)) {
                                extraContent = " " + distanceText;
                            }
                            if (!StringUtils.isEmpty(voucherBought)) {
                                extraContent = extraContent + " " + voucherBought;
                            }

                            SpannableString contentSpan;
                            // Shorten the POI name or district when the text runs past two lines
                            if (((OfferViewHolder) viewHolder).offerDescription.getLineCount() > 2
                                    && ((OfferViewHolder) viewHolder).offerDescription.getLayout() != null) {
                                // The app language decides how many template characters are
                                // treated as fixed text in the name budget.
                                String language = ((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getSettingManager().getLanguage();

                                // Non-English uses the template length minus 3. English uses the
                                // length of the template from its first ")" to the end, plus 1;
                                // for example, ")" at index 9 of a 12-character template gives 3 +
                                // 1 = 4.
                                int fixedPrefixLength;

                                if (!((OfferViewHolder) viewHolder).context.getString(com.norvitix.android.R.string.language_en).equals(language)) {
                                    fixedPrefixLength = ((OfferViewHolder) viewHolder).context.getString(com.daltelor.R.string.voucher_multiple_poi).length() - 3;
                                } else {
                                    fixedPrefixLength = ((OfferViewHolder) viewHolder).context.getString(com.daltelor.R.string.voucher_multiple_poi).substring(((OfferViewHolder) viewHolder).context.getString(com.daltelor.R.string.voucher_multiple_poi).indexOf(")")).length() + 1;
                                }

                                String poiName = coupon.pois.get(0).name;
                                String poiDistrict = coupon.pois.get(0).district.getName();

                                String displayPoiName = "...";
                                String displayPoiDistrict = poiDistrict;
                                // The budget is where the second line ends minus the district
                                // name's length; for example, 40 - 8 = 32.
                                int displayPoiNameLenLimit = ((OfferViewHolder) viewHolder).offerDescription.getLayout().getLineEnd(1) - coupon.pois.get(0).district.getName().length();
                                if (displayPoiNameLenLimit > 0) {
                                    displayPoiNameLenLimit = ((OfferViewHolder) viewHolder).offerDescription.getLayout().getLineEnd(1) - coupon.pois.get(0).district.getName().length();
                                    // From the example budget of 32: minus 3 gives 29, and a
                                    // prefix of 10 leaves 19, so a 25-character name becomes its
                                    // first 19 characters plus "...".
                                    if (displayPoiNameLenLimit > 3) {
                                        displayPoiNameLenLimit = displayPoiNameLenLimit - 3;
                                        if (displayPoiNameLenLimit > fixedPrefixLength) {
                                            displayPoiNameLenLimit = displayPoiNameLenLimit - fixedPrefixLength;
                                        }
                                        if (poiName.length() > displayPoiNameLenLimit) {
                                            displayPoiName = poiName.substring(0, displayPoiNameLenLimit) + "...";
                                        } else {
                                            displayPoiName = poiName;
                                        }
                                    } else {
                                        // When the budget is 1 to 3, the name stays "..." and the
                                        // district drops its first six characters.
                                        displayPoiDistrict = poiDistrict.substring(6);
                                    }
                                } else {
                                    // When the district alone passes the end of the second line,
                                    // it is cut further. For example, a district of 50 characters
                                    // with a line end of 40 gives offset 10, so the text keeps the
                                    // district from index 16, followed by "...".
                                    int offset = coupon.pois.get(0).district.getName().length() - ((OfferViewHolder) viewHolder).offerDescription.getLayout().getLineEnd(1);
                                    displayPoiDistrict = coupon.pois.get(0).district.getName().substring(offset + 6) + "...";
                                }

                                // The same template is filled with the shortened name and
                                // district, and the extras are added after it.
                                String displayContentStr = ((OfferViewHolder) viewHolder).context.getString(com.daltelor.R.string.voucher_multiple_poi, displayPoiName, displayPoiDistrict);
                                contentSpan = new SpannableString(displayContentStr + extraContent);

                            } else {
                                // Two lines or fewer: the current text is kept as it is and the
                                // extras are appended.
                                String displayContent = ((OfferViewHolder) viewHolder).offerDescription.getText().toString();
                                contentSpan = new SpannableString(displayContent + extraContent);
                            }

                            // The grey span covers everything from the first place extraContent
                            // appears in the final text to its end.
                            if (!StringUtils.isEmpty(extraContent)) {
                                Resources res = ((OfferViewHolder) viewHolder).context.getResources();
                                contentSpan.setSpan(new ForegroundColorSpan(res.getColor(com.norvitix.mpsdk.R.color.dgy))
                                        , contentSpan
                                                .toString()
                                                .indexOf(extraContent)
                                        , contentSpan.toString()
                                                .length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            ((OfferViewHolder) viewHolder).offerDescription.setText(contentSpan);
                            ((OfferViewHolder) viewHolder).offerDescription.setVisibility(View.VISIBLE);
                        }
                    });
                } else {
                    // With no multi-POI names, distance and bought text are joined with a space
                    // and the whole string is greyed.
                    if (coupon.multiplePoiDisplayName == null && coupon.multiplePoiDistrictName == null) {
                        // A space goes between the parts only when both are present; for example,
                        // "450m" alone stays "450m", and with bought text B it becomes "450m B".
                        if (!StringUtils.isEmpty(distanceText) || !StringUtils.isEmpty(voucherBought)) {
                            SpannableString contentSpan;
                            contentSpan = new SpannableString(distanceText + (StringUtils.isEmpty(distanceText) || StringUtils.isEmpty(voucherBought) ? "" : " ") + voucherBought);
                            Resources res = ((OfferViewHolder) viewHolder).context.getResources();
                            contentSpan.setSpan(new ForegroundColorSpan(res.getColor(com.norvitix.mpsdk.R.color.dgy)), 0, contentSpan.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ((OfferViewHolder) viewHolder).offerDescription.setText(contentSpan);
                            ((OfferViewHolder) viewHolder).offerDescription.setVisibility(View.VISIBLE);
                        } else {
                            ((OfferViewHolder) viewHolder).offerDescription.setVisibility(View.GONE);
                        }
                    } else {
                        // The district is wrapped as " (name) ", with spaces on both sides, when
                        // it is not empty; otherwise only the display name is shown.
                        String zhName = TextUtils.isEmpty(coupon.multiplePoiDistrictName) ? "" : " (" + coupon.multiplePoiDistrictName + ") ";
                        ((OfferViewHolder) viewHolder).offerDescription.setText(coupon.multiplePoiDisplayName + zhName);
                        ((OfferViewHolder) viewHolder).offerDescription.setVisibility(View.VISIBLE);

                        // Final copy lets the posted runnable trim the bracketed district.
                        final String finalZhName = zhName;
                        ((OfferViewHolder) viewHolder).itemView.post(new Runnable() {
                            @Override
                            public void run() {
                                String extraContent = "";
                                if (!StringUtils.isEmpty(distanceText)) {
                                    extraContent = " " + distanceText;
                                }
                                if (!StringUtils.isEmpty(voucherBought)) {
                                    extraContent = extraContent + " " + voucherBought;
                                }
                                SpannableString contentSpan;
                                // Same trimming as the template branch, but no prefix length is
                                // taken off, and the result is the name and district joined
                                // directly rather than through a template.
                                if (((OfferViewHolder) viewHolder).offerDescription.getLineCount() > 2
                                        && ((OfferViewHolder) viewHolder).offerDescription.getLayout() != null) {
                                    String displayPoiName = "...";
                                    String displayPoiDistrict = finalZhName;
                                    // For example, a second line ending at 30 with a bracketed
                                    // district of 10 gives 20, then 17, so a longer display name
                                    // is cut to 17 characters plus "...".
                                    int displayPoiNameLenLimit = ((OfferViewHolder) viewHolder).offerDescription.getLayout().getLineEnd(1) - finalZhName.length();
                                    if (displayPoiNameLenLimit > 0) {
                                        displayPoiNameLenLimit = ((OfferViewHolder) viewHolder).offerDescription.getLayout().getLineEnd(1) - finalZhName.length();
                                        if (displayPoiNameLenLimit > 3) {
                                            displayPoiNameLenLimit = displayPoiNameLenLimit - 3;
                                            if (coupon.multiplePoiDisplayName.length() > displayPoiNameLenLimit) {
                                                displayPoiName = coupon.multiplePoiDisplayName.substring(0, displayPoiNameLenLimit) + "...";
                                            } else {
                                                displayPoiName = coupon.multiplePoiDisplayName;
                                            }
                                        } else {
                                            // With a budget of 1 to 3, the name stays "..." and
                                            // the first six characters of the bracketed district
                                            // are dropped.
                                            displayPoiDistrict = displayPoiDistrict.substring(6);
                                        }

                                    } else {
                                        // When the bracketed district is longer than the end of
                                        // the second line, it keeps the part from offset plus six
                                        // onward, followed by "...".
                                        int offset = finalZhName.length() - ((OfferViewHolder) viewHolder).offerDescription.getLayout().getLineEnd(1);
                                        displayPoiDistrict = finalZhName.substring(offset + 6) + "...";
                                    }
                                    // No template here: the trimmed name, the trimmed district and
                                    // the extras are joined directly.
                                    contentSpan = new SpannableString(displayPoiName + displayPoiDistrict + extraContent);
                                } else {
                                    String displayContent = ((OfferViewHolder) viewHolder).offerDescription.getText().toString();
                                    contentSpan = new SpannableString(displayContent + extraContent);
                                }
                                if (!StringUtils.isEmpty(extraContent)) {
                                    Resources res = ((OfferViewHolder) viewHolder).context.getResources();
                                    contentSpan.setSpan(new ForegroundColorSpan(res.getColor(com.norvitix.mpsdk.R.color.dgy))
                                            , contentSpan
                                                    .toString()
                                                    .indexOf(extraContent)
                                            , contentSpan.toString()
                                                    .length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                                ((OfferViewHolder) viewHolder).offerDescription.setText(contentSpan);
                                ((OfferViewHolder) viewHolder).offerDescription.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                }
            } else {
                ((OfferViewHolder) viewHolder).offerDescription.setVisibility(View.GONE);
            }
        } else if (newsFeedModel.type == 51 && coupon.couponType == OfferTypeEnum.Vouchers.value()) {
            // Only the bought count is shown, in grey; the distance is not used for type 51.
            if (!StringUtils.isEmpty(voucherBought)) {
                SpannableString contentSpan;
                contentSpan = new SpannableString(voucherBought);
                Resources res = ((OfferViewHolder) viewHolder).context.getResources();
                contentSpan.setSpan(new ForegroundColorSpan(res.getColor(com.norvitix.mpsdk.R.color.dgy)), 0, contentSpan.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((OfferViewHolder) viewHolder).offerDescription.setText(contentSpan);
                ((OfferViewHolder) viewHolder).offerDescription.setVisibility(View.VISIBLE);
            } else {
                ((OfferViewHolder) viewHolder).offerDescription.setVisibility(View.GONE);
            }
        } else {
            ((OfferViewHolder) viewHolder).offerDescription.setVisibility(View.GONE);
        }
    }

    /**
     * Picks the action button's look and label from the coupon type, treating an unknown type as
     * Restaurant. It then attaches a click handler that bookmarks or asks for login for
     * unbookmarked Restaurant coupons and forwards every other tap to offerClickListener.
     */
    private void bindCouponButton(final CouponModel coupon) {
        OfferTypeEnum offerTypeEnum = null;
        // Linear search over the enum values by their numeric value; the first match wins.
        for (OfferTypeEnum item : OfferTypeEnum.values()) {
            if (item.value() == coupon.couponType) {
                offerTypeEnum = item;
                break;
            }
        }

        if (offerTypeEnum == null) {
            offerTypeEnum = OfferTypeEnum.Restaurant;
        }

        // These defaults are set first so that each case below only changes what differs, and so
        // that a recycled button loses its old styling.
        String actionStr = null;
        ((OfferViewHolder) viewHolder).offerAction.setVisibility(View.VISIBLE);
        ((OfferViewHolder) viewHolder).offerAction.setBackgroundResource(com.norvitix.android.R.drawable.bg_btn_offer);
        ((OfferViewHolder) viewHolder).offerAction.setTextColor(Color.parseColor("#ffffff"));
        switch (offerTypeEnum) {
            // Vouchers use zero padding, the booking background and the buy label.
            case Vouchers:
                ((OfferViewHolder) viewHolder).offerAction.setPadding(0, 0, 0, 0);
                ((OfferViewHolder) viewHolder).offerAction.setBackgroundResource(com.norvitix.android.R.drawable.sr1_booking_btn_bg);
                actionStr = ((OfferViewHolder) viewHolder).context.getString(com.daltelor.R.string.index_voucher_buy_button);
                break;
            // Padding comes from CommonUtils.dispatch results for the values 19 on the left and 8
            // on the right.
            case BookingOffer:
                ((OfferViewHolder) viewHolder).offerAction.setPadding(((Integer) CommonUtils.dispatch(new Object[]{((OfferViewHolder) viewHolder).context, Integer.valueOf(19)}, -1099337556, 1099337559, 19)).intValue(), 0, ((Integer) CommonUtils.dispatch(new Object[]{((OfferViewHolder) viewHolder).context, Integer.valueOf(8)}, -1099337556, 1099337559, 8)).intValue(), 0);
                actionStr = ((OfferViewHolder) viewHolder).context.getString(com.daltelor.R.string.index_booking_offer_get_button);
                break;
            // Covers only types with no case of their own; it sits before Restaurant, but
            // Restaurant values still go to their own case. Bookmarked coupons here keep the "get"
            // label but get the "got" background and green text.
            default:
                ((OfferViewHolder) viewHolder).offerAction.setPadding(((Integer) CommonUtils.dispatch(new Object[]{((OfferViewHolder) viewHolder).context, Integer.valueOf(19)}, -1099337556, 1099337559, 19)).intValue(), 0, ((Integer) CommonUtils.dispatch(new Object[]{((OfferViewHolder) viewHolder).context, Integer.valueOf(8)}, -1099337556, 1099337559, 8)).intValue(), 0);
                actionStr = ((OfferViewHolder) viewHolder).context.getString(com.daltelor.R.string.index_coupon_get_button);
                if (coupon.isBookmarked) {
                    ((OfferViewHolder) viewHolder).offerAction.setBackgroundResource(com.norvitix.android.R.drawable.bg_btn_offer_got);
                    ((OfferViewHolder) viewHolder).offerAction.setPadding(((Integer) CommonUtils.dispatch(new Object[]{((OfferViewHolder) viewHolder).context, Integer.valueOf(19)}, -1099337556, 1099337559, 19)).intValue(), 0, ((Integer) CommonUtils.dispatch(new Object[]{((OfferViewHolder) viewHolder).context, Integer.valueOf(8)}, -1099337556, 1099337559, 8)).intValue(), 0);
                    ((OfferViewHolder) viewHolder).offerAction.setTextColor(Color.parseColor("#009342"));
                }
                break;
            // A bookmarked Restaurant coupon shows the "use" label with the "got" background and
            // green text; otherwise it shows the "get" label in the default style.
            case Restaurant:
                ((OfferViewHolder) viewHolder).offerAction.setPadding(((Integer) CommonUtils.dispatch(new Object[]{((OfferViewHolder) viewHolder).context, Integer.valueOf(19)}, -1099337556, 1099337559, 19)).intValue(), 0, ((Integer) CommonUtils.dispatch(new Object[]{((OfferViewHolder) viewHolder).context, Integer.valueOf(8)}, -1099337556, 1099337559, 8)).intValue(), 0);
                if (coupon.isBookmarked) {
                    actionStr = ((OfferViewHolder) viewHolder).context.getString(com.daltelor.R.string.index_coupon_use_button);
                } else {
                    actionStr = ((OfferViewHolder) viewHolder).context.getString(com.daltelor.R.string.index_coupon_get_button);
                }
                if (coupon.isBookmarked) {
                    ((OfferViewHolder) viewHolder).offerAction.setBackgroundResource(com.norvitix.android.R.drawable.bg_btn_offer_got);
                    ((OfferViewHolder) viewHolder).offerAction.setPadding(((Integer) CommonUtils.dispatch(new Object[]{((OfferViewHolder) viewHolder).context, Integer.valueOf(19)}, -1099337556, 1099337559, 19)).intValue(), 0, ((Integer) CommonUtils.dispatch(new Object[]{((OfferViewHolder) viewHolder).context, Integer.valueOf(8)}, -1099337556, 1099337559, 8)).intValue(), 0);
                    ((OfferViewHolder) viewHolder).offerAction.setTextColor(Color.parseColor("#009342"));
                }
                break;
        }

        ((OfferViewHolder) viewHolder).offerAction.setText(actionStr);
        ((OfferViewHolder) viewHolder).offerAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setTag(coupon);

                // Only an unbookmarked Restaurant coupon is handled here; every other tap,
                // including a bookmarked Restaurant coupon, goes to offerClickListener when it is
                // set.
                if (coupon.couponType == OfferTypeEnum.Restaurant.value()) {
                    if (!coupon.isBookmarked) { // only restaurant coupon and not bookmarked
                        // Guests get the icon reset and a login screen with registerPhoneOnly set;
                        // signed-in users bookmark directly.
                        if (AuthStore.getIsGuest()) {
                            BookmarkWidgetHelper.setBookmarkIcon(((OfferViewHolder) viewHolder).offerAction);
                            Intent intent = new Intent(((OfferViewHolder) viewHolder).context, ORLoginActivity.class);
                            intent.putExtra("registerPhoneOnly", true);
                            // The result goes back to the fragment under request code 1118, so the
                            // fragment must handle that code.
                            fragment.startActivityForResult(intent, 1118);
                        } else {
                            bookmarkCoupon(coupon);
                        }
                    } else {
                        if (offerClickListener != null) {
                            offerClickListener.onClick(v);
                        }
                    }
                } else if (coupon.couponType == OfferTypeEnum.Vouchers.value()) {
                    if (offerClickListener != null) {
                        offerClickListener.onClick(v);
                    }
                } else {
                    if (offerClickListener != null) {
                        offerClickListener.onClick(v);
                    }
                }
            }
        });
    }

    /**
     * Shows the discount and original price tags for Vouchers that have an offer detail, each only
     * when it is not empty; the original price is drawn struck through. Other coupon types hide
     * the price row.
     */
    private void bindVoucherPrices(CouponModel coupon) {
        if (coupon.couponType == OfferTypeEnum.Vouchers.value()) {
            if (coupon.tmOfferDetail != null) {
                if (!StringUtils.isEmpty(coupon.tmOfferDetail.getDiscountPriceTag())) {
                    ((OfferViewHolder) viewHolder).discountPrice.setVisibility(View.VISIBLE);
                    ((OfferViewHolder) viewHolder).discountPrice.setText(coupon.tmOfferDetail.getDiscountPriceTag());
                } else {
                    ((OfferViewHolder) viewHolder).discountPrice.setVisibility(View.GONE);
                }

                if (!StringUtils.isEmpty(coupon.tmOfferDetail.getOriginalPriceTag())) {
                    ((OfferViewHolder) viewHolder).originalPrice.setVisibility(View.VISIBLE);
                    ((OfferViewHolder) viewHolder).originalPrice.setText(coupon.tmOfferDetail.getOriginalPriceTag());
                } else {
                    ((OfferViewHolder) viewHolder).originalPrice.setVisibility(View.GONE);
                }

                // The price row follows the discount price only, so an original price on its own
                // does not show it. Vouchers without an offer detail hide it.
                if (((OfferViewHolder) viewHolder).discountPrice.getVisibility() == View.VISIBLE) {
                    ((OfferViewHolder) viewHolder).voucherPriceLayout.setVisibility(View.VISIBLE);
                } else {
                    ((OfferViewHolder) viewHolder).voucherPriceLayout.setVisibility(View.GONE);
                }
            } else {
                ((OfferViewHolder) viewHolder).voucherPriceLayout.setVisibility(View.GONE);
            }
        } else {
            ((OfferViewHolder) viewHolder).voucherPriceLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sends couponId and regionId as strings to the unbookmark request. The callbacks change the
     * coupon and views only while the fragment is active.
     */
    private void unbookmarkCoupon(final CouponModel coupon) {
        Map<String, String> params = new HashMap<>();
        params.put("couponId", String.valueOf(coupon.couponId));
        params.put("regionId", String.valueOf(coupon.regionId));
        BookmarkManager.getInstance().unBookmarkCoupon(((OfferViewHolder) viewHolder).context, params, new IResponseHandler() {

            @Override
            public void onSuccess(int statusCode, int method, byte[] responseBody, Object object) {
                handleUnbookmarkSuccess(statusCode, method, responseBody, (Boolean) object);
            }

            @Override
            public void onFailure(int statusCode, int method, Exception error, Object object) {
                handleUnbookmarkFailure(statusCode, method, error, (Boolean) object);
            }

            // On success the flag is cleared, the count drops by one and is shown again, and the
            // action button goes back to its default background and white text.
            private void handleUnbookmarkSuccess(int statusCode, int method, byte[] responseBody, Boolean isBookmarkedNow) {
                if (fragment.isActive()) {
                    coupon.isBookmarked = false;
                    coupon.bookmarkedUserCount--;
                    setCountText(((OfferViewHolder) viewHolder).offerBookmarkCount, coupon.bookmarkedUserCount);
                    ((OfferViewHolder) viewHolder).offerAction.setBackgroundResource(com.norvitix.android.R.drawable.bg_btn_offer);
                    ((OfferViewHolder) viewHolder).offerAction.setTextColor(Color.parseColor("#ffffff"));
                }
            }

            // On failure the flag goes back to bookmarked, but the views are not changed.
            private void handleUnbookmarkFailure(int statusCode, int method, Exception error, Boolean isBookmarkedNow) {
                if (fragment.isActive()) {
                    coupon.isBookmarked = true;
                }
            }
        });
    }

    /**
     * Logs a bookmark event and then asks BookmarkManager to bookmark the coupon in its own
     * region. Success marks it bookmarked and raises the count; failure clears the flag.
     */
    private void bookmarkCoupon(final CouponModel coupon) {
        int targetRegion = coupon.regionId;
        Map<String, String> params = new HashMap<>();
        params.put("couponId", String.valueOf(coupon.couponId));
        params.put("regionId", String.valueOf(targetRegion));

        // The event is sent before the request, so it is logged even when the request later fails.
        // Its label has the form "CpnID:<id>;CpnTp:<redeem method>; CityID: <region>;Sr:Newsfeed".
        AnalyticsTracker.getInstance().trackEvent(
                ((OfferViewHolder) viewHolder).context,
                GAActionGroupEnum.UserRelated.getGaTagName(),
                GAActionNameEnum.BOOKMARKCOUPON.getGaTagName(),
                "CpnID:" + coupon.couponId + ";CpnTp:" + coupon.redeemMethodId + "; CityID: " + targetRegion + ";Sr:Newsfeed"
        );

        BookmarkManager.getInstance().bookmarkCoupon(((OfferViewHolder) viewHolder).context, params, new IResponseHandler() {
            @Override
            public void onSuccess(int statusCode, int method, byte[] responseBody, Object object) {
                handleBookmarkSuccess(statusCode, method, responseBody, (Boolean) object);
            }

            @Override
            public void onFailure(int statusCode, int method, Exception error, Object object) {
                handleBookmarkFailure(statusCode, method, error, (Boolean) object);
            }

            // On success the flag is set and the count goes up by one; Restaurant coupons also
            // switch the button to the "use" label, the "got" background and green text.
            private void handleBookmarkSuccess(int statusCode, int method, byte[] responseBody, Boolean isBookmarkedBefore) {
                if (fragment.isActive()) {
                    coupon.isBookmarked = true;
                    coupon.bookmarkedUserCount++;
                    setCountText(((OfferViewHolder) viewHolder).offerBookmarkCount, coupon.bookmarkedUserCount);
                    if (coupon.couponType == OfferTypeEnum.Restaurant.value()) {
                        ((OfferViewHolder) viewHolder).offerAction.setText(((OfferViewHolder) viewHolder).context.getString(com.daltelor.R.string.index_coupon_use_button));
                        ((OfferViewHolder) viewHolder).offerAction.setBackgroundResource(com.norvitix.android.R.drawable.bg_btn_offer_got);
                        ((OfferViewHolder) viewHolder).offerAction.setTextColor(Color.parseColor("#009342"));
                    }
                }
            }

            // On failure the flag is cleared again, whatever it was before the request.
            private void handleBookmarkFailure(int statusCode, int method, Exception error, Boolean isBookmarkedBefore) {
                if (fragment.isActive()) {
                    coupon.isBookmarked = false;
                }
            }
        });
    }

    /**
     * Logs an impression only when the tracker exists and still holds this post id. For example,
     * with post 77 and tracker ids {77, 80}, the event is sent and the set becomes {80}, so
     * binding post 77 again sends nothing.
     */
    @Override
    public void trackImpression() {
        if (impressionTracker != null && impressionTracker.postIds.size() > 0) {
            long newsfeedPostId = newsFeedModel.newsfeedPostId;
            if (impressionTracker.postIds.contains(newsfeedPostId)) {
                AnalyticsTracker.getInstance().trackEvent(this.context,
                        GAActionGroupEnum.PromotionRelated.getGaTagName(),
                        GAActionNameEnum.IMPNEWSFEED.getGaTagName(),
                        "CityID:" + ((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getSettingManager().getCityId() + "; PostId:" + newsfeedPostId + "; Type:" + newsFeedModel.type + "; Sr:" + impressionTracker.getSr());
                // The argument is a long, so remove resolves to remove(Object) with a boxed Long
                // and deletes by value, not by position.
                impressionTracker.postIds.remove(newsfeedPostId);
            }
        }
    }

    /**
     * May be set at any time; later binds then check this tracker's post ids.
     */
    @Override
    public void setImpressionTracker(ImpHelper impressionTracker) {
        this.impressionTracker = impressionTracker;
    }

    /**
     * Looks up every view reference once, when the holder is created. The offer list adapter is
     * replaced on each bind, and recycling clears the plain click listeners.
     */
    public static class OfferViewHolder extends NorviTixRecyclerViewHolder {
        private final View offerListLayout;
        private final View singleOfferLayout;
        private final NetworkImageView avatarImage;
        private final NetworkImageView poiImage;
        private final TextView timeText;
        private final TextView titleText;
        private final TextView offerTitle;
        private final TextView offerTag;
        private final TextView offerDescription;
        private final TextView offerBookmarkCount;
        private final AnimationSwitch offerBookmarkImage;
        private final View poiSeparateLine;
        private final NetworkImageView offerPhoto;
        /**
         * Taken from the item view and used by the binder for every string and resource lookup.
         */
        private Context context;
        private final TextView discountPrice;
        private final TextView originalPrice;
        private final View voucherPriceLayout;
        private final TextView offerAction;
        private final AnimationSwitch poiBookmarkImage;
        private final TextView poiBookmarkCount;
        private final TextView poiName;
        private final TextView poiDescription;
        private final RecyclerView offerList;
        /**
         * Not final, because bindHolder attaches a new adapter on each bind.
         */
        private MultiTypeAdapter offerListAdapter;
        private View socialBottomBar;

        public OfferViewHolder(View itemView) {
            super(itemView);
            this.context = itemView.getContext();
            this.avatarImage = (NetworkImageView) itemView.findViewById(com.norvitix.android.R.id.avatar_img);
            // The error drawable is set once here, so every avatar load that fails shows the
            // door-photo placeholder.
            this.avatarImage.setErrorDrawable(itemView.getResources().getDrawable(com.norvitix.android.R.drawable.placeholder_doorphoto));
            this.poiImage = (NetworkImageView) itemView.findViewById(com.norvitix.android.R.id.poi_img);
            this.titleText = (TextView) itemView.findViewById(com.lihang.R.id.title);
            this.timeText = (TextView) itemView.findViewById(com.lihang.R.id.time);
            this.singleOfferLayout = itemView.findViewById(com.norvitix.android.R.id.single_offer_layout);
            this.offerPhoto = (NetworkImageView) itemView.findViewById(com.norvitix.android.R.id.offer_photo);
            this.offerTag = (TextView) itemView.findViewById(com.norvitix.android.R.id.offer_tag);
            this.offerBookmarkImage = (AnimationSwitch) itemView.findViewById(com.norvitix.android.R.id.offer_bookmark_img);
            this.offerBookmarkCount = (TextView) itemView.findViewById(com.norvitix.android.R.id.offer_bookmark_count);
            this.offerAction = (TextView) itemView.findViewById(com.norvitix.android.R.id.offer_action);
            this.offerTitle = (TextView) itemView.findViewById(com.norvitix.android.R.id.offer_title);
            this.offerDescription = (TextView) itemView.findViewById(com.norvitix.android.R.id.offer_dec);
            this.offerListLayout = itemView.findViewById(com.norvitix.android.R.id.offer_list_layout);
            this.poiSeparateLine = itemView.findViewById(com.norvitix.android.R.id.poi_separate_line);
            this.poiBookmarkImage = (AnimationSwitch) itemView.findViewById(com.norvitix.android.R.id.poi_bookmark_img);
            this.poiBookmarkCount = (TextView) itemView.findViewById(com.norvitix.android.R.id.poi_bookmark_count);
            this.poiName = (TextView) itemView.findViewById(com.norvitix.android.R.id.poi_name);
            this.poiDescription = (TextView) itemView.findViewById(com.norvitix.android.R.id.poi_dec);
            this.offerList = (RecyclerView) itemView.findViewById(com.norvitix.android.R.id.offer_list);
            this.discountPrice = (TextView) itemView.findViewById(com.norvitix.android.R.id.discount_price);
            this.originalPrice = (TextView) itemView.findViewById(com.norvitix.android.R.id.original_price);
            // setFlags replaces all paint flags, leaving only anti-alias and strike-through on the
            // original price.
            originalPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
            this.voucherPriceLayout = itemView.findViewById(com.norvitix.android.R.id.voucher_price_layout);
            this.socialBottomBar = itemView.findViewById(com.norvitix.android.R.id.socialBottomBar);
        }

        /**
         * Clears the click listeners on the avatar, title, POI image, single-offer layout and
         * action button, so a recycled holder does not call the previous card's handlers before it
         * is bound again.
         */
        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            this.avatarImage.setOnClickListener(null);
            this.titleText.setOnClickListener(null);
            this.poiImage.setOnClickListener(null);
            this.singleOfferLayout.setOnClickListener(null);
            this.offerAction.setOnClickListener(null);

        }
    }
}
