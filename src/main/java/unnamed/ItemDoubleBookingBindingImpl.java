/*
 * Binds one item_double_booking row to a DoubleBookingViewModel whose values arrive as seven
 * LiveData fields. Each LiveData has a local field id from 0 to 6 and a dirty bit from 0x1 to
 * 0x40; setViewModel adds 0x80 and invalidateAll sets 0x100. On a LiveData change, onFieldChange
 * marks that field's bit, and executeBindings later re-reads only the groups whose mask matches.
 * It re-registers each LiveData it reads, so observation follows the current model. Clicks on
 * titleView, subtitleView and dateView go through ClickCallback ids 3, 1 and 2 into onItemClick,
 * which fetches the model's handler at click time.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.norvitix.android.network.models.BookingModel;
/**
 * Implements ClickCallback.Listener so the three ClickCallback objects made in the constructor can
 * call onItemClick with their source id.
 */
public class ItemDoubleBookingBindingImpl extends ItemDoubleBookingBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // note_view is the only view located by id, into slot 10. Slots 0 to 9 come from tags, so
        // noteView is not among the views whose tag is cleared below.
        sViewsWithIds.put(com.norvitix.android.R.id.note_view, 10);
    }
    // views
    @NonNull
    private final com.lihang.ShadowLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mboundView0androidViewViewOnClickListener;
    /**
     * These listeners are created once and survive model changes; only a full invalidate attaches
     * them to views.
     */
    @NonNull
    private final android.view.View.OnClickListener mboundView1androidViewViewOnClickListener;
    @NonNull
    private final android.view.View.OnClickListener mboundView2androidViewViewOnClickListener;

    public ItemDoubleBookingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills slots 0 to 10 from the inflated tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemDoubleBookingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 local fields match onFieldChange ids 0 to 6. The slots passed in are: titleView 9,
        // subtitleView 7, detailsLayout 6, dateView 8, timeView 4, rootLayout 1, statusView 3,
        // iconView 2, priceView 5, noteView 10.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (View) bindings[10]);
        // Clears the tags mapBindings used to find each view. subtitleView and dateView later
        // reuse their tags for the booking.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.detailsLayout.setTag(null);
        this.dateView.setTag(null);
        this.mboundView0 = (com.lihang.ShadowLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.timeView.setTag(null);
        this.rootLayout.setTag(null);
        this.statusView.setTag(null);
        this.iconView.setTag(null);
        this.priceView.setTag(null);
        setRootTag(root);
        // listeners
        mboundView0androidViewViewOnClickListener = new ClickCallback(this, 3);
        mboundView1androidViewViewOnClickListener = new ClickCallback(this, 1);
        mboundView2androidViewViewOnClickListener = new ClickCallback(this, 2);
        // Runs after the listeners exist, because the first pass, driven by bit 0x100, is where
        // they get attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags. Every group mask in executeBindings includes
                // 0x100, so one pass with this bit alone rewrites every view and attaches the
                // listeners.
                mDirtyFlags = 0x100L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // 359 is the only variable id accepted, the same id raised in
            // setViewModel. Any other id returns false and leaves the binding
            // unchanged.
            if (359 == variableId) {
                setViewModel((com.norvitix.android.ui.activity.profile.myBooking.doubleBooking.DoubleBookingViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norvitix.android.ui.activity.profile.myBooking.doubleBooking.DoubleBookingViewModel DoubleBookingViewModel) {
        this.viewModel = DoubleBookingViewModel;
        synchronized(this) {
            // 0x80 is in every group mask except the listener group, so a new model causes each of
            // its seven LiveData to be re-read and re-registered. With a null model, rootLayout,
            // titleView, detailsLayout and priceView become GONE, texts and the subtitleView and
            // dateView tags become null, and iconView gets a null URL.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that executeBindings passed to updateLiveDataRegistration for
        // that LiveData; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeBooking((androidx.lifecycle.MutableLiveData<com.norvitix.android.network.models.BookingModel>) object, fieldId);
            case 1 :
                return onChangePoi((androidx.lifecycle.LiveData<com.norvitix.android.network.models.PoiModel>) object, fieldId);
            case 2 :
                return onChangeShadowVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeSubtitle((androidx.lifecycle.LiveData<android.text.SpannableStringBuilder>) object, fieldId);
            case 6 :
                return onChangeExtraVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBooking(androidx.lifecycle.MutableLiveData<com.norvitix.android.network.models.BookingModel> Booking, int fieldId) {
        // LiveData changes report fieldId 0. Each onChange handler marks one bit (booking 0x1, poi
        // 0x2, shadowVisible 0x4, imageUrl 0x8, title 0x10, subtitle 0x20, extraVisible 0x40) and
        // returns true to request a rebind; any other fieldId is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePoi(androidx.lifecycle.LiveData<com.norvitix.android.network.models.PoiModel> Poi, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShadowVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ShadowVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<java.lang.String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(androidx.lifecycle.LiveData<android.text.SpannableStringBuilder> Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExtraVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ExtraVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a change during this pass leaves bits
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvitix.android.ui.activity.profile.myBooking.doubleBooking.DoubleBookingViewModel viewModel = this.viewModel;
        com.norvitix.android.network.models.BookingModel bookingValue = null;
        java.lang.String poiName = null;
        androidx.lifecycle.MutableLiveData<com.norvitix.android.network.models.BookingModel> Booking = null;
        com.norvitix.android.network.models.PoiModel poiValue = null;
        android.text.SpannableStringBuilder subtitleValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ShadowVisible = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ExtraVisible = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> Title = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ImageUrl = null;
        androidx.lifecycle.LiveData<com.norvitix.android.network.models.PoiModel> Poi = null;
        androidx.lifecycle.LiveData<android.text.SpannableStringBuilder> Subtitle = null;
        java.lang.String imageUrlValue = null;
        java.lang.String titleValue = null;
        boolean poiIsNull = false;
        int poiVisibility = 0;
        boolean shadowVisibleValue = false;
        int shadowVisibility = 0;
        boolean subtitleIsEmpty = false;
        boolean subtitleNotEmpty = false;
        int subtitleVisibility = 0;
        boolean extraVisibleValue = false;
        int extraVisibility = 0;

        // 0x1ff covers all nine input bits. Each group below tests its own bit plus 0x80 and
        // 0x100. Example: a title change alone sets 0x10, which matches only 0x190, so only
        // timeView's text is rewritten.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {
                    // read viewModel.booking
                    Booking = (viewModel != null) ? viewModel.getBookingModel() : null;
                    // Observes the current model's booking LiveData under id 0, replacing any
                    // LiveData watched under that id before.
                    updateLiveDataRegistration(0, Booking);




                // A null LiveData, or a null model, leaves bookingValue null.
                if (Booking != null) {
                    // read viewModel.booking.getValue()
                    bookingValue = Booking.getValue();
                }
            }
            // A null poi value gives rootLayout GONE and a null name for statusView.
            if ((dirtyFlags & 0x182L) != 0) {
                    // read viewModel.poi
                    Poi = (viewModel != null) ? viewModel.getPoi() : null;
                    // The poi LiveData is watched under id 1.
                    updateLiveDataRegistration(1, Poi);




                if (Poi != null) {
                    // read viewModel.poi.getValue()
                    poiValue = Poi.getValue();
                }


                if (poiValue != null) {
                    // read viewModel.poi.getValue().name
                    poiName = poiValue.name;
                }

                        // read viewModel.poi.getValue() == null
                        poiIsNull = (poiValue) == (null);
                    if((dirtyFlags & 0x182L) != 0) {
                        if(poiIsNull) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }


                        // read viewModel.poi.getValue() == null ? View.GONE : View.VISIBLE
                        poiVisibility = ((poiIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // safeUnbox turns a null Boolean into false, so a missing or unset shadowVisible hides
            // titleView.
            if ((dirtyFlags & 0x184L) != 0) {
                    // read viewModel.shadowVisible
                    ShadowVisible = (viewModel != null) ? viewModel.getHasPoiAndNotEditable() : null;
                    // getHasPoiAndNotEditable supplies the value that drives titleView's
                    // visibility; it is watched under id 2.
                    updateLiveDataRegistration(2, ShadowVisible);



                        // read viewModel.shadowVisible.getValue()
                        shadowVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox((ShadowVisible != null) ? ShadowVisible.getValue() : null);
                    if((dirtyFlags & 0x184L) != 0) {
                        if(shadowVisibleValue) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                        // read viewModel.shadowVisible.getValue() ? View.VISIBLE : View.GONE
                        shadowVisibility = ((shadowVisibleValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x188L) != 0) {
                    // read viewModel.imageUrl
                    ImageUrl = (viewModel != null) ? viewModel.getThumbnailUrl() : null;
                    // The thumbnail URL LiveData is watched under id 3; a null LiveData leaves the
                    // URL null.
                    updateLiveDataRegistration(3, ImageUrl);




                if (ImageUrl != null) {
                    // read viewModel.imageUrl.getValue()
                    imageUrlValue = ImageUrl.getValue();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                    // read viewModel.title
                    Title = (viewModel != null) ? viewModel.getAddressText() : null;
                    // getAddressText feeds timeView's text and is watched under id 4.
                    updateLiveDataRegistration(4, Title);




                if (Title != null) {
                    // read viewModel.title.getValue()
                    titleValue = Title.getValue();
                }
            }
            // TextUtils.isEmpty treats null and zero length alike, so either hides priceView.
            if ((dirtyFlags & 0x1a0L) != 0) {
                    // read viewModel.subtitle
                    Subtitle = (viewModel != null) ? viewModel.getBookingText() : null;
                    // getBookingText feeds both priceView's text and its visibility; it is watched
                    // under id 5.
                    updateLiveDataRegistration(5, Subtitle);




                if (Subtitle != null) {
                    // read viewModel.subtitle.getValue()
                    subtitleValue = Subtitle.getValue();
                }


                        // read TextUtils.isEmpty(viewModel.subtitle.getValue())
                        subtitleIsEmpty = android.text.TextUtils.isEmpty(subtitleValue);
                        // read !TextUtils.isEmpty(viewModel.subtitle.getValue())
                        subtitleNotEmpty = !subtitleIsEmpty;
                    if((dirtyFlags & 0x1a0L) != 0) {
                        if(subtitleNotEmpty) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                        // read !TextUtils.isEmpty(viewModel.subtitle.getValue()) ? View.VISIBLE : View.GONE
                        subtitleVisibility = ((subtitleNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // As with shadowVisible, a null value unboxes to false and detailsLayout becomes GONE.
            if ((dirtyFlags & 0x1c0L) != 0) {
                    // read viewModel.extraVisible
                    ExtraVisible = (viewModel != null) ? viewModel.getEditableCancellable() : null;
                    // getEditableCancellable drives detailsLayout's visibility and is watched
                    // under id 6.
                    updateLiveDataRegistration(6, ExtraVisible);



                        // read viewModel.extraVisible.getValue()
                        extraVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox((ExtraVisible != null) ? ExtraVisible.getValue() : null);
                    if((dirtyFlags & 0x1c0L) != 0) {
                        if(extraVisibleValue) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }


                        // read viewModel.extraVisible.getValue() ? View.VISIBLE : View.GONE
                        extraVisibility = ((extraVisibleValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x100L) != 0) {

            // Runs only on a full invalidate, so setViewModel does not re-attach these; the
            // ClickCallbacks read the model when a click happens.
            this.titleView.setOnClickListener(mboundView0androidViewViewOnClickListener);
            this.subtitleView.setOnClickListener(mboundView1androidViewViewOnClickListener);
            this.dateView.setOnClickListener(mboundView2androidViewViewOnClickListener);
        }
        // titleView visibility follows shadowVisible, not a field of its own.
        if ((dirtyFlags & 0x184L) != 0) {
            this.titleView.setVisibility(shadowVisibility);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // The current booking value, which may be null, becomes the tag of both subtitleView
            // and dateView.
            this.subtitleView.setTag(bookingValue);
            this.dateView.setTag(bookingValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            this.detailsLayout.setVisibility(extraVisibility);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // timeView shows the title value; a null value is passed through as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, titleValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            this.rootLayout.setVisibility(poiVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, poiName);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // The placeholder drawable is looked up from iconView's context on every image URL
            // change, and the URL may be null.
            ImageBindingAdapter.loadImage(this.iconView, imageUrlValue, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.iconView.getContext(), com.norvitix.android.R.drawable.sr_1_placeholder_doorphoto), 0.0f, 0.0f, true, null, 0, 0, null, null);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // Text and visibility are set together from the same subtitle value. Example: an empty
            // or null subtitle sets empty text and GONE.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, subtitleValue);
            this.priceView.setVisibility(subtitleVisibility);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId, android.view.View clickedView) {
        // localize variables for thread safety
        // viewModel
        com.norvitix.android.ui.activity.profile.myBooking.doubleBooking.DoubleBookingViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean doubleBookingViewModelJavaLangObjectNull = false;

                // sourceId comes from the ClickCallback that fired; an id other than 1, 2 or 3
                // does nothing.
                switch(sourceId) {
                    // Source 1 is subtitleView, which forwards to getListener().
                    case(1): {
                        doubleBookingViewModelJavaLangObjectNull = (viewModel) != (null);
                        if (doubleBookingViewModelJavaLangObjectNull) {

                            // The listener is read from the model at click time, so a listener
                            // changed on the model takes effect without a rebind; a null model or
                            // a null listener makes the click do nothing.
                            android.view.View.OnClickListener listener = viewModel.getPrimaryClickListener();
                            if (listener != null) {
                                listener.onClick(clickedView);
                            }
                        }
                        break;
                    }
                    // Source 2 is dateView, which forwards to
                    // bookingFilterBarViewOnRebookTableListener().
                    case(2): {

                        doubleBookingViewModelJavaLangObjectNull = (viewModel) != (null);
                        if (doubleBookingViewModelJavaLangObjectNull) {

                            // Same pattern as source 1, using getSecondaryClickListener.
                            android.view.View.OnClickListener listener = viewModel.getSecondaryClickListener();
                            if (listener != null) {
                                listener.onClick(clickedView);
                            }
                        }
                        break;
                    }
                    // Source 3 is titleView, which calls the model method directly with the
                    // clicked view.
                    case(3): {

                        doubleBookingViewModelJavaLangObjectNull = (viewModel) != (null);
                        if (doubleBookingViewModelJavaLangObjectNull) {

                            // Unlike sources 1 and 2, no listener is fetched: the model gets the
                            // clicked view directly, and a null model skips the call.
                            viewModel.bindView(clickedView);
                        }
                        break;
                    }
                }
            }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
