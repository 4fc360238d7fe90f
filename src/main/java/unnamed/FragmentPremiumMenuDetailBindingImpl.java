/*
 * Turns a PremiumMenuDetailViewModel's LiveData values and two plain getters into the visibility,
 * text, colour, image, margin, padding and adapter state of the premium menu detail views. Setting
 * the view model, or any change in an observed LiveData, only ORs a bit into the shared dirtyFlags
 * field under the lock and asks for a rebind. executeBindings later takes a snapshot of the bits
 * and clears the field. It then re-reads and re-registers just the sources whose bits are set,
 * derives values, and applies the matching setters. Within one pass, bits above 23 in the local
 * copy carry results from earlier steps to later ones, so the steps must keep their order.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.meetsl.scardview.SCardView;
import com.norvitix.android.network.models.BookingMenuModel;
import com.norvitix.android.network.models.DuringDate;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.SpecialPriceInfoModel;
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.premiumMenu.PremiumMenuDetailViewModel;
import com.norvitix.android.ui.activity.widget.LockableNestedScrollView;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds a PremiumMenuDetailViewModel to the premium menu detail layout. Each of the 22 LiveData
 * sources read from the view model has an observer slot from 0 to 21, and a change in slot n sets
 * bit 1L << n in dirtyFlags. Bit 22 (0x400000) marks a newly set view model and bit 23 (0x800000)
 * marks a full rebind. executeBindings updates only the views whose mask overlaps the dirty bits.
 */
public class FragmentPremiumMenuDetailBindingImpl extends FragmentPremiumMenuDetailBinding {

    /**
     * The layout has no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps IDs of views that have no binding expressions to structure slots 56 to 63, so
     * mapBindings still collects them for the superclass constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * These 20 views have binding expressions but no public field, so they are reachable only
     * through this class. They come from slots 1, 5 to 7, 10, 11, 17 to 20, 22 to 24, 27, 28, 30,
     * 34, 36, 37 and 51 of the structure array, and each is cast to the type its updates below
     * expect.
     */
    private final LinearLayoutCompat priceContainer;
    private final TextView nameView;
    private final TextView subtitleView;
    private final TextView locationView;
    private final TextView footerView;
    private final TextView titleView;
    private final TextView descriptionView;
    private final ImageView iconImage;
    private final TextView priceView;
    private final View topDividerView;
    private final View backgroundView;
    private final RecyclerView recyclerView;
    private final View separatorView;
    private final TextView footerTitleView;
    private final View footerDividerView;
    private final ConstraintLayout contentLayout;
    private final ImageView leftIcon;
    private final TextView bottomTextView;
    private final TextView startTextView;
    private final ImageView rightIcon;
    /**
     * Bits 0 to 21 are the LiveData slots, bit 22 is the view model and bit 23 is a full rebind.
     * Every read and write happens under the lock on this.
     */
    private long dirtyFlags;
    /**
     * Cleared together with dirtyFlags; hasPendingBindings checks both.
     */
    private long dirtyFlags2;

    /**
     * 64 is the length of the structure array, so view slots run from 0 to 63, with slot 0 as the
     * root RelativeLayout.
     */
    public FragmentPremiumMenuDetailBindingImpl(final DataBindingComponent component, final View root) {
        this(component, root, mapBindings(component, root, 64, sIncludes, sViewsWithIds));
    }

