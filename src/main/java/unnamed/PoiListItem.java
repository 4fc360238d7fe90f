/*
 * Fills a recycled list row from one PoiModel and keeps its selection, bookmark and impression
 * state in step with that model. The adapter makes a PoiViewHolder through onCreateViewHolder,
 * then onBindViewHolder or refresh runs bindPoi, which rewrites every child view so a recycled
 * holder shows nothing of its previous POI. Paired texts go through setTextWhenLaidOut to
 * setTextWithSeparator, and bookmark tags go through renderCategories. Both depend on widths that
 * are measured once and stored in static fields, so every row of every list shares them. Tag views
 * get ids from one static counter, and an impression is reported once per POI id through the
 * shared ImpHelper.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.sr1.list.Counter;
import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.TintContextWrapper;

import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.BookmarkManager;
import com.norvitix.android.network.models.CategoryModel;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.map.AnimationSwitch;
import com.norvitix.android.ui.activity.profile.bookmarkPoi.BookmarkPoiActivity;
import com.norvitix.android.ui.activity.widget.CenteredImageSpan;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;

import java.text.DecimalFormat;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A recycler row for one restaurant: name, district and distance, price and categories, door
 * photo, badge, smile and cry counts, bookmark tags, and multi-select when a MultiSelector is
 * set.
 */
public class PoiListItem extends NorviTixRecyclerViewItem implements ImpressionTrackable, Counter {
    /**
     * The model drawn by the row. bindPoi also writes its unBookmarkedTextColor, and the bookmark
     * callbacks flip its isBookmarked flag.
     */
    public PoiModel poi;
    /**
     * The number printed before the name ("3. Name") and returned by getCount. It is also the
     * second key, after the adapter position, for every MultiSelector call.
     */
    private int position;

    /**
     * Called on each row tap, including taps in selection mode.
     */
    private ListItemClickListener<PoiModel> clickListener;
    /**
     * Used only by setupClickListener. The search-result constructor passes null here.
     */
    private ListItemClickListener<PoiModel> bookmarkClickListener;
    /** The list's fragment, which picks the bookmark's categories (gotoSr2Category). */
    private Object owner;

    /**
     * Only assigned its default in the shown code. When it is null, bindPoi skips every selection
     * step and leaves the row fully opaque.
     */
    private MultiSelector selectionHandler;

    private View.OnLongClickListener longClickListener;
    private ImpHelper impressionTracker;
    /**
     * Captured on each bind so that trackImpression has a context to report with.
     */
    private Context context;

    /**
     * Width in pixels used to decide whether two joined texts fit on one line. It is 0 until the
     * first text view is laid out, and after that it is shared by all rows.
     */
    private static int listWidth = 0;
    /**
     * Usable width for bookmark tags: the first measured tag layout's width minus its left and
     * right margins. It is 0 until then.
     */
    private static int categoryWidth = 0;

    /**
     * Returns the width it was given, so a caller can store and use it in one expression.
     */
    static int setListWidth(int width) {
        listWidth = width;
        return width;
    }

    /**
     * The adapter hands back the holder made by createViewHolder, so the cast holds as long as
     * subclasses return a PoiViewHolder.
     */
    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        bindPoi((PoiViewHolder) holder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return createViewHolder(view);
    }

    /** Redraws the row from its POI when it is on screen. */
    public void refresh() {
        // viewHolder is null while the row is off screen. The model still changes, and the next
        // bind shows the change.
        if (viewHolder != null) {
            bindPoi((PoiViewHolder) viewHolder);
        }
    }

    /**
     * mPoiPosition becomes the printed number and the selection key. bookmarkClickListener may be
     * null.
     */
    public PoiListItem(PoiModel poi, int mPoiPosition, ListItemClickListener<PoiModel> clickListener, ListItemClickListener<PoiModel> bookmarkClickListener) {
        this.poi = poi;
        this.position = mPoiPosition;
        this.clickListener = clickListener;
        this.bookmarkClickListener = bookmarkClickListener;
    }

    /**
     * The search-result form: a click hands the listener the POI with SR2 redirect type 0 (its
     * main page). The row draws the POI as above; the list's screen, region, flags, owner, search
     * keys, style and owner hash are not drawn by it.
     */
    public PoiListItem(GAScreenNameEnum screenName, int regionId, boolean isSponsored, boolean isLastItem, PoiModel poi, int position, final ListItemClickListener<Pair<PoiModel, Integer>> clickListener, Object owner, List<?> searchKeys, int style, int ownerHash) {
        // Wraps the pair listener so that every click sends redirect type 0. The bookmark listener
        // is null, so setupClickListener forwards nothing for this form.
        this(poi, position, model -> clickListener.onItemClicked(new Pair<>(model, 0)), null);
        this.owner = owner;
    }

