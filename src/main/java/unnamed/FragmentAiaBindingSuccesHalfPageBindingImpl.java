/*
 * Binds a view model's LiveData values to an image, two text views and a button inside a
 * ConstraintLayout, tracking what changed in a long bitmask. Setters and LiveData callbacks only
 * set bits and request a rebind. executeBindings later takes and clears the mask under the lock,
 * re-reads only the sources whose bits are set, re-registers their observers and writes the views.
 * Each of the nine observed LiveData values owns one bit from 0x1 to 0x100, setViewModel sets
 * 0x200 and invalidateAll sets 0x400, so a new view model or a full invalidation refreshes every
 * view. A null title or description falls back to string resources.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.ui.activity.profile.mypoint.partner.viewmodel.AIABindingSuccessViewModel;

public class FragmentAiaBindingSuccesHalfPageBindingImpl extends FragmentAiaBindingSuccesHalfPageBinding {

    /**
     * Both statics are null, so there are no included layouts and no views looked up by id, and
     * mapBindings finds all five views through their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * After construction, every access to this mask happens inside synchronized(this), because
     * setters and LiveData callbacks write it while executeBindings reads and clears it.
     */
    private long dirtyFlags = -1L;

    public FragmentAiaBindingSuccesHalfPageBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        // The 5 is the number of views mapBindings collects: index 0 is the ConstraintLayout root,
        // 1 the ImageView, 2 and 3 TextViews and 4 the Button, matching the casts in the private
        // constructor.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentAiaBindingSuccesHalfPageBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The 9 reserves one local observable slot for each LiveData id from 0 to 8, the same ids
        // handled in onFieldChange and passed to updateLiveDataRegistration.
        super(dataBindingComponent, root, 9
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.Button) bindings[4]
        );
        // The tags were only needed for mapBindings to locate the views, so they are reset to null
        // once each view is held in a field.
        this.image.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.button.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag stores this binding on the root view, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The mask is assigned rather than ORed. Bit 0x400 alone matches every mask tested in
            // executeBindings, so all views are rebound whatever bits were set before.
            dirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This stays true from construction until executeBindings clears the mask, and becomes
            // true again after any setter call or LiveData change.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than the view model's returns false, so a caller setting variables
        // generically can tell the value was not taken. A non-null value of another type under id
        // 359 fails the cast.
        boolean variableSet = true;
        // 359 is the binding id of the viewModel variable
        if (359 == variableId) {
            setViewModel((com.norvitix.android.ui.activity.profile.mypoint.partner.viewmodel.AIABindingSuccessViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norvitix.android.ui.activity.profile.mypoint.partner.viewmodel.AIABindingSuccessViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x200 is in every executeBindings mask, so a new model, or null, re-reads all
            // nine LiveData values and moves every observer registration to the new model's
            // LiveData.
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id is the first argument given to updateLiveDataRegistration: 0 title, 1
        // description, 2 text color, 3 width, 4 background, 5 height, 6 image URL, 7 click
        // listener, 8 button text. Returning true makes the library schedule a rebind, and unknown
        // ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTextColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelWidth((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelBackground((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 5 :
                return onChangeViewModelHeight((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelImageUrl((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelClickListener((androidx.lifecycle.MutableLiveData<android.view.View.OnClickListener>) object, fieldId);
            case 8 :
                return onChangeViewModelButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // LiveData changes are reported with fieldId 0, the whole-object id, so only that case
        // sets bit 0x1. Any other fieldId returns false and leaves the mask alone, and the
        // handlers below follow the same pattern.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWidth(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelWidth, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBackground(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewModelBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeight(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageUrl(androidx.lifecycle.LiveData<java.lang.String> ViewModelImageUrl, int fieldId) {
        // The image URL is a read-only LiveData, unlike the other eight MutableLiveData sources,
        // but it is flagged the same way with bit 0x40.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelClickListener(androidx.lifecycle.MutableLiveData<android.view.View.OnClickListener> ViewModelClickListener, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The mask is copied and zeroed under the lock, so a change that arrives while views are
        // being written sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AIABindingSuccessViewModel viewModel = this.viewModel;
        int textColor = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTextColor = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        int width = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelWidth = null;
        android.graphics.drawable.Drawable background = null;
        Integer viewModelTextColorGetValue = null;
        int height = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelHeight = null;
        androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> viewModelBackground = null;
        java.lang.String imageUrl = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelImageUrl = null;
        android.view.View.OnClickListener clickListener = null;
        androidx.lifecycle.MutableLiveData<android.view.View.OnClickListener> viewModelClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelButtonText = null;
        java.lang.String buttonText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDescription = null;
        java.lang.String viewModelDescriptionGetValue = null;
        boolean viewModelDescriptionNotNull = false;
        boolean viewModelTitleNotNull = false;
        Integer viewModelHeightGetValue = null;
        java.lang.String viewModelTitleGetValue = null;
        Integer viewModelWidthGetValue = null;

        // 0x7ff covers every bit set by the flag methods, setViewModel and invalidateAll. With
        // none of them set, every block below is skipped and no view is touched.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x601 means a title change, a new view model or a full invalidation. For example, a
            // title-only change gives mask 0x1, which runs this block and later only the subtitle
            // setText, leaving the other views untouched.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getBannerTitle();
                    }
                    // This points slot 0 at whatever title LiveData the current model returns, or
                    // at null when there is no model, so later title changes reach
                    // onChangeViewModelTitle.
                    updateLiveDataRegistration(0, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }


                    // The null test decides further down whether the resource default replaces the
                    // title. Bits 0x800 and 0x1000 only record in the local copy which branch was
                    // taken.
                    viewModelTitleNotNull = (viewModelTitleGetValue) != (null);
                if((dirtyFlags & 0x601L) != 0) {
                    if(viewModelTitleNotNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
            else {
                    // With no title-related bit set, the fallback step and the subtitle write
                    // below are skipped too, so this false value never overwrites the text.
                    viewModelTitleNotNull = false;
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.getBannerText();
                    }
                    updateLiveDataRegistration(1, viewModelDescription);


                    if (viewModelDescription != null) {
                        // read viewModel.description.getValue()
                        viewModelDescriptionGetValue = viewModelDescription.getValue();
                    }


                    viewModelDescriptionNotNull = (viewModelDescriptionGetValue) != (null);
                if((dirtyFlags & 0x602L) != 0) {
                    if(viewModelDescriptionNotNull) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
            else {
                    viewModelDescriptionNotNull = false;
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.textColor
                        viewModelTextColor = viewModel.getBtn1TextColor();
                    }
                    updateLiveDataRegistration(2, viewModelTextColor);


                    if (viewModelTextColor != null) {
                        // read viewModel.textColor.getValue()
                        viewModelTextColorGetValue = viewModelTextColor.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.textColor.getValue())
                    textColor = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTextColorGetValue);
            }
            // 0x668 groups width (0x8), height (0x20) and image URL (0x40) with the view-model and
            // full bits. A change to any one of them re-reads and re-registers all three, since
            // loadImage takes them in one call.
            if ((dirtyFlags & 0x668L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.width
                        viewModelWidth = viewModel.getButtonWidth();
                        // read viewModel.height
                        viewModelHeight = viewModel.getButtonHeight();
                        // read viewModel.imageUrl
                        viewModelImageUrl = viewModel.getPointIconUrl();
                    }
                    updateLiveDataRegistration(3, viewModelWidth);
                    updateLiveDataRegistration(5, viewModelHeight);
                    updateLiveDataRegistration(6, viewModelImageUrl);


                    if (viewModelWidth != null) {
                        // read viewModel.width.getValue()
                        viewModelWidthGetValue = viewModelWidth.getValue();
                    }
                    if (viewModelHeight != null) {
                        // read viewModel.height.getValue()
                        viewModelHeightGetValue = viewModelHeight.getValue();
                    }
                    if (viewModelImageUrl != null) {
                        // read viewModel.imageUrl.getValue()
                        imageUrl = viewModelImageUrl.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.width.getValue())
                    width = androidx.databinding.ViewDataBinding.safeUnbox(viewModelWidthGetValue);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.height.getValue())
                    height = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHeightGetValue);
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.background
                        viewModelBackground = viewModel.getButtonBackground();
                    }
                    updateLiveDataRegistration(4, viewModelBackground);


                    // A null background value is kept as null and still passed to setBackground
                    // below.
                    if (viewModelBackground != null) {
                        // read viewModel.background.getValue()
                        background = viewModelBackground.getValue();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.clickListener
                        viewModelClickListener = viewModel.getClickListener();
                    }
                    updateLiveDataRegistration(7, viewModelClickListener);


                    if (viewModelClickListener != null) {
                        // read viewModel.clickListener.getValue()
                        clickListener = viewModelClickListener.getValue();
                    }
            }
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonText
                        viewModelButtonText = viewModel.getBtn1Text();
                    }
                    updateLiveDataRegistration(8, viewModelButtonText);


                    if (viewModelButtonText != null) {
                        // read viewModel.buttonText.getValue()
                        buttonText = viewModelButtonText.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // The default string is resolved through the subtitle view's resources only when the
            // title value is null, which includes having no model, and the result is shown in the
            // subtitle view.
            if (!viewModelTitleNotNull) {
                    viewModelTitleGetValue = subtitle.getResources().getString(com.daltelor.R.string.aia_bind_success_title);
            }
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // A null description likewise becomes aia_bind_success_desc, and it is shown in the
            // view held as title, not in subtitle.
            if (!viewModelDescriptionNotNull) {
                    viewModelDescriptionGetValue = title.getResources().getString(com.daltelor.R.string.aia_bind_success_desc);
            }
        }
        if ((dirtyFlags & 0x668L) != 0) {

            // This reruns for width, height or URL changes. The URL, the computed size and a
            // drawable resolved from icon_appicon_aia are handed to ImageBindingAdapter, and a
            // null URL still reaches it.
            ImageBindingAdapter.loadImage(this.image, imageUrl, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(image.getContext(), com.norvitix.android.R.drawable.icon_appicon_aia), 0f, 0f, false, null, width, height, null, null);
        }
        // 0x628 leaves out the URL bit 0x40. A URL-only change with mask 0x40 gives 0x40 & 0x628 =
        // 0, so the view is not resized, while a width or height change does resize the ImageView.
        if ((dirtyFlags & 0x628L) != 0) {

            BindingAdapters.setLayoutSizeDp(this.image, width, height);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelDescriptionGetValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.button, background);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // A null listener from the model is applied as well, replacing any listener set
            // earlier.
            this.button.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, buttonText);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            this.button.setTextColor(textColor);
        }
    }

}