    /**
     * The superclass takes 44 views and the private fields below take 20. Together they use every
     * slot from 0 to 63 exactly once, so adding a view means adding a slot and a cast in both
     * places.
     */
    private FragmentPremiumMenuDetailBindingImpl(final DataBindingComponent component, final View root, final Object[] structure) {
        // 22 is the number of observable local fields. It must equal the case count in
        // onFieldChange and the highest slot passed to updateLiveDataRegistration plus one. The
        // structure indices must match the layout's view order, or the casts fail.
        super(component, root, 22, (LinearLayout) structure[49], (LinearLayout) structure[50], (ConstraintLayout) structure[58],
                (ConstraintLayout) structure[57], (FrameLayout) structure[55], (ConstraintLayout) structure[44], (TextView) structure[45],
                (LinearLayoutCompat) structure[26], (View) structure[3], (RecyclerView) structure[35], (ImageView) structure[2],
                (RecyclerView) structure[46], (ConstraintLayout) structure[13], (ConstraintLayout) structure[4], (SCardView) structure[14],
                (RecyclerView) structure[42], (TextView) structure[12], (TextView) structure[41], (TextView) structure[43],
                (ConstraintLayout) structure[31], (ImageView) structure[32], (ConstraintLayout) structure[8], (ConstraintLayout) structure[15],
                (ImageView) structure[9], (ImageView) structure[16], (TextView) structure[48], (View) structure[63], (View) structure[62],
                (TextView) structure[47], (ConstraintLayout) structure[39], (TextView) structure[40], (RelativeLayout) structure[0],
                (LockableNestedScrollView) structure[56], (RecyclerView) structure[29], (TextView) structure[53], (WebView) structure[54],
                (LinearLayout) structure[52], (TextView) structure[38], (LinearLayout) structure[21], (LinearLayoutCompat) structure[59],
                (View) structure[60], (TextView) structure[33], (TextView) structure[25], (LinearLayout) structure[61]);
        // All bits are set here. invalidateAll at the end of the constructor replaces this with
        // the single full-rebind bit.
        this.dirtyFlags = -1L;
        this.dirtyFlags2 = -1L;
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.getJSHierarchy.setTag(null);
        this.setCustomHttpHeaders.setTag(null);
        this.getAuthRequestContext.setTag(null);
        this.accessgetDefaultAlphaAndScaleSpringp.setTag(null);
        this.dstDuration.setTag(null);
        this.SeparatorsKtinsertEventSeparatorsseparatorState1.setTag(null);
        this.priceContainer = (LinearLayoutCompat) structure[1];
        this.priceContainer.setTag(null);
        this.nameView = (TextView) structure[10];
        this.nameView.setTag(null);
        this.subtitleView = (TextView) structure[11];
        this.subtitleView.setTag(null);
        this.locationView = (TextView) structure[17];
        this.locationView.setTag(null);
        this.footerView = (TextView) structure[18];
        this.footerView.setTag(null);
        this.titleView = (TextView) structure[19];
        this.titleView.setTag(null);
        this.descriptionView = (TextView) structure[20];
        this.descriptionView.setTag(null);
        this.iconImage = (ImageView) structure[22];
        this.iconImage.setTag(null);
        this.priceView = (TextView) structure[23];
        this.priceView.setTag(null);
        this.topDividerView = (View) structure[24];
        this.topDividerView.setTag(null);
        this.backgroundView = (View) structure[27];
        this.backgroundView.setTag(null);
        this.recyclerView = (RecyclerView) structure[28];
        this.recyclerView.setTag(null);
        this.separatorView = (View) structure[30];
        this.separatorView.setTag(null);
        this.footerTitleView = (TextView) structure[34];
        this.footerTitleView.setTag(null);
        this.footerDividerView = (View) structure[36];
        this.footerDividerView.setTag(null);
        this.contentLayout = (ConstraintLayout) structure[37];
        this.contentLayout.setTag(null);
        this.leftIcon = (ImageView) structure[5];
        this.leftIcon.setTag(null);
        this.bottomTextView = (TextView) structure[51];
        this.bottomTextView.setTag(null);
        this.startTextView = (TextView) structure[6];
        this.startTextView.setTag(null);
        this.rightIcon = (ImageView) structure[7];
        this.rightIcon.setTag(null);
        this.resizeBeatTrackingNum.setTag(null);
        this.delete_NLEAIMatting.setTag(null);
        this.scheduleImpl.setTag(null);
        this.itemList.setTag(null);
        this.indexOfKeyframe.setTag(null);
        this.VEWatermarkParam1.setTag(null);
        this.initRecordTimeStamp.setTag(null);
        this.lookAheadTest.setTag(null);
        this.getForInit.setTag(null);
        this.setSpanStyles.setTag(null);
        this.registerStringToReplace.setTag(null);
        this.getUnsignedShort.setTag(null);
        this.getMaxSymbol.setTag(null);
        this.getSupportButtonTintMode.setTag(null);
        this.PrepareContext.setTag(null);
        this.isLayoutRequested.setTag(null);
        this.getToStepIndex.setTag(null);
        this.getCallingPid.setTag(null);
        this.readMicros.setTag(null);
        this.newForSerialization.setTag(null);
        this.validDateText.setTag(null);
        // backgroundLayout is slot 0, the root, so its tag is cleared before setRootTag stores the
        // binding on it. The eight views in sViewsWithIds are not in this list because mapBindings
        // finds them by id, not by a binding tag.
        this.backgroundLayout.setTag(null);
        this.optionList.setTag(null);
        this.createPeriod.setTag(null);
        this.richTextView.setTag(null);
        this.richTextContainer.setTag(null);
        this.labelText.setTag(null);
        this.getValueOfTouchPositionAbsolute.setTag(null);
        this.captionText.setTag(null);
        this.spannedTextView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        this.setRootTag(root);
        // Schedules the first bind. Without it, views keep their layout defaults until some
        // LiveData changes.
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 56 to 63 follow the tagged slots 0 to 55. The superclass constructor casts slot 56
        // to LockableNestedScrollView, 57 and 58 to ConstraintLayout, 59 to LinearLayoutCompat and
        // 61 to LinearLayout, so each id must name a view of that type.
        sViewsWithIds.put(com.norvitix.android.R.id.scroll_view, 56);
        sViewsWithIds.put(com.norvitix.android.R.id.cover_photo_layout_root_view, 57);
        sViewsWithIds.put(com.norvitix.android.R.id.cover_photo_layout, 58);
        sViewsWithIds.put(com.norvitix.android.R.id.view_more, 59);
        sViewsWithIds.put(com.norvitix.android.R.id.view_more_click_view, 60);
        sViewsWithIds.put(com.norvitix.android.R.id.view_tnc_layout, 61);
        sViewsWithIds.put(com.norvitix.android.R.id.redeem_method_separate_line, 62);
        sViewsWithIds.put(com.norvitix.android.R.id.redeem_method_bottom_separate_line, 63);
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs the pending bits. Bit 23 is part of every view-update mask, so
        // it alone refreshes every view.
        synchronized (this) {
            // flag bit that forces a full rebind
            this.dirtyFlags = 8388608L;
            this.dirtyFlags2 = 0L;
        }
        // requestRebind schedules executeBindings and does not run it directly, so several
        // invalidations before the next frame lead to one pass.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L || this.dirtyFlags2 != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean handled = true;
        // 359 is the id used both here and in setViewModel's notifyPropertyChanged. Any other id
        // returns false and stores nothing. The cast below throws ClassCastException for a value
        // that is not a PremiumMenuDetailViewModel.
        if (359 == variableId) {
            this.setViewModel((PremiumMenuDetailViewModel) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setViewModel(final PremiumMenuDetailViewModel canKeepMediaPeriodHolder) {
        this.canKeepMediaPeriodHolder = canKeepMediaPeriodHolder;
        synchronized (this) {
            // OR-ing keeps any LiveData bits already pending. Every source block in
            // executeBindings includes bit 22 in its mask, so the next pass re-reads and
            // re-registers each source from the new model.
            this.dirtyFlags |= 0x400000L;
        }
        // Listeners on this binding are told about id 359 before the pass runs, and the rebind
        // that follows reads the new model.
        this.notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The handlers share names in pairs and differ only by the erased parameter type,
        // MutableLiveData or LiveData, so the cast in each case chooses the handler and with it
        // the bit. Example: case 4 casts to LiveData and reaches the resizeBeatTrackingNum
        // overload that sets 0x10, while case 20 casts to MutableLiveData and reaches the one that
        // sets 0x100000. Changing a cast changes which bit is set.
        switch (localFieldId) {
            case 0: {
                return this.canKeepMediaPeriodHolder((MutableLiveData<Float>) object, fieldId);
            }
            case 1: {
                return this.canKeepMediaPeriodHolder((LiveData<String>) object, fieldId);
            }
            case 2: {
                return this.accessgetDefaultAlphaAndScaleSpringp((MutableLiveData<BookingMenuModel>) object, fieldId);
            }
            case 3: {
                return this.accessgetDefaultAlphaAndScaleSpringp((LiveData<String>) object, fieldId);
            }
            case 4: {
                return this.resizeBeatTrackingNum((LiveData<MultiTypeAdapter>) object, fieldId);
            }
            case 5: {
                return this.scheduleImpl((MutableLiveData<String>) object, fieldId);
            }
            case 6: {
                return this.getAuthRequestContext((MutableLiveData<java.lang.Boolean>) object, fieldId);
            }
            case 7: {
                return this.SeparatorsKtinsertEventSeparatorsseparatorState1((MutableLiveData<Integer>) object, fieldId);
            }
            case 8: {
                return this.VEWatermarkParam1((MutableLiveData<String>) object, fieldId);
            }
            case 9: {
                return this.isCompatVectorFromResourcesEnabled((MutableLiveData<Float>) object, fieldId);
            }
            case 10: {
                return this.getJSHierarchy((LiveData<MultiTypeAdapter>) object, fieldId);
            }
            case 11: {
                return this.getPercentDownloaded((MutableLiveData<Integer>) object, fieldId);
            }
            case 12: {
                return this.dstDuration((MutableLiveData<java.lang.Boolean>) object, fieldId);
            }
            case 13: {
                return this.setCustomHttpHeaders((LiveData<MultiTypeAdapter>) object, fieldId);
            }
            case 14: {
                return this.SeparatorsKtinsertEventSeparatorsseparatorState1((LiveData<BadgeAdapter>) object, fieldId);
            }
            case 15: {
                return this.dstDuration((LiveData<PoiModel>) object, fieldId);
            }
            case 16: {
                return this.getPercentDownloaded((LiveData<String>) object, fieldId);
            }
            case 17: {
                return this.isCompatVectorFromResourcesEnabled((LiveData<PhotoAdapter>) object, fieldId);
            }
            case 18: {
                return this.setCustomHttpHeaders((MutableLiveData<Float>) object, fieldId);
            }
            case 19: {
                return this.getAuthRequestContext((LiveData<String>) object, fieldId);
            }
            case 20: {
                return this.resizeBeatTrackingNum((MutableLiveData<String>) object, fieldId);
            }
            case 21: {
                return this.getJSHierarchy((MutableLiveData<Integer>) object, fieldId);
            }
            // Any slot outside 0 to 21 returns false, so no bit is set and no rebind is requested.
            default: {
                return false;
            }
        }
    }

    /**
     * Every handler below follows the same rule. Only fieldId 0, the all-properties id, marks the
     * slot dirty and returns true so a rebind is requested. Any other property id is ignored.
     */
    private boolean canKeepMediaPeriodHolder(final MutableLiveData<Float> mutableLiveData, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 0 marks getIconScale, which feeds the first margin argument of indexOfKeyframe.
            this.dirtyFlags |= 0x1L;
            return true;
        }
    }

    private boolean canKeepMediaPeriodHolder(final LiveData<String> liveData, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 marks getLocalizedTitle, which sets the text and visibility of
            // registerStringToReplace.
            this.dirtyFlags |= 0x2L;
            return true;
        }
    }

    private boolean accessgetDefaultAlphaAndScaleSpringp(final MutableLiveData<BookingMenuModel> mutableLiveData, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 marks getMenuData. It drives the booking-menu block, the alcohol TNC and
            // valid-date steps, and the largest update block.
            this.dirtyFlags |= 0x4L;
            return true;
        }
    }

