/*
 * Fills one slot row from a SlotSection.Item and scales its image container by a Float. The two
 * setters store their value, set dirty bit 1 or 2 and request a rebind. executeBindings reads both
 * values once and derives texts, visibilities and spacing from the item. It writes only the groups
 * whose bits, or the full-rebind bit 4, are set. A tap on the root goes through ClickCallback to
 * onItemClick, which runs the item's own click function.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvitix.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Binding for one slot row: the item supplies the texts, rating, image and click handler, and
 * number scales the image container.
 */
public class ItemJournalPoiMediaBindingImpl extends ItemJournalPoiMediaBinding implements ClickCallback.Listener {
    /**
     * With a null id table, the nine views are found by their binding tags, and slot 0 is the
     * root.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private static final IncludedLayouts sIncludes = null;
    /**
     * Dirty bits: 1 means number changed, 2 means item changed, 4 means full rebind. The field
     * starts as all ones until invalidateAll sets it to 4.
     */
    private long dirtyFlags = -1;
    private final View.OnClickListener clickListener;
    private final LinearLayoutCompat containerLayout;
    private final ConstraintLayout rootLayout;
    private final TextView titleView;

    public ItemJournalPoiMediaBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemJournalPoiMediaBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slots 1, 2, 3, 4, 7 and 8 go to the base class fields. Slots 5 and 6 are kept here as
        // the title view and the container.
        super(component, root, 0, (TextView) bindings[7], (View) bindings[3], (RatingBar) bindings[4], (ImageView) bindings[2], (FrameLayout) bindings[1], (TextView) bindings[8]);
        this.titleText.setTag(null);
        this.dividerView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[5];
        this.titleView.setTag(null);
        this.containerLayout = (LinearLayoutCompat) bindings[6];
        this.containerLayout.setTag(null);
        this.ratingBar.setTag(null);
        this.mediaImage.setTag(null);
        this.mediaContainer.setTag(null);
        this.paraTxt.setTag(null);
        setRootTag(root);
        // Source id 1 is the only click source, so onItemClick has no need to check it.
        this.clickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Ids 296 and 167 are the ones notified for number and item; other ids return false.
     */
    public boolean setVariable(int variableId, Object variable) {
        if (296 == variableId) {
            setNumber((Float) variable);
        } else if (167 != variableId) {
            return false;
        } else {
            setItem((SlotSection.Item) variable);
        }
        return true;
    }

    @Override
    public void setNumber(Float number) {
        this.number = number;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(296);
        super.requestRebind();
    }

