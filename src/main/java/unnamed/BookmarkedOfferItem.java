/*
 * Binds a bookmarked coupon to a recycler row and handles the row's selection, image loading,
 * labels and bookmark toggling. The list framework calls onCreateViewHolder, which builds an
 * OfferViewHolder tied to the shared MultiSelector, and then onBindViewHolder, which casts the
 * holder and runs bind. bind fills the row from the coupon and installs click, long-click and
 * bookmark listeners, and the holder drops those listeners when it is recycled. Bookmark changes
 * go either to a caller-supplied click listener or to BookmarkManager through addBookmark and
 * removeBookmark. Their callbacks update the coupon, the in-progress flag and, if the row still
 * shows this coupon, its count or switch.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper;
import com.norvitix.android.ui.enums.OfferRedeemMethodEnum;
import com.norvitix.android.util.DeviceUtil;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds one coupon plus the callbacks and selection controller that bind wires into whichever
 * holder currently shows it. Fields such as bookmarkInProgress belong to the item, so they outlive
 * any single holder.
 */
public class BookmarkedOfferItem extends NorviTixRecyclerViewItem {

    /**
     * Shared by every instance and thread; nextId advances it with compare-and-set and keeps it
     * between 1 and 0xFFFFFF.
     */
    private static final AtomicInteger idCounter = new AtomicInteger(1);

    private CouponModel coupon;
    /**
     * Sent with every bookmark request and used to look up the country config that supplies the
     * discount template.
     */
    private int regionId;
    /**
     * Together with the adapter position, keys this row's selection state inside the
     * MultiSelector.
     */
    private int groupId;
    private ListItemClickListener<CouponModel> itemClickListener;
    private MultiSelector selectionController;
    private View.OnClickListener bookmarkClickListener;
    private View.OnLongClickListener longClickListener;
    /**
     * When true, bookmark taps go to bookmarkClickListener with the coupon as the view's tag; when
     * false, a checked-change listener calls BookmarkManager itself.
     */
    private boolean useBookmarkClickListener;
    /**
     * Set before a bookmark request and cleared in each response handler while the activity is
     * alive; while it is set, further toggles send nothing.
     */
    private boolean bookmarkInProgress = false;
    /**
     * Count captured before a request; success handlers write this value plus or minus one back to
     * the coupon, so 41 becomes 42 after adding or 40 after removing.
     */
    private int previousBookmarkCount;
    /**
     * Built lazily on the first bind from a dimension resource, then reused for every later image
     * load of this item.
     */
    private RoundedCorners roundedCorners;


    /**
     * Only stores references; a null coupon is allowed, and bind then leaves the holder untouched.
     */
    public BookmarkedOfferItem(CouponModel couponModel
            , int regionId
            , int groupId
            , ListItemClickListener<CouponModel> itemClickListener
            , View.OnClickListener bookmarkClickListener
            , View.OnLongClickListener listener
            , MultiSelector selectionController
            , boolean useBookmarkClickListener) {

        super();
        coupon = couponModel;
        this.regionId = regionId;
        this.groupId = groupId;
        this.itemClickListener = itemClickListener;
        this.selectionController = selectionController;
        this.bookmarkClickListener = bookmarkClickListener;
        this.longClickListener = listener;
        this.useBookmarkClickListener = useBookmarkClickListener;
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        // Requires a holder made by onCreateViewHolder; any other holder type makes this cast
        // throw ClassCastException.
        bind((OfferViewHolder) holder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return newViewHolder(view);
    }

    /**
     * Subclasses may override this, but they must still return an OfferViewHolder because
     * onBindViewHolder casts to it.
     */
    protected OfferViewHolder newViewHolder(View v) {
        return new OfferViewHolder(v, selectionController);
    }

    protected void bind(final OfferViewHolder holder) {
        if (coupon != null) {
            // Selection is restored first so the checkbox and dim level set further down reflect
            // the selector's state for this position and group.
            selectionController.bindSelection(holder, holder.getAdapterPosition(), groupId);
            // The async bookmark callbacks compare this tag by reference with the coupon and touch
            // views only if the holder still shows this item.
            holder.itemView.setTag(coupon);
            // Reset on every bind so a count snapshot never comes from a previous bind.
            previousBookmarkCount = coupon.bookmarkedUserCount;
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Only when the selector reports that it handled the tap are the checkbox and
                    // dim level synced to the new state: checked rows drop to half alpha,
                    // unchecked rows go back to full.
                    if (selectionController.tapSelection(holder)) {
                        if (selectionController.isSelected(holder.getAdapterPosition(), groupId)) {
                            holder.checkBox.setChecked(true);
                            holder.detailContainer.setAlpha(0.5f);
                        } else {
                            holder.checkBox.setChecked(false);
                            holder.detailContainer.setAlpha(1.0f);
                        }
                    }
                    // The item listener is told on every tap, whether or not the tap changed the
                    // selection.
                    itemClickListener.onItemClicked(coupon);

                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    // Outside selection mode a long press selects this row and checks its box
                    // before the optional listener runs; inside it, the press does nothing.
                    if (!selectionController.isSelectionMode()) {
                        selectionController.setSelected(holder.getAdapterPosition(), groupId, true);
                        holder.checkBox.setChecked(true);
                        if (longClickListener != null) {
                            longClickListener.onLongClick(v);
                        }
                    }
                    // Returning true consumes the event, so a long press is never followed by a
                    // normal click.
                    return true;
                }
            });