    private boolean accessgetDefaultAlphaAndScaleSpringp(final LiveData<String> liveData, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 3 marks getValidityText, which drives setSpanStyles and, together with bit 2,
            // the visibility of validDateText.
            this.dirtyFlags |= 0x8L;
            return true;
        }
    }

    private boolean resizeBeatTrackingNum(final LiveData<MultiTypeAdapter> liveData, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 4 marks getPriceItems, the adapter and visibility of lookAheadTest.
            this.dirtyFlags |= 0x10L;
            return true;
        }
    }

    private boolean scheduleImpl(final MutableLiveData<String> mutableLiveData, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 5 marks getItemTextColorText, one of the three inputs to setStyledHtml on
            // richTextView.
            this.dirtyFlags |= 0x20L;
            return true;
        }
    }

    private boolean getAuthRequestContext(final MutableLiveData<java.lang.Boolean> mutableLiveData, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 6 marks getDarkTheme, which picks the drawables of iconImage, leftIcon and
            // rightIcon.
            this.dirtyFlags |= 0x40L;
            return true;
        }
    }

    private boolean SeparatorsKtinsertEventSeparatorsseparatorState1(final MutableLiveData<Integer> mutableLiveData, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 7 marks getItemTextColor, which recolours every text view, the divider
            // backgrounds and the card shadow.
            this.dirtyFlags |= 0x80L;
            return true;
        }
    }

    private boolean VEWatermarkParam1(final MutableLiveData<String> mutableLiveData, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 8 marks getFontSizeText, another input to setStyledHtml.
            this.dirtyFlags |= 0x100L;
            return true;
        }
    }

    private boolean isCompatVectorFromResourcesEnabled(final MutableLiveData<Float> mutableLiveData, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 9 marks getIconPadding, the padding of contentLayout.
            this.dirtyFlags |= 0x200L;
            return true;
        }
    }

    private boolean getJSHierarchy(final LiveData<MultiTypeAdapter> liveData, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 10 marks getValidDates, the adapter and visibility of recyclerView.
            this.dirtyFlags |= 0x400L;
            return true;
        }
    }

    private boolean getPercentDownloaded(final MutableLiveData<Integer> mutableLiveData, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 11 marks getHeaderOffset, whose null or non-null value sets the visibility of
            // getAuthRequestContext.
            this.dirtyFlags |= 0x800L;
            return true;
        }
    }

    private boolean dstDuration(final MutableLiveData<java.lang.Boolean> mutableLiveData, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 12 marks getHasValidity, the visibility of newForSerialization.
            this.dirtyFlags |= 0x1000L;
            return true;
        }
    }

    private boolean setCustomHttpHeaders(final LiveData<MultiTypeAdapter> liveData, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 13 marks getExcludeDates, the adapter of itemList and the visibility of
            // accessgetDefaultAlphaAndScaleSpringp.
            this.dirtyFlags |= 0x2000L;
            return true;
        }
    }

    private boolean SeparatorsKtinsertEventSeparatorsseparatorState1(final LiveData<BadgeAdapter> liveData, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 14 marks getPriceSection, the adapter and visibility of optionList.
            this.dirtyFlags |= 0x4000L;
            return true;
        }
    }

    private boolean dstDuration(final LiveData<PoiModel> liveData, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 15 marks getPoi, which feeds the POI name views, the two thumbnail images and
            // the two POI rows.
            this.dirtyFlags |= 0x8000L;
            return true;
        }
    }

    private boolean getPercentDownloaded(final LiveData<String> liveData, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 16 marks getMenuPhotoUrl, the image and visibility of scheduleImpl.
            this.dirtyFlags |= 0x10000L;
            return true;
        }
    }

    private boolean isCompatVectorFromResourcesEnabled(final LiveData<PhotoAdapter> liveData, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 17 marks getPhotoSection, which drives delete_NLEAIMatting and
            // footerDividerView.
            this.dirtyFlags |= 0x20000L;
            return true;
        }
    }

    private boolean setCustomHttpHeaders(final MutableLiveData<Float> mutableLiveData, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 18 marks getTextScale, the first margin argument of VEWatermarkParam1.
            this.dirtyFlags |= 0x40000L;
            return true;
        }
    }

    private boolean getAuthRequestContext(final LiveData<String> liveData, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 19 marks getSubtitleText, the text of subtitleView and footerView.
            this.dirtyFlags |= 0x80000L;
            return true;
        }
    }

    private boolean resizeBeatTrackingNum(final MutableLiveData<String> mutableLiveData, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 20 marks getTermsText. It drives setStyledHtml, the TNC container and the
            // visibility of richTextContainer.
            this.dirtyFlags |= 0x100000L;
            return true;
        }
    }

    private boolean getJSHierarchy(final MutableLiveData<Integer> mutableLiveData, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 21 marks getBackgroundColor, which drives the background tints and the card and
            // layout background colours.
            this.dirtyFlags |= 0x200000L;
            return true;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing in one locked step means a change that arrives while the views
            // update sets its bit again. That change is then applied in the next pass and is not
            // lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
            this.dirtyFlags2 = 0L;
        }
        // The view model is read once, and every block uses this snapshot. With a null model, each
        // slot is registered with null and every value falls back to null, 0 or false.
        PremiumMenuDetailViewModel canKeepMediaPeriodHolder = this.canKeepMediaPeriodHolder;
        // Each setter below uses the same mask as, or a narrower mask than, the block that
        // computes its values. A default assigned in a skipped block is therefore never written to
        // a view in the same pass.
        int arrowRes;
        int hasOptionAdapter;
        boolean hasRichText;
        int richTextVisibility;
        String supportText;
        MultiTypeAdapter listAdapter;
        String linkText;
        String positionText;
        int supportTextVisibility;
        int titleVisibility;
        String desc;
        String poiGroupName;
        int poiGroupNameVisibility;
        int listVisibility;
        int positionTextVisibility;
        int imageVisibility;
        SpannableStringBuilder priceText;
        Float paddingValue;
        SpannableStringBuilder spannedText;
        MultiTypeAdapter recyclerAdapter;
        int recyclerVisibility;
        int flagVisibility;
        MultiTypeAdapter itemAdapter;
        int itemListVisibility;
        PhotoAdapter photoAdapter;
        String richText;
        int subtitleVisibility;
        String groupPhotoUrl;
        int priceContainerVisibility;
        int specialPriceVisibility;
        int showTnc;
        int menuVisibility;
        Float firstMargin;
        BadgeAdapter optionAdapter;
        Float secondMargin;
        boolean positionTextEmpty;
        int alcoholTncVisibility;
        String fallbackText;
        int iconRes;
        String imageUrl;
        boolean showAlcoholTnc;
        String title;
        BookingMenuModel bookingMenu;
        int counterVisibility;
        int menuPhotosVisibility;
        MutableLiveData<BookingMenuModel> bookingMenuData;
        int textColor;
        String name;
        int nameVisibility;
        int poiVisibility;
        String poiThumbnailUrl;
        String subtitleText;
        Integer backgroundTint;
        int backgroundColor;
        int photoListVisibility;
        // 0xffffff covers bits 0 to 23, everything the field can hold. When none is set, all
        // values take their defaults, and none of the view updates below matches.
        if ((0xffffffL & dirtyFlags) != 0L) {
            // Example mask: 0xc00001 is bit 0 (this LiveData), plus bit 22 (new view model), plus
            // bit 23 (full rebind). Every block below uses the same pattern with its own slot bit.
            if ((dirtyFlags & 0xc00001L) != 0L) {
                MutableLiveData<Float> firstMarginData;
                if (canKeepMediaPeriodHolder != null) {
                    firstMarginData = canKeepMediaPeriodHolder.getIconScale();
                } else {
                    firstMarginData = null;
                }
                // Registering slot 0 observes this LiveData and drops whatever LiveData was
                // observed in that slot before, and null only removes the old registration. If the
                // view model later returns a different LiveData object, the old one stops being
                // observed after this pass.
                this.updateLiveDataRegistration(0, firstMarginData);
                if (firstMarginData != null) {
                    firstMargin = firstMarginData.getValue();
                } else {
                    firstMargin = null;
                }
            } else {
                firstMargin = null;
            }
            if ((dirtyFlags & 0xc00002L) != 0L) {
                LiveData<String> supportTextData;
                if (canKeepMediaPeriodHolder != null) {
                    supportTextData = canKeepMediaPeriodHolder.getLocalizedTitle();
                } else {
                    supportTextData = null;
                }
                this.updateLiveDataRegistration(1, supportTextData);
                if (supportTextData != null) {
                    supportText = supportTextData.getValue();
                } else {
                    supportText = null;
                }
                // Visibility codes are 0 for VISIBLE, 4 for INVISIBLE and 8 for GONE. Null or
                // empty support text hides the view.
                if (TextUtils.isEmpty(supportText)) {
                    supportTextVisibility = View.GONE;
                } else {
                    supportTextVisibility = View.VISIBLE;
                }
            } else {
                supportText = null;
                supportTextVisibility = View.VISIBLE;
            }
            // The booking menu supplies the title, description, POI group name and photo, menu
            // photos, special prices and the alcohol TNC flag. With no booking menu, all of these
            // are GONE except the price container.
            long bookingMenuFlags = dirtyFlags & 0xc00004L;
            if (bookingMenuFlags != 0L) {
                if (canKeepMediaPeriodHolder != null) {
                    bookingMenuData = canKeepMediaPeriodHolder.getMenuData();
                } else {
                    bookingMenuData = null;
                }
                this.updateLiveDataRegistration(2, bookingMenuData);
                if (bookingMenuData != null) {
                    bookingMenu = bookingMenuData.getValue();
                } else {
                    bookingMenu = null;
                }
                List<SpecialPriceInfoModel> specialPriceInfo;
                com.norvitix.android.network.models.DoorPhoto poiGroupPhoto;
                List<PhotoModel> uploadMenuPhotos;
                if (bookingMenu != null) {
                    uploadMenuPhotos = bookingMenu.getUploadMenuPhotos();
                    poiGroupPhoto = bookingMenu.getPoiGroupPhoto();
                    specialPriceInfo = bookingMenu.getSpecialPriceInfo();
                    title = bookingMenu.getTitle();
                    desc = bookingMenu.getDesc();
                    showAlcoholTnc = bookingMenu.getShowAlcoholTnc();
                    poiGroupName = bookingMenu.getPoiGroupName();
                } else {
                    poiGroupPhoto = null;
                    showAlcoholTnc = false;
                    uploadMenuPhotos = null;
                    specialPriceInfo = null;
                    title = null;
                    desc = null;
                    poiGroupName = null;
                }
                int hasBookingMenu;
                if (bookingMenu != null) {
                    hasBookingMenu = 1;
                } else {
                    hasBookingMenu = 0;
                }
                if (bookingMenuFlags != 0L) {
                    // Bits above 23 exist only in this local copy and are discarded when the
                    // method returns, because the field was already cleared. This one, bit 59 or
                    // bit 58, records whether a booking menu exists.
                    dirtyFlags |= hasBookingMenu != 0 ? 576460752303423488L : 288230376151711744L;
                }
                int menuPhotoCount = uploadMenuPhotos != null ? uploadMenuPhotos.size() : 0;
                com.norvitix.android.network.models.Urls urls;
                if (poiGroupPhoto != null) {
                    urls = poiGroupPhoto.urls;
                } else {
                    urls = null;
                }
                int specialPriceCount = specialPriceInfo != null ? specialPriceInfo.size() : 0;
                boolean titleEmpty = TextUtils.isEmpty(title);
                if (showAlcoholTnc) {
                    showTnc = 1;
                } else {
                    showTnc = 0;
                }
                boolean poiGroupNameEmpty = TextUtils.isEmpty(poiGroupName);
                // menuVisibility is applied to resizeBeatTrackingNum, so that view disappears
                // entirely without a booking menu.
                menuVisibility = hasBookingMenu != 0 ? View.VISIBLE : View.GONE;
                // INVISIBLE (4) rather than GONE keeps the price container's space reserved when
                // there is no booking menu.
                priceContainerVisibility = hasBookingMenu != 0 ? View.VISIBLE : View.INVISIBLE;
                if ((dirtyFlags & 0xc00004L) != 0L) {
                    // Bit 29 or bit 28 records whether the alcohol TNC is requested. The TNC step
                    // after the main blocks may set it again.
                    dirtyFlags |= showTnc != 0 ? 536870912L : 268435456L;
                }
                // A null photo list counts as zero photos.
                int hasMenuPhotos = menuPhotoCount > 0 ? 1 : 0;
                int hasSpecialPrice;
                // Example: three special price entries give a count of 3 and hasSpecialPrice 1, so
                // SeparatorsKtinsertEventSeparatorsseparatorState1 is VISIBLE. A null or empty
                // list gives 0 and GONE.
                if (specialPriceCount > 0) {
                    hasSpecialPrice = 1;
                } else {
                    hasSpecialPrice = 0;
                }
                alcoholTncVisibility = showTnc != 0 ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0xc00004L) != 0L) {
                    dirtyFlags |= hasSpecialPrice != 0 ? 36028797018963968L : 18014398509481984L;
                }
                // A null POI group photo or a photo without urls gives a null standard URL, which
                // goes to getMaxSymbol's image load as it is.
                groupPhotoUrl = urls != null ? urls.getStandard() : null;
                menuPhotosVisibility = hasMenuPhotos != 0 ? View.VISIBLE : View.GONE;
                specialPriceVisibility = hasSpecialPrice != 0 ? View.VISIBLE : View.GONE;
                // titleVisibility is applied to both titleView and getForInit, so an empty title
                // hides both.
                titleVisibility = !titleEmpty ? View.VISIBLE : View.GONE;
                poiGroupNameVisibility = !poiGroupNameEmpty ? View.VISIBLE : View.GONE;
            } else {
                groupPhotoUrl = null;
                bookingMenuData = null;
                showAlcoholTnc = false;
                priceContainerVisibility = View.VISIBLE;
                bookingMenu = null;
                menuPhotosVisibility = View.VISIBLE;
                specialPriceVisibility = View.VISIBLE;
                titleVisibility = View.VISIBLE;
                title = null;
                desc = null;
                showTnc = 0;
                poiGroupName = null;
                poiGroupNameVisibility = View.VISIBLE;
                menuVisibility = View.VISIBLE;
                alcoholTncVisibility = View.VISIBLE;
            }
            // The mask 0xc0000c also includes bit 2, the booking menu. The valid-date line further
            // down depends on both the position text and the booking menu's dates.
            long positionFlags = dirtyFlags & 0xc0000cL;
            if (positionFlags != 0L) {
                LiveData<String> positionData;
                if (canKeepMediaPeriodHolder != null) {
                    positionData = canKeepMediaPeriodHolder.getValidityText();
                } else {
                    positionData = null;
                }
                this.updateLiveDataRegistration(3, positionData);
                if (positionData != null) {
                    positionText = positionData.getValue();
                } else {
                    positionText = null;
                }
                positionTextEmpty = TextUtils.isEmpty(positionText);
                // Bit 39 (0x8000000000) records that the position text is empty. The step after
                // this section reads it to decide whether to look at the booking menu's valid
                // dates.
                if (positionFlags != 0L) {
                    if (positionTextEmpty) {
                        dirtyFlags |= 0x8000000000L;
                    } else {
                        // Bit 38 is the non-empty counterpart of bit 39. Only bit 39 starts the
                        // valid-date step below.
                        dirtyFlags |= 0x4000000000L;
                    }
                }
                // This visibility changes only when the position LiveData itself is dirty. On a
                // booking-menu-only change it stays 0 here, but its setter below does not run in
                // that case either.
                if ((dirtyFlags & 0xc00008L) != 0L && positionTextEmpty) {
                    positionTextVisibility = View.GONE;
                } else {
                    positionTextVisibility = View.VISIBLE;
                }
            } else {
                positionText = null;
                positionTextEmpty = false;
                positionTextVisibility = View.VISIBLE;
            }
            long listFlags = dirtyFlags & 0xc00010L;
            if (listFlags != 0L) {
                LiveData<MultiTypeAdapter> listData;
                if (canKeepMediaPeriodHolder != null) {
                    listData = canKeepMediaPeriodHolder.getPriceItems();
                } else {
                    listData = null;
                }
                this.updateLiveDataRegistration(4, listData);
                if (listData != null) {
                    listAdapter = listData.getValue();
                } else {
                    listAdapter = null;
                }
                int hasListItems;
                // A null adapter or an adapter with zero items hides the list.
                if (listAdapter != null && listAdapter.getItemCount() > 0) {
                    hasListItems = 1;
                } else {
                    hasListItems = 0;
                }
                if (listFlags != 0L) {
                    // Bit 25 or bit 24 records whether the price items adapter has items. Example:
                    // an adapter with 0 items gives bit 24 and GONE.
                    dirtyFlags |= hasListItems != 0 ? 33554432L : 16777216L;
                }
                listVisibility = hasListItems != 0 ? View.VISIBLE : View.GONE;
            } else {
                listAdapter = null;
                listVisibility = View.VISIBLE;
            }
            // Link text and fallback text are read together because setStyledHtml needs both
            // alongside the rich text. The mask 0xd00120 is bits 5, 8, 20, 22 and 23.
            if ((dirtyFlags & 0xd00120L) != 0L) {
                MutableLiveData<String> linkTextData;
                MutableLiveData<String> fallbackTextData;
                if (canKeepMediaPeriodHolder != null) {
                    linkTextData = canKeepMediaPeriodHolder.getItemTextColorText();
                    fallbackTextData = canKeepMediaPeriodHolder.getFontSizeText();
                } else {
                    fallbackTextData = null;
                    linkTextData = null;
                }
                // Both slots are registered whenever either bit 5 or bit 8 is dirty, so a change
                // in one also refreshes the observer of the other.
                this.updateLiveDataRegistration(5, linkTextData);
                this.updateLiveDataRegistration(8, fallbackTextData);
                linkText = linkTextData != null ? linkTextData.getValue() : null;
                if (fallbackTextData != null) {
                    fallbackText = fallbackTextData.getValue();
                } else {
                    fallbackText = null;
                }
            } else {
                fallbackText = null;
                linkText = null;
            }
            long iconFlags = dirtyFlags & 0xc00040L;
            if (iconFlags != 0L) {
                MutableLiveData<java.lang.Boolean> primaryIconData;
                if (canKeepMediaPeriodHolder != null) {
                    primaryIconData = canKeepMediaPeriodHolder.getDarkTheme();
                } else {
                    primaryIconData = null;
                }
                this.updateLiveDataRegistration(6, primaryIconData);
                // safeUnbox turns a null Boolean into false, so the light icon and light arrow are
                // the default.
                boolean usePrimaryIcon = ViewDataBinding.safeUnbox(primaryIconData != null ? primaryIconData.getValue() : null);
                if (iconFlags != 0L) {
                    // Bit 47 or bit 46 records the theme choice. The icon and arrow are chosen
                    // from the same Boolean, so they always change together.
                    dirtyFlags |= usePrimaryIcon ? 140737488355328L : 70368744177664L;
                }
                if (usePrimaryIcon) {
                    iconRes = com.norvitix.android.R.drawable.premium_booking_icon;
                } else {
                    iconRes = com.norvitix.android.R.drawable.premium_booking_icon_light;
                }
                if (usePrimaryIcon) {
                    arrowRes = com.norvitix.android.R.drawable.index_arrow_anim_list;
                } else {
                    arrowRes = com.norvitix.android.R.drawable.light_index_arrow_anim_list;
                }
            } else {
                arrowRes = 0;
                iconRes = 0;
            }
            if ((dirtyFlags & 0xc00080L) != 0L) {
                MutableLiveData<Integer> textColorData;
                if (canKeepMediaPeriodHolder != null) {
                    textColorData = canKeepMediaPeriodHolder.getItemTextColor();
                } else {
                    textColorData = null;
                }
                this.updateLiveDataRegistration(7, textColorData);
                // A null colour unboxes to 0, which is fully transparent. That value is applied to
                // every text view and divider below.
                textColor = ViewDataBinding.safeUnbox(textColorData != null ? textColorData.getValue() : null);
            } else {
                textColor = 0;
            }
            if ((dirtyFlags & 0xc00200L) != 0L) {
                MutableLiveData<Float> paddingData;
                if (canKeepMediaPeriodHolder != null) {
                    paddingData = canKeepMediaPeriodHolder.getIconPadding();
                } else {
                    paddingData = null;
                }
                this.updateLiveDataRegistration(9, paddingData);
                if (paddingData != null) {
                    paddingValue = paddingData.getValue();
                } else {
                    paddingValue = null;
                }
            } else {
                paddingValue = null;
            }
            // Price text and spanned text come from plain getters, not LiveData. They refresh only
            // when the view model is set or on a full rebind, never on a LiveData change.
            if ((dirtyFlags & 0xc00000L) != 0L && canKeepMediaPeriodHolder != null) {
                spannedText = canKeepMediaPeriodHolder.getTermsLinkText();
                priceText = canKeepMediaPeriodHolder.getMenuLinkText();
            } else {
                spannedText = null;
                priceText = null;
            }
            long recyclerFlags = dirtyFlags & 0xc00400L;
            if (recyclerFlags != 0L) {
                LiveData<MultiTypeAdapter> recyclerData;
                if (canKeepMediaPeriodHolder != null) {
                    recyclerData = canKeepMediaPeriodHolder.getValidDates();
                } else {
                    recyclerData = null;
                }
                this.updateLiveDataRegistration(10, recyclerData);
                if (recyclerData != null) {
                    recyclerAdapter = recyclerData.getValue();
                } else {
                    recyclerAdapter = null;
                }
                ArrayList<NorviTixRecyclerViewItem> adapterItems;
                if (recyclerAdapter != null) {
                    adapterItems = recyclerAdapter.getAdapterItems();
                } else {
                    adapterItems = null;
                }
                int hasAdapterItems;
                // Visibility follows the adapter's item list, not getItemCount. A null adapter or
                // a null or empty list hides the view.
                if (adapterItems != null && adapterItems.size() > 0) {
                    hasAdapterItems = 1;
                } else {
                    hasAdapterItems = 0;
                }
                if (recyclerFlags != 0L) {
                    // Long.MIN_VALUE is bit 63 and the other constant is bit 62. Both record
                    // whether the item list is non-empty.
                    dirtyFlags |= hasAdapterItems != 0 ? Long.MIN_VALUE : 4611686018427387904L;
                }
                if (hasAdapterItems == 0) {
                    recyclerVisibility = View.GONE;
                } else {
                    recyclerVisibility = View.VISIBLE;
                }
            } else {
                recyclerAdapter = null;
                recyclerVisibility = View.VISIBLE;
            }
            long counterFlags = dirtyFlags & 0xc00800L;
            if (counterFlags != 0L) {
                MutableLiveData<Integer> counterData;
                if (canKeepMediaPeriodHolder != null) {
                    counterData = canKeepMediaPeriodHolder.getHeaderOffset();
                } else {
                    counterData = null;
                }
                this.updateLiveDataRegistration(11, counterData);
                int hasCounter;
                // Only a null value hides the counter. A value of 0 still shows it.
                if ((counterData != null ? counterData.getValue() : null) != null) {
                    hasCounter = 1;
                } else {
                    hasCounter = 0;
                }
                if (counterFlags != 0L) {
                    // Bit 57 or bit 56 records whether the value is non-null. Example: a value of
                    // 0 gives bit 57 and VISIBLE, and null gives bit 56 and GONE.
                    dirtyFlags |= hasCounter != 0 ? 144115188075855872L : 72057594037927936L;
                }
                if (hasCounter == 0) {
                    counterVisibility = View.GONE;
                } else {
                    counterVisibility = View.VISIBLE;
                }
            } else {
                counterVisibility = View.VISIBLE;
            }
            long flagFlags = dirtyFlags & 0xc01000L;
            if (flagFlags != 0L) {
                MutableLiveData<java.lang.Boolean> flagData;
                if (canKeepMediaPeriodHolder != null) {
                    flagData = canKeepMediaPeriodHolder.getHasValidity();
                } else {
                    flagData = null;
                }
                this.updateLiveDataRegistration(12, flagData);
                int flagSet;
                // A null Boolean counts as false, so newForSerialization stays GONE until the
                // value is true.
                if (ViewDataBinding.safeUnbox(flagData != null ? flagData.getValue() : null)) {
                    flagSet = 1;
                } else {
                    flagSet = 0;
                }
                if (flagFlags != 0L) {
                    // Bit 33 or bit 32 records the result of the check above.
                    dirtyFlags |= flagSet != 0 ? 8589934592L : 4294967296L;
                }
                if (flagSet == 0) {
                    flagVisibility = View.GONE;
                } else {
                    flagVisibility = View.VISIBLE;
                }
            } else {
                flagVisibility = View.VISIBLE;
            }
            long itemFlags = 0xc02000L & dirtyFlags;
            if (itemFlags != 0L) {
                LiveData<MultiTypeAdapter> itemData;
                if (canKeepMediaPeriodHolder != null) {
                    itemData = canKeepMediaPeriodHolder.getExcludeDates();
                } else {
                    itemData = null;
                }
                this.updateLiveDataRegistration(13, itemData);
                if (itemData != null) {
                    itemAdapter = itemData.getValue();
                } else {
                    itemAdapter = null;
                }
                int hasItems;
                // Example: an exclude-dates adapter with 2 items gives hasItems 1 and VISIBLE,
                // while a null adapter or one with 0 items gives GONE. The adapter is still passed
                // to itemList in both cases.
                if (itemAdapter != null && itemAdapter.getItemCount() > 0) {
                    hasItems = 1;
                } else {
                    hasItems = 0;
                }
                if (itemFlags != 0L) {
                    dirtyFlags |= hasItems != 0 ? 8796093022208L : 4398046511104L;
                }
                if (hasItems == 0) {
                    itemListVisibility = View.GONE;
                } else {
                    itemListVisibility = View.VISIBLE;
                }
            } else {
                itemAdapter = null;
                itemListVisibility = View.VISIBLE;
            }
            long optionFlags = dirtyFlags & 0xc04000L;
            if (optionFlags != 0L) {
                LiveData<BadgeAdapter> optionData;
                if (canKeepMediaPeriodHolder != null) {
                    optionData = canKeepMediaPeriodHolder.getPriceSection();
                } else {
                    optionData = null;
                }
                this.updateLiveDataRegistration(14, optionData);
                if (optionData != null) {
                    optionAdapter = optionData.getValue();
                } else {
                    optionAdapter = null;
                }
                if (optionAdapter != null) {
                    hasOptionAdapter = 1;
                } else {
                    hasOptionAdapter = 0;
                }
                // Bit 51 (0x8000000000000) records that an option adapter exists. The item-count
                // check after this section relies on it, so getItemCount is never called on null.
                if (optionFlags != 0L) {
                    if (hasOptionAdapter != 0) {
                        dirtyFlags |= 0x8000000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000000L;
                    }
                }
            } else {
                optionAdapter = null;
                hasOptionAdapter = 0;
            }
            long poiFlags = dirtyFlags & 0xc08000L;
            if (poiFlags != 0L) {
                LiveData<PoiModel> poiData;
                if (canKeepMediaPeriodHolder != null) {
                    poiData = canKeepMediaPeriodHolder.getPoi();
                } else {
                    poiData = null;
                }
                this.updateLiveDataRegistration(15, poiData);
                PoiModel poi;
                if (poiData != null) {
                    poi = poiData.getValue();
                } else {
                    poi = null;
                }
                PhotoModel doorPhoto;
                // doorPhoto and name are read as fields of the POI model. Both stay null when
                // there is no POI.
                if (poi != null) {
                    doorPhoto = poi.doorPhoto;
                    name = poi.name;
                } else {
                    name = null;
                    doorPhoto = null;
                }
                int hasPoi;
                if (poi != null) {
                    hasPoi = 1;
                } else {
                    hasPoi = 0;
                }
                if (poiFlags != 0L) {
                    // Bit 41 or bit 40 records whether a POI exists. poiVisibility is later
                    // applied to both getSupportButtonTintMode and PrepareContext.
                    dirtyFlags |= hasPoi != 0 ? 2199023255552L : 1099511627776L;
                }
                com.norvitix.android.network.models.Urls urls;
                if (doorPhoto != null) {
                    urls = doorPhoto.getUrls();
                } else {
                    urls = null;
                }
                boolean nameEmpty = TextUtils.isEmpty(name);
                if (hasPoi != 0) {
                    poiVisibility = View.VISIBLE;
                } else {
                    poiVisibility = View.GONE;
                }
                // A missing POI or door photo gives a null thumbnail URL, which is then passed to
                // loadImage as it is.
                poiThumbnailUrl = urls != null ? urls.getThumbnail() : null;
                // An empty name hides nameView and locationView even when a POI exists, while the
                // POI rows follow only whether the POI exists.
                if (nameEmpty) {
                    nameVisibility = View.GONE;
                } else {
                    nameVisibility = View.VISIBLE;
                }
            } else {
                poiVisibility = View.VISIBLE;
                name = null;
                poiThumbnailUrl = null;
                nameVisibility = View.VISIBLE;
            }
            long imageFlags = dirtyFlags & 0xc10000L;
            if (imageFlags != 0L) {
                LiveData<String> imageUrlData;
                if (canKeepMediaPeriodHolder != null) {
                    imageUrlData = canKeepMediaPeriodHolder.getMenuPhotoUrl();
                } else {
                    imageUrlData = null;
                }
                this.updateLiveDataRegistration(16, imageUrlData);
                if (imageUrlData != null) {
                    imageUrl = imageUrlData.getValue();
                } else {
                    imageUrl = null;
                }
                boolean hasImageUrl = !TextUtils.isEmpty(imageUrl);
                if (imageFlags != 0L) {
                    // Bit 31 or bit 30 records whether the menu photo URL is non-empty.
                    dirtyFlags |= hasImageUrl ? 2147483648L : 1073741824L;
                }
                // INVISIBLE keeps the image's space reserved when the URL is empty.
                if (!hasImageUrl) {
                    imageVisibility = View.INVISIBLE;
                } else {
                    imageVisibility = View.VISIBLE;
                }
            } else {
                imageUrl = null;
                imageVisibility = View.VISIBLE;
            }
            long photoFlags = dirtyFlags & 0xc20000L;
            if (photoFlags != 0L) {
                LiveData<PhotoAdapter> photoData;
                if (canKeepMediaPeriodHolder != null) {
                    photoData = canKeepMediaPeriodHolder.getPhotoSection();
                } else {
                    photoData = null;
                }
                this.updateLiveDataRegistration(17, photoData);
                if (photoData != null) {
                    photoAdapter = photoData.getValue();
                } else {
                    photoAdapter = null;
                }
                int hasPhotos;
                if (photoAdapter != null && photoAdapter.getItemCount() > 0) {
                    hasPhotos = 1;
                } else {
                    hasPhotos = 0;
                }
                if (photoFlags != 0L) {
                    // Bit 45 or bit 44 records whether the photo adapter has items. Example: 0
                    // items gives bit 44, and both delete_NLEAIMatting and footerDividerView
                    // become GONE.
                    dirtyFlags |= hasPhotos != 0 ? 35184372088832L : 17592186044416L;
                }
                if (hasPhotos == 0) {
                    photoListVisibility = View.GONE;
                } else {
                    photoListVisibility = View.VISIBLE;
                }
            } else {
                photoAdapter = null;
                photoListVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0xc40000L) != 0L) {
                MutableLiveData<Float> secondMarginData;
                if (canKeepMediaPeriodHolder != null) {
                    secondMarginData = canKeepMediaPeriodHolder.getTextScale();
                } else {
                    secondMarginData = null;
                }
                // Slot 18 is a separate Float source from slot 0. It feeds the first margin
                // argument of VEWatermarkParam1 instead of indexOfKeyframe.
                this.updateLiveDataRegistration(18, secondMarginData);
                if (secondMarginData != null) {
                    secondMargin = secondMarginData.getValue();
                } else {
                    secondMargin = null;
                }
            } else {
                secondMargin = null;
            }
            long subtitleFlags = dirtyFlags & 0xc80000L;
            if (subtitleFlags != 0L) {
                LiveData<String> subtitleData;
                if (canKeepMediaPeriodHolder != null) {
                    subtitleData = canKeepMediaPeriodHolder.getSubtitleText();
                } else {
                    subtitleData = null;
                }
                this.updateLiveDataRegistration(19, subtitleData);
                if (subtitleData != null) {
                    subtitleText = subtitleData.getValue();
                } else {
                    subtitleText = null;
                }
                boolean hasSubtitle = !TextUtils.isEmpty(subtitleText);
                if (subtitleFlags != 0L) {
                    // Bit 61 or bit 60 records whether a subtitle exists. Only footerView uses the
                    // visibility, and subtitleView gets the text but keeps its visibility.
                    dirtyFlags |= hasSubtitle ? 2305843009213693952L : 1152921504606846976L;
                }
                if (!hasSubtitle) {
                    subtitleVisibility = View.GONE;
                } else {
                    subtitleVisibility = View.VISIBLE;
                }
            } else {
                subtitleText = null;
                subtitleVisibility = View.VISIBLE;
            }
            // This block also runs on bits 5 and 8 (link and fallback text), so the rich text is
            // current whenever setStyledHtml runs. It runs on bit 2 as well, because TNC
            // visibility combines the rich text with the alcohol flag.
            if ((dirtyFlags & 0xd00124L) != 0L) {
                MutableLiveData<String> richTextData;
                if (canKeepMediaPeriodHolder != null) {
                    richTextData = canKeepMediaPeriodHolder.getTermsText();
                } else {
                    richTextData = null;
                }
                this.updateLiveDataRegistration(20, richTextData);
                if (richTextData != null) {
                    richText = richTextData.getValue();
                } else {
                    richText = null;
                }
                long richTextFlags = dirtyFlags & 0xd00004L;
                // When only bit 5 or 8 is dirty, this test fails. richText is still read for
                // setStyledHtml, but hasRichText stays false, and neither the TNC container nor
                // richTextContainer is updated because both of their masks miss.
                if (richTextFlags != 0L) {
                    hasRichText = !TextUtils.isEmpty(richText);
                    if (richTextFlags != 0L) {
                        if (hasRichText) {
                            // Bit 35 records that rich text is present and bit 34 (0x400000000)
                            // that it is absent. Bit 34 makes the next step re-read
                            // showAlcoholTnc.
                            dirtyFlags |= 0x800000000L;
                        } else {
                            dirtyFlags |= 0x400000000L;
                        }
                    }
                    if ((dirtyFlags & 0xd00000L) != 0L) {
                        // Bit 53 or bit 52 records whether rich text exists. It is set only when
                        // bit 20, 22 or 23 is dirty.
                        dirtyFlags |= hasRichText ? 9007199254740992L : 4503599627370496L;
                    }
                    // The rich-text container is GONE only when the rich text is empty and bit 20,
                    // 22 or 23 is dirty.
                    richTextVisibility = (dirtyFlags & 0xd00000L) != 0L && !hasRichText ? View.GONE : View.VISIBLE;
                } else {
                    richTextVisibility = View.VISIBLE;
                    hasRichText = false;
                }
            } else {
                richText = null;
                richTextVisibility = View.VISIBLE;
                hasRichText = false;
            }
            if ((dirtyFlags & 0xe00000L) != 0L) {
                MutableLiveData<Integer> backgroundColorData;
                if (canKeepMediaPeriodHolder != null) {
                    backgroundColorData = canKeepMediaPeriodHolder.getBackgroundColor();
                } else {
                    backgroundColorData = null;
                }
                this.updateLiveDataRegistration(21, backgroundColorData);
                if (backgroundColorData != null) {
                    backgroundTint = backgroundColorData.getValue();
                } else {
                    backgroundTint = null;
                }
                // backgroundTint stays a nullable Integer for setBackgroundTint. The card and
                // layout backgrounds get the unboxed value, where null becomes 0.
                backgroundColor = ViewDataBinding.safeUnbox(backgroundTint);
            } else {
                backgroundTint = null;
                backgroundColor = 0;
            }
        } else {
            menuVisibility = View.VISIBLE;
            optionAdapter = null;
            counterVisibility = View.VISIBLE;
            poiGroupNameVisibility = View.VISIBLE;
            specialPriceVisibility = View.VISIBLE;
            priceContainerVisibility = View.VISIBLE;
            title = null;
            menuPhotosVisibility = View.VISIBLE;
            titleVisibility = View.VISIBLE;
            desc = null;
            poiGroupName = null;
            alcoholTncVisibility = View.VISIBLE;
            arrowRes = 0;
            flagVisibility = View.VISIBLE;
            showAlcoholTnc = false;
            secondMargin = null;
            positionTextEmpty = false;
            richText = null;
            bookingMenu = null;
            bookingMenuData = null;
            firstMargin = null;
            photoListVisibility = View.VISIBLE;
            recyclerVisibility = View.VISIBLE;
            backgroundColor = 0;
            iconRes = 0;
            poiThumbnailUrl = null;
            subtitleVisibility = View.VISIBLE;
            subtitleText = null;
            poiVisibility = View.VISIBLE;
            imageUrl = null;
            name = null;
            showTnc = 0;
            textColor = 0;
            itemAdapter = null;
            itemListVisibility = View.VISIBLE;
            fallbackText = null;
            hasOptionAdapter = 0;
            groupPhotoUrl = null;
            hasRichText = false;
            richTextVisibility = View.VISIBLE;
            supportText = null;
            listAdapter = null;
            positionText = null;
            supportTextVisibility = View.VISIBLE;
            priceText = null;
            spannedText = null;
            backgroundTint = null;
            recyclerAdapter = null;
            photoAdapter = null;
            paddingValue = null;
            linkText = null;
            listVisibility = View.VISIBLE;
            positionTextVisibility = View.VISIBLE;
            imageVisibility = View.VISIBLE;
            nameVisibility = View.VISIBLE;
        }
        int noValidDate;
        List<DuringDate> validDate;
        // Runs when the position text is empty (bit 39) or the rich text is empty (bit 34). The
        // booking menu is read again because the earlier block may have been skipped. For example,
        // when only the rich text (bit 20) changed, bookingMenu is still null from the defaults.
        // Slot 2 is registered again with the same LiveData.
        if ((dirtyFlags & 0x8400000000L) != 0L) {
            // With a null view model, bookingMenuData keeps the value the booking-menu block left,
            // which is null there too, so slot 2 is then unregistered.
            if (canKeepMediaPeriodHolder != null) {
                bookingMenuData = canKeepMediaPeriodHolder.getMenuData();
            }
            this.updateLiveDataRegistration(2, bookingMenuData);
            if (bookingMenuData != null) {
                bookingMenu = bookingMenuData.getValue();
            }
            if ((dirtyFlags & 0x8000000000L) != 0L) {
                if (bookingMenu != null) {
                    validDate = bookingMenu.getValidDate();
                } else {
                    validDate = null;
                }
                // Example: when getValidDate returns null, noValidDate is 1, and with empty
                // position text the valid-date line is hidden. An empty but non-null list leaves
                // noValidDate 0, so the line stays VISIBLE.
                if (validDate == null) {
                    noValidDate = 1;
                } else {
                    noValidDate = 0;
                }
            } else {
                validDate = null;
                noValidDate = 0;
            }
            if ((dirtyFlags & 0x400000000L) != 0L) {
                // With no booking menu, this falls back to showAlcoholTnc from the earlier block,
                // which is false if that block did not run.
                if (bookingMenu != null ? bookingMenu.getShowAlcoholTnc() : showAlcoholTnc) {
                    showTnc = 1;
                } else {
                    showTnc = 0;
                }
                if ((dirtyFlags & 0xc00004L) != 0L) {
                    // Bits 29 and 28 are set again here only when the booking-menu mask is dirty.
                    // They carry no further effect in this pass beyond showTnc.
                    dirtyFlags |= showTnc != 0 ? 536870912L : 268435456L;
                }
            }
        } else {
            noValidDate = 0;
            validDate = null;
        }
        // Bit 51 guarantees a non-null adapter, so this is 1 only for an adapter with at least one
        // item.
        int optionAdapterNotEmpty = (dirtyFlags & 0x8000000000000L) != 0L && optionAdapter != null && optionAdapter.getItemCount() > 0 ? 1 : 0;
        // The TNC container is shown when the rich text is non-empty or the booking menu asks for
        // the alcohol TNC, and is GONE otherwise. The alcohol-flag step above must run before the
        // rich-text override here.
        long tncFlags = dirtyFlags & 0xd00004L;
        int tncContainerVisibility;
        if (tncFlags != 0L) {
            // Example: rich text present with showAlcoholTnc false ends with showTnc 1 and
            // VISIBLE. Empty rich text with showAlcoholTnc true keeps showTnc 1 from the step
            // above. Both empty or false give GONE.
            if (hasRichText) {
                showTnc = 1;
            }
            if (tncFlags != 0L) {
                // Bit 27 or bit 26 records the final TNC decision.
                dirtyFlags |= showTnc != 0 ? 134217728L : 67108864L;
            }
            if (showTnc == 0) {
                tncContainerVisibility = View.GONE;
            } else {
                tncContainerVisibility = View.VISIBLE;
            }
        } else {
            tncContainerVisibility = View.VISIBLE;
        }
        long positionDateFlags = dirtyFlags & 0xc0000cL;
        if (positionDateFlags != 0L) {
            // Any position text forces noValidDate to 0, which keeps the valid-date line visible.
            if (!positionTextEmpty) {
                noValidDate = 0;
            }
            if (positionDateFlags != 0L) {
                if (noValidDate != 0) {
                    // Bit 48 is the counterpart of bit 49 and starts no later step.
                    dirtyFlags |= 0x2000000000000L;
                } else {
                    dirtyFlags |= 0x1000000000000L;
                }
            }
        } else {
            noValidDate = 0;
        }
        int optionListVisibility;
        // Example: a null adapter gives hasOptionAdapter 0 and GONE. An adapter with 0 items sets
        // bit 51 but gives optionAdapterNotEmpty 0, so the list is GONE too. An adapter with 4
        // items gives VISIBLE.
        if ((dirtyFlags & 0xc04000L) != 0L && (hasOptionAdapter == 0 || optionAdapterNotEmpty == 0)) {
            optionListVisibility = View.GONE;
        } else {
            optionListVisibility = View.VISIBLE;
        }
        int validDateEmpty;
        // Bit 49 (0x2000000000000) is set only when the position text is empty and the booking
        // menu gave a null valid-date list.
        if ((dirtyFlags & 0x2000000000000L) != 0L) {
            // With a null view model, this falls back to the bookingMenuData read earlier.
            // validDate keeps its earlier value when bookingMenu is null here.
            MutableLiveData<BookingMenuModel> validDateData = canKeepMediaPeriodHolder != null
                    ? canKeepMediaPeriodHolder.getMenuData() : bookingMenuData;
            this.updateLiveDataRegistration(2, validDateData);
            if (validDateData != null) {
                bookingMenu = validDateData.getValue();
            }
            if (bookingMenu != null) {
                validDate = bookingMenu.getValidDate();
            }
            if (validDate == null || validDate.size() == 0) {
                validDateEmpty = 1;
            } else {
                validDateEmpty = 0;
            }
        } else {
            validDateEmpty = 0;
        }
        long validDateFlags = dirtyFlags & 0xc0000cL;
        int validDateVisibility;
        if (validDateFlags != 0L) {
            // Net result: validDateText is GONE only when the position text is empty and the
            // valid-date check above found no list. Any position text keeps it VISIBLE.
            if (noValidDate == 0) {
                validDateEmpty = 0;
            }
            if (validDateFlags != 0L) {
                // Bit 37 or bit 36 records the final valid-date decision.
                dirtyFlags |= validDateEmpty != 0 ? 137438953472L : 68719476736L;
            }
            if (validDateEmpty != 0) {
                validDateVisibility = View.GONE;
            } else {
                validDateVisibility = View.VISIBLE;
            }
        } else {
            validDateVisibility = View.VISIBLE;
        }
        // View updates start here. Each setter runs only when its mask overlaps the dirty bits, so
        // views whose sources did not change keep their current state.
        if ((dirtyFlags & 0xd00004L) != 0L) {
            // getJSHierarchy is the TNC container, and it takes the combined rich-text and alcohol
            // TNC result.
            this.getJSHierarchy.setVisibility(tncContainerVisibility);
        }
        // The title is bound to both titleView and getForInit. The POI group name's visibility
        // drives both footerTitleView and getUnsignedShort.
        if ((dirtyFlags & 0xc00004L) != 0L) {
            this.setCustomHttpHeaders.setVisibility(alcoholTncVisibility);
            this.SeparatorsKtinsertEventSeparatorsseparatorState1.setVisibility(specialPriceVisibility);
            this.priceContainer.setVisibility(priceContainerVisibility);
            TextViewBindingAdapter.setText(this.titleView, title);
            this.titleView.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(this.descriptionView, desc);
            TextViewBindingAdapter.setText(this.footerTitleView, poiGroupName);
            this.footerTitleView.setVisibility(poiGroupNameVisibility);
            this.resizeBeatTrackingNum.setVisibility(menuVisibility);
            TextViewBindingAdapter.setText(this.getForInit, title);
            this.getForInit.setVisibility(titleVisibility);
            this.getUnsignedShort.setVisibility(poiGroupNameVisibility);
            // The standard URL of the POI group photo is loaded with the same sr2_doorphoto
            // drawable in both drawable arguments and a corner size read from the image_corner_8dp
            // dimension.
            ImageBindingAdapter.loadImage(this.getMaxSymbol, groupPhotoUrl,
                    AppCompatResources.getDrawable(this.getMaxSymbol.getContext(),
                    com.norvitix.android.R.drawable.sr2_doorphoto),
                    AppCompatResources.getDrawable(this.getMaxSymbol.getContext(),
                    com.norvitix.android.R.drawable.sr2_doorphoto),
                    this.getMaxSymbol.getResources().getDimension(com.norvitix.android.R.dimen.image_corner_8dp), 0.0f,
                    false, ImageView.ScaleType.FIT_XY, 0, 0, null, null);
            this.getValueOfTouchPositionAbsolute.setVisibility(menuPhotosVisibility);
        }
        if ((dirtyFlags & 0xc00800L) != 0L) {
            // Shown only while getHeaderOffset holds a non-null value.
            this.getAuthRequestContext.setVisibility(counterVisibility);
        }
        if ((dirtyFlags & 0xc02000L) != 0L) {
            // The adapter is set even when it is null or empty, so the list and its container stay
            // in step with the exclude-dates value.
            this.accessgetDefaultAlphaAndScaleSpringp.setVisibility(itemListVisibility);
            this.itemList.setAdapter(itemAdapter);
        }
        // One colour value drives both the text colours and the background colours of the divider
        // views.
        if ((dirtyFlags & 0xc00080L) != 0L) {
            this.dstDuration.setTextColor(textColor);
            this.nameView.setTextColor(textColor);
            this.subtitleView.setTextColor(textColor);
            this.locationView.setTextColor(textColor);
            this.footerView.setTextColor(textColor);
            this.titleView.setTextColor(textColor);
            this.descriptionView.setTextColor(textColor);
            this.priceView.setTextColor(textColor);
            this.backgroundView.setBackgroundColor(textColor);
            this.separatorView.setBackgroundColor(textColor);
            this.footerTitleView.setTextColor(textColor);
            this.footerDividerView.setBackgroundColor(textColor);
            this.bottomTextView.setTextColor(textColor);
            this.startTextView.setTextColor(textColor);
            // The shadow colour is the text colour, and the second colour is the transparent
            // colour resource read through the card's resources.
            ShadowBindingAdapters.setCardShadowColor(this.initRecordTimeStamp, textColor,
                    getColorFromResource(this.initRecordTimeStamp, com.talnenor.ui.R.color.transparent));
            this.getForInit.setTextColor(textColor);
            this.setSpanStyles.setTextColor(textColor);
            this.registerStringToReplace.setTextColor(textColor);
            this.getCallingPid.setTextColor(textColor);
            this.readMicros.setTextColor(textColor);
            this.validDateText.setTextColor(textColor);
            this.createPeriod.setTextColor(textColor);
            this.labelText.setTextColor(textColor);
            this.captionText.setTextColor(textColor);
            this.spannedTextView.setTextColor(textColor);
        }
        // The same POI name and thumbnail are bound to two pairs of views.
        if ((dirtyFlags & 0xc08000L) != 0L) {
            TextViewBindingAdapter.setText(this.nameView, name);
            this.nameView.setVisibility(nameVisibility);
            TextViewBindingAdapter.setText(this.locationView, name);
            this.locationView.setVisibility(nameVisibility);
            this.getSupportButtonTintMode.setVisibility(poiVisibility);
            this.PrepareContext.setVisibility(poiVisibility);
            // Both thumbnail views load the same POI door-photo thumbnail URL with the
            // premium_poi_placeholder drawable, so a missing photo goes to the loader as null.
            ImageBindingAdapter.loadImage(this.isLayoutRequested, poiThumbnailUrl,
                    AppCompatResources.getDrawable(this.isLayoutRequested.getContext(),
                    com.norvitix.android.R.drawable.premium_poi_placeholder),
                    AppCompatResources.getDrawable(this.isLayoutRequested.getContext(),
                    com.norvitix.android.R.drawable.premium_poi_placeholder), 0.0f, 0.0f, true,
                    ImageView.ScaleType.FIT_XY, 0, 0, null, null);
            ImageBindingAdapter.loadImage(this.getToStepIndex, poiThumbnailUrl,
                    AppCompatResources.getDrawable(this.getToStepIndex.getContext(),
                    com.norvitix.android.R.drawable.premium_poi_placeholder),
                    AppCompatResources.getDrawable(this.getToStepIndex.getContext(),
                    com.norvitix.android.R.drawable.premium_poi_placeholder), 0.0f, 0.0f, true,
                    ImageView.ScaleType.FIT_XY, 0, 0, null, null);
        }
        if ((dirtyFlags & 0xc80000L) != 0L) {
            // subtitleView always gets the text, while footerView gets both the text and the
            // visibility derived from it.
            TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
            TextViewBindingAdapter.setText(this.footerView, subtitleText);
            this.footerView.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 0xc00040L) != 0L) {
            ImageBindingAdapter.setSrcResource(this.iconImage, iconRes);
            // The left and right icons share one animation resource, so they always show the same
            // arrow variant.
            ImageBindingAdapter.setAnimationDrawable(this.leftIcon, arrowRes);
            ImageBindingAdapter.setAnimationDrawable(this.rightIcon, arrowRes);
        }
        // Runs only on bits 22 and 23, because these two texts are not backed by LiveData.
        if ((dirtyFlags & 0xc00000L) != 0L) {
            TextViewBindingAdapter.setText(this.priceView, priceText);
            TextViewBindingAdapter.setText(this.spannedTextView, spannedText);
        }
        if ((dirtyFlags & 0xe00000L) != 0L) {
            BindingAdapters.setBackgroundTintColor(this.topDividerView, backgroundTint);
            BindingAdapters.setBackgroundTintColor(this.resizeBeatTrackingNum, backgroundTint);
            // A null background colour reaches these two setters as 0, which is fully transparent
            // in ARGB, while the tint setters above receive the null itself.
            this.initRecordTimeStamp.setCardBackgroundColor(backgroundColor);
            this.backgroundLayout.setBackgroundColor(backgroundColor);
        }
        if ((dirtyFlags & 0xc00400L) != 0L) {
            // Visibility follows the adapter's item list, so an adapter with a null list is hidden
            // but still attached.
            this.recyclerView.setVisibility(recyclerVisibility);
            this.recyclerView.setAdapter(recyclerAdapter);
        }
        // footerDividerView shares its visibility with the photo list.
        if ((dirtyFlags & 0xc20000L) != 0L) {
            this.footerDividerView.setVisibility(photoListVisibility);
            this.delete_NLEAIMatting.setAdapter(photoAdapter);
            this.delete_NLEAIMatting.setVisibility(photoListVisibility);
        }
        if ((dirtyFlags & 0xc00200L) != 0L) {
            // Only the second of the four padding arguments comes from getIconPadding. The others
            // are passed as null.
            BindingAdapters.setPadding(this.contentLayout, null, paddingValue, null, null);
        }
        if ((dirtyFlags & 0xc10000L) != 0L) {
            this.scheduleImpl.setVisibility(imageVisibility);
            // scheduleImpl is loaded with no drawables and the final argument true. Its visibility
            // is set first, from whether the URL is empty.
            ImageBindingAdapter.loadImage(this.scheduleImpl, imageUrl, null, null, 0.0f, 0.0f, false, ImageView.ScaleType.FIT_XY, 0, 0, null,
                    true);
        }
        if ((dirtyFlags & 0xc00001L) != 0L) {
            // Only the first margin argument is given, from getIconScale. The other three are
            // null.
            BindingAdapters.setMargins(this.indexOfKeyframe, firstMargin, null, null, null);
        }
        if ((dirtyFlags & 0xc40000L) != 0L) {
            BindingAdapters.setMargins(this.VEWatermarkParam1, secondMargin, null, null, null);
        }
        if ((dirtyFlags & 0xc00010L) != 0L) {
            // The adapter is attached even when it has no items, and the visibility computed from
            // its item count then hides the list.
            this.lookAheadTest.setAdapter(listAdapter);
            this.lookAheadTest.setVisibility(listVisibility);
        }
        if ((dirtyFlags & 0xc00008L) != 0L) {
            // setSpanStyles shows the getValidityText value and is hidden when that value is
            // empty.
            TextViewBindingAdapter.setText(this.setSpanStyles, positionText);
            this.setSpanStyles.setVisibility(positionTextVisibility);
        }
        if ((dirtyFlags & 0xc00002L) != 0L) {
            // registerStringToReplace shows the getLocalizedTitle value and is hidden when that
            // value is null or empty.
            TextViewBindingAdapter.setText(this.registerStringToReplace, supportText);
            this.registerStringToReplace.setVisibility(supportTextVisibility);
        }
        if ((dirtyFlags & 0xc01000L) != 0L) {
            // newForSerialization follows the getHasValidity Boolean, where true means VISIBLE.
            this.newForSerialization.setVisibility(flagVisibility);
        }
        if ((dirtyFlags & 0xc0000cL) != 0L) {
            // Uses the combined result of the position text and valid-date steps, so it updates
            // when either bit 2 or bit 3 is dirty.
            this.validDateText.setVisibility(validDateVisibility);
        }
        if ((dirtyFlags & 0xc04000L) != 0L) {
            // The adapter is set before the visibility, so a null or empty adapter is attached and
            // then hidden.
            this.optionList.setAdapter(optionAdapter);
            this.optionList.setVisibility(optionListVisibility);
        }
        // Runs whenever the rich text, link text or fallback text changes, or when the view model
        // is set or fully rebound.
        if ((dirtyFlags & 0xd00120L) != 0L) {
            WebViewBindingAdapter.setStyledHtml(this.richTextView, richText, fallbackText, linkText, linkText, true);
        }
        if ((dirtyFlags & 0xd00000L) != 0L) {
            // richTextContainer is hidden only when the rich text is empty on a pass where bit 20,
            // 22 or 23 is dirty.
            this.richTextContainer.setVisibility(richTextVisibility);
        }
    }
}
