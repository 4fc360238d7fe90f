/*
 * Binds one social-post card in the news feed: author avatar and name, date, message text, an
 * attachment grid, and like and share buttons. onBindViewHolder reads the first post item's
 * article and hands off to setItemContent for the text and to initGridAdapter for the media grid.
 * The grid layout is picked once by computeFirstItem and kept in mLayoutEnum. The media adapter
 * created there also drives video playback through the visibility callbacks. Each bind first calls
 * onIMP, which logs an impression at most once per post id held by the shared ImpHelper.
 */
package com.norvitix.android.ui.activity.newsfeed;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.newsfeed.FbArticleModel;
import com.norvitix.android.network.models.newsfeed.NewsfeedRootModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.webview.WebViewActivity;
import com.norvitix.android.ui.activity.widget.LikeButton;
import com.norvitix.android.ui.activity.widget.MutableLinkMovementMethod;

import java.util.ArrayList;
import java.util.regex.Pattern;

import unnamed.NewsFeedMediaAdapter;
import unnamed.AnalyticsTracker;
import com.norvitix.android.manager.RegionManager;
import unnamed.ImageLoader;
import unnamed.ImpHelper;
import unnamed.CommonUtils;
import unnamed.DateTextFormatter;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAActionGroupEnum;

public class NewsFeedPostFbViewItem extends NorviTixRecyclerViewItem<NewsFeedPostFbViewItem.ViewHolder> implements NewsFeedAdapter.VisibilityListener
{
    /**
     * Number of grid cells given full items; the last visible cell also receives the count of
     * attachments beyond it.
     */
    private static final int SHOW_ITEM_SIZE = 4;
    private final ImageLoader picasso = ImageLoader.getInstance();
    private RoundedCornersTransformation roundedCornersTransformation;
    private NewsfeedRootModel.NewsFeedModel mData;
    private Context mContext;
    private NewsFeedMediaAdapter mAdapter;
    private NewsfeedItemDecoration newsfeedItemDecoration;
    private ImpHelper mIMPHelper;
    private View.OnClickListener likeNewsfeedClickListener;
    private View.OnClickListener shareClickListener;
    /**
     * Chosen from the first attachment and then reused on every later bind, because
     * initGridAdapter only computes it while it is null.
     */
    private GalleryLayoutEnum mLayoutEnum;
    private NewsFeedFragment mFragment;

    public NewsFeedPostFbViewItem(NewsFeedFragment fragment, NewsfeedRootModel.NewsFeedModel data, View.OnClickListener likeNewsfeedClickListener, View.OnClickListener shareClickListener)
    {
        mData = data;
        this.likeNewsfeedClickListener = likeNewsfeedClickListener;
        this.shareClickListener = shareClickListener;
        mFragment = fragment;
        newsfeedItemDecoration = new NewsfeedItemDecoration(fragment.getContext());
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.newsfeed_item_fb;
    }

    @Override
    protected ViewHolder onCreateViewHolder(View v)
    {
        return new ViewHolder(v);
    }

