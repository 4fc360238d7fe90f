/*
 * Base for RecyclerView holders that keep the item they show and call back into a HolderHost for
 * the item list and for shared objects found by type or key. The constructor reports the holder's
 * view type to a ViewTypeTag found on the item view. The host is attached afterwards through
 * package-private setListener, so getItems, indexOfData and getFromListener(Class) only work once
 * it is set. Subclasses implement bind and may override the pre-bind, post-bind and unbind hooks.
 * The other helpers resolve resources and unit conversions through the item view's context.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseViewHolder<DATA> extends RecyclerView.ViewHolder {

    /**
     * Changed by disable and enable; nothing in this class reads it, so what a disabled holder
     * does is up to subclasses.
     */
    protected boolean enabled = true;
    /**
     * Only changed by setData: bind receives its item as an argument and does not store it here,
     * so getData and indexOfData see whatever was last passed to setData.
     */
    private DATA data;
    private HolderHost listener;

    public BaseViewHolder(View itemView) {
        super(itemView);
        // A view tagged with a view type holder is told this holder's type
        if (itemView.getTag() instanceof ViewTypeTag) {
            ((ViewTypeTag) itemView.getTag()).setViewType(getViewType());
        }
    }

    /**
     * Called from the constructor, before subclass field initializers run, so implementations must
     * not depend on instance fields.
     */
    protected abstract int getViewType();

    protected abstract void bind(DATA data);

    protected void onPreBind(DATA data) {}

    protected void onPostBind(DATA data) {}

    protected void onUnbind() {}

    void setListener(HolderHost listener) {
        this.listener = listener;
    }

    public final DATA getData() {
        return data;
    }

    public final HolderHost getListener() {
        return listener;
    }

    protected void disable() {
        enabled = false;
    }

    protected void enable() {
        enabled = true;
    }


    protected final Context getContext() {
        return itemView.getContext();
    }

    protected final void setData(DATA data) {
        this.data = data;
    }

    protected final <T extends View> T findView(int resId) {
        return itemView.findViewById(resId);
    }

    /**
     * Adding 0.5 before the int cast rounds non-negative results to the nearest pixel, e.g. 3dp at
     * density 2.625 gives 7.875 + 0.5 = 8.375, so 8.
     */
    protected final int dpToPx(float dp) {
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    protected final int spToPx(float sp) {
        // Uses scaledDensity rather than density, so the result also follows the user's font-size
        // setting.
        return (int) (sp * getContext().getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    protected final int getColor(int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    protected final Drawable getDrawableCompat(int id) {
        return ContextCompat.getDrawable(getContext(), id);
    }

    protected final String getString(int id) {
        return getContext().getString(id);
    }

    protected final String getString(int id, Object... args) {
        return getContext().getString(id, args);
    }

    /**
     * Throws NullPointerException if no host has been set yet.
     */
    protected final List getItems() {
        return getListener().getItems();
    }

    /**
     * List.indexOf compares with equals, so it returns the first equal item's position and -1 when
     * the data is absent.
     */
    protected final int indexOfData() {
        return getItems().indexOf(getData());
    }

    /**
     * Unlike the key lookup below, this does not check for a missing host and throws
     * NullPointerException without one.
     */
    protected final <T> T getFromListener(Class<T> cls) {
        return getListener().getByType(cls);
    }

    protected final <T> T getFromListener(String key) {
        if (getListener() != null) {
            return getListener().getByKey(key);
        }
        return null;
    }

    /** The holder's host (its adapter): the items and the objects it looks up by type or key. */
    public interface HolderHost {
        List getItems();

        <T> T getByType(Class<T> cls);

        <T> T getByKey(String key);
    }

    /** A view tag that is told the view type of the holder built on its view. */
    public interface ViewTypeTag {
        void setViewType(int viewType);
    }
}
