/*
 * Binds a privacy settings screen to a PrivacySettingViewModel: the settings LiveData supplies the
 * RecyclerView adapter, and the policy item list feeds clickable spans on a text view. Flag bits
 * are 0x1 for a settings LiveData change, 0x2 for a new view model and 0x4 for a full rebind.
 * Setters and the change handler only set bits and request a rebind, and executeBindings applies
 * whatever was flagged.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.ui.activity.settings.privacy.PrivacySettingViewModel;

import java.util.List;

public class FragmentPrivacySettingBindingImpl extends FragmentPrivacySettingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // separatePrivacySetting lands in binding slot 3 by id; slots 0 to 2 come from tagged
        // views.
        sViewsWithIds.put(com.norvitix.android.R.id.separatePrivacySetting, 3);
    }

    /**
     * All bits start set; the constructor's invalidateAll narrows this to 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentPrivacySettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentPrivacySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed fields: the settings LiveData at local id 0.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[0]
                , (RecyclerView) bindings[1]
                , (View) bindings[3]
                , (TextView) bindings[2]
        );
        this.clSetting.setTag(null);
        this.rvPrivacySettings.setTag(null);
        this.tvPrivacyContent0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (359 == variableId) {
            setViewModel((PrivacySettingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(PrivacySettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local id 0 is the settings LiveData registered in executeBindings, and its handler
            // marks 0x1 only for fieldId 0.
            case 0:
                return onChangeData((MutableLiveData<PrivacySettingAdapter>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeData(MutableLiveData<PrivacySettingAdapter> ViewModelData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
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
        PrivacySettingViewModel ViewModel = mViewModel;
        List contentItems = null;
        PrivacySettingAdapter ViewModelData = null;

        // Mask 0x7 re-reads the settings LiveData on any bit. Mask 0x6 reads getPolicyItems only
        // on a view model change or full rebind, since that list is not observed. Example: a
        // settings update sets only 0x1, so the adapter is replaced and the text view is left
        // alone.
        if ((dirtyFlags & 0x7L) != 0) {


            {
                MutableLiveData<PrivacySettingAdapter> ViewModelData2 = null;
                if (ViewModel != null) {
                    ViewModelData2 = ViewModel.getSettingsLiveData();
                }
                updateLiveDataRegistration(0, ViewModelData2);


                // With no view model or LiveData the value is null, so setAdapter(null) detaches
                // any previous adapter.
                ViewModelData = ViewModelData2 != null ? ViewModelData2.getValue() : null;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            if (ViewModel != null) {
                contentItems = ViewModel.getPolicyItems();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.rvPrivacySettings.setAdapter(ViewModelData);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // contentItems is null here when the view model is null.
            TextViewBindingAdapters.bindClickableSpans(this.tvPrivacyContent0, contentItems);
        }
    }
}
