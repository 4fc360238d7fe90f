/*
 * Binds one news-feed post into a recycler row: a region-named subject line, relative time, the
 * first post item's article title, a preview trimmed to four lines followed by clickable hashtags
 * and a see-more link, a grid of up to four photos, a like count, and like and share buttons.
 * onBindViewHolder drives everything and stores the row's Context in mContext first, because
 * trimContent, setUpTags and the spans read it later. Clicks go to the
 * NewsFeedArticleOnClickListener given at construction, and the state the like and share handlers
 * need is passed to them as view tags. Article, see-more and tag clicks send analytics events, as
 * does the first bind of a post listed in the impression helper. The gallery layout is worked out
 * once from the photos and kept in mLayoutEnum.
 */
package com.norvitix.android.ui.activity.newsfeed;

import androidx.core.content.ContextCompat;
import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.newsfeed.NewsFeedPostModel;
import com.norvitix.android.network.models.newsfeed.NewsfeedRootModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.quicksearch.ActivityHelper;
import com.norvitix.android.ui.activity.widget.LikeButton;

import java.util.ArrayList;

import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import unnamed.AnalyticsTracker;
import unnamed.ImpHelper;
import unnamed.CommonUtils;
import unnamed.DateTimeUtils;
import unnamed.StringUtils;

public class NewsFeedArticleViewItem extends NorviTixRecyclerViewItem<NewsFeedArticleViewItem.NewsFeedArticleViewHolder> {
    /**
     * Used twice: as the number of text lines the preview is trimmed to, and as the most photos
     * the grid shows.
     */
    public static final int SHOW_ITEM_SIZE = 4;
    /**
     * Set at the start of every bind; trimContent, setUpTags, the spans and onIMP read it, so they
     * depend on a bind having happened.
     */
    private Context mContext;
    private NewsFeedFragment mFragment;
    private NewsfeedRootModel.NewsFeedModel mNewsFeedModel;
    /**
     * Built once per item from the fragment's context and re-added to the grid on each
     * initGridAdapter call.
     */
    private NewsfeedItemDecoration mNewsfeedItemDecoration;
    private NorviTixRecyclerViewAdapter mAdapter;
    /**
     * Null until the first grid setup, when computeFirstItem picks it from the photo count and the
     * first photo's shape; it then stays for later binds of this item.
     */
    private GalleryLayoutEnum mLayoutEnum;
    private NewsFeedArticleOnClickListener mNewsFeedArticleOnClickListener;
    /**
     * Optional; when set, onIMP reports an impression for this post if its id is listed.
     */
    private ImpHelper mIMPHelper;

    public NewsFeedArticleViewItem(NewsFeedFragment fragment, NewsfeedRootModel.NewsFeedModel newsFeedModel, NewsFeedArticleOnClickListener listener) {
        mFragment = fragment;
        mNewsFeedModel = newsFeedModel;
        mNewsFeedArticleOnClickListener = listener;
        mNewsfeedItemDecoration = new NewsfeedItemDecoration(fragment.getContext());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_news_feed_article_view;
    }

