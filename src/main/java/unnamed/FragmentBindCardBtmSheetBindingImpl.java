/*
 * Binds a bottom-sheet layout's views to a BindCardBottomSheetViewModel and routes two click
 * listeners back to it. Each of five observed LiveData values, the view model itself and a full
 * invalidate has its own dirty bit in mDirtyFlags. Change callbacks and setViewModel set bits and
 * request a rebind; executeBindings takes and clears the bits, re-reads only the affected values,
 * then writes text, visibility, tint, colour and icon to the matching views. A null value hides
 * its view with GONE. The constructor attaches views and creates listeners before its final
 * invalidateAll, because listeners are only attached on a full invalidate.
 */
package unnamed;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.norvitix.android.ui.activity.member.payment.viewmodel.BindCardBottomSheetViewModel;

import unnamed.BindingPopUpType.ButtonStyle;
import com.talrolio.mpos.sdk.cardreader.kernel.flow.oda.DataHolder;
public class FragmentBindCardBtmSheetBindingImpl extends FragmentBindCardBtmSheetBinding implements ClickCallback.Listener {
    /**
     * Maps three layout ids to slots 7, 8 and 9 of the bindings array, so mapBindings finds those
     * views by id.
     */
    private static final SparseIntArray sViewsWithIds;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Calls onItemClick with id 2, which forwards to onDismissClicked; executeBindings attaches it
     * to titleView.
     */
    private final View.OnClickListener dismissClickListener;
    /**
     * Calls onItemClick with id 1, which forwards to onCancelClicked; executeBindings attaches it
     * to confirmButton.
     */
    private final View.OnClickListener cancelClickListener;
    /**
     * Bits: 0x1 title, 0x2 tnc text, 0x4 btn2 text, 0x8 showPopUp2, 0x10 btn1 text, 0x20 view
     * model replaced, 0x40 full invalidate. It starts at -1, so hasPendingBindings reports true
     * before the first pass. Every access is synchronized on this.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    @Override
    public final void onItemClick(int viewId, View view) {
        BindCardBottomSheetViewModel model;
        // Id 1 runs the cancel handler and id 2 the dismiss handler; any other id, or a null view
        // model, does nothing.
        if (viewId != 1) {
            if (viewId == 2 && (model = mViewModel) != null) model.onDismissClicked(view);
        } else {
            model = mViewModel;
            if (model != null) model.onCancelClicked(view);
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        // Snapshots and clears the bits under the lock. A change that arrives while views are
        // being written sets a fresh bit and leads to another pass instead of being lost.
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BindCardBottomSheetViewModel mViewModel = this.mViewModel;
        String buttonText = null;
        int titleVisibility;
        int secondTextVisibility;
        int imageVisibility;
        String title;
        String secondText;
        Spanned message;
        int buttonTextVisibility;
        Integer textColor;
        Integer backgroundTint;
        int iconVisibility;
        int icon;
        int messageVisibility;

        // 0x7f covers every dirty bit; when none is set, all values keep their defaults and no
        // apply block below runs.
        if ((flags & 0x7fL) != 0L) {
            // 0x61 is title bit, view-model bit and invalidate bit. For example, after
            // setViewModel the flags are 0x20, and 0x20 & 0x61 is non-zero, so the title is
            // re-read from the new model.
            long titleMask = flags & 0x61L;
            if (titleMask != 0L) {
                MutableLiveData<String> titleLiveData;
                if (mViewModel != null) {
                    titleLiveData = mViewModel.getTitle();
                } else {
                    titleLiveData = null;
                }

                // Observes the title LiveData in slot 0, so later changes come back through
                // onFieldChange case 0 and onTitleChanged.
                updateLiveDataRegistration(0, titleLiveData);

                if (titleLiveData != null) {
                    title = titleLiveData.getValue();
                } else {
                    title = null;
                }

                boolean titleNotNull = (title != null);
                if (titleMask != 0L) {
                    // These higher bits only record the chosen branch in the local copy; they are
                    // never written back to mDirtyFlags.
                    flags |= titleNotNull ? 1024L : 512L;
                }
                // For example, title "Add card" gives VISIBLE with that text, while a null title
                // gives GONE with null text.
                titleVisibility = titleNotNull ? View.VISIBLE : View.GONE;
            } else {
                // This default never reaches a view, because the matching apply block is guarded
                // by the same mask.
                title = null;
                titleVisibility = View.VISIBLE;
            }

            // The button style is read directly rather than observed, so it is refreshed only when
            // the view model bit or invalidate bit is set (0x60).
            long styleMask = flags & 0x60L;
            if (styleMask != 0L) {
                ButtonStyle style;
                if (mViewModel != null) {
                    style = mViewModel.getButtonStyle();
                } else {
                    style = null;
                }

                Integer iconRes;
                if (style != null) {
                    backgroundTint = style.getBackgroundTint();
                    iconRes = style.getIcon();
                    textColor = style.getTextColor();
                } else {
                    textColor = null;
                    backgroundTint = null;
                    iconRes = null;
                }

                boolean iconNotNull = (iconRes != null);
                // safeUnbox turns a null icon into 0, so closeIcon gets resource 0 while it is
                // GONE.
                icon = ViewDataBinding.safeUnbox(iconRes);
                if (styleMask != 0L) {
                    flags |= iconNotNull ? 256L : 128L;
                }
                iconVisibility = iconNotNull ? View.VISIBLE : View.GONE;
            } else {
                textColor = null;
                backgroundTint = null;
                iconVisibility = View.VISIBLE;
                icon = 0;
            }

            // 0x62 is tnc text bit plus the view-model and invalidate bits; the Spanned value
            // keeps its styling when set on cardNumberView.
            long messageMask = flags & 0x62L;
            if (messageMask != 0L) {
                MutableLiveData<Spanned> messageLiveData;
                if (mViewModel != null) {
                    messageLiveData = mViewModel.getTncText();
                } else {
                    messageLiveData = null;
                }

                updateLiveDataRegistration(1, messageLiveData);

                if (messageLiveData != null) {
                    message = messageLiveData.getValue();
                } else {
                    message = null;
                }

                boolean messageNotNull = (message != null);
                if (messageMask != 0L) {
                    flags |= messageNotNull ? 16384L : 8192L;
                }
                messageVisibility = messageNotNull ? View.VISIBLE : View.GONE;
            } else {
                message = null;
                messageVisibility = View.VISIBLE;
            }

            // 0x64 is btn2 text bit plus the view-model and invalidate bits; the result drives
            // descriptionView.
            long subtitleMask = flags & 0x64L;
            if (subtitleMask != 0L) {
                MutableLiveData<String> secondTextLiveData;
                if (mViewModel != null) {
                    secondTextLiveData = mViewModel.getBtn2Text();
                } else {
                    secondTextLiveData = null;
                }

                updateLiveDataRegistration(2, secondTextLiveData);

                if (secondTextLiveData != null) {
                    secondText = secondTextLiveData.getValue();
                } else {
                    secondText = null;
                }

                boolean secondTextNotNull = (secondText != null);
                if (subtitleMask != 0L) {
                    flags |= secondTextNotNull ? 65536L : 32768L;
                }
                secondTextVisibility = secondTextNotNull ? View.VISIBLE : View.GONE;
            } else {
                secondText = null;
                secondTextVisibility = View.VISIBLE;
            }

            // 0x68 is showPopUp2 bit plus the view-model and invalidate bits; the result drives
            // cardIcon.
            long imageStateMask = flags & 0x68L;
            if (imageStateMask != 0L) {
                MutableLiveData<java.lang.Boolean> visibleLiveData;
                if (mViewModel != null) {
                    visibleLiveData = mViewModel.getShowPopUp2();
                } else {
                    visibleLiveData = null;
                }

                updateLiveDataRegistration(3, visibleLiveData);

                // A missing LiveData or a null value unboxes to false, which hides cardIcon.
                boolean isVisible = ViewDataBinding.safeUnbox(visibleLiveData != null ? visibleLiveData.getValue() : null);

                if (imageStateMask != 0L) {
                    flags |= isVisible ? 262144L : 131072L;
                }
                imageVisibility = isVisible ? View.VISIBLE : View.GONE;
            } else {
                imageVisibility = View.VISIBLE;
            }

            // 0x70 is btn1 text bit plus the view-model and invalidate bits; buttonText keeps its
            // null start value when no LiveData is present.
            long buttonTextMask = flags & 0x70L;
            if (buttonTextMask != 0L) {
                MutableLiveData<String> buttonTextLiveData;
                if (mViewModel != null) {
                    buttonTextLiveData = mViewModel.getBtn1Text();
                } else {
                    buttonTextLiveData = null;
                }

                updateLiveDataRegistration(4, buttonTextLiveData);

                if (buttonTextLiveData != null) {
                    buttonText = buttonTextLiveData.getValue();
                }

                boolean buttonTextNotNull = (buttonText != null);
                if (buttonTextMask != 0L) {
                    flags |= buttonTextNotNull ? 4096L : 2048L;
                }
                buttonTextVisibility = buttonTextNotNull ? View.VISIBLE : View.GONE;
            } else {
                buttonText = null;
                buttonTextVisibility = View.VISIBLE;
            }
        } else {
            buttonText = null;
            backgroundTint = null;
            textColor = null;
            title = null;
            message = null;
            secondText = null;
            icon = 0;
            iconVisibility = View.VISIBLE;
            titleVisibility = View.VISIBLE;
            messageVisibility = View.VISIBLE;
            secondTextVisibility = View.VISIBLE;
            imageVisibility = View.VISIBLE;
            buttonTextVisibility = View.VISIBLE;
        }

        // Bit 0x40 is set only by invalidateAll, so listeners are attached from the constructor
        // and on any later full invalidate, not on ordinary value changes.
        if ((flags & 0x40L) != 0L) {
            confirmButton.setOnClickListener(cancelClickListener);
            titleView.setOnClickListener(dismissClickListener);
        }
        if ((flags & 0x70L) != 0L) {
            TextViewBindingAdapter.setText(confirmButton, buttonText);
            confirmButton.setVisibility(buttonTextVisibility);
        }
        // All four style-driven values are applied together, since they come from the same
        // ButtonStyle read.
        if ((flags & 0x60L) != 0L) {
            BindingAdapters.setBackgroundTint(confirmButton, backgroundTint);
            ButtonBindingAdapters.setButtonTextColor(confirmButton, textColor);
            ImageBindingAdapter.setSrcResource(closeIcon, icon);
            closeIcon.setVisibility(iconVisibility);
        }
        if ((flags & 0x61L) != 0L) {
            TextViewBindingAdapter.setText(titleView, title);
            titleView.setVisibility(titleVisibility);
        }
        if ((flags & 0x68L) != 0L) {
            cardIcon.setVisibility(imageVisibility);
        }
        if ((flags & 0x62L) != 0L) {
            TextViewBindingAdapter.setText(cardNumberView, message);
            cardNumberView.setVisibility(messageVisibility);
        }
        if ((flags & 0x64L) != 0L) {
            TextViewBindingAdapter.setText(descriptionView, secondText);
            descriptionView.setVisibility(secondTextVisibility);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: return onTitleChanged((MutableLiveData<String>) object, fieldId);
            case 1: return onMessageChanged((MutableLiveData<Spanned>) object, fieldId);
            case 2: return onSecondTextChanged((MutableLiveData<String>) object, fieldId);
            case 3: return onFlagChanged((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4: return onButtonTextChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onTitleChanged(MutableLiveData<String> liveData, int fieldId) {
        // Only fieldId 0 counts as a change; it sets the title bit, and returning true reports
        // that the change was handled.
        boolean mask = fieldId == 0;
        if (mask) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onMessageChanged(MutableLiveData<Spanned> liveData, int fieldId) {
        // Same rule as the title: fieldId 0 sets bit 0x2 for the tnc text.
        boolean mask = fieldId == 0;
        if (mask) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onSecondTextChanged(MutableLiveData<String> liveData, int fieldId) {
        // fieldId 0 sets bit 0x4 for the btn2 text.
        boolean mask = fieldId == 0;
        if (mask) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onFlagChanged(MutableLiveData<java.lang.Boolean> liveData, int fieldId) {
        // fieldId 0 sets bit 0x8 for the showPopUp2 value.
        boolean mask = fieldId == 0;
        if (mask) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onButtonTextChanged(MutableLiveData<String> liveData, int fieldId) {
        // fieldId 0 sets bit 0x10 for the btn1 text.
        boolean mask = fieldId == 0;
        if (mask) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // Returns true only for the view model id; any other variable id is rejected with false.
        boolean variable = false;
        switch(variableId) {
            case 361: // view model variable id
                setViewModel((BindCardBottomSheetViewModel) object);
                variable = true;
                break;
            default:
                variable = false;
        }
        return variable;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing. Bit 0x40 alone falls inside every mask in
            // executeBindings, so the next pass re-reads every value and re-attaches the
            // listeners.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, including the initial -1, means a pass is still owed.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    public FragmentBindCardBtmSheetBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 10 views into array slots 0 to 9, using sViewsWithIds for slots 7
        // to 9.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 10,
                        sIncludes, sViewsWithIds));
    }

    private FragmentBindCardBtmSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout, kept separately below; slots 1 to 9 go to the
        // superclass view fields.
        super(bindingComponent, root, 5
                , (Button) bindings[4]
                , (TextView) bindings[5]
                , (ConstraintLayout) bindings[8]
                , (View) bindings[7]
                , (ImageView) bindings[6]
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        , (TextView) bindings[9]);


        // Clears the tags on these views once mapBindings has located them.
        this.confirmButton.setTag(null);
        this.titleView.setTag(null);
        this.closeIcon.setTag(null);
        this.cardIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardNumberView.setTag(null);
        this.descriptionView.setTag(null);

        setRootTag(root);

        // Listeners
        dismissClickListener = new ClickCallback(this, 2);
        // Both listeners must exist before invalidateAll, because the first pass attaches them.
        cancelClickListener = new ClickCallback(this, 1);

        // Sets bit 0x40 and requests the first rebind, so every view is filled from the current
        // view model.
        invalidateAll();
    }

    @Override
    public void setViewModel(BindCardBottomSheetViewModel mViewModel) {
        // The field is assigned before the dirty bit is set, so the pass triggered below reads the
        // new model.
        this.mViewModel = mViewModel;
        synchronized (this) {
            // Bit 0x20 is inside every value mask, so all six value sections re-read from the new
            // model and re-register their LiveData observers.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(361);
        super.requestRebind();
    }

    static {
        // Populated once when the class loads, before any constructor calls mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norvitix.android.R.id.glBindCardSheet, 7);
        sViewsWithIds.put(com.norvitix.android.R.id.clBindCardSheet, 8);
        sViewsWithIds.put(com.norvitix.android.R.id.terms_text, 9);
    }
}