            // Rows are dimmed only while selection mode is on; outside it every row is drawn at
            // full alpha, whatever the checkbox shows.
            holder.checkBox.setChecked(selectionController.isSelected(holder.getAdapterPosition(), groupId));
            if (selectionController.isSelectionMode()) {
                if (selectionController.isSelected(holder.getAdapterPosition(), groupId) || holder.checkBox.isChecked())
                    holder.detailContainer.setAlpha(0.5f);
                else
                    holder.detailContainer.setAlpha(1.0f);
            } else {
                holder.detailContainer.setAlpha(1.0f);
            }
            // Created once per item, so a radius converted from the dimension resource is cast to
            // whole pixels a single time.
            if (roundedCorners == null) {
                float radius = holder.itemView.getResources().getDimension(R.dimen.image_corner_8dp);
                roundedCorners = new RoundedCorners((int) radius);
            }

            // Only the first door photo is used, and only if the list is non-empty and its urls
            // object is non-null; otherwise a plain rounded shape is shown.
            if (coupon.doorPhotos != null && coupon.doorPhotos.size() > 0 && coupon.doorPhotos.get(0).urls != null) {
                // load the url
                RequestBuilder<Drawable> loadingRequest = Glide
                        .with(holder.itemView.getContext())
                        .load(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.placeholder_doorphoto))
                        .centerInside();
                // A failed load falls back to the placeholder request built just above, drawn
                // center-inside rather than cropped and rounded.
                Glide
                        .with(holder.offerPhoto)
                        .load(coupon.doorPhotos.get(0).urls.getFull())
                        .transform(new CenterCrop(), roundedCorners)
                        .error(loadingRequest)
                        .listener(new RequestListener<Drawable>() {

                            // Both listener callbacks return false, so Glide still puts the result
                            // or the error image into the target itself.
                            public boolean handleResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return handleResourceReady(resource, model, target, dataSource, isFirstResource);
                            }
                        })
                        .into(holder.offerPhoto);
            } else {
                // set to default view
                holder.offerPhoto.setImageResource(R.drawable.shape_gy_radius8);
            }


            String discountText = null;
            // The exclusive label is shown or hidden on every bind, so a recycled row never keeps
            // another coupon's label.
            holder.exclusiveLabel.setVisibility(coupon.isExclusive ? View.VISIBLE : View.GONE);
            // update title
            holder.offerTitle.setText(coupon.title);
            // update offer tag
            discountText = coupon.tmOfferDetail != null ? coupon.tmOfferDetail.getTag() : null;
            // The raw tag is the default text; if the region config has a non-empty template, "%@"
            // in it is replaced by the tag, so a template "%@ off" with tag "20%" yields "20%
            // off".
            if (coupon.isTMOffer && coupon.tmOfferDetail != null && coupon.tmOfferDetail.getTag() != null) {
                CountryModel countryModel = RegionManager.getInstance(holder.itemView.getContext())
                        .getCountryById(regionId);
                if (countryModel != null && countryModel.tmConfig != null && countryModel.tmConfig.offerConfig != null) {
                    String discountTemplate = countryModel.tmConfig.offerConfig
                            .getDiscountTypeStringByTypeId(holder.itemView.getContext(), coupon.tmOfferDetail.getDiscountType());
                    if (!StringUtils.isEmpty(discountTemplate)) {
                        discountText = discountTemplate.replace("%@", coupon.tmOfferDetail.getTag());
                    }
                }
                // The tag view is shown only for TM offers that have a tag, even when no template
                // was found.
                holder.offerTag.setVisibility(View.VISIBLE);
                holder.offerTag.setText(discountText);
            } else {
                holder.offerTag.setVisibility(View.GONE);
            }
            // last min offer
            if (coupon.redeemMethodId == OfferRedeemMethodEnum.REDEEM_METHOD_LASTMINS.value()) {
                // Last-minute and print markers each depend only on whether redeemMethodId matches
                // their enum value.
                holder.lmoView.setVisibility(View.VISIBLE);
            } else {
                holder.lmoView.setVisibility(View.GONE);
            }

            // print offer
            if (coupon.redeemMethodId == OfferRedeemMethodEnum.REDEEM_METHOD_PRINT.value()) {
                holder.printIcon.setVisibility(View.VISIBLE);
            } else {
                holder.printIcon.setVisibility(View.GONE);
            }

            // distance
            final DecimalFormat df = new DecimalFormat("#.#");
            // Stays empty when there is no point of interest, no usable location or a distance of
            // zero or less, and buildPoiLabel then leaves the distance out.
            String distanceText = "";
            // Only the first point of interest's distance is shown.
            if (coupon.pois != null
                    && coupon.pois.size() > 0
                    && GoogleGpsManager.getInstance(holder.itemView.getContext()).isGpsAvailable()
                    && GoogleGpsManager.getInstance(holder.itemView.getContext()).getBestLocation() != null
                    && coupon.pois.get(0).distance > 0) {
                // The distance is treated as kilometres and multiplied by 1000 to compare in
                // metres; anything below 100 m reads "<100m", anything above 100 km reads
                // ">100km".
                if (coupon.pois.get(0).distance * 1000 < 100) {
                    distanceText = "<100m";
                } else if (coupon.pois.get(0).distance * 1000 > 100000) {
                    distanceText = ">100km";
                } else if (coupon.pois.get(0).distance * 1000 > 999) {
                    // Values above 999 m are shown in kilometres with at most one decimal, so 2.34
                    // shows as "2.3km".
                    distanceText = df.format((coupon.pois.get(0).distance)) + "km";

                } else {
                    // Shorter distances are truncated to tens of metres: 0.456 km becomes 45, then
                    // 450, shown as "450m".
                    int distance = (int) (coupon.pois.get(0).distance * 100);
                    distanceText = (distance * 10) + "m";
                }
            }

            // The subtitle is cleared only when both names are null; if either is present the
            // label is built, leaving out any empty parts.
            if (coupon.multiplePoiDisplayName == null && coupon.multiplePoiDistrictName == null) {
                holder.offerSubTitle.setText("");
            } else {

                holder.offerSubTitle.setText(buildPoiLabel(coupon.multiplePoiDisplayName,
                        coupon.multiplePoiDistrictName,
                        distanceText));
            }
            String bookmarkedUserCount = String.valueOf(coupon.bookmarkedUserCount);
            // Counts above 999 are shortened to thousands with at most one decimal, so 1234 shows
            // as "1.2K", while 999 stays "999".
            if (coupon.bookmarkedUserCount > 999) {
                bookmarkedUserCount = new DecimalFormat("#.#").format(coupon.bookmarkedUserCount / 1000f) + "K";
            }
            holder.bookmarkCountText.setText(bookmarkedUserCount);
            // The switch shows the coupon's stored state, which the response handlers keep up to
            // date.
            holder.bookmarkSwitch.setSelected(coupon.isBookmarked);

            if (useBookmarkClickListener) {
                holder.bookmarkSwitch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Disabling clicks until the next message-loop pass stops a quick second
                        // tap from firing the listener twice.
                        view.setClickable(false);
                        if (bookmarkClickListener != null) {
                            // The listener receives only the view, so the coupon is passed through
                            // its tag.
                            view.setTag(coupon);
                            bookmarkClickListener.onClick(view);
                        }
                        view.post(new Runnable() {
                            @Override
                            public void run() {
                                view.setClickable(true);
                            }
                        });
                    }
                });
            } else {
                holder.bookmarkSwitch.setOnCheckedChangeListener(new AnimationSwitch.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(AnimationSwitch view, boolean isChecked) {
                        // Deferred to a posted runnable so the work runs after the switch has
                        // finished handling the current change event.
                        view.post(new Runnable() {
                            @Override
                            public void run() {
                                // Guests get the icon reset and are sent to the login screen for a
                                // result; no bookmark request is made.
                                if (AuthStore.getIsGuest()) {
                                    BookmarkWidgetHelper.setBookmarkIcon(view);
                                    Intent intent = new Intent(holder.itemView.getContext(), ORLoginActivity.class);
                                    intent.putExtra("registerPhoneOnly", true);
                                    ((Activity) holder.itemView.getContext()).startActivityForResult(intent, 1118);
                                } else {
                                    if (useBookmarkClickListener) {
                                        if (coupon.isBookmarked) {
                                            if (bookmarkClickListener != null) {
                                                holder.bookmarkSwitch.setTag(coupon);
                                                bookmarkClickListener.onClick(holder.bookmarkSwitch);
                                            }
                                        }
                                    } else {
                                        // Skipped while a request is pending, so repeated toggles
                                        // cannot start overlapping requests.
                                        if (!bookmarkInProgress) {
                                            bookmarkInProgress = true;
                                            // Snapshot taken just before the request so the
                                            // success handler can apply exactly one increment or
                                            // decrement.
                                            previousBookmarkCount = coupon.bookmarkedUserCount;
                                            // The switch stays disabled until a response handler
                                            // re-enables it.
                                            holder.bookmarkSwitch.setEnabled(false);

                                            // The request direction follows the coupon's stored
                                            // isBookmarked flag, not the switch's new checked
                                            // value.
                                            if (coupon.isBookmarked) {
                                                removeBookmark(holder);
                                            } else {
                                                addBookmark(holder);
                                            }
                                        }
                                    }
                                }
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * Joins the place name, the bracketed district and the distance with single spaces, so "Mall",
     * "Central" and "450m" give "Mall (Central) 450m", with only "450m" in bold.
     */
    private SpannableStringBuilder buildPoiLabel(String poi, String madl, String distance) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();

        if (!TextUtils.isEmpty(poi)) {
            stringBuilder.append(poi);
        }
        if (!TextUtils.isEmpty(madl)) {
            stringBuilder.append(" (" + madl + ")");
        }
        if (!TextUtils.isEmpty(distance)) {
            stringBuilder.append(" " + distance);
            // The span starts at length minus the distance's length, so it covers the distance
            // text but not the space before it.
            stringBuilder.setSpan(new StyleSpan(Typeface.BOLD),
                    stringBuilder.length() - distance.length(), stringBuilder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return stringBuilder;
    }

    /**
     * Sends the coupon and region ids to BookmarkManager; the callbacks change state only while
     * the view's context is an activity that is not finishing.
     */
    private void addBookmark(final OfferViewHolder holder) {
        Map<String, String> parameter = new HashMap<>();
        parameter.put("couponId", String.valueOf(coupon.couponId));
        parameter.put("regionId", String.valueOf(regionId));
        BookmarkManager.getInstance().bookmarkCoupon(holder.itemView.getContext(),
                parameter,
                new IResponseHandler<Boolean>() {
                    @Override
                    public void onSuccess(int stateCode, int resultCode, byte[] rawData, Boolean extra) {
                        handleBookmarkSuccess(stateCode, resultCode, rawData, extra);
                    }

                    public void handleBookmarkSuccess(int stateCode, int resultCode, byte[] rawData, Boolean extra) {
                        // Assumes the item view's context is an Activity; any other context makes
                        // this cast throw.
                        if (holder.itemView.getContext() != null && !((Activity) holder.itemView.getContext()).isFinishing()) {
                            coupon.isBookmarked = true;
                            // Uses the snapshot rather than the live count, so the result is the
                            // pre-request count plus one.
                            coupon.bookmarkedUserCount = previousBookmarkCount + 1;
                            bookmarkInProgress = false;
                            holder.bookmarkSwitch.setEnabled(true);
                            // The count text is updated only if the holder still carries this
                            // coupon, because a recycled holder may now show another item.
                            if (holder.itemView.getTag() == coupon) {
                                holder.bookmarkCountText.setText(CountFormatter.format(coupon.bookmarkedUserCount));
                            }
                        }
                    }

                    @Override
                    public void onFailure(int stateCode, int resultCode, Exception ex, Boolean extra) {
                        handleBookmarkFailure(stateCode, resultCode, ex, extra);
                    }

                    public void handleBookmarkFailure(int stateCode, int resultCode, Exception ex, Boolean extra) {
                        if (holder.itemView.getContext() != null && !((Activity) holder.itemView.getContext()).isFinishing()) {
                            // On failure the coupon is marked as not bookmarked and the switch is
                            // deselected, while the count keeps its previous value.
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
     * Mirrors addBookmark with the unbookmark call; its success path lowers the count and its
     * failure path restores the bookmarked state.
     */
    private void removeBookmark(final OfferViewHolder holder) {
        Map<String, String> parameter = new HashMap<>();
        parameter.put("couponId", String.valueOf(coupon.couponId));
        parameter.put("regionId", String.valueOf(regionId));
        BookmarkManager.getInstance().unBookmarkCoupon(holder.itemView.getContext(),
                parameter,
                new IResponseHandler<Boolean>() {
                    @Override
                    public void onSuccess(int stateCode, int resultCode, byte[] rawData, Boolean extra) {
                        handleUnbookmarkSuccess(stateCode, resultCode, rawData, extra);
                    }

                    public void handleUnbookmarkSuccess(int stateCode, int resultCode, byte[] responseBytes, Boolean extra) {
                        if (holder.itemView.getContext() != null && !((Activity) holder.itemView.getContext()).isFinishing()) {
                            coupon.isBookmarked = false;
                            // The count is the pre-request snapshot minus one, so 40 becomes 39.
                            coupon.bookmarkedUserCount = previousBookmarkCount - 1;
                            bookmarkInProgress = false;
                            holder.bookmarkSwitch.setEnabled(true);
                            if (holder.itemView.getTag() == coupon) {
                                holder.bookmarkCountText.setText(CountFormatter.format(coupon.bookmarkedUserCount));
                            }
                        }
                    }

                    @Override
                    public void onFailure(int stateCode, int resultCode, Exception ex, Boolean extra) {
                        handleUnbookmarkFailure(stateCode, resultCode, ex, extra);
                    }

                    public void handleUnbookmarkFailure(int stateCode, int resultCode, Exception ex, Boolean extra) {
                        if (holder.itemView.getContext() != null && !((Activity) holder.itemView.getContext()).isFinishing()) {
                            // On failure the coupon is marked as bookmarked again and the switch
                            // reselected; the count is left unchanged.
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



    @Override
    public int getLayoutId() {
        return R.layout.bookmarked_offer_item;
    }


    /**
     * A compare-and-set loop: it reads the counter, computes the successor and retries if another
     * thread changed the counter in between, then returns the value it read.
     */
    private int nextId() {
        for (; ; ) {
            int current = idCounter.get();
            int next = current + 1;
            // Keeps ids within 24 bits: after 0xFFFFFF, which is 16777215, the counter wraps back
            // to 1, so 0 is never returned.
            if (next > 0xFFFFFF) next = 1; // 24 bits
            if (idCounter.compareAndSet(current, next)) return current;
        }
    }

    /**
     * This holder also implements SelectableHolder so the MultiSelector can switch its
     * selection mode and activation.
     */
    public static class OfferViewHolder extends NorviTixRecyclerViewHolder implements SelectableHolder {

        /**
         * The same selector the item uses; setSelectable reads its selection mode to decide when
         * to refresh the row.
         */
        private MultiSelector selectionController;
        /**
         * The flag last passed to setSelectable, which isSelectable returns and updateAppearance
         * reads.
         */
        private boolean selected = false;
        /**
         * Whether selection mode was on at the last setSelectable call, so the row is redrawn only
         * when the mode changes.
         */
        private boolean lastSelected;

        private View detailContainer;
        private CheckBox checkBox;
        private ImageView offerPhoto;
        private TextView offerTitle;
        private TextView offerSubTitle;
        private TextView exclusiveLabel;
        private TextView tmOfferLabel;
        private TextView offerTag;
        private View lmoView;
        private ImageView printIcon;
        private AnimationSwitch bookmarkSwitch;
        private TextView bookmarkCountText;
        private TextView subtitleText;
        private TextView regionText;
        private TextView containerText;

        /**
         * Looks up each child view once; subtitleText, regionText, containerText and tmOfferLabel
         * are declared but only tmOfferLabel is looked up here.
         */
        public OfferViewHolder(View view, MultiSelector selectionController) {
            super(view);

            this.selectionController = selectionController;
            detailContainer = itemView.findViewById(R.id.detail_container);
            checkBox = view.findViewById(R.id.check_box);
            offerPhoto = view.findViewById(R.id.offer_photo);
            offerTitle = view.findViewById(R.id.offer_title);
            offerSubTitle = view.findViewById(R.id.offer_sub_title);
            exclusiveLabel = view.findViewById(R.id.isExclusive);
            tmOfferLabel = view.findViewById(R.id.isTMOffer);
            offerTag = view.findViewById(R.id.offer_tag);
            lmoView = view.findViewById(R.id.view_lmo);
            printIcon = view.findViewById(R.id.offer_print_icon);
            bookmarkSwitch = view.findViewById(R.id.offer_bookmark_img);
            bookmarkCountText = view.findViewById(R.id.offer_bookmark_count);

            // resize image view
            int h = DeviceUtil.getScreenWidth(view.getContext()) / 2;
            // Sets the photo height to half the screen width when the holder is created, and bind
            // does not change it later.
            ViewGroup.LayoutParams lp = offerPhoto.getLayoutParams();
            lp.height = h;
            offerPhoto.setLayoutParams(lp);
        }


        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            // Clearing the listeners stops a recycled holder from calling into closures that still
            // hold the previous item's coupon and holder.
            itemView.setOnClickListener(null);
            itemView.setOnLongClickListener(null);
            bookmarkSwitch.setOnClickListener(null);
            bookmarkSwitch.setOnCheckedChangeListener(null);
        }

        @Override
        public boolean isActivated() {
            // Activation state is stored on the item view itself, so the selector and the view's
            // drawable state stay in step.
            return itemView.isActivated();
        }

        @Override
        public void setActivated(boolean activated) {
            itemView.setActivated(activated);
        }

        @Override
        public boolean isSelectable() {
            return selected;
        }

        @Override
        public void setSelectable(boolean selected) {
            // The flag is stored on every call, but the row is redrawn only when the selector's
            // selection mode differs from the last call's.
            this.selected = selected;
            if (selectionController.isSelectionMode()) {
                if (lastSelected == false) {
                    lastSelected = true;
                    updateAppearance();
                }

            } else {
                if (lastSelected == true) {
                    lastSelected = false;
                    updateAppearance();
                }

            }
        }

        /**
         * When selectable, a checked row is dimmed to half alpha and an unchecked one is left as
         * is; when not selectable, the row returns to full alpha and its box is unchecked.
         */
        private void updateAppearance() {
            if (selected) {
                if (checkBox.isChecked()) {
                    detailContainer.setAlpha(0.5f);
                }
            } else {
                detailContainer.setAlpha(1.0f);
                checkBox.setChecked(false);
            }
        }
    }

}
