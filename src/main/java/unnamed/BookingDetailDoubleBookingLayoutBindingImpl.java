/*
 * Keeps the views of a booking-detail block in step with a BookingDetailHeadViewModel whose values
 * are LiveData. Setting the view model, or a change in any of the fifteen observed LiveData, sets
 * a bit in dirtyFlags and asks for a rebind. executeBindings then takes and clears those bits,
 * re-reads only the affected values, re-registers their observers, and writes text, visibility,
 * padding and minimum height to the views. A few views depend on two values, so a second pass
 * combines them: the content layout hides only when the note and section text are both empty, and
 * the info block shows only for a double booking that has info text. Clicks on the action button
 * are passed on to the view model's listener.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norvitix.android.network.models.BookingModel;
import com.norvitix.android.ui.activity.profile.myBooking.bookingDetail.BookingDetailHeadViewModel;
import com.norvitix.android.ui.activity.widget.flowlayout.FlowLayout;

import java.util.List;

/**
 * Layout of dirtyFlags: bits 0x1 through 0x4000 are LiveData slots 0 to 14, in the order of the
 * cases in onFieldChange. 0x8000 means a new view model and 0x10000 means a full refresh. Higher
 * bits record which branch a value took while executeBindings runs.
 */
public class BookingDetailDoubleBookingLayoutBindingImpl extends BookingDetailDoubleBookingLayoutBinding
        implements ClickCallback.Listener {

    /**
     * No layouts are included in this one, so the view mapping receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Lists views that are found by id instead of by binding tag, keyed to their slot in the
     * bindings array. The flow layout lands in slot 18 and is handed to the parent type; no value
     * is bound to it in this class.
     */
    private static final SparseIntArray viewIndices = new SparseIntArray();
    /**
     * Starts with all bits set, but invalidateAll at the end of the constructor replaces it with
     * the full-refresh bit. Each access to the field happens while holding the lock on this.
     */
    private long dirtyFlags = -1L;
    /**
     * These views are held only by this class. executeBindings writes each one under its own mask;
     * for example, containerLayout's top padding is written under 0x18400 and headerFrame's under
     * 0x18004.
     */
    private final FrameLayout containerLayout;
    private final LinearLayoutCompat sectionLayout;
    private final AppCompatImageView iconView;
    private final LinearLayoutCompat infoLayout;
    private final AppCompatTextView infoText;
    private final LinearLayoutCompat footerLayout;
    private final AppCompatTextView footerText;
    private final FrameLayout footerFrame;
    private final FrameLayout headerFrame;
    /**
     * One listener for the action button. It is attached only on a full refresh (bit 0x10000),
     * because it forwards to whatever listener the view model holds at click time.
     */
    private final View.OnClickListener clickListener;

    static {
        viewIndices.put(com.norvitix.android.R.id.double_booking_message_flowLayout, 18);
    }

    /**
     * Collects the 19 views of the layout into an array with slots 0 to 18, then hands that array
     * to the private constructor.
     */
    public BookingDetailDoubleBookingLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 19,
                        includedLayouts, viewIndices));
    }

    private BookingDetailDoubleBookingLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 15 to the parent, which matches the number of LiveData slots that onFieldChange
        // handles, along with the views exposed by the parent type.
        super(bindingComponent, root, 15
                ,(AppCompatTextView) bindings[7]
                ,(Button) bindings[4]
                ,(LinearLayout) bindings[0]
                ,(AppCompatTextView) bindings[5]
                ,(AppCompatTextView) bindings[12]
                ,(FlowLayout) bindings[18]
                ,(AppCompatImageView) bindings[3]
                ,(RelativeLayout) bindings[2]
                ,(View) bindings[9]
                ,(AppCompatTextView) bindings[6]
                );
        // Clears the tag that mapBindings used to locate each view, for both the parent's views
        // and this class's own.
        this.descriptionText.setTag(null);
        this.actionButton.setTag(null);
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        this.hintText.setTag(null);
        this.iconImage.setTag(null);
        this.detailLayout.setTag(null);
        this.divider.setTag(null);
        this.containerLayout = (FrameLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.sectionLayout = (LinearLayoutCompat) bindings[10];
        this.sectionLayout.setTag(null);
        this.iconView = (AppCompatImageView) bindings[11];
        this.iconView.setTag(null);
        this.infoLayout = (LinearLayoutCompat) bindings[13];
        this.infoLayout.setTag(null);
        this.infoText = (AppCompatTextView) bindings[14];
        this.infoText.setTag(null);
        this.footerLayout = (LinearLayoutCompat) bindings[15];
        this.footerLayout.setTag(null);
        this.footerText = (AppCompatTextView) bindings[16];
        this.footerText.setTag(null);
        this.footerFrame = (FrameLayout) bindings[17];
        this.footerFrame.setTag(null);
        this.headerFrame = (FrameLayout) bindings[8];
        this.headerFrame.setTag(null);
        this.submitText.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // listeners
        this.clickListener = new ClickCallback(this, 1);
        // Schedules the first full bind. It comes after clickListener is assigned, because the
        // full-refresh pass attaches that listener to the action button.
        invalidateAll();
    }

    /**
     * Overwrites the pending bits with 0x10000 instead of ORing them in. That bit is in every
     * first-pass and write mask in executeBindings, so each value is re-read and each view
     * rewritten, and no earlier bit is needed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    /**
     * True from the moment a change is marked until executeBindings sets the field back to zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 359, the same id that setViewModel announces. Any other id returns
     * false and leaves the binding as it is. Passing an object of another type for that id throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (359 == variableId) {
            setViewModel((BookingDetailHeadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model before setting 0x8000, so a rebind that runs after the mark sees the
     * new object. Bit 0x8000 is in every first-pass mask, so every LiveData is fetched again and
     * its observer moves to the new model's LiveData.
     */
    @Override
    public void setViewModel(BookingDetailHeadViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData changes. localFieldId is the slot the LiveData was
     * registered under by updateLiveDataRegistration in executeBindings. A true result makes the
     * base class schedule a rebind; a slot with no case returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBadgeVisible((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeDividerVisible((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeHeaderPaddingTop((MutableLiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeActionVisible((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeSectionText((MutableLiveData<SpannableStringBuilder>) object, fieldId);
            case 5 :
                return onChangeActionText((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeLabelText((MutableLiveData<String>) object, fieldId);
            case 7 :
                return onChangeBooking((MutableLiveData<BookingModel>) object, fieldId);
            case 8 :
                return onChangeNoteText((MutableLiveData<String>) object, fieldId);
            case 9 :
                return onChangeFooterText((LiveData<SpannableStringBuilder>) object, fieldId);
            case 10 :
                return onChangeContainerPaddingTop((MutableLiveData<Integer>) object, fieldId);
            case 11 :
                return onChangeValueText((MutableLiveData<String>) object, fieldId);
            case 12 :
                return onChangeFooterPaddingTop((MutableLiveData<Integer>) object, fieldId);
            case 13 :
                return onChangeInfoText((LiveData<SpannableStringBuilder>) object, fieldId);
            case 14 :
                return onChangeNoteMinHeight((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0, the badge flag, drives iconImage. Only fieldId 0, which means the whole value
     * changed, sets the bit; any other id returns false, so no rebind follows. The handlers below
     * follow the same rule.
     */
    private boolean onChangeBadgeVisible(MutableLiveData<java.lang.Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2, drives the divider's visibility.
     */
    private boolean onChangeDividerVisible(MutableLiveData<java.lang.Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4, sets headerFrame's top padding.
     */
    private boolean onChangeHeaderPaddingTop(MutableLiveData<Integer> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8, sets the action button's visibility.
     */
    private boolean onChangeActionVisible(MutableLiveData<java.lang.Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10. The section text feeds hintText, sectionLayout and also the content-layout
     * rule.
     */
    private boolean onChangeSectionText(MutableLiveData<SpannableStringBuilder> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20, supplies the action button's text.
     */
    private boolean onChangeActionText(MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40. The label text drives descriptionText and the visibility of submitText.
     */
    private boolean onChangeLabelText(MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, bit 0x80. The booking drives iconView and, together with the info text, the info
     * block.
     */
    private boolean onChangeBooking(MutableLiveData<BookingModel> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, bit 0x100. The note feeds titleText, detailLayout's visibility and the
     * content-layout rule.
     */
    private boolean onChangeNoteText(MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, bit 0x200, supplies the footer text and footerLayout's visibility.
     */
    private boolean onChangeFooterText(LiveData<SpannableStringBuilder> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, bit 0x400, sets containerLayout's top padding.
     */
    private boolean onChangeContainerPaddingTop(MutableLiveData<Integer> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, bit 0x800, supplies submitText's text.
     */
    private boolean onChangeValueText(MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, bit 0x1000, sets footerFrame's top padding.
     */
    private boolean onChangeFooterPaddingTop(MutableLiveData<Integer> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13, bit 0x2000, supplies the info text and part of the info block's visibility.
     */
    private boolean onChangeInfoText(LiveData<SpannableStringBuilder> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14, bit 0x4000, sets detailLayout's minimum height.
     */
    private boolean onChangeNoteMinHeight(MutableLiveData<Integer> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in three stages: it computes each value whose slot bit or a refresh bit is set,
     * combines values for views that depend on two sources, then writes to each view whose mask
     * matches. Values that are not recomputed keep placeholder defaults. Those defaults never
     * reach a view, because each write checks the same mask as, or a narrower mask than, the
     * computation.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the bits in one locked step. A change marked while views are being
        // written then lands in the field and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BookingDetailHeadViewModel mViewModel = this.mViewModel;
        String sectionString;
        boolean doubleBooking;
        MutableLiveData<BookingModel> bookingData;
        boolean noteEmpty;
        boolean infoPresent;
        List infoContents;
        String infoString;
        int headerPaddingTop;
        List<SpannableHelper.SpanItem> footerContents;
        SpannableStringBuilder sectionValue;
        String footerString;
        List sectionContents;
        int labelVisibility;
        int noteVisibility;
        String noteValue;
        String valueString;
        String labelValue;
        int iconVisibility;
        int footerPaddingTop;
        BookingModel booking;
        String actionText;
        MutableLiveData<SpannableStringBuilder> sectionData;
        int dividerVisibility;
        int containerPaddingTop;
        int actionVisibility;
        int sectionVisibility;
        int footerVisibility;
        int noteMinHeight;
        int badgeVisibility;
        boolean sectionEmpty;
        // 0x1ffff covers all fifteen slot bits plus the view-model and refresh bits. If none of
        // them is set, the else branch at the end fills every local with its default.
        if ((0x1ffffL & dirtyFlags) != 0L) {
            long badgeDirty = dirtyFlags & 0x18001L;
            if (badgeDirty != 0L) {
                MutableLiveData<java.lang.Boolean> badgeVisibleData;
                if (mViewModel != null) {
                    // getters of the view model are reached through its static dispatcher
                    badgeVisibleData = mViewModel.getBadgeVisible();
                } else {
                    badgeVisibleData = null;
                }
                // Re-registers slot 0 on the LiveData just fetched, so after a new view model is
                // set, the old LiveData no longer triggers this binding. A null value removes the
                // observer.
                updateLiveDataRegistration(0, badgeVisibleData);
                // safeUnbox turns a null LiveData or a null value into false, so the badge stays
                // GONE until a true value arrives.
                boolean badgeVisible = ViewDataBinding.safeUnbox(badgeVisibleData != null
                        ? badgeVisibleData.getValue() : null);
                if (badgeDirty != 0L) {
                    dirtyFlags |= badgeVisible ? 4194304L : 2097152L;
                }
                badgeVisibility = badgeVisible ? View.VISIBLE : View.GONE;
            } else {
                badgeVisibility = View.VISIBLE;
            }
            long dividerDirty = dirtyFlags & 0x18002L;
            if (dividerDirty != 0L) {
                MutableLiveData<java.lang.Boolean> dividerVisibleData;
                if (mViewModel != null) {
                    dividerVisibleData = mViewModel.getDividerVisible();
                } else {
                    dividerVisibleData = null;
                }
                updateLiveDataRegistration(1, dividerVisibleData);
                boolean dividerVisible = ViewDataBinding.safeUnbox(dividerVisibleData != null
                        ? dividerVisibleData.getValue() : null);
                if (dividerDirty != 0L) {
                    dirtyFlags |= dividerVisible ? 17179869184L : 8589934592L;
                }
                dividerVisibility = dividerVisible ? View.VISIBLE : View.GONE;
            } else {
                dividerVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x18004L) != 0L) {
                MutableLiveData<Integer> headerPaddingData;
                if (mViewModel != null) {
                    headerPaddingData = mViewModel.getHeaderPaddingTop();
                } else {
                    headerPaddingData = null;
                }
                updateLiveDataRegistration(2, headerPaddingData);
                // A null padding value unboxes to 0, which means no top padding.
                headerPaddingTop = ViewDataBinding.safeUnbox(headerPaddingData != null ? headerPaddingData.getValue() : null);
            } else {
                headerPaddingTop = 0;
            }
            long actionDirty = dirtyFlags & 0x18008L;
            if (actionDirty != 0L) {
                MutableLiveData<java.lang.Boolean> actionVisibleData;
                if (mViewModel != null) {
                    actionVisibleData = mViewModel.getActionVisible();
                } else {
                    actionVisibleData = null;
                }
                updateLiveDataRegistration(3, actionVisibleData);
                boolean actionVisible = ViewDataBinding.safeUnbox(actionVisibleData != null
                        ? actionVisibleData.getValue() : null);
                if (actionDirty != 0L) {
                    dirtyFlags |= actionVisible ? 274877906944L : 137438953472L;
                }
                actionVisibility = actionVisible ? View.VISIBLE : View.GONE;
            } else {
                actionVisibility = View.VISIBLE;
            }
            long footerDirty = dirtyFlags & 0x18200L;
            if (footerDirty != 0L) {
                LiveData<SpannableStringBuilder> footerData;
                if (mViewModel != null) {
                    // The span list is read straight from the view model and is not observed. A
                    // change to it alone does not rebind; it is picked up only when the footer
                    // text or the view model changes.
                    footerContents = mViewModel.getFooterContents();
                    footerData = mViewModel.getFooterText();
                } else {
                    footerContents = null;
                    footerData = null;
                }
                updateLiveDataRegistration(9, footerData);
                SpannableStringBuilder footerValue;
                if (footerData != null) {
                    footerValue = footerData.getValue();
                } else {
                    footerValue = null;
                }
                if (footerValue != null) {
                    footerString = footerValue.toString();
                } else {
                    footerString = null;
                }
                // Visibility is based on the string form: null or empty footer text gives GONE,
                // and any characters give VISIBLE.
                boolean footerPresent = !TextUtils.isEmpty(footerString);
                if (footerDirty != 0L) {
                    dirtyFlags |= footerPresent ? 268435456L : 134217728L;
                }
                footerVisibility = footerPresent ? View.VISIBLE : View.GONE;
            } else {
                footerContents = null;
                footerString = null;
                footerVisibility = View.VISIBLE;
            }
            long sectionDirty = dirtyFlags & 0x18010L;
            if (sectionDirty != 0L) {
                if (mViewModel != null) {
                    sectionData = mViewModel.getSectionText();
                    sectionContents = mViewModel.getSectionContents();
                } else {
                    sectionContents = null;
                    sectionData = null;
                }
                updateLiveDataRegistration(4, sectionData);
                if (sectionData != null) {
                    sectionValue = sectionData.getValue();
                } else {
                    sectionValue = null;
                }
                // sectionEmpty is kept alongside the visibility because the content-layout rule
                // further down needs it.
                sectionEmpty = TextUtils.isEmpty(sectionValue);
                sectionString = sectionValue != null ? sectionValue.toString() : null;
                boolean sectionPresent = !sectionEmpty;
                if (sectionDirty != 0L) {
                    dirtyFlags |= sectionPresent ? 68719476736L : 34359738368L;
                }
                sectionVisibility = sectionPresent ? View.VISIBLE : View.GONE;
            } else {
                sectionContents = null;
                sectionVisibility = View.VISIBLE;
                sectionEmpty = false;
                sectionValue = null;
                sectionString = null;
                sectionData = null;
            }
            if ((dirtyFlags & 0x18020L) != 0L) {
                MutableLiveData<String> actionTextData;
                if (mViewModel != null) {
                    actionTextData = mViewModel.getActionText();
                } else {
                    actionTextData = null;
                }
                updateLiveDataRegistration(5, actionTextData);
                if (actionTextData != null) {
                    actionText = actionTextData.getValue();
                } else {
                    actionText = null;
                }
            } else {
                actionText = null;
            }
            long labelDirty = dirtyFlags & 0x18040L;
            if (labelDirty != 0L) {
                MutableLiveData<String> labelData;
                if (mViewModel != null) {
                    labelData = mViewModel.getLabelText();
                } else {
                    labelData = null;
                }
                updateLiveDataRegistration(6, labelData);
                if (labelData != null) {
                    labelValue = labelData.getValue();
                } else {
                    labelValue = null;
                }
                boolean labelPresent = !TextUtils.isEmpty(labelValue);
                if (labelDirty != 0L) {
                    dirtyFlags |= labelPresent ? 1099511627776L : 549755813888L;
                }
                labelVisibility = labelPresent ? View.VISIBLE : View.GONE;
            } else {
                labelValue = null;
                labelVisibility = View.VISIBLE;
            }
            long bookingDirty = dirtyFlags & 0x18080L;
            if (bookingDirty != 0L) {
                if (mViewModel != null) {
                    bookingData = mViewModel.getBooking();
                } else {
                    bookingData = null;
                }
                updateLiveDataRegistration(7, bookingData);
                if (bookingData != null) {
                    booking = bookingData.getValue();
                } else {
                    booking = null;
                }
                if (booking != null) {
                    // A null booking counts as not a double booking, which hides iconView.
                    doubleBooking = booking.isDoubleBooking();
                } else {
                    doubleBooking = false;
                }
                if (bookingDirty != 0L) {
                    if (doubleBooking) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                iconVisibility = doubleBooking ? View.VISIBLE : View.GONE;
            } else {
                bookingData = null;
                booking = null;
                iconVisibility = View.VISIBLE;
                doubleBooking = false;
            }
            // This mask also includes the section-text bit 0x10, so a change to the section text
            // recomputes noteEmpty as well, which the content-layout rule needs.
            long noteDirty = dirtyFlags & 0x18110L;
            if (noteDirty != 0L) {
                MutableLiveData<String> noteData;
                if (mViewModel != null) {
                    noteData = mViewModel.getNoteText();
                } else {
                    noteData = null;
                }
                updateLiveDataRegistration(8, noteData);
                if (noteData != null) {
                    noteValue = noteData.getValue();
                } else {
                    noteValue = null;
                }
                noteEmpty = TextUtils.isEmpty(noteValue);
                if (noteDirty != 0L) {
                    // Bit 0x40000000 asks the second pass to fetch the section text. The non-empty
                    // case needs nothing more, because a note with text keeps the content layout
                    // visible.
                    if (noteEmpty) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                // The note's own text and visibility depend only on note changes, so this mask is
                // narrower and leaves out 0x10.
                long noteTextDirty = dirtyFlags & 0x18100L;
                if (noteTextDirty != 0L) {
                    boolean notePresent = !noteEmpty;
                    if (noteTextDirty != 0L) {
                        dirtyFlags |= notePresent ? 4294967296L : 2147483648L;
                    }
                    noteVisibility = notePresent ? View.VISIBLE : View.GONE;
                } else {
                    noteVisibility = View.VISIBLE;
                }
            } else {
                noteValue = null;
                noteEmpty = false;
                noteVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x18400L) != 0L) {
                MutableLiveData<Integer> containerPaddingData;
                if (mViewModel != null) {
                    containerPaddingData = mViewModel.getContainerPaddingTop();
                } else {
                    containerPaddingData = null;
                }
                updateLiveDataRegistration(10, containerPaddingData);
                containerPaddingTop = ViewDataBinding.safeUnbox(containerPaddingData != null ? containerPaddingData.getValue() : null);
            } else {
                containerPaddingTop = 0;
            }
            if ((dirtyFlags & 0x18800L) != 0L) {
                MutableLiveData<String> valueData;
                if (mViewModel != null) {
                    valueData = mViewModel.getValueText();
                } else {
                    valueData = null;
                }
                updateLiveDataRegistration(11, valueData);
                if (valueData != null) {
                    valueString = valueData.getValue();
                } else {
                    valueString = null;
                }
            } else {
                valueString = null;
            }
            // The info span list is read but not observed. It refreshes only along with the info
            // text (0x2000) or the view model.
            if ((dirtyFlags & 0x1a000L) != 0L && mViewModel != null) {
                infoContents = mViewModel.getInfoContents();
            } else {
                infoContents = null;
            }
            if ((0x19000L & dirtyFlags) != 0L) {
                MutableLiveData<Integer> footerPaddingData;
                if (mViewModel != null) {
                    footerPaddingData = mViewModel.getFooterPaddingTop();
                } else {
                    footerPaddingData = null;
                }
                updateLiveDataRegistration(12, footerPaddingData);
                footerPaddingTop = ViewDataBinding.safeUnbox(footerPaddingData != null ? footerPaddingData.getValue() : null);
            } else {
                footerPaddingTop = 0;
            }
            // The booking bit is part of this mask because the info block's visibility depends on
            // both the info text and the booking.
            long infoDirty = dirtyFlags & 0x1a080L;
            if (infoDirty != 0L) {
                LiveData<SpannableStringBuilder> infoData;
                if (mViewModel != null) {
                    infoData = mViewModel.getInfoText();
                } else {
                    infoData = null;
                }
                updateLiveDataRegistration(13, infoData);
                SpannableStringBuilder infoValue;
                if (infoData != null) {
                    infoValue = infoData.getValue();
                } else {
                    infoValue = null;
                }
                if (infoValue != null) {
                    infoString = infoValue.toString();
                } else {
                    infoString = null;
                }
                infoPresent = !TextUtils.isEmpty(infoString);
                if (infoDirty != 0L) {
                    // Bit 0x100000 asks the second pass to fetch the booking. Without info text
                    // the block is hidden anyway, so the booking is not needed.
                    if (infoPresent) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
            } else {
                infoString = null;
                infoPresent = false;
            }
            if ((dirtyFlags & 0x1c000L) != 0L) {
                MutableLiveData<Integer> minHeightData;
                if (mViewModel != null) {
                    minHeightData = mViewModel.getNoteMinHeight();
                } else {
                    minHeightData = null;
                }
                updateLiveDataRegistration(14, minHeightData);
                noteMinHeight = ViewDataBinding.safeUnbox(minHeightData != null ? minHeightData.getValue() : null);
            } else {
                noteMinHeight = 0;
            }
        } else {
            labelVisibility = View.VISIBLE;
            actionText = null;
            noteVisibility = View.VISIBLE;
            infoPresent = false;
            sectionVisibility = View.VISIBLE;
            noteMinHeight = 0;
            sectionContents = null;
            noteValue = null;
            labelValue = null;
            badgeVisibility = View.VISIBLE;
            sectionString = null;
            actionVisibility = View.VISIBLE;
            sectionEmpty = false;
            sectionData = null;
            sectionValue = null;
            booking = null;
            footerPaddingTop = 0;
            footerVisibility = View.VISIBLE;
            iconVisibility = View.VISIBLE;
            containerPaddingTop = 0;
            dividerVisibility = View.VISIBLE;
            doubleBooking = false;
            bookingData = null;
            noteEmpty = false;
            headerPaddingTop = 0;
            infoContents = null;
            infoString = null;
            footerContents = null;
            footerString = null;
            valueString = null;
        }
        // Second pass for the content layout: when the note is empty, the section text decides.
        // The section text is fetched again here because the section block above may not have run.
        // For example, if only the note changed (bit 0x100), sectionEmpty would still hold its
        // default of false. With a null view model, the section LiveData read earlier is used.
        if ((dirtyFlags & 0x40000000L) != 0L) {
            MutableLiveData<SpannableStringBuilder> sectionTextData = mViewModel != null
                    ? mViewModel.getSectionText() : sectionData;
            updateLiveDataRegistration(4, sectionTextData);
            sectionEmpty = TextUtils.isEmpty(sectionTextData != null ? sectionTextData.getValue() : sectionValue);
        }
        // Second pass for the info block: when info text is present, the booking decides. The
        // booking is fetched here because if only the info text changed (bit 0x2000), the booking
        // block above did not run and doubleBooking would still be false.
        if ((dirtyFlags & 0x100000L) != 0L) {
            MutableLiveData<BookingModel> bookingLiveData = mViewModel != null
                    ? mViewModel.getBooking() : bookingData;
            updateLiveDataRegistration(7, bookingLiveData);
            if (bookingLiveData != null) {
                booking = bookingLiveData.getValue();
            }
            if (booking != null) {
                doubleBooking = booking.isDoubleBooking();
            }
            if ((dirtyFlags & 0x18080L) != 0L) {
                if (doubleBooking) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
        }
        // Example: info text with a double booking gives VISIBLE. The same booking with empty info
        // text, or info text with a booking that is not double, gives GONE.
        long infoLayoutDirty = dirtyFlags & 0x1a080L;
        int infoVisibility;
        if (infoLayoutDirty != 0L) {
            // the info block is shown only for a double booking with a message
            if (!infoPresent) {
                doubleBooking = false;
            }
            if (infoLayoutDirty != 0L) {
                dirtyFlags |= doubleBooking ? 67108864L : 33554432L;
            }
            infoVisibility = doubleBooking ? View.VISIBLE : View.GONE;
        } else {
            infoVisibility = View.VISIBLE;
        }
        // The mask holds the note bit 0x100 and the section bit 0x10, the two inputs to this rule.
        // Example: an empty note and empty section text give GONE; an empty note with section
        // text, or a note with any text, gives VISIBLE.
        long rootDirty = dirtyFlags & 0x18110L;
        int rootVisibility;
        if (rootDirty != 0L) {
            // hidden only when both the note and the section text are empty
            if (!noteEmpty) {
                sectionEmpty = false;
            }
            if (rootDirty != 0L) {
                dirtyFlags |= sectionEmpty ? 16777216L : 8388608L;
            }
            rootVisibility = sectionEmpty ? View.GONE : View.VISIBLE;
        } else {
            rootVisibility = View.VISIBLE;
        }
        // The label drives both its own text view and submitText's visibility. submitText's text
        // comes from the value text under 0x18800.
        if ((dirtyFlags & 0x18040L) != 0L) {
            TextViewBindingAdapter.setText(this.descriptionText, labelValue);
            this.descriptionText.setVisibility(labelVisibility);
            this.submitText.setVisibility(labelVisibility);
        }
        // Attached only on a full refresh. A new view model does not reattach it, because
        // onItemClick reads the view model's listener at click time.
        if ((dirtyFlags & 0x10000L) != 0L) {
            this.actionButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x18020L) != 0L) {
            TextViewBindingAdapter.setText(this.actionButton, actionText);
        }
        if ((dirtyFlags & 0x18008L) != 0L) {
            this.actionButton.setVisibility(actionVisibility);
        }
        // Uses the combined rule from the second pass, not the section or note visibility alone.
        if ((dirtyFlags & 0x18110L) != 0L) {
            this.contentLayout.setVisibility(rootVisibility);
        }
        if ((0x18100L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, noteValue);
            this.detailLayout.setVisibility(noteVisibility);
        }
        if ((0x18010L & dirtyFlags) != 0L) {
            // bindClickableContents receives the span list together with the plain string, both
            // taken in the same pass of the section block.
            TextViewBindingAdapters.bindClickableContents(this.hintText, sectionContents, sectionString);
            this.sectionLayout.setVisibility(sectionVisibility);
        }
        if ((dirtyFlags & 0x18001L) != 0L) {
            this.iconImage.setVisibility(badgeVisibility);
        }
        // Sets detailLayout's minimum height from slot 14; a null value gives 0.
        if ((0x1c000L & dirtyFlags) != 0L) {
            BindingAdapters.setMinHeight(this.detailLayout, noteMinHeight);
        }
        if ((dirtyFlags & 0x18002L) != 0L) {
            this.divider.setVisibility(dividerVisibility);
        }
        if ((0x18400L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setPaddingTop(this.containerLayout, containerPaddingTop);
        }
        if ((dirtyFlags & 0x18080L) != 0L) {
            this.iconView.setVisibility(iconVisibility);
        }
        // Uses the combined double-booking and info-text rule from the second pass.
        if ((dirtyFlags & 0x1a080L) != 0L) {
            this.infoLayout.setVisibility(infoVisibility);
        }
        if ((0x1a000L & dirtyFlags) != 0L) {
            TextViewBindingAdapters.bindClickableContents(this.infoText, infoContents, infoString);
        }
        if ((dirtyFlags & 0x18200L) != 0L) {
            this.footerLayout.setVisibility(footerVisibility);
            TextViewBindingAdapters.bindClickableContents(this.footerText, footerContents, footerString);
        }
        // footerFrame's top padding comes from slot 12 and falls back to 0 when the value is null.
        if ((0x19000L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setPaddingTop(this.footerFrame, footerPaddingTop);
        }
        if ((dirtyFlags & 0x18004L) != 0L) {
            ViewBindingAdapter.setPaddingTop(this.headerFrame, headerPaddingTop);
        }
        if ((dirtyFlags & 0x18800L) != 0L) {
            TextViewBindingAdapter.setText(this.submitText, valueString);
        }
    }

    /**
     * Ignores callbackId, since the constructor creates only one callback, with id 1. The view
     * model's listener is looked up on each click, so replacing it needs no rebind. With no view
     * model or no listener, the click does nothing.
     */
    @Override
    public final void onItemClick(int callbackId, View view) {
        BookingDetailHeadViewModel mViewModel = this.mViewModel;
        if (mViewModel != null) {
            View.OnClickListener listener = mViewModel.getActionClickListener();
            if (listener != null) {
                listener.onClick(view);
            }
        }
    }
}
