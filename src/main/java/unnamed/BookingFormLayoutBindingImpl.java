/*
 * Binds a booking-form view model to a layout. Fifteen LiveData values from the view model set the
 * text, visibility, colours, images and sizes of the views the binding holds, and two click
 * callbacks pass taps on to a listener the view model supplies. Changes are tracked as bits in one
 * long: bits 0x1 to 0x4000 stand for observed slots 0 to 14, 0x8000 for a new view model and
 * 0x10000 for a full invalidation. The change hooks only set bits and request a rebind.
 * executeBindings later takes and clears the bits under the same lock, re-reads only the dirty
 * values and writes only the views that depend on them.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lihang.ShadowLayout;
import com.norvitix.android.ui.activity.bookingflow.BookingFormViewModel;
import com.norvitix.android.ui.activity.widget.NorviTixToolBar;

import java.util.HashMap;

/**
 * Implements ClickCallback.Listener so that each click callback created in the constructor calls
 * back into onItemClick with its own number.
 */
public class BookingFormLayoutBindingImpl extends BookingFormLayoutBinding implements ClickCallback.Listener {

    /**
     * No included layouts are bound, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each entry maps a view id to its slot in the bindings array that mapBindings fills. Slots 18
     * to 43 hold these views, which are found by id; slots 0 to 17 hold the views found by their
     * binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.norvitix.android.R.id.main_content, 18);
        sViewsWithIds.put(com.norvitix.android.R.id.appbar, 19);
        sViewsWithIds.put(com.norvitix.android.R.id.collapsing_toolbar, 20);
        sViewsWithIds.put(com.norvitix.android.R.id.poi_info_layout, 21);
        sViewsWithIds.put(com.norvitix.android.R.id.cancellation_policy_layout, 22);
        sViewsWithIds.put(com.norvitix.android.R.id.cancellation_policy, 23);
        sViewsWithIds.put(com.norvitix.android.R.id.edit_booking_menu_prompt, 24);
        sViewsWithIds.put(com.norvitix.android.R.id.toolbar_layout, 25);
        sViewsWithIds.put(com.lihang.R.id.title, 26);
        sViewsWithIds.put(com.talnenor.ui.R.id.container, 27);
        sViewsWithIds.put(com.norvitix.android.R.id.booking_menu_price_width_view, 28);
        sViewsWithIds.put(com.norvitix.android.R.id.txt_booking_layout, 29);
        sViewsWithIds.put(com.norvitix.android.R.id.txt_booking, 30);
        sViewsWithIds.put(com.norvitix.android.R.id.deposit_text, 31);
        sViewsWithIds.put(com.norvitix.android.R.id.booking_menu_price, 32);
        sViewsWithIds.put(com.norvitix.android.R.id.booking_privacy, 33);
        sViewsWithIds.put(com.norvitix.android.R.id.tnc_reminder_bar, 34);
        sViewsWithIds.put(com.norvitix.android.R.id.view_tnc, 35);
        sViewsWithIds.put(com.norvitix.android.R.id.content_view, 36);
        sViewsWithIds.put(com.norvitix.android.R.id.header_text, 37);
        sViewsWithIds.put(com.norvitix.android.R.id.scrim_view, 38);
        sViewsWithIds.put(com.norvitix.android.R.id.footer_view, 39);
        sViewsWithIds.put(com.norvitix.android.R.id.title_text, 40);
        sViewsWithIds.put(com.norvitix.android.R.id.subtitle_text, 41);
        sViewsWithIds.put(com.norvitix.android.R.id.price_text, 42);
        sViewsWithIds.put(com.norvitix.android.R.id.rating_text, 43);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 0x10000, so
     * the first executeBindings runs every block. Every later read and write holds the lock on
     * this.
     */
    private long dirtyFlags = -1L;
    /**
     * These views come from bound slots 0, 1, 14, 16 and 5, which the base class does not expose.
     * periodLayout, bookingLayout, descriptionText and policyText are written in executeBindings.
     */
    private final RelativeLayout rootLayout;
    private final ConstraintLayout periodLayout;
    private final LinearLayout bookingLayout;
    private final TextView descriptionText;
    private final TextView policyText;
    /**
     * Created once in the constructor. firstClickListener carries number 1 and is set on
     * relativeLayout3; secondClickListener carries number 2 and is set on button.
     */
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;

