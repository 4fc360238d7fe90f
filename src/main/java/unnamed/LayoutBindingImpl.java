/*
 * Binds a view model's LiveData to a row of icon, title, subtitle and button views, and refreshes
 * only the views whose source changed. Each setter or LiveData callback ORs a bit into mDirtyFlags
 * under the object's lock and asks for a rebind. executeBindings then takes and clears those bits,
 * rereads only the affected values and writes them to the views. The four LiveData sources sit in
 * observer slots 0 to 3, and onFieldChange maps a callback from a slot back to its bit. Setting
 * the view model or calling invalidateAll sets a bit that every mask in executeBindings includes,
 * so all views refresh and all slots are registered again.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norvitix.android.ui.activity.sr1.list.NoResultViewModel;

public class LayoutBindingImpl extends LayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ImageView iconView;
    private final LinearLayout container;
    private final TextView titleView;
    private final TextView subtitleView;
    /**
     * Bits are 0x1 title, 0x2 image, 0x4 visibility flag, 0x8 subtitle, 0x10 view model and 0x20
     * full invalidation. The constructor's call to invalidateAll replaces the starting -1 with
     * 0x20.
     */
    private long mDirtyFlags = -1;

    public LayoutBindingImpl(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Five views are mapped, at indices 0 to 4: container, icon, title, subtitle and button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData observer slots that updateLiveDataRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 4
                , (Button) bindings[4]);
        this.container = (LinearLayout) bindings[0];
        // The layout tags only serve to find views during mapping, so each tag is cleared once its
        // view is held in a field.
        this.container.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[3];
        this.subtitleView.setTag(null);
        this.button.setTag(null);
        setRootTag(root);
        // Sets 0x20, so the first executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This is an assignment, not an OR, so pending bits are replaced. Nothing is lost, because
        // 0x20 is part of every mask in executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is waiting for executeBindings, which resets the flags to 0.
     */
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 359 is the id that setViewModel also announces. Any other id returns false, which tells
        // the caller the variable was not handled.
        if (359 == variableId) {
            setViewModel((NoResultViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NoResultViewModel Model) {
        this.viewModel = Model;
        synchronized (this) {
            // 0x10 is part of every mask in executeBindings. A new view model therefore rereads
            // all five values and moves each observer slot to the new model's LiveData.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration: 0 title, 1 image,
        // 2 visibility flag, 3 subtitle. An unknown slot returns false and triggers no rebind.
        switch (localFieldId) {
            case 0:
                return onTitleChanged((LiveData<String>) object, fieldId);
            case 1:
                return onImageChanged((LiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 2:
                return onVisibleChanged((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3:
                return onSubtitleChanged((LiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Marks the title dirty only when the whole value changed (fieldId 0). Any other field id
     * returns false, which asks for no rebind. The three callbacks below follow the same rule with
     * bits 0x2, 0x4 and 0x8.
     */
    private boolean onTitleChanged(LiveData<String> data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onImageChanged(LiveData<Drawable> data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onVisibleChanged(MutableLiveData<java.lang.Boolean> data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onSubtitleChanged(LiveData<String> data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A bit set by a callback while the views
        // are being written therefore stays in mDirtyFlags for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NoResultViewModel Model = this.viewModel;
        LiveData<String> titleLiveData = null;
        String titleLiveDataGet = null;
        LiveData<String> subtitleLiveData = null;
        String subtitleLiveDataGet = null;
        MutableLiveData<java.lang.Boolean> visibleLiveData = null;
        boolean visibleLiveDataGet = false;
        LiveData<Drawable> imageLiveData = null;
        Drawable imageLiveDataGet = null;
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 means title, view model or full invalidation. Example: only the title LiveData
            // fires, so dirtyFlags is 0x1. Then 0x1 & 0x31 is nonzero and the title is reread,
            // while 0x1 & 0x32 is zero and the icon is left alone.
            if ((dirtyFlags & 0x31L) != 0) {
                if (Model != null) {
                    // read NoResultViewModel.title
                    titleLiveData = Model.getTitle();
                }
                // This runs even when titleLiveData is null. In that case the title text stays
                // null and is written as null below.
                updateLiveDataRegistration(0, titleLiveData);
                if (titleLiveData != null) {
                    // read NoResultViewModel.title.getValue()
                    titleLiveDataGet = titleLiveData.getValue();
                }
            }
        }
        View.OnClickListener clickListener = null;
        // The click listener is not a LiveData. It is reread only when the view model is set or
        // all views are invalidated (0x30).
        if ((dirtyFlags & 0x30L) != 0) {
            if (Model != null) {
                // read NoResultViewModel.clickListener
                clickListener = Model.getClickListener();
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            if (Model != null) {
                // read NoResultViewModel.image
                imageLiveData = Model.getIcon();
            }
            updateLiveDataRegistration(1, imageLiveData);
            if (imageLiveData != null) {
                // read NoResultViewModel.image.getValue()
                imageLiveDataGet = imageLiveData.getValue();
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            if (Model != null) {
                // read NoResultViewModel.visible
                visibleLiveData = Model.getNoGpsFlag();
            }
            updateLiveDataRegistration(2, visibleLiveData);
            // safeUnbox turns a null Boolean into false, so a flag with no value hides the button.
            if (visibleLiveData != null) {
                // read NoResultViewModel.visible.getValue()
                visibleLiveDataGet = ViewDataBinding.safeUnbox(visibleLiveData.getValue());
            }
            dirtyFlags |= visibleLiveDataGet ? 0x80L : 0x40L;
        }
        if ((dirtyFlags & 0x38L) != 0) {
            if (Model != null) {
                // read NoResultViewModel.subtitle
                subtitleLiveData = Model.getDescription();
            }
            updateLiveDataRegistration(3, subtitleLiveData);
            if (subtitleLiveData != null) {
                // read NoResultViewModel.subtitle.getValue()
                subtitleLiveDataGet = subtitleLiveData.getValue();
            }
        }
        // Each view is written under the same mask that guarded the read of its value. A view is
        // therefore written only when its value was just reread.
        if ((dirtyFlags & 0x32L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, imageLiveDataGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleLiveDataGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitleLiveDataGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.button.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // GONE, unlike INVISIBLE, makes the hidden button take no space in the layout.
            this.button.setVisibility((visibleLiveDataGet) ? View.VISIBLE : View.GONE);
        }
    }
}