    @Override
    public void setItem(SlotSection.Item item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(167);
        super.requestRebind();
    }

    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Float number = this.number;
        SlotSection.Item item = this.item;
        // Mask 5 means the number changed or a full rebind is due. safeUnbox turns a null number
        // into 0.
        float scale = (flags & 5) != 0 ? ViewDataBinding.safeUnbox(number) : 0.0f;
        boolean showContainer = true;
        int visibleValue = 0;
        // Mask 6 means the item changed or a full rebind is due. Every item-derived value below is
        // computed only then.
        long itemDirty = flags & 6;
        String title;
        int imageTag;
        boolean hasRating;
        boolean hasTitle;
        boolean hasLabel;
        String imageUrl;
        String subtitle;
        String label;
        int rating;
        int subtitleVisibility;
        int ratingVisibility;
        int titleVisibility;
        int labelVisibility;
        float subtitleSpacing;
        int position;
        if (itemDirty != 0) {
            // A null item binds like an empty one: no texts, position and image tag 0, and rating
            // 0. All optional views are then hidden.
            if (item != null) {
                title = item.getTitle();
                imageUrl = item.getImageUrl();
                position = item.getPosition();
                subtitle = item.getSubtitle();
                label = item.getLabel();
                imageTag = item.getImageTag();
                rating = item.getRating();
            } else {
                title = null;
                imageUrl = null;
                position = 0;
                subtitle = null;
                label = null;
                imageTag = 0;
                rating = 0;
            }
            boolean titleEmpty = TextUtils.isEmpty(title);
            boolean subtitleEmpty = TextUtils.isEmpty(subtitle);
            boolean labelEmpty = TextUtils.isEmpty(label);
            hasRating = rating > 0;
            if (itemDirty != 0) {
                // The high bits set here and below only record which branch was taken. Of them,
                // only 0x80 is read later.
                flags |= hasRating ? 16 | 65536 : 8 | 32768;
            }
            hasTitle = !titleEmpty;
            boolean hasSubtitle = !subtitleEmpty;
            hasLabel = !labelEmpty;
            ratingVisibility = hasRating ? View.VISIBLE : View.GONE;
            if ((flags & 6) != 0) {
                flags |= hasTitle ? 16384 : 8192;
            }
            if ((flags & 6) != 0) {
                flags |= hasSubtitle ? 4096 : 2048;
            }
            if ((flags & 6) != 0) {
                // 0x80 is part of 0xa0, so it is set only on the empty-label branch.
                flags |= hasLabel ? 0x140 | 1048576 : 0xa0 | 524288;
            }
            titleVisibility = hasTitle ? View.VISIBLE : View.GONE;
            subtitleVisibility = hasSubtitle ? View.VISIBLE : View.GONE;
            labelVisibility = hasLabel ? View.VISIBLE : View.GONE;
            // The subtitle gets a margin of dp5 when a label is shown and dp0 when it is not.
            subtitleSpacing = this.paraTxt.getResources().getDimension(hasLabel ? R.dimen.dp5 : R.dimen.dp0);
        } else {
            // These defaults never reach the views. The view block below runs only under mask 6,
            // and this branch runs only when that mask is clear.
            position = 0;
            subtitle = null;
            ratingVisibility = View.VISIBLE;
            title = null;
            label = null;
            rating = 0;
            subtitleSpacing = 0.0f;
            hasTitle = false;
            imageTag = 0;
            hasLabel = false;
            hasRating = false;
            imageUrl = null;
            subtitleVisibility = View.VISIBLE;
            titleVisibility = View.VISIBLE;
            labelVisibility = View.VISIBLE;
        }
        // the dividerView shows when there is a title or a rating
        long dividerDirty = flags & 6;
        int dividerVisibility;
        if (dividerDirty != 0) {
            // Example: an item with an empty title but rating 3 still shows the divider. Only an
            // empty title with rating 0 hides it.
            boolean showDivider = hasTitle || hasRating;
            if (dividerDirty != 0) {
                flags |= showDivider ? 262144 : 131072;
            }
            dividerVisibility = showDivider ? View.VISIBLE : View.GONE;
        } else {
            dividerVisibility = View.VISIBLE;
        }
        // the extra text is only checked when there is no label
        boolean hasExtraText = (flags & 0x80) != 0 ? !TextUtils.isEmpty(item != null ? item.getExtraText() : null) : false;
        long containerDirty = flags & 6;
        int containerVisibility;
        if (containerDirty != 0) {
            // With a label, the container stays visible. Without one, it shows only for a
            // non-empty extra text: label "" with extra text "x" gives VISIBLE, and both empty
            // gives GONE.
            if (!hasLabel) {
                showContainer = hasExtraText;
            }
            if (containerDirty != 0) {
                flags |= showContainer ? 1024 : 512;
            }
            // visibleValue is 0, which equals View.VISIBLE.
            containerVisibility = !showContainer ? View.GONE : visibleValue;
        } else {
            containerVisibility = 0;
        }
        // All item-driven views are written together, so a change to any one item field rewrites
        // the whole row.
        if ((6 & flags) != 0) {
            TextViewBindingAdapter.setText(this.titleText, label);
            this.titleText.setVisibility(labelVisibility);
            this.dividerView.setVisibility(dividerVisibility);
            // The root tag takes the row position and the image tag takes item.getImageTag(), so
            // both tags follow the latest item.
            this.rootLayout.setTag(Integer.valueOf(position));
            TextViewBindingAdapter.setText(this.titleView, title);
            this.titleView.setVisibility(titleVisibility);
            this.containerLayout.setVisibility(containerVisibility);
            RatingBarBindingAdapter.setRating(this.ratingBar, rating);
            this.ratingBar.setVisibility(ratingVisibility);
            this.mediaImage.setTag(Integer.valueOf(imageTag));
            // The url, which may be null, is loaded with the recycler_view_item_16dp dimension and
            // CENTER_CROP.
            ImageBindingAdapter.loadImage(this.mediaImage, imageUrl, null, null, this.mediaImage.getResources().getDimension(R.dimen.recycler_view_item_16dp), 0.0f, false, ImageView.ScaleType.CENTER_CROP, 0, 0, null, null);
            ViewBindingAdapters.bindPosition(this.mediaContainer, position);
            TextViewBindingAdapter.setText(this.paraTxt, subtitle);
            this.paraTxt.setVisibility(subtitleVisibility);
            BindingAdapters.setMargins(this.paraTxt, null, null, subtitleSpacing, null);
        }
        if ((flags & 4) != 0) {
            // The listener is attached only on a full rebind because it never changes. It reads
            // the current item when the tap happens.
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((flags & 5) != 0) {
            // Runs when only the number changed, and also on a full rebind, where a null number
            // gives scale 0.
            ViewBindingAdapters.bindScale(this.mediaContainer, scale);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        SlotSection.Item item = this.item;
        // A tap before any item is set, or on an item with no click function, does nothing.
        if (item != null) {
            Function0<Unit> onClick = item.getOnClick();
            if (onClick != null) {
                onClick.invoke();
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setModel(JournalPoiMediaItem.Model model) {
        this.model = model;
    }
}
