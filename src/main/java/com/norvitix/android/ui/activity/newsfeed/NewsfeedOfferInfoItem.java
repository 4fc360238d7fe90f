/*
 * Builds one feed card from a NewsFeedModel. The card has a header (a user avatar for type 40, a
 * POI image for type 51), then either one offer in full or several in a horizontal list, then like
 * and share controls. onBindViewHolder calls the setup methods in a fixed order. Each one reads
 * newsFeedModel and writes into the views of viewHolder. Clicks go to listeners given to the
 * constructor, and each clicked view is first tagged with its model. Coupon bookmark calls go
 * through BookmarkManager and update the CouponModel in place, but only while the fragment reports
 * itself active.
 */
package com.norvitix.android.ui.activity.newsfeed;

import unnamed.SpannableHelper;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.BookmarkManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel;
import com.norvitix.android.network.models.CategoryModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.newsfeed.NewsFeedPostModel;
import com.norvitix.android.network.models.newsfeed.NewsfeedRootModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.map.AnimationSwitch;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.offers.OfferVoucherItem;
import com.norvitix.android.ui.activity.profile.Util;
import com.norvitix.android.ui.activity.widget.LikeButton;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AnalyticsTracker;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.ui.enums.OfferCurrentStatusEnum;
import com.norvitix.android.ui.enums.OfferTypeEnum;
import unnamed.ImageLoadingTimeControllerListener;
import unnamed.ImpHelper;
import unnamed.GoogleGpsManager;
import unnamed.CommonUtils;
import unnamed.DateTimeUtils;
import unnamed.StringUtils;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAActionGroupEnum;

/**
 * Recycler item for one feed entry. It holds the entry model and the callbacks that its bound
 * views forward clicks to.
 */
public class NewsfeedOfferInfoItem extends NorviTixRecyclerViewItem<NewsfeedOfferInfoItem.OfferInfoViewHolder> {

    /**
     * Entry shown by this row. type chooses the header (40 user, 51 POI) and the description
     * rules, and newsfeedPostItems holds the offers, which may be one or many.
     */
    private NewsfeedRootModel.NewsFeedModel newsFeedModel;
    /**
     * Receives clicks on the single offer layout, on the action button and on each list offer. The
     * clicked view carries the CouponModel as its tag.
     */
    private View.OnClickListener offerDetailClickListener;
    /**
     * Receives like clicks. setupLike puts the model, the button itself and the like text view on
     * the button under separate tag ids.
     */
    private View.OnClickListener likeClickListener;
    /**
     * Receives share clicks. The default tag is the share-messages model when there is one offer,
     * or a newline-joined String when there are several.
     */
    private View.OnClickListener shareClickListener;
    /**
     * Receives clicks on the avatar and on the user-name span. Both are tagged with the user model
     * before the call.
     */
    private View.OnClickListener userProfileClickListener;
    /**
     * Receives clicks on the POI image and on the POI title span. Both are tagged with the POI
     * model.
     */
    private View.OnClickListener poiClickListener;
    /**
     * Supplies context, region id, login, like-string and bookmark-category helpers. Its isActive
     * result gates every bookmark response update.
     */
    private NewsFeedFragment mFragment;
    /**
     * Optional impression tracker set through setIMPHelper. While it is null, onIMP sends nothing.
     */
    private ImpHelper mIMPHelper;
    /**
     * Assigned at each bind, before onIMP, which needs it for the analytics call.
     */
    private Context mContext;

    /**
     * Layout inflated for this row; OfferInfoViewHolder looks up all its views by id inside it.
     */
    @Override
    public int getLayoutId() {
        return R.layout.item_newsfeed_offer_info;
    }

    @Override
    protected OfferInfoViewHolder onCreateViewHolder(View v) {
        return new OfferInfoViewHolder(v);
    }

