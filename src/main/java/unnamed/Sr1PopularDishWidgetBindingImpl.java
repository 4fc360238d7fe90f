/*
 * Binds the popular-dish widget. Six views are mapped once: the RelativeLayout root at slot 0 goes
 * to the superclass as container, and the rest are found by id. With no variables or expressions,
 * a bind pass only clears the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class Sr1PopularDishWidgetBindingImpl extends Sr1PopularDishWidgetBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    private long dirtyFlags = -1;

    static {
        VIEWS_WITH_IDS.put(com.lihang.R.id.icon, 1);
        VIEWS_WITH_IDS.put(com.norvitix.android.R.id.popular_dish_name, 2);
        VIEWS_WITH_IDS.put(com.norvitix.android.R.id.suffix_container, 3);
        VIEWS_WITH_IDS.put(com.norvitix.android.R.id.popular_dish_recommend_text, 4);
        VIEWS_WITH_IDS.put(com.norvitix.android.R.id.popular_dish_rating_bar, 5);
    }

    public Sr1PopularDishWidgetBindingImpl(DataBindingComponent component, View view) {
        // The slot count of 6 covers the root plus the five ids registered in the static block.
        this(component, view, mapBindings(component, view, 6, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    private Sr1PopularDishWidgetBindingImpl(DataBindingComponent component, View view, Object[] objArr) {
        // The superclass order differs from the slot order: icon at 1, container at 0, name at 2,
        // rating bar at 5, recommend text at 4, suffix container at 3.
        super(component, view, 0, (AppCompatImageView) objArr[1], (RelativeLayout) objArr[0], (TextView) objArr[2], (ImageView) objArr[5], (TextView) objArr[4], (LinearLayoutCompat) objArr[3]);
        // The root is reached through the superclass field container, so clearing its tag needs no
        // separate field here.
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returning inside the lock is enough, because the flag is read only once.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