    @Override
    protected void onBindViewHolder(final ViewHolder viewHolder)
    {
        // mContext must be set before onIMP, which passes it to the analytics tracker.
        mContext = viewHolder.itemView.getContext();
        onIMP();
        // Clears the name tag so a recycled view never keeps a previous post's name when this post
        // has no items or no article.
        viewHolder.like.setTag(R.id.news_feed_restaurant_name, null);
        if (mData.newsfeedPostItems.size() > 0)
        {
            FbArticleModel fbArticle = mData.newsfeedPostItems.get(0).fbArticle;
            if (fbArticle != null)
            {
                if (fbArticle.attachments != null && fbArticle.attachments.size() > 0)
                {
                    viewHolder.mRecyclerView.setVisibility(View.VISIBLE);
                    initGridAdapter(fbArticle.attachments);
                }
                else
                {
                    viewHolder.mRecyclerView.setVisibility(View.GONE);
                }
                if (fbArticle.message != null)
                {
                    setItemContent(fbArticle.message);
                }
                else
                {
                    viewHolder.content.setVisibility(View.GONE);
                }

                Context context = viewHolder.itemView.getContext();

                Drawable drawable = null;
                // Non-landmark posts use the app's own icon as the avatar; if that lookup throws,
                // drawable stays null and the landmark logo or default head image is used instead.
                if(mData.creatorType != NewsfeedRootModel.CreatorType.landmark.getValue())
                {
                    try
                    {
                        drawable = context.getPackageManager().getApplicationIcon(context.getApplicationInfo());
                    }
                    catch (Exception e)
                    {
                        // Do nothing
                    }
                }
                if (roundedCornersTransformation == null)
                {
                    float leftTopRadius = context.getResources().getDimension(R.dimen.corner_ratio_max);
                    float otherRadius = context.getResources().getDimension(R.dimen.corner_ratio_none);
                    roundedCornersTransformation = new RoundedCornersTransformation((int) leftTopRadius, (int) otherRadius);
                }
                if (drawable != null)
                {
                    viewHolder.userPhoto.setImageDrawable(drawable);
                }
                else if (mData.landmark != null && mData.landmark.logo != null && mData.landmark.logo.urls != null)
                {
                    picasso.load(mData.landmark.logo.urls.thumbnail)
                        .placeholder(R.drawable.default_head)
                        .fit()
                        .noFade()
                        .into(viewHolder.userPhoto);
                }
                else
                {
                    picasso.load(R.drawable.default_head)
                        .fit()
                        .noFade()
                        .into(viewHolder.userPhoto);
                }

                CountryModel country = RegionManager.getInstance(viewHolder.itemView.getContext()).getCountry(NorviTixApplication.getInstance().getSettingManager().getRegionId());

                // Landmark posts show the landmark name; others show "NorviTix " plus the current
                // region's country name in the language chosen by a string resource key, or stay
                // empty if the country is unknown.
                String name = "";
                if (mData.creatorType == NewsfeedRootModel.CreatorType.landmark.getValue() && mData.landmark != null)
                {
                    name = mData.landmark.name;
                }
                else if (country != null)
                {
                    name = "NorviTix " + country.nameLangDict.get(viewHolder.itemView.getResources().getString(R.string.name_lang_dict_key));
                }
                // Stored on the like button so its click listener can read the display name.
                viewHolder.like.setTag(R.id.news_feed_restaurant_name, name);

                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(name);

                // Add an icon at the end of the name for landmark posts
                if (mData.creatorType == NewsfeedRootModel.CreatorType.landmark.getValue())
                {
                    // The appended NUL character is only a placeholder: the ImageSpan covers that
                    // last character and draws the icon in its place.
                    builder.append(" \0");
                    builder.setSpan(new ImageSpan(viewHolder.itemView.getContext(), R.drawable.icon, ImageSpan.ALIGN_BASELINE), builder.length() - 1, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                viewHolder.name.setText(builder);
                viewHolder.message.setText("");
                viewHolder.date.setText(DateTextFormatter.formatDateOrToday(viewHolder.itemView.getContext(), fbArticle.createTime));

                viewHolder.like.setOnClickListener(likeNewsfeedClickListener);
                if (this.shareClickListener != null && mData.newsfeedPostItems.get(0).shareMessages != null)
                {
                    viewHolder.share.setVisibility(View.VISIBLE);
                    viewHolder.share.setOnClickListener(shareClickListener);
                    // The share listener reads the messages from the default tag and the post id
                    // and type from the keyed tags.
                    viewHolder.share.setTag(mData.newsfeedPostItems.get(0).shareMessages);
                    viewHolder.share.setTag(R.id.news_feed_id, mData.newsfeedPostId);
                    viewHolder.share.setTag(R.id.news_feed_share_type, mData.type);
                }
                else
                {
                    viewHolder.share.setVisibility(View.GONE);
                }

                if (likeNewsfeedClickListener != null)
                {
                    viewHolder.like.setOnClickListener(likeNewsfeedClickListener);
                    if (mData.isLiked)
                    {
                        viewHolder.like.setImageResource(R.drawable.btn_liked);
                    }
                    else
                    {
                        viewHolder.like.setImageResource(R.drawable.btn_like);
                    }
                    // The like listener reads the model, the button and the count view from these
                    // tags to flip the liked state and refresh the count.
                    viewHolder.like.setTag(R.id.news_feed_model_id, mData);
                    viewHolder.like.setTag(R.id.news_feed_likebtn_id, viewHolder.like);
                    viewHolder.like.setTag(R.id.news_feed_numoflike_id, viewHolder.numberOfLikes);
                }

                // The like summary text is built by the fragment and shown only when at least one
                // like exists.
                if (mData != null && mData.likeCount > 0)
                {
                    viewHolder.numberOfLikes.setVisibility(View.VISIBLE);
                    mFragment.setupLikeString(mData.followingLikedUsers, mData.likeCount, mData, viewHolder.itemView.getContext(), viewHolder.numberOfLikes, 0);
                }
                else
                {
                    viewHolder.numberOfLikes.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Shows the message cut to about seven lines with a colored, clickable "see more" hint;
     * tapping the hint or the text swaps in the full message. URLs matching webPattern become
     * links that open in the in-app web view.
     */
    private void setItemContent(final String message)
    {
        final Pattern webPattern = Pattern.compile("(https?)+:\\/\\/[^ \\n]*");
        viewHolder.content.setVisibility(View.VISIBLE);
        Context context = viewHolder.itemView.getContext();
        String readMore = context.getResources().getString(R.string.see_more);
        final MutableLinkMovementMethod MutableLinkMovementMethod = new MutableLinkMovementMethod();
        // Routes link taps to WebViewActivity with the COMMON type instead of an external browser.
        MutableLinkMovementMethod.setOnUrlClickListener(new MutableLinkMovementMethod.OnUrlClickListener() {
            @Override
            public void onUrlClick(TextView textView, Uri url) {
                Intent intent = new Intent(textView.getContext(), WebViewActivity.class);
                intent.putExtra("type", WebViewActivity.WebViewType.COMMON);
                intent.putExtra("url", url.toString());
                textView.getContext().startActivity(intent);
            }
        });

        String trimmedContent = trimContentWithReadMore(context, message, readMore);

        SpannableString spannableString;
        // A changed string means the text was ellipsized, so the hint is appended after a space.
        if (!trimmedContent.equals(message))
        {
            spannableString = new SpannableString(trimmedContent + " " + readMore);
            // Both spans start at the trimmed length, so they cover the space and the hint but
            // none of the message text.
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.newsfeed_read_more_color)), trimmedContent.length(), spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new ClickableSpan()
            {
                @Override
                public void onClick(View widget)
                {
                    // Shows the full message; the spans are gone after this, so the hint cannot be
                    // tapped again.
                    viewHolder.content.setText(message);
                }

                @Override
                public void updateDrawState(TextPaint ds)
                {
                    ds.setUnderlineText(false);
                }
            }, trimmedContent.length(), spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        else
        {
            spannableString = new SpannableString(message);
        }
        viewHolder.content.setText(spannableString);
        viewHolder.content.setMovementMethod(MutableLinkMovementMethod);
        viewHolder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the text body also expands it, then re-applies the movement method and
                // links because setText drops the earlier link spans.
                viewHolder.content.setText(message);
                viewHolder.content.setMovementMethod(MutableLinkMovementMethod);
                Linkify.addLinks(viewHolder.content, webPattern, "");
            }
        });
        viewHolder.content.setLinksClickable(true);
        // The empty scheme prefix leaves each matched URL exactly as written in the link.
        Linkify.addLinks(viewHolder.content, webPattern, "");
    }

    /**
     * Measures against a budget of seven lines of the content width minus the hint width. For
     * example, a 1080 px screen at density 3 gives 48 px padding each side, so 984 px per line and
     * 6888 px in total, less the hint. Text that fits comes back unchanged, which is what
     * setItemContent compares against.
     */
    private String trimContentWithReadMore(Context context, String content, String readMore)
    {
        TextPaint contentPaint = viewHolder.content.getPaint();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                16,
                viewHolder.itemView.getResources().getDisplayMetrics());
        int screenWidth = CommonUtils.getScreenWidth(context) - padding * 2;
        // The hint is measured with an ellipsis so the cut text plus the appended hint still fits
        // in the budget.
        float hintLength = contentPaint.measureText(" " + readMore + "...");
        // Room for seven lines of text, leaving space for the "read more" hint
        float width = screenWidth * 7 - hintLength;
        return (String) TextUtils.ellipsize(content, contentPaint, width, TextUtils.TruncateAt.END);
    }

    /**
     * Builds a fresh media adapter for this post and lays out the grid. The first SHOW_ITEM_SIZE
     * attachments become visible cells and every later one is added only as a photo entry.
     */
    private void initGridAdapter(ArrayList<FbArticleModel.FbAttachmentModel> attachments)
    {
        // The layout is decided from the first attachment only; callers pass a non-empty list, so
        // get(0) is safe here.
        if (mLayoutEnum == null)
        {
            computeFirstItem(attachments.get(0), attachments.size());
        }
        Context context = viewHolder.itemView.getContext();
        mAdapter = new NewsFeedMediaAdapter(context, mData.newsfeedPostId);
        StaggeredGridLayoutManager staggeredGridLayoutManager;
        // Wide or tall layouts get three spans once there are four or more attachments, otherwise
        // two. Single and square layouts always use two spans in the vertical direction.
        if (mLayoutEnum == GalleryLayoutEnum.HORIZONTAL || mLayoutEnum == GalleryLayoutEnum.VERTICAL)
        {
            staggeredGridLayoutManager = new StaggeredGridLayoutManager(attachments.size() >= 4 ? 3 : 2, mLayoutEnum == GalleryLayoutEnum.HORIZONTAL ? StaggeredGridLayoutManager.HORIZONTAL : StaggeredGridLayoutManager.VERTICAL);
        }
        else
        {
            staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, mLayoutEnum == GalleryLayoutEnum.HORIZONTAL ? StaggeredGridLayoutManager.HORIZONTAL : StaggeredGridLayoutManager.VERTICAL);
        }
        viewHolder.mRecyclerView.setAdapter(mAdapter);
        viewHolder.mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        // Removes the decoration left by an earlier bind of this view, so spacing is not added
        // twice.
        if (viewHolder.mRecyclerView.getItemDecorationCount() > 0 && viewHolder.mRecyclerView.getItemDecorationAt(0) != null)
        {
            viewHolder.mRecyclerView.removeItemDecoration(viewHolder.mRecyclerView.getItemDecorationAt(0));
        }
        viewHolder.mRecyclerView.addItemDecoration(newsfeedItemDecoration);
        // A horizontal strip needs a fixed 360 dp height, because its height cannot wrap its
        // content the way the vertical grid does.
        if (mLayoutEnum == GalleryLayoutEnum.HORIZONTAL)
        {
            viewHolder.mRecyclerView.getLayoutParams().height = CommonUtils.dpToPx(context, 360);
        }
        else
        {
            viewHolder.mRecyclerView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        for (int i = 0; i < attachments.size(); i++)
        {
            FbArticleModel.FbAttachmentModel attachment = attachments.get(i);
            // The fourth cell (index 3) receives the hidden count, for example 6 attachments give
            // 6 - 4 = 2, presumably shown as an overlay on that cell.
            if (i == SHOW_ITEM_SIZE - 1)
            {
                // The index passed is the attachment's position within its own kind, photos when
                // type is 1 and videos otherwise, taken before it is added.
                mAdapter.addVideoItem(new NewsFeedFaceBookAttachmentItem(attachment, mLayoutEnum, attachments.size() - SHOW_ITEM_SIZE, mAdapter, attachment.type == 1 ? mAdapter.getPhotoModels().size() : mAdapter.getVideoCount(), mData.newsfeedPostId), attachment.type);
            }
            else if (i > SHOW_ITEM_SIZE - 1)
            {
                // Attachments past the visible cells are only registered as photos, so they can
                // still be reached from the adapter's photo list.
                mAdapter.addAttachmentPhoto(attachment);
            }
            else
            {
                mAdapter.addVideoItem(new NewsFeedFaceBookAttachmentItem(attachment, mLayoutEnum, mAdapter, attachment.type == 1 ? mAdapter.getPhotoModels().size() : mAdapter.getVideoCount(), mData.newsfeedPostId), attachment.type);
            }
        }
    }

    /**
     * Picks the gallery layout from the attachment count and the first attachment's shape. Type 1
     * uses its own size; other types use their thumbnail's size. One item gives SINGLE and two
     * give SQUARE. Three square-shaped items give VERTICAL. Any other count, or three items that
     * are not square, is decided by shape: wider than tall gives VERTICAL, taller than wide gives
     * HORIZONTAL, and equal gives SQUARE. For example, 5 items with a 1200×800 first photo give
     * VERTICAL, which then uses three vertical spans.
     */
    private void computeFirstItem(FbArticleModel.FbAttachmentModel attachment, int itemCount)
    {
        int width;
        int height;
        if (attachment.type == 1)
        {
            width = attachment.width;
            height = attachment.height;
        }
        else
        {
            width = attachment.thumbnail.width;
            height = attachment.thumbnail.height;
        }

        switch (itemCount) {
            case 1:
                mLayoutEnum = GalleryLayoutEnum.SINGLE;
                return;
            case 2:
                mLayoutEnum = GalleryLayoutEnum.SQUARE;
                return;
            // Three non-square items deliberately fall through to the shape comparison below.
            case 3:
                if (width == height)
                {
                    mLayoutEnum = GalleryLayoutEnum.VERTICAL;
                    return;
                }
        }
        if (width > height)
        {
            mLayoutEnum = GalleryLayoutEnum.VERTICAL;
        }
        else if (width < height)
        {
            mLayoutEnum = GalleryLayoutEnum.HORIZONTAL;
        }
        else
        {
            mLayoutEnum = GalleryLayoutEnum.SQUARE;
        }
    }

    /**
     * The playback callbacks forward to the media adapter; it is null when the post was bound
     * without attachments, so each call does nothing then.
     */
    @Override
    public void setActiveItem() {
        if (mAdapter != null)
        {
            mAdapter.startCurrentItem();
        }
    }

    @Override
    public void deactivateItem() {
        if (mAdapter != null)
        {
            mAdapter.releaseAll();
        }
    }

    @Override
    public void releaseItem() {
        if (mAdapter != null)
        {
            mAdapter.releasePlayer();
        }
    }

    @Override
    public void initItem() {
        if (mAdapter != null)
        {
            mAdapter.onPlayerReleased();
        }
    }

    /**
     * Looks up the card's views once; like and share are found inside the action bar, and the
     * text_content view is always hidden for this card type.
     */
    public static class ViewHolder extends NorviTixRecyclerViewHolder
    {
        TextView content;
        TextView name;
        TextView message;
        LikeButton like;
        ImageView share;
        TextView date;
        ImageView userPhoto;
        ViewGroup actionBarLayout;
        RecyclerView mRecyclerView;
        TextView numberOfLikes;

        public ViewHolder(View itemView)
        {
            super(itemView);
            content = (TextView) itemView.findViewById(R.id.newsfeed_item_content);
            mRecyclerView = (RecyclerView) itemView.findViewById(R.id.newsfeed_vp_grid);
            actionBarLayout = (ViewGroup) itemView.findViewById(R.id.action_bar);
            name = (TextView) itemView.findViewById(R.id.title);
            date = (TextView) itemView.findViewById(R.id.date);
            userPhoto = (ImageView) itemView.findViewById(R.id.user_photo);
            message = (TextView) itemView.findViewById(R.id.message);
            like = (LikeButton) actionBarLayout.findViewById(R.id.btn_like);
            share = (ImageView) actionBarLayout.findViewById(R.id.btn_share);
            numberOfLikes = (TextView) itemView.findViewById(R.id.newsfeed_like_layout);
            itemView.findViewById(R.id.text_content).setVisibility(View.GONE);
        }

        @Override
        public void onViewRecycled()
        {
            super.onViewRecycled();
            // Detaches the media adapter so a recycled view does not keep the previous post's
            // attachments.
            mRecyclerView.setAdapter(null);
        }
    }

    /**
     * Logs a promotion impression when this post's id is still pending in the helper, then removes
     * it so later binds of the same post do not log again. The label combines region id, post id,
     * post type and the helper's Sr value.
     */
    public void onIMP()
    {
        if (mIMPHelper != null)
        {
            if (mIMPHelper.postIds.size() > 0)
            {
                long postId = mData.newsfeedPostId;
                if (mIMPHelper.postIds.contains(postId))
                {
                    AnalyticsTracker.getInstance().trackEvent(mContext, GAActionGroupEnum.PromotionRelated.getGaTagName(), GAActionNameEnum.IMPNEWSFEED.getGaTagName(),
                        "CityID:" + NorviTixApplication.getInstance().getSettingManager().getRegionId() + "; PostId:" + postId + "; Type:" + mData.type + "; Sr:" + mIMPHelper.getSr());
                    // Boxing the id makes the removal match the value itself rather than a
                    // position.
                    mIMPHelper.postIds.remove(new Long(postId));
                }
            }
        }
    }

    public void setIMPHelper(ImpHelper IMPHelper)
    {
        mIMPHelper = IMPHelper;
    }
}