    /**
     * Rebuilds the whole row on every bind. A recycled holder may still show state from another
     * entry, so each section sets its own visibility and content again.
     */
    @Override
    protected void onBindViewHolder(OfferInfoViewHolder viewHolder) {
        // This must come before onIMP, because onIMP passes mContext to the analytics tracker.
        mContext = viewHolder.itemView.getContext();
        onIMP();
        // A fresh adapter is created on every bind, so the horizontal list cannot keep offers from
        // the entry this holder showed before.
        viewHolder.offerList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(viewHolder.context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewHolder.offerList.setLayoutManager(linearLayoutManager);
        viewHolder.adapter = new NorviTixRecyclerViewAdapter();
        viewHolder.offerList.setAdapter(viewHolder.adapter);

        // Type 40 shows the user header and type 51 the POI header. Any other type leaves the
        // header views as they were.
        if (newsFeedModel.type == 40) {
            setupUserInfo();
        } else if (newsFeedModel.type == 51) {
            setupPoiInfo();
        }
        // Relative time is computed from activityTime against the current moment, so rebinding
        // later can change the text.
        viewHolder.time.setText(DateTimeUtils.getRelativeTime(viewHolder.context, newsFeedModel.activityTime));
        // The offer section and the like row come last. They depend only on newsFeedModel, not on
        // which header was chosen.
        setupOffer();
        setupLike();
    }

    /**
     * Fills the header for a POI entry. The title names the POI and its district, and the
     * clickable part opens the POI.
     */
    private void setupPoiInfo() {

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        String text = "";

        // A POI header shows the POI image in place of the avatar.
        viewHolder.avatarImg.setVisibility(View.GONE);
        viewHolder.poiImg.setVisibility(View.VISIBLE);

        if (newsFeedModel.poi != null) {

            if (newsFeedModel.poi.district != null) {

                viewHolder.title.setVisibility(View.VISIBLE);

                // Stays empty when the district has no name. The span start is then -1 and no
                // clickable span is added.
                String districtName = "";
                if (newsFeedModel.poi.district.getName() != null) {
                    districtName = " (" + newsFeedModel.poi.district.getName() + ")";
                }

                // One post picks the singular string. More than one picks the plural string with
                // the count, so 3 posts pass 3. With no posts the text stays empty.
                if (newsFeedModel.newsfeedPostItems != null && newsFeedModel.newsfeedPostItems.size() == 1) {
                    text = (viewHolder.context.getString(R.string.newsfeed_bookmarkedPOI_offer_subject, newsFeedModel.poi.name, districtName));
                } else if (newsFeedModel.newsfeedPostItems != null && newsFeedModel.newsfeedPostItems.size() > 1) {
                    text = (viewHolder.context.getString(R.string.newsfeed_bookmarkedPOI_offers_subject, newsFeedModel.poi.name, districtName, newsFeedModel.newsfeedPostItems.size()));
                }

                stringBuilder.append(text);
                // start is the last position of the district name in the final text. end is one
                // character past that name. For example, a 7-letter name at index 10 gives end 18.
                int start = districtName.isEmpty() ? -1 : text.lastIndexOf(newsFeedModel.poi.district.getName());
                int end = start < 0 ? 0 : start + newsFeedModel.poi.district.getName().length() + 1;
                // The title has to be set first, because applySpans reads the text back from the
                // TextView.
                viewHolder.title.setText(stringBuilder);

                if (start >= 0) {
                    List<SpannableHelper.ColoredSpan> spanItems = new ArrayList<>();
                    // The clickable range runs from index 0 up to end, so everything before and
                    // including the character after the district name is tappable.
                    String spanText1 = text.substring(0, end);
                    ClickableSpan clickableSpan1 = new ClickableSpan() {

                        @Override
                        public void onClick(View widget) {
                            // Tags the tapped widget with the POI so poiClickListener can read it,
                            // the same way it reads poiImg.
                            widget.setTag(newsFeedModel.poi);
                            poiClickListener.onClick(widget);
                        }
                    };
                    SpannableHelper.ColoredSpan spanItem1 = new SpannableHelper.ColoredSpan(spanText1, R.color.newsfeed_like_string_delegate_color, clickableSpan1, 1);

                    spanItems.add(spanItem1);
                    SpannableHelper.applySpans(viewHolder.title, viewHolder.title.getText().toString(), spanItems);
                }

            } else {
                viewHolder.title.setVisibility(View.GONE);
            }

            viewHolder.poiImg.setTag(newsFeedModel.poi);
            viewHolder.poiImg.setOnClickListener(poiClickListener);

            // With a door photo, the image loads over the plain background. Without one, a tinted
            // background is shown and the image is cleared by loading a null URL.
            if (newsFeedModel.poi.doorPhoto != null && newsFeedModel.poi.doorPhoto.getUrls() != null) {
                viewHolder.poiImg.setBackgroundResource(R.drawable.poi_image_bg);
                viewHolder.poiImg.load(newsFeedModel.poi.doorPhoto.getUrls(), NetworkImageView.ORImageType.POI_SR1_POI);
            } else {
                // mutate() gives this drawable its own state, so tinting it does not recolor other
                // drawables loaded from the same resource.
                Drawable defaultAvatar = ContextCompat.getDrawable(mFragment.getContext(), R.drawable.poi_image_bg).mutate();
                DrawableCompat.setTint(defaultAvatar, ContextCompat.getColor(mFragment.getContext(), R.color.news_feed_boost_poi_item_color));
                viewHolder.poiImg.setBackgroundDrawable(defaultAvatar);
                viewHolder.poiImg.loadImageUrl(null);
            }
        }

    }

    /**
     * Fills the header for a type-40 entry: the avatar of the user, and a title naming them with a
     * tappable user name.
     */
    private void setupUserInfo() {

        viewHolder.avatarImg.setVisibility(View.VISIBLE);
        viewHolder.poiImg.setVisibility(View.GONE);

        if (newsFeedModel.user != null) {

            viewHolder.avatarImg.setTag(newsFeedModel.user);
            viewHolder.avatarImg.setOnClickListener(userProfileClickListener);

            viewHolder.avatarImg.setBackgroundResource(R.drawable.poi_image_bg);

            // Prefers the full photo URL and falls back to photoIcon when there is no photo.
            if (newsFeedModel.user.getPhoto() != null) {
                viewHolder.avatarImg.loadImageUrl(newsFeedModel.user.getPhoto().getUrl());
            } else {
                viewHolder.avatarImg.loadImageUrl(newsFeedModel.user.photoIcon);
            }

            // When the load fails (false), the avatar gets the tinted placeholder background.
            viewHolder.avatarImg.setCallback(new ImageLoadingTimeControllerListener<Boolean>() {
                @Override
                public void onCallback(Boolean b) {
                    if (!b) {
                        Drawable defaultAvatar = ContextCompat
                                .getDrawable(viewHolder.avatarImg.getContext(), R.drawable.poi_image_bg).mutate();
                        DrawableCompat.setTint(defaultAvatar, ContextCompat
                                .getColor(viewHolder.avatarImg.getContext(), R.color.news_feed_boost_poi_item_color));
                        viewHolder.avatarImg.setBackgroundDrawable(defaultAvatar);
                    }
                }
            });

            // Name shown is the full name, else the username, else an empty string.
            String userName = "";
            if (!StringUtils.isEmpty(newsFeedModel.user.getFullname())) {
                userName = newsFeedModel.user.getFullname();
            } else if (!StringUtils.isEmpty(newsFeedModel.user.getUsername())) {
                userName = newsFeedModel.user.getUsername();
            }
            // The title text is written only when there is at least one post. The span below is
            // applied to whatever text the title then holds.
            if (newsFeedModel.newsfeedPostItems != null && newsFeedModel.type == 40) {
                if (newsFeedModel.newsfeedPostItems.size() == 1) {
                    viewHolder.title.setText(viewHolder.context.getString(R.string.newsfeed_followings_bookmarkedOffer_subject, userName));
                } else if (newsFeedModel.newsfeedPostItems.size() > 1) {
                    viewHolder.title.setText(viewHolder.context.getString(R.string.newsfeed_followings_bookmarkedOffers_subject, userName, newsFeedModel.newsfeedPostItems.size()));
                }
            }

            // Makes the user name inside the title clickable and colored. It is tagged with the
            // user model for userProfileClickListener.
            List<SpannableHelper.ColoredSpan> spanItems = new ArrayList<>();
            ClickableSpan clickableSpan1 = new ClickableSpan() {

                @Override
                public void onClick(View widget) {
                    widget.setTag(newsFeedModel.user);
                    userProfileClickListener.onClick(widget);
                }
            };
            SpannableHelper.ColoredSpan spanItem1 = new SpannableHelper.ColoredSpan(userName, R.color.newsfeed_like_string_delegate_color, clickableSpan1, 1);

            spanItems.add(spanItem1);
            SpannableHelper.applySpans(viewHolder.title, viewHolder.title.getText().toString(), spanItems);
        }

    }


    /**
     * Exactly one post gets the full single-offer layout. Two or more get the horizontal list. A
     * null or empty list hides the single layout only.
     */
    private void setupOffer() {
        if (newsFeedModel.newsfeedPostItems != null && !newsFeedModel.newsfeedPostItems.isEmpty()) {
            if (newsFeedModel.newsfeedPostItems.size() == 1) {
                setupSingleOffer();
            } else if (newsFeedModel.newsfeedPostItems.size() > 1) {
                viewHolder.singleOfferLayout.setVisibility(View.GONE);
                viewHolder.offerListLayout.setVisibility(View.VISIBLE);
                setupOfferList();
            }
        } else {
            viewHolder.singleOfferLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the first post as a full offer card with photo, tag, title, description, bookmark,
     * action, price and share.
     */
    private void setupSingleOffer() {

        viewHolder.singleOfferLayout.setVisibility(View.VISIBLE);
        viewHolder.offerListLayout.setVisibility(View.GONE);

        // Only index 0 is read. setupOffer calls this only when the list has exactly one item.
        NewsFeedPostModel itemInfo = newsFeedModel.newsfeedPostItems.get(0);

        if (itemInfo != null) {
            if (itemInfo.coupon != null) {

                final CouponModel couponModel = itemInfo.coupon;

                // Photo fallback order: the coupon's first door photo, then the full URL of the
                // first POI's door photo, then a plain color.
                if (couponModel.doorPhotos != null && couponModel.doorPhotos.size() > 0 && couponModel.doorPhotos.get(0).urls != null) {
                    viewHolder.offerPhoto.load(couponModel.doorPhotos.get(0).urls, NetworkImageView.ORImageType.Coupon_SR1_Photo);
                } else if (couponModel.pois != null && couponModel.pois.size() > 0 && couponModel.pois.get(0).doorPhoto != null && couponModel.pois.get(0).doorPhoto.getUrls() != null) {
                    viewHolder.offerPhoto.loadImageUrl(couponModel.pois.get(0).doorPhoto.getUrls().full);
                } else {
                    viewHolder.offerPhoto.setImageResource(R.color.booking_success_head_item_color);
                }

                // The layout carries the coupon so offerDetailClickListener can tell which offer
                // was tapped.
                viewHolder.singleOfferLayout.setTag(couponModel);
                viewHolder.singleOfferLayout.setOnClickListener(offerDetailClickListener);

                setupOfferTag(couponModel);
                viewHolder.offerTitle.setText(couponModel.title);
                setupOfferDec(couponModel);

                // Offers whose status is neither active nor active-with-quota lose the bookmark
                // views and the action button. Only active offers wire bookmark and action.
                if (couponModel.currentStatus != OfferCurrentStatusEnum.COUPON_STATUS_ACTIVE.value() && couponModel.currentStatus != OfferCurrentStatusEnum.COUPON_STATUS_ACTIVE_AND_SHOW_QUOTA.value()) {
                    viewHolder.itemView.findViewById(R.id.newsfeed_offer_info_item_view_0195).setVisibility(View.GONE);
                    viewHolder.itemView.findViewById(R.id.newsfeed_offer_info_item_view_019e).setVisibility(View.GONE);
                    viewHolder.offerAction.setVisibility(View.GONE);
                } else {
                    setupBookmarkOfferLayout(couponModel);
                    setUpAction(couponModel);
                }

                // Price is filled whatever the offer status.
                setupPrice(couponModel);
            }

            // Share shows only when the post has a non-empty large message.
            if (itemInfo.shareMessages != null && !StringUtils.isEmpty(itemInfo.shareMessages.large)) {
                viewHolder.share.setVisibility(View.VISIBLE);
                // The share view carries the message model, plus the post id and the entry type
                // under two extra tag ids, for shareClickListener.
                viewHolder.share.setTag(itemInfo.shareMessages);
                viewHolder.share.setTag(R.id.tag_like, newsFeedModel.newsfeedPostId);
                viewHolder.share.setTag(R.id.tag_guide_search_item, newsFeedModel.type);
                viewHolder.share.setOnClickListener(shareClickListener);
            } else {
                viewHolder.share.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Fills the list mode: an optional POI block (type 40 only), one NewsfeedOfferItem per coupon,
     * and a share text joining all the coupons' messages.
     */
    private void setupOfferList() {

        if (newsFeedModel.poi != null) {
            // The POI block, its separator and its two container views show only for type-40
            // entries that have a POI.
            if (newsFeedModel.type == 40) {
                viewHolder.itemView.findViewById(R.id.newsfeed_offer_info_item_view_08bb).setVisibility(View.VISIBLE);
                viewHolder.itemView.findViewById(R.id.newsfeed_offer_info_item_view_0194).setVisibility(View.VISIBLE);
                viewHolder.poiSeparateLine.setVisibility(View.VISIBLE);
                viewHolder.poiName.setText(newsFeedModel.poi.name);
                StringBuilder stringBuilder = new StringBuilder();

                // Description is the address, else the district name, then the categories joined
                // by "/". With no address, district "Central" and categories A and B, this gives
                // "Central/A/B". With no district it gives "A/B".
                if (newsFeedModel.poi.displayAddress != null) {
                    stringBuilder.append(newsFeedModel.poi.displayAddress);
                } else if (newsFeedModel.poi.district != null && !StringUtils.isEmpty(newsFeedModel.poi.district.getName())) {
                    stringBuilder.append(newsFeedModel.poi.district.getName());
                }

                if (newsFeedModel.poi.categories != null && newsFeedModel.poi.categories.size() > 0) {
                    for (int i = 0; i < newsFeedModel.poi.categories.size(); i++) {
                        CategoryModel category = newsFeedModel.poi.categories.get(i);
                        String separate;
                        if (stringBuilder.length() == 0) {
                            separate = "";
                        } else {
                            separate = "/";
                        }
                        stringBuilder.append(separate + category.getName());
                    }
                }

                if (stringBuilder.toString().length() > 0) {
                    viewHolder.poiDec.setVisibility(View.VISIBLE);
                    viewHolder.poiDec.setText(stringBuilder.toString());
                } else {
                    viewHolder.poiDec.setVisibility(View.GONE);
                }

                // The POI bookmark switch is wired only when the POI block is shown.
                setuoBookmarkPoiLayout(newsFeedModel.poi);
            } else {
                viewHolder.itemView.findViewById(R.id.newsfeed_offer_info_item_view_08bb).setVisibility(View.GONE);
                viewHolder.itemView.findViewById(R.id.newsfeed_offer_info_item_view_0194).setVisibility(View.GONE);
                viewHolder.poiSeparateLine.setVisibility(View.GONE);
            }
        } else {
            viewHolder.itemView.findViewById(R.id.newsfeed_offer_info_item_view_08bb).setVisibility(View.GONE);
            viewHolder.itemView.findViewById(R.id.newsfeed_offer_info_item_view_0194).setVisibility(View.GONE);
            viewHolder.poiSeparateLine.setVisibility(View.GONE);
        }


        // Starts with the share title. Each coupon's large message is then appended on its own
        // line.
        StringBuilder shareMessages;
        shareMessages = new StringBuilder(viewHolder.context.getString(R.string.newsfeed_followings_bookmarkedOffers_share_title));

        // Empties the adapter and notifies it before refilling, then notifies again after the
        // loop, so the list redraws twice per bind.
        viewHolder.adapter.clearAll();
        viewHolder.adapter.notifyDataSetChanged();
        for (int i = 0; i < newsFeedModel.newsfeedPostItems.size(); i++) {
            final NewsFeedPostModel itemInfo = newsFeedModel.newsfeedPostItems.get(i);

            // Null items and items without a coupon are skipped, both in the list and in the share
            // text.
            if (itemInfo != null && itemInfo.coupon != null) {
                viewHolder.adapter.add(new NewsfeedOfferItem(itemInfo.coupon, offerDetailClickListener, mFragment));
                if (itemInfo.shareMessages != null && !StringUtils.isEmpty(itemInfo.shareMessages.large)) {
                    shareMessages.append("\n").append(itemInfo.shareMessages.large);
                }
            }
        }
        viewHolder.adapter.notifyDataSetChanged();

        // If no message was appended, the text still equals the title and share is hidden. Two
        // messages A and B give "title\nA\nB" and show share.
        if (!viewHolder.context.getString(R.string.newsfeed_followings_bookmarkedOffers_share_title).equals(shareMessages.toString()) &&
                shareMessages.length() > 0) {
            viewHolder.share.setVisibility(View.VISIBLE);
            viewHolder.share.setTag(shareMessages.toString());
            viewHolder.share.setTag(R.id.tag_like, newsFeedModel.newsfeedPostId);
            viewHolder.share.setTag(R.id.tag_guide_search_item, newsFeedModel.type);
            viewHolder.share.setOnClickListener(shareClickListener);
        } else {
            viewHolder.share.setVisibility(View.GONE);
        }
    }

    /**
     * Wires the POI bookmark switch. Boosted POIs (boostId > 0) get their own drawables and an
     * animation that runs only while the POI is not bookmarked.
     */
    private void setuoBookmarkPoiLayout(final PoiModel poiModel) {
        if (poiModel.boostId > 0) {

            viewHolder.poiBookmarkImg.setNegativeViewResource(R.drawable.poi_bookmark_img_negative_0114);
            viewHolder.poiBookmarkImg.setNegativeViewBgResource(R.drawable.poi_bookmark_img_negative_bg_0103);

            // Both color fields are set to the same resource in both branches, so the count text
            // color does not change with the bookmark state.
            poiModel.unBookmarkedTextColor = R.color.un_bookmarked_text_color;
            poiModel.bookmarkedTextColor = R.color.un_bookmarked_text_color;

        } else {

            viewHolder.poiBookmarkImg.setNegativeViewResource(R.drawable.poi_bookmark_img_negative_011c);
            viewHolder.poiBookmarkImg.setNegativeViewBgResource(R.drawable.poi_bookmark_img_negative_bg_0118);

            poiModel.unBookmarkedTextColor = R.color.un_bookmarked_text_color;
            poiModel.bookmarkedTextColor = R.color.un_bookmarked_text_color;

        }

        // Switch state and count come from the model; the count is hidden at zero or below.
        viewHolder.poiBookmarkImg.setSelected(poiModel.isBookmarked);
        setMyBookMarkCount(viewHolder.poiBookmarkCount, poiModel.bookmarkedUserCount);


        // Before handing a category view to the fragment, it is tagged with the POI under
        // tag_poi_model. The bookmark callback does nothing here.
        BookmarkWidgetHelper.BookmarkListener bookmarkListener = new BookmarkWidgetHelper.BookmarkListener() {
            @Override
            public void gotoSr2Category(PoiBookmarkCategoryRootModel category, View view) {

                if (view != null) {
                    view.setTag(R.id.tag_poi_model, poiModel);
                }

                mFragment.gotoSr2Category(category, view);
            }

            @Override
            public void bookmark(boolean noCategory) {
            }
        };
        // The helper gets the switch, the POI and its region. The instance is not kept by this
        // item.
        new BookmarkWidgetHelper(bookmarkListener, viewHolder.poiBookmarkImg, poiModel, poiModel.regionId);

        // The cast expects the background set above for boosted POIs to be an AnimationDrawable;
        // any other drawable would throw ClassCastException.
        if (poiModel.boostId > 0) {
            if (!poiModel.isBookmarked) {
                final AnimationDrawable frameAnimation = (AnimationDrawable) viewHolder.poiBookmarkImg.getNegativeViewBackground();
                frameAnimation.start();
            } else {
                final AnimationDrawable frameAnimation = (AnimationDrawable) viewHolder.poiBookmarkImg.getNegativeViewBackground();
                frameAnimation.stop();
            }
        }

        // Picks the color by the current bookmark flag.
        viewHolder.poiBookmarkCount.setTextColor(viewHolder.itemView.getResources().getColor(poiModel.isBookmarked ?
                poiModel.bookmarkedTextColor : poiModel.unBookmarkedTextColor));

    }

    /**
     * Sets the like button state from isLiked and wires the shared like listener. The like
     * description shows only when there is at least one like.
     */
    private void setupLike() {
        if (newsFeedModel.isLiked) {
            viewHolder.like.like(false);
        } else {
            viewHolder.like.unlike();
        }

        // Three tags let the one shared likeClickListener reach the model, the button and the text
        // to update after a tap.
        viewHolder.like.setTag(R.id.tag_news_feed_model, newsFeedModel);
        viewHolder.like.setTag(R.id.tag_like, viewHolder.like);
        viewHolder.like.setTag(R.id.tag_guide_search_item, viewHolder.likeDec);
        viewHolder.like.setOnClickListener(likeClickListener);

        // The fragment builds the like sentence from the liked following users and the total
        // count.
        if (newsFeedModel.likeCount > 0) {
            viewHolder.likeDec.setVisibility(View.VISIBLE);
            mFragment.setupLikeString(newsFeedModel.followingLikedUsers, newsFeedModel.likeCount, newsFeedModel, viewHolder.context, viewHolder.likeDec, 0);
        } else {
            viewHolder.likeDec.setVisibility(View.GONE);
        }
    }


    /**
     * Shows the offer tag text, formatted by the region's discount-type template when the region
     * config provides one. Otherwise the raw tag is shown.
     */
    private void setupOfferTag(CouponModel couponModel) {
        if (couponModel != null && couponModel.tmOfferDetail != null) {
            // The raw tag is the default. It is replaced only when a template for the discount
            // type is found.
            String offerTag = couponModel.tmOfferDetail != null ? couponModel.tmOfferDetail.getTag() : null;
            if (couponModel.tmOfferDetail != null && !StringUtils.isEmpty(couponModel.tmOfferDetail.getTag())) {
                // Region comes from the fragment, not from the coupon.
                CountryModel countryModel = RegionManager.getInstance(viewHolder.context).getCountryModel(mFragment.getmRegionID());
                if (countryModel != null && countryModel.tmConfig != null && countryModel.tmConfig.offerConfig != null) {
                    String allTypesStr = countryModel.tmConfig.offerConfig.
                            getDiscountTypeStringByTypeId(viewHolder.itemView.getContext(), couponModel.tmOfferDetail.getDiscountType());
                    if (!StringUtils.isEmpty(allTypesStr)) {
                        // The template's "%@" marker is replaced by the tag. For example, a
                        // template "%@ off" with tag "20%" gives "20% off".
                        offerTag = allTypesStr.replace("%@", couponModel.tmOfferDetail.getTag());
                    }
                }

                viewHolder.offerTag.setVisibility(View.VISIBLE);
                viewHolder.offerTag.setText(offerTag);
            } else {
                viewHolder.offerTag.setVisibility(View.GONE);
            }
        } else {
            viewHolder.offerTag.setVisibility(View.GONE);
        }
    }

    /**
     * Non-restaurant offers get the bookmark switch and count. Restaurant offers are bookmarked
     * through the action button instead.
     */
    private void setupBookmarkOfferLayout(CouponModel couponModel) {

        if (couponModel.couponType != OfferTypeEnum.Restaurant.value()) {
            viewHolder.offerBookmarkImg.setSelected(couponModel.isBookmarked);
            viewHolder.offerBookmarkImg.setOnCheckedChangeListener(new AnimationSwitch.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(final AnimationSwitch buttonView, boolean isChecked) {
                    // Handling is posted so it runs after this change callback returns. The choice
                    // reads couponModel.isBookmarked, not isChecked.
                    buttonView.post(new Runnable() {
                        @Override
                        public void run() {

                            // A guest gets the icon reset and a login prompt, and no request is
                            // sent.
                            if (AuthStore.getIsGuest()) {
                                BookmarkWidgetHelper.setBookmarkIcon(buttonView);
                                mFragment.bookmarkOfferLogin(viewHolder.offerBookmarkImg);
                            } else if (couponModel.isBookmarked) {
                                unBookmarkCoupon(couponModel);
                            } else {
                                bookmarkCoupon(couponModel);
                            }
                        }
                    });
                }
            });
            setMyBookMarkCount(viewHolder.offerBookmarkCount, couponModel.bookmarkedUserCount);
        }

        // Retention and restaurant offers hide the two bookmark container views. Other types show
        // them.
        if (couponModel.couponType == OfferTypeEnum.RetentionOffer.value() || couponModel.couponType == OfferTypeEnum.Restaurant.value()) {
            viewHolder.itemView.findViewById(R.id.newsfeed_offer_info_item_view_0195).setVisibility(View.GONE);
            viewHolder.itemView.findViewById(R.id.newsfeed_offer_info_item_view_019e).setVisibility(View.GONE);
        } else {
            viewHolder.itemView.findViewById(R.id.newsfeed_offer_info_item_view_0195).setVisibility(View.VISIBLE);
            viewHolder.itemView.findViewById(R.id.newsfeed_offer_info_item_view_019e).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the offer description from the first POI's distance, a voucher sold count, and, for
     * type 40, the POI or multi-POI names. Names may be shortened so the extras fit within two
     * lines.
     */
    private void setupOfferDec(CouponModel couponModel) {

        final String offerDistanceText;
        String soldAmount = "";

        // Pattern "#.#" keeps at most one decimal and drops a trailing zero, so 2.0 gives "2".
        DecimalFormat decimalFormat = new DecimalFormat("#.#");
        if (couponModel.pois != null && couponModel.pois.size() > 0 && couponModel.pois.get(0) != null) {
            // Distance shows only when GPS is available and a best location exists. A distance of
            // 0 or less also gives empty text.
            if (GoogleGpsManager.getInstance(viewHolder.context).isGpsAvailable() && GoogleGpsManager.getInstance(viewHolder.context).getBestLocation() != null) {
                if (couponModel.pois.get(0).distance > 0) {
                    // Distance is in km. 0.05 gives 50, which shows as "<100m". 0.456 gives 456,
                    // then (int)45.6 times 10, which shows as "450m". 2.37 gives 2370, which is
                    // over 999 and shows as "2.4km".
                    if (couponModel.pois.get(0).distance * 1000 < 100) {
                        offerDistanceText = "<100m";
                    } else if (couponModel.pois.get(0).distance * 1000 > 999) {
                        offerDistanceText = decimalFormat.format(couponModel.pois.get(0).distance) + "km";
                    } else {
                        offerDistanceText = (int) (couponModel.pois.get(0).distance * 100) * 10 + "m";
                    }
                } else {
                    offerDistanceText = "";
                }
            } else {
                offerDistanceText = "";
            }
        } else {
            offerDistanceText = "";
        }

        // A sold count shows only for vouchers with soldAmount above 0.
        if (couponModel.couponType == OfferTypeEnum.Vouchers.value()) {
            if (couponModel.soldAmount > 0) {
                soldAmount = viewHolder.context.getString(R.string.voucher_bought, OfferVoucherItem.getBoughtCount(couponModel.soldAmount));
            }
        }

        // Type 40 picks one of three layouts: a multi-POI template with a POI name and district,
        // plain distance and sold text, or a display name with a district.
        if (newsFeedModel.type == 40) {
            if (couponModel.pois != null && couponModel.pois.size() > 0) {
                // The template branch needs isMultiPoi, a district, and either a POI name or a
                // district name.
                if (couponModel.tmOfferDetail != null && couponModel.tmOfferDetail.isMultiPoi() && couponModel.pois.get(0).district != null && (couponModel.pois.get(0).name != null || couponModel.pois.get(0).district.getName() != null)) {
                    // The full text is set first so the posted runnable can measure how many lines
                    // it takes.
                    viewHolder.offerDec.setText(viewHolder.context.getString(R.string.voucher_multiple_poi, couponModel.pois.get(0).name, couponModel.pois.get(0).district.getName()));
                    viewHolder.offerDec.setVisibility(View.VISIBLE);

                    final String soldAmountdetectText = soldAmount;
                    // Posted because getLineCount and getLayout are reliable only after the
                    // TextView has been laid out.
                    viewHolder.itemView.post(new Runnable() {
                        @Override
                        public void run() {
                            SpannableString spannableString;

                            // Suffix is built from the extras, each with a leading space. Distance
                            // "450m" and sold text "S" give " 450m S".
                            String distancedetectText = "";
                            if (!StringUtils.isEmpty(offerDistanceText)) {
                                distancedetectText = " " + offerDistanceText;
                            }
                            if (!StringUtils.isEmpty(soldAmountdetectText)) {
                                distancedetectText += " " + soldAmountdetectText;
                            }

                            // More than two lines: shorten the names with "..." before appending distance and sold amount
                            if (viewHolder.offerDec.getLineCount() > 2 && viewHolder.offerDec.getLayout() != null) {

                                // multiPoiTextSize estimates the template's own characters. For
                                // non-English it is the template length minus 3. For English it is
                                // the length from the first ")" to the end, plus 1.
                                int multiPoiTextSize;
                                String language = NorviTixApplication.getInstance().getSettingManager().getLanguage();
                                if (!viewHolder.context.getString(R.string.language_en).equals(language)) {
                                    multiPoiTextSize = viewHolder.context.getString(R.string.voucher_multiple_poi).length() - 3;
                                } else {
                                    multiPoiTextSize = viewHolder.context.getString(R.string.voucher_multiple_poi).substring(viewHolder.context.getString(R.string.voucher_multiple_poi).indexOf(")")).length() + 1;
                                }

                                String voucherNameStr = "";
                                String districtNameStr = "";
                                String moreIcon = "...";
                                voucherNameStr = couponModel.pois.get(0).name;
                                districtNameStr = couponModel.pois.get(0).district.getName();

                                // index starts as the characters that fit in two lines
                                // (lineEnd(1)) minus the district length. For example, 40 minus 10
                                // gives 30; minus 3 for "..." gives 27; minus a template size of 5
                                // gives 22. A 30-character name then becomes its first 22
                                // characters plus "...".
                                if ((viewHolder.offerDec.getLayout().getLineEnd(1) - couponModel.pois.get(0).district.getName().length()) > 0) {
                                    int index = viewHolder.offerDec.getLayout().getLineEnd(1) - couponModel.pois.get(0).district.getName().length();

                                    if (index > moreIcon.length()) {
                                        index = index - moreIcon.length();

                                        if (index > multiPoiTextSize) {
                                            index = index - multiPoiTextSize;
                                        }

                                        if (voucherNameStr.length() > index) {
                                            voucherNameStr = voucherNameStr.substring(0, index) + moreIcon;
                                        }
                                    } else {
                                        // When index is 3 or less, the name becomes just "..." and
                                        // the district loses its first six characters.
                                        voucherNameStr = moreIcon;
                                        districtNameStr = districtNameStr.substring(moreIcon.length() * 2);
                                    }
                                } else {
                                    // When the district alone is longer than two lines allow, the
                                    // name becomes "...". The district drops its overflow plus six
                                    // characters and gets "..." appended.
                                    int index = couponModel.pois.get(0).district.getName().length() - viewHolder.offerDec.getLayout().getLineEnd(1);
                                    voucherNameStr = moreIcon;
                                    districtNameStr = couponModel.pois.get(0).district.getName().substring(index + (moreIcon.length() * 2)) + moreIcon;
                                }
                                // The shortened names go back into the same template, and the
                                // extras are appended after it.
                                spannableString = new SpannableString(viewHolder.context.getString(R.string.voucher_multiple_poi, voucherNameStr, districtNameStr) + distancedetectText);
                            } else {
                                spannableString = new SpannableString(viewHolder.offerDec.getText().toString() + distancedetectText);
                            }

                            // The extras are colored from their first match in the text to the
                            // end.
                            if (!StringUtils.isEmpty(distancedetectText)) {
                                spannableString.setSpan(new ForegroundColorSpan(viewHolder.context.getResources().getColor(R.color.combo_sticky_headers_adapter_color_00bd)),
                                        spannableString.toString().indexOf(distancedetectText),
                                        spannableString.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }

                            viewHolder.offerDec.setText(spannableString);
                            viewHolder.offerDec.setVisibility(View.VISIBLE);
                        }
                    });

                } else if (couponModel.multiplePoiDisplayName == null && couponModel.multiplePoiDistrictName == null) {
                    // No multi-POI names. The text is only distance and sold amount, and hidden
                    // when both are empty.
                    if (StringUtils.isEmpty(offerDistanceText) && StringUtils.isEmpty(soldAmount)) {
                        viewHolder.offerDec.setVisibility(View.GONE);
                    } else {
                        // A space is added only when both parts are present: "450m" alone stays
                        // "450m", and with sold text "S" it becomes "450m S".
                        SpannableString spannableString = new SpannableString(offerDistanceText + (StringUtils.isEmpty(offerDistanceText) || StringUtils.isEmpty(soldAmount) ? "" : " ") + soldAmount);
                        spannableString.setSpan(new ForegroundColorSpan(viewHolder.context.getResources().getColor(R.color.combo_sticky_headers_adapter_color_00bd)),
                                0, spannableString.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        viewHolder.offerDec.setText(spannableString);
                        viewHolder.offerDec.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Uses the display name, plus " (district) " when the district name is not
                    // blank. For example, "Name (Central) ".
                    String districtName = "";
                    if (!StringUtils.isBlank(couponModel.multiplePoiDistrictName)) {
                        districtName = " (" + couponModel.multiplePoiDistrictName + ") ";
                    }
                    viewHolder.offerDec.setText(couponModel.multiplePoiDisplayName + districtName);
                    viewHolder.offerDec.setVisibility(View.VISIBLE);

                    // Copies into final locals so the posted runnable can read them.
                    final String soldAmountdetectText = soldAmount;
                    final String districtNamedetectText = districtName;
                    viewHolder.itemView.post(new Runnable() {
                        @Override
                        public void run() {
                            SpannableString spannableString;

                            String distancedetectText = "";
                            if (!StringUtils.isEmpty(offerDistanceText)) {
                                distancedetectText = " " + offerDistanceText;
                            }
                            if (!StringUtils.isEmpty(soldAmountdetectText)) {
                                distancedetectText += " " + soldAmountdetectText;
                            }

                            // More than two lines: shorten the names with "..." before appending distance and sold amount
                            if (viewHolder.offerDec.getLineCount() > 2 && viewHolder.offerDec.getLayout() != null) {

                                String voucherNameStr = "";
                                String districtNameStr = "";
                                String moreIcon = "...";
                                voucherNameStr = couponModel.multiplePoiDisplayName;
                                districtNameStr = districtNamedetectText;

                                // Same shortening as the template branch, but measured against the
                                // parenthesized district text and without template overhead.
                                if ((viewHolder.offerDec.getLayout().getLineEnd(1) - districtNamedetectText.length()) > 0) {
                                    int index = viewHolder.offerDec.getLayout().getLineEnd(1) - districtNamedetectText.length();

                                    if (index > moreIcon.length()) {
                                        index = index - moreIcon.length();

                                        if (couponModel.multiplePoiDisplayName.length() > index) {
                                            voucherNameStr = voucherNameStr.substring(0, index) + moreIcon;
                                        }
                                    } else {
                                        voucherNameStr = moreIcon;
                                        districtNameStr = districtNameStr.substring(moreIcon.length() * 2);
                                    }
                                } else {
                                    int index = districtNamedetectText.length() - viewHolder.offerDec.getLayout().getLineEnd(1);
                                    voucherNameStr = moreIcon;
                                    districtNameStr = districtNamedetectText.substring(index + (moreIcon.length() * 2)) + moreIcon;
                                }
                                // The shortened name and the district are joined directly,
                                // followed by the extras.
                                spannableString = new SpannableString(voucherNameStr + districtNameStr + distancedetectText);
                            } else {
                                spannableString = new SpannableString(viewHolder.offerDec.getText().toString() + distancedetectText);
                            }

                            if (!StringUtils.isEmpty(distancedetectText)) {
                                spannableString.setSpan(new ForegroundColorSpan(viewHolder.context.getResources().getColor(R.color.combo_sticky_headers_adapter_color_00bd)),
                                        spannableString.toString().indexOf(distancedetectText),
                                        spannableString.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }

                            viewHolder.offerDec.setText(spannableString);
                            viewHolder.offerDec.setVisibility(View.VISIBLE);
                        }
                    });
                }
            } else {
                // Type 40 with no POIs shows no description.
                viewHolder.offerDec.setVisibility(View.GONE);
            }
        } else if (newsFeedModel.type == 51) {
            // Type 51 shows only the voucher sold count, colored, and hides the description
            // otherwise.
            if (couponModel.couponType == OfferTypeEnum.Vouchers.value() && !StringUtils.isEmpty(soldAmount)) {
                SpannableString spannableString = new SpannableString(soldAmount);
                spannableString.setSpan(new ForegroundColorSpan(viewHolder.context.getResources().getColor(R.color.combo_sticky_headers_adapter_color_00bd)),
                        0, spannableString.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.offerDec.setText(spannableString);
                viewHolder.offerDec.setVisibility(View.VISIBLE);
            } else {
                viewHolder.offerDec.setVisibility(View.GONE);
            }
        } else {
            // Any other type has no description.
            viewHolder.offerDec.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the action button's text, style and click behaviour from the coupon type. Unknown types
     * are styled as restaurant offers.
     */
    private void setUpAction(final CouponModel couponModel) {

        // Linear scan of the enum values for a matching value. When nothing matches, Restaurant is
        // used.
        OfferTypeEnum type = null;
        for (OfferTypeEnum couponType : OfferTypeEnum.values()) {
            if (couponType.value() == couponModel.couponType) {
                type = couponType;
                break;
            }
        }

        if (type == null) type = OfferTypeEnum.Restaurant;

        viewHolder.offerAction.setVisibility(View.VISIBLE);

        // Base style is set first. The type cases override padding, background and color only
        // where they differ.
        viewHolder.offerAction.setBackgroundResource(R.drawable.offer_action_bg_00c5);
        viewHolder.offerAction.setTextColor(Color.parseColor("#ffffff"));

        String actionStr;
        switch (type) {
            case Restaurant:

                viewHolder.offerAction.setPadding(CommonUtils.dpToPx(viewHolder.context, 19), 0, CommonUtils.dpToPx(viewHolder.context, 8), 0);
                // A bookmarked restaurant offer shows the use label in the alternate style.
                // Otherwise it shows the get label.
                actionStr = couponModel.isBookmarked ? viewHolder.context.getString(R.string.index_coupon_use_button) : viewHolder.context.getString(R.string.index_coupon_get_button);
                if (couponModel.isBookmarked) {
                    viewHolder.offerAction.setBackgroundResource(R.drawable.offer_action_bg_00c6);
                    viewHolder.offerAction.setPadding(CommonUtils.dpToPx(viewHolder.context, 19), 0, CommonUtils.dpToPx(viewHolder.context, 8), 0);
                    viewHolder.offerAction.setTextColor(Color.parseColor("#009342"));
                }

                break;
            case Vouchers:

                // Vouchers use no padding, their own background and the buy label, whatever the
                // bookmark state.
                viewHolder.offerAction.setPadding(0, 0, 0, 0);
                viewHolder.offerAction.setBackgroundResource(R.drawable.offer_action_bg_077d);

                actionStr = viewHolder.context.getString(R.string.index_voucher_buy_button);

                break;
            case BookingOffer:

                viewHolder.offerAction.setPadding(CommonUtils.dpToPx(viewHolder.context, 19), 0, CommonUtils.dpToPx(viewHolder.context, 8), 0);
                actionStr = viewHolder.context.getString(R.string.index_booking_offer_get_button);

                break;
            default:

                viewHolder.offerAction.setPadding(CommonUtils.dpToPx(viewHolder.context, 19), 0, CommonUtils.dpToPx(viewHolder.context, 8), 0);
                actionStr = viewHolder.context.getString(R.string.index_coupon_get_button);

                if (couponModel.isBookmarked) {
                    viewHolder.offerAction.setBackgroundResource(R.drawable.offer_action_bg_00c6);
                    viewHolder.offerAction.setPadding(CommonUtils.dpToPx(viewHolder.context, 19), 0, CommonUtils.dpToPx(viewHolder.context, 8), 0);
                    viewHolder.offerAction.setTextColor(Color.parseColor("#009342"));
                }
                break;
        }
        viewHolder.offerAction.setText(actionStr);
        viewHolder.offerAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked view is tagged with the coupon before any listener call.
                v.setTag(couponModel);
                // A restaurant offer that is not bookmarked gets bookmarked here, or sends a guest
                // to login. All other cases open the detail through offerDetailClickListener when
                // it is set.
                if (couponModel.couponType == OfferTypeEnum.Restaurant.value()) {
                    if (!couponModel.isBookmarked) {
                        if (AuthStore.getIsGuest()) {
                            BookmarkWidgetHelper.setBookmarkIcon(viewHolder.offerAction);
                            // Login is started from the fragment, so the result returns to it
                            // under request code 1118, with registerPhoneOnly set to true.
                            Intent intent = new Intent(viewHolder.context, ORLoginActivity.class);
                            intent.putExtra("registerPhoneOnly", true);
                            mFragment.startActivityForResult(intent, 1118);
                        } else {
                            bookmarkCoupon(couponModel);
                        }
                    } else {
                        if (offerDetailClickListener != null) {
                            offerDetailClickListener.onClick(v);
                        }
                    }
                } else if (couponModel.couponType == OfferTypeEnum.Vouchers.value()) {
                    if (offerDetailClickListener != null) {
                        offerDetailClickListener.onClick(v);
                    }
                } else if (offerDetailClickListener != null) {
                    offerDetailClickListener.onClick(v);
                }

            }
        });
    }

    /**
     * The price block shows only for vouchers that have a discount price tag. The original price
     * shows next to it when present.
     */
    private void setupPrice(CouponModel couponModel) {

        if (couponModel.couponType == OfferTypeEnum.Vouchers.value()) {
            if (couponModel.tmOfferDetail != null) {
                if (!StringUtils.isEmpty(couponModel.tmOfferDetail.getDiscountPriceTag())) {
                    viewHolder.discountPrice.setVisibility(View.VISIBLE);
                    viewHolder.discountPrice.setText(couponModel.tmOfferDetail.getDiscountPriceTag());
                } else {
                    viewHolder.discountPrice.setVisibility(View.GONE);
                }
                if (!StringUtils.isEmpty(couponModel.tmOfferDetail.getOriginalPriceTag())) {
                    viewHolder.originalPrice.setVisibility(View.VISIBLE);
                    viewHolder.originalPrice.setText(couponModel.tmOfferDetail.getOriginalPriceTag());
                } else {
                    viewHolder.originalPrice.setVisibility(View.GONE);
                }
                // The layout follows the discount price alone: an original price without a
                // discount keeps the block hidden.
                if (viewHolder.discountPrice.getVisibility() == View.VISIBLE) {
                    viewHolder.priceLayout.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.priceLayout.setVisibility(View.GONE);
                }
            } else {
                viewHolder.priceLayout.setVisibility(View.GONE);
            }
        } else {
            viewHolder.priceLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Joins name, " (district)", " address" and " distance", skipping empty parts, with address
     * and distance in grey. ("Cafe", "Central", "1 Road", "450m") gives "Cafe (Central) 1 Road
     * 450m".
     */
    public static SpannableStringBuilder formatPoiInfo(String poiName, String district, String address, String distance) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();

        if (!StringUtils.isBlank(poiName)) {
            stringBuilder.append(poiName);
        }

        if (!StringUtils.isBlank(district)) {
            stringBuilder.append(" (" + district + ")");
        }

        if (!StringUtils.isBlank(address)) {
            stringBuilder.append(" " + address);
            // The span covers just the text appended last, from length minus its size up to the
            // end, so the leading space stays uncolored.
            stringBuilder.setSpan(new ForegroundColorSpan(0xFF8E8E8E), stringBuilder.length() - address.length(), stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (!StringUtils.isEmpty(distance)) {
            stringBuilder.append(" " + distance);
            stringBuilder.setSpan(new ForegroundColorSpan(0xFF8E8E8E), stringBuilder.length() - distance.length(), stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return stringBuilder;
    }

    /**
     * Holds the views of one row. The adapter of the inner list is replaced on every bind.
     */
    public static class OfferInfoViewHolder extends NorviTixRecyclerViewHolder {

        private final NetworkImageView avatarImg;
        private final NetworkImageView poiImg;
        private final TextView title;
        private final TextView time;
        private final View singleOfferLayout;
        private final NetworkImageView offerPhoto;
        private final TextView offerTag;
        private final AnimationSwitch offerBookmarkImg;
        private final TextView offerBookmarkCount;
        private final TextView offerAction;
        private final TextView offerTitle;
        private final TextView offerDec;
        private final View offerListLayout;

        private final View poiSeparateLine;
        private final AnimationSwitch poiBookmarkImg;
        private final TextView poiBookmarkCount;
        private final TextView poiName;
        private final TextView poiDec;
        private final RecyclerView offerList;
        private NorviTixRecyclerViewAdapter adapter;

        private final LikeButton like;
        private final ImageView share;
        private final TextView likeDec;

        private final TextView discountPrice;
        private final TextView originalPrice;

        private final View priceLayout;

        private Context context;

        public OfferInfoViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            // The avatar gets an error drawable once, at creation.
            avatarImg = (NetworkImageView) itemView.findViewById(R.id.avatar_img_0100);
            avatarImg.setErrorDrawable(itemView.getResources().getDrawable(R.drawable.news_feed_boost_poi_item_get_drawable));
            poiImg = (NetworkImageView) itemView.findViewById(R.id.poi_img_08b9);
            // Title and time are looked up with ids from com.facebook.R, not the app's R.
            title = (TextView) itemView.findViewById(com.facebook.R.id.title);
            time = (TextView) itemView.findViewById(com.facebook.R.id.time);
            singleOfferLayout = itemView.findViewById(R.id.single_offer_layout_0abc);
            offerPhoto = (NetworkImageView) itemView.findViewById(R.id.offer_photo_07cb);
            offerTag = (TextView) itemView.findViewById(R.id.offer_tag_07d7);
            offerBookmarkImg = (AnimationSwitch) itemView.findViewById(R.id.offer_bookmark_img_07b2);
            offerBookmarkCount = (TextView) itemView.findViewById(R.id.offer_bookmark_count_07b1);
            offerAction = (TextView) itemView.findViewById(R.id.offer_action_07b0);
            offerTitle = (TextView) itemView.findViewById(R.id.offer_title_07da);
            offerDec = (TextView) itemView.findViewById(R.id.offer_dec_07b7);
            offerListLayout = itemView.findViewById(R.id.offer_list_layout_07c8);

            poiSeparateLine = itemView.findViewById(R.id.poi_separate_line_08c7);
            poiBookmarkImg = (AnimationSwitch) itemView.findViewById(R.id.poi_bookmark_img_08ad);
            poiBookmarkCount = (TextView) itemView.findViewById(R.id.poi_bookmark_count_08ac);
            poiName = (TextView) itemView.findViewById(R.id.poi_name_08c0);
            poiDec = (TextView) itemView.findViewById(R.id.poi_dec_08b3);
            offerList = (RecyclerView) itemView.findViewById(R.id.offer_list_07c7);

            like = (LikeButton) itemView.findViewById(R.id.like_0654);
            share = (ImageView) itemView.findViewById(R.id.share_0a9b);
            likeDec = (TextView) itemView.findViewById(R.id.like_dec_0657);

            discountPrice = (TextView) itemView.findViewById(R.id.discount_price_0373);
            originalPrice = (TextView) itemView.findViewById(R.id.original_price_0802);
            // Original price is drawn struck through, set once per holder.
            originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            priceLayout = itemView.findViewById(R.id.price_layout_0d0e);
        }

        /**
         * Clears the click listeners set during bind, so a recycled row holds none tied to its
         * previous entry.
         */
        @Override
        public void onViewRecycled() {
            super.onViewRecycled();

            avatarImg.setOnClickListener(null);
            title.setOnClickListener(null);
            poiImg.setOnClickListener(null);
            singleOfferLayout.setOnClickListener(null);
            offerAction.setOnClickListener(null);
            like.setOnClickListener(null);
            share.setOnClickListener(null);
        }
    }

    /**
     * Sends one impression event per post id held by the helper. The id is then removed, so later
     * binds of the same post send nothing.
     */
    public void onIMP() {
        if (mIMPHelper != null && mIMPHelper.postIds.size() > 0) {
            long postId = newsFeedModel.newsfeedPostId;
            if (mIMPHelper.postIds.contains(postId)) {
                // Label carries the current region id, the post id, the entry type and the
                // helper's sr value.
                AnalyticsTracker.getInstance().trackEvent(mContext, GAActionGroupEnum.PromotionRelated.getGaTagName(), GAActionNameEnum.IMPNEWSFEED.getGaTagName(), "CityID:" + NorviTixApplication.getInstance().getSettingManager().getRegionId() + "; PostId:" + postId + "; Type:" + newsFeedModel.type + "; Sr:" + mIMPHelper.getSr());
                mIMPHelper.postIds.remove(postId);
            }
        }
    }

    /**
     * The helper has to be set before the row binds for the first bind to report an impression.
     */
    public void setIMPHelper(ImpHelper iMPHelper) {
        mIMPHelper = iMPHelper;
    }

    /**
     * Only stores its arguments; views are filled later in onBindViewHolder.
     */
    public NewsfeedOfferInfoItem(NewsFeedFragment fragment, NewsfeedRootModel.NewsFeedModel newsFeedModel, View.OnClickListener offerDetailClickListener, View.OnClickListener likeClickListener, View.OnClickListener shareClickListener, View.OnClickListener userProfileClickListener, View.OnClickListener poiClickListener) {
        this.mFragment = fragment;
        this.newsFeedModel = newsFeedModel;
        this.offerDetailClickListener = offerDetailClickListener;
        this.likeClickListener = likeClickListener;
        this.shareClickListener = shareClickListener;
        this.userProfileClickListener = userProfileClickListener;
        this.poiClickListener = poiClickListener;
    }


    /**
     * Shows the formatted count when it is above 0, and hides the view at 0 or below. A null view
     * is ignored.
     */
    public static void setMyBookMarkCount(TextView count, int bookmarkCount) {

        if (count == null) return;

        if (bookmarkCount > 0) {
            count.setVisibility(View.VISIBLE);
            count.setText(Util.covCountFormat(bookmarkCount));
        } else {
            count.setVisibility(View.GONE);
        }
    }

    /**
     * Counts above 999 are shown in thousands with one decimal. 1500 gives "1.5K", 12345 gives
     * "12.3K", and 999 stays "999".
     */
    public static String formatBookMarkCount(int count) {
        if (count > 999) {
            DecimalFormat format = new DecimalFormat("#.#");
            return format.format(count / 1000f) + "K";
        }

        return String.valueOf(count);
    }

    /**
     * Sends an unbookmark request for the coupon in its own region. The model and views are
     * updated only when the fragment is still active on reply.
     */
    private void unBookmarkCoupon(final CouponModel couponModel) {

        Map<String, String> param = new HashMap<>();
        param.put("couponId", String.valueOf(couponModel.couponId));
        param.put("regionId", String.valueOf(couponModel.regionId));

        BookmarkManager.getInstance().unBookmarkCoupon(viewHolder.context, param, new IResponseHandler<Boolean>() {
            @Override
            public void onSuccess(int status_code, int sub_code, byte[] response_byte, Boolean aBoolean) {
                // Skipped once the fragment is inactive, so a late reply does not touch the model
                // or its views.
                if (mFragment.isActive()) {
                    couponModel.isBookmarked = false;
                    // Success lowers the count by one and restores the base action style.
                    couponModel.bookmarkedUserCount = couponModel.bookmarkedUserCount - 1;
                    setMyBookMarkCount(viewHolder.offerBookmarkCount, couponModel.bookmarkedUserCount);
                    viewHolder.offerAction.setBackgroundResource(R.drawable.offer_action_bg_00c5);
                    viewHolder.offerAction.setTextColor(Color.parseColor("#ffffff"));
                }
            }

            @Override
            public void onFailure(int status_code, int sub_code, Exception error, Boolean aBoolean) {
                // Failure sets the flag back to bookmarked; the count is left unchanged.
                if (mFragment.isActive()) {
                    couponModel.isBookmarked = true;
                }
            }
        });
    }


    /**
     * Sends a bookmark request for the coupon. On success, a restaurant offer's action button
     * switches to the use label and style.
     */
    private void bookmarkCoupon(final CouponModel couponModel) {
        int regionId = couponModel.regionId;
        Map<String, String> param = new HashMap<>();
        param.put("couponId", String.valueOf(couponModel.couponId));
        param.put("regionId", String.valueOf(regionId));

        // The analytics event is sent before the request, so it is recorded whether or not the
        // bookmark succeeds.
        AnalyticsTracker.getInstance().trackEvent(viewHolder.context, GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.BOOKMARKCOUPON.getGaTagName(),
                "CpnID:" + couponModel.couponId + ";CpnTp:" + couponModel.redeemMethodId + "; CityID: " + regionId + ";Sr:Newsfeed");

        BookmarkManager.getInstance().bookmarkCoupon(viewHolder.context, param, new IResponseHandler<Boolean>() {
            @Override
            public void onSuccess(int status_code, int sub_code, byte[] response_byte, Boolean aBoolean) {
                if (mFragment.isActive()) {
                    couponModel.isBookmarked = true;
                    // Success raises the count by one and refreshes the count view.
                    couponModel.bookmarkedUserCount = couponModel.bookmarkedUserCount + 1;
                    setMyBookMarkCount(viewHolder.offerBookmarkCount, couponModel.bookmarkedUserCount);
                    // Only restaurant offers change the action button. Other types keep their
                    // label.
                    if (couponModel.couponType == OfferTypeEnum.Restaurant.value()) {
                        viewHolder.offerAction.setText(viewHolder.context.getString(R.string.index_coupon_use_button));
                        viewHolder.offerAction.setBackgroundResource(R.drawable.offer_action_bg_00c6);
                        viewHolder.offerAction.setTextColor(Color.parseColor("#009342"));
                    }
                }
            }

            @Override
            public void onFailure(int status_code, int sub_code, Exception error, Boolean aBoolean) {
                if (mFragment.isActive()) {
                    // Failure sets the flag back to not bookmarked.
                    couponModel.isBookmarked = false;
                }
            }
        });
    }

}
