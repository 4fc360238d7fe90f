/*
 * Binds one point-of-interest list item's views to an item UI state, a media type, a media URL and
 * a view-count flag, and uses a dirty-bit mask to limit the work. Each setter records a bit in
 * dirtyFlags and requests a rebind. executeBindings later takes a snapshot of the mask and clears
 * it under the object lock, derives texts and visibilities from the item, and writes only the view
 * groups whose bits are set. A full invalidation (bit 0x80) also attaches three click listeners
 * and shapes the card. Clicks come back through onItemClick, which runs the matching callback held
 * by the current item.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RatingBar;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.norvitix.android.ui.activity.sr1.list.widget.OrMediaBlock;

import java.util.List;

import kotlin.jvm.functions.Function0;

public class PoiMediaItemBindingImpl extends LayoutHomeExploreEatWherePoiItemBinding implements ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots 20 to 23 of the 24-entry array built by mapBindings, for views that
     * have an id but no binding expression; the private constructor reads those views back by the
     * same indices.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created once in the constructor but attached only during a full rebind; the ids 1, 2 and 3
     * given to their ClickCallbacks are the ids onItemClick branches on.
     */
    private final View.OnClickListener clickListener1;
    private final View.OnClickListener clickListener2;
    private final View.OnClickListener clickListener3;
    private final ConstraintLayout headerLayout;
    private final SimpleDraweeView avatarView;
    /**
     * Pending-change mask guarded by this object's lock: 0x1 item, 0x2 media type, 0x4 media URL,
     * 0x10 show-view-count, 0x80 everything; only executeBindings resets it to zero.
     */
    private long dirtyFlags;
    private final ConstraintLayout footerLayout;
    private final LinearLayoutCompat countLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norvitix.android.R.id.media_container, 20);
        sViewsWithIds.put(com.norvitix.android.R.id.service_tag_list, 21);
        sViewsWithIds.put(com.norvitix.android.R.id.count_layout, 22);
        sViewsWithIds.put(com.norvitix.android.R.id.badge_list, 23);
    }

    public PoiMediaItemBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the inflated view tree into a 24-slot array, and the private
        // constructor then casts each view out of it by index.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 24, sIncludes, sViewsWithIds));
    }
    private PoiMediaItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        // Slots 2, 8, 9 and 17 are kept in this class's own fields below; every other slot listed
        // here goes to the superclass constructor.
        super(dataBindingComponent, view, 0, (AppCompatImageView) objects[10], (RecyclerView) objects[23], (ConstraintLayout) objects[0], (LinearLayoutCompat) objects[22], (AppCompatTextView) objects[16], (View) objects[3], (FrameLayout) objects[20], (OrMediaBlock) objects[1], (ConstraintLayout) objects[12], (AppCompatImageView) objects[19], (AppCompatTextView) objects[13], (AppCompatTextView) objects[6], (RatingBar) objects[5], (ConstraintLayout) objects[4], (LinearLayoutCompat) objects[14], (FlexboxLayout) objects[21], (AppCompatTextView) objects[15], (AppCompatTextView) objects[11], (CardView) objects[7], (AppCompatTextView) objects[18]);
        this.dirtyFlags = -1;
        // The tag on each mapped view is cleared; actionView's tag is later reused to carry the
        // poi id.
        this.posterImage.setTag(null);
        this.actionView.setTag(null);
        this.cryCountText.setTag(null);
        this.ratingContainer.setTag(null);
        this.countLayout = (LinearLayoutCompat) objects[17];
        this.countLayout.setTag(null);
        this.headerLayout = (ConstraintLayout) objects[2];
        this.headerLayout.setTag(null);
        this.avatarView = (SimpleDraweeView) objects[8];
        this.avatarView.setTag(null);
        this.footerLayout = (ConstraintLayout) objects[9];
        this.footerLayout.setTag(null);
        this.mediaBlock.setTag(null);
        this.cardView.setTag(null);
        this.poiDoorPhotoView.setTag(null);
        this.poiNameText.setTag(null);
        this.priceText.setTag(null);
        this.ratingBar.setTag(null);
        this.ratingLabel.setTag(null);
        this.poiNameLayout.setTag(null);
        this.fullStageText.setTag(null);
        this.titleText.setTag(null);
        this.videoView.setTag(null);
        this.viewCountText.setTag(null);
        setRootTag(view);
        // The id passed to each callback decides which item callback onItemClick runs: 1 for
        // actionView, 2 for footerLayout, 3 for cardView.
        this.clickListener3 = new ClickCallback(this, 3);
        this.clickListener1 = new ClickCallback(this, 1);
        this.clickListener2 = new ClickCallback(this, 2);
        // Sets the full-invalidation bit so the first binding pass fills every view and attaches
        // the listeners and card shape.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x80 already makes every guarded block in
            // executeBindings run.
            this.dirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        if (347 == i) {
            setItem((HomeExploreEatWhereViewUiState.HomeExploreEatWhereViewPoiItemUiState) obj);
        } else if (247 == i) {
            setMediaType((String) obj);
        } else if (350 == i) {
            setMediaUrl((String) obj);
        } else if (248 == i) {
            setPlaceholder((Drawable) obj);
        } else if (105 == i) {
            setShowViewCount((java.lang.Boolean) obj);
        } else if (103 == i) {
            setRating((Integer) obj);
        } else if (373 != i) {
            return false;
        } else {
            setPosition((Integer) obj);
        }
        return true;
    }

    @Override
    public void setItem(HomeExploreEatWhereViewUiState.HomeExploreEatWhereViewPoiItemUiState item) {
        // The field is written before the dirty bit is set, so the pass that consumes bit 0x1
        // reads the new item; observers are then notified and a rebind is scheduled.
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(347);
        super.requestRebind();
    }

    @Override
    public void setMediaType(String str) {
        this.mMediaType = str;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(247);
        super.requestRebind();
    }

    @Override
    public void setMediaUrl(String str) {
        this.mMediaUrl = str;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(350);
        super.requestRebind();
    }

    @Override
    public void setPlaceholder(Drawable drawable) {
        this.placeholder = drawable;
    }

    @Override
    public void setShowViewCount(java.lang.Boolean bool) {
        this.showViewCount = bool;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Override
    public void setRating(Integer num) {
        this.rating = num;
    }

    @Override
    public void setPosition(Integer num) {
        this.position = num;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Reading and clearing under the lock means a setter that runs while this pass writes
            // views sets a fresh bit and triggers its own rebind instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Copying fields to locals gives the whole pass one consistent set of inputs even if a
        // setter replaces a field meanwhile.
        HomeExploreEatWhereViewUiState.HomeExploreEatWhereViewPoiItemUiState item = this.item;
        String mediaType = this.mMediaType;
        String mediaUrl = this.mMediaUrl;
        java.lang.Boolean showViewCount = this.showViewCount;
        int gone = 8;
        int poiId;
        String poiName;
        String avatarUrl;
        int hasRating;
        int hasPriceValue;
        boolean hasDescription;
        boolean hasAvatar;
        boolean hasTitle;
        String videoUrl;
        int mediaPosition;
        boolean hasVideo;
        boolean autoPlay;
        boolean viewCountEmpty;
        int poiNameVisibility;
        String description;
        int rating;
        String title;
        String poiDoorPhoto;
        String price;
        int ratingBarVisibility;
        int poiDoorPhotoVisibility;
        int priceVisibility;
        int avatarVisibility;
        int titleVisibility;
        int videoVisibility;
        String viewCount;
        String cryCount;
        // 0x97 covers item, media type, media URL, show-view-count and full invalidation; when
        // none is set, every derived value keeps its default and the item is never read.
        if ((0x97L & flags) != 0L) {
            // 0x81 means the item changed or everything is invalid; only then are the item's texts
            // and their visibilities recomputed.
            long itemChanged = flags & 0x81L;
            if (itemChanged != 0L) {
                if (item != null) {
                    poiId = item.getPoiId();
                    poiName = item.getPoiName();
                    // The smile count is the text bound to fullStageText, and whether it is empty
                    // later decides poiNameLayout's visibility.
                    description = item.getSmileCount();
                    rating = item.getRating();
                    avatarUrl = item.getAvatarUrl();
                    cryCount = item.getCryCount();
                    title = item.getTitle();
                    poiDoorPhoto = item.getPoiDoorPhoto();
                    price = item.getPrice();
                } else {
                    poiName = null;
                    description = null;
                    avatarUrl = null;
                    cryCount = null;
                    title = null;
                    poiDoorPhoto = null;
                    price = null;
                    poiId = 0;
                    rating = 0;
                }
                // TextUtils.isEmpty treats null and "" alike, so a missing field and an empty one
                // both hide their view.
                boolean poiNameEmpty = TextUtils.isEmpty(poiName);
                boolean descriptionEmpty = TextUtils.isEmpty(description);
                if (rating > 0) {
                    hasRating = 1;
                } else {
                    hasRating = 0;
                }
                boolean avatarEmpty = TextUtils.isEmpty(avatarUrl);
                boolean titleEmpty = TextUtils.isEmpty(title);
                boolean poiDoorPhotoEmpty = TextUtils.isEmpty(poiDoorPhoto);
                boolean priceEmpty = TextUtils.isEmpty(price);
                // Unlike hasPrice below, this tests only for null: an empty price still counts, so
                // the rating container can be visible while priceText itself is gone.
                if (price != null) {
                    hasPriceValue = 1;
                } else {
                    hasPriceValue = 0;
                }
                if (itemChanged != 0L) {
                    // Bits above 0x80 mark only the local copy, recording which branch was taken.
                    // They never reach dirtyFlags, and only 0x4000, 0x100000, 0x80000 and
                    // 0x10000000000 are tested later.
                    flags |= hasRating != 0 ? 137438953472L : 68719476736L;
                }
                if ((flags & 0x81L) != 0L) {
                    flags |= hasPriceValue != 0 ? 8796093022208L : 4398046511104L;
                }
                boolean hasPoiName = !poiNameEmpty;
                hasDescription = !descriptionEmpty;
                ratingBarVisibility = hasRating != 0 ? View.VISIBLE : View.GONE;
                hasAvatar = !avatarEmpty;
                hasTitle = !titleEmpty;
                boolean hasPoiDoorPhoto = !poiDoorPhotoEmpty;
                boolean hasPrice = !priceEmpty;
                if ((flags & 0x81L) != 0L) {
                    flags |= hasPoiName ? 33554432L : 16777216L;
                }
                if ((flags & 0x81L) != 0L) {
                    if (hasDescription) {
                        flags |= 0x8000L;
                    } else {
                        // Marks the description as empty, which is the only case in which the cry
                        // count is examined.
                        flags |= 0x4000L;
                    }
                }
                if ((flags & 0x81L) != 0L) {
                    long flagsWithAvatar;
                    long avatarBit;
                    if (hasAvatar) {
                        flagsWithAvatar = flags | 0x800000L;
                        avatarBit = 134217728L;
                    } else {
                        flagsWithAvatar = flags | 0x400000L;
                        avatarBit = 67108864L;
                    }
                    flags = flagsWithAvatar | avatarBit;
                }
                if ((flags & 0x81L) != 0L) {
                    flags |= hasTitle ? 8192L : 4096L;
                }
                if ((flags & 0x81L) != 0L) {
                    flags |= hasPoiDoorPhoto ? 34359738368L : 17179869184L;
                }
                if ((flags & 0x81L) != 0L) {
                    flags |= hasPrice ? 549755813888L : 274877906944L;
                }
                poiNameVisibility = hasPoiName ? View.VISIBLE : View.GONE;
                avatarVisibility = hasAvatar ? View.VISIBLE : View.GONE;
                titleVisibility = hasTitle ? View.VISIBLE : View.GONE;
                poiDoorPhotoVisibility = hasPoiDoorPhoto ? View.VISIBLE : View.GONE;
                priceVisibility = hasPrice ? View.VISIBLE : View.GONE;
            } else {
                poiName = null;
                description = null;
                avatarUrl = null;
                cryCount = null;
                title = null;
                poiDoorPhoto = null;
                price = null;
                poiId = 0;
                poiNameVisibility = View.VISIBLE;
                rating = 0;
                hasDescription = false;
                ratingBarVisibility = View.VISIBLE;
                hasRating = 0;
                hasAvatar = false;
                hasTitle = false;
                poiDoorPhotoVisibility = View.VISIBLE;
                priceVisibility = View.VISIBLE;
                hasPriceValue = 0;
                avatarVisibility = View.VISIBLE;
                titleVisibility = View.VISIBLE;
            }
            // 0x87 is item, media type, media URL or full invalidation; the media block needs the
            // item's video fields whenever any of these change, since all are passed together.
            if ((flags & 0x87L) != 0L) {
                boolean isAutoPlay;
                if (item != null) {
                    videoUrl = item.getVideoUrl();
                    isAutoPlay = item.isAutoPlay();
                    mediaPosition = item.getIndex();
                } else {
                    videoUrl = null;
                    isAutoPlay = false;
                    mediaPosition = 0;
                }
                // Only null counts as no video here, so an empty but non-null video URL still
                // gives hasVideo true and a visible video view.
                if (videoUrl != null) {
                    hasVideo = true;
                } else {
                    hasVideo = false;
                }
                if (isAutoPlay) {
                    autoPlay = true;
                } else {
                    autoPlay = false;
                }
                if ((flags & 0x81L) != 0L) {
                    flags |= hasVideo ? 8589934592L : 4294967296L;
                }
                // Video visibility is written only when bit 0x81 is set, so GONE is chosen only
                // for an item change with a null video URL.
                if ((flags & 0x81L) != 0L && !hasVideo) {
                    videoVisibility = View.GONE;
                } else {
                    videoVisibility = View.VISIBLE;
                }
            } else {
                videoUrl = null;
                autoPlay = false;
                mediaPosition = 0;
                hasVideo = false;
                videoVisibility = View.VISIBLE;
            }
            // 0x91 is item, show-view-count or full invalidation: the view count decides
            // countLayout together with the showViewCount flag.
            long viewCountChanged = flags & 0x91L;
            if (viewCountChanged != 0L) {
                if (item != null) {
                    viewCount = item.getViewCount();
                } else {
                    viewCount = null;
                }
                viewCountEmpty = TextUtils.isEmpty(viewCount);
                if (viewCountChanged != 0L) {
                    if (viewCountEmpty) {
                        flags |= 0x200000L;
                    } else {
                        flags |= 0x100000L;
                    }
                }
            } else {
                viewCount = null;
                viewCountEmpty = false;
            }
        } else {
            poiName = null;
            description = null;
            avatarUrl = null;
            cryCount = null;
            videoUrl = null;
            title = null;
            poiDoorPhoto = null;
            price = null;
            viewCount = null;
            poiId = 0;
            autoPlay = false;
            poiNameVisibility = View.VISIBLE;
            hasDescription = false;
            hasRating = 0;
            hasAvatar = false;
            hasTitle = false;
            hasPriceValue = 0;
            mediaPosition = 0;
            hasVideo = false;
            viewCountEmpty = false;
            rating = 0;
            ratingBarVisibility = View.VISIBLE;
            poiDoorPhotoVisibility = View.VISIBLE;
            priceVisibility = View.VISIBLE;
            avatarVisibility = View.VISIBLE;
            titleVisibility = View.VISIBLE;
            videoVisibility = View.VISIBLE;
        }
        boolean hasCryCount;
        // The cry count is tested only when the description is empty. When the description is
        // non-empty, poiNameLayout is shown regardless, so reading the cry count then would not
        // change the result.
        if ((0x4000L & flags) != 0L) {
            hasCryCount = !TextUtils.isEmpty(cryCount);
        } else {
            hasCryCount = false;
        }
        long footerChanged = flags & 0x81L;
        int footerVisibility;
        int ratingVisibility;
        // hasTitle becomes "avatar URL or title non-empty" for the footer, and hasRating becomes
        // "rating above zero or price non-null". For example, rating 0 with price "" still shows
        // the rating container and label.
        if (footerChanged != 0L) {
            if (hasAvatar) {
                hasTitle = true;
            }
            if (hasPriceValue != 0) {
                hasRating = 1;
            }
            if (footerChanged != 0L) {
                flags |= hasTitle ? 2147483648L : 1073741824L;
            }
            if ((flags & 0x81L) != 0L) {
                // When hasRating ends false, this sets 0x10000000000, the bit that makes the
                // service tag list be read below. When it is true, the list is skipped because the
                // header is shown anyway.
                flags |= hasRating != 0 ? 2199560126464L : 1099780063232L;
            }
            footerVisibility = hasTitle ? View.VISIBLE : View.GONE;
            ratingVisibility = hasRating != 0 ? View.VISIBLE : View.GONE;
        } else {
            footerVisibility = View.VISIBLE;
            ratingVisibility = View.VISIBLE;
            hasRating = 0;
        }
        boolean hideViewCount;
        if ((flags & 0x100000L) != 0L) {
            // Read only when the view count is non-empty; safeUnbox turns a null Boolean into
            // false.
            hideViewCount = ViewDataBinding.safeUnbox(showViewCount);
        } else {
            hideViewCount = false;
        }
        long poiNameLayoutChanged = flags & 0x81L;
        int poiNameLayoutVisibility;
        if (poiNameLayoutChanged != 0L) {
            // poiNameLayout is shown when either the smile count or the cry count is non-empty;
            // hasCryCount is reused to hold that combined result.
            if (hasDescription) {
                hasCryCount = true;
            }
            if (poiNameLayoutChanged != 0L) {
                flags |= hasCryCount ? 2048L : 1024L;
            }
            poiNameLayoutVisibility = hasCryCount ? View.VISIBLE : View.GONE;
        } else {
            poiNameLayoutVisibility = View.VISIBLE;
        }
        long countLayoutChanged = flags & 0x91L;
        int countLayoutVisibility;
        // countLayout is GONE when the view count is empty or showViewCount unboxes to true. For
        // example, a view count of "12" with showViewCount null gives VISIBLE, and "" gives GONE
        // whatever the flag.
        if (countLayoutChanged != 0L) {
            if (viewCountEmpty) {
                hideViewCount = true;
            }
            if (countLayoutChanged != 0L) {
                flags |= hideViewCount ? 512L : 256L;
            }
            countLayoutVisibility = hideViewCount ? View.GONE : View.VISIBLE;
        } else {
            countLayoutVisibility = View.VISIBLE;
        }
        long categoriesChanged = flags & 0x10000000000L;
        List<HomeExploreEatWhereViewUiState.ExploreServiceTagUIState> categories;
        int hasCategories;
        // The list is fetched only on the path where rating is not above zero and price is null; a
        // null list leaves hasCategories at zero.
        if (categoriesChanged != 0L) {
            if (item != null) {
                categories = item.getExploreServiceTagUIStateList();
            } else {
                categories = null;
            }
            if (categories != null) {
                hasCategories = 1;
            } else {
                hasCategories = 0;
            }
            if (categoriesChanged != 0L) {
                if (hasCategories != 0) {
                    flags |= 0x80000L;
                } else {
                    flags |= 0x40000L;
                }
            }
        } else {
            categories = null;
            hasCategories = 0;
        }
        int showHeader;
        // A non-null list still shows the header only if it has at least one entry.
        if ((flags & 0x80000L) != 0L && categories != null && categories.size() > 0) {
            showHeader = 1;
        } else {
            showHeader = 0;
        }
        // Clears showHeader whenever the list was not read or was null, so only a read, non-empty
        // list can set it here.
        if ((flags & 0x10000000000L) == 0L || hasCategories == 0) {
            showHeader = 0;
        }
        long headerChanged = flags & 0x81L;
        int headerVisibility;
        // For example, rating 3 shows the header without consulting the list, and rating 0 with a
        // null price and two tags shows it. The same with an empty list hides it.
        if (headerChanged != 0L) {
            if (hasRating != 0) {
                showHeader = 1;
            }
            if (headerChanged != 0L) {
                flags |= showHeader != 0 ? 131072L : 65536L;
            }
            headerVisibility = showHeader != 0 ? View.VISIBLE : gone;
        } else {
            headerVisibility = 0;
        }
        // Every item-derived view write sits behind 0x81, so changing only the media type or URL
        // leaves these views untouched.
        if ((flags & 0x81L) != 0L) {
            this.posterImage.setVisibility(avatarVisibility);
            // The avatar URL is loaded into posterImage, with the myor_avatar drawable passed as a
            // further argument to the loader.
            ImageBindingAdapter.loadImage(this.posterImage, avatarUrl, null, AppCompatResources.getDrawable(this.posterImage.getContext(), com.norvitix.android.R.drawable.myor_avatar), 0.0f, 0.0f, true, null, 0, 0, null, null);
            // The poi id rides on actionView's tag, so code that receives the clicked view can
            // read it back; a null item puts 0 there.
            this.actionView.setTag(Integer.valueOf(poiId));
            TextViewBindingAdapter.setText(this.cryCountText, cryCount);
            this.ratingContainer.setVisibility(ratingVisibility);
            this.headerLayout.setVisibility(headerVisibility);
            // autoPlay from the item also drives avatarView's animated properties, together with
            // the sound_movement_icon drawable.
            OrMediaBlock.setAnimatedProperties(this.avatarView, null, com.norvitix.android.R.drawable.sound_movement_icon, null, autoPlay, null);
            this.footerLayout.setVisibility(footerVisibility);
            this.poiDoorPhotoView.setVisibility(poiDoorPhotoVisibility);
            ImageBindingAdapter.loadImage(this.poiDoorPhotoView, poiDoorPhoto, null, AppCompatResources.getDrawable(this.poiDoorPhotoView.getContext(), com.norvitix.android.R.drawable.sr_1_placeholder_doorphoto), 0.0f, 0.0f, true, null, 0, 0, null, null);
            TextViewBindingAdapter.setText(this.poiNameText, poiName);
            this.poiNameText.setVisibility(poiNameVisibility);
            TextViewBindingAdapter.setText(this.priceText, price);
            this.priceText.setVisibility(priceVisibility);
            RatingBarBindingAdapter.setRating(this.ratingBar, rating);
            this.ratingBar.setVisibility(ratingBarVisibility);
            this.ratingLabel.setVisibility(ratingVisibility);
            this.poiNameLayout.setVisibility(poiNameLayoutVisibility);
            TextViewBindingAdapter.setText(this.fullStageText, description);
            TextViewBindingAdapter.setText(this.titleText, title);
            this.titleText.setVisibility(titleVisibility);
            this.videoView.setVisibility(videoVisibility);
            TextViewBindingAdapter.setText(this.viewCountText, viewCount);
        }
        // 128 is set only by invalidateAll, so the listeners and card shape are applied once per
        // full invalidation; none of these depend on a bound variable.
        if ((flags & 128) != 0) {
            this.actionView.setOnClickListener(this.clickListener1);
            this.footerLayout.setOnClickListener(this.clickListener2);
            this.cardView.setOnClickListener(this.clickListener3);
            Resources resources = this.cardView.getResources();
            // The card shape takes the image_corner_8dp dimension and two color resources read
            // through the card's own context.
            BindingAdapters.setShape(this.cardView, 0, 0.0d, 0.0d, 0.0d, 0.0d, resources.getDimension(com.norvitix.android.R.dimen.image_corner_8dp), 0.0d, 0.0d, 0.0d, 0.0d, getColorFromResource(this.cardView, com.norvitix.mpsdk.R.color.w), 0, getColorFromResource(this.cardView, com.norvitix.mpsdk.R.color.lgy), 0, 0, 0, 0, 0);
        }
        // 145 equals 0x91, the same bits that recompute the view count and the showViewCount flag.
        if ((flags & 145) != 0) {
            this.countLayout.setVisibility(countLayoutVisibility);
        }
        // 135 equals 0x87. The media URL and type come from their own setters, while the video
        // URL, auto-play and index come from the item, so a change to either source rebinds the
        // block.
        if ((flags & 135) != 0) {
            OrMediaBlock.setMediaModel(this.mediaBlock, null, hasVideo, autoPlay, videoUrl, mediaUrl, mediaType, mediaPosition, false, null);
        }
    }

    @Override
    public final void onItemClick(int id, View view) {
        if (id != 1) {
            if (id != 2) {
                if (id == 3) {
                    HomeExploreEatWhereViewUiState.HomeExploreEatWhereViewPoiItemUiState item = this.item;
                    if (item != null) {
                        Function0<kotlin.Unit> function = item.getOnSr2();
                        if (function != null) {
                            function.invoke();
                        }
                    }
                }
            } else {
                HomeExploreEatWhereViewUiState.HomeExploreEatWhereViewPoiItemUiState item = this.item;
                if (item != null) {
                    Function0<kotlin.Unit> function = item.getOnProfile();
                    if (function != null) {
                        function.invoke();
                    }
                }
            }
        } else {
            HomeExploreEatWhereViewUiState.HomeExploreEatWhereViewPoiItemUiState item = this.item;
            if (item != null) {
                Function0<kotlin.Unit> function = item.getOnReel();
                if (function != null) {
                    function.invoke();
                }
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