    /**
     * mapBindings walks the view tree under root and fills an array of 44 slots, which the private
     * constructor then casts into typed fields.
     */
    public BookingFormLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }

    /**
     * Casts each slot to the view type the base class expects, so the slot order here must match
     * the order of the base constructor's parameters. The 15 is the number of observed LiveData
     * slots, matching cases 0 to 14 of onFieldChange.
     */
    private BookingFormLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 15, (AppBarLayout) bindings[19],
                (TextView) bindings[32], (TextView) bindings[28], (TextView) bindings[33],
                (LinearLayout) bindings[15], (RelativeLayout) bindings[17],
                (TextView) bindings[23], (LinearLayout) bindings[22], (CollapsingToolbarLayout) bindings[20], (FrameLayout) bindings[27],
                (TextView) bindings[10], (TextView) bindings[31], (TextView) bindings[24], (Button) bindings[9],
                (ImageView) bindings[2], (CoordinatorLayout) bindings[18],
                (TextView) bindings[7], (RelativeLayout) bindings[21],
                (TextView) bindings[6], (ImageView) bindings[4],
                (com.norvitix.android.ui.activity.widget.CheckOverSizeTextView) bindings[12],
                (AppCompatTextView) bindings[13], (ShadowLayout) bindings[3], (TextView) bindings[11],
                (RelativeLayout) bindings[8], (TextView) bindings[26], (RelativeLayout) bindings[34],
                (NorviTixToolBar) bindings[25], (AppCompatTextView) bindings[30], (LinearLayoutCompat) bindings[29],
                (TextView) bindings[35], (View) bindings[36], (TextView) bindings[37], (View) bindings[38], (View) bindings[39], (TextView) bindings[40], (TextView) bindings[41], (TextView) bindings[42], (TextView) bindings[43]);
        // The binding tags were only needed to find these views, so they are cleared once the
        // views are in their fields.
        this.linearLayout1.setTag(null);
        this.relativeLayout1.setTag(null);
        this.textView5.setTag(null);
        this.button.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.periodLayout = (ConstraintLayout) bindings[1];
        this.periodLayout.setTag(null);
        this.bookingLayout = (LinearLayout) bindings[14];
        this.bookingLayout.setTag(null);
        this.descriptionText = (TextView) bindings[16];
        this.descriptionText.setTag(null);
        this.policyText = (TextView) bindings[5];
        this.policyText.setTag(null);
        this.textView8.setTag(null);
        this.textView9.setTag(null);
        this.imageView2.setTag(null);
        this.checkOverSizeTextView.setTag(null);
        this.appCompatTextView1.setTag(null);
        this.shadowLayout.setTag(null);
        this.textView10.setTag(null);
        this.relativeLayout3.setTag(null);
        // Attaches this binding to the root view, so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        this.firstClickListener = new ClickCallback(this, 1);
        this.secondClickListener = new ClickCallback(this, 2);
        // Makes sure the first pass binds everything, including the click listeners, which are
        // attached only when the 0x10000 bit is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x10000 alone already selects every block in
            // executeBindings, because every block's test includes that bit.
            dirtyFlags = 0x10000L;
        }
        // Schedules executeBindings instead of running it here, so several changes made in a row
        // are bound in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a change has been recorded that executeBindings has not yet
            // written to the views.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 359 is the variable id for the view model. Any other id changes nothing and returns
        // false.
        if (359 == variableId) {
            // The cast throws ClassCastException if the object is not a BookingFormViewModel.
            setViewModel((BookingFormViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(BookingFormViewModel viewModel) {
        // The field is stored before the bit is set, so the pass triggered below reads the new
        // model. Bit 0x8000 makes every LiveData block call its getter on this model again and
        // register that slot against the new LiveData.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8000L;
        }
        // Tells observers of this binding that the view-model variable (id 359) has changed.
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings,
        // and each case marks the bit 1 << slot. For example, slot 5 goes to onChangePaddingValue,
        // which sets 0x20. An unknown slot returns false and no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeImageUrl((LiveData<String>) object, fieldId);
            case 2:
                return onChangeName((LiveData<String>) object, fieldId);
            case 3:
                return onChangeAddress((LiveData<String>) object, fieldId);
            case 4:
                return onChangeSubtitle((MutableLiveData<String>) object, fieldId);
            case 5:
                return onChangePaddingValue((MutableLiveData<Integer>) object, fieldId);
            case 6:
                return onChangeDisplayText((MediatorLiveData<CharSequence>) object, fieldId);
            case 7:
                return onChangePremium((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8:
                return onChangeSpanText((MutableLiveData<SpannableStringBuilder>) object, fieldId);
            case 9:
                return onChangeNoteText((MutableLiveData<String>) object, fieldId);
            case 10:
                return onChangeRegistration((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11:
                return onChangeSpacing((MutableLiveData<Float>) object, fieldId);
            case 12:
                return onChangeHeader((MutableLiveData<String>) object, fieldId);
            case 13:
                return onChangeDescription((MutableLiveData<String>) object, fieldId);
            case 14:
                return onChangeSpecialRequests((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 0, bit 0x1, drives textView10's text. Only fieldId 0 sets the bit and returns true; any
     * other fieldId returns false and causes no rebind. The same holds for each handler below,
     * each with its own bit.
     */
    private boolean onChangeTitle(MutableLiveData<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, bit 0x2, drives the image loaded into imageView2.
     */
    private boolean onChangeImageUrl(LiveData<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, bit 0x4, drives both the text and the visibility of textView8.
     */
    private boolean onChangeName(LiveData<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, bit 0x8, drives the image loaded into imageView. Because the 0x18088 test includes
     * 0x8, it also drives periodLayout's visibility.
     */
    private boolean onChangeAddress(LiveData<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4, bit 0x10, drives checkOverSizeTextView's text.
     */
    private boolean onChangeSubtitle(MutableLiveData<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5, bit 0x20, drives imageView's height.
     */
    private boolean onChangePaddingValue(MutableLiveData<Integer> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6, bit 0x40, drives the content of textView9.
     */
    private boolean onChangeDisplayText(MediatorLiveData<CharSequence> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7, bit 0x80, drives the premium colours and backgrounds and, together with the address,
     * periodLayout's visibility.
     */
    private boolean onChangePremium(MutableLiveData<java.lang.Boolean> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8, bit 0x100, drives the text and visibility of appCompatTextView1.
     */
    private boolean onChangeSpanText(MutableLiveData<SpannableStringBuilder> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9, bit 0x200, drives the text and visibility of policyText.
     */
    private boolean onChangeNoteText(MutableLiveData<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10, bit 0x400, drives linearLayout1's visibility.
     */
    private boolean onChangeRegistration(MutableLiveData<java.lang.Boolean> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 11, bit 0x800, drives the margin set on shadowLayout.
     */
    private boolean onChangeSpacing(MutableLiveData<Float> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 12, bit 0x1000, drives textView5's text.
     */
    private boolean onChangeHeader(MutableLiveData<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 13, bit 0x2000, drives the text and visibility of descriptionText.
     */
    private boolean onChangeDescription(MutableLiveData<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 14, bit 0x4000, drives bookingLayout's visibility.
     */
    private boolean onChangeSpecialRequests(MutableLiveData<java.lang.Boolean> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // This local copy hides the field. Bits are ORed into it below to record which branch each
        // value took.
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing happen in one locked step. A change that arrives while the
            // views are being written sets fresh bits and triggers another pass instead of being
            // lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String titleValue = null;
        String imageUrlValue = null;
        String nameValue = null;
        int nameVisibility = 0;
        LiveData<String> address = null;
        String addressValue = null;
        String subtitleValue = null;
        HashMap<String, MetaIcon> paramMap = null;
        CharSequence displayTextValue = null;
        int paddingValue = 0;
        boolean premium = false;
        int titleTextColor = 0;
        int secondActionTextColor = 0;
        Drawable premiumBackground = null;
        Drawable secondActionBackground = null;
        int headerTextColor = 0;
        int subtitleTextColor = 0;
        SpannableStringBuilder spanTextValue = null;
        int spanTextVisibility = 0;
        String noteTextValue = null;
        int noteTextVisibility = 0;
        int registrationVisibility = 0;
        Float spacingValue = null;
        String headerValue = null;
        String descriptionValue = null;
        int descriptionVisibility = 0;
        int specialRequestsVisibility = 0;

        // The view model is read once, so every block below uses the same model even if
        // setViewModel runs during this pass.
        BookingFormViewModel viewModel = this.viewModel;

        // 0x1ffff covers the 15 slot bits plus 0x8000 and 0x10000. If none of them is set, every
        // value keeps its default and no block below computes anything.
        if ((dirtyFlags & 0x1ffffL) != 0) {
            // Each block tests its own slot bit together with 0x18000, so a new view model or a
            // full invalidation also refreshes it. For example, 0x18001 is 0x1 | 0x8000 | 0x10000.
            if ((dirtyFlags & 0x18001L) != 0) {
                MutableLiveData<String> title = null;
                if (viewModel != null) {
                    // read viewModel.title
                    title = viewModel.getBookingTime();
                }
                // The registration is called even when title is null, so slot 0 always follows
                // whatever the current model returns. Later value changes come back through
                // onFieldChange case 0.
                updateLiveDataRegistration(0, title);
                if (title != null) {
                    titleValue = title.getValue();
                }
            }
            if ((dirtyFlags & 0x18002L) != 0) {
                LiveData<String> imageUrl = null;
                if (viewModel != null) {
                    // read viewModel.imageUrl
                    imageUrl = viewModel.getImageUrl();
                }
                updateLiveDataRegistration(1, imageUrl);
                if (imageUrl != null) {
                    imageUrlValue = imageUrl.getValue();
                }
            }
            if ((dirtyFlags & 0x18004L) != 0) {
                LiveData<String> nameFull = null;
                if (viewModel != null) {
                    // read viewModel.nameFull
                    nameFull = viewModel.getPoiDistrict();
                }
                updateLiveDataRegistration(2, nameFull);
                if (nameFull != null) {
                    nameValue = nameFull.getValue();
                }
                // TextUtils.isEmpty treats null and "" alike, so a missing name hides textView8
                // with GONE.
                boolean hasName = !TextUtils.isEmpty(nameValue);
                if ((dirtyFlags & 0x18004L) != 0) {
                    if (hasName) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                // Example: nameValue "" or null gives GONE; any non-empty name gives VISIBLE.
                nameVisibility = hasName ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x18008L) != 0) {
                if (viewModel != null) {
                    // read viewModel.address
                    address = viewModel.getPoiAddress();
                }
                // addressValue read here is also used by the imageView load at the end of this
                // method.
                updateLiveDataRegistration(3, address);
                if (address != null) {
                    addressValue = address.getValue();
                }
            }
            if ((dirtyFlags & 0x18010L) != 0) {
                MutableLiveData<String> subtitle = null;
                if (viewModel != null) {
                    // read viewModel.subtitle
                    subtitle = viewModel.getBookingSeats();
                }
                updateLiveDataRegistration(4, subtitle);
                if (subtitle != null) {
                    subtitleValue = subtitle.getValue();
                }
            }
            if ((dirtyFlags & 0x18040L) != 0) {
                MediatorLiveData<CharSequence> displayText = null;
                // paramMap comes from a plain getter and is never registered. A change to it alone
                // triggers no rebind; it is re-read only when slot 6, the view model or a full
                // invalidation is dirty.
                if (viewModel != null) {
                    // read viewModel.paramMap
                    paramMap = viewModel.getParamMap();
                    // read viewModel.displayText
                    displayText = viewModel.getPoiNameText();
                }
                updateLiveDataRegistration(6, displayText);
                if (displayText != null) {
                    displayTextValue = displayText.getValue();
                }
            }
            if ((dirtyFlags & 0x18020L) != 0) {
                MutableLiveData<Integer> padding = null;
                if (viewModel != null) {
                    // read viewModel.paddingValue
                    padding = viewModel.getCardWidth();
                }
                updateLiveDataRegistration(5, padding);
                // safeUnbox turns a null Integer into 0, so an unset value gives imageView a
                // height of 0.
                paddingValue = ViewDataBinding.safeUnbox(padding != null ? padding.getValue() : null);
            }
            // The mask holds the address bit 0x8 as well as premium's 0x80, because periodLayout's
            // visibility depends on both. An address-only change (0x8) re-reads premium here, but
            // the 0x18080 test below skips the colour work.
            if ((dirtyFlags & 0x18088L) != 0) {
                MutableLiveData<java.lang.Boolean> premiumFlag = null;
                if (viewModel != null) {
                    // read viewModel.premiumFlag
                    premiumFlag = viewModel.getHasPremiumMenu();
                }
                updateLiveDataRegistration(7, premiumFlag);
                // A null Boolean unboxes to false, so the non-premium colours apply until the flag
                // is true.
                premium = ViewDataBinding.safeUnbox(premiumFlag != null ? premiumFlag.getValue() : null);
                if ((dirtyFlags & 0x18088L) != 0) {
                    if (premium) {
                        // 0x100000 records in the local flags that premium is true. The address
                        // check after this block runs only when this bit is set.
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x18080L) != 0) {
                    if (premium) {
                        dirtyFlags |= 0x5105000000L;
                        dirtyFlags |= 0x10000000000L;
                    } else {
                        dirtyFlags |= 0x2882800000L;
                        dirtyFlags |= 0x8000000000L;
                    }
                }
                // premium bookings use the premium colours and backgrounds
                if ((dirtyFlags & 0x18080L) != 0) {
                    titleTextColor = premium
                            ? getColorFromResource(textView10, com.norvitix.android.R.color.premium_bg)
                            : getColorFromResource(textView10, com.norvitix.android.R.color.g);
                    secondActionTextColor = getColorFromResource(button,
                            premium ? com.norvitix.android.R.color.premium_bg : com.norvitix.android.R.color.g);
                    premiumBackground = AppCompatResources.getDrawable(relativeLayout1.getContext(),
                            premium ? com.norvitix.android.R.drawable.selector_button_premium_radius8
                                    : com.norvitix.android.R.drawable.selector_button_dr_radius8);
                    secondActionBackground = AppCompatResources.getDrawable(button.getContext(),
                            premium ? com.norvitix.android.R.drawable.shape_premium_rect_radius6
                                    : com.norvitix.android.R.drawable.shape_g_tans_rec_bg_radius6);
                    headerTextColor = premium
                            ? getColorFromResource(textView5, com.norvitix.android.R.color.premium_bg)
                            : getColorFromResource(textView5, com.norvitix.android.R.color.g);
                    subtitleTextColor = premium
                            ? getColorFromResource(checkOverSizeTextView, com.norvitix.android.R.color.premium_bg)
                            : getColorFromResource(checkOverSizeTextView, com.norvitix.android.R.color.g);
                }
            }
            if ((dirtyFlags & 0x18100L) != 0) {
                MutableLiveData<SpannableStringBuilder> spanText = null;
                if (viewModel != null) {
                    // read viewModel.spanText
                    spanText = viewModel.getSelectedZoneText();
                }
                updateLiveDataRegistration(8, spanText);
                if (spanText != null) {
                    spanTextValue = spanText.getValue();
                }
                // Example: a null or zero-length SpannableStringBuilder gives GONE for
                // appCompatTextView1; any text gives VISIBLE.
                boolean hasSpanText = !TextUtils.isEmpty(spanTextValue);
                if ((dirtyFlags & 0x18100L) != 0) {
                    if (hasSpanText) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                spanTextVisibility = hasSpanText ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x18200L) != 0) {
                MutableLiveData<String> noteText = null;
                if (viewModel != null) {
                    // read viewModel.noteText
                    noteText = viewModel.getNoteText();
                }
                updateLiveDataRegistration(9, noteText);
                if (noteText != null) {
                    noteTextValue = noteText.getValue();
                }
                // policyText is hidden when the note is null or "", and shown otherwise.
                boolean hasNoteText = !TextUtils.isEmpty(noteTextValue);
                if ((dirtyFlags & 0x18200L) != 0) {
                    if (hasNoteText) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                noteTextVisibility = hasNoteText ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x18400L) != 0) {
                MutableLiveData<java.lang.Boolean> registrationFlag = null;
                if (viewModel != null) {
                    // read viewModel.registrationFlag
                    registrationFlag = viewModel.getPeriodEnabled();
                }
                updateLiveDataRegistration(10, registrationFlag);
                // A null flag counts as false, so linearLayout1 stays GONE until the flag is
                // true.
                boolean registration = ViewDataBinding.safeUnbox(
                        registrationFlag != null ? registrationFlag.getValue() : null);
                if ((dirtyFlags & 0x18400L) != 0) {
                    if (registration) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                registrationVisibility = registration ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x18800L) != 0) {
                MutableLiveData<Float> spacing = null;
                // spacingValue stays a Float that may be null; unlike the padding value, it is not
                // unboxed.
                if (viewModel != null) {
                    // read viewModel.spacing
                    spacing = viewModel.getCardContentWidth();
                }
                updateLiveDataRegistration(11, spacing);
                if (spacing != null) {
                    spacingValue = spacing.getValue();
                }
            }
            // 0x19000 is the header bit 0x1000 combined with 0x18000.
            if ((dirtyFlags & 0x19000L) != 0) {
                MutableLiveData<String> header = null;
                if (viewModel != null) {
                    // read viewModel.header
                    header = viewModel.getBookingDate();
                }
                updateLiveDataRegistration(12, header);
                if (header != null) {
                    headerValue = header.getValue();
                }
            }
            if ((dirtyFlags & 0x1a000L) != 0) {
                MutableLiveData<String> description = null;
                if (viewModel != null) {
                    // read viewModel.description
                    description = viewModel.getDescription();
                }
                updateLiveDataRegistration(13, description);
                if (description != null) {
                    descriptionValue = description.getValue();
                }
                // descriptionText is hidden for a null or empty description and shown otherwise.
                boolean hasDescription = !TextUtils.isEmpty(descriptionValue);
                if ((dirtyFlags & 0x1a000L) != 0) {
                    if (hasDescription) {
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
                descriptionVisibility = hasDescription ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1c000L) != 0) {
                MutableLiveData<java.lang.Boolean> specialRequestsFlag = null;
                if (viewModel != null) {
                    // read viewModel.specialRequestsFlag
                    specialRequestsFlag = viewModel.getSpecialRequestsFlag();
                }
                updateLiveDataRegistration(14, specialRequestsFlag);
                // A null flag counts as false, which leaves bookingLayout GONE.
                boolean specialRequests = ViewDataBinding.safeUnbox(
                        specialRequestsFlag != null ? specialRequestsFlag.getValue() : null);
                if ((dirtyFlags & 0x1c000L) != 0) {
                    if (specialRequests) {
                        dirtyFlags |= 0x100000000000L;
                    } else {
                        dirtyFlags |= 0x80000000000L;
                    }
                }
                specialRequestsVisibility = specialRequests ? View.VISIBLE : View.GONE;
            }
        }

        // the address is only read when the premium flag is set
        boolean hasAddress = false;
        // This runs only when the premium block above ran and found premium true.
        if ((dirtyFlags & 0x100000L) != 0) {
            // Reads and registers slot 3 again and overwrites addressValue. With a null view
            // model, the local address from the earlier block is used.
            LiveData<String> addressData = viewModel != null ? viewModel.getPoiAddress() : address;
            updateLiveDataRegistration(3, addressData);
            if (addressData != null) {
                addressValue = addressData.getValue();
            }
            hasAddress = !TextUtils.isEmpty(addressValue);
        }
        int periodVisibility = 0;
        // Example: premium true with address "Main St" gives VISIBLE, and premium true with ""
        // gives GONE. Premium false gives GONE whatever the address, because hasAddress is forced
        // to false.
        if ((dirtyFlags & 0x18088L) != 0) {
            if (!premium) {
                hasAddress = false;
            }
            if ((dirtyFlags & 0x18088L) != 0) {
                if (hasAddress) {
                    dirtyFlags |= 0x40000000000L;
                } else {
                    dirtyFlags |= 0x20000000000L;
                }
            }
            periodVisibility = hasAddress ? View.VISIBLE : View.GONE;
        }

        // Each write below is guarded by the same mask that computed its value, so views whose
        // inputs did not change keep what they last showed.
        if ((dirtyFlags & 0x18400L) != 0) {
            this.linearLayout1.setVisibility(registrationVisibility);
        }
        // All six colour and background writes share the 0x18080 test, so they always change
        // together.
        if ((dirtyFlags & 0x18080L) != 0) {
            ViewBindingAdapter.setBackground(this.relativeLayout1, premiumBackground);
            this.textView5.setTextColor(headerTextColor);
            ViewBindingAdapter.setBackground(this.button, secondActionBackground);
            this.button.setTextColor(secondActionTextColor);
            this.checkOverSizeTextView.setTextColor(subtitleTextColor);
            this.textView10.setTextColor(titleTextColor);
        }
        if ((dirtyFlags & 0x19000L) != 0) {
            TextViewBindingAdapter.setText(this.textView5, headerValue);
        }
        // Only the 0x10000 bit attaches the listeners, so they are set after invalidateAll and not
        // on each view-model change. Because onItemClick reads this.viewModel at click time, a
        // replaced model is still the one that gets used.
        if ((dirtyFlags & 0x10000L) != 0) {
            this.button.setOnClickListener(secondClickListener);
            this.relativeLayout3.setOnClickListener(firstClickListener);
        }
        if ((dirtyFlags & 0x18020L) != 0) {
            // imageView's height is set from the paddingValue LiveData, with 0 when that value is
            // unset.
            BindingAdapters.setLayoutHeight(this.imageView, paddingValue);
        }
        if ((dirtyFlags & 0x18008L) != 0) {
            // imageView is loaded from addressValue with CENTER_CROP whenever the address or the
            // view model changes.
            ImageBindingAdapter.loadImage(this.imageView, addressValue, null, null, 0f, 0f, false,
                    ImageView.ScaleType.CENTER_CROP, 0, 0, null, null);
        }
        // Uses the same 0x18088 test as the block that computed periodVisibility, so periodLayout
        // is written only when that value is fresh.
        if ((dirtyFlags & 0x18088L) != 0) {
            this.periodLayout.setVisibility(periodVisibility);
        }
        if ((dirtyFlags & 0x1c000L) != 0) {
            this.bookingLayout.setVisibility(specialRequestsVisibility);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, descriptionValue);
            this.descriptionText.setVisibility(descriptionVisibility);
        }
        if ((dirtyFlags & 0x18200L) != 0) {
            TextViewBindingAdapter.setText(this.policyText, noteTextValue);
            this.policyText.setVisibility(noteTextVisibility);
        }
        if ((dirtyFlags & 0x18004L) != 0) {
            TextViewBindingAdapter.setText(this.textView8, nameValue);
            this.textView8.setVisibility(nameVisibility);
        }
        if ((dirtyFlags & 0x18040L) != 0) {
            // textView9 gets displayTextValue together with the paramMap read in the same block,
            // plus the fixed arguments 20, 3f and false.
            MetaIconHelper.bindMetaTextContent(this.textView9, displayTextValue, 20, 3f, paramMap, false);
        }
        if ((dirtyFlags & 0x18002L) != 0) {
            // The sr2_doorphoto drawable is passed as the placeholder, so imageView2 shows it
            // while imageUrlValue is null or still loading.
            ImageBindingAdapter.loadImage(this.imageView2, imageUrlValue, null,
                    AppCompatResources.getDrawable(this.imageView2.getContext(),
                            com.norvitix.android.R.drawable.sr2_doorphoto),
                    0f, 0f, true, null, 0, 0, null, null);
        }
        if ((dirtyFlags & 0x18010L) != 0) {
            TextViewBindingAdapter.setText(this.checkOverSizeTextView, subtitleValue);
        }
        if ((dirtyFlags & 0x18100L) != 0) {
            // spanTextValue keeps its spans, because it is passed as a CharSequence rather than as
            // a String.
            TextViewBindingAdapter.setText(this.appCompatTextView1, spanTextValue);
            this.appCompatTextView1.setVisibility(spanTextVisibility);
        }
        if ((dirtyFlags & 0x18800L) != 0) {
            // Only the first margin argument gets a value, and spacingValue may be null when slot
            // 11 holds no value.
            BindingAdapters.setMargins(this.shadowLayout, spacingValue, null, null, null);
        }
        if ((dirtyFlags & 0x18001L) != 0) {
            // textView10's text comes from slot 0, while its colour comes from the premium block.
            TextViewBindingAdapter.setText(this.textView10, titleValue);
        }
    }

    /**
     * Number 1 comes from relativeLayout3 and number 2 from button. Both cases look up
     * viewModel.getInfoClickListener() at click time and pass it the clicked view. A null view
     * model or a null listener makes the tap do nothing, and any other number is ignored.
     */
    @Override
    public final void onItemClick(int position, View view) {
        switch (position) {
            case 2: {
                // The field is read once into a local, so the null check and the call below see
                // the same model.
                BookingFormViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    View.OnClickListener viewModelSupportClickListener = viewModel.getInfoClickListener();
                    if (viewModelSupportClickListener != null) {
                        viewModelSupportClickListener.onClick(view);
                    }
                }
                break;
            }
            case 1: {
                BookingFormViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    View.OnClickListener viewModelSupportClickListener = viewModel.getInfoClickListener();
                    if (viewModelSupportClickListener != null) {
                        viewModelSupportClickListener.onClick(view);
                    }
                }
                break;
            }
        }
    }
}
