/*
 * Binds a partner history section to a PartnerHistoryViewModel. Nine LiveData values of the view
 * model fill the titles, amounts, subtitles and descriptions of four included item bindings, and
 * set the visibility of titleView and subtitleView. Each observed field has a local id n and dirty
 * bit 1 << n; LiveData changes, setViewModel (0x2000) and invalidateAll (0x4000) only set bits and
 * request a rebind. executeBindings snapshots the bits and rereads and re-observes only the
 * LiveData whose own bit, 0x2000 or 0x4000 is set. It then pushes those values into the sections
 * and runs the sections' own pending bindings.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.profile.mypoint.partner.viewmodel.PartnerHistoryViewModel;

public class OrPartnerEnlargeSubsectionBindingImpl extends OrPartnerEnlargeSubsectionBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;

    static {
        // There are seven bindings in all: the root at index 0, the two TextViews at 1 and 2, and
        // four includes of the same item layout at 3 to 6. With sViewsWithIds null, every view is
        // found by tag.
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        INCLUDES.setIncludes(0, new String[]{"or_partner_point_histroy_item", "or_partner_point_histroy_item", "or_partner_point_histroy_item", "or_partner_point_histroy_item"}, new int[]{3, 4, 5, 6}, new int[]{R.layout.or_partner_point_histroy_item, R.layout.or_partner_point_histroy_item, R.layout.or_partner_point_histroy_item, R.layout.or_partner_point_histroy_item});
        sViewsWithIds = null;
    }

    public OrPartnerEnlargeSubsectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 sizes the bindings array to match indices 0 to 6, which the next constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, sViewsWithIds));
    }

    private OrPartnerEnlargeSubsectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the count of local field ids, matching cases 0 to 12 in onFieldChange.
        super(bindingComponent, root, 13
                , (OrPartnerPointHistroyItemBinding) bindings[3], (OrPartnerPointHistroyItemBinding) bindings[4], (OrPartnerPointHistroyItemBinding) bindings[5], (OrPartnerPointHistroyItemBinding) bindings[6]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);

        // Registering the includes as contained bindings ties them to this binding, so
        // executeBindingsOn at the end of executeBindings can run their pending work.
        setContainedBinding(this.sectionOne);
        setContainedBinding(this.sectionTwo);
        setContainedBinding(this.sectionThree);
        setContainedBinding(this.sectionFour);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4000 replaces any pending bits, since every per-field mask in
            // executeBindings includes 0x4000. The includes are invalidated too, so their own
            // views are rebound.
            mDirtyFlags = 0x4000L;
        }
        sectionOne.invalidateAll();
        sectionTwo.invalidateAll();
        sectionThree.invalidateAll();
        sectionFour.invalidateAll();
        requestRebind();
    }

    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The section counts as pending if it has its own dirty bits or if any of the four
        // includes does.
        if (sectionOne.hasPendingBindings()) {
            return true;
        }
        if (sectionTwo.hasPendingBindings()) {
            return true;
        }
        if (sectionThree.hasPendingBindings()) {
            return true;
        }
        if (sectionFour.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 359 returns false and leaves the view model unchanged.
        if (359 == variableId) {
            setViewModel((PartnerHistoryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(PartnerHistoryViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x2000 is in every per-field mask, so a new view model makes executeBindings reread
            // and re-register all nine LiveData.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The includes get the same lifecycle owner, so their LiveData observation follows the
        // same lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        this.sectionOne.setLifecycleOwner(lifecycleOwner);
        this.sectionTwo.setLifecycleOwner(lifecycleOwner);
        this.sectionThree.setLifecycleOwner(lifecycleOwner);
        this.sectionFour.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration in executeBindings; ids 3,
        // 6, 9 and 11 carry included item bindings instead of LiveData.
        switch (localFieldId) {
            case 0:
                return onChangeField0((LiveData<String>) object, fieldId);
            case 1:
                return onChangeField1((LiveData<String>) object, fieldId);
            case 2:
                return onChangeField2((MutableLiveData<PartnerDetailViewModel>) object, fieldId);
            case 3:
                return onChangeField3((OrPartnerPointHistroyItemBinding) object, fieldId);
            case 4:
                return onChangeField4((LiveData<SpannableStringBuilder>) object, fieldId);
            case 5:
                return onChangeField5((LiveData<SpannableStringBuilder>) object, fieldId);
            case 6:
                return onChangeField6((OrPartnerPointHistroyItemBinding) object, fieldId);
            case 7:
                return onChangeField7((LiveData<SpannableStringBuilder>) object, fieldId);
            case 8:
                return onChangeField8((LiveData<SpannableStringBuilder>) object, fieldId);
            case 9:
                return onChangeField9((OrPartnerPointHistroyItemBinding) object, fieldId);
            case 10:
                return onChangeField10((LiveData<String>) object, fieldId);
            case 11:
                return onChangeField11((OrPartnerPointHistroyItemBinding) object, fieldId);
            case 12:
                return onChangeField12((LiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Every onChangeField method follows one pattern: fieldId 0 sets bit 1 << localFieldId and
     * returns true to request a rebind, and any other fieldId returns false. Here field 0,
     * getBookingTitle, sets 0x1 and feeds sectionFour's title.
     */
    private boolean onChangeField0(LiveData<String> vmTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Field 1, getExpiryText, sets 0x2 and feeds sectionThree's title.
     */
    private boolean onChangeField1(LiveData<String> vmSubtitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Field 2, getPartnerInfo, sets 0x4; that one value fills the subtitle and description of all
     * four sections.
     */
    private boolean onChangeField2(MutableLiveData<PartnerDetailViewModel> vmDescription, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Field 3 holds an included item binding and sets 0x8.
     */
    private boolean onChangeField3(OrPartnerPointHistroyItemBinding item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Field 4, getShowAllCardText, sets 0x10 and feeds sectionFour's amount.
     */
    private boolean onChangeField4(LiveData<SpannableStringBuilder> vmPoints, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Field 5, getBoldLabel, sets 0x20 and feeds sectionTwo's amount.
     */
    private boolean onChangeField5(LiveData<SpannableStringBuilder> vmAmount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeField6(OrPartnerPointHistroyItemBinding item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Field 7, getBoldSubtitle, sets 0x80 and drives both sectionThree's amount and subtitleView's
     * visibility.
     */
    private boolean onChangeField7(LiveData<SpannableStringBuilder> vmNote, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Field 8, getBoldHeader, sets 0x100 and drives both sectionOne's amount and titleView's
     * visibility.
     */
    private boolean onChangeField8(LiveData<SpannableStringBuilder> vmExtra, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeField9(OrPartnerPointHistroyItemBinding item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Field 10, getPointsText, sets 0x400 and feeds sectionOne's title.
     */
    private boolean onChangeField10(LiveData<String> vmLabel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeField11(OrPartnerPointHistroyItemBinding item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Field 12, getExpiryTitle, sets 0x1000 and feeds sectionTwo's title.
     */
    private boolean onChangeField12(LiveData<String> vmStatus, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under the lock means a LiveData change that lands while
        // bindings run sets new bits and gets its own pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every step of this pass uses the same view model even if setViewModel runs
        // meanwhile.
        PartnerHistoryViewModel viewModel = this.viewModel;
        // Every value starts as null or 0, and a field whose bit is clear keeps that default. That
        // is why each setter below is guarded by the same mask as its read.
        String vmTitleGetValue = null;
        String vmSubtitleGetValue = null;
        String vmDescriptionGetValueDescription = null;
        String vmDescriptionGetValueSubtitle = null;
        SpannableStringBuilder vmPointsGetValue = null;
        SpannableStringBuilder vmAmountGetValue = null;
        SpannableStringBuilder vmNoteGetValue = null;
        int vmNoteVisibility = 0;
        SpannableStringBuilder vmExtraGetValue = null;
        int vmExtraVisibility = 0;
        String vmLabelGetValue = null;
        String vmStatusGetValue = null;

        // 0x75B7 is the OR of the nine LiveData bits with 0x2000 and 0x4000, so all reads are
        // skipped when only other bits are set.
        if ((dirtyFlags & 0x75B7L) != 0) {
            // 0x6001 is bit 0x1 plus 0x2000 and 0x4000. The title is reread when its own LiveData
            // changed, when the view model was replaced, or when everything was invalidated.
            if ((dirtyFlags & 0x6001L) != 0) {
                LiveData<String> vmTitle = null;
                if (viewModel != null) {
                    vmTitle = viewModel.getBookingTitle();
                }
                // Registering at index 0 routes later changes of this LiveData to onChangeField0;
                // with a null view model, null is registered.
                updateLiveDataRegistration(0, vmTitle);

                if (vmTitle != null) {
                    // read viewModel.title.getValue()
                    vmTitleGetValue = vmTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x6002L) != 0) {
                LiveData<String> vmSubtitle = null;
                if (viewModel != null) {
                    vmSubtitle = viewModel.getExpiryText();
                }
                updateLiveDataRegistration(1, vmSubtitle);

                if (vmSubtitle != null) {
                    // read viewModel.subtitle.getValue()
                    vmSubtitleGetValue = vmSubtitle.getValue();
                }
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                MutableLiveData<PartnerDetailViewModel> vmDescription = null;
                if (viewModel != null) {
                    vmDescription = viewModel.getPartnerInfo();
                }
                updateLiveDataRegistration(2, vmDescription);

                PartnerDetailViewModel vmDescriptionGetValue = null;
                if (vmDescription != null) {
                    // read viewModel.description.getValue()
                    vmDescriptionGetValue = vmDescription.getValue();
                }

                // getTitle goes into the subtitle value and getDescription into the description. A
                // null partner info leaves both null, which then clears them in all four sections.
                if (vmDescriptionGetValue != null) {
                    // read viewModel.description.getValue().description
                    vmDescriptionGetValueDescription = vmDescriptionGetValue.getDescription();
                    // read viewModel.description.getValue().subtitle
                    vmDescriptionGetValueSubtitle = vmDescriptionGetValue.getTitle();
                }
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                LiveData<SpannableStringBuilder> vmPoints = null;
                if (viewModel != null) {
                    vmPoints = viewModel.getShowAllCardText();
                }
                updateLiveDataRegistration(4, vmPoints);

                if (vmPoints != null) {
                    // read viewModel.points.getValue()
                    vmPointsGetValue = vmPoints.getValue();
                }
            }
            if ((dirtyFlags & 0x6020L) != 0) {
                LiveData<SpannableStringBuilder> vmAmount = null;
                if (viewModel != null) {
                    vmAmount = viewModel.getBoldLabel();
                }
                updateLiveDataRegistration(5, vmAmount);

                if (vmAmount != null) {
                    // read viewModel.amount.getValue()
                    vmAmountGetValue = vmAmount.getValue();
                }
            }
            if ((dirtyFlags & 0x6080L) != 0) {
                LiveData<SpannableStringBuilder> vmNote = null;
                if (viewModel != null) {
                    vmNote = viewModel.getBoldSubtitle();
                }
                updateLiveDataRegistration(7, vmNote);

                if (vmNote != null) {
                    // read viewModel.note.getValue()
                    vmNoteGetValue = vmNote.getValue();
                }

                // Example: a null note, or one of length 0, gives GONE; a note "5 pts", of length
                // 5, gives VISIBLE.
                boolean hasNote = vmNoteGetValue != null && vmNoteGetValue.length() > 0;
                if ((dirtyFlags & 0x6080L) != 0) {
                    if (hasNote) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }

                // read viewModel.note.getValue().length() > 0 ? View.VISIBLE : View.GONE
                vmNoteVisibility = hasNote ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                LiveData<SpannableStringBuilder> vmExtra = null;
                if (viewModel != null) {
                    vmExtra = viewModel.getBoldHeader();
                }
                updateLiveDataRegistration(8, vmExtra);

                if (vmExtra != null) {
                    // read viewModel.extra.getValue()
                    vmExtraGetValue = vmExtra.getValue();
                }

                // Same rule as the note: a null or empty extra hides titleView.
                boolean hasExtra = vmExtraGetValue != null && vmExtraGetValue.length() > 0;
                if ((dirtyFlags & 0x6100L) != 0) {
                    if (hasExtra) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }

                // read viewModel.extra.getValue().length() > 0 ? View.VISIBLE : View.GONE
                vmExtraVisibility = hasExtra ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x6400L) != 0) {
                LiveData<String> vmLabel = null;
                if (viewModel != null) {
                    vmLabel = viewModel.getPointsText();
                }
                updateLiveDataRegistration(10, vmLabel);

                if (vmLabel != null) {
                    // read viewModel.label.getValue()
                    vmLabelGetValue = vmLabel.getValue();
                }
            }
            // 0x7000 is bit 0x1000 plus 0x2000 and 0x4000, by the same rule as the other masks.
            if ((dirtyFlags & 0x7000L) != 0) {
                LiveData<String> vmStatus = null;
                if (viewModel != null) {
                    vmStatus = viewModel.getExpiryTitle();
                }
                updateLiveDataRegistration(12, vmStatus);

                if (vmStatus != null) {
                    // read viewModel.status.getValue()
                    vmStatusGetValue = vmStatus.getValue();
                }
            }
        }

        // Each setter runs only when its source was reread in this pass; otherwise the null
        // default would wipe a value set in an earlier pass.
        if ((dirtyFlags & 0x6400L) != 0) {
            this.sectionOne.setTitle(vmLabelGetValue);
        }
        // One partner info value is copied into all four sections, so they always show the same
        // subtitle and description.
        if ((dirtyFlags & 0x6004L) != 0) {
            this.sectionOne.setSubtitle(vmDescriptionGetValueSubtitle);
            this.sectionOne.setDescription(vmDescriptionGetValueDescription);
            this.sectionTwo.setSubtitle(vmDescriptionGetValueSubtitle);
            this.sectionTwo.setDescription(vmDescriptionGetValueDescription);
            this.sectionThree.setSubtitle(vmDescriptionGetValueSubtitle);
            this.sectionThree.setDescription(vmDescriptionGetValueDescription);
            this.sectionFour.setSubtitle(vmDescriptionGetValueSubtitle);
            this.sectionFour.setDescription(vmDescriptionGetValueDescription);
        }
        // titleView's visibility follows extra, not points; sectionOne's amount also comes from
        // extra.
        if ((dirtyFlags & 0x6100L) != 0) {
            this.sectionOne.setAmount(vmExtraGetValue);
            this.titleView.setVisibility(vmExtraVisibility);
        }
        if ((dirtyFlags & 0x7000L) != 0) {
            this.sectionTwo.setTitle(vmStatusGetValue);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            this.sectionTwo.setAmount(vmAmountGetValue);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            this.sectionThree.setTitle(vmSubtitleGetValue);
        }
        // subtitleView's visibility follows note, which also fills sectionThree's amount.
        if ((dirtyFlags & 0x6080L) != 0) {
            this.sectionThree.setAmount(vmNoteGetValue);
            this.subtitleView.setVisibility(vmNoteVisibility);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            this.sectionFour.setTitle(vmTitleGetValue);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            this.sectionFour.setAmount(vmPointsGetValue);
        }
        // Runs after the setters above, so each include binds the titles and amounts it was just
        // given in this same pass.
        executeBindingsOn(sectionOne);
        executeBindingsOn(sectionTwo);
        executeBindingsOn(sectionThree);
        executeBindingsOn(sectionFour);
    }

    // One bit per observed field (0x1..0x1000), 0x2000 for the view model, 0x4000 for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
