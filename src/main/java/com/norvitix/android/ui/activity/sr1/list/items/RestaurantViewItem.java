/*
 * Binds one restaurant PoiModel into a row of a search-result RecyclerView, and starts the
 * booking, ordering, queuing and web flows that the row's widgets lead to. onBindViewHolder runs a
 * fixed series of setup methods (name and counts, images and bookmark switch, bottom widget, offer
 * strip, sub-listings, bookmark categories). It then sets padding, the divider and anchor rules
 * from the visibilities those methods left behind, so they must run first. The bottom widget is
 * chosen by the host fragment's order mode and by which data the POI carries. Name badge icons are
 * fetched on a shared background pool, cached by URL in a static map and posted back to the main
 * thread. Several statics are shared by every instance: the measured text width, the thumbnail
 * size, the icon cache and the thread pool.
 */
package com.norvitix.android.ui.activity.sr1.list.items;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import androidx.fragment.app.Fragment;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.generic.RoundingParams;
import com.norvitix.android.R;
import com.norvitix.android.network.models.BuffetFilterMetaData;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.network.models.GenericBadgeModel;
import com.norvitix.android.network.models.GenericBottomBarModel;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.SpModel;
import com.norvitix.android.network.models.TMOfferModel;
import com.norvitix.android.network.models.TmTimeSlotModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.bookingflow.BookingFlowActivity;
import com.norvitix.android.ui.activity.bookmarks.BookmarkSr1ListFragment;
import com.norvitix.android.ui.activity.delivery.manager.OrderManager;
import com.norvitix.android.ui.activity.emenu.activity.Scan2OrderActivity;
import com.norvitix.android.ui.activity.map.AnimationSwitch;
import com.norvitix.android.ui.activity.map.SimpleSr1ListFragment;
import com.norvitix.android.ui.activity.mms.MmsActivity;
import com.norvitix.android.ui.activity.profile.Util;
import com.norvitix.android.ui.activity.sr1.list.Counter;
import com.norvitix.android.ui.activity.sr1.list.Sr1ListActivity;
import com.norvitix.android.ui.activity.sr1.list.Sr1ListFragment;
import com.norvitix.android.ui.activity.sr1.list.Sr1ModeEnum;
import com.norvitix.android.ui.activity.webview.WebViewActivity;
import com.norvitix.android.ui.activity.widget.CenteredImageSpan;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.activity.widget.Sr1TitleImageSpan;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.ApiTimePickerStrategy;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TimePicker;
import com.norvitix.android.ui.activity.widget.tmWidget.TmRecyclerView;
import com.norvitix.android.ui.activity.widget.VerticalCenterAbsoluteSizeSpan;
import com.norvitix.android.ui.activity.widget.VerticalImageSpanV2;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper;
import com.norvitix.android.ui.activity.widget.flowlayout.FlowLayout;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import com.norvitix.android.manager.RegionManager;
import unnamed.ImageLoadingTimeControllerListener;
import com.norvitix.android.ui.enums.BizWidgetStyleEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.norvitix.android.ui.enums.PoiStatusEnum;
import unnamed.AnalyticsTracker;
import unnamed.CommonUtils;
import unnamed.DateTextUtils;
import unnamed.StringUtils;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.TextViewCompat;
import unnamed.DrawableUtil;
import androidx.appcompat.widget.TintContextWrapper;
import androidx.core.util.Pools;
import unnamed.SelectableHolder;
import unnamed.MultiSelector;
import com.norvitix.android.network.models.CategoryModel;

/**
 * One list entry per POI. It keeps the model plus the flags and host fragment it needs to pick
 * widgets, and reports a count for Counter through getCount.
 */
public class RestaurantViewItem extends NorviTixRecyclerViewItem<RestaurantViewItem.RestaurantViewHolder> implements Counter {
    /**
     * Upper limit of photo thumbnails in the photo strip. setRmsPhotoWidget reuses its children
     * only when the child count equals this value, and its rebuild loop uses the literals 5 and 4
     * beside it, so those must change together with this constant.
     */
    private static final int MAX_RMS_PHOTO_COUNT = 5;
    /**
     * Region of the list. It feeds the CityID in analytics labels, the country lookup for offer
     * templates and the time-slot widget, except when results come from other regions.
     */
    private int mRegionId;
    /**
     * Public and mutated while binding. onBindViewHolder writes unBookmarkedTextColor into it and
     * setName caches spannableName on it, so render state travels with the model between binds.
     */
    public PoiModel mPoiModel;
    /**
     * Position of the item in the list. getCount returns it, and getPageForGA divides it by 20 to
     * get a page number.
     */
    private int mItemNum;
    /**
     * Called with the model on every plain row click, and indirectly whenever a widget forwards
     * its click to the row during selection mode.
     */
    private ListItemClickListener<PoiModel> mOnClickListener;
    /**
     * When true, the first qualifying promotion is shown as a badge over the door image and
     * promotions are left out of the offer strip.
     */
    private boolean mIsBea;
    /**
     * Host fragment. It supplies the context, resources and activity, and several setups cast it
     * to Sr1ListFragment, SimpleSr1ListFragment or BookmarkSr1ListFragment to read the list mode
     * or delegate work.
     */
    private Fragment mFragment;
    /**
     * Screen the list belongs to. getSRForGA maps it to the short label used in analytics events.
     */
    private GAScreenNameEnum mGAScreenNameEnum;
    /**
     * Pool of offer-strip rows shared with the holder: setupOfferWidget and onViewRecycled release
     * rows into it, and setupOfferWidget acquires from it before inflating new ones.
     */
    private Pools.Pool<View> mViewPool;
    /**
     * When true, the time-slot widget gets the POI's own regionId instead of mRegionId.
     */
    private boolean mIsResultInOtherRegions;

    /**
     * Only stores the arguments. All view work waits for onBindViewHolder.
     */
    public RestaurantViewItem(GAScreenNameEnum gaScreenNameEnum, Pools.Pool<View> viewPool, int regionId,
                              boolean isBea, boolean isResultInOtherRegions,
                              PoiModel poiModel, int itemNum, ListItemClickListener<PoiModel> onClickListener, Fragment fragment) {
        mRegionId = regionId;
        mPoiModel = poiModel;
        mItemNum = itemNum;
        mOnClickListener = onClickListener;
        mIsBea = isBea;
        mFragment = fragment;
        mIsResultInOtherRegions = isResultInOtherRegions;
        mGAScreenNameEnum = gaScreenNameEnum;
        mViewPool = viewPool;
    }

