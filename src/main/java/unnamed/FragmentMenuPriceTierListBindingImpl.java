/*
 * Binds a price-tier list screen to its view model. Eight LiveData values and a click listener
 * feed a title, a note and its label, a RecyclerView's adapter and padding, an info view, and a
 * button whose colour, text and background depend on a premium flag. Each LiveData has one
 * observer slot (0–7) and one dirty bit (0x1–0x80); 0x100 marks a new view model and 0x200 a full
 * invalidation. Setters and observers only OR bits into mDirtyFlags under the lock.
 * executeBindings takes and clears the bits at once, then recomputes and applies only the groups
 * whose mask matches, and it reads the info view's hidden flag only on the path where the button
 * is shown.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.network.models.BookingMenuModel;
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.premiumMenu.BookingMenuPriceTierLisViewModel;

public class FragmentMenuPriceTierListBindingImpl extends FragmentMenuPriceTierListBinding {

    /**
     * Passed to mapBindings as null, so no included layouts are resolved.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the shadow view in slot 8 of the bindings array, which the superclass constructor takes
     * as its last view.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private final RecyclerView recyclerView;
    private final Button button;
    /**
     * Bits 0x1 to 0x80 follow localFieldId 0 to 7 in onFieldChange; 0x100 is a new view model and
     * 0x200 a full rebind. Starting at -1 makes every mask match until the constructor's
     * invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norvitix.android.R.id.shadow, 8);
    }

    public FragmentMenuPriceTierListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 9 slots from the root, and the private constructor casts them to their
        // view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentMenuPriceTierListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of LiveData observer slots the superclass keeps, matching cases 0 to
        // 7 in onFieldChange and the registrations in executeBindings.
        super(bindingComponent, root, 8
                , (ConstraintLayout) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (View) bindings[8]
        );
        this.infoView.setTag(null);
        this.labelText.setTag(null);
        // Root, list and button are kept here; executeBindings writes the list and the button
        // directly.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[5];
        this.recyclerView.setTag(null);
        this.button = (Button) bindings[7];
        this.button.setTag(null);
        this.noteText.setTag(null);
        this.noteTitleText.setTag(null);
        this.titleText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }


    @Override
    public  void invalidateAll() {
        synchronized(this) {
            // 0x200 is part of every group mask (0x301, 0x302 and so on up to 0x380), so a full
            // invalidation refreshes every view. Assignment also discards any narrower bits
            // already pending.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 359 is the only one accepted. A value of another type throws
        // ClassCastException, and an unknown id returns false.
        if (359 == variableId) {
            setViewModel((BookingMenuPriceTierLisViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(BookingMenuPriceTierLisViewModel viewModel) {
        // Null is allowed: every getter is skipped and each view receives null, false or 0, which
        // leaves the note and the info view GONE and gives the button its non-premium style.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in updateLiveDataRegistration: 0 padding, 1 note, 2
        // adapter, 3 menu model, 4 info-hidden flag, 5 note label, 6 button visibility, 7 premium.
        // The casts depend on this mapping, so renumbering a slot in executeBindings means
        // renumbering it here too.
        switch (localFieldId) {
            case 0 :
                return onPaddingChanged((LiveData<Float>) object, fieldId);
            case 1 :
                return onNoteChanged((LiveData<String>) object, fieldId);
            case 2 :
                return onAdapterChanged((LiveData<PriceTierInfo>) object, fieldId);
            case 3 :
                return onModelChanged((MutableLiveData<BookingMenuModel>) object, fieldId);
            case 4 :
                return onInfoHiddenChanged((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onNoteLabelChanged((LiveData<String>) object, fieldId);
            case 6 :
                return onVisibleChanged((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onPremiumChanged((LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onPaddingChanged(LiveData<Float> paddingChanged, int fieldId) {
        // Only fieldId 0, the LiveData value itself, is handled. The eight handlers differ only in
        // the bit they set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onNoteChanged(LiveData<String> noteChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onAdapterChanged(LiveData<PriceTierInfo> adapterChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onModelChanged(MutableLiveData<BookingMenuModel> modelChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onInfoHiddenChanged(MutableLiveData<java.lang.Boolean> infoHiddenChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onNoteLabelChanged(LiveData<String> noteLabelChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onVisibleChanged(MutableLiveData<java.lang.Boolean> visibleChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onPremiumChanged(LiveData<java.lang.Boolean> premiumChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Bits are copied and cleared in one locked step, so a change during the pass sets a
            // new bit and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BookingMenuPriceTierLisViewModel viewModel = this.viewModel;
        Float padding = null;
        String note = null;
        int noteVisibility = 0;
        PriceTierInfo adapter = null;
        View.OnClickListener secondaryClickListener = null;
        String title = null;
        String noteLabel = null;
        boolean visible = false;
        int buttonTextColor = 0;
        String buttonText = null;
        Drawable buttonBackground = null;

        // 0x3ff covers every source bit. Each nested mask below is one LiveData bit plus 0x300,
        // for a new view model or a full rebind.
        if ((dirtyFlags & 0x3ffL) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {
                LiveData<Float> viewModelPadding = null;
                if (viewModel != null) {
                    viewModelPadding = viewModel.getButtonTextSize();
                }
                // Registering even a null LiveData replaces the slot's previous observer, so
                // swapping view models stops updates from the old one.
                updateLiveDataRegistration(0, viewModelPadding);
                if (viewModelPadding != null) {
                    padding = viewModelPadding.getValue();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                LiveData<String> viewModelNote = null;
                if (viewModel != null) {
                    viewModelNote = viewModel.getOriginalPriceText();
                }
                updateLiveDataRegistration(1, viewModelNote);
                if (viewModelNote != null) {
                    note = viewModelNote.getValue();
                }
                // TextUtils.isEmpty counts null as empty, so a missing note hides both noteText
                // and noteTitleText, while any non-empty text shows both.
                boolean hasNote = !TextUtils.isEmpty(note);
                if ((dirtyFlags & 0x302L) != 0) {
                    if (hasNote) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                noteVisibility = hasNote ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x304L) != 0) {
                LiveData<PriceTierInfo> viewModelAdapter = null;
                if (viewModel != null) {
                    viewModelAdapter = viewModel.getPriceTierList();
                }
                updateLiveDataRegistration(2, viewModelAdapter);
                if (viewModelAdapter != null) {
                    adapter = viewModelAdapter.getValue();
                }
            }
            // The click listener is read from a plain getter, not from LiveData, so it is
            // refreshed only when the view model changes or on a full rebind.
            if ((dirtyFlags & 0x300L) != 0) {
                if (viewModel != null) {
                    secondaryClickListener = viewModel.getSecondaryClickListener();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                MutableLiveData<BookingMenuModel> viewModelMenuModel = null;
                if (viewModel != null) {
                    viewModelMenuModel = viewModel.getBookingMenu();
                }
                updateLiveDataRegistration(3, viewModelMenuModel);
                BookingMenuModel model = null;
                if (viewModelMenuModel != null) {
                    model = viewModelMenuModel.getValue();
                }
                // The title stays null if either the LiveData or its value is null, which clears
                // titleText.
                if (model != null) {
                    title = model.getTitle();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                LiveData<String> viewModelNoteLabel = null;
                if (viewModel != null) {
                    viewModelNoteLabel = viewModel.getDescriptionText();
                }
                updateLiveDataRegistration(5, viewModelNoteLabel);
                if (viewModelNoteLabel != null) {
                    noteLabel = viewModelNoteLabel.getValue();
                }
            }
            // Mask 0x350 joins the button-visibility bit 0x40 with the info-hidden bit 0x10, since
            // both feed the info view's visibility.
            if ((dirtyFlags & 0x350L) != 0) {
                MutableLiveData<java.lang.Boolean> viewModelVisible = null;
                if (viewModel != null) {
                    viewModelVisible = viewModel.isShowButton();
                }
                updateLiveDataRegistration(6, viewModelVisible);
                // safeUnbox maps a null Boolean to false. A true value sets bit 0x200000, which is
                // the only way the info-hidden LiveData below gets read and registered.
                visible = ViewDataBinding.safeUnbox(viewModelVisible != null ? viewModelVisible.getValue() : null);
                if ((dirtyFlags & 0x350L) != 0) {
                    if (visible) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                LiveData<java.lang.Boolean> viewModelPremium = null;
                if (viewModel != null) {
                    viewModelPremium = viewModel.isPremiumMenu();
                }
                updateLiveDataRegistration(7, viewModelPremium);
                // premium chooses between two sets of button colour, text and background. True
                // selects the premium gold text colour, the premium reserve string and the premium
                // selector drawable; false selects the other three.
                boolean premium = ViewDataBinding.safeUnbox(viewModelPremium != null ? viewModelPremium.getValue() : null);
                if ((dirtyFlags & 0x380L) != 0) {
                    if (premium) {
                            dirtyFlags |= 0x20800L;
                                dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x10400L;
                                dirtyFlags |= 0x40000L;
                    }
                }
                buttonTextColor = getColorFromResource(button, premium ? com.norvitix.android.R.color.premium_gold_text : com.norvitix.mpsdk.R.color.w);
                buttonText = button.getResources().getString(premium ? com.daltelor.R.string.booking_with_menu_premium_reserve : com.daltelor.R.string.booking_menu_meal_list_button);
                buttonBackground = AppCompatResources.getDrawable(button.getContext(), premium ? com.norvitix.android.R.drawable.selector_button_premium_radius8 : com.norvitix.android.R.drawable.selector_button_dr_radius8);
            }
        }

        // The info view is only read as shown while visible is true and the hidden flag is false
        boolean infoShown = false;
        // Entered only when the button-visibility value was true in this pass. Otherwise slot 4 is
        // neither read nor re-registered here, and infoShown stays false.
        if ((dirtyFlags & 0x200000L) != 0) {
            MutableLiveData<java.lang.Boolean> viewModelInfoHidden = null;
            if (viewModel != null) {
                viewModelInfoHidden = viewModel.getMenuStatusInactive();
            }
            updateLiveDataRegistration(4, viewModelInfoHidden);
            // A null hidden flag unboxes to false, so the info view is shown. With the button
            // visible, hidden false gives VISIBLE and hidden true gives GONE.
            infoShown = !ViewDataBinding.safeUnbox(viewModelInfoHidden != null ? viewModelInfoHidden.getValue() : null);
        }
        int infoVisibility = 0;
        if ((dirtyFlags & 0x350L) != 0) {
            // Forces the info view hidden whenever the button is hidden, whatever the hidden flag
            // says.
            if (!visible) {
                infoShown = false;
            }
            if ((dirtyFlags & 0x350L) != 0) {
                if (infoShown) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            infoVisibility = infoShown ? View.VISIBLE : View.GONE;
        }

        // Each apply block below uses the same mask as its compute block, so a view is written
        // only when its inputs were recomputed in this pass.
        if ((dirtyFlags & 0x350L) != 0) {
            this.infoView.setVisibility(infoVisibility);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, noteLabel);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // The padding Float goes in the second position of BindingAdapters.setPadding, with
            // the other three arguments null.
            BindingAdapters.setPadding(this.recyclerView, null, padding, null, null);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            ViewBindingAdapter.setBackground(this.button, buttonBackground);
            TextViewBindingAdapter.setText(this.button, buttonText);
            this.button.setTextColor(buttonTextColor);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // The listener is updated only on view-model changes or full rebinds, independently of
            // the premium styling above.
            this.button.setOnClickListener(secondaryClickListener);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            this.noteText.setVisibility(noteVisibility);
            TextViewBindingAdapter.setText(this.noteText, note);
            this.noteTitleText.setVisibility(noteVisibility);
        }
        // titleText receives the menu model's title, or null when no model is available.
        if ((dirtyFlags & 0x308L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }
}
