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
 * Binds an item view model, an enabled flag and a note to this layout. Dirty bits: 0x1 view model,
 * 0x2 enabled, 0x4 note, 0x8 everything. Each bind block tests its own bit together with 0x8.
 */
public class ItemDetailBinding extends BaseItemDetailBinding implements ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final View footerView;
    private final LinearLayoutCompat headerLayout;
    private final ConstraintLayout contactView;
    private final View.OnClickListener mCallback;
    private long mDirtyFlags = -1L;

    public ItemDetailBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the 10 tagged views of the layout, indexed 0 to 9, and the private
        // constructor casts them by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[8]
        );
        // The layout tags are no longer needed once the views are mapped, so they are cleared.
        this.titleView.setTag(null);
        this.headerLayout = (LinearLayoutCompat) bindings[0];
        this.headerLayout.setTag(null);
        this.contactView = (ConstraintLayout) bindings[1];
        this.contactView.setTag(null);
        this.footerView = (View) bindings[9];
        this.footerView.setTag(null);
        this.subtitleView.setTag(null);
        this.valueView.setTag(null);
        this.labelView.setTag(null);
        this.detailView.setTag(null);
        this.timeView.setTag(null);
        this.noteView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickCallback(this, 1);
        // Schedules the first full bind, which also attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x8 alone matches every mask (0x9 & 0x8 != 0, 0xa & 0x8 !=
            // 0, 0xc & 0x8 != 0), so every block runs.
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

    /**
     * Unknown ids return false so the caller knows this layout has no such variable. A value of
     * the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 170:
                setViewModel((ItemDetails.Item) variable);
                break;
            case 301:
                setEnabled((java.lang.Boolean) variable);
                break;
            case 288:
                setNote((String) variable);
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    public void setViewModel(ItemDetails.Item ViewModel) {
        // The field is written before the dirty bit is set, so a bind pass that sees the bit also
        // reads the new value.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    @Override
    public void setEnabled(java.lang.Boolean Enabled) {
        this.enabled = Enabled;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(301);
        super.requestRebind();
    }

    @Override
    public void setNote(String Note) {
        this.note = Note;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(288);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A setter running during this pass sets
        // fresh bits and schedules another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so every view in this pass sees the same values.
        ItemDetails.Item viewModel = this.viewModel;
        java.lang.Boolean enabled = this.enabled;
        String note = this.note;
        String viewModelTitle = null;
        int viewModelTitleViewVISIBLEViewGONE = 0;
        String viewModelSubtitle = null;
        String viewModelValue = null;
        boolean enabled1 = false;
        int enabledViewVISIBLEViewGONE = 0;
        String viewModelNote = null;
        int noteViewVISIBLEViewGONE = 0;
        String viewModelLabel = null;
        String viewModelTime = null;
        boolean viewModelIsEmptyViewModelNo = false;

        if ((dirtyFlags & 0x9L) != 0) {


            // With a null view model all strings stay null. That hides the title and subtitle
            // views and clears their texts.
            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
                // read viewModel.subtitle
                viewModelSubtitle = viewModel.getSubtitle();
                // read viewModel.value
                viewModelValue = viewModel.getValue();
                // read viewModel.note
                viewModelNote = viewModel.getNote();
                // read viewModel.label
                viewModelLabel = viewModel.getLabel();
                // read viewModel.time
                viewModelTime = viewModel.getTime();
            }


            // read !TextUtils.isEmpty(viewModel.title)
            viewModelIsEmptyViewModelNo = !TextUtils.isEmpty(viewModelTitle);
            // read TextUtils.isEmpty(viewModel.note)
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


            // read !TextUtils.isEmpty(viewModel.title) ? View.VISIBLE : View.GONE
            viewModelTitleViewVISIBLEViewGONE = (viewModelIsEmptyViewModelNo) ? View.VISIBLE : View.GONE;
            // read TextUtils.isEmpty(viewModel.note) ? View.GONE : View.VISIBLE
            noteViewVISIBLEViewGONE = (viewModelNoteIsEmptyViewModelNo) ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // read safeUnbox(enabled)
            enabled1 = ViewDataBinding.safeUnbox(enabled);

            if ((dirtyFlags & 0xaL) != 0) {
                if (enabled1) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }


            // read safeUnbox(enabled) ? View.VISIBLE : View.GONE
            enabledViewVISIBLEViewGONE = (enabled1) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xcL) != 0) {


            // read !TextUtils.isEmpty(note)
            boolean noteIsEmptyNoteNo = !TextUtils.isEmpty(note);


            if ((dirtyFlags & 0xcL) != 0) {
                if (noteIsEmptyNoteNo) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }


            // read !TextUtils.isEmpty(note) ? View.VISIBLE : View.GONE
            noteViewVISIBLEViewGONE = (noteIsEmptyNoteNo) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, viewModelTime);
            this.titleView.setVisibility(viewModelTitleViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.subtitleView, viewModelTitle);
            this.subtitleView.setVisibility(viewModelTitleViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.valueView, viewModelSubtitle);
            TextViewBindingAdapter.setText(this.labelView, viewModelNote);
            this.labelView.setVisibility(noteViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.detailView, viewModelLabel);
            TextViewBindingAdapter.setText(this.timeView, viewModelValue);
        }
        // Only a full invalidate sets 0x8, so the listener is attached once rather than on every
        // change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.contactView.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.footerView.setVisibility(enabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.noteView, note);
            this.noteView.setVisibility(noteViewVISIBLEViewGONE);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId, View callbackArg0) {
        // The view model is read at click time, so a click uses whatever model is bound then. A
        // null model or a null action makes the click do nothing.
        ItemDetails.Item viewModel = this.viewModel;
        if (viewModel != null) {
            // viewModel.onClickAction
            Function0<kotlin.Unit> viewModelOnClickAction = viewModel.getOnClickAction();

            // viewModel.onClickAction != null
            if (viewModelOnClickAction != null) {
                // viewModel.onClickAction.invoke()
                kotlin.Unit viewModelOnClickActionInvoke = viewModelOnClickAction.invoke();
            }
        }

    }

    /**
     * No observable fields are tracked (the super call passes 0), so field changes never trigger a
     * rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
