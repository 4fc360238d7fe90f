/*
 * Shows the header of a place's detail screen: photos, names with badges and a status suffix,
 * rating counts, the bookmark state and a vote widget. getRootViewLayoutId is the only place that
 * reads poiModel and isPaid from the host activity and picks the layout from isPaid, so bindPoi,
 * which loadData calls, relies on it having run first. bindPoi fills the views once and starts the
 * vote widget load. Badge images arrive later through Glide and are swapped into the same name
 * text. onResume reloads the vote widget and the floating vote button, and onDestroyView stops the
 * paid layout's photo auto-scroll.
 */
package com.norvitix.android.ui.activity.sr2.overview.header;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.FacebookSdk;
import com.facebook.widget.text.span.BetterImageSpan;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.VoteWidgetApiRequest;
import com.norvitix.android.network.models.CampaignEventModel;
import com.norvitix.android.network.models.GenericBadgeModel;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.VoteWidgetApiRequestModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.sr2.enlarge.ImageScaleActivity;
import com.norvitix.android.ui.activity.sr2.reviews.Sr2ReviewActivity;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.activity.widget.RMSSr2HeadViewPager;
import com.norvitix.android.ui.activity.widget.Sr2VoteWidget;
import com.norvitix.android.ui.activity.widget.VotingFloatingButton;
import com.norvitix.android.ui.enums.CampaignEventTypeEnum;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.norvitix.android.ui.enums.PoiStatusEnum;
import com.norvitix.android.ui.enums.VoteWidgetSourceEnum;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AnalyticsTracker;
import unnamed.ImageLoadingTimeControllerListener;
import unnamed.ScreenUtils;
import com.norvitix.android.ui.activity.sr2.bookmark.Sr2BookmarkActionProvider;
import unnamed.StringUtils;
import unnamed.DrawableUtil;

/**
 * Also receives a Boolean from the paid photo pager through onCallback, which drives the header
 * fade in animateAlpha.
 */
public class Sr2HeaderFragment extends NorviTixSuperFragment implements ImageLoadingTimeControllerListener {
    /**
     * Used only by the paid layout. It stays null otherwise, which is why onDestroyView checks it.
     */
    private RMSSr2HeadViewPager photoPager;
    private RMSDoorPhotoViewPagerAdapter photoAdapter;

    private TextView nameView;
    private TextView otherNameView;
    private TextView badgeNameView;
    private TextView previousNameView;

    private TextView smileCountView;
    private TextView okCountView;
    private TextView cryCountView;
    private NetworkImageView doorPhotoView;
    private ImageView badgeView;

    private PoiModel poiModel;
    /**
     * Pixel width held back for the verified icon and badge icons when the name is ellipsized. It
     * is rebuilt on every appendNameWithBadges call.
     */
    private int spanOffset = 0;
    private Sr2VoteWidget voteWidget;
    /**
     * Chooses between the paid and free layouts and gates the paid-only branches in bindPoi and
     * animateAlpha.
     */
    private boolean isPaid;

    private CampaignEventModel pendingFloatingEvent = null;

    private static final Map<String, Drawable> drawableCache = new HashMap<>();
    private View poiInfoLayout;