    // Shows both texts joined by a dot image, on two lines if they do not fit on one
    public static void setTextWithSeparator(TextView textView, String text1, String text2, boolean separateLine) {
        // A lone non-empty text is shown bare, and two empty ones show nothing. Two non-empty
        // texts reach the joined form.
        if (StringUtils.isEmpty(text2)) {
            textView.setText(text1);
        } else if (StringUtils.isEmpty(text1) && !StringUtils.isEmpty(text2)) {
            textView.setText(text2);
        } else {
            String joined;
            int breakIndex;
            int numLine;
            // Four trailing spaces stand in for the width of the gap and the dot, so that the fit
            // test errs toward breaking the line.
            joined = text1 + text2 + "    ";
            // breakText returns how many characters of the joined text fit in listWidth, measuring
            // forward.
            breakIndex = textView.getPaint().breakText(joined, 0, joined.length(), true, listWidth, null);
            // For example, 40 characters with 30 fitting gives ceil(40 / 30.0) = 2 lines, which
            // picks the two-line form when separateLine is set.
            numLine = (int) Math.ceil((double) joined.length() / breakIndex);

            BitmapDrawable d = new BitmapDrawable();
            d.setBounds(0,
                    0,
                    CommonUtils.dpToPx(textView.getContext(), 7),
                    1);

            String string;
            Spannable spannable;
            // Only the district and distance line asks for separateLine. The price and categories
            // line stays on one line even when it wraps.
            if (numLine > 1 && separateLine) {
                // The NUL character marks where the dot image goes. Here the dot leads the second
                // line, in front of text2.
                string = text1 + "\n\0 " + text2;
                spannable = new SpannableString(string);
            }else{
                // In the single-line form the NUL sits between two pairs of spaces, so the dot is
                // centred in the gap.
                string = text1 + "  \0  " + text2;
                spannable = new SpannableString(string);
            }

            // The span replaces exactly the one NUL character found by indexOf. Neither text can
            // contain a NUL before it, or the dot would land inside that text.
            spannable.setSpan(new CenteredImageSpan(textView.getContext(),
                            R.drawable.sr2_sub_yellow_dot),
                    string.indexOf("\0"),
                    string.indexOf("\0") + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            textView.setText(spannable);
        }
    }

    protected PoiViewHolder createViewHolder(View view){
        return new PoiViewHolder(view, selectionHandler);
    }

    /**
     * Every view is set on both branches of each check, because the holder may still show another
     * POI. The order matters in two places: context is set before trackImpression, and any old tag
     * layout listener is removed before a new one is added.
     */
    protected void bindPoi(PoiViewHolder holder){
        // Boosted POIs (boostId > 0) get their own unbookmarked icon and an animated background.
        // The matching colour is stored on the model for the bookmark widget to read.
        if (poi != null && poi.boostId > 0) {
            holder.bookmarkImage.setNegativeViewResource(R.drawable.bookmark_off_boost);
            holder.bookmarkImage.setNegativeViewBgResource(R.drawable.bookmark_boosted_animation);
            poi.unBookmarkedTextColor = com.norvitix.mpsdk.R.color.br;
        }
        else {
            holder.bookmarkImage.setNegativeViewResource(R.drawable.bookmark_off);
            holder.bookmarkImage.setNegativeViewBgResource(R.drawable.common_checkbox_cir);
            poi.unBookmarkedTextColor = com.norvitix.mpsdk.R.color.dgy;
        }

        // Must come before trackImpression, which reports with this context.
        context = holder.itemView.getContext();
        trackImpression();

        // Lets the selector record this holder against both keys before the checkbox and alpha are
        // read back from it below.
        if (selectionHandler != null) {
            selectionHandler.bindSelection(holder, holder.getAdapterPosition(), position);
        }

        // onClick and longClick action
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // toggleSelection returning true means the selector handled the tap as a selection
                // change. The checkbox and the 0.5 dimming then follow the new selected state.
                if (selectionHandler != null && selectionHandler.toggleSelection(holder)) {
                    if (selectionHandler.isSelected(holder.getAdapterPosition(), position)) {
                        holder.checkBox.setChecked(true);
                        holder.detailContainer.setAlpha(0.5f);
                    } else {
                        holder.checkBox.setChecked(false);
                        holder.detailContainer.setAlpha(1.0f);
                    }
                }
                // Runs whether or not the tap changed the selection.
                clickListener.onItemClicked(poi);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press starts selection mode with this row selected. Once the mode is on,
                // long presses do nothing but are still consumed.
                if (selectionHandler != null && !selectionHandler.isSelectionMode()) {
                    selectionHandler.setSelected(holder.getAdapterPosition(), position, true);
                    holder.checkBox.setChecked(true);
                    if (longClickListener != null) longClickListener.onLongClick(v);
                }
                // Returning true stops the long press from also firing a normal click.
                return true;
            }
        });

        // Restores the checkbox from the selector, because a recycled holder may still show
        // another row's check.
        if (selectionHandler != null) {
            holder.checkBox.setChecked(selectionHandler.isSelected(holder.getAdapterPosition(), position));
        }

        // In selection mode, selected rows are dimmed to half opacity. Otherwise rows are always
        // fully opaque.
        if (selectionHandler != null && selectionHandler.isSelectionMode()) {
            if(selectionHandler.isSelected(holder.getAdapterPosition(), position) || holder.checkBox.isChecked()) {
                holder.detailContainer.setAlpha(0.5f);
            }else{
                holder.detailContainer.setAlpha(1.0f);
            }
        } else {
            holder.detailContainer.setAlpha(1.0f);
        }

        // Name
        String posText = position + ". " + poi.name;
        // Any status other than 10 that has text turns the name grey and appends the status at
        // 14dp. For example, position 3, name "Cafe" and status "Closed" show "3. Cafe (Closed)",
        // where only " (Closed)" is smaller.
        if (poi.status != 10 && !StringUtils.isEmpty(poi.statusText)) {
            holder.nameView.setTextColor(holder.itemView.getResources().getColor(com.norvitix.mpsdk.R.color.dgy));
            String statusText = poi.statusText;
            Spannable spannable = new SpannableString(posText + " (" + statusText + ")");
            spannable.setSpan(new AbsoluteSizeSpan(14, true), posText.length(), spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.nameView.setText(spannable);
        } else {
            holder.nameView.setTextColor(holder.itemView.getResources().getColor(com.norvitix.mpsdk.R.color.br));
            holder.nameView.setText(posText);
        }
        DecimalFormat df = new DecimalFormat("#.#");
        // A virtual POI shows a fixed string in place of the district and distance, so neither is
        // computed.
        if(poi.isVirtualPoi == 1){
            holder.districtDistanceView.setText(com.daltelor.R.string.restaurant_info_virtual_poi);
        }
        else {
            String distanceStr = "";
            // Distance is shown only when it is non-zero and a location fix is available.
            // Otherwise the line carries the district alone.
            if (poi.distance != 0.0f && GoogleGpsManager.getInstance(holder.itemView.getContext()).isGpsAvailable() && GoogleGpsManager.getInstance(holder.itemView.getContext()).getBestLocation() != null) {
                // distance is read in km. 0.05 gives "<100m", 150 gives ">100km", and 2.34 formats
                // as "2.3km" with "#.#". 0.456 becomes (int) 45.6 = 45, times 10, giving "450m",
                // so metres are truncated down to tens.
                if (poi.distance * 1000 < 100) distanceStr = "<100m";
                else if (poi.distance * 1000 > 100000) distanceStr = ">100km";
                else if (poi.distance * 1000 > 999)
                    distanceStr = df.format(poi.distance) + "km";
                else distanceStr = ((int) (poi.distance * 100)) * 10 + "m";
            }
            // A null district becomes "", and setTextWithSeparator then shows the distance alone.
            setTextWhenLaidOut(holder.districtDistanceView,
                    poi.district != null ? poi.district.getName() : "", distanceStr, true);
        }

        // Bookmark user count
        holder.bookmarkUserCountView.setText(CountFormatter.format(poi.bookmarkedUserCount));
        holder.bookmarkUserCountView.setVisibility(View.VISIBLE);

        // Bookmark Image
        holder.bookmarkImage.setSelected(poi.isBookmarked);
        // For a boosted POI, the count is brown while unbookmarked and grey once bookmarked. The
        // background animation runs only while unbookmarked.
        if (poi != null && poi.boostId > 0) {
            holder.bookmarkUserCountView.setTextColor(holder.itemView.getResources().getColor(!poi.isBookmarked ? com.norvitix.mpsdk.R.color.br : com.norvitix.mpsdk.R.color.dgy));
            if (!poi.isBookmarked) {
                // The cast relies on the boosted background set at the top of bindPoi being an
                // AnimationDrawable.
                AnimationDrawable an = (AnimationDrawable) holder.bookmarkImage.getNegativeViewBackground();
                an.start();
            }
            else {
                AnimationDrawable an = (AnimationDrawable) holder.bookmarkImage.getNegativeViewBackground();
                an.stop();
            }
        }
        else {
            holder.bookmarkUserCountView.setTextColor(holder.itemView.getResources().getColor(com.norvitix.mpsdk.R.color.dgy));
        }

        // Rebuilt on every bind so the widget is tied to this row's POI and region.
        setupBookmarkWidget(holder);

        // Category & Price range
        StringBuilder categories = new StringBuilder();
        // Collects the names of category types other than 4 into one string joined by " / ". For
        // [A, B] this gives "A / B", and for [A, B of type 4] it gives "A".
        if (poi.categories != null && poi.categories.size() > 0) {
            for (int i = 0; i < poi.categories.size(); i++) {
                // Entries with a null name are skipped without counting toward the stop below.
                if (poi.categories.get(i).getName() != null) {
                    if (poi.categories.get(i).getCategoryTypeId() != 4) {
                        if (categories.length() > 0) {
                            categories.append(" / ");
                        }
                        categories.append(poi.categories.get(i).getName());
                    }
                    // The scan stops at index 1 only when that entry has a name. If index 1 has a
                    // null name, later entries are scanned too.
                    if (i == 1) break;
                }
            }
        }

        // The price label is looked up by region and price range id. The language key comes from a
        // string resource, so the label follows the app's locale.
        CountryModel.PriceRange priceRange = RegionManager.getInstance(holder.itemView.getContext()).getPriceRange(poi.regionId, poi.priceRangeId);
        String priceString = "";
        // With no range or no dictionary the price is "", and the line then shows only the
        // categories.
        if (priceRange != null && priceRange.nameLangDict != null) priceString = priceRange.nameLangDict.get(holder.itemView.getContext().getString(R.string.name_lang_dict_key));
        // Price comes first and categories second, on one line even when they do not fit.
        setTextWhenLaidOut(holder.priceCategoriesView, priceString, categories.toString(), false);

        // Door image
        if (poi.doorPhoto != null && poi.doorPhoto.getUrls() != null) {
            // A real photo is drawn edge to edge on a grey background, so padding left over from
            // the placeholder case is cleared.
            holder.doorImage.setBackgroundColor(holder.doorImage.getResources().getColor(com.norvitix.mpsdk.R.color.gy));
            holder.doorImage.load(poi.doorPhoto.getUrls(), NetworkImageView.ORImageType.POI_SR1_POI);
            holder.doorImage.setPadding(0,0,0,0);
        } else {
            // With no photo, a placeholder icon is inset by 25dp on each side.
            int padding = CommonUtils.dpToPx(holder.doorImage.getContext(), 25);
            holder.doorImage.setBackgroundColor(holder.doorImage.getResources().getColor(com.norvitix.mpsdk.R.color.lrg));
            holder.doorImage.setPadding(padding,padding,padding,padding);
            holder.doorImage.setImageResource(R.drawable.sr1_doorphoto);
        }

        // Badge image
        if (poi.isNewPoi) {
            // Badge precedence: new POI first, then award status 20, then award status 10 with a
            // Chinese-locale or English image. Any other case hides the badge.
            holder.badgeImage.setVisibility(View.VISIBLE);
            holder.badgeImage.setImageResource(R.drawable.sr2_badge_new);
        }else if(poi.awardStatus == 20){
            holder.badgeImage.setVisibility(View.VISIBLE);
            holder.badgeImage.setImageResource(R.drawable.sr2_badge_award);
        }else if(poi.awardStatus == 10){
            holder.badgeImage.setVisibility(View.VISIBLE);
            if (StringUtils.isChineseLocale(holder.badgeImage.getContext())) holder.badgeImage.setImageResource(R.drawable.sr2_badge_awards_vote_tc);
            else holder.badgeImage.setImageResource(R.drawable.sr2_badge_awards_vote_en);
        } else {
            holder.badgeImage.setVisibility(View.GONE);
        }

        // Face count
        if (poi.scoreSmile == 0 && poi.scoreCry == 0) {
            // The smile and cry counts are hidden only when both are zero. If either is non-zero,
            // both are shown, zeros included.
            holder.faceLayout.setVisibility(View.GONE);
        } else {
            holder.faceLayout.setVisibility(View.VISIBLE);
            holder.smileCountView.setText(poi.scoreSmile + "");
            holder.cryCountView.setText(poi.scoreCry + "");
        }

        // Tags layout
        if (holder.tagsLayoutListener != null) {
            // Drops a listener left from an earlier bind of this holder. Otherwise it could later
            // draw that earlier POI's tags into this row.
            holder.tagsLayout.getViewTreeObserver().removeOnGlobalLayoutListener(holder.tagsLayoutListener);
            holder.tagsLayoutListener = null;
        }
        // Tags are shown only for a bookmarked POI with at least one bookmark category. In that
        // case they replace the spacer view.
        if (poi.isBookmarked && poi.bookmarkedCategories != null && poi.bookmarkedCategories.size() > 0) {
            holder.tagsLayout.setVisibility(View.VISIBLE);
            holder.marginView.setVisibility(View.GONE);
            // Once any row has measured the tag width, later rows draw at once without waiting for
            // layout.
            if (categoryWidth > 0) {
                renderCategories(poi.bookmarkedCategories, holder.tagsLayout, categoryWidth);
            } else {
                holder.tagsLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Skips the work while the activity is closing. The cast assumes the
                        // layout's context is an Activity.
                        if(((Activity)holder.tagsLayout.getContext()).isFinishing()) return;
                        // Layout passes can report width 0 before the row is sized. The listener
                        // stays registered until a real width arrives.
                        if (holder.tagsLayout.getWidth() > 0) {
                            holder.tagsLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.tagsLayout.getLayoutParams();
                            // Writes the shared static width, so every later bind takes the direct
                            // path above.
                            categoryWidth = holder.tagsLayout.getWidth() - params.leftMargin - params.rightMargin;
                            renderCategories(poi.bookmarkedCategories, holder.tagsLayout, categoryWidth);
                        }
                    }
                };
                // The listener is kept on the holder so the next bind can unregister it.
                holder.tagsLayout.getViewTreeObserver().addOnGlobalLayoutListener(holder.tagsLayoutListener);
            }
        }else{
            // With no tags, the spacer keeps the row's bottom spacing.
            holder.marginView.setVisibility(View.VISIBLE);
            holder.tagsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Same wait-for-width pattern as the tags: draw now if listWidth is known, or else once the
     * view first has a width.
     */
    private void setTextWhenLaidOut(final TextView view, final String text1, final String text2, final boolean separateLine){
        // Clears the previous row's text, so a recycled view shows nothing until the new text is
        // ready.
        view.setText("");
        ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Context ctx = view.getContext();
                // Views inflated by AppCompat may carry a TintContextWrapper. Unwrapping it
                // reaches the Activity needed for the isFinishing check.
                if (ctx instanceof TintContextWrapper) ctx = ((TintContextWrapper) ctx).getBaseContext();
                Activity activity = (ctx instanceof Activity) ? (Activity) ctx : null;
                // Without an Activity, a positive width or a running activity, nothing happens,
                // and the listener waits for the next layout pass.
                if (view.getWidth() > 0 && activity != null && !activity.isFinishing()) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // The first view measured sets the width used by every row's district and
                    // price lines.
                    PoiListItem.setListWidth(view.getWidth());
                    PoiListItem.setTextWithSeparator(view, text1, text2, separateLine);
                }
            }
        };

        // After the first measurement, text is set at once and no listener is added.
        if (listWidth > 0) {
            setTextWithSeparator(view, text1, text2, separateLine);
        } else {
            view.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        }
    }

    /**
     * Marks the switch as selected before the request returns and reverts it on failure. The
     * model's isBookmarked becomes true only on success.
     */
    private void bookmarkPoi(final int poiId, String categoryId, boolean save, final AnimationSwitch view) {
        final Context viewContext = view.getContext();
        IResponseHandler bookmarkHandler = new IResponseHandler<PoiBookmarkCategoryRootModel>() {
            @Override
            public void onSuccess(int requestId, int statusCode, byte[] responseBody, PoiBookmarkCategoryRootModel data) {
                onBookmarkSuccess(requestId, statusCode, responseBody, data);
            }

            @Override
            public void onFailure(int requestId, int statusCode, Exception exception, PoiBookmarkCategoryRootModel data) {
                onBookmarkFailure(requestId, statusCode, exception, data);
            }

            public void onBookmarkSuccess(int requestId, int statusCode, byte[] responseBody, PoiBookmarkCategoryRootModel data) {
                // Ignores replies that arrive after the activity is gone. The cast assumes the
                // switch lives in an Activity.
                if (view.getContext() == null || ((Activity)view.getContext()).isFinishing()) {
                    return;
                }
                // A BookmarkPoiActivity is also told of the change through onPoiLoaded.
                poi.isBookmarked = true;
                // viewContext was captured when the call was made, so this test uses the context
                // in place at that time.
                if (viewContext instanceof BookmarkPoiActivity) {
                    ((BookmarkPoiActivity) viewContext).onPoiLoaded(poi);
                }
            }

            public void onBookmarkFailure(int requestId, int statusCode, Exception exception, PoiBookmarkCategoryRootModel data) {
                if (view.getContext() == null || ((Activity)view.getContext()).isFinishing()) {
                    return;
                }
                // revert the bookmark state
                view.setSelected(false);

            }
        };

        // Set before the request so the icon responds at once to the tap.
        view.setSelected(true);
        // The trailing false is passed through to the bookmark manager, together with the save
        // flag and the category id.
        BookmarkManager.getInstance().bookmark(poi.regionId, poiId, categoryId, save, false, bookmarkHandler);
        // GA bookmark event
        AnalyticsTracker.getInstance().trackEvent(view.getContext(), GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.BOOKMARKPOI.getGaTagName(), "POIID:" + poiId + "; CityID:" + poi.regionId + ";" + "Sr:Others");

    }

    /**
     * Mirror of bookmarkPoi: deselect now, clear isBookmarked on success, and select again if the
     * request fails.
     */
    private void unbookmarkPoi(final int poiId, final AnimationSwitch view) {
        IResponseHandler unBookmarkHandler = new IResponseHandler<Boolean>() {
            @Override
            public void onSuccess(int requestId, int statusCode, byte[] responseBody, Boolean data) {
                onUnbookmarkSuccess(requestId, statusCode, responseBody, data);
            }

            @Override
            public void onFailure(int requestId, int statusCode, Exception exception, Boolean data) {
                onUnbookmarkFailure(requestId, statusCode, exception, data);
            }

            public void onUnbookmarkSuccess(int requestId, int statusCode, byte[] responseBody, Boolean data) {
                // A reply after the activity closes changes neither the model nor the view.
                if (view.getContext() == null || ((Activity) view.getContext()).isFinishing()) {
                    return;
                }
                poi.isBookmarked = false;
            }

            public void onUnbookmarkFailure(int requestId, int statusCode, Exception exception, Boolean data) {
                if (view.getContext() == null || ((Activity) view.getContext()).isFinishing()) {
                    return;
                }
                // Puts the icon back to bookmarked, since the server still holds the bookmark.
                view.setSelected(true);
            }
        };

        view.setSelected(false);
        BookmarkManager.getInstance().unBookmark(poi.regionId, poiId, unBookmarkHandler);
    }

    /**
     * The listener's bookmark callback is empty. Category picks are forwarded to the owner through
     * gotoSr2Category.
     */
    public void setupBookmarkWidget(PoiViewHolder holder) {
        new BookmarkWidgetHelper(new BookmarkWidgetHelper.BookmarkListener() {
            @Override
            public void gotoSr2Category(PoiBookmarkCategoryRootModel selectedCategory, View view) {
                // The POI is stored on the view under R.id.poi_model, so that whoever handles the
                // category pick can recover which POI was bookmarked.
                if (view != null) {
                    // save the poi model to handle the following event
                    view.setTag(R.id.poi_model, poi);
                }
                // Only a NorviTixSuperFragment owner receives the pick. With a null owner, as in
                // the four-argument constructor, nothing is forwarded.
                if (owner instanceof NorviTixSuperFragment) {
                    ((NorviTixSuperFragment) owner).gotoSr2Category(selectedCategory, view);
                }
            }

            @Override
            public void bookmark(boolean isUnbookmark) {
            }
        }, holder.bookmarkImage, poi, poi.regionId);
    }

    /**
     * Called from outside bindPoi. It takes over the bookmark icon's click handling and sends the
     * tap to bookmarkClickListener.
     */
    public void setupClickListener(final PoiViewHolder holder) {

        holder.bookmarkImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Disables the icon until the posted runnable runs on a later main-thread pass, so
                // a double tap sends one click.
                v.setClickable(false);
                if(bookmarkClickListener != null) {
                    bookmarkClickListener.onItemClicked(poi);
                }
                v.post(new Runnable() {
                    @Override
                    public void run() {
                        v.setClickable(true);
                    }
                });
            }
        });
    }

    /**
     * Shared by all rows so that tag views across the app get distinct generated ids. It starts at
     * 1 so that no id is 0.
     */
    private static final AtomicInteger viewIdCounter = new AtomicInteger(1);
    /**
     * Lays tags out in rows inside a RelativeLayout. Each tag sits right of the previous one, and
     * a tag that would pass the width starts a new row below. For a width of 300 and tags 120
     * wide, the first two fit (120, 240) and the third reaches 360, so it opens a second row with
     * curWidth reset to 120.
     */
    private void renderCategories(List<CategoryModel> categories, RelativeLayout categoryLayout, int width){
        categoryLayout.removeAllViews();
        if(categories == null || categories.size() <= 0) {
            categoryLayout.setVisibility(View.GONE);
            return;
        }
        // Running width of the current row, counting each tag's text width, 5dp spacing and
        // compound padding.
        float curWidth = 0;
        float horizontalSpacing = CommonUtils.dpToPx(categoryLayout.getContext(), 5);
        int verticalSpacing = CommonUtils.dpToPx(categoryLayout.getContext(), 5);
        // Id of the tag placed last. The next tag is placed right of it, or below it on a wrap.
        int preId = -1;
        // Id of the last tag of the row above, or -1 while on the first row. Every tag in the
        // current row is placed below it.
        int firstId = -1;
        for(CategoryModel category: categories){
            View itemView = LayoutInflater.from(categoryLayout.getContext()).inflate(R.layout.restaurant_item_categorise, categoryLayout, false);
            TextView categoryTxtView = itemView.findViewById(R.id.tv_tag);
            Paint paint = categoryTxtView.getPaint();
            curWidth += (paint.measureText(category.getName())
                    + horizontalSpacing + categoryTxtView.getCompoundPaddingLeft() + categoryTxtView.getCompoundPaddingRight());
            int viewId;
            // A tag that is by itself wider than the layout still takes the wrap branch and gets a
            // row of its own.
            if(curWidth <= width){
                viewId = nextViewId();
                categoryTxtView.setId(viewId);
                categoryTxtView.setText(category.getName());
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
                );
                // The first tag of the first row has neither rule and sits at the top left.
                if (preId != -1) {
                    lp.addRule(RelativeLayout.RIGHT_OF, preId);
                }
                if (firstId != -1) {
                    lp.addRule(RelativeLayout.BELOW, firstId);
                }
                // The right margin uses the vertical spacing value. Both are 5dp, so the gaps
                // match.
                lp.setMargins(0, 0, verticalSpacing, verticalSpacing);
                categoryTxtView.setLayoutParams(lp);
                categoryLayout.addView(categoryTxtView);
            } else {
                // The new row's width restarts from this tag's text width, spacing and compound
                // padding.
                curWidth = paint.measureText(category.getName()) + horizontalSpacing
                        + categoryTxtView.getCompoundPaddingLeft() + categoryTxtView.getCompoundPaddingRight();
                viewId = nextViewId();
                categoryTxtView.setId(viewId);
                categoryTxtView.setText(category.getName());
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
                );
                // No RIGHT_OF rule is set, so the tag starts the new row at the left edge under
                // the previous row's last tag.
                lp.addRule(RelativeLayout.BELOW, preId);
                lp.setMargins(0, 0, verticalSpacing, verticalSpacing);
                categoryTxtView.setLayoutParams(lp);
                categoryLayout.addView(categoryTxtView);
                // Later tags in this row are placed below the same view, which keeps them on one
                // line.
                firstId = preId;
            }
            preId = viewId;
        }
        // Undoes the hiding done by the empty-list case above when this layout is reused.
        categoryLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Compare-and-set loop. It reads the counter, computes the next value, and retries if another
     * thread moved the counter between the read and the set.
     */
    private int nextViewId(){
        for(;;){
            final int result = viewIdCounter.get();
            int newValue = result + 1;
            if(newValue > 0x00FFFFFF) newValue = 1;  // wrap around within 0x00FFFFFF
            // Returns the value read before the increment, so ids run 1, 2, … up to 0x00FFFFFF and
            // then start at 1 again.
            if(viewIdCounter.compareAndSet(result, newValue)) return result;
        }
    }

    /**
     * Sends one impression event for this POI if the tracker still lists its id. Removing the id
     * means later binds or refreshes of the row send nothing more.
     */
    @Override
    public void trackImpression() {
        // With no tracker, an empty id collection, or an id not listed, nothing is sent.
        if (impressionTracker != null && impressionTracker.poiIds.size() > 0 &&
                impressionTracker.poiIds.contains(poi.poiId)) {
            // GA listing of restaurants impression
            AnalyticsTracker.getInstance().trackEvent(context, GAActionGroupEnum.PromotionRelated.getGaTagName(), GAActionNameEnum.IMPPOI.getGaTagName(), "CityID:" + poi.regionId + "; POIID:" + poi.poiId + "; Type:General; Sr:13");
            // Removing the id from the shared tracker is what limits the report to one per id.
            impressionTracker.poiIds.remove(this.poi.poiId);
        }
    }

    @Override
    public void setImpressionTracker(ImpHelper impressionTracker) {
        this.impressionTracker = impressionTracker;
    }

    /**
     * Returns the row's printed position, not a count of items.
     */
    @Override
    public int getCount() {
        return position;
    }

    @Override
    public int getLayoutId() {
        return R.layout.restaurant_listview_item;
    }

    /**
     * Holds the row's child views, the selection flags, and the tag layout listener that the item
     * must remove on rebind.
     */
    public static class PoiViewHolder extends NorviTixRecyclerViewHolder implements SelectableHolder {
        public AnimationSwitch bookmarkImage;
        private View detailContainer;
        private CheckBox checkBox;
        private TextView nameView;
        private TextView bookmarkUserCountView;
        private TextView districtDistanceView;
        private TextView priceCategoriesView;
        private NetworkImageView doorImage;
        private ImageView badgeImage;
        private RatingBar ratingBar;
        private RelativeLayout tagsLayout;
        private LinearLayout faceLayout;
        private TextView smileCountView;
        private TextView cryCountView;
        private View marginView;
        /**
         * Set through setSelectable and returned by isSelectable. It decides whether
         * updateCheckState may dim a row.
         */
        private boolean activated = false;
        /**
         * Last selection mode applied to this holder, so updateCheckState runs only when the mode
         * actually changes.
         */
        private boolean checkedState;
        private MultiSelector selectionHandler;
        /**
         * Set and cleared by PoiListItem.bindPoi. It lives here because the holder outlasts any
         * single item.
         */
        private ViewTreeObserver.OnGlobalLayoutListener tagsLayoutListener;

        /**
         * Each child view is looked up once here, and binding reuses these references.
         */
        public PoiViewHolder(View itemView, MultiSelector selectionHandler) {
            super(itemView);
            this.selectionHandler = selectionHandler;
            detailContainer = itemView.findViewById(R.id.detail_container);
            checkBox = (CheckBox) itemView.findViewById(R.id.check_box);
            nameView = (TextView)itemView.findViewById(R.id.restaurant_name);
            bookmarkUserCountView = (TextView)itemView.findViewById(R.id.bookmark_user_count);
            districtDistanceView = (TextView)itemView.findViewById(R.id.district_distance);
            priceCategoriesView = (TextView)itemView.findViewById(R.id.price_categories);
            doorImage = (NetworkImageView)itemView.findViewById(R.id.door_img);
            badgeImage = (ImageView)itemView.findViewById(R.id.image_badge);
            ratingBar = (RatingBar)itemView.findViewById(R.id.rate);
            // The rating bar is hidden for the life of the holder. bindPoi never shows it.
            ratingBar.setVisibility(View.GONE);
            tagsLayout = (RelativeLayout)itemView.findViewById(R.id.linear_tags);
            faceLayout = (LinearLayout) itemView.findViewById(R.id.face_layout);
            smileCountView = (TextView)itemView.findViewById(R.id.smile_count);
            cryCountView = (TextView)itemView.findViewById(R.id.cry_count);
            marginView = itemView.findViewById(R.id.margin);
            bookmarkImage = (AnimationSwitch) itemView.findViewById(R.id.bookmark_img);
        }

        /**
         * Clears the row listeners so a recycled holder does not call back into the item it last
         * showed.
         */
        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            itemView.setOnClickListener(null);
            itemView.setOnLongClickListener(null);
        }

        @Override
        public boolean isActivated() {
            return itemView.isActivated();
        }

        @Override
        public void setActivated(boolean activated) {
            itemView.setActivated(activated);
        }

        @Override
        public boolean isSelectable() {
            return activated;
        }

        /**
         * Entering selection mode runs updateCheckState once. Leaving it runs it once more, which
         * resets the row.
         */
        @Override
        public void setSelectable(boolean activated) {
            this.activated = activated;
            // The selector passed to the constructor is used without a null check here. The item
            // passes its own selector, which bindPoi treats as possibly null.
            if (selectionHandler.isSelectionMode()) {
                if (!this.checkedState) {
                    this.checkedState = true;
                    updateCheckState();
                }
            } else {
                if (this.checkedState) {
                    this.checkedState = false;
                    updateCheckState();
                }
            }
        }

        /**
         * When the row is selectable, only a checked row is dimmed, and an unchecked row keeps its
         * alpha. When it is not selectable, the row is made fully opaque and unchecked.
         */
        private void updateCheckState() {
            if (activated) {
                if (checkBox.isChecked()) detailContainer.setAlpha(0.5f);
            } else {
                detailContainer.setAlpha(1.0f);
                checkBox.setChecked(false);
            }
        }
    }
}