    @Override
    protected NewsFeedArticleViewHolder onCreateViewHolder(View view) {
        return new NewsFeedArticleViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(NewsFeedArticleViewHolder newsFeedArticleViewHolder) {
        // Must come first: onIMP and the text-trimming helpers below read mContext.
        mContext = newsFeedArticleViewHolder.itemView.getContext();
        onIMP();
        // Looks up the current region's country; its localized name, chosen by the
        // name_lang_dict_key string, forms the subject.
        CountryModel countryModel = RegionManager.getInstance(newsFeedArticleViewHolder.itemView.getContext()).getCountry(NorviTixApplication.getInstance().getSettingManager().getRegionId());
        if (countryModel!= null) {
            newsFeedArticleViewHolder.mSubject.setText("NorviTix " + countryModel.nameLangDict.get(newsFeedArticleViewHolder.itemView.getResources().getString(R.string.name_lang_dict_key)));
            // The like button carries the subject text as a tag for the like handler; the else
            // branch clears it so a recycled row keeps no stale country.
            newsFeedArticleViewHolder.mLike.setTag(R.id.country_name, newsFeedArticleViewHolder.mSubject.getText().toString());
        } else {
            newsFeedArticleViewHolder.mLike.setTag(R.id.country_name, null);
        }

        if (mNewsFeedModel != null) {
            // Set on every bind, in both directions, so a recycled button never shows another
            // post's like state.
            if (mNewsFeedModel.isLiked) {
                newsFeedArticleViewHolder.mLike.like(false);
            } else {
                newsFeedArticleViewHolder.mLike.unlike();
            }
            newsFeedArticleViewHolder.mTime.setText(DateTimeUtils.getRelativeTime(newsFeedArticleViewHolder.itemView.getContext(), mNewsFeedModel.activityTime));
            // Shared by the title and the preview text; it tracks the click and opens the first
            // post item's shortenUrl, and does nothing when there is no listener or no post items.
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mNewsFeedArticleOnClickListener != null && mNewsFeedModel.newsfeedPostItems != null && !mNewsFeedModel.newsfeedPostItems.isEmpty()) {
                        NewsFeedPostModel newsFeedPostModel = mNewsFeedModel.newsfeedPostItems.get(0);
                        if (newsFeedPostModel != null) {
                            AnalyticsTracker.getInstance().trackEvent(mContext, GAActionGroupEnum.NewsFeed.getGaTagName(),
                                    GAActionNameEnum.NEWSFEEDARTICLELINK.getGaTagName(), "PostID:" + mNewsFeedModel.newsfeedPostId + "; ArtID:" + mNewsFeedModel.newsfeedPostItems.get(0).article.articleId + "; CityID:" + NorviTixApplication.getInstance().getSettingManager().getRegionId() + "; Sr:Newsfeed");
                            mNewsFeedArticleOnClickListener.onArticleClick(newsFeedPostModel.shortenUrl);
                        }
                    }
                }
            };
            if (mNewsFeedModel.newsfeedPostItems != null && !mNewsFeedModel.newsfeedPostItems.isEmpty()) {
                NewsFeedPostModel newsFeedPostModel = mNewsFeedModel.newsfeedPostItems.get(0);
                if (newsFeedPostModel != null && newsFeedPostModel.article != null) {
                    newsFeedArticleViewHolder.mArticleName.setText(newsFeedPostModel.article.title);
                    newsFeedArticleViewHolder.mArticleContent.setOnClickListener(clickListener);
                    // Paint sized like the preview text (15sp) so that measured widths match what
                    // is drawn.
                    TextPaint eachLineTextPaint = new TextPaint();
                    eachLineTextPaint.setTextSize(CommonUtils.spToPx(newsFeedArticleViewHolder.itemView.getContext(), 15.0F));

                    SpannableStringBuilder sb = new SpannableStringBuilder();
                    if (!StringUtils.isEmpty(newsFeedPostModel.article.previewText)) {
                        // The see-all link goes after the preview only when there are no tags;
                        // otherwise setUpTags appends its own see-more link after the tags.
                        String readMoreString = "";
                        if (newsFeedPostModel.article.tags.size() == 0) {
                            readMoreString = mContext.getString(R.string.button_see_all);
                        }
                        sb.append(trimContent(newsFeedPostModel.article.previewText, SHOW_ITEM_SIZE, eachLineTextPaint, readMoreString));

                        boolean needEllipsize = !sb.toString().equals(newsFeedPostModel.article.previewText);
                        if (needEllipsize && !StringUtils.isEmpty(readMoreString)) {
                            // The span covers only the appended link text, so just the link is the
                            // click target, not the preview.
                            int start = sb.length();
                            sb.append(readMoreString);
                            int end = sb.length();
                            // seeMoreSpan is attached at most once per bind: here only when the
                            // article has no tags, and in setUpTags only when it has some.
                            sb.setSpan(seeMoreSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }

                    // sb holds only the trimmed preview here, so a difference means it was cut.
                    if (newsFeedPostModel.article.tags.size() > 0)
                        sb.append(setUpTags(newsFeedPostModel.article.tags, sb.length() > 0 && !sb.toString().equals(newsFeedPostModel.article.previewText)));
                    // Hidden when there is neither preview text nor tags, so no empty gap shows.
                    if (sb.length() > 0) {
                        newsFeedArticleViewHolder.mArticleContent.setVisibility(View.VISIBLE);
                        newsFeedArticleViewHolder.mArticleContent.setText(sb);
                        // LinkMovementMethod is what makes the see-more and tag ClickableSpans
                        // respond to taps.
                        newsFeedArticleViewHolder.mArticleContent.setMovementMethod(LinkMovementMethod.getInstance());
                    } else {
                        newsFeedArticleViewHolder.mArticleContent.setVisibility(View.GONE);
                    }
                    // initGridAdapter is only reached with at least one photo, which
                    // computeFirstItem needs for photos.get(0).
                    if (newsFeedPostModel.article.photos.size() > 0) {
                        newsFeedArticleViewHolder.mRecyclerView.setVisibility(View.VISIBLE);
                        initGridAdapter(newsFeedPostModel.article.photos);
                    } else {
                        newsFeedArticleViewHolder.mRecyclerView.setVisibility(View.GONE);
                    }
                } else {
                    // Clears the text and hides content and grid so a recycled row shows nothing
                    // from an earlier post.
                    newsFeedArticleViewHolder.mArticleName.setText(null);
                    newsFeedArticleViewHolder.mArticleContent.setVisibility(View.GONE);
                    newsFeedArticleViewHolder.mRecyclerView.setVisibility(View.GONE);
                }
            }
            if (mNewsFeedModel.likeCount > 0) {
                newsFeedArticleViewHolder.mNumberOfLike.setVisibility(View.VISIBLE);
                // The fragment formats the liked-by text into mNumberOfLike.
                mFragment.setupLikeString(mNewsFeedModel.followingLikedUsers, mNewsFeedModel.likeCount, mNewsFeedModel, newsFeedArticleViewHolder.itemView.getContext(), newsFeedArticleViewHolder.mNumberOfLike, 0);
            } else {
                newsFeedArticleViewHolder.mNumberOfLike.setVisibility(View.GONE);
            }
            newsFeedArticleViewHolder.mArticleName.setOnClickListener(clickListener);
            // The like handler receives only the clicked view, so the button itself, this model
            // and the like-count view are attached as tags for it to read and update.
            newsFeedArticleViewHolder.mLike.setTag(R.id.tag_like, newsFeedArticleViewHolder.mLike);
            newsFeedArticleViewHolder.mLike.setTag(R.id.tag_news_feed_model, mNewsFeedModel);
            newsFeedArticleViewHolder.mLike.setTag(R.id.tag_guide_search_item, newsFeedArticleViewHolder.mNumberOfLike);
            newsFeedArticleViewHolder.mLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mNewsFeedArticleOnClickListener != null) {
                        mNewsFeedArticleOnClickListener.onLikeFeedClick(view);
                    }
                }
            });
            // Share is shown only when the first post item has share messages; these go in the
            // plain tag, with the post id and type under keyed tags.
            if (mNewsFeedModel.newsfeedPostItems != null && !mNewsFeedModel.newsfeedPostItems.isEmpty()
                    && mNewsFeedModel.newsfeedPostItems.get(0) != null
                    && mNewsFeedModel.newsfeedPostItems.get(0).shareMessages != null) {
                newsFeedArticleViewHolder.mShare.setTag(mNewsFeedModel.newsfeedPostItems.get(0).shareMessages);
                newsFeedArticleViewHolder.mShare.setTag(R.id.tag_like, mNewsFeedModel.newsfeedPostId);
                newsFeedArticleViewHolder.mShare.setTag(R.id.tag_guide_search_item, mNewsFeedModel.type);
                newsFeedArticleViewHolder.mShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mNewsFeedArticleOnClickListener != null) {
                            mNewsFeedArticleOnClickListener.onShareClick(view);
                        }
                    }
                });
                newsFeedArticleViewHolder.mShare.setVisibility(View.VISIBLE);
            } else {
                newsFeedArticleViewHolder.mShare.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A single instance per item, attached to the see-more link after either the preview or the
     * tags. It reads newsfeedPostItems.get(0) unchecked, which holds because the link is built
     * only when that first item had an article.
     */
    ClickableSpan seeMoreSpan = new ClickableSpan() {
        @Override
        public void onClick(View view) {
            NewsFeedPostModel newsFeedPostModel = mNewsFeedModel.newsfeedPostItems.get(0);
            if (newsFeedPostModel != null) {
                AnalyticsTracker.getInstance().trackEvent(mContext, GAActionGroupEnum.NewsFeed.getGaTagName(),
                        GAActionNameEnum.NEWSFEEDLINKARTICLE.getGaTagName(), "PostID:" + mNewsFeedModel.newsfeedPostId + "; ArtID:" + mNewsFeedModel.newsfeedPostItems.get(0).article.articleId + "; CityID:" + NorviTixApplication.getInstance().getSettingManager().getRegionId() + "; Sr:Newsfeed");
                mNewsFeedArticleOnClickListener.onArticleClick(newsFeedPostModel.shortenUrl);
            }

        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Restyles the link at 15sp to match the preview, with its own color and no underline.
            ds.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, viewHolder.itemView.getResources().getDisplayMetrics()));
            ds.setColor(viewHolder.itemView.getResources().getColor(R.color.combo_sticky_headers_adapter_color_00bd));
            ds.setUnderlineText(false);
        }
    };

    // Ellipsizes the text to fit into showCount lines, leaving room for " " + seeMoreText + "..."
    private String trimContent(String description, int showCount, TextPaint textPaint, String seeMoreText) {
        // Line width is the screen width minus 16dp of padding on each side; for example, a 1080px
        // screen at density 3 gives 1080 - 2*48 = 984px per line.
        int availableWidth = CommonUtils.getScreenWidth(mContext) - (2 * ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, viewHolder.itemView.getResources().getDisplayMetrics())));
        int lineWidth = availableWidth;
        // The budget is showCount full lines minus the suffix width. With 4 lines of 984px and a
        // suffix measuring 120px, that is 3936 - 120 = 3816px, treated as one continuous width.
        float totalWidth = lineWidth * showCount - textPaint.measureText(" " + seeMoreText + "...");
        // TextUtils.ellipsize returns the text unchanged when it fits, so callers detect cutting
        // by comparing strings.
        String trimContent = (String) TextUtils.ellipsize(description, textPaint, totalWidth, TextUtils.TruncateAt.END);
        return trimContent;
    }

    private SpannableStringBuilder setUpTags(ArrayList<PoiModel.TagModel> tagList, boolean previewCut) {
        // Uses the see_more string, not the see-all string used after an untagged preview.
        String moreText = mContext.getResources().getString(R.string.see_more);
        SpannableStringBuilder tagSpan = new SpannableStringBuilder();
        TextPaint tagsPaint = new TextPaint();
        tagsPaint.setColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.combo_sticky_headers_adapter_color_0109));
        tagsPaint.setTextSize(CommonUtils.spToPx(viewHolder.itemView.getContext(), 15.0F));
        // Joins every tag as "#tag " and trims that to two lines to find out which tags fit.
        StringBuilder sb = new StringBuilder();
        for (PoiModel.TagModel tag : tagList) {
            sb.append("#").append(tag.tag).append(" ");
        }
        String Ellipsize = trimContent(sb.toString(), 2, tagsPaint, moreText);
        boolean needEllipsize = !Ellipsize.equals(sb.toString());
        for (final PoiModel.TagModel tag : tagList) {
            // Keeps only tags whose full "#tag " survived ellipsizing. For example, "#a #bb #ccc "
            // cut to "#a #bb #c…" keeps #a and #bb, because "#ccc " is no longer present.
            if (Ellipsize.contains("#" + tag.tag + " ")) {
                int start = tagSpan.length();
                // The displayed tag is trimmed, while the match above used the raw tag text.
                tagSpan.append("#").append(tag.tag.trim()).append(" ");
                int end = tagSpan.length();
                // Each tag gets its own span that captures that tag, passes its url to
                // ActivityHelper.goWeb and tracks the tag click.
                tagSpan.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        ActivityHelper.goWeb(mFragment, tag.url);
                        AnalyticsTracker.getInstance().trackEvent(mContext, GAActionGroupEnum.NewsFeed.getGaTagName(),
                                GAActionNameEnum.NEWSFEEDLINKARTICLETAG.getGaTagName(), "url:" + tag.url + "; PostID:" + mNewsFeedModel.newsfeedPostId + "; ArtID:" + mNewsFeedModel.newsfeedPostItems.get(0).article.articleId + "; CityID:" + NorviTixApplication.getInstance().getSettingManager().getRegionId() + "; Sr:Newsfeed");

                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, viewHolder.itemView.getResources().getDisplayMetrics()));
                        ds.setColor(viewHolder.itemView.getResources().getColor(R.color.combo_sticky_headers_adapter_color_0109));
                        ds.setUnderlineText(false);
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // "..." and the see-more link are added only when some tags or the preview were cut.
        if (needEllipsize || previewCut) {
            // The ellipsis sits outside the span, so only the see-more text can be tapped.
            tagSpan.append("...");
            int start = tagSpan.length();
            tagSpan.append(moreText);
            int end = tagSpan.length();
            tagSpan.setSpan(seeMoreSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return tagSpan;
    }

    private void initGridAdapter(ArrayList<PhotoModel> photos) {
        // A null layout sends control to the else branch, which picks a layout and recurses once;
        // computeFirstItem sets mLayoutEnum in every case for a non-empty list, so the second call
        // takes this branch.
        if (mLayoutEnum != null) {
            // Caps the grid at four photos; for example, 6 photos give photoSize 4.
            int photoSize = photos.size() < SHOW_ITEM_SIZE ? photos.size() : SHOW_ITEM_SIZE;
            mAdapter = new NorviTixRecyclerViewAdapter();
            StaggeredGridLayoutManager layoutManager;
            // SINGLE and SQUARE layouts get a two-span grid; mLayoutEnum is not HORIZONTAL in this
            // branch, so the orientation here comes out VERTICAL.
            if (mLayoutEnum != GalleryLayoutEnum.HORIZONTAL && mLayoutEnum != GalleryLayoutEnum.VERTICAL) {
                layoutManager = new StaggeredGridLayoutManager(2, mLayoutEnum == GalleryLayoutEnum.HORIZONTAL ? StaggeredGridLayoutManager.HORIZONTAL : StaggeredGridLayoutManager.VERTICAL);
            } else {
                // HORIZONTAL and VERTICAL layouts use three spans with four or more photos and two
                // otherwise; only HORIZONTAL runs sideways.
                layoutManager = new StaggeredGridLayoutManager(photos.size() >= SHOW_ITEM_SIZE ? 3 : 2, mLayoutEnum == GalleryLayoutEnum.HORIZONTAL ? StaggeredGridLayoutManager.HORIZONTAL : StaggeredGridLayoutManager.VERTICAL);
            }
            viewHolder.mRecyclerView.setAdapter(mAdapter);
            viewHolder.mRecyclerView.setLayoutManager(layoutManager);
            // Removing the decoration at index 0 before adding keeps repeated binds of a recycled
            // grid from stacking decorations.
            if (viewHolder.mRecyclerView.getItemDecorationCount() > 0 && viewHolder.mRecyclerView.getItemDecorationAt(0) != null) {
                viewHolder.mRecyclerView.removeItemDecoration(viewHolder.mRecyclerView.getItemDecorationAt(0));
            }
            viewHolder.mRecyclerView.addItemDecoration(mNewsfeedItemDecoration);
            // A horizontal grid gets a fixed 360dp height; other layouts wrap their content.
            if (mLayoutEnum == GalleryLayoutEnum.HORIZONTAL) {
                viewHolder.mRecyclerView.getLayoutParams().height = CommonUtils.dpToPx(mContext, 360);
            } else {
                viewHolder.mRecyclerView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            for (int i = 0; i < photoSize; i++) {
                PhotoModel photoModel = photos.get(i);
                // Each photo item receives the article's full photo list and the post id, not only
                // the photos shown.
                mAdapter.add(new NewsFeedArticlePhotoItem(photoModel, mLayoutEnum, mAdapter, getPhotoModels(), mNewsFeedModel.newsfeedPostId));
            }
        } else {
            computeFirstItem(photos.get(0), photos);
            initGridAdapter(photos);
        }
    }

    private void computeFirstItem(PhotoModel photoModel, ArrayList<PhotoModel> photos) {
        int size = photos.size();
        int photoWidth = photoModel.getWidth();
        int photoHeight = photoModel.getHeight();
        // One photo gives SINGLE and two give SQUARE. Three photos with a square first photo give
        // VERTICAL. In every other case the first photo decides: wider is VERTICAL, taller is
        // HORIZONTAL, square is SQUARE.
        switch (size) {
            case 1:
                mLayoutEnum=GalleryLayoutEnum.SINGLE;
                return;
            case 2:
                mLayoutEnum=GalleryLayoutEnum.SQUARE;
                return;
            // There is no break, so three photos whose first is not square fall through to the
            // default rule; for example, an 800x600 first photo gives VERTICAL.
            case 3:
                if (photoWidth == photoHeight) {
                    mLayoutEnum=GalleryLayoutEnum.VERTICAL;
                    return;
                }
            default:
                if (photoWidth > photoHeight) mLayoutEnum=GalleryLayoutEnum.VERTICAL;
                else if (photoWidth < photoHeight) mLayoutEnum=GalleryLayoutEnum.HORIZONTAL;
                else mLayoutEnum=GalleryLayoutEnum.SQUARE;
        }
    }


    private ArrayList<PhotoModel> getPhotoModels() {
        // Reads the first post item's article photos; it is called only during a grid setup, after
        // the bind has checked that this article exists.
        return mNewsFeedModel.newsfeedPostItems.get(0).article.photos;
    }

    /**
     * Sends an impression only when the helper lists this post id, then removes the id so later
     * binds of the same post do not report it again.
     */
    public void onIMP() {
        if (mIMPHelper != null && mIMPHelper.postIds.size() > 0) {
            Long postId = mNewsFeedModel.newsfeedPostId;
            if (mIMPHelper.postIds.contains(postId)) {
                AnalyticsTracker.getInstance().trackEvent(mContext, GAActionGroupEnum.PromotionRelated.getGaTagName(),
                        GAActionNameEnum.IMPNEWSFEED.getGaTagName(), "CityID:" + NorviTixApplication.getInstance().getSettingManager().getRegionId() + "; PostId:" + postId + "; Type:" + mNewsFeedModel.type + "; Sr:" + mIMPHelper.getSr());
                mIMPHelper.postIds.remove(postId);
            }
        }
    }

    /**
     * Optional; without a helper, onIMP does nothing.
     */
    public void setIMPHelper(ImpHelper IMPHelper) {
        mIMPHelper = IMPHelper;
    }

    class NewsFeedArticleViewHolder extends NorviTixRecyclerViewHolder {
        TextView mSubject;
        TextView mTime;
        TextView mArticleName;
        TextView mArticleContent;
        TextView mNumberOfLike;
        LikeButton mLike;
        View mShare;
        RecyclerView mRecyclerView;

        /**
         * Looks up each view by id once when the holder is created, so binds reuse the references.
         */
        NewsFeedArticleViewHolder(View itemView) {
            super(itemView);
            mSubject = (TextView) itemView.findViewById(R.id.subject);
            mTime = (TextView) itemView.findViewById(R.id.time);
            mArticleName = (TextView) itemView.findViewById(R.id.article_name);
            mArticleContent = (TextView) itemView.findViewById(R.id.article_content);
            mNumberOfLike = (TextView) itemView.findViewById(R.id.number_of_like);
            mLike = (LikeButton) itemView.findViewById(R.id.like);
            mShare = itemView.findViewById(R.id.share);
            mRecyclerView = (RecyclerView) itemView.findViewById(R.id.grid);
        }
    }


    /**
     * onArticleClick receives the first post item's shortenUrl; the like and share handlers
     * receive the clicked view and read the post data stored in its tags.
     */
    public interface NewsFeedArticleOnClickListener {
        void onArticleClick(String url);

        void onLikeFeedClick(View view);

        void onShareClick(View view);
    }
}