    /**
     * Registered as a field initializer so registration happens before the fragment is created, as
     * androidx requires. The vote widget launches login through it.
     */
    private final ActivityResultLauncher<Intent> gotoLoginLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Only a successful login reloads the widget behind a loading view. A
                    // cancelled login leaves the widget as it was.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        showLoadingView(View.VISIBLE);
                        loadVoteWidget();
                    }
                }
            }
    );

    @Override
    public void onCallback(Object object) {
        // The cast and unboxing throw if the pager passes anything other than a non-null Boolean.
        boolean isBookmarked = (boolean) object;
        animateAlpha(isBookmarked);
    }

    @Override
    public int getRootViewLayoutId() {
        // With no host activity, poiModel and isPaid keep their earlier values, which start as
        // null and false, so the free layout is returned.
        if (getNorviTixSuperActivity() != null) {
            poiModel = getNorviTixSuperActivity().getPoiModel();
            isPaid = poiModel != null && poiModel.isPaidAccount;
        }
        return isPaid ? R.layout.fragment_sr2_header_rms : R.layout.fragment_sr2_header;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // The vote widget must be found here because bindPoi, loadVoteWidget and onResume all use
        // it without a null check.
        voteWidget = rootView.findViewById(R.id.vote_widget_layout);
        voteWidget.setGotoLoginLauncher(gotoLoginLauncher);
        voteWidget.setShowLoading(viewId -> {
            // The widget may report a loading change after the fragment is no longer active. Those
            // changes are dropped.
            if (isActive()) {
                showLoadingView(viewId);
            }
        });
    }

    @Override
    public void loadData() {
        bindPoi(poiModel);
    }

    @Override
    public void onDestroyView() {
        // Only the paid layout creates the pager, so on the free layout there is no auto-scroll to
        // stop.
        if (this.photoPager != null) {
            this.photoPager.stopAutoScroll();
        }
        super.onDestroyView();
    }

    private void bindPoi(PoiModel poiModel) {
        // Binding into a finishing activity is skipped, because the bind calls getActivity for
        // titles, resources and Glide.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (poiModel != null) {
            // Init ViewPager
            if (isPaid) {
                poiInfoLayout = rootView.findViewById(R.id.poi_info_layout);
                this.photoPager = (RMSSr2HeadViewPager) rootView.findViewById(R.id.dpGallery);
                this.photoAdapter = new RMSDoorPhotoViewPagerAdapter(getActivity());
                // Keeps up to five pages alive on each side of the current one while auto-scroll
                // runs.
                this.photoPager.setOffscreenPageLimit(5);
                this.photoPager.setCallback(this);
                adjustPhotoHeight(getActivity(), photoPager);

                // With no paid photos, the pager gets no adapter and never starts auto-scrolling.
                if (poiModel.rmsPhotos != null && !poiModel.rmsPhotos.isEmpty()) {
                    this.photoAdapter.setDoorPhotoList(poiModel.rmsPhotos);
                    // Wraps the photo adapter in an InfinitePagerAdapter.
                    InfinitePagerAdapter whatthefuckAdapterWithNestedViewPager = new InfinitePagerAdapter(this.photoAdapter);
                    photoPager.setAdapter(whatthefuckAdapterWithNestedViewPager);
                    photoPager.startAutoScroll();
                }
            }

            {
                // The door photo, names, counts and vote widget are bound for both layouts.
                doorPhotoView = (NetworkImageView) rootView.findViewById(R.id.door_photo);
                //set error drawable
                BitmapDrawable errorDrawable = (BitmapDrawable) getResources().getDrawable(R.drawable.sr_1_placeholder_doorphoto);
                doorPhotoView.setErrorDrawable(errorDrawable);

                // A click opens the photo only when the door photo has URLs. Otherwise a
                // placeholder colour is shown and no click handler is added.
                if (poiModel.doorPhoto != null && poiModel.doorPhoto.getUrls() != null) {
                    doorPhotoView.load(poiModel.doorPhoto.getUrls(), NetworkImageView.ORImageType.POI_SR2_Door_Photo);
                    doorPhotoView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AnalyticsTracker.getInstance().trackEvent(getActivity()
                                    , GAActionGroupEnum.SR2related.getGaTagName()
                                    , GAActionNameEnum.POIDOORPHOTO.getGaTagName()
                                    , "CityID:" + mRegionID + ";POIID:" + poiModel.poiId);

                            PhotoModel photo = poiModel.doorPhoto;
                            // Attaches a new, empty PoiModel to the door photo before passing it
                            // on as a one-item list. This changes poiModel.doorPhoto itself.
                            PoiModel poi = new PoiModel();
                            photo.setPoi(poi);
                            ArrayList<PhotoModel> photos = new ArrayList<>();
                            photos.add(photo);
                            ImageScaleActivity.startFromActivity(Sr2HeaderFragment.this.hashCode()
                                    , getActivity()
                                    , null
                                    , photos
                                    , true
                                    , false
                                    , 10
                                    , false
                                    , false
                                    , !isPaid);
                        }
                    });

                } else {
                    doorPhotoView.loadImageUrl(null);
                    doorPhotoView.getHierarchy().setBackgroundImage(new ColorDrawable(getResources().getColor(R.color.lrg)));
                }

                nameView = (TextView) rootView.findViewById(R.id.poiname);
                otherNameView = (TextView) rootView.findViewById(R.id.poiothername);
                badgeNameView = (TextView) rootView.findViewById(R.id.badgename);
                previousNameView = rootView.findViewById(R.id.previous_name);
                smileCountView = (TextView) rootView.findViewById(R.id.smileCount);
                okCountView = (TextView) rootView.findViewById(R.id.okCount);
                cryCountView = (TextView) rootView.findViewById(R.id.cryCount);
                badgeView = (ImageView) rootView.findViewById(R.id.badge);

                // An explicit statusText wins over the text looked up from the numeric status. Any
                // non-empty status greys both names, dgy on the free layout and lgy on the paid
                // one.
                String poiStatus = !TextUtils.isEmpty(poiModel.statusText) ? poiModel.statusText : PoiStatusEnum.getPoiStatusText(getContext(), poiModel.status);
                if (!TextUtils.isEmpty(poiStatus)) {
                    if (!isPaid) {
                        nameView.setTextColor(getResources().getColor(R.color.dgy));
                        otherNameView.setTextColor(getResources().getColor(R.color.dgy));
                    } else {
                        nameView.setTextColor(getResources().getColor(R.color.lgy));
                        otherNameView.setTextColor(getResources().getColor(R.color.lgy));
                    }
                }

                // At most one badge shows. New takes priority over awardStatus 20, and 20 over 10.
                // The vote badge for 10 picks a Chinese or English image by locale. INVISIBLE
                // keeps the badge's space in the layout.
                if (poiModel.isNewPoi) {
                    badgeView.setVisibility(View.VISIBLE);
                    badgeView.setImageResource(R.drawable.sr2_badge_new);
                } else if (poiModel.awardStatus == 20) {
                    badgeView.setVisibility(View.VISIBLE);
                    badgeView.setImageResource(R.drawable.sr2_badge_award);
                } else if (poiModel.awardStatus == 10) {
                    badgeView.setVisibility(View.VISIBLE);
                    if (StringUtils.isChineseLocale(badgeView.getContext())) {
                        badgeView.setImageResource(R.drawable.sr2_badge_awards_vote_tc);
                    } else {
                        badgeView.setImageResource(R.drawable.sr2_badge_awards_vote_en);
                    }
                } else {
                    badgeView.setVisibility(View.INVISIBLE);
                }

                if (!StringUtils.isEmpty(poiModel.name)) {
                    if (getActivity() != null) {
                        getActivity().setTitle(poiModel.name);
                    }
                    // Badges and the status suffix go on this line only when there is no
                    // other-language name. Example: name "A" with other name "B" puts them on the
                    // "B" line, while name "A" alone puts them here.
                    appendNameWithBadges(poiModel.name, poiModel.isVerifiedBadge, nameView, StringUtils.isEmpty(poiModel.nameOtherLang), false);
                    nameView.setVisibility(View.VISIBLE);
                } else {
                    // On the free layout an empty name only leaves the view as the layout set it.
                    // Only the paid layout hides it.
                    if (isPaid) {
                        nameView.setVisibility(View.GONE);
                    }
                }

                if (!StringUtils.isEmpty(poiModel.nameOtherLang)) {
                    // The title falls back to the other-language name when the main name is empty.
                    if (StringUtils.isEmpty(poiModel.name)) {
                        getActivity().setTitle(poiModel.nameOtherLang);
                    }
                    // This is the only line ellipsized to fit the width, because hasEllipse is
                    // true here. It gets the badges whenever a main name exists.
                    appendNameWithBadges(poiModel.nameOtherLang, false, otherNameView, !StringUtils.isEmpty(poiModel.name), true);
                    otherNameView.setVisibility(View.VISIBLE);
                } else {
                    if (isPaid) {
                        otherNameView.setVisibility(View.GONE);
                    }
                }

                if (!StringUtils.isEmpty(poiModel.previousNameText)) {
                    previousNameView.setText(poiModel.previousNameText);
                    previousNameView.setVisibility(View.VISIBLE);
                    // A previous name replaces the other-language line, even after that line was
                    // just made visible.
                    otherNameView.setVisibility(View.GONE);
                } else {
                    previousNameView.setVisibility(View.GONE);
                }

                // The moved-to banner exists only in the free layout. It shows only when both
                // views are present and statusBarText is non-empty, and a tap opens a new detail
                // screen for moveToPoi.
                if (!isPaid) {
                    if (poiModel.moveToPoi != null) {
                        View movedToView = rootView.findViewById(R.id.moved_to_container);
                        TextView movedToText = (TextView) rootView.findViewById(R.id.moved_to);
                        if (movedToView != null && movedToText != null && !TextUtils.isEmpty(poiModel.statusBarText)) {
                            movedToView.setVisibility(View.VISIBLE);
                            movedToText.setText(poiModel.statusBarText);
                            movedToView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(v.getContext(), Sr2Activity.class);
                                    intent.putExtras(Sr2Activity.buildArguments(poiModel.moveToPoi));
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                }

                smileCountView.setText(String.valueOf(poiModel.scoreSmile));
                okCountView.setText(String.valueOf(poiModel.scoreOk));
                cryCountView.setText(String.valueOf(poiModel.scoreCry));

                // The menu item may not be inflated yet, in which case setBookmarkState does
                // nothing.
                setBookmarkState(poiModel.isBookmarked);

                // A single review is not enough to open the review list. Example: reviewCount 1
                // clears the listener and 2 sets it. Clearing it means a rebind does not leave an
                // earlier handler in place.
                if (poiModel.reviewCount > 1) {
                    // add onClick listener for ratings review button
                    rootView.findViewById(R.id.poi_score_layout).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AnalyticsTracker.getInstance().trackEvent(v.getContext()
                                    , GAActionGroupEnum.SR2related.getGaTagName()
                                    , GAActionNameEnum.POIGETREVIEWS.getGaTagName()
                                    , "POIID:" + poiModel.poiId + "; CityID:" + poiModel.regionId + ";Sr:sr2allreview;Page No.:1");
                            Intent intent = new Intent(v.getContext(), Sr2ReviewActivity.class);
                            intent.putExtras(Sr2Activity.buildArguments(poiModel));
                            v.getContext().startActivity(intent);

                        }
                    });
                } else {
                    rootView.findViewById(R.id.poi_score_layout).setOnClickListener(null);
                }

                // Navigation is set up on the bound root view only when the host is an
                // Sr2Activity.
                if (getActivity() instanceof Sr2Activity) {
                    ((Sr2Activity) getActivity()).initNavigation(rootView);
                }

                voteWidget.setGAScreenName(GAScreenNameEnum.SR2OverviewShopId.getGaTagName());

                // Runs last, after the screen name is set, so the widget's request can carry the
                // screen name.
                loadVoteWidget();
            }
        }
    }

    /**
     * Builds one name line: the name is ellipsized if asked, then followed by the verified icon,
     * the status suffix and badge placeholders. Glide swaps the placeholders for images later. The
     * Glide callbacks keep editing this same builder and re-set nameText, so the text can change
     * after the call returns.
     */
    private void appendNameWithBadges(String nameTemp, Boolean isVerifiedBadge, TextView nameText, boolean appendBadges, boolean hasEllipse) {
        spanOffset = 0;
        SpannableStringBuilder dataBuilder = new SpannableStringBuilder();
        dataBuilder.append(nameTemp);
        // Both widths are in pixels. The 158dp margin becomes 474px at density 3.
        float width = ScreenUtils.getScreenWidth(getActivity());
        float excessWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 158f, getActivity().getResources().getDisplayMetrics());

        // Customize padding for Verified Vendor icon
        if (getContext() != null && isVerifiedBadge) {
            int paddingValue = 0;
            Drawable verifiedBadgeIcon = ContextCompat.getDrawable(getActivity(), R.drawable.icon_badge);
            verifiedBadgeIcon = DrawableUtil.insetDrawable(verifiedBadgeIcon, paddingValue, paddingValue, paddingValue, paddingValue);
            // spanOffset is reset at the start of each call, so it holds only the widths
            // counted for this line.
            spanOffset += (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    verifiedBadgeIcon.getIntrinsicWidth(), getActivity().getResources().getDisplayMetrics()) + nameText.getPaint().measureText(" ");
        }

        // Counts every badge with an icon, plus one space each, so ellipsizing leaves room for
        // images appended after it.
        if (appendBadges) {
            List<GenericBadgeModel> badges = poiModel.badges;
            if (badges != null && !badges.isEmpty()) {
                for (int i = 0; i < badges.size(); i++) {
                    GenericBadgeModel badge = badges.get(i);
                    if (badge != null && !TextUtils.isEmpty(badge.icon)) {
                        spanOffset += (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, badge.width, getActivity().getResources().getDisplayMetrics()) + nameText.getPaint().measureText(" ");
                    }
                }
            }
        }

        if (hasEllipse) {
            int startIndex = 0;
            // An empty statusText reserves no room. Otherwise the room grows with the text length.
            // Example: "Moved" gives 5*20+3 = 103sp, about 309px at a scale of 3.
            int endIndex = StringUtils.isEmpty(poiModel.statusText) ? startIndex : (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, poiModel.statusText.length() * 20 + 3, getActivity().getResources().getDisplayMetrics());
            // The limit is twice the width minus 158dp, less the icon room, the "..." width and
            // the status room. Example: a 1080px screen at density 3 with no icons or status gives
            // (1080-474)*2 = 1212px minus the "..." width.
            String newString = TextUtils.ellipsize(dataBuilder, nameText.getPaint(), ((width - excessWidth) * 2) - spanOffset - nameText.getPaint().measureText("...") - endIndex, TextUtils.TruncateAt.END).toString();
            dataBuilder.clear();
            dataBuilder.append(newString);
        }

        // Append icon after truncation
        if (getContext() != null && isVerifiedBadge) { // Check if the fragment is added to the context
            int paddingValue = 0;
            Drawable vendorWronIcon = ContextCompat.getDrawable(getActivity(), R.drawable.icon_badge);
            vendorWronIcon = DrawableUtil.insetDrawable(vendorWronIcon, paddingValue, paddingValue, paddingValue, paddingValue);
            // The \0 character carries the icon span, and the space before it separates the icon
            // from the name. Appending after ellipsizing keeps the icon from being cut off.
            dataBuilder.append(" \0");
            dataBuilder.setSpan(
                    new BetterImageSpan(vendorWronIcon, BetterImageSpan.ALIGN_CENTER),
                    dataBuilder.length() - 1,
                    dataBuilder.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }


        // getString and Glide.with(getActivity()) need an attached fragment, so the suffix and
        // badges are skipped once it is detached.
        if (appendBadges && isAdded() && !isDetached()) {


            // icon begin
            // Append the string containing "(" and text at the end
            String appendProhibitedDietsString = "";
            // statusText wins, then the first matching known status. An unmatched status appends
            // nothing.
            if (!StringUtils.isEmpty(poiModel.statusText)) {
                appendProhibitedDietsString = " (" + poiModel.statusText + ")";
            } else if (poiModel.status == PoiStatusEnum.Closed.value()) {
                appendProhibitedDietsString = " (" + getString(R.string.closed) + ")";
            } else if (poiModel.status == PoiStatusEnum.ChangedHands.value()) {
                appendProhibitedDietsString = " (" + getString(R.string.owner_changed) + ")";
            } else if (poiModel.status == PoiStatusEnum.Renovate.value()) {
                appendProhibitedDietsString = " (" + getString(R.string.under_renovation) + ")";
            } else if (poiModel.status == PoiStatusEnum.Moved.value()) {
                appendProhibitedDietsString = " (" + getString(R.string.moved) + ")";
            } else if (poiModel.status == PoiStatusEnum.Rename.value()) {
                appendProhibitedDietsString = " (" + getString(R.string.renamed) + ")";
            }
            dataBuilder.append(appendProhibitedDietsString);

            List<GenericBadgeModel> badges = poiModel.badges;
            if (badges != null && !badges.isEmpty()) {
                for (int i = 0; i < badges.size(); i++) {
                    // Each badge with an icon gets its own text placeholder now, in list order, and
                    // its image span is laid over it when the bitmap arrives. The closing bracket
                    // keeps "[icon1]" from matching inside "[icon10]".
                    GenericBadgeModel placeholderBadge = badges.get(i);
                    if (placeholderBadge != null && !TextUtils.isEmpty(placeholderBadge.icon)) {
                        String placeholder = "[icon" + i + "]";
                        dataBuilder.append(" ").append(placeholder);
                    }
                }
                for (int i = 0; i < badges.size(); i++) {
                    GenericBadgeModel badge = badges.get(i);

                    if (badge != null && !TextUtils.isEmpty(badge.icon)) {
                        final int index = i;

                        // Each request finishes independently and in any order. That is why every
                        // callback looks up its placeholder by text and not by a fixed offset.
                        Glide.with(getActivity())
                                .asBitmap()
                                .load(badge.icon)
                                .into(new CustomTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        // A bitmap that arrives after the activity is gone is
                                        // dropped, and its placeholder text stays.
                                        if (getActivity() != null && getActivity().getResources() != null) {
                                            String placeholder = "[icon" + index + "]";
                                            Bitmap bitmap;
                                            // The bitmap is scaled to the badge's dp size, which
                                            // matches the room counted for it in spanOffset.
                                            int img_width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, badge.width, getActivity().getResources().getDisplayMetrics());
                                            int img_height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, badge.height, getActivity().getResources().getDisplayMetrics());
                                            bitmap = Bitmap.createScaledBitmap(resource, img_width, img_height, false);
                                            Drawable drawable = new BitmapDrawable(getActivity().getResources(), bitmap);
                                            drawable.setBounds(0, 0, img_width, img_height);
                                            BetterImageSpan imageSpan = new BetterImageSpan(drawable, BetterImageSpan.ALIGN_CENTER);
                                            // The position is searched again on each callback,
                                            // because a failed badge may already have removed
                                            // earlier text and shifted later placeholders.
                                            int startIndex = dataBuilder.toString().indexOf(placeholder);
                                            dataBuilder.setSpan(imageSpan, startIndex, startIndex + placeholder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            nameText.setText(dataBuilder);
                                        }
                                    }

                                    @Override
                                    public void onLoadCleared(@Nullable Drawable placeholder) {
                                    }

                                    @Override
                                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                        String placeholder = "[icon" + index + "]";
                                        int startIndex = dataBuilder.toString().indexOf(placeholder);
                                        // The delete also removes the space before the
                                        // placeholder. Example: in "Cafe [icon0]" the span "
                                        // [icon0]" goes, leaving "Cafe".
                                        if (startIndex > 0) {
                                            dataBuilder.delete(startIndex - 1, startIndex + placeholder.length());
                                            nameText.setText(dataBuilder);
                                        }
                                    }
                                });
                    }
                }
            }
            // icon end
        }
        // Shows the placeholder text straight away. Until the Glide callbacks run, the badges
        // appear as "[iconN]".
        nameText.setText(dataBuilder);
    }

    /**
     * Sizes the pager, photo_layout and door_photo_alpha_background to the same height so they
     * line up. Example: a 1080px width gives 540 plus the status bar height, so 603 with a 63px
     * bar. It needs rootView and a host activity.
     */
    public void adjustPhotoHeight(Context context, View adjustView) {
        ViewGroup.LayoutParams params = adjustView.getLayoutParams();

        params.width = ScreenUtils.getScreenWidth(context);
        params.height = (params.width / 2) + getNorviTixSuperActivity().getStatusBarHeight();
        adjustView.setLayoutParams(params);

        rootView.findViewById(R.id.photo_layout).getLayoutParams().height = params.height;
        rootView.findViewById(R.id.photo_layout).requestLayout();

        rootView.findViewById(R.id.door_photo_alpha_background).getLayoutParams().height = params.height;
        rootView.findViewById(R.id.door_photo_alpha_background).requestLayout();

        adjustView.invalidate();
    }

    /**
     * A missing menu or item, or a provider-less item, leaves the bookmark icon unchanged without
     * error.
     */
    private void setBookmarkState(boolean isBookmarked) {
        if (getNorviTixSuperActivity().getToolbar().getMenu() != null
                && getNorviTixSuperActivity().getToolbar().getMenu().findItem(R.id.action_sr2_bookmark) != null) {
            Sr2BookmarkActionProvider sr2BookmarkActionProvider = (Sr2BookmarkActionProvider) MenuItemCompat.getActionProvider(getNorviTixSuperActivity().getToolbar().getMenu().findItem(R.id.action_sr2_bookmark));
            if (sr2BookmarkActionProvider != null) {
                sr2BookmarkActionProvider.setCheck(isBookmarked);
            }
        }
    }

    public void animateAlpha(Boolean isBookmarked) {
        // isBookmarked true => alpha1 = 0, alpha2 = 1
        // isBookmarked false => alpha1 = 1, alpha2 = 0
        float alpha1 = (isBookmarked) ? 0 : 1;
        float alpha2 = (isBookmarked) ? 1 : 0;

        // One animation object is shared by all targets so they fade in step. fillAfter holds the
        // final alpha after the one-second run.
        AlphaAnimation anim = new AlphaAnimation(alpha1, alpha2);
        anim.setDuration(1000);
        anim.setFillAfter(true);

        poiInfoLayout.startAnimation(anim);
        rootView.findViewById(R.id.door_photo_alpha_background).startAnimation(anim);
        // Only the paid layout fades the toolbar along with the header.
        if (isPaid && getNorviTixSuperActivity() != null && getNorviTixSuperActivity().getToolbar() != null) {
            getNorviTixSuperActivity().getToolbar().startAnimation(anim);
        }
    }

    private void loadVoteWidget() {
        if (poiModel == null) {
            return;
        }
        // The callback is set before each request so that any floating-button event the widget
        // reports goes to the host Sr2Activity. Null events and inactive fragments are ignored.
        voteWidget.setVotingFloatingEventCallback(event -> {
            if (isActive() && getActivity() instanceof Sr2Activity) {
                if (event != null) {
                    ((Sr2Activity) getActivity()).setupVotingButton(event);
                }
            }
        });
        // The country id is derived from the POI's own region.
        voteWidget.getVoteWidgetData(VoteWidgetSourceEnum.PoiSr2.getValue(), poiModel.poiId, RegionManager.getInstance(getContext().getApplicationContext()).getCountryId(poiModel.regionId), poiModel.regionId);
    }

    private void loadFloatingButton() {
        // Uses the fragment's region and country with the app-index source, not the POI's region
        // as loadVoteWidget does.
        VoteWidgetApiRequestModel requestModel = new VoteWidgetApiRequestModel(mRegionID, VoteWidgetSourceEnum.AppIndex.getValue(), null);
        VoteWidgetApiRequest.getVoteWidgetData(FacebookSdk.getApplicationContext(), mCountryId, requestModel, (statusCode, response) -> {
            if (statusCode == HttpURLConnection.HTTP_OK && response != null) {
                // The fragment is checked again here and before use, because the response arrives
                // asynchronously and it may have left the screen by then.
                if (response.getResults() != null && response.getResults().size() > 0 && isActive()) {
                    CampaignEventModel floatingButtonEvent = null;
                    // Only the first floating-button event in the results is used.
                    for (CampaignEventModel eventModel : response.getResults()) {
                        if (eventModel.getEventType() == CampaignEventTypeEnum.FloatingBtn.getValue()) {
                            floatingButtonEvent = eventModel;
                            break;
                        }
                    }
                    if (floatingButtonEvent != null && isActive() && getActivity() instanceof Sr2Activity) {
                        ((Sr2Activity) getActivity()).setupVotingButton(floatingButtonEvent);
                    }
                }
            }
        });
    }

    /**
     * Returns one of three states: null when there is no widget, it is gone, or it has no
     * campaign; otherwise the widget's own vote status.
     */
    public Boolean getVoteStatus() {
        if (voteWidget != null && voteWidget.getVisibility() != View.GONE && voteWidget.getCampaignEventModel() != null) {
            return voteWidget.getVoteStatus();
        } else {
            return null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the widget each time it is visible on resume, so a vote made elsewhere shows
        // up.
        if(voteWidget.getVisibility() == View.VISIBLE){
            showLoadingView(View.VISIBLE);
            loadVoteWidget();
        }

        VotingFloatingButton votingFloatingButton = getActivity().findViewById(R.id.voting_floating_button);
        if (votingFloatingButton != null) {
            // An existing event only re-shows the button's layout. Without one, the event is
            // fetched.
            if (votingFloatingButton.getFloatingButtonEvent() != null) {
                votingFloatingButton.reShowLayout();
            } else {
                loadFloatingButton();
            }
        }
    }
}
