/*
 * Binds a loading row of a container, a progress bar and a message to one Boolean variable,
 * enabled. setEnabled stores the value, marks it dirty and requests a rebind. executeBindings
 * later takes and clears the dirty flags under the lock and, if either was set, shows exactly one
 * of the progress bar and the message.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewRecyclerviewLoadingBindingImpl extends ViewRecyclerviewLoadingBinding  {

    private static final SparseIntArray sViewsWithIds;
    static
    {
        sViewsWithIds = null;
        sIncludes = null;
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 2 before any
     * binding runs.
     */
    private long mDirtyFlags = -1L;
    private static final IncludedLayouts sIncludes;

    public ViewRecyclerviewLoadingBindingImpl(DataBindingComponent dataBindingComponent, View view)
    {
        // mapBindings collects three views from the inflated layout, and the private constructor
        // casts them by index: 0 the container, 1 the progress bar, 2 the message.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ViewRecyclerviewLoadingBindingImpl(DataBindingComponent dataBindingComponent, View view, Object aobj[])
    {
        super(dataBindingComponent, view, 0, (RelativeLayout)aobj[0], (ProgressBar)aobj[1], (TextView)aobj[2]);
        loadingContainer.setTag(null);
        progressBar.setTag(null);
        loadingText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this) {
            // Bit 2 marks everything dirty and bit 1 is set by setEnabled; either one makes
            // executeBindings update the views.
            mDirtyFlags = 2L;
        }
        requestRebind();
        return;
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this) {
            if(mDirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj)
    {
        boolean flag = true;
        // 308 is the variable id of enabled, the same id setEnabled passes to
        // notifyPropertyChanged; any other id is ignored, and the false result tells the caller it
        // was not handled.
        if (308 != i)
            flag = false;
        else
            setEnabled((java.lang.Boolean)obj);
        return flag;
    }

    @Override
    public void setEnabled(java.lang.Boolean boolean1)
    {
        enabled = boolean1;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(308);
        super.requestRebind();
    }

    @Override
    public void executeBindings()
    {
        long l;
        synchronized (this) {
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        java.lang.Boolean boolean1 = enabled;
        long l1 = l & 3L;
        boolean flag = false;
        int i = View.VISIBLE;
        int j = View.VISIBLE;

        if (!(l1 == 0))
        {
            // A null enabled unboxes to false, so before any value is set the progress bar stays
            // visible and the message is gone; with true, the progress bar goes and the message
            // shows.
            flag = ViewDataBinding.safeUnbox(boolean1);
            if (!(l1 == 0))
                if (flag)
                    l |= 8L | 32L;
                else
                    l |= 4L | 16L;

            // The progress bar and the message are shown alternately
            if (flag)
                i = View.GONE;
            else
                j = View.GONE;
        }
        if((l & 3L) != 0L)
        {
            progressBar.setVisibility(i);
            loadingText.setVisibility(j);
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int j)
    {
        // No observable fields are registered (the constructor passes 0 to the base), so a field
        // change never asks for a rebind.
        return false;
    }

}
