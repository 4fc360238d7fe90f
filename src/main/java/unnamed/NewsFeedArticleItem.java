/*
 * Binds a news-feed post whose first item is an article into a recycled list row. The row shows a
 * subject and time, a title, a preview of at most four lines followed by clickable hashtags and a
 * see-more link, a gallery of up to four photos, and the like and share bar set up through
 * SocialBarBinder. bindItem is the entry point: it stores the row's context, which ellipsizeText,
 * buildTagsText and the click handlers read later, so it must run before them. Text fitting uses
 * TextUtils.ellipsize with a width budget of several screen lines, and whether anything was cut
 * decides if the see-more link is added. The gallery layout is chosen once from the first photo
 * and kept in layout for later binds, while taps are reported to AnalyticsTracker and passed to
 * OnArticleActionListener or open a web view.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import android.content.Context;
import android.content.Intent;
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.newsfeed.NewsFeedPostModel;
import com.norvitix.android.network.models.newsfeed.NewsfeedRootModel;
import com.norvitix.android.ui.activity.newsfeed.GalleryLayoutEnum;
import com.norvitix.android.ui.activity.newsfeed.NewsFeedFragment;
import com.norvitix.android.ui.activity.webview.WebViewActivity;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;

import java.util.ArrayList;

/**
 * Besides its parameters, several methods read the inherited viewHolder field, cast to ViewHolder.
 */
public class NewsFeedArticleItem extends SocialBarBinder implements ImpressionTracker {
    /**
     * Line budget for the article preview; ellipsizeText multiplies the usable line width by this
     * count.
     */
    public static final int MAX_PREVIEW_LINES = 4;
    private NewsfeedRootModel.NewsFeedModel feedModel;
    /**
     * Set on every bindItem from the row view and null before the first bind; the spans,
     * ellipsizeText, buildTagsText and the analytics calls all read it.
     */
    private Context context;
    private NewsFeedFragment fragment;
    private View.OnClickListener likeListener;
    private OnArticleActionListener listener;
    /**
     * Created once per item in the constructor and reused by bindPhotos, which removes the first
     * decoration before adding this one so a rebound row keeps a single spacing decoration.
     */
    private SpacingItemDecoration spacingDecoration;
    /**
     * Supplied through setImpressionRecord; trackImpression does nothing while it is null.
     */
    private ImpressionRecord impressionRecord;