    /**
     * Shows two text parts once a usable width is known. The width is held in the static
     * textViewWidth, so it is measured once by the first TextView that reaches a non-zero layout
     * width and is reused for every later call.
     */
    public static void setText(final TextView tv, final String part1, final String part2, final boolean iswrap) {
        // Clears the text at once so a recycled view does not show the previous POI's text while
        // waiting for layout.
        tv.setText("");
        final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Layout passes with zero width are ignored. The listener stays registered until a
                // pass reports a real width, then removes itself so it fires only once.
                if (tv.getWidth() > 0) {
                    // removeOnGlobalLayoutListener exists from JELLY_BEAN on. Older releases only
                    // offer the deprecated removeGlobalOnLayoutListener.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        tv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        tv.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                    // Written into the static field, so every later setText call in the process
                    // skips the listener and uses this width.
                    textViewWidth = tv.getWidth();
                    updateText(tv, part1, part2, iswrap);
                }
            }
        };
        // Fast path: once any view has been measured, the text is built at once without waiting
        // for layout.
        if (textViewWidth > 0) {
            updateText(tv, part1, part2, iswrap);
        } else {
            tv.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        }
    }

    /**
     * Sets the POI name with its status suffix styled, then adds badge icons after they are
     * downloaded on the pool thread. Everything runs under a class-wide lock, so calls from all
     * instances are serialized.
     */
    public static void setName(final TextView tv, final String name, final int start, final int end, final PoiModel poiModel) {
        // The class lock covers the synchronous part only. The badge runnable runs later on
        // another thread, outside this block.
        synchronized (RestaurantViewItem.class) {
            synchronized (tv) {
                // Tags the view with the POI id before anything else. The main-thread post at the
                // end compares against this tag so that icons for an old POI never land on a
                // recycled view.
                tv.setTag(R.id.sr1_name_tag_key, poiModel.poiId);
            }
            // Read before the null and empty checks, so poiModel must be non-null even when the
            // name is empty.
            final List<GenericBadgeModel> badges = poiModel.badges;
            if (tv == null || StringUtils.isEmpty(name)) {
                return;
            }

            tv.getPaint().getFontMetrics();
            // A positive end means a status suffix follows the name. For "Cafe (Closed)" with end
            // 4, range 0..4 gets bold 18dip and range 4..13 gets bold 14dip. With end 0 the plain
            // name is set with no spans.
            if (end > 0) {
                SpannableStringBuilder builder = new SpannableStringBuilder(name);
                StyleSpan b = new StyleSpan(Typeface.BOLD);
                StyleSpan b2 = new StyleSpan(Typeface.BOLD);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(tv.getContext().getResources().getColor(R.color.sr1_name));
                ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(tv.getContext().getResources().getColor(R.color.sr1_name));

                // The true flag of AbsoluteSizeSpan makes 18 and 14 density-independent pixels,
                // not raw pixels.
                builder.setSpan(b, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(foregroundColorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new AbsoluteSizeSpan(18, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Separate span objects are needed for the second range because one span instance
                // can cover only one range in a Spannable.
                builder.setSpan(b2, end, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(foregroundColorSpan2, end, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new AbsoluteSizeSpan(14, true), end, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                synchronized (tv) {
                    tv.setText(builder);
                    // Caching the spanned name on the model lets setupTextView reuse it on later
                    // binds and skip setName altogether.
                    poiModel.spannableName = builder;
                }
            } else {
                synchronized (tv) {
                    tv.setText(name);
                }
            }
            // Without badges the synchronous text is final and no background work is started.
            if (badges == null || badges.size() <= 0) {
                return;
            }
            // Downloads run on the shared pool because URL.openStream blocks and must stay off the
            // main thread.
            THREAD_POOL_EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    // The view's context can be a TintContextWrapper from AppCompat. It is
                    // unwrapped so that the Activity check below sees the real activity.
                    Context context = tv.getContext();
                    if (context == null) {
                        return;
                    }
                    if (context instanceof TintContextWrapper) {
                        context = ((TintContextWrapper) context).getBaseContext();
                    }
                    // Work stops when the context is not an activity or the activity is finishing,
                    // so no download or post happens for a screen that is going away.
                    if (!(context instanceof Activity)) {
                        return;
                    }
                    if (((Activity) context).isFinishing()) {
                        return;
                    }
                    String textToSet = name;
                    List<TagIndex> tagIndexList = new ArrayList<TagIndex>();
                    // Each badge with an icon adds " @" to the text and records the index of that
                    // '@' as a placeholder. "Cafe" becomes "Cafe @" with index 5, and a second
                    // badge makes "Cafe @ @" with index 7.
                    for (GenericBadgeModel badge : badges) {
                        if (badge != null && badge.icon != null) {
                            textToSet = textToSet + " @";
                            String url = badge.icon;
                            // The index is recorded even if the download fails. In that case no
                            // drawable is found below and the '@' stays as plain text.
                            tagIndexList.add(new TagIndex(url, textToSet.length() - 1));
                            // Icons are cached by URL for the life of the process, so each URL is
                            // fetched once and shared by all rows.
                            if (!drawables.containsKey(url)) {
                                InputStream stream = null;
                                try {
                                    // Plain blocking HTTP fetch on the pool thread. Any failure,
                                    // including a null drawable from createFromStream, ends in the
                                    // catch and leaves no cache entry, so a later call tries
                                    // again.
                                    stream = new URL(url).openStream();
                                    Drawable drawable = Drawable.createFromStream(stream, "src");
                                    // Scales the icon to an 18dp height and keeps its aspect
                                    // ratio. A 40x20 badge at density 2 gives height 36px and
                                    // scale 1.8, so width becomes 72 and height 36. The new sizes
                                    // are written back into the badge model.
                                    float height = CommonUtils.dpToPx(tv.getContext(), 18);
                                    float scale = height / badge.height;
                                    badge.width *= scale;
                                    badge.height = (int) height;
                                    // Bounds are fixed here because ImageSpan-style spans draw the
                                    // drawable at its bounds. The cached drawable keeps this size
                                    // for every later use of the URL.
                                    drawable.setBounds(0, 0, badge.width, badge.height);
                                    drawables.put(url, drawable);
                                } catch (Exception e) {
                                    // just no image
                                    e.printStackTrace();
                                } finally {
                                    if (stream != null) {
                                        try {
                                            stream.close();
                                        } catch (Exception ignore) {
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // The final text ends with a space after the last placeholder.
                    textToSet = textToSet + " ";
                    final SpannableStringBuilder spannable = new SpannableStringBuilder(textToSet);
                    // A fresh builder carries no spans, so the same bold and size ranges are
                    // applied again. They cover only the name part, not the appended placeholders.
                    if (end > 0) {
                        StyleSpan b = new StyleSpan(Typeface.BOLD);
                        StyleSpan b2 = new StyleSpan(Typeface.BOLD);
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(tv.getContext().getResources().getColor(R.color.sr1_name));
                        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(tv.getContext().getResources().getColor(R.color.sr1_name));

                        spannable.setSpan(b, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannable.setSpan(foregroundColorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannable.setSpan(new AbsoluteSizeSpan(18, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        spannable.setSpan(b2, end, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannable.setSpan(foregroundColorSpan2, end, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannable.setSpan(new AbsoluteSizeSpan(14, true), end, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    // Each placeholder whose drawable is cached becomes a Sr1TitleImageSpan
                    // spanning exactly that one character.
                    for (TagIndex tagIndex : tagIndexList) {
                        Drawable drawable = drawables.get(tagIndex.mUrl);
                        if (drawable != null) {
                            Sr1TitleImageSpan imageSpan = new Sr1TitleImageSpan(drawable);
                            imageSpan.setContext(tv.getContext());
                            spannable.setSpan(imageSpan, tagIndex.mIndex, tagIndex.mIndex + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    }
                    // Cached on the model from the pool thread. The next bind of this POI shows
                    // the badges at once through setupTextView.
                    poiModel.spannableName = spannable;
                    // TextView changes must happen on the main thread, so the final text is posted
                    // to the main looper.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            synchronized (tv) {
                                // onViewRecycled sets the tag to null and a rebind sets another
                                // POI's id. Either way the check fails and the outdated text is
                                // dropped.
                                Object tagPoiId = tv.getTag(R.id.sr1_name_tag_key);
                                if (tagPoiId instanceof Integer) {
                                    if (poiModel.poiId == (Integer) tagPoiId) {
                                        tv.setText(spannable);
                                    }
                                }
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Seconds that idle threads above the core size are kept alive.
     */
    private static final long KEEP_ALIVE = 10;
    /**
     * Number of processors seen at class load. For example, 4 cores give a core size of 5 and a
     * maximum of 9.
     */
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    private static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    /**
     * With the unbounded LinkedBlockingQueue below, ThreadPoolExecutor adds threads beyond the
     * core size only when the queue is full, which never happens, so at most CORE_POOL_SIZE
     * threads run.
     */
    private static final int MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1;
    /**
     * Shared width that updateText uses to estimate line count. It stays 0 until setText records
     * the first measured width.
     */
    private static int textViewWidth = 0;
    /**
     * Names pool threads "RestaurantViewItem#1", "#2" and so on. The atomic counter keeps the
     * numbers unique when threads are created concurrently.
     */
    private static final ThreadFactory sThreadFactory = new ThreadFactory() {
        private final AtomicInteger mCount = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "RestaurantViewItem#" + mCount.getAndIncrement());
        }
    };

    /**
     * Process-wide pool used only by setName for badge downloads. It is never shut down in this
     * class.
     */
    private static final Executor THREAD_POOL_EXECUTOR
            = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE,
            TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), sThreadFactory);

    /**
     * Links a badge icon URL to the character index of its placeholder in the name text.
     */
    public static class TagIndex {
        public TagIndex(String url, int index) {
            mUrl = url;
            mIndex = index;
        }

        public String mUrl;
        public int mIndex;
    }

    /**
     * URL-to-drawable cache shared by all rows and threads. The synchronized wrapper makes each
     * get, put and containsKey atomic, and nothing in this class removes entries.
     */
    private static final Map<String, Drawable> drawables = Collections.synchronizedMap(new HashMap<String, Drawable>());

    /**
     * When exactly one of part1 and part2 has text, that part is set as is, and two empty parts show
     * nothing. Two non-empty parts go to the combined layout with the icon.
     */
    private static void updateText(TextView textView, String part1, String part2, boolean iswrap) {
        // A null or empty part2 shows part1 alone, which may also be empty.
        if (StringUtils.isEmpty(part2)) {
            textView.setText(part1);
        } else if (StringUtils.isEmpty(part1) && !StringUtils.isEmpty(part2)) {
            textView.setText(part2);
        } else {
            // The four trailing spaces make the width estimate leave room for the icon placed
            // between the parts.
            String text = part1 + part2 + "    ";
            // breakText returns how many characters of the combined text fit in the shared width
            // on one line.
            int breaks = textView.getPaint().breakText(text, 0, text.length(), true, textViewWidth, null);
            // Estimates lines as length over characters per line, rounded up. Thirty characters
            // with 20 per line give 2. If nothing fits, the double division gives Infinity, which
            // casts to Integer.MAX_VALUE and is treated as multi-line.
            int lines = (int) Math.ceil((double) text.length() / breaks);
            BitmapDrawable mDummyDrawable = new BitmapDrawable();
            mDummyDrawable.setBounds(0, 0, CommonUtils.dpToPx(textView.getContext(), 7), 1);
            // Wrapping only happens when the caller allows it and the estimate needs more than one
            // line.
            if (lines > 1 && iswrap) {
                // The NUL character is a placeholder that the CenteredImageSpan replaces with the
                // icon. Here part2 starts on a new line, just after the icon.
                text = part1 + "\n\0 " + part2;
                Spannable span = new SpannableString(text);
                // indexOf finds the first NUL, so the span lands on the placeholder only when
                // part1 itself holds no NUL.
                span.setSpan(new CenteredImageSpan(textView.getContext(), R.drawable.ic_emenu_alacarte_40), text.indexOf("\0"), text.indexOf("\0") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(span);
            } else {
                // Single-line form keeps both parts on one line with two spaces on each side of
                // the icon placeholder.
                text = part1 + "  \0  " + part2;
                Spannable span = new SpannableString(text);
                span.setSpan(new CenteredImageSpan(textView.getContext(), R.drawable.ic_emenu_alacarte_40), text.indexOf("\0"), text.indexOf("\0") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(span);
            }
        }


    }

    /**
     * Layout inflated for each row. onCreateViewHolder wraps the inflated view in a holder that
     * looks up its children once.
     */
    @Override
    public int getLayoutId() {
        return R.layout.sr1_restaurant_item;
    }

    @Override
    public RestaurantViewHolder onCreateViewHolder(View view) {
        return new RestaurantViewHolder(view);
    }

    private static int mThumbnailSize = 0;

    @Override
    public void onBindViewHolder(final RestaurantViewHolder holder) {
        // Tags both the row and the bookmark switch with the model so handlers outside this class
        // can find the POI from the view.
        holder.itemView.setTag(R.id.normal_data, mPoiModel);
        holder.mAnimationSwitch.setTag(R.id.normal_data, mPoiModel);
        // Boosted POIs get a boost bookmark icon on a transparent circle and a lighter
        // unbookmarked text color. That color is stored in the model for other code to read.
        if (null != mPoiModel && mPoiModel.boostId > 0) {
            holder.mAnimationSwitch.setNegativeViewResource(R.drawable.icn_boost_bookmark);
            holder.mAnimationSwitch.setNegativeViewBgResource(R.drawable.circle_transparent);
            mPoiModel.unBookmarkedTextColor = R.color.or_orange_ffc49a;
        } else {
            holder.mAnimationSwitch.setNegativeViewResource(R.drawable.icn_bookmark);
            holder.mAnimationSwitch.setNegativeViewBgResource(R.drawable.circle_white);
            mPoiModel.unBookmarkedTextColor = R.color.sr1_name;
        }

        // The divider under the footer is then hidden only when the time widget, the offer strip
        // and the bookmark categories are all gone. The bottom widget is not part of that check.
        setupTextView(holder);
        setupImageView(holder);
        setupBizWidget(holder);
        setupOfferWidget(holder);
        setupSubListing(holder);
        setupBookmarkCategory(holder, mPoiModel.bookmarkedCategories);
        // Any tap on the row body goes to the list's item listener with this POI.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnClickListener.onItemClicked(mPoiModel);
            }
        });
        // hide biz bottom bar if empty data
        holder.mBizBottomDivider.setVisibility(holder.mTMWidget.getVisibility() == View.GONE
                && holder.mOfferWidget.getVisibility() == View.GONE
                && holder.mBookmarkCategoryLayout.getVisibility() == View.GONE ? View.GONE : View.VISIBLE);

        // Top padding for the offer strip. It is cleared when the booking offer or points line is
        // showing. Otherwise it gets 10dp, except when the time-slot area and bottom widget are
        // gone and only the buffet theme or the delivery notice sits above.
        if (holder.mOfferWidget.getVisibility() == View.VISIBLE) {
            if (holder.mTmOfferLayout.getVisibility() != View.VISIBLE
                    && holder.mPointLayout.getVisibility() != View.VISIBLE) {
                if (holder.mTmWidgetLayout.getVisibility() == View.GONE
                        && holder.mBizWidget.getVisibility() == View.GONE
                        && (holder.mBuffetTheme.getVisibility() == View.VISIBLE
                        || holder.mDeliveryServiceNA.getVisibility() == View.VISIBLE)) {
                    holder.mOfferWidget.setPadding(0, 0, 0, 0);
                } else {
                    // applyDimension turns 10dp into pixels. At density 3 that gives 30px.
                    holder.mOfferWidget.setPadding(0,
                            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, mFragment.getResources().getDisplayMetrics()),
                            0, 0);
                }
            } else {
                holder.mOfferWidget.setPadding(0, 0, 0, 0);
            }
        }

        if (mPoiModel.genericBottomBars != null
                && !mPoiModel.genericBottomBars.isEmpty()
                && (mPoiModel.popularDishes == null || mPoiModel.popularDishes.isEmpty())) {
        }

        // The info container loses its bottom padding only when the bottom widget is the only
        // footer piece showing. Any of the other three gets a 10dp gap.
        if (holder.mBizWidget.getVisibility() == View.VISIBLE
                && holder.mOfferWidget.getVisibility() != View.VISIBLE
                && holder.mTMWidget.getVisibility() != View.VISIBLE
                && holder.mBookmarkCategoryLayout.getVisibility() != View.VISIBLE) {
            holder.mAdditionalInfoContainer.setPadding(0, 0, 0, 0);
        } else {
            holder.mAdditionalInfoContainer.setPadding(0, 0, 0,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, mFragment.getResources().getDisplayMetrics()));
        }

        // The cast assumes the content container sits in a RelativeLayout. Any exception is logged
        // and the anchor rules are left as they were.
        try {
            // avoid sponsor content overlap
            RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) holder.mContentContainer.getLayoutParams();
            // addRule replaces the anchor stored for a verb, so rebinding switches cleanly between
            // the sponsor badge and the bookmark count's parent. START_OF is set too for
            // right-to-left layouts.
            if (holder.mSponsorBadge.getVisibility() == View.VISIBLE) {
                contentParams.addRule(RelativeLayout.LEFT_OF, holder.mSponsorBadge.getId());
                contentParams.addRule(RelativeLayout.START_OF, holder.mSponsorBadge.getId());
            } else {
                contentParams.addRule(RelativeLayout.LEFT_OF, ((View) holder.mBookmarkUserCount.getParent()).getId());
                contentParams.addRule(RelativeLayout.START_OF, ((View) holder.mBookmarkUserCount.getParent()).getId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Editing the rules on existing layout params does not trigger a layout, so one is
        // requested by hand.
        holder.mContentContainer.requestLayout();
    }

    /**
     * Styles the first occurrence of part2 inside part1 with the percent style, and everything
     * after it with the unit style. For "Get 20% off" with part2 "20%", range 4..7 is percent and
     * 7..11 is unit.
     */
    public static SpannableStringBuilder getAsiaMilesSpanString(Fragment fragment, String part1, String part2) {
        SpannableStringBuilder spanString = new SpannableStringBuilder("");
        // Empty part1 gives an empty builder, and callers check the length before using it.
        if (TextUtils.isEmpty(part1)) {
            return spanString;
        }
        spanString.append(part1);
        if (TextUtils.isEmpty(part2)) {
            return spanString;
        }
        // Precondition: part2 must occur in part1. Otherwise begin is -1 and setSpan throws.
        int begin = part1.indexOf(part2);
        spanString.setSpan(new TextAppearanceSpan(fragment.getContext(), R.style.sr1_asiamiles_offer_percent),
                begin, begin + part2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new TextAppearanceSpan(fragment.getContext(), R.style.sr1_asiamiles_offer_unit),
                begin + part2.length(), spanString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    /**
     * Makes part2 24sp inside part1 and bolds all of it. For "Earn 500 points" with part2 "500",
     * range 5..8 is enlarged and 0..15 is bold. As above, part2 must occur in part1.
     */
    public static SpannableStringBuilder getSpanString(Context context, String part1, String part2) {
        SpannableStringBuilder spanString = new SpannableStringBuilder("");
        if (TextUtils.isEmpty(part1)) {
            return spanString;
        }
        spanString.append(part1);
        if (TextUtils.isEmpty(part2)) {
            return spanString;
        }
        int begin = part1.indexOf(part2);
        // The 24sp size is converted to pixels with the current display metrics before it goes
        // into the span.
        spanString.setSpan(new VerticalCenterAbsoluteSizeSpan((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24,
                        context.getResources().getDisplayMetrics())), begin, begin + part2.length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new StyleSpan(Typeface.BOLD), 0, spanString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    private void setupBuffetTheme(RestaurantViewHolder holder) {
        holder.mBuffetTheme.setVisibility(View.GONE);
        if (mPoiModel.listings != null) {
            if (!mPoiModel.listings.isEmpty()) {
                SpModel spModel = mPoiModel.listings.get(0);
                if (spModel != null && !TextUtils.isEmpty(spModel.themeTitle)) {
                    holder.mBuffetTheme.setText(spModel.themeTitle);
                    holder.mBuffetTheme.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Shows details of the first listing only. Price rows take precedence. Condition chips are
     * used only when the listing has no price info.
     */
    private void setupSubListing(RestaurantViewHolder holder) {
        // Hidden first so a recycled row does not keep the previous POI's sub-listing when this
        // POI has none.
        holder.mSubListingLayout.setVisibility(View.GONE);
        if (mPoiModel.listings != null) {
            if (!mPoiModel.listings.isEmpty()) {
                SpModel spModel = mPoiModel.listings.get(0);
                if (spModel != null) {
                    if (spModel.subListingPriceInfo != null && !spModel.subListingPriceInfo.isEmpty()) {
                        // Old children are removed before the rows are rebuilt, so repeated binds
                        // do not stack duplicates.
                        holder.mSubListingLayout.removeAllViews();
                        LayoutInflater layoutInflater = LayoutInflater.from(mFragment.getContext());
                        for (int i = 0; i < spModel.subListingPriceInfo.size(); i++) {
                            SpModel.SubModel subModel = spModel.subListingPriceInfo.get(i);

                            // Each row needs its own params object. The 4dp top margin spaces the
                            // rows inside the FlowLayout.
                            FlowLayout.LayoutParams lp = new FlowLayout.LayoutParams(
                                    FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
                            lp.setMargins(0, CommonUtils.dpToPx(mFragment.getContext(), 4), 0, 0);
                            // Inflated with no parent, so the XML root's layout attributes are
                            // dropped and the params passed to addView apply instead.
                            View subLayout = layoutInflater.inflate(R.layout.sr1_bottom_bar_item, null);
                            View subIcon = subLayout.findViewById(R.id.order_btn);
                            subIcon.setVisibility(View.GONE);
                            TextView subText = (TextView)subLayout.findViewById(R.id.or_sr1_offer_title);
                            subText.setText(subModel.timePriceDesc);
                            ImageView mainIcon = (ImageView)subLayout.findViewById(R.id.or_special_offer_icon);
                            // Category ids 3 and 4 share one icon. Every other id gets the clock
                            // icon.
                            switch (subModel.subListingCategoryId) {
                                case 3:
                                case 4:
                                    mainIcon.setImageResource(R.drawable.ic_sp_1);
                                    break;
                                default:
                                    mainIcon.setImageResource(R.drawable.ic_plainclock_18);
                                    break;
                            }
                            holder.mSubListingLayout.addView(subLayout, lp);
                        }
                        if (holder.mSubListingLayout.getChildCount() > 0) {
                            holder.mSubListingLayout.setVisibility(View.VISIBLE);
                        }
                    } else if (spModel.conditions != null && !spModel.conditions.isEmpty()) {
                        // Chip paddings of 3dp vertical and 4dp horizontal, and a 5dp gap to the
                        // top and right of each chip, all converted to pixels once before the
                        // loop.
                        int offerPaddingV = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                3, holder.itemView.getResources().getDisplayMetrics());
                        int offerPaddingH = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                4, holder.itemView.getResources().getDisplayMetrics());
                        int margin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                5, holder.itemView.getResources().getDisplayMetrics());
                        holder.mSubListingLayout.removeAllViews();
                        for (BuffetFilterMetaData.SpecialistingFilterFeature.Condition condition : spModel.conditions) {
                            // Null conditions and conditions with no name are skipped, so they
                            // never become empty chips.
                            if (condition == null || TextUtils.isEmpty(condition.name)) {
                                continue;
                            }
                            TextView conditionTv = new TextView(mFragment.getContext());
                            conditionTv.setText(condition.name);
                            TextViewCompat.setTextAppearance(conditionTv, R.style.or_sr1_buffet_condition);
                            // Each chip is built in code, with its text style and background
                            // drawable set before padding so that the background does not reset
                            // the padding.
                            conditionTv.setBackground(ContextCompat.getDrawable(mFragment.getContext(), R.drawable.buffet_condition_background));
                            conditionTv.setPadding(offerPaddingH, offerPaddingV, offerPaddingH, offerPaddingV);
                            FlowLayout.LayoutParams lp = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
                            lp.setMargins(0, margin, margin, 0);
                            holder.mSubListingLayout.addView(conditionTv, lp);
                        }
                        holder.mSubListingLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Shows the POI's bookmark categories only in a BookmarkSr1ListFragment that lists bookmarked
     * POIs only, and only when the list has entries. Every other case hides the layout.
     */
    private void setupBookmarkCategory(RestaurantViewHolder holder, List<CategoryModel> bookmarkedCategories) {
        if (mFragment instanceof BookmarkSr1ListFragment) {
            if (((BookmarkSr1ListFragment) mFragment).isBookmarkedOnly()) {
                if (bookmarkedCategories != null && !bookmarkedCategories.isEmpty()) {
                    // Clears the previous chips so a rebind does not append to them.
                    holder.mBookmarkCategoryLayout.removeAllViews();
                    for (CategoryModel category : bookmarkedCategories) {
                        if (category == null) {
                            continue;
                        }
                        // Inflated against the layout for correct params, with attach set to false
                        // so it is not added twice. Only the name TextView taken from it is then
                        // added.
                        View layout = LayoutInflater.from(mFragment.getContext()).inflate(R.layout.poi_page_bookmark_category_item, holder.mBookmarkCategoryLayout, false);
                        TextView categoryName = (TextView) layout.findViewById(R.id.category_name);
                        categoryName.setText(category.name);
                        holder.mBookmarkCategoryLayout.addView(categoryName);
                    }
                    holder.mBookmarkCategoryLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.mBookmarkCategoryLayout.setVisibility(View.GONE);
                }
            } else {
                holder.mBookmarkCategoryLayout.setVisibility(View.GONE);
            }
        } else {
            holder.mBookmarkCategoryLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Runs in Booking mode. It fills the time-slot strip, the points line and the booking offer
     * line, each with its own click path into the booking flow.
     */
    private void setupTmWidget(final RestaurantViewHolder viewHolder) {
        // Time slots show only for a same-day booking widget with at least one slot. Otherwise the
        // strip is hidden.
        if (mPoiModel.tmBookingWidget != null) {
            if (mPoiModel.tmBookingWidget.isSameDay
                    && mPoiModel.tmBookingWidget.timeSlots != null
                    && !mPoiModel.tmBookingWidget.timeSlots.isEmpty()) {
                // Finds the slot whose id matches the widget's timeSlotId. For ids [11, 12, 13]
                // and timeSlotId 12 the index is 1. With no match it stays -1, and with duplicate
                // ids the last match wins.
                int selectedIndex = -1;
                int i = 0;
                for (TmTimeSlotModel timeSlotModel : mPoiModel.tmBookingWidget.timeSlots) {
                    if (timeSlotModel != null && timeSlotModel.timeSlotId == mPoiModel.tmBookingWidget.timeSlotId) {
                        selectedIndex = i;
                    }
                    i++;
                }
                // The region is the POI's own when the list shows results from other regions,
                // otherwise the list's region.
                viewHolder.mTMWidget.updateData(mPoiModel.tmBookingWidget.timeSlots, selectedIndex, true,
                        !mPoiModel.tmBookingWidget.isSuggested, mPoiModel != null && mIsResultInOtherRegions ? mPoiModel.regionId : mRegionId, false);
                viewHolder.mTMWidget.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mTMWidget.setVisibility(View.GONE);
            }
        } else {
            viewHolder.mTMWidget.setVisibility(View.GONE);
        }

        if (viewHolder.mTMWidget.getVisibility() == View.VISIBLE) {
            // Replaced on every bind, so it always captures the current model.
            viewHolder.mTMWidget.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // In selection mode the tap is forwarded to the row so it toggles selection
                    // instead of starting a booking. Every handler in this class follows the same
                    // rule.
                    if (viewHolder.isSelectable()) {
                        viewHolder.itemView.performClick();
                        return;
                    }
                    Context context = mFragment.getContext();
                    if (context != null) {
                        // A widget that carries a TmTimeSlotModel tag books that slot directly.
                        // With no tag, the time picker opens instead. Any non-null tag must be a
                        // TmTimeSlotModel or the cast fails.
                        if (view.getTag() != null) {
                            String gaTagLabelName = "";
                            // Any failure while building the analytics label is swallowed, and the
                            // label stays empty.
                            try {
                                gaTagLabelName = "Page:" + getPageForGA() + "; Sr:" + getSRForGA() + "; BizSr:widget";
                            } catch (Exception ignore) {

                            }
                            Bundle bundle = new Bundle();
                            Intent intent = new Intent(context, BookingFlowActivity.class);
                            TmTimeSlotModel model = (TmTimeSlotModel) view.getTag();
                            // These keys are the bundle contract with BookingFlowActivity.
                            // gotoBookingFlow fills the same keys, so both paths must stay in
                            // step.
                            bundle.putInt("timeSlotId", model.timeSlotId);
                            if (mPoiModel != null && mPoiModel.tmBookingWidget != null) {
                                bundle.putInt("seat_num", mPoiModel.tmBookingWidget.seat);
                            }
                            bundle.putString("time_slot", model.timeSlot);
                            bundle.putParcelable("PARAM_POI_MODEL_KEY", mPoiModel);
                            bundle.putString("booking_date", mPoiModel.tmBookingWidget != null ? mPoiModel.tmBookingWidget.bookingDate : null);
                            bundle.putInt("poi_id", mPoiModel.poiId);
                            bundle.putString("regionId", String.valueOf(mPoiModel.regionId));
                            bundle.putString("gaTagLabelName", gaTagLabelName);
                            if (mPoiModel.doorPhoto != null) {
                                bundle.putString("photo_url", mPoiModel.doorPhoto.url);
                            }
                            if (model.offer != null) {
                                // Offers of type 5 pass no offer title, but their member points
                                // still pass.
                                if (model.offer.offerType != 5) {
                                    bundle.putString("offerTitle", model.offer.title);
                                }
                                bundle.putString("points", model.basePointForMember);
                                bundle.putString("asiaMilesPoints", model.baseAsiaMilesPointForMember);
                            }
                            bundle.putParcelable("time_slot_model", model);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        } else {
                            // Handles the picker's result Intent. Missing extras fall back to 2
                            // seats, year 2016, month 8, day 1, no hour (-1) and minute 0.
                            final TimePicker.TimePickerCallback callback = new TimePicker.TimePickerCallback<Intent>() {
                                @Override
                                public void timePickerOnCallback(Intent intent) {
                                    int seatNum = intent.getIntExtra("seat_num", 2);
                                    int year = intent.getIntExtra("year", 2016);
                                    int month = intent.getIntExtra("month", 8);
                                    int day = intent.getIntExtra("day", 1);
                                    int hour = intent.getIntExtra("hour", -1);
                                    int minute = intent.getIntExtra("minute", 0);

                                    Calendar cal = Calendar.getInstance();
                                    // Calendar.set counts months from 0. An hour of -1 means no
                                    // time was picked: hour 1 is used only so the date can be
                                    // formatted, and time stays null.
                                    cal.set(year, month, day, hour == -1 ? 1 : hour, minute);
                                    String date = DateTextUtils.formatDate(cal.getTime(), "yyyy-MM-dd");
                                    String time = null;
                                    if (hour != -1) {
                                        time = DateTextUtils.formatDate(cal.getTime(), "HH:mm");
                                    }
                                    // The chosen slot model is passed on when the picker supplies
                                    // one, otherwise null.
                                    if (intent.getParcelableExtra("time_slot_model") != null) {
                                        gotoBookingFlow((TmTimeSlotModel) intent.getParcelableExtra("time_slot_model"), date, time, seatNum, -1);
                                    } else {
                                        gotoBookingFlow(null, date, time, seatNum, -1);
                                    }
                                }
                            };
                            // The picker gets the POI's region and id. It is pre-filled with the
                            // widget's seats, date and time only when the widget has slots.
                            ApiTimePickerStrategy.Builder strategyBuilder = new ApiTimePickerStrategy.Builder();
                            strategyBuilder.setRegionId(mPoiModel.regionId)
                                    .setPoiId(mPoiModel.poiId)
                                    .setCallback(callback);
                            if (mPoiModel.tmBookingWidget != null
                                    && mPoiModel.tmBookingWidget.timeSlots != null
                                    && !mPoiModel.tmBookingWidget.timeSlots.isEmpty()) {
                                int seatNum = mPoiModel.tmBookingWidget.seat;
                                String date = mPoiModel.tmBookingWidget.bookingDate;
                                String time = mPoiModel.tmBookingWidget.timeSlot;
                                strategyBuilder.setDate(date).setTime(time).setSeats(seatNum);
                            }
                            ApiTimePickerStrategy strategy = strategyBuilder.build();
                            // Needs the hosting activity to be a NorviTixSuperActivity, or the
                            // cast fails.
                            TimePicker.newInstance((NorviTixSuperActivity)mFragment.getActivity(), strategy);
                        }
                    }
                }
            });
        }

        // The points line prefers the miles variant, which formats both the miles and the point
        // maximum. It falls back to points alone and is hidden when both are 0 or there is no
        // widget.
        if (mPoiModel.tmBookingWidget != null && mPoiModel.tmBookingWidget.maxAsiaMilesPoint > 0) {
            viewHolder.mPointTitle.setText(String.format(viewHolder.itemView.getResources().getString(
                    R.string.sr1_book_miles_text), mPoiModel.tmBookingWidget.maxAsiaMilesPoint, mPoiModel.tmBookingWidget.maxPoint));
            viewHolder.mPointLayout.setVisibility(View.VISIBLE);
        } else if (mPoiModel.tmBookingWidget != null && mPoiModel.tmBookingWidget.maxPoint > 0) {
            viewHolder.mPointTitle.setText(String.format(viewHolder.itemView.getResources().getString(
                    R.string.sr1_book_point), mPoiModel.tmBookingWidget.maxPoint));
            viewHolder.mPointLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mPointLayout.setVisibility(View.GONE);
        }

        // Stays -1 unless the first available offer has a title. That id is what the offer and
        // points buttons pass into booking.
        int offerId = -1;
        if (mPoiModel.tmBookingWidget != null
                && mPoiModel.tmBookingWidget.availableOffers != null
                && !mPoiModel.tmBookingWidget.availableOffers.isEmpty()) {
            // Only the first offer in the list is shown. An untitled first offer hides the line
            // even when later offers have titles.
            TMOfferModel model = mPoiModel.tmBookingWidget.availableOffers.get(0);
            if (model != null && !TextUtils.isEmpty(model.title)) {
                viewHolder.mTmOfferTitle.setText(model.title);
                offerId = model.offerId;
                viewHolder.mTmOfferLayout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mTmOfferLayout.setVisibility(View.GONE);
            }
        } else if (mPoiModel.tmBookingWidget != null
                && !StringUtils.isEmpty(mPoiModel.tableMapDesc)
                && viewHolder.mPointLayout.getVisibility() == View.GONE
                && viewHolder.mTMWidget.getVisibility() != View.VISIBLE) {
            // The table-map text stands in for an offer only when the points line and the slot
            // strip are both hidden.
            viewHolder.mTmOfferTitle.setText(mPoiModel.tableMapDesc);
            viewHolder.mTmOfferLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mTmOfferLayout.setVisibility(View.GONE);
        }

        // With the slot strip showing, the offer button is hidden because the slots handle
        // booking. The margin is 0 when the points line sits between them and 6dp otherwise.
        // Without the strip the button shows and opens the picker.
        if (viewHolder.mTmOfferLayout.getVisibility() == View.VISIBLE) {
            LinearLayout.MarginLayoutParams marginLayoutParams =
                    (LinearLayout.MarginLayoutParams) viewHolder.mTmOfferLayout.getLayoutParams();
            if (viewHolder.mTMWidget.getVisibility() == View.VISIBLE) {
                if (viewHolder.mPointLayout.getVisibility() == View.VISIBLE) {
                    marginLayoutParams.setMargins(0, 0, 0, 0);
                    viewHolder.mTmOfferLayout.requestLayout();
                } else {
                    marginLayoutParams.setMargins(0,
                            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, mFragment.getResources().getDisplayMetrics()), 0, 0);
                }
                viewHolder.mTmOfferLayout.requestLayout();
                viewHolder.mTmOfferBtn.setVisibility(View.GONE);
            } else {
                marginLayoutParams.setMargins(0, 0, 0, 0);
                viewHolder.mTmOfferLayout.requestLayout();
                viewHolder.mTmOfferBtn.setVisibility(View.VISIBLE);
                // Copied into a final local so the anonymous listener and callback can capture it.
                final int finalOfferId = offerId;
                viewHolder.mTmOfferBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (viewHolder.isSelectable()) {
                            viewHolder.itemView.performClick();
                            return;
                        }
                        final TimePicker.TimePickerCallback callback = new TimePicker.TimePickerCallback<Intent>() {
                            @Override
                            public void timePickerOnCallback(Intent intent) {
                                int seatNum = intent.getIntExtra("seat_num", 2);
                                int year = intent.getIntExtra("year", 2016);
                                int month = intent.getIntExtra("month", 8);
                                int day = intent.getIntExtra("day", 1);
                                int hour = intent.getIntExtra("hour", -1);
                                int minute = intent.getIntExtra("minute", 0);

                                Calendar cal = Calendar.getInstance();
                                cal.set(year, month, day, hour == -1 ? 1 : hour, minute);
                                String date = DateTextUtils.formatDate(cal.getTime(), "yyyy-MM-dd");
                                String time = null;
                                if (hour != -1) {
                                    time = DateTextUtils.formatDate(cal.getTime(), "HH:mm");
                                }
                                if (intent.getParcelableExtra("time_slot_model") != null) {
                                    gotoBookingFlow((TmTimeSlotModel) intent.getParcelableExtra("time_slot_model"), date, time, seatNum, finalOfferId);
                                } else {
                                    gotoBookingFlow(null, date, time, seatNum, finalOfferId);
                                }
                            }
                        };
                        ApiTimePickerStrategy.Builder strategyBuilder = new ApiTimePickerStrategy.Builder();
                        strategyBuilder.setRegionId(mPoiModel.regionId)
                                .setPoiId(mPoiModel.poiId)
                                .setCallback(callback);
                        if (mPoiModel.tmBookingWidget != null
                                && mPoiModel.tmBookingWidget.timeSlots != null
                                && !mPoiModel.tmBookingWidget.timeSlots.isEmpty()) {
                            int seatNum = mPoiModel.tmBookingWidget.seat;
                            String date = mPoiModel.tmBookingWidget.bookingDate;
                            String time = mPoiModel.tmBookingWidget.timeSlot;
                            strategyBuilder.setDate(date).setTime(time).setSeats(seatNum);
                        }
                        ApiTimePickerStrategy strategy = strategyBuilder.build();
                        TimePicker.newInstance((NorviTixSuperActivity)mFragment.getActivity(), strategy);
                    }
                });
            }
        }

        // With the slot strip showing, the points line gets a 6dp top margin and no button.
        if (viewHolder.mPointLayout.getVisibility() == View.VISIBLE) {
            LinearLayout.MarginLayoutParams marginLayoutParams =
                    (LinearLayout.MarginLayoutParams) viewHolder.mPointLayout.getLayoutParams();
            if (viewHolder.mTMWidget.getVisibility() == View.VISIBLE) {
                marginLayoutParams.setMargins(0,
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, mFragment.getResources().getDisplayMetrics()), 0, 0);
                viewHolder.mPointLayout.requestLayout();
                viewHolder.mPointBtn.setVisibility(View.GONE);
            } else {
                marginLayoutParams.setMargins(0, 0, 0, 0);
                viewHolder.mPointLayout.requestLayout();
                // The points button hides when the offer line already shows its own button, so
                // only one select button appears.
                viewHolder.mPointBtn.setVisibility(viewHolder.mTmOfferLayout.getVisibility() == View.VISIBLE
                        ? View.GONE : View.VISIBLE);
                final int finalOfferId1 = offerId;
                viewHolder.mPointBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (viewHolder.isSelectable()) {
                            viewHolder.itemView.performClick();
                            return;
                        }
                        final TimePicker.TimePickerCallback callback = new TimePicker.TimePickerCallback<Intent>() {
                            @Override
                            public void timePickerOnCallback(Intent intent) {
                                int seatNum = intent.getIntExtra("seat_num", 2);
                                int year = intent.getIntExtra("year", 2016);
                                int month = intent.getIntExtra("month", 8);
                                int day = intent.getIntExtra("day", 1);
                                int hour = intent.getIntExtra("hour", -1);
                                int minute = intent.getIntExtra("minute", 0);

                                Calendar cal = Calendar.getInstance();
                                cal.set(year, month, day, hour == -1 ? 1 : hour, minute);
                                String date = DateTextUtils.formatDate(cal.getTime(), "yyyy-MM-dd");
                                String time = null;
                                if (hour != -1) {
                                    time = DateTextUtils.formatDate(cal.getTime(), "HH:mm");
                                }
                                if (intent.getParcelableExtra("time_slot_model") != null) {
                                    gotoBookingFlow((TmTimeSlotModel) intent.getParcelableExtra("time_slot_model"), date, time, seatNum, finalOfferId1);
                                } else {
                                    gotoBookingFlow(null, date, time, seatNum, finalOfferId1);
                                }
                            }
                        };
                        ApiTimePickerStrategy.Builder strategyBuilder = new ApiTimePickerStrategy.Builder();
                        strategyBuilder.setRegionId(mPoiModel.regionId)
                                .setPoiId(mPoiModel.poiId)
                                .setCallback(callback);
                        if (mPoiModel.tmBookingWidget != null
                                && mPoiModel.tmBookingWidget.timeSlots != null
                                && !mPoiModel.tmBookingWidget.timeSlots.isEmpty()) {
                            int seatNum = mPoiModel.tmBookingWidget.seat;
                            String date = mPoiModel.tmBookingWidget.bookingDate;
                            String time = mPoiModel.tmBookingWidget.timeSlot;
                            strategyBuilder.setDate(date).setTime(time).setSeats(seatNum);
                        }
                        ApiTimePickerStrategy strategy = strategyBuilder.build();
                        TimePicker.newInstance((NorviTixSuperActivity)mFragment.getActivity(), strategy);
                    }
                });
            }
        }
        // The shared container shows when any of its three parts is showing.
        viewHolder.mTmWidgetLayout.setVisibility(viewHolder.mTmOfferLayout.getVisibility() == View.VISIBLE
                ||viewHolder.mPointLayout.getVisibility() == View.VISIBLE
                || viewHolder.mTMWidget.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
    }

    /**
     * Starts BookingFlowActivity from the picker's result. Date and time come from the callback,
     * and time is null when no hour was picked.
     */
    private void gotoBookingFlow(TmTimeSlotModel timeSlot, String date, String time, int seatNum, int finalOfferId) {
        // Label for analytics, built like the slot path but tagged "booking". Any exception leaves
        // it empty.
        String gaTagLabelName = "";
        try {
            gaTagLabelName = "Page:" + getPageForGA() + "; Sr:" + getSRForGA() + "; BizSr:booking";
        } catch (Exception ignore) {

        }
        // Uses mFragment.getActivity() and mFragment.startActivity, both of which need the
        // fragment to be attached.
        Intent intent = new Intent(mFragment.getActivity(), BookingFlowActivity.class);
        Bundle bundle = new Bundle();
        if (mPoiModel.doorPhoto != null) {
            bundle.putString("photo_url", mPoiModel.doorPhoto.url);
        }
        // Offer title and member points are added only when the chosen slot has an offer. Offers
        // of type 5 still leave out the title.
        if (timeSlot != null && timeSlot.offer != null) {
            if (timeSlot.offer.offerType != 5) {
                bundle.putString("offerTitle", timeSlot.offer.title);
            }
            bundle.putString("points", timeSlot.basePointForMember);
            bundle.putString("asiaMilesPoints", timeSlot.baseAsiaMilesPointForMember);
        }
        // The -1 default means no offer, so the key is left out. Any other id is sent as a string.
        if (finalOfferId != -1) {
            bundle.putString("offerId", String.valueOf(finalOfferId));
        }
        bundle.putInt("seat_num", seatNum);
        bundle.putString("time_slot", time);
        bundle.putParcelable("PARAM_POI_MODEL_KEY", mPoiModel);
        bundle.putString("booking_date", date);
        bundle.putString("regionId", String.valueOf(mPoiModel.regionId));
        bundle.putInt("poi_id", mPoiModel.poiId);
        bundle.putString("gaTagLabelName", gaTagLabelName);
        // putParcelable accepts null, so a booking without a chosen slot still sends the key with
        // no value.
        bundle.putParcelable("time_slot_model", timeSlot);
        intent.putExtras(bundle);
        mFragment.startActivity(intent);
    }

    /**
     * Fills the bottom widget from the first vendor POI only. Open vendors get an order button.
     * Closed vendors show an unavailability message in a separate view and leave the widget
     * hidden.
     */
    private void setupDeliveryBizWidget(final RestaurantViewHolder viewHolder) {
        if (mPoiModel.vendorPois != null
                && !mPoiModel.vendorPois.isEmpty() && mPoiModel.vendorPois.get(0) != null) {
            if (mPoiModel.vendorPois.get(0).isOpen) {
                // Builds the title from minutes and a fee that is cut to a whole number after the
                // currency symbol. A fee of 80.5 with symbol "$" shows as "$80".
                int deliveryMinutes = mPoiModel.vendorPois.get(0).minDeliveryTime;
                String minOrderFee = RegionManager.getInstance(mFragment.getContext()).getCurrencySymbol(mPoiModel.regionId) + String.valueOf((int) mPoiModel.vendorPois.get(0).minOrderFee);
                String title =viewHolder.mOfferWidget.getResources().getString(R.string.delivery_sr1_time_min, deliveryMinutes, minOrderFee);
                viewHolder.mBizTitle.setText(title);
                TextViewCompat.setTextAppearance(viewHolder.mBizTitle, BizWidgetStyleEnum.DELIVERY.getTitleStyle());
                viewHolder.mBizBtn.setText(viewHolder.mOfferWidget.getResources().getString(R.string.delivery_SR1_order));
                TextViewCompat.setTextAppearance(viewHolder.mBizBtn, BizWidgetStyleEnum.DELIVERY.getBtnStyle());
                viewHolder.mBizBtn.setBackgroundResource(BizWidgetStyleEnum.DELIVERY.getBtnBg());
                viewHolder.mBizBtn.setVisibility(View.VISIBLE);

                // Taps log a screen and an event, then ask the activity to confirm clearing any
                // current delivery order before opening the order screen.
                viewHolder.mBizWidget.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (viewHolder.isSelectable()) {
                            viewHolder.itemView.performClick();
                            return;
                        }
                        // Boosted POIs add their boost id to the analytics label. Otherwise the
                        // suffix is empty.
                        String boost = mPoiModel.isBoosted ? "; Type:Boost; BoostID:" + mPoiModel.boostId : "";
                        // The screen label is the enum's tag with the POI id appended.
                        AnalyticsTracker.getInstance().trackScreen(mFragment.getContext(), GAScreenNameEnum.DeliverySR2Order.getGaTagName() + mPoiModel.poiId);
                        AnalyticsTracker.getInstance().trackEvent(mFragment.getContext(), GAActionGroupEnum.DeliveryRelated.getGaTagName(), GAActionNameEnum.DELIVERYORDER.getGaTagName(),
                                "POIID:" + mPoiModel.poiId + "; CityID:" + mRegionId + ";Sr:" + getSRForGA() + boost);
                        ((NorviTixSuperActivity) mFragment.getContext())
                                .showClearDeliveryOrderDialog(Integer.parseInt(mPoiModel.vendorPois.get(0).vendorPoiId), new ImageLoadingTimeControllerListener<Void>() {
                                    @Override
                                    public void onCallback(Void param) {
                                        Intent intent = new Intent(mFragment.getContext(), Scan2OrderActivity.class);
                                        // Argument 2 selects the order mode passed to
                                        // Scan2OrderActivity. The other callers in this class pass
                                        // 3 and 1.
                                        intent.putExtras(Scan2OrderActivity.createArguments(mPoiModel, 2));
                                        mFragment.getContext().startActivity(intent);
                                    }
                                });
                    }
                });
                viewHolder.mBizWidget.setVisibility(View.VISIBLE);
            } else {
                // Text comes from OrderManager for the availableIn value. If there is no such
                // text, or availableIn is empty, a generic no-opening-hours string is used.
                if (!TextUtils.isEmpty(mPoiModel.vendorPois.get(0).availableIn)) {
                    String text = OrderManager.getInstance().getUnavailableMessage(mPoiModel.vendorPois.get(0).availableIn);
                    if (text != null) {
                        viewHolder.mDeliveryServiceNA.setText(text);
                    } else {
                        viewHolder.mDeliveryServiceNA.setText(R.string.delivery_SR1_no_open_hour);
                    }
                    viewHolder.mDeliveryServiceNA.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.mDeliveryServiceNA.setText(R.string.delivery_SR1_no_open_hour);
                    viewHolder.mDeliveryServiceNA.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Page number for analytics, assuming 20 items per page. Items 0 to 19 give page 1, item 20
     * gives 2 and item 45 gives 3.
     */
    private int getPageForGA() {
        int page = 1;
        try {
            page = mItemNum / 20 + 1;
        } catch (Exception ignore) {

        }
        return page;
    }

    /**
     * Label for analytics: "sr1" by default, with fixed labels for the two bookmark screens and
     * MMS. A matching listing channel overrides the screen label.
     */
    private String getSRForGA() {
        String sr = "sr1";
        if (mGAScreenNameEnum == GAScreenNameEnum.MybookmarkedPOI) {
            sr = "mybmk";
        } else if (mGAScreenNameEnum == GAScreenNameEnum.BookmarkedPOI) {
            sr = "hisbmk";
        } else if (mGAScreenNameEnum == GAScreenNameEnum.MMS) {
            sr = "mmsSr1";
        }
        try {
            // A missing country model or channel ids throws here. The exception is logged and the
            // screen label is returned.
            CountryModel countryModel = RegionManager.getInstance(mFragment.getContext()).getCountryModel(mPoiModel.regionId);
            int buffetChannelId = countryModel.listingChannelIds.buffet;
            int hotpotChannelId = countryModel.listingChannelIds.hotpot;
            int nightMarketId = countryModel.listingChannelIds.nightmarket;
            if (mPoiModel.listings != null && mPoiModel.listings.size() > 0) {
                // The first listing whose channel matches wins. Within one listing, hotpot is
                // checked before buffet and night market.
                for (SpModel spModel : mPoiModel.listings) {
                    if (spModel.channelId == hotpotChannelId) {
                        return "hotpot";
                    } else if (spModel.channelId == buffetChannelId) {
                        return "buffet";
                    } else if (spModel.channelId == nightMarketId) {
                        return "nightmarket";
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sr;
    }

    /**
     * Appends " + " and the widget's miles points to an existing span, with a '#' placeholder that
     * becomes the points icon. The POI must have a tmBookingWidget.
     */
    public static SpannableStringBuilder appendAsiaMilePoints(Fragment fragment, PoiModel poiModel,
                                                               SpannableStringBuilder spanString) {
        spanString.append(" + ");
        // Marks where the points part starts. For "Free" the text becomes "Free + " of length 7,
        // so sign is 7 and the '+' sits at sign-2, which gets the plus style.
        int sign = spanString.length();
        spanString.setSpan(new TextAppearanceSpan(fragment.getContext(), R.style.sr1_asiamiles_offer_plus),
                sign - 2, sign - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The '#' at index sign is covered by the icon span below. The digits follow it.
        spanString.append('#').append(String.valueOf(poiModel.tmBookingWidget.maxAsiaMilesPoint));
        // Size, bold and color all cover from the placeholder to the end, so the icon and digits
        // share one style.
        spanString.setSpan(new VerticalCenterAbsoluteSizeSpan((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        20, fragment.getResources().getDisplayMetrics()),
                ContextCompat.getColor(fragment.getContext(), R.color.sr1_asiamiles_points)), sign, spanString.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new StyleSpan(Typeface.BOLD), sign, spanString.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(fragment.getContext(), R.color.sr1_asiamiles_points)), sign, spanString.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The icon is inset by 2dp and 1dp on two sides, converted to pixels, so it does not touch
        // the digits.
        Drawable milesPointsIcon = DrawableUtil.insetDrawable(ContextCompat.getDrawable(fragment.getContext(), R.drawable.ic_buffet_asiamilespoints_20),
                0, 0,
                (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, fragment.getResources().getDisplayMetrics()),
                (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, fragment.getResources().getDisplayMetrics()));
        spanString.setSpan(new VerticalImageSpanV2(milesPointsIcon),
                sign, sign + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    /**
     * Runs in Default mode and for hosts other than Sr1ListFragment. The first available offer
     * decides the title by its discountType. Without offers, the text falls back to miles points,
     * then points, then the table-map text. Any visible result gets a booking click.
     */
    private void setupOfferAndDefaultBizWidget(final RestaurantViewHolder viewHolder) {
        // Without a booking widget nothing is shown and no click is attached.
        if (mPoiModel.tmBookingWidget == null) {
            return;
        }
        int offerId = -1;
        if (mPoiModel.tmBookingWidget != null
                && mPoiModel.tmBookingWidget.availableOffers != null
                && !mPoiModel.tmBookingWidget.availableOffers.isEmpty()) {
            TMOfferModel model = mPoiModel.tmBookingWidget.availableOffers.get(0);
            if (model != null) {
                SpannableStringBuilder spanString = null;
                String bookmarkOfferFree;
                // Each type builds the title differently. Types 1 and 2 use a country template,
                // types 100 and 255 use fixed strings, and any other type shows miles or table-map
                // text.
                switch (model.discountType) {
                    case 1:
                        // Exactly 100 uses the free string, checked with Double.compare to get an
                        // exact match. Other values need a descTag and a template from the
                        // country's offer config.
                        if (Double.compare(model.discountValue, 100) == 0) {
                            spanString = new SpannableStringBuilder(
                                    viewHolder.itemView.getResources().getString(mPoiModel.tmBookingWidget.maxAsiaMilesPoint > 0
                                    ? R.string.sr1_book_miles_free : R.string.sr1_book_offer_free));
                            spanString.setSpan(new StyleSpan(Typeface.BOLD), 0,
                                    spanString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        } else if (model.descTag != null) {
                            // The template is looked up by the list's region. A missing country
                            // model, config or template leaves spanString null.
                            CountryModel countryModel = RegionManager.getInstance(mFragment.getContext()).getCountryModel(mRegionId);
                            if (countryModel != null && countryModel.tmConfig != null &&
                                    countryModel.tmConfig.offerConfig != null) {
                                String free = countryModel.tmConfig.offerConfig.getDiscountTypeStringByTypeId(
                                        mFragment.getContext(), model.discountType);
                                if (!StringUtils.isEmpty(free)) {
                                    // "%@" in the template is replaced with descTag. A template
                                    // "%@ off" with descTag "20%" gives "20% off", which the
                                    // percent string then wraps and the span helpers highlight.
                                    free = free.replace("%@", model.descTag);
                                    String percent = String.format(viewHolder.itemView.getResources().getString(
                                            mPoiModel.tmBookingWidget.maxAsiaMilesPoint > 0
                                                    ? R.string.sr1_book_miles_percent : R.string.sr1_book_offer_percent), free);
                                    if (mPoiModel.tmBookingWidget.maxAsiaMilesPoint > 0) {
                                        spanString = RestaurantViewItem.getAsiaMilesSpanString(mFragment, percent, free);
                                    } else {
                                        spanString = RestaurantViewItem.getSpanString(mFragment.getContext(), percent, free);
                                    }
                                }
                            }
                        }
                        // When no title could be built, the title text is left unchanged. The
                        // widget is still shown and still books with this offer's id.
                        if (spanString != null && spanString.length() > 0) {
                            if (mPoiModel.tmBookingWidget.maxAsiaMilesPoint > 0) {
                                spanString = appendAsiaMilePoints(mFragment, mPoiModel, spanString);
                            }
                            viewHolder.mBizTitle.setText(spanString);
                        }
                        offerId = model.offerId;
                        TextViewCompat.setTextAppearance(viewHolder.mBizTitle, BizWidgetStyleEnum.BOOKING.getTitleStyle());
                        viewHolder.mBizWidget.setVisibility(View.VISIBLE);
                        break;
                    // Same flow as type 1 without the free case, using the value strings instead
                    // of the percent ones.
                    case 2:
                        if (model.descTag != null) {
                            CountryModel countryModel = RegionManager.getInstance(mFragment.getContext()).getCountryModel(mRegionId);
                            if (countryModel != null && countryModel.tmConfig != null &&
                                    countryModel.tmConfig.offerConfig != null) {
                                String value = countryModel.tmConfig.offerConfig.getDiscountTypeStringByTypeId(
                                        mFragment.getContext(), model.discountType);
                                if (!StringUtils.isEmpty(value)) {
                                    value = value.replace("%@", model.descTag);
                                    String tip = String.format(viewHolder.itemView.getResources().getString(
                                            mPoiModel.tmBookingWidget.maxAsiaMilesPoint > 0
                                                    ? R.string.sr1_book_miles_value : R.string.sr1_book_offer_value), value);
                                    if (mPoiModel.tmBookingWidget.maxAsiaMilesPoint > 0) {
                                        spanString = RestaurantViewItem.getAsiaMilesSpanString(mFragment, tip, value);
                                    } else {
                                        spanString = RestaurantViewItem.getSpanString(mFragment.getContext(), tip, value);
                                    }
                                }
                            }
                        }
                        if (spanString != null && spanString.length() > 0) {
                            if (mPoiModel.tmBookingWidget.maxAsiaMilesPoint > 0) {
                                spanString = appendAsiaMilePoints(mFragment, mPoiModel, spanString);
                            }
                            viewHolder.mBizTitle.setText(spanString);
                        }
                        offerId = model.offerId;
                        TextViewCompat.setTextAppearance(viewHolder.mBizTitle, BizWidgetStyleEnum.BOOKING.getTitleStyle());
                        viewHolder.mBizWidget.setVisibility(View.VISIBLE);
                        break;

                    // Fixed free text in bold. The miles points are appended when the widget has
                    // any.
                    case 100:
                        bookmarkOfferFree = viewHolder.itemView.getResources().getString(
                                mPoiModel.tmBookingWidget.maxAsiaMilesPoint > 0
                                        ? R.string.sr1_book_miles_free : R.string.sr1_book_offer_free);
                        spanString = new SpannableStringBuilder(bookmarkOfferFree);
                        spanString.setSpan(new StyleSpan(Typeface.BOLD), 0,
                                spanString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        if (mPoiModel.tmBookingWidget.maxAsiaMilesPoint > 0) {
                            spanString = appendAsiaMilePoints(mFragment, mPoiModel, spanString);
                        }
                        viewHolder.mBizTitle.setText(spanString);
                        offerId = model.offerId;
                        TextViewCompat.setTextAppearance(viewHolder.mBizTitle, BizWidgetStyleEnum.BOOKING.getTitleStyle());
                        viewHolder.mBizWidget.setVisibility(View.VISIBLE);
                        break;

                    // Fixed special-offer text in bold, with miles points appended when present.
                    case 255:
                        bookmarkOfferFree = viewHolder.itemView.getResources().getString(
                                mPoiModel.tmBookingWidget.maxAsiaMilesPoint > 0
                                        ? R.string.sr1_book_miles_special : R.string.sr1_book_offer_special);
                        spanString = new SpannableStringBuilder(bookmarkOfferFree);
                        spanString.setSpan(new StyleSpan(Typeface.BOLD), 0,
                                spanString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        if (mPoiModel.tmBookingWidget.maxAsiaMilesPoint > 0) {
                            spanString = appendAsiaMilePoints(mFragment, mPoiModel, spanString);
                        }
                        viewHolder.mBizTitle.setText(spanString);
                        offerId = model.offerId;
                        TextViewCompat.setTextAppearance(viewHolder.mBizTitle, BizWidgetStyleEnum.BOOKING.getTitleStyle());
                        viewHolder.mBizWidget.setVisibility(View.VISIBLE);
                        break;

                    default:
                        // With miles points this branch ends the switch early, before offerId is
                        // set, so booking from it passes -1.
                        if (mPoiModel.tmBookingWidget.maxAsiaMilesPoint > 0) {
                            spanString = new SpannableStringBuilder();
                            spanString.append(viewHolder.itemView.getResources().getString(R.string.sr1_book_miles));
                            spanString.append(' ');
                            // Index of the '@' placeholder that becomes the points icon. The
                            // enlarged digits start one character later.
                            int sign = spanString.length();
                            spanString.append('@');
                            spanString.append(String.valueOf(mPoiModel.tmBookingWidget.maxAsiaMilesPoint));
                            Drawable milesPointsIcon = DrawableUtil.insetDrawable(ContextCompat.getDrawable(mFragment.getContext(), R.drawable.ic_buffet_asiamilespoints_20),
                                    0, 0,
                                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                                            mFragment.getResources().getDisplayMetrics()),
                                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                                            mFragment.getResources().getDisplayMetrics()));
                            spanString.setSpan(new VerticalImageSpanV2(milesPointsIcon),
                                    sign, sign + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            spanString.setSpan(new VerticalCenterAbsoluteSizeSpan((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                                            20, mFragment.getResources().getDisplayMetrics())), sign + 1, spanString.length(),
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            spanString.setSpan(new StyleSpan(Typeface.BOLD), 0, spanString.length(),
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            spanString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mFragment.getContext(), R.color.sr1_asiamiles_points)), 0, spanString.length(),
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            TextViewCompat.setTextAppearance(viewHolder.mBizTitle, BizWidgetStyleEnum.ASIA_MILES.getTitleStyle());
                            viewHolder.mBizTitle.setText(spanString);
                            viewHolder.mBizWidget.setVisibility(View.VISIBLE);
                            break;
                        }
                        // Otherwise the table-map text is shown in bold when present, and the
                        // offer's id is still used for booking.
                        if (!TextUtils.isEmpty(mPoiModel.tableMapDesc)) {
                            spanString = new SpannableStringBuilder(mPoiModel.tableMapDesc);
                            spanString.setSpan(new StyleSpan(Typeface.BOLD), 0,
                                    spanString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            viewHolder.mBizTitle.setText(spanString);
                        }
                        offerId = model.offerId;
                        TextViewCompat.setTextAppearance(viewHolder.mBizTitle, BizWidgetStyleEnum.BOOKING.getTitleStyle());
                        viewHolder.mBizWidget.setVisibility(View.VISIBLE);
                        break;
                }
            }
        } else if (mPoiModel.tmBookingWidget.maxAsiaMilesPoint > 0) {
            // No offers but miles points: same icon-and-digits layout as the default case above.
            SpannableStringBuilder spanString = new SpannableStringBuilder();
            spanString.append(viewHolder.itemView.getResources().getString(R.string.sr1_book_miles));
            spanString.append(' ');
            int sign = spanString.length();
            spanString.append('@');
            spanString.append(String.valueOf(mPoiModel.tmBookingWidget.maxAsiaMilesPoint));
            Drawable milesPointsIcon = DrawableUtil.insetDrawable(ContextCompat.getDrawable(mFragment.getContext(), R.drawable.ic_buffet_asiamilespoints_20),
                    0, 0,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                            mFragment.getResources().getDisplayMetrics()),
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                            mFragment.getResources().getDisplayMetrics()));
            spanString.setSpan(new VerticalImageSpanV2(milesPointsIcon),
                    sign, sign + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spanString.setSpan(new VerticalCenterAbsoluteSizeSpan((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                            20, mFragment.getResources().getDisplayMetrics())), sign + 1, spanString.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spanString.setSpan(new StyleSpan(Typeface.BOLD), 0, spanString.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spanString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mFragment.getContext(), R.color.sr1_asiamiles_points)), 0, spanString.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            TextViewCompat.setTextAppearance(viewHolder.mBizTitle, BizWidgetStyleEnum.ASIA_MILES.getTitleStyle());
            viewHolder.mBizTitle.setText(spanString);
            viewHolder.mBizWidget.setVisibility(View.VISIBLE);
        } else if (mPoiModel.tmBookingWidget.maxPoint > 0) {
            // Points only: the formatted string is passed with the number as the part to enlarge,
            // so the digits must appear in the formatted text.
            String bookmarkOfferPoint = String.format(viewHolder.itemView.getResources().getString(R.string.sr1_book_point),
                    mPoiModel.tmBookingWidget.maxPoint);
            SpannableStringBuilder spanString = RestaurantViewItem.getSpanString(mFragment.getContext(), bookmarkOfferPoint,
                    String.valueOf(mPoiModel.tmBookingWidget.maxPoint));
            viewHolder.mBizTitle.setText(spanString);
            TextViewCompat.setTextAppearance(viewHolder.mBizTitle, BizWidgetStyleEnum.BOOKING.getTitleStyle());
            viewHolder.mBizWidget.setVisibility(View.VISIBLE);
        } else if (!StringUtils.isEmpty(mPoiModel.tableMapDesc)) {
            SpannableString spanString = new SpannableString(mPoiModel.tableMapDesc);
            spanString.setSpan(new StyleSpan(Typeface.BOLD), 0,
                    spanString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            viewHolder.mBizTitle.setText(spanString);
            TextViewCompat.setTextAppearance(viewHolder.mBizTitle, BizWidgetStyleEnum.BOOKING.getTitleStyle());
            viewHolder.mBizWidget.setVisibility(View.VISIBLE);
        }
        // Every path that made the widget visible gets booking button styling and one
        // picker-opening click with the captured offer id.
        if (viewHolder.mBizWidget.getVisibility() == View.VISIBLE) {
            viewHolder.mBizBtn.setBackgroundResource(BizWidgetStyleEnum.BOOKING.getBtnBg());
            TextViewCompat.setTextAppearance(viewHolder.mBizBtn, BizWidgetStyleEnum.BOOKING.getBtnStyle());
            final int finalOfferId1 = offerId;
            viewHolder.mBizWidget.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (viewHolder.isSelectable()) {
                        viewHolder.itemView.performClick();
                        return;
                    }
                    final TimePicker.TimePickerCallback callback = new TimePicker.TimePickerCallback<Intent>() {
                        @Override
                        public void timePickerOnCallback(Intent intent) {
                            int seatNum = intent.getIntExtra("seat_num", 2);
                            int year = intent.getIntExtra("year", 2016);
                            int month = intent.getIntExtra("month", 8);
                            int day = intent.getIntExtra("day", 1);
                            int hour = intent.getIntExtra("hour", -1);
                            int minute = intent.getIntExtra("minute", 0);

                            Calendar cal = Calendar.getInstance();
                            cal.set(year, month, day, hour == -1 ? 1 : hour, minute);
                            String date = DateTextUtils.formatDate(cal.getTime(), "yyyy-MM-dd");
                            String time = null;
                            if (hour != -1) {
                                time = DateTextUtils.formatDate(cal.getTime(), "HH:mm");
                            }
                            if (intent.getParcelableExtra("time_slot_model") != null) {
                                gotoBookingFlow((TmTimeSlotModel)intent.getParcelableExtra("time_slot_model"), date, time, seatNum, finalOfferId1);
                            } else {
                                gotoBookingFlow(null, date, time, seatNum, finalOfferId1);
                            }
                        }
                    };
                    ApiTimePickerStrategy.Builder strategyBuilder = new ApiTimePickerStrategy.Builder();
                    strategyBuilder.setRegionId(mPoiModel.regionId)
                            .setPoiId(mPoiModel.poiId)
                            .setCallback(callback);
                    if (mPoiModel.tmBookingWidget != null
                            && mPoiModel.tmBookingWidget.timeSlots != null
                            && !mPoiModel.tmBookingWidget.timeSlots.isEmpty()) {
                        int seatNum = mPoiModel.tmBookingWidget.seat;
                        String date = mPoiModel.tmBookingWidget.bookingDate;
                        String time = mPoiModel.tmBookingWidget.timeSlot;
                        strategyBuilder.setDate(date).setTime(time).setSeats(seatNum);
                    }
                    ApiTimePickerStrategy strategy = strategyBuilder.build();
                    TimePicker.newInstance((NorviTixSuperActivity)mFragment.getActivity(), strategy);
                }
            });
        }
    }

    /**
     * Shows dine-in or take-away ordering only in a Sr1ListFragment that has that option selected
     * and a POI carrying the matching info. Dine-in is checked first.
     */
    private void setupS2OBizWidget(final RestaurantViewHolder holder) {
        if (mFragment instanceof Sr1ListFragment
                && ((Sr1ListFragment) mFragment).isDineInSelected()
                && mPoiModel.dineInInfo != null) {
            // An empty display string clears the title so recycled text does not linger.
            if (!TextUtils.isEmpty(mPoiModel.dineInInfo.infoDisplay)) {
                holder.mBizTitle.setText(mPoiModel.dineInInfo.infoDisplay);
            } else {
                holder.mBizTitle.setText("");
            }
            TextViewCompat.setTextAppearance(holder.mBizTitle, BizWidgetStyleEnum.DINE_IN.getTitleStyle());
            // A status of 10 turns the title orange. Every other status uses the regular name
            // color.
            holder.mBizTitle.setTextColor(holder.itemView.getResources().getColor(
                    mPoiModel.dineInInfo.status == 10 ? R.color.or_orange_fe9e21 : R.color.sr1_name));
            // The server's button text wins. Otherwise a default label is used.
            if (!TextUtils.isEmpty(mPoiModel.dineInInfo.btnInfoDisplay)) {
                holder.mBizBtn.setText(mPoiModel.dineInInfo.btnInfoDisplay);
            } else {
                holder.mBizBtn.setText(R.string.order_widget_order_button);
            }
            holder.mBizBtn.setVisibility(View.VISIBLE);
            TextViewCompat.setTextAppearance(holder.mBizBtn, BizWidgetStyleEnum.DINE_IN.getBtnStyle());
            holder.mBizBtn.setBackgroundResource(BizWidgetStyleEnum.DINE_IN.getBtnBg());
            holder.mBizWidget.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openSelfOrder(holder, view);
                }
            });
            holder.mBizWidget.setVisibility(View.VISIBLE);
        } else if (mFragment instanceof Sr1ListFragment
                && ((Sr1ListFragment) mFragment).isTakeAwaySelected()
                && mPoiModel.takeAwayInfo != null) {
            if (!TextUtils.isEmpty(mPoiModel.takeAwayInfo.infoDisplay)) {
                holder.mBizTitle.setText(mPoiModel.takeAwayInfo.infoDisplay);
            } else {
                holder.mBizTitle.setText("");
            }
            TextViewCompat.setTextAppearance(holder.mBizTitle, BizWidgetStyleEnum.TAKEAWAY.getTitleStyle());
            holder.mBizTitle.setTextColor(holder.itemView.getResources().getColor(
                    mPoiModel.takeAwayInfo.status == 10 ? R.color.or_orange_fe9e21 : R.color.sr1_name));
            if (!TextUtils.isEmpty(mPoiModel.takeAwayInfo.btnInfoDisplay)) {
                holder.mBizBtn.setText(mPoiModel.takeAwayInfo.btnInfoDisplay);
            } else {
                holder.mBizBtn.setText(R.string.takeaway_sr1_order_button);
            }
            holder.mBizBtn.setVisibility(View.VISIBLE);
            TextViewCompat.setTextAppearance(holder.mBizBtn, BizWidgetStyleEnum.TAKEAWAY.getBtnStyle());
            holder.mBizBtn.setBackgroundResource(BizWidgetStyleEnum.TAKEAWAY.getBtnBg());
            holder.mBizWidget.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openTakeawayOrder(holder, view);
                }
            });
            holder.mBizWidget.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Dine-in click target: in selection mode the click goes to the row, otherwise it logs an
     * event and opens Scan2OrderActivity with argument 3.
     */
    private void openSelfOrder(final RestaurantViewHolder viewHolder, View view) {
        if (viewHolder.isSelectable()) {
            viewHolder.itemView.performClick();
            return;
        }
        String boost = mPoiModel.isBoosted ? "; Type:Boost; BoostID:" + mPoiModel.boostId : "";
        AnalyticsTracker.getInstance().trackEvent(mFragment
                        .getContext(), GAActionGroupEnum.SelfOrder.getGaTagName(), GAActionNameEnum.SELFORDER.getGaTagName(),
                "POIID:" + mPoiModel.poiId + "; CityID:" + mRegionId + "; Sr:" + getSRForGA() + boost);
        Intent intent = new Intent(view.getContext(), Scan2OrderActivity.class);
        intent.putExtras(Scan2OrderActivity.createArguments(mPoiModel,
                3));
        view.getContext().startActivity(intent);
    }

    /**
     * Take-away twin of openSelfOrder, with its own analytics group and Scan2OrderActivity
     * argument 1.
     */
    private void openTakeawayOrder(final RestaurantViewHolder viewHolder, View view) {
        if (viewHolder.isSelectable()) {
            viewHolder.itemView.performClick();
            return;
        }
        String boost = mPoiModel.isBoosted ? "; Type:Boost; BoostID:" + mPoiModel.boostId : "";
        AnalyticsTracker.getInstance().trackEvent(mFragment
                        .getContext(), GAActionGroupEnum.Takeaway.getGaTagName(), GAActionNameEnum.TAKEAWAYORDER.getGaTagName(),
                "POIID:" + mPoiModel.poiId + "; CityID:" + mRegionId + "; Sr:" + getSRForGA() + boost);
        Intent intent = new Intent(view.getContext(), Scan2OrderActivity.class);
        intent.putExtras(Scan2OrderActivity.createArguments(mPoiModel,
                1));
        view.getContext().startActivity(intent);
    }

    /**
     * Shows queuing status when queuing is enabled. queuingInfo must then be non-null, since it is
     * read without a check. The view is picked by whether the user holds a ticket.
     */
    private void setupQueuingBizWidget(final RestaurantViewHolder viewHolder) {
        if (mPoiModel.isQueuingEnabled) {
            if (mPoiModel.ticket == null) {
                // Without a ticket: not issuing shows a status with no button. A positive
                // remaining count shows how many are ahead. Otherwise seats are available. Both
                // issuing cases show the queue button.
                if (!mPoiModel.queuingInfo.is_issuing) {
                    TextViewCompat.setTextAppearance(viewHolder.mBizTitle, R.style.sr1_queuing_bottom_status_text);
                    viewHolder.mBizTitle.setText(R.string.sr1_queuing_service_not_available_status);
                    viewHolder.mBizBtn.setVisibility(View.GONE);
                } else if (mPoiModel.queuingInfo.total_remaining > 0) {
                    TextViewCompat.setTextAppearance(viewHolder.mBizTitle, BizWidgetStyleEnum.QUEUING.getTitleStyle());
                    viewHolder.mBizTitle.setText(String.format(mFragment.getString(R.string.SR1_ticket_ahead_name), mPoiModel.queuingInfo.total_remaining));
                    viewHolder.mBizBtn.setText(R.string.sr2_queue_button);
                    TextViewCompat.setTextAppearance(viewHolder.mBizBtn, BizWidgetStyleEnum.QUEUING.getBtnStyle());
                    viewHolder.mBizBtn.setBackgroundResource(BizWidgetStyleEnum.QUEUING.getBtnBg());
                    viewHolder.mBizBtn.setVisibility(View.VISIBLE);
                } else {
                    TextViewCompat.setTextAppearance(viewHolder.mBizTitle, BizWidgetStyleEnum.QUEUING.getTitleStyle());
                    viewHolder.mBizTitle.setText(R.string.sr1_status_seat_available);
                    viewHolder.mBizBtn.setText(R.string.sr2_queue_button);
                    TextViewCompat.setTextAppearance(viewHolder.mBizBtn, BizWidgetStyleEnum.QUEUING.getBtnStyle());
                    viewHolder.mBizBtn.setBackgroundResource(BizWidgetStyleEnum.QUEUING.getBtnBg());
                    viewHolder.mBizBtn.setVisibility(View.VISIBLE);
                }
            } else {
                // With a ticket: a positive count shows tables remaining, in singular form for
                // exactly 1. A negative count shows the ticket as passed. Zero shows it is the
                // user's turn. No button appears in any of these cases.
                if (mPoiModel.ticket.remaining > 0) {
                    TextViewCompat.setTextAppearance(viewHolder.mBizTitle, BizWidgetStyleEnum.QUEUING.getTitleStyle());
                    viewHolder.mBizTitle.setText(
                            String.format(mFragment.getString(mPoiModel.ticket.remaining == 1
                                    ? R.string.sr2_queue_remaining_table : R.string.sr2_queue_remaining_tables), mPoiModel.ticket.remaining));
                } else if (mPoiModel.ticket.remaining < 0) {
                    TextViewCompat.setTextAppearance(viewHolder.mBizTitle, R.style.sr1_queuing_bottom_status_text);
                    viewHolder.mBizTitle.setText(String.format(mFragment.getString(R.string.sr2_queue_status_passed)
                            , mPoiModel.ticket.type, mPoiModel.ticket.number));
                } else {
                    TextViewCompat.setTextAppearance(viewHolder.mBizTitle, R.style.sr1_queuing_bottom_your_turn_text);
                    viewHolder.mBizTitle.setText(String.format(mFragment.getString(R.string.sr2_queue_status_your_turn)
                            , mPoiModel.ticket.type, mPoiModel.ticket.number));
                }
                viewHolder.mBizBtn.setVisibility(View.GONE);
            }
            viewHolder.mBizWidget.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When tickets are not being issued the tap acts as a plain row click, as it
                    // does in selection mode.
                    if (viewHolder.isSelectable() || !mPoiModel.queuingInfo.is_issuing) {
                        viewHolder.itemView.performClick();
                        return;
                    }
                    prepareQueuing(mFragment.getContext());
                }
            });
            viewHolder.mBizWidget.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Checks app notifications before queuing. When they are off, a dialog offers the notification
     * settings: "yes" opens settings and does not queue, and "no" queues at once.
     */
    private void prepareQueuing(final Context context) {
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            goQueueing(mFragment.getContext());
        } else {
            ((NorviTixSuperActivity) mFragment.getActivity()).showNorviTixDialog(
                    context.getString(R.string.Push_queuing_status),
                    context.getString(R.string.yes),
                    context.getString(R.string.no),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Any failure to open a settings screen falls back to queuing
                            // directly.
                            try {
                                // From LOLLIPOP on, the app's notification settings are opened
                                // with the package and uid extras. KITKAT opens the app details
                                // screen. Other releases open general settings.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                                    intent.putExtra("app_package", mFragment.getContext().getPackageName());
                                    intent.putExtra("app_uid", mFragment.getContext().getApplicationInfo().uid);
                                    mFragment.getContext().startActivity(intent);
                                } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                                    intent.setData(Uri.parse("package:" + mFragment.getContext().getPackageName()));
                                    mFragment.getContext().startActivity(intent);
                                } else {
                                    mFragment.getContext().startActivity(new Intent(Settings.ACTION_SETTINGS));
                                }
                            } catch (Exception e) {
                                goQueueing(mFragment.getContext());
                            }
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goQueueing(mFragment.getContext());
                        }
                    }, null, false, 0);
        }
    }

    /**
     * Logs analytics, then starts queuing through the hosting activity. Only Sr1ListActivity and
     * MmsActivity are handled, and any other context does nothing.
     */
    private void goQueueing(final Context context) {
        // Analytics failures are swallowed so they never block queuing.
        try {
            if (mPoiModel != null) {
                String boost = mPoiModel.isBoosted ? "; Type:Boost; BoostID:" + mPoiModel.boostId : "";
                AnalyticsTracker.getInstance().trackScreen(context, GAScreenNameEnum.QueueTicket.getGaTagName() + mPoiModel.poiId);
                AnalyticsTracker.getInstance().trackEvent(context, GAActionGroupEnum.SearchRelated.getGaTagName(), GAActionNameEnum.SEARCHTICKET.getGaTagName(),
                        "POIID:" + mPoiModel.poiId + "; CityID:" + (mPoiModel != null ? mPoiModel.regionId : "0")
                                + "; Sr:" + getSRForGA() + boost);
            }
        } catch (Exception ignore) {

        }
        if (context instanceof Sr1ListActivity) {
            Sr1ListActivity.startQueuing(mPoiModel, (Sr1ListActivity) context);
        } else if (context instanceof MmsActivity) {
            MmsActivity.startQueuingActivity(mPoiModel, (MmsActivity) context);
        }
    }

    private void setupBizWidget(final RestaurantViewHolder viewHolder) {
        // Resets all four footer parts first, because the holder may be recycled from a POI that
        // showed some of them.
        viewHolder.mBizWidget.setVisibility(View.GONE);
        viewHolder.mTMWidget.setVisibility(View.GONE);
        viewHolder.mTmWidgetLayout.setVisibility(View.GONE);
        viewHolder.mDeliveryServiceNA.setVisibility(View.GONE);

        // Each of these three may fill the shared title, button and click listener. Queuing runs
        // last, so it wins when several apply.
        setupS2OBizWidget(viewHolder);

        setupDeliveryBizWidget(viewHolder);

        setupQueuingBizWidget(viewHolder);

        // Hosts other than Sr1ListFragment always use Default mode.
        Sr1ModeEnum mode = Sr1ModeEnum.Default;
        if (mFragment instanceof Sr1ListFragment) {
            mode = ((Sr1ListFragment)mFragment).getSr1ModeEnum();
        }

        // Only Booking and Default add widgets here. Queuing and Delivery rely on the calls above.
        switch (mode) {
        case Queuing:
            break;

        case Delivery:
            break;

        case Booking:
            setupTmWidget(viewHolder);
            break;

        case Default:
        default:
            setupOfferAndDefaultBizWidget(viewHolder);
        }
        // Uniform auto-size lets the button text shrink in steps of 1, between sizes 1 and 17, to
        // fit its bounds.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(viewHolder.mBizBtn, 1, 17, 1, 2);
    }

    /**
     * Fills counts, the name line and the bookmark count, and hands the content line to whichever
     * fragment type hosts the list.
     */
    private void setupTextView(RestaurantViewHolder viewHolder) {
        viewHolder.mSmileCount.setText(String.valueOf(mPoiModel.scoreSmile));
        viewHolder.mCryCount.setText(String.valueOf(mPoiModel.scoreCry));

        StringBuilder builder = new StringBuilder();
        // Prefers the name, then the other-language name, and leaves the text empty if both are
        // missing.
        if (!StringUtils.isEmpty(mPoiModel.name)) {
            builder.append(mPoiModel.name);
        } else if (!StringUtils.isEmpty(mPoiModel.nameOtherLang)) {
            builder.append(mPoiModel.nameOtherLang);
        }

        // Chain POIs get an "all branches" suffix. It is inside the styled name range because end
        // is taken after it.
        if (mPoiModel.chain != null && mPoiModel.chain.chainId > 0) {
            builder.append(" (").append(viewHolder.itemView.getResources().getString(R.string.quick_search_all_branches)).append(")");
        }

        // A cached span from an earlier setName, with badges once they have loaded, is reused as
        // it is and no status is recomputed.
        if (mPoiModel.spannableName != null) {
            viewHolder.mRestaurantName.setText(mPoiModel.spannableName);
        } else {
            String statusText = "";
            // The model's status text wins. Otherwise the enum maps the status code.
            if (!TextUtils.isEmpty(mPoiModel.statusText)) {
                statusText = mPoiModel.statusText;
            } else {
                statusText = PoiStatusEnum.getPoiStatusText(mFragment.getContext(), mPoiModel.status);
            }
            if (!StringUtils.isEmpty(statusText)) {
                // end marks where the status starts. For "Cafe" it is 4 and the text becomes "Cafe
                // (Closed)", so setName styles 0..4 large and the rest small.
                int end = builder.length();
                builder.append(" ").append("(").append(statusText).append(")");
                RestaurantViewItem.setName(viewHolder.mRestaurantName, builder.toString(), 0, end, mPoiModel);
            } else {
                RestaurantViewItem.setName(viewHolder.mRestaurantName, builder.toString(), 0, 0, mPoiModel);
            }
        }

        // INVISIBLE rather than GONE keeps the count's space for chains, so the row layout does
        // not shift.
        if (mPoiModel.chain != null && mPoiModel.chain.chainId > 0) {
            viewHolder.mBookmarkUserCount.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.mBookmarkUserCount.setText(Util.covCountFormat(mPoiModel.bookmarkedUserCount));
            viewHolder.mBookmarkUserCount.setVisibility(View.VISIBLE);
        }
        if (mFragment instanceof Sr1ListFragment) {
            ((Sr1ListFragment) mFragment).bindPoiInfo(viewHolder.mRestaurantContent, mPoiModel);
        } else if (mFragment instanceof SimpleSr1ListFragment){
            ((SimpleSr1ListFragment) mFragment).setupPoiInfo(viewHolder.mRestaurantContent, mPoiModel);
        }
    }

    /**
     * Handles the bookmark switch, door image and badge, the sponsor label or face counts, the
     * photo strip and the mIsBea promotion badge.
     */
    private void setupImageView(RestaurantViewHolder viewHolder) {
        // Thumbnail size is computed once and kept in a static field. Screen width 1080px at
        // density 3 gives (1080 - 144) / 5 = 187px per thumbnail.
        if (mThumbnailSize == 0) {
            mThumbnailSize = (CommonUtils.getScreenWidth(mFragment.getContext()) - CommonUtils.dpToPx(mFragment.getContext(), 48)) / 5;
        }
        // The helper gets the switch, model and region. Its callback tags the view with this POI
        // and delegates to whichever fragment type hosts the list.
        new BookmarkWidgetHelper(new BookmarkWidgetHelper.BookmarkListener() {
            @Override
            public void gotoSr2Category(PoiBookmarkCategoryRootModel model, View view) {
                if (null != view) {
                    view.setTag(R.id.normal_data, mPoiModel);
                }
                if (mFragment instanceof Sr1ListFragment) {
                    ((Sr1ListFragment) mFragment).gotoSr2Category(model, view);

                } else if (mFragment instanceof SimpleSr1ListFragment) {
                    ((SimpleSr1ListFragment) mFragment).gotoSr2Category(model, view);
                }
            }

            @Override
            public void bookmark(boolean isBookmarks) {
            }
        }, viewHolder.mAnimationSwitch, mPoiModel, mRegionId);
        viewHolder.mAnimationSwitch.setSelected(mPoiModel.isBookmarked);
        // For boosted POIs the count color follows the bookmark state. The switch background must
        // be an AnimationDrawable, which runs while unbookmarked and stops once bookmarked.
        if (null != mPoiModel && mPoiModel.boostId > 0) {
            viewHolder.mBookmarkUserCount.setTextColor(viewHolder.itemView.getResources().getColor(
                    mPoiModel.isBookmarked ? R.color.sr1_name : R.color.or_orange_ffc49a));
            if (!mPoiModel.isBookmarked) {
                ((AnimationDrawable)viewHolder.mAnimationSwitch.getNegativeViewBgDrawable()).start();
            } else {
                ((AnimationDrawable)viewHolder.mAnimationSwitch.getNegativeViewBgDrawable()).stop();
            }
        } else {
            viewHolder.mBookmarkUserCount.setTextColor(viewHolder.itemView.getResources().getColor(R.color.sr1_name));
        }

        // With URLs, the photo loads over a black gradient. Without them, a tinted copy of the
        // gradient is shown and the load is cleared with a null URL.
        if (mPoiModel.doorPhoto != null && mPoiModel.doorPhoto.urls != null) {
            viewHolder.mDoorImg.setBackgroundResource(R.drawable.shape_gradient_black);
            viewHolder.mDoorImg.load(mPoiModel.doorPhoto.urls, NetworkImageView.ORImageType.POI_SR1_POI);
        } else {
            // mutate() gives this drawable its own state, so the tint does not change other users
            // of the same resource.
            Drawable drawable = ContextCompat.getDrawable(mFragment.getContext(), R.drawable.shape_gradient_black).mutate();
            DrawableCompat.setTint(drawable, ContextCompat.getColor(mFragment.getContext(), R.color.sr1_background));
            viewHolder.mDoorImg.setBackgroundDrawable(drawable);
            viewHolder.mDoorImg.loadImageUrl(null);
        }

        // Only one badge shows. New POIs come first, then award status 20, then 10, whose image
        // depends on whether the locale is Chinese. INVISIBLE keeps the badge's space.
        if (mPoiModel.isNewPoi) {
            viewHolder.mDoorImgBadge.setVisibility(View.VISIBLE);
            viewHolder.mDoorImgBadge.setImageResource(R.drawable.pin_bookmarkedpoi_new);
        } else if (mPoiModel.awardStatus == 20) {
            viewHolder.mDoorImgBadge.setVisibility(View.VISIBLE);
            viewHolder.mDoorImgBadge.setImageResource(R.drawable.pin_bookmarkedpoi_michelinstar);
        } else if (mPoiModel.awardStatus == 10) {
            viewHolder.mDoorImgBadge.setVisibility(View.VISIBLE);
            if (StringUtils.isChineseLocale(mFragment.getContext())) {
                viewHolder.mDoorImgBadge.setImageResource(R.drawable.pin_bookmarkedpoi_michelin_bib_hk);
            } else {
                viewHolder.mDoorImgBadge.setImageResource(R.drawable.pin_bookmarkedpoi_michelin_bib_mo);
            }
        } else {
            viewHolder.mDoorImgBadge.setVisibility(View.INVISIBLE);
        }

        viewHolder.mFaceLayout.setVisibility(View.GONE);
        // Sponsored rows show the sponsor label and never the face counts. Other rows show faces
        // only when either score is above zero.
        if (mPoiModel.isSponsored) {
            viewHolder.mSponsorBadge.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mSponsorBadge.setVisibility(View.GONE);
            if (mPoiModel.scoreSmile > 0 || mPoiModel.scoreCry > 0) {
                viewHolder.mFaceLayout.setVisibility(View.VISIBLE);
            }
        }

        boolean isBookmark = false;
        boolean isPrivate = false;
        if (mFragment instanceof Sr1ListFragment) {
            isBookmark = ((Sr1ListFragment) mFragment).isBookmarkedOnly();
            isPrivate = ((Sr1ListFragment) mFragment).hasNoSsoUserId();
        } else if (mFragment instanceof SimpleSr1ListFragment){
            isBookmark = ((SimpleSr1ListFragment) mFragment).isBookmarkedOnly();
            isPrivate = ((SimpleSr1ListFragment) mFragment).hasNoSsoUserId();
        }

        // Photos are rebuilt unless the list is bookmarked-only for a signed-in user. The strip's
        // visibility then follows only whether photos exist.
        if (!isBookmark || (isBookmark && isPrivate)) {
            if (mPoiModel.rmsPhotos != null && !mPoiModel.rmsPhotos.isEmpty()) {
                setRmsPhotoWidget(viewHolder.mRmsPhotoWidget, mPoiModel.rmsPhotos);
            }
        }
        viewHolder.mRmsPhotoWidget.setVisibility(mPoiModel.rmsPhotos != null && mPoiModel.rmsPhotos.size() > 0 ? View.VISIBLE : View.GONE);

        // The badge uses the first promotion only, and only when its type is not 2 and it has an
        // icon.
        if (mIsBea && mPoiModel.promotions != null && mPoiModel.promotions.size() > 0
                && mPoiModel.promotions.get(0).type != 2
                && mPoiModel.promotions.get(0).icon != null) {
            viewHolder.mBeaBadge.loadImageUrl(mPoiModel.promotions.get(0).icon);
            viewHolder.mBeaBadge.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mBeaBadge.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the photo strip with up to five thumbnails and reuses existing image views when all
     * five are there.
     */
    private void setRmsPhotoWidget(final ViewGroup rmsPhotoWidget, final List<PhotoModel> photoModels) {
        // if enough ImageView reuse it
        if (rmsPhotoWidget.getChildCount() == MAX_RMS_PHOTO_COUNT) {
            // Loads the first min(count, 5) photos. Entries with no URLs keep whatever image the
            // view held.
            int size = Math.min(photoModels.size(), MAX_RMS_PHOTO_COUNT);
            for (int i = 0; i < size; i++) {
                if (photoModels.get(i) != null && photoModels.get(i).urls != null) {
                    NetworkImageView networkImageView =
                            (NetworkImageView)rmsPhotoWidget.getChildAt(i);
                    networkImageView.load(photoModels.get(i).urls, NetworkImageView.ORImageType.RMS_SR1_Photo);
                }
            }
            // Surplus slots are cleared with a null URL. Three photos leave slots 3 and 4 empty.
            for (int i = size; i < MAX_RMS_PHOTO_COUNT; i++) {
                NetworkImageView networkImageView =
                        (NetworkImageView)rmsPhotoWidget.getChildAt(i);
                networkImageView.loadImageUrl(null);
            }
        } else {
            // Any other child count is rebuilt from scratch with exactly five views.
            rmsPhotoWidget.removeAllViews();
            int imageMargin = CommonUtils.dpToPx(mFragment.getContext(), 5);
            final int size = Math.min(photoModels.size(), MAX_RMS_PHOTO_COUNT);
            // All five views are created even with fewer photos, so later binds can take the reuse
            // path above.
            for (int i = 0; i < 5; i++) {
                LinearLayout.LayoutParams params =
                        new LinearLayout.LayoutParams(mThumbnailSize, mThumbnailSize);
                // A 5dp right margin separates the thumbnails, and the fifth has none so the strip
                // ends flush.
                if (i < 4) { // last imageView no right margin
                    params.setMargins(0,0,imageMargin,0);
                }

                NetworkImageView imageView = new NetworkImageView(mFragment.getContext());

                // The shimmer drawable is what a view shows when its load fails.
                Drawable drawable = ContextCompat.getDrawable(imageView.getContext(), R.drawable.rms_shimmer);
                imageView.setErrorDrawable(drawable);

                // Rounds each thumbnail's corners by 4dp through the library's drawee hierarchy.
                RoundingParams radiusParams = RoundingParams.fromCornersRadius(
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                                mFragment.getResources().getDisplayMetrics()));
                imageView.getHierarchy().setRoundingParams(radiusParams);

                imageView.setLayoutParams(params);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (i < size) {
                    if (photoModels.get(i) != null && photoModels.get(i).urls != null) {
                        imageView.load(photoModels.get(i).urls, NetworkImageView.ORImageType.RMS_SR1_Photo);
                    }
                } else {
                    imageView.loadImageUrl(null);
                }
                rmsPhotoWidget.addView(imageView);
            }
        }
    }

    /**
     * Rebuilds the offer strip from several POI lists in a fixed order: buffet theme, booking
     * offers, vouchers, coupons, promotions, bottom bars and popular dishes. It reuses row views
     * from the shared pool.
     */
    private void setupOfferWidget(final RestaurantViewHolder viewHolder) {
        // Current rows go back to the pool before removeAllViews, so they can be reused by this or
        // other rows.
        int offerCount = viewHolder.mOfferWidget.getChildCount();
        for (int i = 0; i < offerCount; i++) {
            View offer = viewHolder.mOfferWidget.getChildAt(i);
            if (offer != null) {
                mViewPool.release(offer);
            }
        }
        viewHolder.mOfferWidget.removeAllViews();

        // Most rows simply forward taps to the row. Only bottom bars have their own action.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.itemView.performClick();
            }
        };

        // A titled first listing adds a buffet theme row with its own icon and text style.
        if (mPoiModel.listings != null && !mPoiModel.listings.isEmpty()) {
            SpModel spModel = mPoiModel.listings.get(0);
            if (spModel != null && !TextUtils.isEmpty(spModel.themeTitle)) {
                LayoutInflater layoutInflater = LayoutInflater.from(mFragment.getContext());
                // acquire returns null when the pool is empty, and a new row is inflated then.
                // Every field set below must be set again, since a pooled row keeps its last
                // settings.
                View offer = mViewPool.acquire();
                if (offer == null) {
                    offer = layoutInflater.inflate(R.layout.or_sr1_offer, viewHolder.mOfferWidget, false);
                }
                // The order button is hidden on every row except bottom bars that ask for one.
                offer.findViewById(R.id.order_btn).setVisibility(View.GONE);
                offer.setBackgroundColor(ContextCompat.getColor(mFragment.getContext(), R.color.manager_coupon_title_background_color));
                TextView offerTitle = (TextView) offer.findViewById(R.id.or_sr1_offer_title);
                offerTitle.setText(spModel.themeTitle);
                TextViewCompat.setTextAppearance(offerTitle, R.style.sr1_offer_deal_text);
                offerTitle.setMaxLines(1);
                ((ImageView)offer.findViewById(R.id.or_special_offer_icon)).setImageResource(R.drawable.ic_sr1_buffet_themed);
                ((NetworkImageView)offer.findViewById(R.id.or_special_offer_icon)).setVisibility(View.VISIBLE);
                ((NetworkImageView)offer.findViewById(R.id.or_sr1_offer_icon)).setVisibility(View.GONE);
                offer.setOnClickListener(onClickListener);

                viewHolder.mOfferWidget.addView(offer);
            }
        }

        // Booking offers, vouchers and coupons are built the same way and differ only in the icon.
        // Entries that are null or have no title are skipped.
        if (mPoiModel.bookingOffers != null && !mPoiModel.bookingOffers.isEmpty()) {
            LayoutInflater layoutInflater = LayoutInflater.from(mFragment.getContext());
            for (CouponModel couponModel : mPoiModel.bookingOffers) {
                if (couponModel == null || TextUtils.isEmpty(couponModel.title)) {
                    continue;
                }
                View offer = mViewPool.acquire();
                if (offer == null) {
                    offer = layoutInflater.inflate(R.layout.or_sr1_offer, viewHolder.mOfferWidget, false);
                }

                offer.findViewById(R.id.order_btn).setVisibility(View.GONE);
                offer.setBackgroundColor(ContextCompat.getColor(mFragment.getContext(), R.color.manager_coupon_title_background_color));
                TextView offerTitle = (TextView) offer.findViewById(R.id.or_sr1_offer_title);
                TextViewCompat.setTextAppearance(offerTitle, R.style.or_sr1_report_bookmark_text);

                // A discount tag is bolded and followed by a space and the title. For "20%" and
                // "Lunch" the bold range is 0..3 of "20% Lunch".
                if (!TextUtils.isEmpty(couponModel.discountTag)) {
                    SpannableStringBuilder builder = new SpannableStringBuilder(couponModel.discountTag);
                    StyleSpan b = new StyleSpan(Typeface.BOLD);
                    builder.setSpan(b, 0, couponModel.discountTag.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    builder.append(' ').append(couponModel.title);
                    offerTitle.setText(builder);
                } else {
                    offerTitle.setText(couponModel.title);
                }

                offerTitle.setMaxLines(1);
                ((ImageView) offer.findViewById(R.id.or_special_offer_icon)).setImageResource(R.drawable.ic_sr1_coupon);

                ((NetworkImageView) offer.findViewById(R.id.or_special_offer_icon)).setVisibility(View.VISIBLE);
                ((NetworkImageView) offer.findViewById(R.id.or_sr1_offer_icon)).setVisibility(View.GONE);
                offer.setOnClickListener(onClickListener);
                viewHolder.mOfferWidget.addView(offer);
            }
        }

        if (mPoiModel.vouchers != null && !mPoiModel.vouchers.isEmpty()) {
            LayoutInflater layoutInflater = LayoutInflater.from(mFragment.getContext());
            for (CouponModel couponModel : mPoiModel.vouchers) {
                if (couponModel == null || TextUtils.isEmpty(couponModel.title)) {
                    continue;
                }
                View offer = mViewPool.acquire();
                if (offer == null) {
                    offer = layoutInflater.inflate(R.layout.or_sr1_offer, viewHolder.mOfferWidget, false);
                }

                offer.findViewById(R.id.order_btn).setVisibility(View.GONE);
                offer.setBackgroundColor(ContextCompat.getColor(mFragment.getContext(), R.color.manager_coupon_title_background_color));
                TextView offerTitle = (TextView) offer.findViewById(R.id.or_sr1_offer_title);
                TextViewCompat.setTextAppearance(offerTitle, R.style.or_sr1_report_bookmark_text);

                if (!TextUtils.isEmpty(couponModel.discountTag)) {
                    SpannableStringBuilder builder = new SpannableStringBuilder(couponModel.discountTag);
                    StyleSpan b = new StyleSpan(Typeface.BOLD);
                    builder.setSpan(b, 0, couponModel.discountTag.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    builder.append(' ').append(couponModel.title);
                    offerTitle.setText(builder);
                } else {
                    offerTitle.setText(couponModel.title);
                }

                offerTitle.setMaxLines(1);
                ((ImageView) offer.findViewById(R.id.or_special_offer_icon)).setImageResource(R.drawable.ic_sr1_voucher);

                ((NetworkImageView) offer.findViewById(R.id.or_special_offer_icon)).setVisibility(View.VISIBLE);
                ((NetworkImageView) offer.findViewById(R.id.or_sr1_offer_icon)).setVisibility(View.GONE);
                offer.setOnClickListener(onClickListener);
                viewHolder.mOfferWidget.addView(offer);
            }
        }

        if (mPoiModel.coupons != null && !mPoiModel.coupons.isEmpty()) {
            LayoutInflater layoutInflater = LayoutInflater.from(mFragment.getContext());
            for (CouponModel couponModel : mPoiModel.coupons) {
                if (couponModel == null || TextUtils.isEmpty(couponModel.title)) {
                    continue;
                }
                View offer = mViewPool.acquire();
                if (offer == null) {
                    offer = layoutInflater.inflate(R.layout.or_sr1_offer, viewHolder.mOfferWidget, false);
                }

                offer.findViewById(R.id.order_btn).setVisibility(View.GONE);
                offer.setBackgroundColor(ContextCompat.getColor(mFragment.getContext(), R.color.manager_coupon_title_background_color));
                TextView offerTitle = (TextView) offer.findViewById(R.id.or_sr1_offer_title);
                TextViewCompat.setTextAppearance(offerTitle, R.style.or_sr1_report_bookmark_text);

                if (!TextUtils.isEmpty(couponModel.discountTag)) {
                    SpannableStringBuilder builder = new SpannableStringBuilder(couponModel.discountTag);
                    StyleSpan b = new StyleSpan(Typeface.BOLD);
                    builder.setSpan(b, 0, couponModel.discountTag.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    builder.append(' ').append(couponModel.title);
                    offerTitle.setText(builder);
                } else {
                    offerTitle.setText(couponModel.title);
                }

                offerTitle.setMaxLines(1);
                ((ImageView) offer.findViewById(R.id.or_special_offer_icon)).setImageResource(R.drawable.ic_sr1_offer);

                ((NetworkImageView) offer.findViewById(R.id.or_special_offer_icon)).setVisibility(View.VISIBLE);
                ((NetworkImageView) offer.findViewById(R.id.or_sr1_offer_icon)).setVisibility(View.GONE);
                offer.setOnClickListener(onClickListener);
                viewHolder.mOfferWidget.addView(offer);
            }
        }

        // Promotions join the strip only when mIsBea is false. Those of type 2 or with no
        // description are skipped.
        if (mPoiModel.promotions != null && !mPoiModel.promotions.isEmpty() && !mIsBea) {
            LayoutInflater layoutInflater = LayoutInflater.from(mFragment.getContext());
            for (PoiModel.PromotionModel promotion : mPoiModel.promotions) {
                if (promotion == null || promotion.type == 2 || TextUtils.isEmpty(promotion.desc)) {
                    continue;
                }
                View offer = mViewPool.acquire();
                if (offer == null) {
                    offer = layoutInflater.inflate(R.layout.or_sr1_offer, viewHolder.mOfferWidget, false);
                }

                offer.findViewById(R.id.order_btn).setVisibility(View.GONE);
                offer.setBackgroundColor(ContextCompat.getColor(mFragment.getContext(), R.color.manager_coupon_title_background_color));
                TextView offerTitle = (TextView) offer.findViewById(R.id.or_sr1_offer_title);
                offerTitle.setText(promotion.desc);
                offerTitle.setMaxLines(1);
                TextViewCompat.setTextAppearance(offerTitle, R.style.or_sr1_special_offer_text);
                offerTitle.setTypeface(null, Typeface.NORMAL);
                // Icons wider than 20 go in the wide icon slot, others in the small slot.
                // Promotions without an icon keep whatever a pooled row last showed.
                if (promotion.iconObj != null && promotion.iconObj.url != null) {
                    if (promotion.iconObj.width > 20) {
                        ((NetworkImageView)offer.findViewById(R.id.or_sr1_offer_icon)).loadImageUrl(promotion.iconObj.url);
                        ((NetworkImageView)offer.findViewById(R.id.or_sr1_offer_icon)).setVisibility(View.VISIBLE);
                        ((NetworkImageView)offer.findViewById(R.id.or_special_offer_icon)).setVisibility(View.GONE);
                    } else {
                        ((NetworkImageView)offer.findViewById(R.id.or_special_offer_icon)).loadImageUrl(promotion.iconObj.url);
                        ((NetworkImageView)offer.findViewById(R.id.or_special_offer_icon)).setVisibility(View.VISIBLE);
                        ((NetworkImageView)offer.findViewById(R.id.or_sr1_offer_icon)).setVisibility(View.GONE);
                    }
                }
                offer.setOnClickListener(onClickListener);
                viewHolder.mOfferWidget.addView(offer);
            }
        }

        // Server-defined bars may carry their own colors, HTML text, icon and a link.
        if (mPoiModel.genericBottomBars != null && !mPoiModel.genericBottomBars.isEmpty()) {
            LayoutInflater layoutInflater = LayoutInflater.from(mFragment.getContext());
            for (int i = 0; i < mPoiModel.genericBottomBars.size(); i++) {
                final GenericBottomBarModel bottomBarModel = mPoiModel.genericBottomBars.get(i);
                if (bottomBarModel == null || TextUtils.isEmpty(bottomBarModel.text)) {
                    continue;
                }

                View offer = mViewPool.acquire();
                if (offer == null) {
                    offer = layoutInflater.inflate(R.layout.or_sr1_offer, viewHolder.mOfferWidget, false);
                }
                // Colors are parsed as given. Color.parseColor throws IllegalArgumentException on
                // a malformed string, and an empty value falls back to white.
                offer.setBackgroundColor(!TextUtils.isEmpty(bottomBarModel.backgroundColor)
                        ? Color.parseColor(bottomBarModel.backgroundColor) : Color.WHITE);
                TextView orderBtn = (TextView) offer.findViewById(R.id.order_btn);
                if (bottomBarModel.hasButton) {
                    // The button background must be a GradientDrawable. It is recolored from the
                    // model, or to the opaque default 0xFFFFB009.
                    GradientDrawable gradientDrawable = (GradientDrawable) orderBtn.getBackground();
                    gradientDrawable.setColor(!StringUtils.isEmpty(bottomBarModel.buttonBackgroundColor)
                            ? Color.parseColor(bottomBarModel.buttonBackgroundColor) : 0xFFFFB009);
                    orderBtn.setText(Html.fromHtml(bottomBarModel.buttonText != null ? bottomBarModel.buttonText : ""));
                    orderBtn.setVisibility(View.VISIBLE);
                    // The button is not clickable, so taps fall through to the row's own listener.
                    orderBtn.setClickable(false);
                } else {
                    orderBtn.setVisibility(View.GONE);
                }
                TextView offerTitle = (TextView) offer.findViewById(R.id.or_sr1_offer_title);
                // Bottom bars may wrap. Other row kinds reset maxLines to 1, which lets a pooled
                // row be used for any kind.
                offerTitle.setSingleLine(false);
                offerTitle.setText(Html.fromHtml(bottomBarModel.text));
                TextViewCompat.setTextAppearance(offerTitle, R.style.or_sr1_special_offer_text);
                if (!TextUtils.isEmpty(bottomBarModel.icon)) {
                    ((NetworkImageView) offer.findViewById(R.id.or_special_offer_icon)).loadImageUrl(bottomBarModel.icon);
                }
                ((NetworkImageView) offer.findViewById(R.id.or_special_offer_icon)).setVisibility(View.VISIBLE);
                ((NetworkImageView) offer.findViewById(R.id.or_sr1_offer_icon)).setVisibility(View.GONE);
                // With a URL the tap opens it in the common web view. In selection mode it acts as
                // a row click. With no URL it does nothing.
                offer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (viewHolder.isSelectable()) {
                            viewHolder.itemView.performClick();
                            return;
                        }
                        if (!StringUtils.isEmpty(bottomBarModel.url)) {
                            // send url
                            Intent intent = new Intent(mFragment.getContext(), WebViewActivity.class);
                            intent.putExtra("type", WebViewActivity.WebViewType.COMMON);
                            intent.putExtra("url", bottomBarModel.url);
                            mFragment.getContext().startActivity(intent);
                        }
                    }
                });
                viewHolder.mOfferWidget.addView(offer);
            }
        }

        // Each named dish becomes a row with a fire icon, its name and how many people recommend
        // it.
        if (mPoiModel.popularDishes != null && !mPoiModel.popularDishes.isEmpty()) {
            LayoutInflater layoutInflater = LayoutInflater.from(mFragment.getContext());
            for (PoiModel.PopularDishModel popularDishModel : mPoiModel.popularDishes) {
                if (popularDishModel == null || TextUtils.isEmpty(popularDishModel.name)) {
                    continue;
                }
                View offer = mViewPool.acquire();
                if (offer == null) {
                    offer = layoutInflater.inflate(R.layout.or_sr1_offer, viewHolder.mOfferWidget, false);
                }

                offer.findViewById(R.id.order_btn).setVisibility(View.GONE);
                offer.setBackgroundColor(ContextCompat.getColor(mFragment.getContext(), R.color.manager_coupon_title_background_color));
                TextView offerTitle = (TextView) offer.findViewById(R.id.or_sr1_offer_title);
                ((NetworkImageView) offer.findViewById(R.id.or_special_offer_icon)).loadImageRes(R.drawable.ic_sr1_offer_fire);
                ((NetworkImageView) offer.findViewById(R.id.or_special_offer_icon)).setVisibility(View.VISIBLE);
                ((NetworkImageView) offer.findViewById(R.id.or_sr1_offer_icon)).setVisibility(View.GONE);
                // For "Dumpling" with 12 people, range 0..8 gets the orange color and range 9 to
                // the end gets the name color. The separating space is left unstyled.
                SpannableStringBuilder builder = new SpannableStringBuilder(popularDishModel.name);
                builder.setSpan(new ForegroundColorSpan(viewHolder.itemView.getResources().getColor(R.color.or_orange_ffc49a)), 0, popularDishModel.name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.append(' ').append(String.valueOf(popularDishModel.userCount)).append(' ').append(mFragment.getContext().getString(R.string.restaurant_review_recommended_people));
                builder.setSpan(new ForegroundColorSpan(viewHolder.itemView.getResources().getColor(R.color.sr1_name)), popularDishModel.name.length() + 1, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                offerTitle.setText(builder);
                offerTitle.setMaxLines(1);
                offer.setOnClickListener(onClickListener);
                viewHolder.mOfferWidget.addView(offer);
            }
        }

        // The strip shows only if at least one row was added.
        viewHolder.mOfferWidget.setVisibility(viewHolder.mOfferWidget.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Counter value for this item: sponsored rows report -2, other rows their item number.
     */
    @Override
    public int getCount() {
        return mPoiModel.isSponsored ? -2 : mItemNum;
    }

    /**
     * Looks up every child view once in the constructor. It also holds the multi-select state that
     * all click handlers check first.
     */
    public class RestaurantViewHolder extends NorviTixRecyclerViewHolder implements SelectableHolder {
        TextView mBizTitle, mBizBtn;
        TextView mRestaurantName;
        TextView mRestaurantContent;
        TextView mSmileCount, mCryCount;
        NetworkImageView mDoorImg;
        public TextView mSponsorBadge;
        ImageView mDoorImgBadge;
        NetworkImageView mBeaBadge;
        TextView mBookmarkUserCount;
        View mBizWidget;
        public AnimationSwitch mAnimationSwitch;
        BitmapDrawable mErrorDrawable;
        LinearLayout mFaceLayout;
        View mContainer;
        MultiSelector mMultiSelector;
        public LinearLayout mRmsPhotoWidget;
        public LinearLayout mContentContainer;
        TmRecyclerView mTMWidget;
        LinearLayout mOfferWidget;
        public LinearLayout mAdditionalInfoContainer;
        View mBizBottomDivider;
        View mPointLayout;
        TextView mPointTitle;
        View mTmOfferLayout;
        TextView mPointBtn;
        TextView mTmOfferTitle;
        TextView mTmOfferBtn;
        View mTmWidgetLayout;
        TextView mDeliveryServiceNA;
        FlowLayout mSubListingLayout;
        FlowLayout mBookmarkCategoryLayout;
        TextView mBuffetTheme;

        /**
         * A null selector means selection mode is off, and isSelectable then returns false.
         */
        public void setMultiSelector(MultiSelector multiSelector) {
            mMultiSelector = multiSelector;
        }

        public RestaurantViewHolder(final View itemView) {
            super(itemView);
            mBizTitle = (TextView) itemView.findViewById(R.id.sr1_footer_title);
            mBizBtn = (TextView) itemView.findViewById(R.id.sr1_footer_btn);
            mRestaurantName = (TextView) itemView.findViewById(R.id.sr1_restaurant_name);
            mRestaurantContent = (TextView) itemView.findViewById(R.id.restaurant_content);
            mSmileCount = (TextView) itemView.findViewById(R.id.rating_count_smile);
            mCryCount = (TextView) itemView.findViewById(R.id.rating_count_cry);
            mDoorImg = (NetworkImageView) itemView.findViewById(R.id.restaurant_door_image);
            // The placeholder resource must be a BitmapDrawable for this cast. It is shown when
            // the door photo fails to load.
            mErrorDrawable = (BitmapDrawable) itemView.getResources().getDrawable(R.drawable.pic_default_food_maintab);
            mDoorImg.setErrorDrawable(mErrorDrawable);
            mSponsorBadge = (TextView) itemView.findViewById(R.id.or_sr1_sponsor_badge);
            mDoorImgBadge = (ImageView) itemView.findViewById(R.id.door_image_badge);
            mBookmarkUserCount = (TextView) itemView.findViewById(R.id.bookmark_user_count);
            mRmsPhotoWidget = (LinearLayout) itemView.findViewById(R.id.or_sr1_rms_photo_widget);
            mOfferWidget = (LinearLayout) itemView.findViewById(R.id.or_offer_widget);
            mFaceLayout = (LinearLayout) itemView.findViewById(R.id.face_layout);
            mContainer = itemView.findViewById(R.id.fl_container);
            mBeaBadge = (NetworkImageView) itemView.findViewById(R.id.coverSR1_beaBadge);
            mTMWidget = (TmRecyclerView) itemView.findViewById(R.id.sr1_footer_booking);

            mAnimationSwitch = (AnimationSwitch) itemView.findViewById(R.id.bookmark_switch);
            mAdditionalInfoContainer = (LinearLayout) itemView.findViewById(R.id.or_sr1_additional_info_container);
            mBizBottomDivider = itemView.findViewById(R.id.sr1_divider);
            mPointLayout = itemView.findViewById(R.id.or_sr1_book_point_layout);
            mPointTitle = (TextView) itemView.findViewById(R.id.sr1_book_point_msg);
            mTmOfferLayout = itemView.findViewById(R.id.or_sr1_tm_offer_layout);
            mPointBtn = (TextView) itemView.findViewById(R.id.sr1_bookmark_point_select);
            mTmOfferTitle = (TextView) itemView.findViewById(R.id.or_sr1_tm_offer_msg);
            mTmOfferBtn = (TextView) itemView.findViewById(R.id.or_sr1_tm_offer_select);
            mTmWidgetLayout = itemView.findViewById(R.id.or_sr1_tm_widget_layout);
            mDeliveryServiceNA = (TextView) itemView.findViewById(R.id.sr1_delivery_footer_title);
            mSubListingLayout = (FlowLayout) itemView.findViewById(R.id.or_sr1_listing_info_layout);
            mBuffetTheme = (TextView) itemView.findViewById(R.id.buffet_theme_tip_tv);
            mBizWidget = itemView.findViewById(R.id.sr1_footer_layout);
            mContentContainer = (LinearLayout) itemView.findViewById(R.id.sr1_content_container);
            mBookmarkCategoryLayout = (FlowLayout) itemView.findViewById(R.id.or_sr1_additional_bookmark_container);
        }

        /**
         * Clears per-item state before reuse. Offer rows go back to the shared pool, and the name
         * tag is cleared so a pending badge post from setName does not apply to this view.
         */
        @Override
        public void onViewRecycled() {
            itemView.setOnClickListener(null);
            int count = mOfferWidget.getChildCount();
            for (int i = 0; i < count; i++) {
                View offer = mOfferWidget.getChildAt(i);
                if (offer != null) {
                    mViewPool.release(offer);
                }
            }
            mOfferWidget.removeAllViews();
            mRestaurantName.setTag(R.id.sr1_name_tag_key, null);
            super.onViewRecycled();
        }

        public boolean isActivated() {
            return itemView.isActivated();
        }

        /**
         * Activated rows are drawn at half opacity as well as being marked activated.
         */
        @Override
        public void setActivated(boolean activated) {
            itemView.setAlpha(activated ? 0.5f : 1.0f);
            itemView.setActivated(activated);
        }

        /**
         * True only while a selector is attached and in selection mode. Widget click handlers then
         * forward taps to the row.
         */
        public boolean isSelectable() {
            return mMultiSelector != null && mMultiSelector.isSelectionMode();
        }

        /**
         * The bookmark switch stops taking clicks while selection is on.
         */
        @Override
        public void setSelectable(boolean enable) {
            mAnimationSwitch.setClickable(!enable);
        }
    }
}
