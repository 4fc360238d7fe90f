/*
 * Binds the WhatsApp sticker pack detail screen to an AddStickerPackDetailsViewModel: the pack's
 * title and created-by line, a spinner shown in place of the content, the add button's visibility
 * and the sticker grid. Three observables of the view model (stickerPack, adsVisible and
 * spanCount) are registered as local fields 0 to 2 and set dirty bits 0x1, 0x2 and 0x4 when they
 * change. Replacing the view model sets 0x8 and invalidateAll sets 0x10. executeBindings reads and
 * clears these bits under the lock, recomputes only the values whose bits are set and writes them
 * to the views. onItemClick calls launchWhatsApp on the current view model.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.ui.activity.sticker.whatsapp.AddStickerPackDetailsViewModel;
import com.norvitix.android.ui.activity.sticker.whatsapp.StickerPack;

public class WhatsappStickerPackDetailsBindingImpl extends WhatsappStickerPackDetailsBinding implements ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // layout_bottom_buttons has no binding expression, so it is mapped by id to index 8, which
        // the base receives as the FrameLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norvitix.android.R.id.layout_bottom_buttons, 8);
    }

    private final ConstraintLayout rootLayout;
    private final ProgressBar progressBar;
    /**
     * Built in the constructor with this binding as listener and id 1, and attached to the add
     * button only during a full invalidation, when bit 0x10 is set.
     */
    private final View.OnClickListener callback;
    // bindings
    private long mDirtyFlags = -1;

    public WhatsappStickerPackDetailsBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // Nine views are collected, indices 0 to 8; index 0 is the root layout and index 1 the
        // progress bar, and both are held only in this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private WhatsappStickerPackDetailsBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 3 is the number of local observable fields, matching the three ids handled in
        // onFieldChange.
        super(bindingComponent, root, 3
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (FrameLayout) bindings[8]
                , (ConstraintLayout) bindings[2]
                , (TextView) bindings[3]
                , (RecyclerView) bindings[5]
        );
        this.contentStickerPackAddButton.setTag(null);
        this.contentStickerPackAuthor.setTag(null);
        this.contentStickerPackIdentifier.setTag(null);
        this.contentStickerPackFrame.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.contentStickerPackSubtitle.setTag(null);
        this.linedList.setTag(null);
        setRootTag(root);
        // listeners
        callback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the invalidate-all bit is needed, because every mask tested in executeBindings
            // includes 0x10.
            mDirtyFlags = 0x10L;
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

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // The same id that setViewModel passes to notifyPropertyChanged. Any other id returns false so
        // the caller knows it was not handled.
        if (359 == variableId) {
            setViewModel((AddStickerPackDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(final AddStickerPackDetailsViewModel Model) {
        this.mViewModel = Model;
        synchronized (this) {
            // A new view model dirties everything read from it: every group in executeBindings
            // except the click listener includes 0x8.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field ids are the ones passed to updateRegistration in executeBindings; when a
        // handler returns true, the base class schedules a rebind.
        switch (localFieldId) {
            case 0:
                return onModelNameChanged((ObservableField<StickerPack>) object, fieldId);
            case 1:
                return onModelSelectedChanged((ObservableBoolean) object, fieldId);
            case 2:
                return onModelCountChanged((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onModelNameChanged(final ObservableField<StickerPack> ModelName, final int fieldId) {
        // Only field id 0 marks the pack dirty; other ids are ignored and return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onModelSelectedChanged(final ObservableBoolean ModelSelected, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onModelCountChanged(final ObservableInt ModelCount, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddStickerPackDetailsViewModel Model = mViewModel;
        String createdBy = null;
        String title = null;
        StickerPack stickerPack = null;
        int contentVisibility = 0;
        int progressVisibility = 0;
        int addedVisibility = 0;
        int addButtonVisibility = 0;
        int count = 0;
        RecyclerView.LayoutManager layoutManager = null;

        // 0x1f means any of the five bits. Each inner mask is one observable's bit plus the view
        // model and invalidate-all bits; for example, 0x19 = 0x1 | 0x8 | 0x10.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {
                ObservableField<StickerPack> modelStickerPack = null;
                if (Model != null) {
                    modelStickerPack = Model.stickerPack;
                }
                // Registration is repeated on each pass, so after the view model changes the
                // binding listens to the new observable instead of the old one; a null here
                // unregisters field 0.
                updateRegistration(0, modelStickerPack);

                if (modelStickerPack != null) {
                    stickerPack = modelStickerPack.get();
                }

                // A missing pack means still loading. For example, with a null view model the
                // spinner is VISIBLE and the content frame INVISIBLE, so the frame keeps its
                // space; once a pack arrives the spinner is GONE and the frame VISIBLE.
                boolean loading = stickerPack == null;
                if ((dirtyFlags & 0x19L) != 0) {
                    if (loading) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                    }
                }

                String author = null;
                if (stickerPack != null) {
                    author = stickerPack.publisher;
                    title = stickerPack.name;
                }

                progressVisibility = loading ? View.VISIBLE : View.GONE;
                contentVisibility = loading ? View.INVISIBLE : View.VISIBLE;
                // The created-by line comes from a string resource with the publisher as its
                // argument, and it is rebuilt even when the pack is null.
                createdBy = this.contentStickerPackIdentifier.getResources().getString(
                        com.daltelor.R.string.setting_whatsapp_sticker_created_by, author);
            }

            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableBoolean modelSelected = null;
                if (Model != null) {
                    modelSelected = Model.adsVisible;
                }
                updateRegistration(1, modelSelected);

                boolean modelSelectedGet = false;
                if (modelSelected != null) {
                    modelSelectedGet = modelSelected.get();
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    // With adsVisible true the add button is GONE and the author view is VISIBLE;
                    // when adsVisible is false or there is no view model, it is the reverse.
                    if (modelSelectedGet) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                    }
                }

                addedVisibility = (modelSelectedGet) ? View.VISIBLE : View.GONE;
                addButtonVisibility = (modelSelectedGet) ? View.GONE : View.VISIBLE;
            }

            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableInt modelCount = null;
                if (Model != null) {
                    modelCount = Model.spanCount;
                }
                updateRegistration(2, modelCount);

                if (modelCount != null) {
                    count = modelCount.get();
                }
            }
            // layoutManager is a plain field, not an observable, so it is read again only when the
            // view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x18L) != 0) {
                if (Model != null) {
                    layoutManager = Model.layoutManager;
                }
            }
        }

        if ((dirtyFlags & 0x10L) != 0) {
            this.contentStickerPackAddButton.setOnClickListener(callback);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.contentStickerPackAddButton.setVisibility(addButtonVisibility);
            this.contentStickerPackAuthor.setVisibility(addedVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.contentStickerPackIdentifier, createdBy);
            this.contentStickerPackFrame.setVisibility(contentVisibility);
            this.progressBar.setVisibility(progressVisibility);
            TextViewBindingAdapter.setText(this.contentStickerPackSubtitle, title);
            // The pack, which may be null, goes to the view model's static adapter setter on every
            // pack change.
            AddStickerPackDetailsViewModel.setPackAdapter(this.linedList, stickerPack);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.linedList.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The grid is set up with the span count, which is 0 when there is no view model, and
            // the image padding dimension in pixels.
            AddStickerPackDetailsViewModel.setupGrid(this.linedList, count,
                    this.linedList.getResources().getDimension(com.norvitix.android.R.dimen.sticker_pack_details_image_padding));
        }
    }

    @Override
    public final void onItemClick(final int id, final View view) {
        // Listener callback with id
        final AddStickerPackDetailsViewModel Model = mViewModel;
        // The id is not used, and a click with no view model does nothing.
        if (Model != null) {
            Model.launchWhatsApp();
        }
    }
}
