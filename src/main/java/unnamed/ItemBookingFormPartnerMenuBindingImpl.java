/*
 * Binds a partner-menu row of the booking form to three variables with the data binding library: a
 * PartnerBookingMenuItemUI, a Boolean selected flag and a title string. Each setter stores its
 * value, sets its dirty bit and requests a rebind. executeBindings takes and clears the flags,
 * then recomputes and writes only the groups whose variable changed. Menu-item strings fill six
 * text views, with their visibility decided by the subtitle and the price tag; the selected flag
 * toggles the footer view, and the title fills the seventh text view. Taps on the contact layout
 * reach onItemClick through a ClickCallback, which runs the item's menu-click function if it
 * exists.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kotlin.jvm.functions.Function0;

/**
 * Binds an item view model, an selected flag and a title to this layout. Dirty bits: 0x1 view model,
 * 0x2 selected, 0x4 title, 0x8 everything. Each bind block tests its own bit together with 0x8.
 */
public class ItemBookingFormPartnerMenuBindingImpl extends ItemBookingFormPartnerMenuBinding implements ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final View footerView;
    private final LinearLayoutCompat headerLayout;
    private final ConstraintLayout contactView;
    private final View.OnClickListener mCallback;
    private long mDirtyFlags = -1L;

    public ItemBookingFormPartnerMenuBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 10 slots: slot 0 is the header layout, 1 the contact view and 9 the
        // footer, and slots 2 to 8 are the seven text views handed to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemBookingFormPartnerMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order decides which slot each base-class text view field receives, so
        // reordering it would send texts to different views.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[8]
        );
        this.firstTextView.setTag(null);
        this.headerLayout = (LinearLayoutCompat) bindings[0];
        this.headerLayout.setTag(null);
        this.contactView = (ConstraintLayout) bindings[1];
        this.contactView.setTag(null);
        this.footerView = (View) bindings[9];
        this.footerView.setTag(null);
        this.secondTextView.setTag(null);
        this.thirdTextView.setTag(null);
        this.fourthTextView.setTag(null);
        this.fifthTextView.setTag(null);
        this.sixthTextView.setTag(null);
        this.seventhTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing still marks everything, since the next pass redraws
            // every group and reattaches the click listener when bit 8 is set.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 170, 301 and 288 route to the menu item, selected and title setters; any other id
        // returns false and stores nothing, and a value of the wrong type throws
        // ClassCastException at the cast.
        switch (variableId) {
            case 170:
                setMenuItem((BookingMenuItemUI.PartnerBookingMenuItemUI) variable);
                break;
            case 301:
                setSelected((java.lang.Boolean) variable);
                break;
            case 288:
                setTitle((String) variable);
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    public void setMenuItem(BookingMenuItemUI.PartnerBookingMenuItemUI ViewModel) {
        this.menuItem = ViewModel;
        synchronized (this) {
            // The OR keeps any other pending bits, including the full-invalidate bit 8 set by the
            // constructor.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    @Override
    public void setSelected(java.lang.Boolean Enabled) {
        // A null Boolean is allowed; executeBindings unboxes it with safeUnbox as false, which
        // hides the footer.
        this.selected = Enabled;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(301);
        super.requestRebind();
    }

    @Override
    public void setTitle(String Note) {
        this.title = Note;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(288);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are swapped out under the lock so setters that run during this pass set bits
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The three variables are copied to locals once, so the whole pass works from one
        // consistent set even if a setter runs on another thread.
        BookingMenuItemUI.PartnerBookingMenuItemUI menuItem = this.menuItem;
        java.lang.Boolean selected = this.selected;
        String title = this.title;
        String viewModelTitle = null;
        int viewModelTitleViewVISIBLEViewGONE = 0;
        String viewModelSubtitle = null;
        String viewModelValue = null;
        boolean enabled1 = false;
        int enabledViewVISIBLEViewGONE = 0;
        String viewModelNote = null;
        int noteViewVISIBLEViewGONE = 0;
        int titleViewVISIBLEViewGONE = 0;
        String viewModelLabel = null;
        String viewModelTime = null;
        boolean viewModelIsEmptyViewModelNo = false;

        // A null item leaves all six strings null: every text clears, and the first, second and
        // fourth text views go GONE because both the subtitle and the price tag count as empty.
        if ((dirtyFlags & 0x9L) != 0) {


            // The local names do not match the getters: title comes from getSubTitle, subtitle
            // from getQuantity, value from getPriceHKTag, note from getPriceTag, label from
            // getHkSign and time from getMenuTitle.
            if (menuItem != null) {
                // read menuItem.title
                viewModelTitle = menuItem.getSubTitle();
                // read menuItem.subtitle
                viewModelSubtitle = menuItem.getQuantity();
                // read menuItem.value
                viewModelValue = menuItem.getPriceHKTag();
                // read menuItem.note
                viewModelNote = menuItem.getPriceTag();
                // read menuItem.label
                viewModelLabel = menuItem.getHkSign();
                // read menuItem.time
                viewModelTime = menuItem.getMenuTitle();
            }


            // read !TextUtils.isEmpty(menuItem.title)
            viewModelIsEmptyViewModelNo = !TextUtils.isEmpty(viewModelTitle);
            // read TextUtils.isEmpty(menuItem.note)
            boolean viewModelNoteIsEmptyViewModelNo = TextUtils.isEmpty(viewModelNote);


            if ((dirtyFlags & 0x9L) != 0) {
                if (viewModelIsEmptyViewModelNo) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (viewModelNoteIsEmptyViewModelNo) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }


            // read !TextUtils.isEmpty(menuItem.title) ? View.VISIBLE : View.GONE
            viewModelTitleViewVISIBLEViewGONE = (viewModelIsEmptyViewModelNo) ? View.VISIBLE : View.GONE;
            // read TextUtils.isEmpty(menuItem.note) ? View.GONE : View.VISIBLE
            noteViewVISIBLEViewGONE = (viewModelNoteIsEmptyViewModelNo) ? View.GONE : View.VISIBLE;
        }
        // safeUnbox turns null into false, so the footer shows only when selected is Boolean.TRUE.
        if ((dirtyFlags & 0xaL) != 0) {

            // read safeUnbox(selected)
            enabled1 = ViewDataBinding.safeUnbox(selected);

            if ((dirtyFlags & 0xaL) != 0) {
                if (enabled1) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }


            // read safeUnbox(selected) ? View.VISIBLE : View.GONE
            enabledViewVISIBLEViewGONE = (enabled1) ? View.VISIBLE : View.GONE;
        }
        // The title group depends only on bits 0x4 and 0x8: a null or "" title gives GONE, and any
        // other text gives VISIBLE.
        if ((dirtyFlags & 0xcL) != 0) {


            // read !TextUtils.isEmpty(title)
            boolean noteIsEmptyNoteNo = !TextUtils.isEmpty(title);


            if ((dirtyFlags & 0xcL) != 0) {
                if (noteIsEmptyNoteNo) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }


            // read !TextUtils.isEmpty(title) ? View.VISIBLE : View.GONE
            titleViewVISIBLEViewGONE = (noteIsEmptyNoteNo) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // firstTextView shows the menu title, but its visibility follows getSubTitle; an item
            // with subtitle "" therefore hides both the first and second text views even when the
            // menu title is set.
            TextViewBindingAdapter.setText(this.firstTextView, viewModelTime);
            this.firstTextView.setVisibility(viewModelTitleViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.secondTextView, viewModelTitle);
            this.secondTextView.setVisibility(viewModelTitleViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.thirdTextView, viewModelSubtitle);
            // fourthTextView shows the price tag and is hidden when that tag is null or empty.
            TextViewBindingAdapter.setText(this.fourthTextView, viewModelNote);
            this.fourthTextView.setVisibility(noteViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.fifthTextView, viewModelLabel);
            TextViewBindingAdapter.setText(this.sixthTextView, viewModelValue);
        }
        // The listener is attached only on a full invalidation; a new menu item needs no new
        // listener because onItemClick reads this.menuItem at tap time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.contactView.setOnClickListener(mCallback);
        }
        // The footer is written only when the selected bit or the full bit is set, so a new menu
        // item leaves its visibility as it was.
        if ((dirtyFlags & 0xaL) != 0) {

            this.footerView.setVisibility(enabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.seventhTextView, title);
            this.seventhTextView.setVisibility(titleViewVISIBLEViewGONE);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId, View callbackArg0) {
        // The field is read once into a local; a null item or a null getOnMenuClick makes the tap
        // do nothing, and the Unit result is dropped.
        BookingMenuItemUI.PartnerBookingMenuItemUI menuItem = this.menuItem;
        if (menuItem != null) {
            // menuItem.onClickAction
            Function0<kotlin.Unit> viewModelOnClickAction = menuItem.getOnMenuClick();

            // menuItem.onClickAction != null
            if (viewModelOnClickAction != null) {
                // menuItem.onClickAction.invoke()
                kotlin.Unit viewModelOnClickActionInvoke = viewModelOnClickAction.invoke();
            }
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field-change events never trigger a rebind here.
        return false;
    }
}
