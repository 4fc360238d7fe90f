/*
 * Concrete binding for the dish photo item that, on each pass, copies three photo URLs and
 * captions, several visibilities, texts and click listeners from the view model onto the mapped
 * views. setViewModel sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings, run by the
 * library after requestRebind, reads every value from the view model once and then writes all the
 * views together. There are no observed fields, so later changes inside the view model reach the
 * views only when the view model is set again or the binding is invalidated.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.sr2.overview.Sr2MediaViewModel;

public class DishPhotoBinderImpl extends DishPhotoBinder  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Only buttonContainer is found by id, and it goes in slot 15; the other fifteen slots are
        // filled without an id mapping.
        sViewsWithIds.put(R.id.buttonContainer, 15);
    }
    /**
     * The item's root view in slot 0. It is a separate field from the base class's rootLayout,
     * which receives the button container from slot 15.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Photo index 0 uses image slot 4 and label slot 5, index 1 uses slots 7 and 8, and index 2
     * uses slots 10 and 11.
     */
    @NonNull
    private final com.norvitix.android.ui.activity.widget.NetworkImageView photoImage2;
    @NonNull
    private final android.widget.TextView photoLabel2;
    @NonNull
    private final com.norvitix.android.ui.activity.widget.NetworkImageView photoImage0;
    @NonNull
    private final android.widget.TextView photoLabel0;
    @NonNull
    private final com.norvitix.android.ui.activity.widget.NetworkImageView photoImage1;
    @NonNull
    private final android.widget.TextView photoLabel1;

    private long mDirtyFlags = -1L;

    public DishPhotoBinderImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots, numbered 0 through 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DishPhotoBinderImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields. The order passed is: 15 container, cards 3, 6 and 9, photo group 12,
        // count badge 2, upload hint 13, upload button text 1, upload credit 14.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (androidx.cardview.widget.CardView) bindings[3]
                , (androidx.cardview.widget.CardView) bindings[6]
                , (androidx.cardview.widget.CardView) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (ConstraintLayout) bindings[2]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[14]
        );
        // The views tagged "photo" here are the same four that receive the photo click listener in
        // executeBindings; the other mapped views have their tags set to null.
        this.photoCard1.setTag("photo");
        this.photoCard2.setTag("photo");
        this.photoCard3.setTag("photo");
        this.photoViewGroup.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.photoImage2 = (com.norvitix.android.ui.activity.widget.NetworkImageView) bindings[10];
        this.photoImage2.setTag(null);
        this.photoLabel2 = (android.widget.TextView) bindings[11];
        this.photoLabel2.setTag(null);
        this.photoImage0 = (com.norvitix.android.ui.activity.widget.NetworkImageView) bindings[4];
        this.photoImage0.setTag(null);
        this.photoLabel0 = (android.widget.TextView) bindings[5];
        this.photoLabel0.setTag(null);
        this.photoImage1 = (com.norvitix.android.ui.activity.widget.NetworkImageView) bindings[7];
        this.photoImage1.setTag(null);
        this.photoLabel1 = (android.widget.TextView) bindings[8];
        this.photoLabel1.setTag(null);
        this.tvNumPhotos.setTag(null);
        this.tvUpload.setTag(null);
        this.tvUploadBtnTxt.setTag("photo");
        this.tvUploadCredit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces the first pass, so the views get the defaults (null texts and
                // listeners, visibility 0, which is VISIBLE) before any view model is set.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 359 must match the one notified in setViewModel. Any other id is left unhandled and reports
        // false.
        if (359 == variableId) {
            setViewModel((Sr2MediaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable Sr2MediaViewModel Vm) {
        this.viewModel = Vm;
        synchronized(this) {
            // The bit is ORed in so that a pending full rebind (0x2) is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no field change can make this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear under the lock. A setViewModel during binding then sets a fresh bit and
            // schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when vm is null: null strings and listeners, and visibility
        // 0 (VISIBLE).
        int vmPhotoGroupVisibility = 0;
        int vmPhotoLabel2Visibility = 0;
        android.view.View.OnClickListener vmUploadClickListener = null;
        java.lang.String vmPhotoLabel0 = null;
        java.lang.String vmUploadCreditText = null;
        int vmPhotoLabel1Visibility = 0;
        java.lang.String vmUploadButtonText = null;
        int vmNumPhotosVisibility = 0;
        java.lang.String vmPhotoUrl1 = null;
        android.view.View.OnClickListener vmUploadCreditClickListener = null;
        java.lang.String vmPhotoUrl0 = null;
        int vmPhotoLabel0Visibility = 0;
        java.lang.String vmPhotoLabel1 = null;
        java.lang.String vmPhotoUrl2 = null;
        android.view.View.OnClickListener vmPhotoClickListener = null;
        java.lang.String vmUploadText = null;
        java.lang.String vmPhotoLabel2 = null;

        Sr2MediaViewModel vm = viewModel;

        // Either bit triggers a full read; there is no partial update, because both bits cover
        // every value.
        if ((dirtyFlags & 0x3L) != 0) {
                if (vm != null) {
                    vmPhotoGroupVisibility = vm.getPhotoGridVisibility();
                    // Captions and their visibilities are requested by photo index 0, 1 and 2,
                    // matching photoLabel0, photoLabel1 and photoLabel2.
                    vmPhotoLabel2Visibility = vm.getPhotoCaptionVisibility(2);
                    vmUploadClickListener = vm.get_uploadClickListener();
                    vmPhotoLabel0 = vm.getPhotoCaption(0);
                    vmUploadCreditText = vm.getUploadCreditText();
                    vmPhotoLabel1Visibility = vm.getPhotoCaptionVisibility(1);
                    vmUploadButtonText = vm.getUploadButtonText();
                    vmNumPhotosVisibility = vm.getNumPhotosVisibility();
                    vmPhotoUrl1 = vm.getPhotoUrl(1);
                    vmUploadCreditClickListener = vm.getUploadCreditClickListener();
                    vmPhotoUrl0 = vm.getPhotoUrl(0);
                    vmPhotoLabel0Visibility = vm.getPhotoCaptionVisibility(0);
                    vmPhotoLabel1 = vm.getPhotoCaption(1);
                    vmPhotoUrl2 = vm.getPhotoUrl(2);
                    vmPhotoClickListener = vm.getPhotoClickListener();
                    vmUploadText = vm.getUploadHint();
                    vmPhotoLabel2 = vm.getPhotoCaption(2);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The same photo listener goes to all three cards and to tvUploadBtnTxt.
            this.photoCard1.setOnClickListener(vmPhotoClickListener);
            this.photoCard2.setOnClickListener(vmPhotoClickListener);
            this.photoCard3.setOnClickListener(vmPhotoClickListener);
            this.photoViewGroup.setVisibility(vmPhotoGroupVisibility);
            // Only the URL differs between the three images; the trailing arguments are fixed at
            // null, zero or false for all of them.
            ImageBindingAdapter.loadImage(this.photoImage2, vmPhotoUrl2, null, null, 0.0f, 0.0f, false, null, 0, 0, null, null);
            TextViewBindingAdapter.setText(this.photoLabel2, vmPhotoLabel2);
            this.photoLabel2.setVisibility(vmPhotoLabel2Visibility);
            ImageBindingAdapter.loadImage(this.photoImage0, vmPhotoUrl0, null, null, 0.0f, 0.0f, false, null, 0, 0, null, null);
            TextViewBindingAdapter.setText(this.photoLabel0, vmPhotoLabel0);
            this.photoLabel0.setVisibility(vmPhotoLabel0Visibility);
            ImageBindingAdapter.loadImage(this.photoImage1, vmPhotoUrl1, null, null, 0.0f, 0.0f, false, null, 0, 0, null, null);
            TextViewBindingAdapter.setText(this.photoLabel1, vmPhotoLabel1);
            this.photoLabel1.setVisibility(vmPhotoLabel1Visibility);
            this.tvNumPhotos.setVisibility(vmNumPhotosVisibility);
            // tvUpload takes the upload listener, while the button text and the credit text get
            // their own listeners below.
            this.tvUpload.setOnClickListener(vmUploadClickListener);
            TextViewBindingAdapter.setText(this.tvUpload, vmUploadText);
            this.tvUploadBtnTxt.setOnClickListener(vmPhotoClickListener);
            TextViewBindingAdapter.setText(this.tvUploadBtnTxt, vmUploadButtonText);
            this.tvUploadCredit.setOnClickListener(vmUploadCreditClickListener);
            TextViewBindingAdapter.setText(this.tvUploadCredit, vmUploadCreditText);
        }
    }

}
