/*
 * Binds Sr2CallLayerViewModel to the fragment_sr2_call_layer views through a dirty-bit scheme. A
 * new view model or invalidateAll sets a bit and requests a rebind, and each of nine observed
 * LiveData sources reports changes through onFieldChange, which maps its slot to one bit.
 * executeBindings then takes and clears the bits under the object lock, rereads only the sources
 * whose bit or the view-model or full-rebind bit is set, re-registers each LiveData slot against
 * the current view model, and pushes texts, visibilities, click listeners, an icon URL and a tag
 * to the views. All shared state lives in mDirtyFlags and the viewModel field.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norvitix.android.network.models.EarnPromotionOfferModel;
import com.norvitix.android.network.models.OrPayInfo;
import com.norvitix.android.network.models.PhoneModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.sr2.overview.Sr2CallLayerViewModel;

import java.util.ArrayList;

import com.lihang.ShadowLayout;
public class PoiAddressCallLayoutPagerBindingImpl extends PoiAddressCallLayoutPagerBinding {

    /**
     * No included layouts, so mapBindings resolves only plain views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id rather than by binding tag, keyed by their slot in the bindings
     * array; slots 13 to 21 are filled this way, slots 0 to 12 from the tags carried by the
     * layout's bound views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.talnenor.ui.R.id.close, 13);
        sViewsWithIds.put(com.lihang.R.id.title, 14);
        sViewsWithIds.put(com.norvitix.android.R.id.query, 15);
        sViewsWithIds.put(com.norvitix.android.R.id.call_btn, 16);
        sViewsWithIds.put(com.norvitix.android.R.id.booking_divider, 17);
        sViewsWithIds.put(com.norvitix.android.R.id.booking_hint, 18);
        sViewsWithIds.put(com.norvitix.android.R.id.booking_btn, 19);
        sViewsWithIds.put(com.norvitix.android.R.id.tas_hint, 20);
        sViewsWithIds.put(com.norvitix.android.R.id.dfp_ad, 21);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The reminder subtitle's TextView, kept here because the parent class declares no field for
     * slot 12.
     */
    private final android.widget.TextView mboundView12;

    /**
     * Starts with every bit set so any check before the constructor's invalidateAll sees pending
     * work; invalidateAll then narrows it to 0x400.
     */
    private long mDirtyFlags = -1L;

    public PoiAddressCallLayoutPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root once and fills an array of 22 views, indexed as described at
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private PoiAddressCallLayoutPagerBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 9 is the number of LiveData observation slots, 0 to 8, matched by the cases in
        // onFieldChange. Each cast element goes to the parent field in the same parameter
        // position, so for example addressView receives slot 19 and callView slot 14; reordering
        // here makes fields point at other views.
        super(bindingComponent, root, 9
                , (android.widget.TextView) bindings[19]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.view.View) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.ImageView) bindings[10]
                , (com.lihang.ShadowLayout) bindings[9]
                , (android.widget.TextView) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.view.View) bindings[6]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[14]
        );
        // Tags on bound views are cleared after mapping. headerLayout's tag is later reused to carry
        // the phone list.
        this.containerLayout.setTag(null);
        this.countView.setTag(null);
        this.actionIconView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.shadowLayout.setTag(null);
        this.priceView.setTag(null);
        this.headerLayout.setTag(null);
        this.ratingView.setTag(null);
        this.subtitleView.setTag(null);
        this.footerLayout.setTag(null);
        this.timeView.setTag(null);
        this.bottomDividerView.setTag(null);
        // Ties this binding to root so DataBindingUtil can find it again from the view.
        setRootTag(root);
        // Schedules the first executeBindings; with the full-rebind bit set it writes every view
        // once, so before a view model is set the texts are cleared and the four visibility-bound
        // views are GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x400 is the full-rebind bit: every mask tested in executeBindings contains it,
                // so the next pass refreshes all views. Plain assignment instead of OR drops any
                // single-source bits, which the full pass covers anyway.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit waits, including bits set by LiveData changes not yet bound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 359 is the id of the viewModel variable
        if (359 == variableId) {
            // The cast throws ClassCastException if an object of another type is passed with this
            // id.
            setViewModel((Sr2CallLayerViewModel) variable);
        }
        else {
            // Unknown variable ids are reported as not set and leave the binding unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(Sr2CallLayerViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x200 is also in every mask, so a new view model makes the next pass reread all nine
            // sources and the three click listeners and move every LiveData registration to the
            // new instance.
            mDirtyFlags |= 0x200L;
        }
        // Lets observers of the bindable viewModel property learn about the change.
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and each handler turns
        // slot n into bit 1 shifted left by n. For instance a new phone list arrives as slot 5 and
        // sets 0x20; the next pass runs only the blocks whose mask contains 0x20, so just
        // headerLayout's tag is rewritten.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPoi((androidx.lifecycle.MutableLiveData<PoiModel>) object, fieldId);
            case 1 :
                return onChangeViewModelIsCallAvailable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelQueryText((androidx.lifecycle.LiveData<android.text.SpannableStringBuilder>) object, fieldId);
            case 3 :
                return onChangeViewModelHintText((androidx.lifecycle.LiveData<java.lang.StringBuilder>) object, fieldId);
            case 4 :
                return onChangeViewModelBookingHint((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelPhones((androidx.lifecycle.LiveData<java.util.ArrayList<PhoneModel>>) object, fieldId);
            case 6 :
                return onChangeViewModelIsBookingAvailable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelBookingButtonText((androidx.lifecycle.LiveData<android.text.SpannableStringBuilder>) object, fieldId);
            case 8 :
                return onChangeViewModelIsBookingVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        // Unknown slots report no change, so no rebind follows.
        return false;
    }
    private boolean onChangeViewModelPoi(androidx.lifecycle.MutableLiveData<PoiModel> ViewModelPoi, int fieldId) {
        // fieldId 0 is the id used for a LiveData value change; returning true makes the base
        // class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCallAvailable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsCallAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQueryText(androidx.lifecycle.LiveData<android.text.SpannableStringBuilder> ViewModelQueryText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHintText(androidx.lifecycle.LiveData<java.lang.StringBuilder> ViewModelHintText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBookingHint(androidx.lifecycle.LiveData<java.lang.String> ViewModelBookingHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhones(androidx.lifecycle.LiveData<java.util.ArrayList<PhoneModel>> ViewModelPhones, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsBookingAvailable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsBookingAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBookingButtonText(androidx.lifecycle.LiveData<android.text.SpannableStringBuilder> ViewModelBookingButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsBookingVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsBookingVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the same lock the setters use, so a change that lands
        // while views are being written sets a fresh bit and gets its own pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works against one view model even if
        // setViewModel runs meanwhile.
        Sr2CallLayerViewModel viewModel = this.viewModel;
        java.lang.String orPayReminderTitle = null;
        java.lang.String orPayReminderSubTitle = null;
        java.lang.String orPayReminderGetIconObjUrl = null;
        int viewModelIsCallAvailableViewVISIBLEViewGONE = 0;
        SpannableStringBuilder viewModelQueryTextGetValue = null;
        View.OnClickListener viewModelBookClickListener = null;
        View.OnClickListener viewModelCallClickListener = null;
        View.OnClickListener viewModelMenuClickListener = null;
        SpannableStringBuilder viewModelBookingButtonTextGetValue = null;
        ArrayList viewModelPhonesGetValue = null;
        java.lang.String viewModelBookingHintGetValue = null;
        java.lang.StringBuilder viewModelHintTextGetValue = null;
        int viewModelIsBookingAvailableViewVISIBLEViewGONE = 0;
        int viewModelIsBookingVisibleViewVISIBLEViewGONE = 0;

        // 0x7ff covers bits 0x1 to 0x400: the nine slots, the view model and the full rebind.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // 0x601 means the poi slot changed, the view model changed, or a full rebind is due;
            // the same pattern, slot bit plus 0x600, guards each block below.
            if ((dirtyFlags & 0x601L) != 0) {
                MutableLiveData<PoiModel> viewModelPoi = null;
                PoiModel viewModelPoiGetValue = null;
                OrPayInfo orPayInfo = null;
                EarnPromotionOfferModel orPayReminder = null;
                PoiModel.IconModel orPayReminderGetIconObj = null;

                if (viewModel != null) {
                    // read viewModel.poi
                    viewModelPoi = viewModel.getPoi();
                }
                // Registration happens before the value is read; passing null when the view model
                // is null stops observing whatever LiveData slot 0 held before.
                updateLiveDataRegistration(0, viewModelPoi);

                if (viewModelPoi != null) {
                    // read viewModel.poi.getValue()
                    viewModelPoiGetValue = viewModelPoi.getValue();
                }

                // Each link of poi, orPayInfo, reminder and icon is null-checked, so a missing
                // link leaves title, subtitle and URL null and the views further down are cleared
                // rather than left stale.
                if (viewModelPoiGetValue != null) {
                    // read viewModel.poi.getValue().orPayInfo
                    orPayInfo = viewModelPoiGetValue.orPayInfo;
                }

                if (orPayInfo != null) {
                    // read viewModel.poi.getValue().orPayInfo.orPayReminder
                    orPayReminder = orPayInfo.getOrPayReminder();
                }

                if (orPayReminder != null) {
                    // read viewModel.poi.getValue().orPayInfo.orPayReminder.getSubTitle()
                    orPayReminderSubTitle = orPayReminder.getSubTitle();
                    // read viewModel.poi.getValue().orPayInfo.orPayReminder.getTitle()
                    orPayReminderTitle = orPayReminder.getTitle();
                    // read viewModel.poi.getValue().orPayInfo.orPayReminder.getIconObj()
                    orPayReminderGetIconObj = orPayReminder.getIconObj();
                }

                if (orPayReminderGetIconObj != null) {
                    // read viewModel.poi.getValue().orPayInfo.orPayReminder.getIconObj().url
                    orPayReminderGetIconObjUrl = orPayReminderGetIconObj.url;
                }
            }
            // The listeners are plain getters, not LiveData, so they change only with a new view
            // model or a full rebind.
            if ((dirtyFlags & 0x600L) != 0 && viewModel != null) {
                viewModelBookClickListener = viewModel.getBookClickListener();
                viewModelCallClickListener = viewModel.getCallClickListener();
                viewModelMenuClickListener = viewModel.getMenuClickListener();
            }
            if ((dirtyFlags & 0x602L) != 0) {
                LiveData<java.lang.Boolean> viewModelIsCallAvailable = null;
                if (viewModel != null) {
                    // Slot 1 observes getHasTakeAway; its value decides containerLayout's
                    // visibility.
                    viewModelIsCallAvailable = viewModel.getHasTakeAway();
                }
                updateLiveDataRegistration(1, viewModelIsCallAvailable);
                // safeUnbox turns a null LiveData or null value into false, so containerLayout is
                // GONE until true arrives.
                boolean viewModelIsCallAvailableGetValue = ViewDataBinding.safeUnbox(viewModelIsCallAvailable != null ? viewModelIsCallAvailable.getValue() : null);
                if ((dirtyFlags & 0x602L) != 0) {
                    dirtyFlags |= viewModelIsCallAvailableGetValue ? 0x4000L : 0x2000L;
                }
                viewModelIsCallAvailableViewVISIBLEViewGONE = viewModelIsCallAvailableGetValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x604L) != 0) {
                LiveData<SpannableStringBuilder> viewModelQueryText = null;
                if (viewModel != null) {
                    // Slot 2 holds getTakeAwayTitle, shown in countView.
                    viewModelQueryText = viewModel.getTakeAwayTitle();
                }
                updateLiveDataRegistration(2, viewModelQueryText);
                if (viewModelQueryText != null) {
                    viewModelQueryTextGetValue = viewModelQueryText.getValue();
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                LiveData<java.lang.StringBuilder> viewModelHintText = null;
                if (viewModel != null) {
                    // Slot 3 holds getPhoneNumbers, whose StringBuilder is shown in ratingView.
                    viewModelHintText = viewModel.getPhoneNumbers();
                }
                updateLiveDataRegistration(3, viewModelHintText);
                if (viewModelHintText != null) {
                    viewModelHintTextGetValue = viewModelHintText.getValue();
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                LiveData<java.lang.String> viewModelBookingHint = null;
                if (viewModel != null) {
                    // Slot 4 holds getMenuLabel, shown in subtitleView.
                    viewModelBookingHint = viewModel.getMenuLabel();
                }
                updateLiveDataRegistration(4, viewModelBookingHint);
                if (viewModelBookingHint != null) {
                    viewModelBookingHintGetValue = viewModelBookingHint.getValue();
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                LiveData<ArrayList<PhoneModel>> viewModelPhones = null;
                if (viewModel != null) {
                    // Slot 5 holds getPhones; the list is not shown as text but stored as
                    // headerLayout's tag.
                    viewModelPhones = viewModel.getPhones();
                }
                updateLiveDataRegistration(5, viewModelPhones);
                if (viewModelPhones != null) {
                    viewModelPhonesGetValue = viewModelPhones.getValue();
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {
                LiveData<java.lang.Boolean> viewModelIsBookingAvailable = null;
                if (viewModel != null) {
                    // Slot 6 observes isBookable; null counts as false, hiding footerLayout and
                    // bottomDividerView.
                    viewModelIsBookingAvailable = viewModel.isBookable();
                }
                updateLiveDataRegistration(6, viewModelIsBookingAvailable);
                boolean viewModelIsBookingAvailableGetValue = ViewDataBinding.safeUnbox(viewModelIsBookingAvailable != null ? viewModelIsBookingAvailable.getValue() : null);
                if ((dirtyFlags & 0x640L) != 0) {
                    dirtyFlags |= viewModelIsBookingAvailableGetValue ? 0x1000L : 0x800L;
                }
                viewModelIsBookingAvailableViewVISIBLEViewGONE = viewModelIsBookingAvailableGetValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x680L) != 0) {
                LiveData<SpannableStringBuilder> viewModelBookingButtonText = null;
                if (viewModel != null) {
                    // Slot 7 holds getOfferSpan, shown in timeView.
                    viewModelBookingButtonText = viewModel.getOfferSpan();
                }
                updateLiveDataRegistration(7, viewModelBookingButtonText);
                if (viewModelBookingButtonText != null) {
                    viewModelBookingButtonTextGetValue = viewModelBookingButtonText.getValue();
                }
            }
            if ((dirtyFlags & 0x700L) != 0) {
                LiveData<java.lang.Boolean> viewModelIsBookingVisible = null;
                if (viewModel != null) {
                    // Slot 8 observes getHasOrPayReminder for shadowLayout's visibility.
                    viewModelIsBookingVisible = viewModel.getHasOrPayReminder();
                }
                updateLiveDataRegistration(8, viewModelIsBookingVisible);
                // Null counts as false, so shadowLayout is GONE until the view model posts true.
                boolean viewModelIsBookingVisibleGetValue = ViewDataBinding.safeUnbox(viewModelIsBookingVisible != null ? viewModelIsBookingVisible.getValue() : null);
                if ((dirtyFlags & 0x700L) != 0) {
                    dirtyFlags |= viewModelIsBookingVisibleGetValue ? 0x10000L : 0x8000L;
                }
                viewModelIsBookingVisibleViewVISIBLEViewGONE = viewModelIsBookingVisibleGetValue ? View.VISIBLE : View.GONE;
            }
        }
        // All three listeners are set together, so a null view model sets each back to null.
        if ((dirtyFlags & 0x600L) != 0) {
            this.footerLayout.setOnClickListener(viewModelBookClickListener);
            this.headerLayout.setOnClickListener(viewModelMenuClickListener);
            this.containerLayout.setOnClickListener(viewModelCallClickListener);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            // containerLayout visibility depends only on slot 1, independent of its listener above.
            this.containerLayout.setVisibility(viewModelIsCallAvailableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            TextViewBindingAdapter.setText(this.countView, viewModelQueryTextGetValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            // The icon URL is null when any link of the reminder chain is missing; the remaining
            // arguments are constants.
            ImageBindingAdapter.loadImage(this.actionIconView, orPayReminderGetIconObjUrl, null, null, 0.0F, 0.0F, false, null, 0, 0, null, null);
            // The subtitle goes to the private slot-12 view and the title to priceView.
            TextViewBindingAdapter.setText(this.mboundView12, orPayReminderSubTitle);
            TextViewBindingAdapter.setText(this.priceView, orPayReminderTitle);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            // shadowLayout follows isBookingVisible, while the book button inside follows
            // isBookingAvailable. Both must be true for the button to show.
            this.shadowLayout.setVisibility(viewModelIsBookingVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            // headerLayout's tag carries the current phone list. A null LiveData or value sets it
            // back to null.
            this.headerLayout.setTag(viewModelPhonesGetValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            TextViewBindingAdapter.setText(this.ratingView, viewModelHintTextGetValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, viewModelBookingHintGetValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            // Both views share one boolean, so they show and hide together.
            this.footerLayout.setVisibility(viewModelIsBookingAvailableViewVISIBLEViewGONE);
            this.bottomDividerView.setVisibility(viewModelIsBookingAvailableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            // timeView shows the offer span; a null value clears the text.
            TextViewBindingAdapter.setText(this.timeView, viewModelBookingButtonTextGetValue);
        }
    }

}
