/*
 * Binds a QR scanner screen to its view model through Android data binding. Eighteen LiveData
 * values from the view model each own one bit (1 through 131072) of dirtyFlags; the view model
 * owns 262144 and a full rebind owns 524288. The change callbacks and setViewModel set bits and
 * request a rebind. executeBindings takes and clears the bits, re-reads and re-observes only the
 * dirty LiveData, and derives visibilities, selection states, images and texts. It then writes
 * each view only when the view's mask overlaps that snapshot. One click listener from the view
 * model is shared by six controls, and one image height feeds both the QR code image and the
 * partner icon.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.flexbox.FlexboxLayout;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.lihang.ShadowLayout;
import com.norvitix.android.R;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.ui.activity.qrcode.GeneralQrCodeScannerViewModel;

public class FragmentGeneralQrcodeScannerBindingImpl extends FragmentGeneralQrcodeScannerBinding {
    private static final ViewDataBinding.IncludedLayouts null_included_layouts = null;
    /**
     * Views without a binding expression (guidelines, prompt texts and dots, QR frame parts and
     * similar) are mapped from layout id to slots 20 to 36 of the bindings array.
     */
    private static final SparseIntArray viewIdToIndexMap = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    private final LinearLayout detailLayout;
    private final View closeGroup;
    /**
     * Bits 0x1 to 0x20000 follow local field ids 0 to 17, 0x40000 is the view model and 0x80000 a
     * full rebind. That is why every view mask below contains 0xc0000. Bits from 0x100000 up exist
     * only in the local copy inside executeBindings. Starts at -1 until the constructor's
     * invalidateAll. Guarded by the lock on this.
     */
    private long dirtyFlags = -1L;

    static {
        viewIdToIndexMap.put(R.id.guideline_scanner_left, 20);
        viewIdToIndexMap.put(R.id.guideline_scanner_right, 21);
        viewIdToIndexMap.put(R.id.scanner_area, 22);
        viewIdToIndexMap.put(R.id.top_prompt_desc_1, 23);
        viewIdToIndexMap.put(R.id.prompt_desc_dot_1, 24);
        viewIdToIndexMap.put(R.id.top_prompt_desc_2, 25);
        viewIdToIndexMap.put(R.id.prompt_desc_dot_2, 26);
        viewIdToIndexMap.put(R.id.top_prompt_desc_3, 27);
        viewIdToIndexMap.put(R.id.card_view, 28);
        viewIdToIndexMap.put(R.id.qr_code_top, 29);
        viewIdToIndexMap.put(R.id.qr_code_left, 30);
        viewIdToIndexMap.put(R.id.qr_code_right, 31);
        viewIdToIndexMap.put(R.id.qr_code, 32);
        viewIdToIndexMap.put(R.id.avatar_layout, 33);
        viewIdToIndexMap.put(R.id.qr_name_top, 34);
        viewIdToIndexMap.put(R.id.qr_name_bottom, 35);
        viewIdToIndexMap.put(R.id.my_qr_aml_message, 36);
    }

    public FragmentGeneralQrcodeScannerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 37 slots, one per view from index 0 (the root) to 36.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, null_included_layouts, viewIdToIndexMap));
    }

    private FragmentGeneralQrcodeScannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 18 is the number of LiveData observer slots, matching cases 0 to 17 in onFieldChange.
        super(bindingComponent, root, 18, (ImageView) bindings[9], (FrameLayout) bindings[33], (Button) bindings[18], (Button) bindings[19], (ShadowLayout) bindings[28], (ImageView) bindings[4], (Guideline) bindings[20], (Guideline) bindings[21], (ImageView) bindings[13], (ImageView) bindings[14], (TextView) bindings[36], (TextView) bindings[17], (ConstraintLayout) bindings[8], (TextView) bindings[10], (ConstraintLayout) bindings[7], (LinearLayout) bindings[11], (TextView) bindings[12], (ImageView) bindings[24], (ImageView) bindings[26], (ImageView) bindings[32], (Guideline) bindings[30], (Guideline) bindings[31], (TextView) bindings[16], (View) bindings[29], (View) bindings[35], (View) bindings[34], (View) bindings[22], (FlexboxLayout) bindings[6], (TextView) bindings[23], (TextView) bindings[25], (TextView) bindings[27], (TextView) bindings[5], (DecoratedBarcodeView) bindings[1], (View) bindings[2]);
        this.avatarImage.setTag(null);
        this.flashButton.setTag(null);
        this.galleryButton.setTag(null);
        this.closeImage.setTag(null);
        this.qrCodeImage.setTag(null);
        this.countryIconImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.detailLayout = (LinearLayout) bindings[15];
        this.detailLayout.setTag(null);
        this.closeGroup = (View) bindings[3];
        this.closeGroup.setTag(null);
        this.loginTab.setTag(null);
        this.closeContainer.setTag(null);
        this.titleText.setTag(null);
        this.contentView.setTag(null);
        this.helpButton.setTag(null);
        this.nameText.setTag(null);
        this.historyButton.setTag(null);
        this.dividerView.setTag(null);
        this.statusText.setTag(null);
        this.loadingView.setTag(null);
        this.progressView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag that marks every binding as dirty
            this.dirtyFlags = 524288L;
        }
        // Because 0x80000 lies in every view mask, the next pass re-reads every LiveData and
        // writes every view.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Only variable id 359 is accepted. Any other id returns false without touching state, and
        // a wrong value type fails the cast.
        if (359 != variableId) {
            return false;
        }
        setViewModel((GeneralQrCodeScannerViewModel) variable);
        return handled;
    }

    @Override
    public void setViewModel(GeneralQrCodeScannerViewModel GeneralQrCodeScannerViewModel) {
        this.viewModel = GeneralQrCodeScannerViewModel;
        synchronized (this) {
            // Bit 0x40000 is in every mask, so a new view model makes the next pass re-read all
            // eighteen LiveData values and re-point every observer slot at the new instance.
            this.dirtyFlags |= 262144;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the slot given to updateLiveDataRegistration in executeBindings. For
        // example, slot 2 holds the page state, slot 11 the shared image height and slot 15
        // (onChangeSelectedData) the QR code width. Unknown slots return false, so no rebind is
        // scheduled.
        switch (localFieldId) {
            case 0:
                return onChangeOnClickData((MutableLiveData<View.OnClickListener>) object, fieldId);
            case 1:
                return onChangeTitleData((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeIndexData((MutableLiveData<Integer>) object, fieldId);
            case 3:
                return onChangeDstDurationData((LiveData<Integer>) object, fieldId);
            case 4:
                return onChangeJsHierarchyData((LiveData<String>) object, fieldId);
            case 5:
                return onChangeScheduleData((LiveData<Integer>) object, fieldId);
            case 6:
                return onChangeMaxSymbolData((LiveData<CountryModel.UserPointPartnerModel>) object, fieldId);
            case 7:
                return onChangeSpanStylesData((MutableLiveData<String>) object, fieldId);
            case 8:
                return onChangeSeparatorData((LiveData<Integer>) object, fieldId);
            case 9:
                return onChangeAuthRequestData((MutableLiveData<Boolean>) object, fieldId);
            case 10:
                return onChangeResizeBeatTrackingData((LiveData<Integer>) object, fieldId);
            case 11:
                return onChangeKeepMediaPeriodData((LiveData<Integer>) object, fieldId);
            case 12:
                return onChangeForInitData((MutableLiveData<Integer>) object, fieldId);
            case 13:
                return onChangeContainerColorData((LiveData<Integer>) object, fieldId);
            case 14:
                return onChangeMattingData((LiveData<Integer>) object, fieldId);
            case 15:
                return onChangeSelectedData((LiveData<Integer>) object, fieldId);
            case 16:
                return onChangeLookAheadData((MutableLiveData<String>) object, fieldId);
            case 17:
                return onChangeVisibilityData((LiveData<Integer>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeOnClickData(MutableLiveData<View.OnClickListener> MutableLiveData, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks a bit. Every handler below follows
        // this pattern with bit 1 << localFieldId, e.g. slot 17 sets 131072.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeTitleData(MutableLiveData<String> MutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeIndexData(MutableLiveData<Integer> MutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeDstDurationData(LiveData<Integer> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeJsHierarchyData(LiveData<String> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeScheduleData(LiveData<Integer> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeMaxSymbolData(LiveData<CountryModel.UserPointPartnerModel> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeSpanStylesData(MutableLiveData<String> MutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeSeparatorData(LiveData<Integer> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        return true;
    }

    private boolean onChangeAuthRequestData(MutableLiveData<Boolean> MutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 512;
        }
        return true;
    }

    private boolean onChangeResizeBeatTrackingData(LiveData<Integer> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1024;
        }
        return true;
    }

    private boolean onChangeKeepMediaPeriodData(LiveData<Integer> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2048;
        }
        return true;
    }

    private boolean onChangeForInitData(MutableLiveData<Integer> MutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4096;
        }
        return true;
    }

    private boolean onChangeContainerColorData(LiveData<Integer> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8192;
        }
        return true;
    }

    private boolean onChangeMattingData(LiveData<Integer> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16384;
        }
        return true;
    }

    private boolean onChangeSelectedData(LiveData<Integer> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32768;
        }
        return true;
    }

    private boolean onChangeLookAheadData(MutableLiveData<String> MutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 65536;
        }
        return true;
    }

    private boolean onChangeVisibilityData(LiveData<Integer> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 131072;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags2;
        // Copying and clearing under the lock means a value that changes during this pass raises
        // new bits and another rebind instead of being dropped.
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        GeneralQrCodeScannerViewModel viewModel = this.viewModel;
        boolean loginTabSelected;
        boolean historyButtonSelected;
        int loadingVisibility;
        String partnerIconUrl;
        String name;
        int qrCodeWidth;
        int statusTextRes;
        Drawable closeDrawable;
        int partnerIconVisibility;
        String avatarUrl;
        View.OnClickListener onClickListener;
        int progressVisibility;
        int dividerVisibility;
        int statusTextColor;
        int flashButtonVisibility;
        int imageHeight;
        String qrCodeUrl;
        int closeVisibility;
        int contentVisibility;
        int galleryButtonVisibility;
        String title;
        int detailVisibility;
        int partnerIconWidth;
        // 0xfffff covers every source bit plus the view model and full-rebind bits. When none is
        // set, the else branch fills defaults that no gated write below will use.
        if ((0xfffffL & dirtyFlags2) != 0L) {
            if ((dirtyFlags2 & 0xc0001L) != 0L) {
                MutableLiveData<View.OnClickListener> onClick;
                if (viewModel != null) {
                    onClick = viewModel.getClickListener();
                } else {
                    onClick = null;
                }
                // Re-registering slot 0 with the current LiveData, or with null, moves the
                // observer off a previous view model's LiveData, so stale sources stop marking
                // this binding dirty.
                updateLiveDataRegistration(0, onClick);
                if (onClick != null) {
                    onClickListener = onClick.getValue();
                } else {
                    onClickListener = null;
                }
            } else {
                onClickListener = null;
            }
            if ((dirtyFlags2 & 0xc0002L) != 0L) {
                MutableLiveData<String> titleData;
                if (viewModel != null) {
                    titleData = viewModel.getUserLabel();
                } else {
                    titleData = null;
                }
                updateLiveDataRegistration(1, titleData);
                if (titleData != null) {
                    title = titleData.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            long selectedTabDirty = dirtyFlags2 & 0xc0004L;
            if (selectedTabDirty != 0L) {
                MutableLiveData<Integer> selectedTab;
                if (viewModel != null) {
                    selectedTab = viewModel.getPageState();
                } else {
                    selectedTab = null;
                }
                updateLiveDataRegistration(2, selectedTab);
                int selectedTabIndex = ViewDataBinding.safeUnbox(selectedTab != null ? selectedTab.getValue() : null);
                // A null page state unboxes to 0. With 2, loginTab is selected and closeGroup and
                // closeContainer are VISIBLE. With 1, historyButton is selected, loadingView is
                // VISIBLE and common_close_w is the close image. With 0 or any other value,
                // neither is selected, those views are GONE and common_close is used.
                loginTabSelected = selectedTabIndex == 2;
                historyButtonSelected = selectedTabIndex == 1;
                // Higher flag bits record which branch of each conditional was taken
                if (selectedTabDirty != 0L) {
                    // These high bits only record which branch each condition took; no mask tested
                    // later in this method includes them.
                    dirtyFlags2 |= loginTabSelected ? 0x200000L : 0x100000L;
                }
                if ((dirtyFlags2 & 0xc0004L) != 0L) {
                    long dirtyFlags3;
                    if (historyButtonSelected) {
                        dirtyFlags2 |= 0x800000L;
                        dirtyFlags3 = 0x20000000L;
                    } else {
                        dirtyFlags2 |= 0x400000L;
                        dirtyFlags3 = 0x10000000L;
                    }
                    dirtyFlags2 |= dirtyFlags3;
                }
                // The same value drives both closeGroup
                // and closeContainer.
                closeVisibility = loginTabSelected ? View.VISIBLE : View.GONE;
                // The drawable is resolved from the close image's own context on every pass where
                // the page state is dirty.
                closeDrawable = AppCompatResources.getDrawable(this.closeImage.getContext(), historyButtonSelected ? R.drawable.common_close_w : R.drawable.common_close);
                loadingVisibility = historyButtonSelected ? View.VISIBLE : View.GONE;
            } else {
                historyButtonSelected = false;
                loginTabSelected = false;
                closeDrawable = null;
                loadingVisibility = View.VISIBLE;
                closeVisibility = View.VISIBLE;
            }
            if ((dirtyFlags2 & 0xc0008L) != 0L) {
                LiveData<Integer> statusTextResData;
                if (viewModel != null) {
                    statusTextResData = viewModel.getDescriptionRes();
                } else {
                    statusTextResData = null;
                }
                updateLiveDataRegistration(3, statusTextResData);
                statusTextRes = ViewDataBinding.safeUnbox(statusTextResData != null ? statusTextResData.getValue() : null);
            } else {
                statusTextRes = 0;
            }
            // This read and the QR image load share mask 0xc8810, which also contains the height
            // bit 0x800. A height change therefore reloads the image with the real URL and width
            // rather than with the null and 0 defaults.
            if ((dirtyFlags2 & 0xc8810L) != 0L) {
                LiveData<String> qrCodeUrlData;
                LiveData<Integer> qrCodeWidthData;
                if (viewModel != null) {
                    qrCodeUrlData = viewModel.getAsiaMilesUrl();
                    qrCodeWidthData = viewModel.getAsiaMilesWidth();
                } else {
                    qrCodeWidthData = null;
                    qrCodeUrlData = null;
                }
                updateLiveDataRegistration(4, qrCodeUrlData);
                updateLiveDataRegistration(15, qrCodeWidthData);
                if (qrCodeUrlData != null) {
                    qrCodeUrl = qrCodeUrlData.getValue();
                } else {
                    qrCodeUrl = null;
                }
                // A null width unboxes to 0 and is passed to the loader as is.
                qrCodeWidth = ViewDataBinding.safeUnbox(qrCodeWidthData != null ? qrCodeWidthData.getValue() : null);
            } else {
                qrCodeWidth = 0;
                qrCodeUrl = null;
            }
            if ((dirtyFlags2 & 0xc0020L) != 0L) {
                LiveData<Integer> contentVisibilityData;
                if (viewModel != null) {
                    contentVisibilityData = viewModel.getLoggedInPanelVisibility();
                } else {
                    contentVisibilityData = null;
                }
                updateLiveDataRegistration(5, contentVisibilityData);
                // The LiveData holds a View visibility constant used directly. A null value
                // unboxes to 0, which equals View.VISIBLE.
                contentVisibility = ViewDataBinding.safeUnbox(contentVisibilityData != null ? contentVisibilityData.getValue() : null);
            } else {
                contentVisibility = 0;
            }
            // Partner model (slot 6) and icon width (slot 8) are read under mask 0xc0940, the same
            // mask as the partner icon load. That mask also covers height bit 0x800, so a height
            // change reloads the icon with its real URL and width.
            if ((dirtyFlags2 & 0xc0940L) != 0L) {
                LiveData<CountryModel.UserPointPartnerModel> userPointPartner;
                LiveData<Integer> partnerIconWidthData;
                if (viewModel != null) {
                    userPointPartner = viewModel.getHangSengPartner();
                    partnerIconWidthData = viewModel.getHangSengWidth();
                } else {
                    userPointPartner = null;
                    partnerIconWidthData = null;
                }
                updateLiveDataRegistration(6, userPointPartner);
                updateLiveDataRegistration(8, partnerIconWidthData);
                CountryModel.UserPointPartnerModel userPointPartnerModel;
                if (userPointPartner != null) {
                    userPointPartnerModel = userPointPartner.getValue();
                } else {
                    userPointPartnerModel = null;
                }
                Integer partnerIconWidthValue = partnerIconWidthData != null ? partnerIconWidthData.getValue() : null;
                if (userPointPartnerModel != null) {
                    partnerIconUrl = userPointPartnerModel.url;
                } else {
                    partnerIconUrl = null;
                }
                partnerIconWidth = ViewDataBinding.safeUnbox(partnerIconWidthValue);
                // Visibility depends only on the partner model, so it is recomputed and applied
                // under the narrower mask 0xc0040. A null model, or a null or empty URL, makes the
                // icon GONE.
                long partnerDirty = dirtyFlags2 & 0xc0040L;
                if (partnerDirty != 0L) {
                    boolean hasPartnerIcon = !TextUtils.isEmpty(partnerIconUrl);
                    if (partnerDirty != 0L) {
                        dirtyFlags2 |= hasPartnerIcon ? 0x2000000L : 0x1000000L;
                    }
                    partnerIconVisibility = hasPartnerIcon ? View.VISIBLE : View.GONE;
                } else {
                    partnerIconVisibility = View.VISIBLE;
                }
            } else {
                partnerIconUrl = null;
                partnerIconWidth = 0;
                partnerIconVisibility = View.VISIBLE;
            }
            if ((dirtyFlags2 & 0xc0080L) != 0L) {
                MutableLiveData<String> avatarUrlData;
                if (viewModel != null) {
                    avatarUrlData = viewModel.getAvatarUrl();
                } else {
                    avatarUrlData = null;
                }
                updateLiveDataRegistration(7, avatarUrlData);
                if (avatarUrlData != null) {
                    avatarUrl = avatarUrlData.getValue();
                } else {
                    avatarUrl = null;
                }
            } else {
                avatarUrl = null;
            }
            long detailDirty = dirtyFlags2 & 0xc0200L;
            if (detailDirty != 0L) {
                MutableLiveData<Boolean> detailHiddenData;
                if (viewModel != null) {
                    detailHiddenData = viewModel.getAllowScanOnly();
                } else {
                    detailHiddenData = null;
                }
                updateLiveDataRegistration(9, detailHiddenData);
                // A true value hides detailLayout; a null value unboxes to false and leaves it
                // VISIBLE.
                boolean detailHidden = ViewDataBinding.safeUnbox(detailHiddenData != null ? detailHiddenData.getValue() : null);
                if (detailDirty != 0L) {
                    dirtyFlags2 |= detailHidden ? 0x8000000L : 0x4000000L;
                }
                detailVisibility = detailHidden ? View.GONE : View.VISIBLE;
            } else {
                detailVisibility = View.VISIBLE;
            }
            if ((dirtyFlags2 & 0xc0400L) != 0L) {
                LiveData<Integer> galleryButtonVisibilityData;
                if (viewModel != null) {
                    galleryButtonVisibilityData = viewModel.getGuestGuideVisibility();
                } else {
                    galleryButtonVisibilityData = null;
                }
                updateLiveDataRegistration(10, galleryButtonVisibilityData);
                // As with the other visibility slots, the value is a View constant and null yields
                // VISIBLE.
                galleryButtonVisibility = ViewDataBinding.safeUnbox(galleryButtonVisibilityData != null ? galleryButtonVisibilityData.getValue() : null);
            } else {
                galleryButtonVisibility = 0;
            }
            // The height feeds both image loads and the size call, so it is read whenever any of
            // their inputs is dirty: URL 0x10, partner 0x40, partner width 0x100, height 0x800 or
            // QR width 0x8000. A narrower mask would pass 0 to a load triggered by one of the
            // others.
            if ((0xc8950L & dirtyFlags2) != 0L) {
                LiveData<Integer> imageHeightData;
                if (viewModel != null) {
                    imageHeightData = viewModel.getHangSengHeight();
                } else {
                    imageHeightData = null;
                }
                updateLiveDataRegistration(11, imageHeightData);
                imageHeight = ViewDataBinding.safeUnbox(imageHeightData != null ? imageHeightData.getValue() : null);
            } else {
                imageHeight = 0;
            }
            if ((dirtyFlags2 & 0xc1000L) != 0L) {
                MutableLiveData<Integer> progressVisibilityData;
                if (viewModel != null) {
                    progressVisibilityData = viewModel.getProgressVisibility();
                } else {
                    progressVisibilityData = null;
                }
                updateLiveDataRegistration(12, progressVisibilityData);
                // Null unboxes to 0, so progressView shows when the view model supplies no value.
                progressVisibility = ViewDataBinding.safeUnbox(progressVisibilityData != null ? progressVisibilityData.getValue() : null);
            } else {
                progressVisibility = 0;
            }
            if ((dirtyFlags2 & 0xc2000L) != 0L) {
                LiveData<Integer> dividerVisibilityData;
                if (viewModel != null) {
                    dividerVisibilityData = viewModel.getLoggedInVisibility();
                } else {
                    dividerVisibilityData = null;
                }
                updateLiveDataRegistration(13, dividerVisibilityData);
                // The divider's visibility comes from its own slot, 13, independent of the content
                // panel's slot 5.
                dividerVisibility = ViewDataBinding.safeUnbox(dividerVisibilityData != null ? dividerVisibilityData.getValue() : null);
            } else {
                dividerVisibility = 0;
            }
            if ((dirtyFlags2 & 0xc4000L) != 0L) {
                LiveData<Integer> statusTextColorData;
                if (viewModel != null) {
                    statusTextColorData = viewModel.getBackgroundColorRes();
                } else {
                    statusTextColorData = null;
                }
                updateLiveDataRegistration(14, statusTextColorData);
                int statusTextColorRes = ViewDataBinding.safeUnbox(statusTextColorData != null ? statusTextColorData.getValue() : null);
                // The LiveData holds a color resource id. It is resolved against the root view's
                // context here, and the resulting color is applied below as the status text color.
                statusTextColor = ContextCompat.getColor(getRoot().getContext(), statusTextColorRes);
            } else {
                statusTextColor = 0;
            }
            if ((dirtyFlags2 & 0xd0000L) != 0L) {
                MutableLiveData<String> nameData;
                if (viewModel != null) {
                    nameData = viewModel.getUsername();
                } else {
                    nameData = null;
                }
                updateLiveDataRegistration(16, nameData);
                if (nameData != null) {
                    name = nameData.getValue();
                } else {
                    name = null;
                }
            } else {
                name = null;
            }
            if ((dirtyFlags2 & 0xe0000L) != 0L) {
                LiveData<Integer> flashButtonVisibilityData;
                if (viewModel != null) {
                    flashButtonVisibilityData = viewModel.getGuideVisibility();
                } else {
                    flashButtonVisibilityData = null;
                }
                updateLiveDataRegistration(17, flashButtonVisibilityData);
                // Slot 17's value, again a View constant, drives the flash button alone.
                flashButtonVisibility = ViewDataBinding.safeUnbox(flashButtonVisibilityData != null ? flashButtonVisibilityData.getValue() : null);
            } else {
                flashButtonVisibility = 0;
            }
        } else {
            // These defaults pair with the zero-dirty case. Every write below is gated by a mask
            // that is also clear then, so none of them reaches a view.
            galleryButtonVisibility = 0;
            closeDrawable = null;
            closeVisibility = View.VISIBLE;
            onClickListener = null;
            imageHeight = 0;
            partnerIconVisibility = View.VISIBLE;
            detailVisibility = View.VISIBLE;
            historyButtonSelected = false;
            loginTabSelected = false;
            title = null;
            loadingVisibility = View.VISIBLE;
            flashButtonVisibility = 0;
            partnerIconWidth = 0;
            name = null;
            contentVisibility = 0;
            partnerIconUrl = null;
            qrCodeUrl = null;
            qrCodeWidth = 0;
            dividerVisibility = 0;
            statusTextRes = 0;
            statusTextColor = 0;
            progressVisibility = 0;
            avatarUrl = null;
        }
        if ((dirtyFlags2 & 0xc0080L) != 0L) {
            // Runs when the avatar URL, the view model or a full rebind is dirty. The myor_avatar
            // drawable is resolved on each run and passed with the URL to the loader.
            ImageBindingAdapter.loadImage(this.avatarImage, avatarUrl, null, AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.myor_avatar), 0.0f, 0.0f, true, null, 0, 0, null, null);
        }
        if ((dirtyFlags2 & 0xc0001L) != 0L) {
            // The same listener from the view model is set on all six controls, so any per-control
            // behaviour has to come from the listener itself. A null value clears their listeners.
            this.flashButton.setOnClickListener(onClickListener);
            this.galleryButton.setOnClickListener(onClickListener);
            this.closeImage.setOnClickListener(onClickListener);
            this.loginTab.setOnClickListener(onClickListener);
            this.helpButton.setOnClickListener(onClickListener);
            this.historyButton.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags2 & 0xe0000L) != 0L) {
            this.flashButton.setVisibility(flashButtonVisibility);
        }
        if ((dirtyFlags2 & 0xc0400L) != 0L) {
            this.galleryButton.setVisibility(galleryButtonVisibility);
        }
        if ((dirtyFlags2 & 0xc0004L) != 0L) {
            // All six writes derive from the page state, so they share mask 0xc0004 and always
            // change together.
            ImageViewBindingAdapter.setImageDrawable(this.closeImage, closeDrawable);
            this.closeGroup.setVisibility(closeVisibility);
            TextViewBindingAdapters.bindSelectedState(this.loginTab, loginTabSelected);
            this.closeContainer.setVisibility(closeVisibility);
            TextViewBindingAdapters.bindSelectedState(this.historyButton, historyButtonSelected);
            this.loadingView.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags2 & 0xc8810L) != 0L) {
            // The QR image is loaded with its own width and the shared height, and no drawable is
            // passed in the slots where the other loads pass one.
            ImageBindingAdapter.loadImage(this.qrCodeImage, qrCodeUrl, null, null, 0.0f, 0.0f, false, null, qrCodeWidth, imageHeight, null, null);
        }
        if ((dirtyFlags2 & 0xc0040L) != 0L) {
            this.countryIconImage.setVisibility(partnerIconVisibility);
        }
        if ((dirtyFlags2 & 0xc0940L) != 0L) {
            // The partner icon uses the icon_cd drawable and the same shared height as the QR
            // image.
            ImageBindingAdapter.loadImage(this.countryIconImage, partnerIconUrl, null, AppCompatResources.getDrawable(this.countryIconImage.getContext(), R.drawable.icon_cd), 0.0f, 0.0f, false, null, partnerIconWidth, imageHeight, null, null);
        }
        if ((0xc0900L & dirtyFlags2) != 0L) {
            // Reapplies the icon's width and the shared height whenever either slot (0x100 or
            // 0x800) changes, without waiting for a partner model change.
            BindingAdapters.setLayoutSizeDp(this.countryIconImage, partnerIconWidth, imageHeight);
        }
        if ((dirtyFlags2 & 0xc0200L) != 0L) {
            this.detailLayout.setVisibility(detailVisibility);
        }
        if ((dirtyFlags2 & 0xc0002L) != 0L) {
            // A null title, as when there is no view model, leaves the text empty.
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags2 & 0xc0020L) != 0L) {
            this.contentView.setVisibility(contentVisibility);
        }
        // 0xd0000 is slot 16 plus the view model and full-rebind bits, so the name is refreshed
        // only when it or its source changes.
        if ((0xd0000L & dirtyFlags2) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, name);
        }
        if ((0xc2000L & dirtyFlags2) != 0L) {
            this.dividerView.setVisibility(dividerVisibility);
        }
        if ((dirtyFlags2 & 0xc0008L) != 0L) {
            // The status text takes a string resource id here and its color from a separate slot
            // below, so text and color update independently.
            this.statusText.setText(statusTextRes);
        }
        if ((0xc4000L & dirtyFlags2) != 0L) {
            this.statusText.setTextColor(statusTextColor);
        }
        if ((dirtyFlags2 & 0xc1000L) != 0L) {
            this.progressView.setVisibility(progressVisibility);
        }
    }
}
