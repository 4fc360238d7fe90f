/*
 * Fills a tile from a ui state. The icon URL goes to the icon view through the image loader and
 * the name goes to the title. A full rebind also draws fixed rounded shapes on the two image views
 * and attaches a click callback to the root. setData stores the state and requests a rebind, and
 * executeBindings reads it once after taking the flag snapshot. Clicks come back through
 * ClickCallback to onItemClick, which reads the state current at click time.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kotlin.jvm.functions.Function0;

import com.lihang.ShadowLayout;
/**
 * Binds a Sr1GuideSearchItemUiState to a menu tile with a border, an image and a name. Dirty bit 1 means the
 * data changed; bit 2 means a full rebind, which also applies the fixed shapes and the click
 * listener.
 */
public class LayoutSr1GuideSearchItemBindingImpl extends LayoutSr1GuideSearchItemBinding
        implements ClickCallback.Listener
{
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Created once in the constructor with id 1. onItemClick ignores the id because this is the
     * only callback.
     */
    private final android.view.View.OnClickListener mCallback1;
    private long mDirtyFlags;

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LayoutSr1GuideSearchItemBindingImpl(DataBindingComponent component, View view)
    {
        // 5 slots: the title in 1, the image views in 2 and 3, the shadow layout in 4 and the root
        // in 0.
        this(component, view,
                mapBindings(component, view, 5, sIncludes,
                        sViewsWithIds));
    }

    private LayoutSr1GuideSearchItemBindingImpl(DataBindingComponent mBindingComponent, View root, Object bindings[])
    {
        super(mBindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView)bindings[3], (androidx.appcompat.widget.AppCompatImageView)bindings[2], (androidx.appcompat.widget.AppCompatTextView)bindings[1], (com.lihang.ShadowLayout)bindings[4]);
        // invalidateAll below immediately replaces -1, leaving only bit 2.
        mDirtyFlags = -1L;
        arrowView.setTag(null);
        iconView.setTag(null);
        titleView.setTag(null);
        rootLayout = (androidx.constraintlayout.widget.ConstraintLayout)bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll requests the first rebind, and that full rebind is what
        // sets the callback on the root.
        mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this) {
            if(mDirtyFlags != 0L)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 347 is the id for data. Any other id returns false without changes, and a value of
        // another type throws ClassCastException.
        if (347 == variableId) {
            setData((Sr1GuideSearchItemUiState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(Sr1GuideSearchItemUiState Data)
    {
        this.data = Data;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(347);
        super.requestRebind();
    }

    @Override
    public void executeBindings()
    {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Sr1GuideSearchItemUiState viewdataVideo = data;
           // Mask 3 covers both bits, so a full rebind also refreshes the image and name even if
           // setData was never called. With null data both are bound as null.
           long dataFlags = dirtyFlags & 3L;
        String url = null;
        String videoName = null;
        if ((dataFlags != 0L) && (viewdataVideo != null)) {
            url = viewdataVideo.getIconUrl();
           videoName = viewdataVideo.getName();
        }
        // The shapes and the click listener depend only on resources and the final callback. They
        // run only on a full rebind; for example, dirtyFlags 1 from setData skips this block.
        if ((dirtyFlags & 2L) != 0L) {
            BindingAdapters.setShape(arrowView, 0, 0.0, 0.0,
                    arrowView.getResources().getDimension(com.norvitix.android.R.dimen.divider_width_3dp), 0.0,
                    arrowView.getResources().getDimension(com.norvitix.android.R.dimen.image_corner_100dp), 0.0,
                    0.0, 0.0, 0.0, getColorFromResource(arrowView, com.talnenor.ui.R.color.transparent),
                    getColorFromResource(arrowView, com.norvitix.mpsdk.R.color.y),
                    getColorFromResource(arrowView, com.talnenor.ui.R.color.transparent),
                    getColorFromResource(arrowView, com.norvitix.mpsdk.R.color.y),
                    getColorFromResource(arrowView, com.talnenor.ui.R.color.transparent),
                    getColorFromResource(arrowView, com.norvitix.mpsdk.R.color.y),
                    0, 0);
            BindingAdapters.setShape(iconView, 0, 0.0, 0.0, 0.0, 0.0,
                    iconView.getResources().getDimension(com.norvitix.android.R.dimen.image_corner_100dp),
                    0.0, 0.0, 0.0, 0.0, getColorFromResource(iconView, com.norvitix.mpsdk.R.color.lgy), 0,
                    getColorFromResource(iconView, com.norvitix.mpsdk.R.color.lgy), 0, 0, 0, 0, 0);
            rootLayout.setOnClickListener(mCallback1);
        }
        if (dataFlags != 0L) {
            ImageBindingAdapter.loadImage(iconView, url, null, null, 0.0f, 0.0f, true, null, 0, 0, null, null);
            TextViewBindingAdapter.setText(titleView, videoName);
        }
    }

    @Override
    public final void onItemClick(int viewIndex, View view)
    {
        // Reads the field at click time, so a click after setData uses the newest state even
        // before the rebind runs. A null state or a null onClick makes the click do nothing.
        Sr1GuideSearchItemUiState viewData = data;
        if(viewData != null)
        {
            Function0<kotlin.Unit> mutableList = viewData.getOnClick();
            if(mutableList != null)
            {
                kotlin.Unit unit = mutableList.invoke();
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    static
    {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the shadow view is registered by id, into slot 4; mapBindings fills the other slots
        // without an entry here.
        sViewsWithIds.put(com.norvitix.android.R.id.selected_prepaid_menu_shadow, 4);
    }

    @Override
    public void setViewModel(Sr1GuideSearchItemUiState viewModel) {
        this.mViewModel = viewModel;
    }
}
