/*
 * Binds a QR-code user guide screen to a QrCodeUserGuideViewModel, showing a title, a description,
 * a GIF resource and a clickable ShadowLayout whose visibility and click listener come from the
 * view model. Four LiveData are observed under local ids 0 to 3 (title, visibility, subtitle, GIF
 * id) with flag bits 0x1, 0x2, 0x4 and 0x8. Bit 0x10 marks a new view model and 0x20 a full
 * rebind. The change handlers and setters only set bits under the lock and request a rebind, and
 * executeBindings then re-reads and applies only the flagged values.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.lihang.ShadowLayout;
import com.norvitix.android.ui.activity.qrcode.QrCodeUserGuideViewModel;

public class FragmentQrcodeUserGuideBindingImpl extends FragmentQrcodeUserGuideBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // guide_line is found by id into slot 5; the other five slots come from tagged views,
        // giving the six passed to mapBindings.
        sViewsWithIds.put(com.norvitix.android.R.id.guide_line, 5);
    }

    public FragmentQrcodeUserGuideBindingImpl(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private FragmentQrcodeUserGuideBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // 4 is the count of observed LiveData fields, local ids 0 to 3.
        super(dataBindingComponent, view, 4, (Guideline)array[5], (pl.droidsonroids.gif.GifImageView)array[3], (TextView)array[1], (TextView)array[2], (ShadowLayout)array[4]);
        // All bits stay set until invalidateAll below replaces them with 0x20.
        this.mDirtyFlags = -1L;
        this.gifImage.setTag((Object)null);
        (this.mboundView0 = (ConstraintLayout)array[0]).setTag((Object)null);
        this.titleText.setTag((Object)null);
        this.descriptionText.setTag((Object)null);
        this.shadowLayout.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    private boolean onChangeFirstText(final MutableLiveData<String> mutableLiveData, final int n) {
        // Each handler sets bit 1 << localId: title 0x1, visibility 0x2, subtitle 0x4, GIF id 0x8.
        // Returning false for other field ids skips the rebind.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeResId(final MutableLiveData<Integer> mutableLiveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSecondText(final MutableLiveData<String> mutableLiveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeVisibility(final MutableLiveData<Integer> mutableLiveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes during this pass raise new bits for
            // another pass.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final QrCodeUserGuideViewModel viewModel = this.mViewModel;
        int visibility;
        int resId;
        String secondText;
        String firstText;
        View.OnClickListener clickListener;
        // 0x3F covers every bit. Each sub-mask is one LiveData bit plus 0x30, so values are
        // re-read when they changed, when the view model was set, or on a full rebind. Example:
        // only the subtitle changes, setting 0x4; of the masks only 0x34 matches, so only
        // descriptionText is updated.
        if ((0x3FL & mDirtyFlags) != 0x0L) {
            if ((mDirtyFlags & 0x31L) != 0x0L) {
                MutableLiveData<String> mutableLiveData = null;
                if (viewModel != null) {
                    mutableLiveData = viewModel.getTitleText();
                }
                // Registering slot 0 here ties later title changes to onChangeFirstText; a null
                // LiveData drops the slot's registration.
                this.updateLiveDataRegistration(0, mutableLiveData);
                firstText = mutableLiveData != null ? mutableLiveData.getValue() : null;
            } else {
                firstText = null;
            }
            if ((mDirtyFlags & 0x32L) != 0x0L) {
                MutableLiveData<Integer> mutableLiveData2 = null;
                if (viewModel != null) {
                    mutableLiveData2 = viewModel.getPoiVisibility();
                }
                this.updateLiveDataRegistration(1, mutableLiveData2);
                // safeUnbox maps a null Integer to 0, which is View.VISIBLE, so the ShadowLayout
                // is shown when the view model or its value is missing.
                visibility = ViewDataBinding.safeUnbox(mutableLiveData2 != null ? mutableLiveData2.getValue() : null);
            } else {
                visibility = 0;
            }
            if ((mDirtyFlags & 0x34L) != 0x0L) {
                MutableLiveData<String> mutableLiveData3 = null;
                if (viewModel != null) {
                    mutableLiveData3 = viewModel.getSubtitleText();
                }
                this.updateLiveDataRegistration(2, mutableLiveData3);
                secondText = mutableLiveData3 != null ? mutableLiveData3.getValue() : null;
            } else {
                secondText = null;
            }
            // The click listener is not a LiveData and is not observed, so it is refreshed only
            // under 0x30, when the view model is set or everything is invalidated.
            if ((mDirtyFlags & 0x30L) != 0x0L && viewModel != null) {
                clickListener = viewModel.getClickListener();
            } else {
                clickListener = null;
            }
            if ((mDirtyFlags & 0x38L) != 0x0L) {
                MutableLiveData<Integer> mutableLiveData4 = null;
                if (viewModel != null) {
                    mutableLiveData4 = viewModel.getGifResId();
                }
                this.updateLiveDataRegistration(3, mutableLiveData4);
                // A missing GIF id unboxes to 0 and is still passed to setSrcResource.
                resId = ViewDataBinding.safeUnbox(mutableLiveData4 != null ? mutableLiveData4.getValue() : null);
            } else {
                resId = 0;
            }
        } else {
            secondText = null;
            clickListener = null;
            visibility = 0;
            resId = 0;
            firstText = null;
        }
        if ((mDirtyFlags & 0x38L) != 0x0L) {
            ImageBindingAdapter.setSrcResource(this.gifImage, resId);
        }
        if ((mDirtyFlags & 0x31L) != 0x0L) {
            TextViewBindingAdapter.setText(this.titleText, firstText);
        }
        if ((mDirtyFlags & 0x34L) != 0x0L) {
            TextViewBindingAdapter.setText(this.descriptionText, secondText);
        }
        if ((mDirtyFlags & 0x30L) != 0x0L) {
            // Listener and visibility go on the same ShadowLayout under different masks, so a
            // visibility change does not reset the listener.
            this.shadowLayout.setOnClickListener(clickListener);
        }
        if ((mDirtyFlags & 0x32L) != 0x0L) {
            this.shadowLayout.setVisibility(visibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This stays true from construction until the first executeBindings, since
            // invalidateAll leaves 0x20 set.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {

            // Assigns 0x20 instead of OR-ing, because 0x20 is in every apply mask and so already
            // covers any narrower pending bits.
            mDirtyFlags = 32L;

        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // The default label comes first, but Java matches cases by value, so ids 0 to 3 still
        // reach their handlers and any other id returns false.
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeFirstText((MutableLiveData<String>)o, n2);
            }
            case 1: {
                return this.onChangeVisibility((MutableLiveData<Integer>)o, n2);
            }
            case 2: {
                return this.onChangeSecondText((MutableLiveData<String>)o, n2);
            }
            case 3: {
                return this.onChangeResId((MutableLiveData<Integer>)o, n2);
            }
        }
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean b = true;
        // 359 is the only variable id this binding accepts.
        if (359 == n) {
            this.setViewModel((QrCodeUserGuideViewModel)o);
        }
        else {
            b = false;
        }
        return b;
    }

    @Override
    public void setViewModel(final QrCodeUserGuideViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x10 is in every apply mask, so a new view model refreshes all five bound view
            // properties.
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(359);
        super.requestRebind();
    }
}
