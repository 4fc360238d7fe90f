/*
 * Keeps a loyalty-point row of the booking form in step with a LoyaltyPointItemUI view model,
 * using the Android data binding library. setViewModel, or setVariable with id 158, stores the
 * model, sets a dirty bit and asks for a rebind. executeBindings then takes and clears the flags
 * under the lock, reads the model once, and pushes text, icon, check state, check-box background,
 * enabled state and visibilities to the views. Taps on the outer ConstraintLayout reach
 * onItemClick through a ClickCallback, and onItemClick runs the model's loyalty-point click
 * function when both the model and the function are non-null.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.norvitix.android.ui.activity.widget.flowlayout.FlowLayout;

import kotlin.jvm.functions.Function0;

public class ItemBookingFormLoyaltyPointBindingImpl extends ItemBookingFormLoyaltyPointBinding implements ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * mapBindings stores the view whose id is loyalty_point_layout in slot 8 of the bindings
     * array, and the super call takes that slot as a ConstraintLayout.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norvitix.android.R.id.loyalty_point_layout, 8);
    }
    // views
    private final ConstraintLayout constraintLayout;
    private final FlowLayout flowLayout;
    private final AppCompatImageView iconView;
    private final AppCompatTextView titleView;
    private final AppCompatTextView subtitleView;
    // listeners
    private final View.OnClickListener mCallback35;

    // runtime; bit 0x1: view model changed, bit 0x2: initial binding
    private long mDirtyFlags = -1L;
    /**
     * Creates an instance bound to the given view.
     */
    public ItemBookingFormLoyaltyPointBindingImpl(DataBindingComponent root, View view) {
        // mapBindings fills a 9-slot array from the view tree, so every slot index read by the
        // private constructor must stay within 0 to 8.
        this(root, view, mapBindings(root, view, 9, sIncludes, sViewsWithIds));
    }

    /**
     * Slots 1, 8, 7 and 5 go to the base class as the check box, a ConstraintLayout, the separator
     * and titleText, and slots 0, 2, 3, 4 and 6 are kept here; invalidateAll at the end schedules
     * the first full bind.
     */
    private ItemBookingFormLoyaltyPointBindingImpl(DataBindingComponent root, View view, Object[] bindings) {
        super(root, view, 0
        , (CheckBox) bindings[1]
        , (ConstraintLayout) bindings[8]
        , (View) bindings[7]
        , (AppCompatTextView) bindings[5]
        );
        this.checkBox.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.flowLayout = (FlowLayout) bindings[2];
        this.flowLayout.setTag(null);
        this.iconView = (AppCompatImageView) bindings[3];
        this.iconView.setTag(null);
        this.titleView = (AppCompatTextView) bindings[4];
        this.titleView.setTag(null);
        this.subtitleView = (AppCompatTextView) bindings[6];
        this.subtitleView.setTag(null);
        this.separator.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        // listeners
        mCallback35 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 alone is enough because every model block tests the mask 0x3, so
                // the initial pass also redraws all model-driven views.
                mDirtyFlags = 0x2L;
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
        // Id 158 is the only variable this binding accepts; any other id returns false and stores
        // nothing, and an object of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (158 == variableId) {
            setViewModel((BookingMenuItemUI.LoyaltyPointItemUI) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(BookingMenuItemUI.LoyaltyPointItemUI ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending initial-binding bit, so a model set before the first pass still
            // gets the click listener and gravity applied.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(158);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset in one locked step, so a setter that runs during this pass
        // sets bits for a later pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BookingMenuItemUI.LoyaltyPointItemUI viewModel = this.viewModel;
        String viewModelLabel = null;
        String viewModelTitle = null;
        String viewModelSubtitle = null;
        Bitmap viewModelIconBitmap = null;
        Drawable checkBoxBackground = null;
        boolean viewModelPremium = false;
        boolean viewModelChecked = false;
        boolean viewModelDisabled = false;
        boolean constraintLayoutEnabled = false;
        int labelViewVisibility = View.VISIBLE;
        int subtitleViewVisibility = View.VISIBLE;
        int disabledIndicatorVisibility = View.VISIBLE;

        // Either a new model (0x1) or the initial bind (0x2) recomputes every derived value; with
        // a null model the strings and bitmap stay null and the booleans false, so the texts
        // clear, the check is off, the row stays enabled and the label, subtitle and separator all
        // become GONE.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    viewModelPremium = viewModel.isPremiumMenu();
                    viewModelLabel = viewModel.getPoints();
                    viewModelChecked = viewModel.isSelected();
                    viewModelTitle = viewModel.getPointRemark();
                    viewModelSubtitle = viewModel.getRemark();
                    viewModelDisabled = viewModel.getPointDisabled();
                    viewModelIconBitmap = viewModel.getPointDrawable();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if(viewModelPremium) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(viewModelDisabled) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

    // Premium models get the premium tick drawable and others the plain tick; both are resolved
    // through the check box's own context.
    checkBoxBackground = AppCompatResources.getDrawable(viewModelPremium?checkBox.getContext():checkBox.getContext(), viewModelPremium?com.norvitix.android.R.drawable.checkbox_circle_tick_premium:com.norvitix.android.R.drawable.checkbox_circle_tick);
    boolean labelEmpty = TextUtils.isEmpty(viewModelLabel);
    boolean subtitleEmpty = TextUtils.isEmpty(viewModelSubtitle);
    // The separator is shown only for a disabled model: getPointDisabled() true gives VISIBLE and
    // false gives GONE.
    disabledIndicatorVisibility = viewModelDisabled?View.VISIBLE:View.GONE;
    boolean labelNotEmpty = !labelEmpty;
    boolean subtitleNotEmpty = !subtitleEmpty;
            if ((dirtyFlags & 0x3L) != 0) {
                if(labelNotEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(subtitleNotEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
    // A null or empty points string hides titleText without keeping its space, so "" gives GONE
    // and "120" gives VISIBLE; the subtitle follows the same rule with getRemark().
    labelViewVisibility = labelNotEmpty ? View.VISIBLE : View.GONE;
    subtitleViewVisibility = subtitleNotEmpty ? View.VISIBLE : View.GONE;
    // The outer layout is enabled exactly when the model is not disabled, which is how a disabled
    // point option stops taking input through this binding.
    constraintLayoutEnabled = !viewModelDisabled;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All model-driven views are written in one block whenever 0x1 or 0x2 is set, so one
            // pass never leaves the row half updated.
            ViewBindingAdapter.setBackground(this.checkBox, checkBoxBackground);
            CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelChecked);
            BindingAdapters.setViewEnabled(this.constraintLayout, constraintLayoutEnabled);
            ImageBindingAdapter.setBitmapDrawable(this.iconView, viewModelIconBitmap);
            TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
            TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitle);
            this.subtitleView.setVisibility(subtitleViewVisibility);
            this.separator.setVisibility(disabledIndicatorVisibility);
            TextViewBindingAdapter.setText(this.titleText, viewModelLabel);
            this.titleText.setVisibility(labelViewVisibility);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The click listener and the FlowLayout gravity of 16 do not depend on the model, so
            // they are set only on the initial pass and not on every model change.
            this.constraintLayout.setOnClickListener(this.mCallback35);
            FlowLayout.setGravity(this.flowLayout, 16);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int arg0, android.view.View arg1) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        BookingMenuItemUI.LoyaltyPointItemUI viewModel = this.viewModel;
        // viewModel.getOnLoyaltyPointClick() != null
        boolean viewModelOnClickJavaLangObjectNull = false;
        // viewModel.getOnLoyaltyPointClick()
        Function0<kotlin.Unit> viewModelOnClick = null;
        // viewModel.getOnLoyaltyPointClick().invoke()
        kotlin.Unit viewModelOnClickInvoke = null;



        // The model is read once into a local so the null check and the call use the same object;
        // a null model or a null click function makes the tap do nothing, and the Unit result is
        // dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModelOnClick = viewModel.getOnLoyaltyPointClick();

            viewModelOnClickJavaLangObjectNull = (viewModelOnClick) != (null);
            if (viewModelOnClickJavaLangObjectNull) {
                viewModelOnClickInvoke = viewModelOnClick.invoke();
            }
        }
    }
}
