/*
 * Fills an image, two text views and a button from the view model's LiveData, using a long bitmask
 * so each rebind touches only what changed. Each flag method sets one bit per LiveData,
 * setViewModel sets 0x400 and invalidateAll sets 0x800. executeBindings snapshots and clears the
 * mask under the lock, re-reads and re-registers each changed source, and then writes the views.
 * Unlike the half-page binding, it also drives the button's visibility and passes no app-icon
 * drawable to the image loader.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norvitix.android.ui.activity.profile.mypoint.partner.viewmodel.AIABindingSuccessViewModel;

/**
 * Data binding for the AIA binding-success layout. It observes ten LiveData fields of
 * AIABindingSuccessViewModel, with local ids 0-9, and pushes them into the image, title,
 * description and confirmButton views.
 */
public class FragmentAiaBindingSuccessFullPageBindingImpl extends FragmentAiaBindingSuccessFullPageBinding {

    /**
     * Both statics are null, so no layouts are included and no views are looked up by id. Every
     * view is found through its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
        sIncludes = null;
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    // one bit per observed LiveData; 0x400 marks the view model, 0x800 a full rebind
    private long dirtyFlags = -1L;

    public FragmentAiaBindingSuccessFullPageBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                    @NonNull View root) {
        // 5 is the number of tagged views. bindings[0] is the root, 1 the image, 2 the title, 3
        // the description and 4 the confirmButton.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentAiaBindingSuccessFullPageBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                     @NonNull View root, @NonNull Object[] bindings) {
        // The 10 reserves one observable slot for each local LiveData id from 0 to 9, the ids
        // passed to updateLiveDataRegistration in executeBindings.
        super(bindingComponent, root, 10
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (Button) bindings[4]
        );
        // The tags served only to let mapBindings locate the views, so each is reset to null once
        // its view is held in a field.
        this.imageView.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.confirmButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag ties this binding to the root view before the first full bind is scheduled.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is assigned, not ORed. 0x800 alone is part of every mask tested in
                // executeBindings, so the next pass refreshes every view regardless of earlier
                // bits.
                this.dirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false. 359 is the same id later passed to notifyPropertyChanged in
        // setViewModel.
        if (359 == variableId) {
            setViewModel((AIABindingSuccessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AIABindingSuccessViewModel variable) {
        this.viewModel = variable;
        synchronized(this) {
            // 0x400 appears in every mask tested in executeBindings, so switching models, or
            // clearing to null, re-reads all ten LiveData sources and moves every observer to the
            // new model's LiveData.
            dirtyFlags |= 0x400L;
        }
                notifyPropertyChanged(359);
                super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number must match the first argument of an updateLiveDataRegistration call: 0
        // title, 1 description, 2 button visibility, 3 button text color, 4 width, 5 background, 6
        // height, 7 image URL, 8 click listener, 9 button text. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeDescription((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeButtonVisible((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeTitleColor((MutableLiveData<Integer>) object, fieldId);
            case 4 :
                return onChangeImageWidth((MutableLiveData<Integer>) object, fieldId);
            case 5 :
                return onChangeBackground((MutableLiveData<Drawable>) object, fieldId);
            case 6 :
                return onChangeImageHeight((MutableLiveData<Integer>) object, fieldId);
            case 7 :
                return onChangeImageUrl((LiveData<String>) object, fieldId);
            case 8 :
                return onChangeOnClickListener((MutableLiveData<View.OnClickListener>) object, fieldId);
            case 9 :
                return onChangeButtonText((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(MutableLiveData<String> viewModelTitle, int fieldId) {
        // Only fieldId 0, the whole-object id that LiveData changes report, sets the bit, and the
        // same check guards every handler below. Returning true lets the library schedule
        // executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescription(MutableLiveData<String> viewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtonVisible(MutableLiveData<java.lang.Boolean> viewModelButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleColor(MutableLiveData<Integer> viewModelTitleColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImageWidth(MutableLiveData<Integer> viewModelImageWidth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBackground(MutableLiveData<Drawable> viewModelBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImageHeight(MutableLiveData<Integer> viewModelImageHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImageUrl(LiveData<String> viewModelImageUrl, int fieldId) {
        // The image URL source is a read-only LiveData but is flagged like the mutable ones, with
        // bit 0x80.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOnClickListener(MutableLiveData<View.OnClickListener> viewModelOnClickListener, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtonText(MutableLiveData<String> viewModelButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The mask is copied and zeroed under the lock, so a change arriving while views are
            // being written sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AIABindingSuccessViewModel viewModel = this.viewModel;
        String viewModelTitle = null;
        boolean viewModelTitleNotNull = false;
        String viewModelDescription = null;
        boolean viewModelDescriptionNotNull = false;
        int viewModelButtonVisibility = 0;
        int viewModelTitleColor = 0;
        int viewModelImageWidth = 0;
        int viewModelImageHeight = 0;
        String viewModelImageUrl = null;
        Drawable viewModelBackground = null;
        View.OnClickListener viewModelOnClickListener = null;
        String viewModelButtonText = null;

        // 0xfff spans bits 0x1 through 0x800. When none of them is set, nothing is read, and every
        // later view write is skipped too because each mask below is a subset.
        if ((dirtyFlags & 0xfffL) != 0) {
                // For example, setViewModel with a model whose title value is null gives mask
                // 0x400. 0x400 & 0xc01 is nonzero, so the LiveData is registered under id 0, its
                // null value is read, and the fallback below supplies the resource string.
                if((dirtyFlags & 0xc01L) != 0) {
                    MutableLiveData<String> viewModelTitleViewModel = null;
                    if (viewModel != null) {
                        viewModelTitleViewModel = viewModel.getBannerTitle();
                    }
                    updateLiveDataRegistration(0, viewModelTitleViewModel);
                    if (viewModelTitleViewModel != null) {
                        viewModelTitle = viewModelTitleViewModel.getValue();
                    }
                    // This test drives the resource fallback further down. Bits 0x1000 and 0x2000
                    // only record the branch in the local copy of the mask.
                    viewModelTitleNotNull = viewModelTitle != null;
                    if((dirtyFlags & 0xc01L) != 0) {
                        if(viewModelTitleNotNull) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                }
                if((dirtyFlags & 0xc02L) != 0) {
                    MutableLiveData<String> viewModelDescriptionViewModel = null;
                    if (viewModel != null) {
                        viewModelDescriptionViewModel = viewModel.getBannerText();
                    }
                    updateLiveDataRegistration(1, viewModelDescriptionViewModel);
                    if (viewModelDescriptionViewModel != null) {
                        viewModelDescription = viewModelDescriptionViewModel.getValue();
                    }
                    viewModelDescriptionNotNull = viewModelDescription != null;
                    if((dirtyFlags & 0xc02L) != 0) {
                        if(viewModelDescriptionNotNull) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                }
                if((dirtyFlags & 0xc04L) != 0) {
                    MutableLiveData<java.lang.Boolean> viewModelButtonVisibleViewModel = null;
                    if (viewModel != null) {
                        viewModelButtonVisibleViewModel = viewModel.getBtnVisible();
                    }
                    updateLiveDataRegistration(2, viewModelButtonVisibleViewModel);
                    // safeUnbox turns a missing or null value into false, so the confirmButton is GONE
                    // until the view model says otherwise.
                    boolean viewModelButtonVisible = ViewDataBinding.safeUnbox(viewModelButtonVisibleViewModel != null
                            ? viewModelButtonVisibleViewModel.getValue() : null);
                    if((dirtyFlags & 0xc04L) != 0) {
                        if(viewModelButtonVisible) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
                    // GONE, not INVISIBLE, so a hidden button takes no layout space.
                    viewModelButtonVisibility = viewModelButtonVisible ? View.VISIBLE : View.GONE;
                }
                if((dirtyFlags & 0xc08L) != 0) {
                    MutableLiveData<Integer> viewModelTitleColorViewModel = null;
                    if (viewModel != null) {
                        viewModelTitleColorViewModel = viewModel.getBtn1TextColor();
                    }
                    updateLiveDataRegistration(3, viewModelTitleColorViewModel);
                    // getBtn1TextColor feeds the confirm button's text color despite the local
                    // names. A null value unboxes to 0, a fully transparent color.
                    viewModelTitleColor = ViewDataBinding.safeUnbox(viewModelTitleColorViewModel != null
                            ? viewModelTitleColorViewModel.getValue() : null);
                }
                // 0xcd0 joins width (0x10), height (0x40) and URL (0x80) with the model and full
                // bits. All three are re-read and re-registered together when any one changes,
                // because loadImage takes them in one call.
                if((dirtyFlags & 0xcd0L) != 0) {
                    MutableLiveData<Integer> viewModelImageWidthViewModel = null;
                    MutableLiveData<Integer> viewModelImageHeightViewModel = null;
                    LiveData<String> viewModelImageUrlViewModel = null;
                    if (viewModel != null) {
                        viewModelImageWidthViewModel = viewModel.getButtonWidth();
                        viewModelImageHeightViewModel = viewModel.getButtonHeight();
                        viewModelImageUrlViewModel = viewModel.getPointIconUrl();
                    }
                    updateLiveDataRegistration(4, viewModelImageWidthViewModel);
                    updateLiveDataRegistration(6, viewModelImageHeightViewModel);
                    updateLiveDataRegistration(7, viewModelImageUrlViewModel);
                    Integer viewModelImageWidthGetValue = viewModelImageWidthViewModel != null
                            ? viewModelImageWidthViewModel.getValue() : null;
                    Integer viewModelImageHeightGetValue = viewModelImageHeightViewModel != null
                            ? viewModelImageHeightViewModel.getValue() : null;
                    viewModelImageUrl = viewModelImageUrlViewModel != null ? viewModelImageUrlViewModel.getValue() : null;
                    // A null width or height unboxes to 0, and that 0 reaches both loadImage and
                    // setLayoutSizeDp.
                    viewModelImageWidth = ViewDataBinding.safeUnbox(viewModelImageWidthGetValue);
                    viewModelImageHeight = ViewDataBinding.safeUnbox(viewModelImageHeightGetValue);
                }
                if((dirtyFlags & 0xc20L) != 0) {
                    MutableLiveData<Drawable> viewModelBackgroundViewModel = null;
                    if (viewModel != null) {
                        viewModelBackgroundViewModel = viewModel.getButtonBackground();
                    }
                    updateLiveDataRegistration(5, viewModelBackgroundViewModel);
                    if (viewModelBackgroundViewModel != null) {
                        viewModelBackground = viewModelBackgroundViewModel.getValue();
                    }
                }
                // 0xd00 is the click-listener bit 0x100 plus the model and full bits.
                if((dirtyFlags & 0xd00L) != 0) {
                    MutableLiveData<View.OnClickListener> viewModelOnClickListenerViewModel = null;
                    if (viewModel != null) {
                        viewModelOnClickListenerViewModel = viewModel.getClickListener();
                    }
                    updateLiveDataRegistration(8, viewModelOnClickListenerViewModel);
                    if (viewModelOnClickListenerViewModel != null) {
                        viewModelOnClickListener = viewModelOnClickListenerViewModel.getValue();
                    }
                }
                if((dirtyFlags & 0xe00L) != 0) {
                    MutableLiveData<String> viewModelButtonTextViewModel = null;
                    if (viewModel != null) {
                        viewModelButtonTextViewModel = viewModel.getBtn1Text();
                    }
                    updateLiveDataRegistration(9, viewModelButtonTextViewModel);
                    if (viewModelButtonTextViewModel != null) {
                        viewModelButtonText = viewModelButtonTextViewModel.getValue();
                    }
                }
        }
        // fall back to the default texts when the view model has none
        if ((dirtyFlags & 0xc01L) != 0) {
            if(!viewModelTitleNotNull) {
                // The default is resolved through messageText's resources only when the title
                // value is null or there is no model, and the title ends up in messageText.
                viewModelTitle = messageText.getResources().getString(com.daltelor.R.string.aia_bind_success_title);
            }
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            if(!viewModelDescriptionNotNull) {
                // Same fallback for the description, which is written to titleText.
                viewModelDescription = titleText.getResources().getString(com.daltelor.R.string.aia_bind_success_desc);
            }
        }
        if ((dirtyFlags & 0xcd0L) != 0) {
            // This runs for width, height or URL changes, and a null URL is passed through. The
            // fourth argument is null here, where the half-page binding passes an app-icon
            // drawable.
            ImageBindingAdapter.loadImage(this.imageView, viewModelImageUrl, null, null, 0.0f, 0.0f, false, null, viewModelImageWidth, viewModelImageHeight, null, null);
        }
        if ((dirtyFlags & 0xc50L) != 0) {
            // 0xc50 omits the URL bit 0x80. With mask 0x80, 0x80 & 0xc50 = 0, so a new URL reloads
            // the image without resetting the view's size.
            BindingAdapters.setLayoutSizeDp(this.imageView, viewModelImageWidth, viewModelImageHeight);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelDescription);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, viewModelTitle);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            ViewBindingAdapter.setBackground(this.confirmButton, viewModelBackground);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            // A null listener is applied too, replacing one set earlier.
            this.confirmButton.setOnClickListener(viewModelOnClickListener);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            TextViewBindingAdapter.setText(this.confirmButton, viewModelButtonText);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            // This runs only for bit 0x8 or a model or full rebind. Until the model supplies a
            // color, the text uses the transparent 0.
            this.confirmButton.setTextColor(viewModelTitleColor);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            this.confirmButton.setVisibility(viewModelButtonVisibility);
        }
    }
}