    /**
     * Gallery layout chosen by computeGalleryLayout on the first bindPhotos call and kept for
     * every later bind of this item.
     */
    private GalleryLayoutEnum layout;
    private BaseRecyclerAdapter photoAdapter;
    /**
     * One span shared by the preview and the tag text; on a given bind at most one of them appends
     * it, since the preview uses it only when there are no tags and buildTagsText only when there
     * are.
     */
    ClickableSpan seeAllSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            // Opens the first post item's shortened link, the same target as tapping the content
            // view, but reports it under a different analytics action name.
            NewsFeedPostModel model = feedModel.newsfeedPostItems.get(0);
            if (model != null) {
                AnalyticsTracker.getInstance().trackEvent(
                        context,
                        GAActionGroupEnum.NewsFeed.getGaTagName(),
                        GAActionNameEnum.NEWSFEEDLINKARTICLE.getGaTagName(),
                        "PostID:" + feedModel.newsfeedPostId
                                + "; ArtID:" + feedModel.newsfeedPostItems.get(0).article.articleId
                                + "; CityID:" + ((NorviTixApplication) NorviTixApplication.dispatch(new Object[0],
                                -2146534999, 2146535001, (int) System.currentTimeMillis())).getSettings().getRegionId()
                                + "; Sr:Newsfeed");
                listener.onLinkClick(model.shortenUrl);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Drawn at 15sp with no underline so the see-all text keeps the size of the
            // surrounding preview rather than the default link style.
            ds.setTextSize(
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, ((ViewHolder) viewHolder).itemView.getResources().getDisplayMetrics())
            );
            ds.setColor(((ViewHolder) viewHolder).itemView.getResources().getColor(com.norvitix.mpsdk.R.color.dgy));
            ds.setUnderlineText(false);
        }
    };

    /**
     * listener2 is the like handler passed on to bindLikeButton; listener receives post, share and
     * link taps.
     */
    public NewsFeedArticleItem(NewsFeedFragment fragment, NewsfeedRootModel.NewsFeedModel feedModel, OnArticleActionListener listener, View.OnClickListener listener2) {
        this.fragment = fragment;
        this.feedModel = feedModel;
        this.listener = listener;
        this.spacingDecoration = new SpacingItemDecoration(fragment.getContext());
        this.likeListener = listener2;
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder viewHolder) {
        // The cast holds because onCreateViewHolder always builds the holder through
        // newViewHolder.
        bindItem((ViewHolder) viewHolder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View itemView) {
        return newViewHolder(itemView);
    }

    /**
     * An override must still return a ViewHolder, because bindItem, bindPhotos and the spans cast
     * to it.
     */
    protected ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * The order matters: context is stored first because trackImpression, ellipsizeText and
     * buildTagsText read it.
     */
    protected void bindItem(ViewHolder holder) {
        context = holder.itemView.getContext();
        // Called on every bind, but trackImpression removes the post id after its first report, so
        // repeat binds send nothing more.
        trackImpression();
        // Looks up the country for the current region id; the subject is a fixed prefix plus the
        // country's name taken from nameLangDict under a key read from string resources.
        CountryModel countryModel = RegionManager.getInstance(holder.itemView.getContext())
                .getCountry(((NorviTixApplication) NorviTixApplication.dispatch(new Object[0],
                        -2146534999, 2146535001, (int) System.currentTimeMillis())).getSettings().getRegionId());
        String articleSubject;
        if (countryModel != null) {
            articleSubject = "NorviTix " + countryModel.nameLangDict.get(holder.itemView.getResources().getString(com.norvitix.android.R.string.name_lang_dict_key));
            holder.subjectView.setText(articleSubject);
        }

        if (feedModel != null) {
            holder.timeView.setText(DisplayUtils.formatActivityTime(holder.itemView.getContext(), feedModel.activityTime));
            // Created per bind; on tap it checks for a listener and a non-empty post list, then
            // opens the first item's shortened link.
            View.OnClickListener articleClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null && feedModel.newsfeedPostItems != null && !feedModel.newsfeedPostItems.isEmpty()) {
                        NewsFeedPostModel model = feedModel.newsfeedPostItems.get(0);
                        if (model != null) {
                            AnalyticsTracker.getInstance().trackEvent(
                                    context,
                                    GAActionGroupEnum.NewsFeed.getGaTagName(),
                                    GAActionNameEnum.NEWSFEEDARTICLELINK.getGaTagName(),
                                    "PostID:" + feedModel.newsfeedPostId
                                            + "; ArtID:" + feedModel.newsfeedPostItems.get(0).article.articleId
                                            + "; CityID:" + ((NorviTixApplication) NorviTixApplication.dispatch(new Object[0],
                                            -2146534999, 2146535001, (int) System.currentTimeMillis())).getSettings().getRegionId()
                                            + "; Sr:Newsfeed");
                            listener.onLinkClick(model.shortenUrl);
                        }
                    }
                }
            };
            // Only the first post item is rendered; any later items in newsfeedPostItems are not
            // shown here.
            if (feedModel.newsfeedPostItems != null && !feedModel.newsfeedPostItems.isEmpty()) {
                NewsFeedPostModel model = feedModel.newsfeedPostItems.get(0);
                if (model != null && model.article != null) {
                    holder.articleNameView.setText(model.article.title);
                    holder.articleContentView.setOnClickListener(articleClickListener);
                    TextPaint textPaint = new TextPaint();
                    // This paint is only used for measuring in ellipsizeText, never for drawing.
                    textPaint.setTextSize(((Integer) CommonUtils.dispatch(new Object[]{holder.itemView.getContext(),
                            Float.valueOf(15.0F)}, 1160793809, -1160793801, (int) System.currentTimeMillis())).intValue());
                    SpannableStringBuilder textBuilder = new SpannableStringBuilder();

                    if (!TextUtils.isEmpty(model.article.previewText)) {
                        String seeAllTxt;
                        // With tags present the see-all text is left empty, so the preview
                        // reserves no width for it and buildTagsText appends the see-more link
                        // instead.
                        if (model.article.tags.size() == 0) {
                            seeAllTxt = context.getString(com.daltelor.R.string.button_see_all);
                        } else {
                            seeAllTxt = "";
                        }
                        // TextUtils.ellipsize returns the input unchanged when it fits the width,
                        // which the equals test below relies on to detect a cut.
                        textBuilder.append(
                                ellipsizeText(model.article.previewText,
                                        MAX_PREVIEW_LINES,
                                        textPaint,
                                        seeAllTxt));
                        // A differing result means the preview was shortened, so the see-all link
                        // follows the ellipsis; an uncut preview gets no link.
                        if (!textBuilder.toString().equals(model.article.previewText)
                                && !TextUtils.isEmpty(seeAllTxt)) {
                            int start = textBuilder.length();
                            textBuilder.append(seeAllTxt);
                            textBuilder.setSpan(seeAllSpan, start, textBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                    // previewCut is true only when some preview exists and was shortened;
                    // buildTagsText then adds the see-more link even if every tag fits.
                    if (model.article.tags.size() > 0) {
                        // textBuilder holds only the cut or whole preview here.
                        SpannableStringBuilder tagBuilder = buildTagsText(model.article.tags,
                                textBuilder.length() > 0 && !textBuilder.toString().equals(model.article.previewText));
                        textBuilder.append(tagBuilder);
                    }

                    // The content view is hidden when neither the preview nor the tags produced
                    // any text.
                    if (textBuilder.length() > 0) {
                        holder.articleContentView.setVisibility(View.VISIBLE);
                        holder.articleContentView.setText(textBuilder);
                        // LinkMovementMethod is what delivers taps to the ClickableSpans; without
                        // it the see-all and tag links would not respond.
                        holder.articleContentView.setMovementMethod(LinkMovementMethod.getInstance());
                    } else {
                        holder.articleContentView.setVisibility(View.GONE);
                    }

                    // bindPhotos reads photos.get(0) when no layout is cached, so it is only
                    // reached with at least one photo.
                    if (model.article.photos.size() > 0) {
                        holder.recyclerView.setVisibility(View.VISIBLE);
                        bindPhotos(model.article.photos);
                    } else { // no photo data, no need to bind gallery
                        holder.recyclerView.setVisibility(View.GONE);
                    }
                } else {
                    // When the first item has no article, the title is cleared and content and
                    // gallery hidden so a recycled row shows nothing of the previous post.
                    holder.articleNameView.setText(null);
                    holder.articleContentView.setVisibility(View.GONE);
                    holder.recyclerView.setVisibility(View.GONE);
                }
            }
            // The like bar is bound whenever feedModel exists, even with no post items; share
            // needs a first item and is set up only then.
            super.bindLikeButton(holder.socialBottomBar,
                    feedModel,
                    view -> listener.onPostClick(view),
                    likeListener,
                    fragment.getmRegionID());
            if (feedModel.newsfeedPostItems != null && !feedModel.newsfeedPostItems.isEmpty()) {
                super.setupShare(feedModel.newsfeedPostItems.get(0),
                        holder.socialBottomBar,
                        view -> listener.onShareClick(view),
                        feedModel,
                        null);
            }
        }
    }

    /**
     * Width budget: the DisplayUtils.getScreenWidth value minus two 16dp margins, times numOfLine,
     * minus the measured width of " " + seeAllTxt + "...". Example: 1080 px at density 3 gives
     * 1080 − 96 = 984 per line, so 3936 for four lines, less the suffix width. The text is fitted
     * as one long line, so word wrapping is not measured.
     */
    private String ellipsizeText(String input, int numOfLine, TextPaint textPaint, String seeAllTxt) {
        return (String) TextUtils.ellipsize(input,
                textPaint,
                (DisplayUtils.getScreenWidth(context) -
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, ((ViewHolder) viewHolder).itemView.getResources().getDisplayMetrics()) * 2) * numOfLine - textPaint.measureText(" " + seeAllTxt + "..."),
                TextUtils.TruncateAt.END);
    }

    /**
     * Builds the hashtags as separate clickable spans cut to a two-line budget, then appends the
     * see-more link when tags were dropped or previewCut is true.
     */
    private SpannableStringBuilder buildTagsText(ArrayList<PoiModel.TagModel> tags, boolean previewCut) {

        String seeAllTxt = context.getResources().getString(com.daltelor.R.string.see_more);
        TextPaint textPaint = new TextPaint();
        textPaint.setColor(ContextCompat.getColor(((ViewHolder) viewHolder).itemView.getContext(), com.norvitix.mpsdk.R.color.o));
        textPaint.setTextSize(((Integer) CommonUtils.dispatch(new Object[]{((ViewHolder) viewHolder).itemView.getContext(),
                Float.valueOf(15.0F)}, 1160793809, -1160793801, (int) System.currentTimeMillis())).intValue());
        SpannableStringBuilder tagBuilder = new SpannableStringBuilder();
        StringBuilder sb = new StringBuilder();
        // Every tag becomes "#tag " with a trailing space, so each token, the last included, ends
        // in a space for the contains test below.
        for (PoiModel.TagModel model : tags) {
            sb.append("#").append(model.tag).append(" ");
        }
        String tagStr = sb.toString();
        // Tags get a two-line budget, and the reserved suffix counts the see-more text whether or
        // not it is appended later.
        String textStr = ellipsizeText(tagStr, 2, textPaint, seeAllTxt);
        // True when the whole tag string fit in two lines.
        boolean isSeeMore = textStr.equals(tagStr);
        // Example: tags a, bb, ccc give "#a #bb #ccc "; if that is cut to "#a #bb #c…", "#a " and
        // "#bb " are found but "#ccc " is not, so two links are built.
        for (PoiModel.TagModel model : tags) {
            // A tag counts as shown when its whole "#tag " survives in the kept string. Only those
            // tags are rebuilt as links, in their original order.
            if (textStr.contains("#" + model.tag + " ")) {
                int start = tagBuilder.length();
                tagBuilder.append("#").append(model.tag.trim()).append(" ");
                tagBuilder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // Each tag link opens its own url in WebViewActivity through the fragment,
                        // then reports the url, post id and article id.
                        Intent intent = WebViewActivity.newIntent(fragment.getActivity(), model.url);
                        fragment.startActivity(intent);
                        AnalyticsTracker.getInstance().trackEvent(
                                context,
                                GAActionGroupEnum.NewsFeed.getGaTagName(),
                                GAActionNameEnum.NEWSFEEDLINKARTICLETAG.getGaTagName(),
                                "url:" + model.url
                                        + "; PostID:" + feedModel.newsfeedPostId
                                        + "; ArtID:" + feedModel.newsfeedPostItems.get(0).article.articleId
                                        + "; CityID:" + ((NorviTixApplication) NorviTixApplication.dispatch(new Object[0],
                                        -2146534999, 2146535001, (int) System.currentTimeMillis())).getSettings().getRegionId()
                                        + "; Sr:Newsfeed");
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // Same 15sp, no-underline style as seeAllSpan, but in the tag color.
                        ds.setTextSize(
                                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, ((ViewHolder) viewHolder).itemView.getResources().getDisplayMetrics())
                        );
                        ds.setColor(((ViewHolder) viewHolder).itemView.getResources().getColor(com.norvitix.mpsdk.R.color.o));
                        ds.setUnderlineText(false);
                    }
                }, start, tagBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        // Tags or the preview were cut, so append "..." and the see-more text, tied to
        // seeAllSpan, which opens the first post's link.
        if (!isSeeMore || previewCut) {
            // A literal "..." marks the cut, because only whole tags were copied into tagBuilder
            // and the ellipsized tail was dropped.
            tagBuilder.append("...");
            int start = tagBuilder.length();
            tagBuilder.append(seeAllTxt);
            tagBuilder.setSpan(seeAllSpan, start, tagBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return tagBuilder;
    }

    /**
     * Shows at most four photos; with no cached layout it first computes one from the first photo
     * and calls itself once, and that call takes the layout branch because computeGalleryLayout
     * assigns layout on every path.
     */
    private void bindPhotos(ArrayList<PhotoModel> photos) {
        if (layout != null) {
            int size;
            if (photos.size() < 4) {
                size = photos.size();
            } else {
                size = 4;
            }

            photoAdapter = new PhotoAdapter(context, feedModel.newsfeedPostId);

            // Example: six photos with a portrait first photo give HORIZONTAL, so three spans laid
            // out sideways holding four items; three photos with a square first photo give
            // VERTICAL with two spans, since spanCount rises to 3 only at four or more photos.
            int spanCount = 2;
            int orientation = StaggeredGridLayoutManager.VERTICAL;
            if (layout == GalleryLayoutEnum.HORIZONTAL || layout == GalleryLayoutEnum.VERTICAL) {
                if (photos.size() >= 4) {
                    spanCount = 3;
                }
            }
            if (layout == GalleryLayoutEnum.HORIZONTAL) {
                orientation = StaggeredGridLayoutManager.HORIZONTAL;
            }
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(spanCount, orientation);
            ((ViewHolder) viewHolder).recyclerView.setAdapter(photoAdapter);
            ((ViewHolder) viewHolder).recyclerView.setLayoutManager(layoutManager);
            // Only the decoration at index 0 is removed before spacingDecoration is added, so
            // rebinding a recycled row does not stack spacing.
            if (((ViewHolder) viewHolder).recyclerView.getItemDecorationCount() > 0 && ((ViewHolder) viewHolder).recyclerView.getItemDecorationAt(0) != null) {
                ((ViewHolder) viewHolder).recyclerView.removeItemDecoration(((ViewHolder) viewHolder).recyclerView.getItemDecorationAt(0));
            }
            ((ViewHolder) viewHolder).recyclerView.addItemDecoration(spacingDecoration);
            // Horizontal galleries get a fixed height computed by CommonUtils.dispatch; every
            // other layout wraps its content.
            if (layout == GalleryLayoutEnum.HORIZONTAL) {
                ((ViewHolder) viewHolder).recyclerView.getLayoutParams().height = ((Integer) CommonUtils.dispatch(new Object[]{context,
                        Integer.valueOf(360)}, -1099337556, 1099337559, 360)).intValue();
            } else {
                ((ViewHolder) viewHolder).recyclerView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }

            for (int i = 0; i < size; i++) {
                PhotoModel photoModel = photos.get(i);
                // Each item gets its own photo plus the full photo list of the first post through
                // getPhotos, not just the first four.
                photoAdapter.addItem(new PhotoGalleryItem(photoModel, layout, photoAdapter, getPhotos(), feedModel.newsfeedPostId));
            }
        } else {
            computeGalleryLayout(photos.get(0), photos);
            bindPhotos(photos);
        }
    }

    /**
     * One photo gives SINGLE, two give SQUARE, and three give VERTICAL when the first photo is
     * square. Three with a non-square first photo, and four or more, go by its shape: wider than
     * tall VERTICAL, taller than wide HORIZONTAL, square SQUARE. Example: five photos with a
     * 1200×800 first photo give VERTICAL.
     */
    private void computeGalleryLayout(PhotoModel photoModel, ArrayList<PhotoModel> photos) {
        int size = photos.size();
        int width = photoModel.getWidth();
        int height = photoModel.getHeight();
        switch (size) {
            case 1:
                layout = GalleryLayoutEnum.SINGLE;
                break;
            case 2:
                layout = GalleryLayoutEnum.SQUARE;
                break;
            case 3:
                if (width == height) {
                    layout = GalleryLayoutEnum.VERTICAL;
                    break;
                }
                // non-square first photo: fall through to the orientation check
            default:
                if (width > height) {
                    layout = GalleryLayoutEnum.VERTICAL;
                } else if (width < height) {
                    layout = GalleryLayoutEnum.HORIZONTAL;
                } else {
                    layout = GalleryLayoutEnum.SQUARE;
                }
        }
    }

    /**
     * The first post item's article photos, the same list bindItem passes to bindPhotos.
     */
    private ArrayList<PhotoModel> getPhotos() {
        return feedModel.newsfeedPostItems.get(0).article.photos;
    }

    /**
     * Reports an impression only when the record holds this post id, then removes the id so later
     * binds of the same post send nothing more.
     */
    @Override
    public void trackImpression() {
        if (impressionRecord != null && impressionRecord.postIds.size() > 0) {
            long postId = feedModel.newsfeedPostId;
            if (impressionRecord.postIds.contains(postId)) {
                AnalyticsTracker.getInstance().trackEvent(
                        context,
                        GAActionGroupEnum.PromotionRelated.getGaTagName(),
                        GAActionNameEnum.IMPNEWSFEED.getGaTagName(),
                        "CityID:" + ((NorviTixApplication) NorviTixApplication.dispatch(new Object[0],
                                -2146534999, 2146535001, (int) System.currentTimeMillis())).getSettings().getRegionId()
                                + "; PostId:" + postId
                                + "; Type:" + feedModel.type
                                + "; Sr:" + impressionRecord.getSource());
                impressionRecord.postIds.remove(postId);
            }
        }
    }

    @Override
    public void setImpressionRecord(ImpressionRecord impressionRecord) {
        this.impressionRecord = impressionRecord;
    }

    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.layout_newsfeed_article;
    }

    /**
     * onLinkClick receives the first post item's shortenUrl, from both the content view and the
     * see-all span.
     */
    public interface OnArticleActionListener {
        void onPostClick(View v);

        void onShareClick(View v);

        void onLinkClick(String artId);
    }

    /**
     * Finds its six views once per inflated row, so each bind only sets their contents.
     */
    static class ViewHolder extends NorviTixRecyclerViewHolder {
        TextView subjectView;
        TextView timeView;
        TextView articleNameView;
        TextView articleContentView;
        RecyclerView recyclerView;
        View socialBottomBar;

        ViewHolder(View itemView) {
            super(itemView);
            subjectView = itemView.findViewById(com.norvitix.android.R.id.subject);
            timeView = itemView.findViewById(com.lihang.R.id.time);
            articleNameView = itemView.findViewById(com.norvitix.android.R.id.article_name);
            articleContentView = itemView.findViewById(com.norvitix.android.R.id.article_content);
            recyclerView = itemView.findViewById(com.norvitix.android.R.id.recycler_view);
            socialBottomBar = itemView.findViewById(com.norvitix.android.R.id.socialBottomBar);
        }
    }
}
