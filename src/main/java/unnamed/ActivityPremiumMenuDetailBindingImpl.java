/*
 * Maps twelve LiveData values of a PremiumMenuDetailViewModel onto the premium menu detail views:
 * loading state, price texts, photo URL, button state and colours, icon size and margin, toolbar
 * alpha and menu data. Each LiveData occupies a numbered slot n, and its change callback sets bit
 * 1<<n of mDirtyFlags. setViewModel sets 0x1000, invalidateAll sets 0x2000, and each path ends in
 * a rebind request. executeBindings then takes the bits under the lock, recomputes and
 * re-registers only the values whose mask (their own bit or 0x3000) is set, and applies the
 * results to the views.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lihang.ShadowLayout;
import com.norvitix.android.network.models.BookingMenuModel;
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.premiumMenu.PremiumMenuDetailViewModel;
import com.norvitix.android.ui.activity.widget.NorviTixToolBar;

/**
 * The unchecked casts in onFieldChange hold only while each slot number there matches the LiveData
 * type registered under it in executeBindings.
 */
@SuppressWarnings("unchecked")
public class ActivityPremiumMenuDetailBindingImpl extends ActivityPremiumMenuDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps four resource ids to binding slots 14 to 17 of the 18 that mapBindings fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.norvitix.android.R.id.toolbar_layout, 14);
        sViewsWithIds.put(com.norvitix.android.R.id.shadow, 15);
        sViewsWithIds.put(com.norvitix.android.R.id.half_width_view, 16);
        sViewsWithIds.put(com.norvitix.android.R.id.bottom_bar, 17);
    }

    // views
    @NonNull
    private final RelativeLayout relativeLayout;
    @NonNull
    private final ShadowLayout shadowLayout;
    @NonNull
    private final ImageView logoImage;
    @NonNull
    private final View footerView;
    @NonNull
    private final ConstraintLayout constraintLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final LinearLayoutCompat contentLayout;
    @NonNull
    private final TextView subtitleText;
    /**
     * The -1 lasts only until the constructor's invalidateAll replaces it with 0x2000.
     */
    private long mDirtyFlags = -1L;

    public ActivityPremiumMenuDetailBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Eighteen slots, indices 0 to 17, are filled from the inflated tree and cast to their
        // view types by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ActivityPremiumMenuDetailBindingImpl(final DataBindingComponent bindingComponent,
                                     final View root, final Object[] bindings) {
        // The 12 reserves one observed slot per LiveData, numbered 0 to 11 to match the cases of
        // onFieldChange. The superclass's parameter order, not the slot order, decides which named
        // field each view becomes.
        super(bindingComponent, root, 12,
                (ConstraintLayout) bindings[4], (Button) bindings[13], (FrameLayout) bindings[1],
                (TextView) bindings[6], (ImageView) bindings[2], (ProgressBar) bindings[3],
                (View) bindings[15], (NorviTixToolBar) bindings[14]
        , (View) bindings[16], (View) bindings[17]);
        // initialize views
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        this.container.setTag(null);
        this.relativeLayout = (RelativeLayout) bindings[0];
        this.relativeLayout.setTag(null);
        this.shadowLayout = (ShadowLayout) bindings[10];
        this.shadowLayout.setTag(null);
        this.logoImage = (ImageView) bindings[11];
        this.logoImage.setTag(null);
        this.footerView = (View) bindings[12];
        this.footerView.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[5];
        this.constraintLayout.setTag(null);
        this.titleText = (TextView) bindings[7];
        this.titleText.setTag(null);
        this.contentLayout = (LinearLayoutCompat) bindings[8];
        this.contentLayout.setTag(null);
        this.subtitleText = (TextView) bindings[9];
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.image.setTag(null);
        this.progressBar.setTag(null);
        // set root
        setRootTag(root);
        // Leaves only 0x2000 set and schedules the first pass, which fills every view from
        // whatever view model is set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every per-value mask below includes 0x3000, so this bit alone recomputes and
            // reapplies all values.
            mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including a lone LiveData bit that has not been processed yet.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Only id 359, the id setViewModel announces, is handled; other ids return false.
        if (359 == variableId) {
            setViewModel((PremiumMenuDetailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable final PremiumMenuDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x1000 is in every mask too, so a new view model re-reads all twelve LiveData and
            // both listeners. Each re-registration drops the observer on the previous view model's
            // LiveData.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slot numbers follow the updateLiveDataRegistration calls in executeBindings: slot 3
        // holds isClosed and slot 5 getIconSize, for example, whatever the handler is named.
        switch (localFieldId) {
            case 0:
                return onChangeLoading((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeTitle((MutableLiveData<SpannableStringBuilder>) object, fieldId);
            case 2:
                return onChangeSubtitle((LiveData<String>) object, fieldId);
            case 3:
                return onChangeShowFooter((LiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeFlagLiveData((LiveData<Boolean>) object, fieldId);
            case 5:
                return onChangeAlpha((MutableLiveData<Float>) object, fieldId);
            case 6:
                return onChangeTextColor((MutableLiveData<Integer>) object, fieldId);
            case 7:
                return onChangeAlphaValue((MutableLiveData<Float>) object, fieldId);
            case 8:
                return onChangeSubtitle2((MutableLiveData<SpannableStringBuilder>) object, fieldId);
            case 9:
                return onChangeMenuModel((MutableLiveData<BookingMenuModel>) object, fieldId);
            case 10:
                return onChangeAlphaFloat((MutableLiveData<Float>) object, fieldId);
            case 11:
                return onChangeTintColor((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoading(final MutableLiveData<Boolean> viewModelLoading, final int fieldId) {
        // All twelve handlers share this shape: field id 0, the whole-value change, sets the
        // slot's bit and returns true so the base class schedules a rebind. Other ids return false
        // and change nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(final MutableLiveData<SpannableStringBuilder> viewModelTitle, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(final LiveData<String> viewModelSubtitle, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeShowFooter(final LiveData<Boolean> viewModelShowFooter, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x8 reports isClosed changes and lies in the 0x3018 mask that recomputes the
                // action button's visibility.
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlagLiveData(final LiveData<Boolean> viewModelFlagLiveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x10 reports getButtonHidden changes, the other half of that 0x3018 mask.
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAlpha(final MutableLiveData<Float> viewModelFrameMargin, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x20 reapplies the container's margin from getIconSize.
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTextColor(final MutableLiveData<Integer> viewModelThemeColor, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x40 refreshes the button, shadow, logo tint and text colours from
                // getButtonColor.
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAlphaValue(final MutableLiveData<Float> viewModelImageAlpha, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x80 reapplies the image alpha from getToolbarAlpha.
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitle2(final MutableLiveData<SpannableStringBuilder> viewModelSubtitle2, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x100 refreshes text and visibility from getOriginalPriceText.
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMenuModel(final MutableLiveData<BookingMenuModel> viewModelMenuModel, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x200 recomputes the three menu-driven visibilities from getMenuData.
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAlphaFloat(final MutableLiveData<Float> viewModelAlphaFloat, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x400 reapplies rootLayout's margin from getIconMargin.
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTintColor(final MutableLiveData<Integer> viewModelTintColor, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x800 refreshes the button text colour, the shadow's back colour and the
                // constraintLayout background from getButtonTextColor.
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing in one locked step sends bits set by callbacks during this pass to
        // the next pass rather than losing them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final PremiumMenuDetailViewModel viewModel = this.viewModel;
        float imageAlpha = 0.0F;
        SpannableStringBuilder title;
        Float frameMargin;
        int themeColor;
        boolean hideButton;
        View.OnClickListener priceClickListener;
        SpannableStringBuilder description;
        int descriptionVisibility;
        String imageUrl;
        int imageVisibility;
        View.OnClickListener buttonClickListener;
        boolean buttonHidden;
        Float containerMargin;
        int accentColor;
        int priceLayoutVisibility;
        int footerVisibility;
        int progressVisibility;
        int containerVisibility;
        int titleVisibility;
        Integer themeColorValue;
        if ((dirtyFlags & 0x3fffL) != 0L) {
            // Each value is recomputed when its own bit or 0x3000 is set. Here 0x3001 covers a
            // loading change, a replaced view model or a full invalidate.
            long loadingFlags = dirtyFlags & 0x3001L;
            if (loadingFlags != 0L) {
                MutableLiveData<Boolean> viewModelLoading;
                if (viewModel != null) {
                    viewModelLoading = viewModel.isLoading();
                } else {
                    viewModelLoading = null;
                }
                updateLiveDataRegistration(0, viewModelLoading);
                // safeUnbox turns a null value or a missing LiveData into false, so the progressBar
                // bar is then GONE.
                boolean loading = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                if (loadingFlags != 0L) {
                    // Bits above 0x2000 record which branch was taken. They live only in this
                    // local copy, and of them only 0x10000 is tested later, to decide whether
                    // isClosed is read.
                    dirtyFlags |= loading ? 0x20000000L : 0x10000000L;
                }
                progressVisibility = loading ? View.VISIBLE : View.GONE;
            } else {
                // 0 equals View.VISIBLE, but placeholders like this are never applied: each view
                // update below is guarded by the same mask that skipped this branch.
                progressVisibility = 0;
            }
            long titleFlags = dirtyFlags & 0x3002L;
            if (titleFlags != 0L) {
                MutableLiveData<SpannableStringBuilder> viewModelTitle;
                if (viewModel != null) {
                    viewModelTitle = viewModel.getPriceText();
                } else {
                    viewModelTitle = null;
                }
                updateLiveDataRegistration(1, viewModelTitle);
                if (viewModelTitle != null) {
                    title = viewModelTitle.getValue();
                } else {
                    title = null;
                }
                // TextUtils.isEmpty treats null and zero-length text alike, so a missing view
                // model, a missing LiveData or an empty price text all yield GONE.
                boolean hasTitle = !TextUtils.isEmpty(title);
                if (titleFlags != 0L) {
                    dirtyFlags |= hasTitle ? 0x80000L : 0x40000L;
                }
                titleVisibility = hasTitle ? View.VISIBLE : View.GONE;
            } else {
                titleVisibility = 0;
                title = null;
            }
            long imageFlags = dirtyFlags & 0x3004L;
            if (imageFlags != 0L) {
                LiveData<String> viewModelImageUrl;
                if (viewModel != null) {
                    viewModelImageUrl = viewModel.getCurrentDishPhotoUrl();
                } else {
                    viewModelImageUrl = null;
                }
                updateLiveDataRegistration(2, viewModelImageUrl);
                if (viewModelImageUrl != null) {
                    imageUrl = viewModelImageUrl.getValue();
                } else {
                    imageUrl = null;
                }
                boolean hasImage = !TextUtils.isEmpty(imageUrl);
                if (imageFlags != 0L) {
                    // Example: a null or empty URL gives GONE, and the same value still reaches
                    // loadImage below.
                    dirtyFlags |= hasImage ? 0x2000000L : 0x1000000L;
                }
                imageVisibility = hasImage ? View.VISIBLE : View.GONE;
            } else {
                imageUrl = null;
                imageVisibility = 0;
            }
            // The listeners are plain getters with no LiveData to observe. They are refetched only
            // when the view model is replaced or on a full invalidate, matching the 0x3000 guard
            // on their setters.
            if ((dirtyFlags & 0x3000L) != 0L && viewModel != null) {
                buttonClickListener = viewModel.getButtonClickListener();
                priceClickListener = viewModel.getPriceClickListener();
            } else {
                buttonClickListener = null;
                priceClickListener = null;
            }
            long buttonFlags = dirtyFlags & 0x3018L;
            if (buttonFlags != 0L) {
                LiveData<Boolean> viewModelButtonHidden;
                if (viewModel != null) {
                    viewModelButtonHidden = viewModel.getButtonHidden();
                } else {
                    viewModelButtonHidden = null;
                }
                updateLiveDataRegistration(4, viewModelButtonHidden);
                // Only the false branch sets 0x10000, which is what lets isClosed be read after
                // this block.
                buttonHidden = ViewDataBinding.safeUnbox(viewModelButtonHidden != null ? viewModelButtonHidden.getValue() : null);
                if (buttonFlags != 0L) {
                    if (buttonHidden) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
            } else {
                buttonHidden = false;
            }
            // frameMargin stays boxed and may be null; it is handed to the margin adapter
            // unchanged.
            if ((dirtyFlags & 0x3020L) != 0L) {
                MutableLiveData<Float> viewModelFrameMargin;
                if (viewModel != null) {
                    viewModelFrameMargin = viewModel.getIconSize();
                } else {
                    viewModelFrameMargin = null;
                }
                updateLiveDataRegistration(5, viewModelFrameMargin);
                if (viewModelFrameMargin != null) {
                    frameMargin = viewModelFrameMargin.getValue();
                } else {
                    frameMargin = null;
                }
            } else {
                frameMargin = null;
            }
            if ((dirtyFlags & 0x3040L) != 0L) {
                MutableLiveData<Integer> viewModelThemeColor;
                if (viewModel != null) {
                    viewModelThemeColor = viewModel.getButtonColor();
                } else {
                    viewModelThemeColor = null;
                }
                updateLiveDataRegistration(6, viewModelThemeColor);
                if (viewModelThemeColor != null) {
                    themeColorValue = viewModelThemeColor.getValue();
                } else {
                    themeColorValue = null;
                }
                // A null colour unboxes to 0, and the boxed themeColorValue is kept as well for
                // the adapter calls that take an Integer.
                themeColor = ViewDataBinding.safeUnbox(themeColorValue);
            } else {
                themeColorValue = null;
                themeColor = 0;
            }
            if ((dirtyFlags & 0x3080L) != 0L) {
                MutableLiveData<Float> viewModelImageAlpha;
                if (viewModel != null) {
                    viewModelImageAlpha = viewModel.getToolbarAlpha();
                } else {
                    viewModelImageAlpha = null;
                }
                updateLiveDataRegistration(7, viewModelImageAlpha);
                // A null alpha unboxes to 0.0F, which makes the image fully transparent when
                // applied.
                imageAlpha = ViewDataBinding.safeUnbox(viewModelImageAlpha != null ? viewModelImageAlpha.getValue() : null);
            }
            long descriptionFlags = dirtyFlags & 0x3100L;
            if (descriptionFlags != 0L) {
                MutableLiveData<SpannableStringBuilder> viewModelDescription;
                if (viewModel != null) {
                    viewModelDescription = viewModel.getOriginalPriceText();
                } else {
                    viewModelDescription = null;
                }
                updateLiveDataRegistration(8, viewModelDescription);
                if (viewModelDescription != null) {
                    description = viewModelDescription.getValue();
                } else {
                    description = null;
                }
                // A null or empty original price text gives GONE, the same rule as the price text
                // above.
                boolean empty = TextUtils.isEmpty(description);
                // hideButton starts true here and in every other placeholder path; only the button
                // block after this one can turn it false.
                hideButton = true;
                boolean hasDescription = !empty;
                if (descriptionFlags != 0L) {
                    dirtyFlags |= hasDescription ? 0x200000L : 0x100000L;
                }
                descriptionVisibility = hasDescription ? View.VISIBLE : View.GONE;
            } else {
                hideButton = true;
                description = null;
                descriptionVisibility = 0;
            }
            long menuFlags = dirtyFlags & 0x3200L;
            if (menuFlags != 0L) {
                MutableLiveData<BookingMenuModel> viewModelMenuModel;
                if (viewModel != null) {
                    viewModelMenuModel = viewModel.getMenuData();
                } else {
                    viewModelMenuModel = null;
                }
                updateLiveDataRegistration(9, viewModelMenuModel);
                BookingMenuModel menuModel;
                if (viewModelMenuModel != null) {
                    menuModel = viewModelMenuModel.getValue();
                } else {
                    menuModel = null;
                }
                // When there is no menu value, whether it is unset or the view model is null,
                // isMultiPrice also stays false.
                boolean noMenu = menuModel == null;
                if (menuFlags != 0L) {
                    dirtyFlags |= noMenu ? 0x80000000L : 0x40000000L;
                }
                boolean isMultiPrice;
                if (menuModel != null) {
                    isMultiPrice = menuModel.isMultiPrice();
                } else {
                    isMultiPrice = false;
                }
                if ((dirtyFlags & 0x3200L) != 0L) {
                    if (isMultiPrice) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x400000L;
                    }
                }
                // Without a menu the container is GONE. With one it is VISIBLE.
                containerVisibility = noMenu ? View.GONE : View.VISIBLE;
                // Example: a multi-price menu gives footer GONE and price layout VISIBLE, a
                // single-price menu gives the reverse, and no menu gives footer VISIBLE and price
                // layout GONE.
                footerVisibility = isMultiPrice ? View.GONE : View.VISIBLE;
                priceLayoutVisibility = isMultiPrice ? View.VISIBLE : View.GONE;
            } else {
                footerVisibility = 0;
                priceLayoutVisibility = 0;
                containerVisibility = 0;
            }
            if ((dirtyFlags & 0x3400L) != 0L) {
                MutableLiveData<Float> viewModelContainerMargin;
                if (viewModel != null) {
                    viewModelContainerMargin = viewModel.getIconMargin();
                } else {
                    viewModelContainerMargin = null;
                }
                updateLiveDataRegistration(10, viewModelContainerMargin);
                if (viewModelContainerMargin != null) {
                    containerMargin = viewModelContainerMargin.getValue();
                } else {
                    containerMargin = null;
                }
            } else {
                containerMargin = null;
            }
            if ((dirtyFlags & 0x3800L) != 0L) {
                MutableLiveData<Integer> viewModelAccentColor;
                if (viewModel != null) {
                    viewModelAccentColor = viewModel.getButtonTextColor();
                } else {
                    viewModelAccentColor = null;
                }
                updateLiveDataRegistration(11, viewModelAccentColor);
                // A null text colour unboxes to 0, which as a colour int is fully transparent.
                accentColor = ViewDataBinding.safeUnbox(viewModelAccentColor != null ? viewModelAccentColor.getValue() : null);
            } else {
                accentColor = 0;
            }
        } else {
            // These placeholders only satisfy Java's definite assignment. With no bit up to 0x2000
            // set, no guarded update below runs and 0x10000 is clear too.
            hideButton = true;
            accentColor = 0;
            footerVisibility = 0;
            containerVisibility = 0;
            priceLayoutVisibility = 0;
            frameMargin = null;
            containerMargin = null;
            titleVisibility = 0;
            buttonHidden = false;
            title = null;
            themeColor = 0;
            priceClickListener = null;
            buttonClickListener = null;
            progressVisibility = 0;
            themeColorValue = null;
            imageVisibility = 0;
            imageAlpha = 0.0F;
            descriptionVisibility = 0;
            imageUrl = null;
            description = null;
        }
        // the second flag is only read when the first one is not set
        boolean buttonRemoved;
        if ((dirtyFlags & 0x10000L) != 0L) {
            LiveData<Boolean> viewModelButtonRemoved;
            if (viewModel != null) {
                viewModelButtonRemoved = viewModel.isClosed();
            } else {
                viewModelButtonRemoved = null;
            }
            // isClosed is registered in slot 3 only on this path. Its changes set 0x8, which
            // brings the next pass back through the 0x3018 button computation.
            updateLiveDataRegistration(3, viewModelButtonRemoved);
            buttonRemoved = ViewDataBinding.safeUnbox(viewModelButtonRemoved != null ? viewModelButtonRemoved.getValue() : null);
        } else {
            buttonRemoved = false;
        }
        long buttonVisibilityFlags = dirtyFlags & 0x3018L;
        int buttonVisibility;
        if (buttonVisibilityFlags != 0L) {
            // Worked cases: hidden true keeps hideButton true, so GONE; hidden false with isClosed
            // true gives GONE; hidden false with isClosed false or null gives VISIBLE.
            if (!buttonHidden) {
                hideButton = buttonRemoved;
            }
            if (buttonVisibilityFlags != 0L) {
                dirtyFlags |= hideButton ? 0x8000000L : 0x4000000L;
            }
            buttonVisibility = hideButton ? View.GONE : View.VISIBLE;
        } else {
            buttonVisibility = 0;
        }
        if ((dirtyFlags & 0x3200L) != 0L) {
            // One menu value drives all three views, so they change together.
            this.rootLayout.setVisibility(containerVisibility);
            this.footerView.setVisibility(footerVisibility);
            this.contentLayout.setVisibility(priceLayoutVisibility);
        }
        if ((dirtyFlags & 0x3400L) != 0L) {
            // containerMargin may be null when getIconMargin holds no value; it is passed to the
            // adapter unchanged.
            BindingAdapters.setMargins(this.rootLayout, containerMargin, null, null, null);
        }
        if ((dirtyFlags & 0x3040L) != 0L) {
            // Direct setters take the unboxed int, while the adapters get the boxed value and so
            // see null rather than 0 when getButtonColor is empty.
            this.actionButton.setBackgroundColor(themeColor);
            BindingAdapters.setRippleBackground(this.actionButton, 0,
                    getColorFromResource(this.actionButton, com.norvitix.mpsdk.R.color.w),
                    themeColorValue, null, null, 8);
            ShadowBindingAdapters.setShadowColor(this.shadowLayout, themeColorValue);
            ImageBindingAdapter.setTintColor(this.logoImage, themeColorValue);
            this.titleText.setTextColor(themeColor);
            this.subtitleText.setTextColor(themeColor);
            this.titleText.setTextColor(themeColor);
        }
        if ((dirtyFlags & 0x3000L) != 0L) {
            // Set only under 0x3000, so a LiveData change alone never replaces the listeners.
            this.actionButton.setOnClickListener(buttonClickListener);
            this.contentLayout.setOnClickListener(priceClickListener);
        }
        if ((dirtyFlags & 0x3800L) != 0L) {
            this.actionButton.setTextColor(accentColor);
            ShadowBindingAdapters.setBackColor(this.shadowLayout, accentColor);
            this.constraintLayout.setBackgroundColor(accentColor);
        }
        if ((dirtyFlags & 0x3018L) != 0L) {
            // Reached by changes to getButtonHidden or isClosed, both of which feed hideButton.
            this.actionButton.setVisibility(buttonVisibility);
        }
        if ((dirtyFlags & 0x3020L) != 0L) {
            BindingAdapters.setMargins(this.container, frameMargin, null, null, null);
        }
        if ((dirtyFlags & 0x3002L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
            this.titleText.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x3100L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, description);
            this.titleText.setVisibility(descriptionVisibility);
        }
        // View.setAlpha needs API level 11, hence the SDK check.
        if ((dirtyFlags & 0x3080L) != 0L && getBuildSdkInt() >= 11) {
            this.image.setAlpha(imageAlpha);
        }
        if ((dirtyFlags & 0x3004L) != 0L) {
            this.image.setVisibility(imageVisibility);
            // The scale type and the zero and null arguments are fixed here; only the URL varies
            // with the view model.
            ImageBindingAdapter.loadImage(this.image, imageUrl, null, null, 0.0F, 0.0F, false,
                    ImageView.ScaleType.CENTER_CROP, 0, 0, null, null);
        }
        if ((dirtyFlags & 0x3001L) != 0L) {
            this.progressBar.setVisibility(progressVisibility);
        }
    }
}
