package unnamed;

import android.graphics.drawable.Drawable;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Holds two optional drawables, a list of wrapped items and a flag, and tracks whether
 * any of them has been changed since the last reset.
 */
public class VoucherModelVoucherRecordModel {
    static class Wrapper {
        final Object value;
        public Wrapper(Object value) {
            this.value = value;
        }
    }

    private Drawable firstDrawable = null;
    private Drawable secondDrawable = null;
    private final LinkedList<Wrapper> items = new LinkedList<>();
    private boolean flag = false;
    private boolean dirty = false;

    /**
     * Package-private, so only this package can create instances; all fields start empty and
     * clean.
     */
    VoucherModelVoucherRecordModel() {}

    /**
     * Set the first drawable and mark this model as changed. Default value is {@code null}
     */
    public void setFirstDrawable(Drawable drawable) {
        // Null is rejected rather than stored, so null only ever means "never set or reset".
        if (drawable == null) {
            throw new IllegalArgumentException("Cannot be null");
        }
        this.firstDrawable = drawable;
        dirty = true;
    }

    /**
     * Set the second drawable and mark this model as changed. Default value is {@code null}
     */
    public void setSecondDrawable(Drawable drawable) {
        if (drawable == null) {
            throw new IllegalArgumentException("Cannot be null");
        }
        this.secondDrawable = drawable;
        dirty = true;
    }

    /**
     * Append an item to the items list.
     * @param item The item to be added
     */
    public void add(Object item) {
        // The items list is final and never null, so every call appends and marks the model
        // changed.
        if (items != null) {
            items.add(new Wrapper(item));
            dirty = true;
        }
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
        dirty = true;
    }

    /**
     * Returns every field to its initial value, so isDirty() is false until the next setter or
     * add.
     */
    void reset() {
        firstDrawable = null;
        secondDrawable = null;
        items.clear();
        dirty = false;
        flag = false;
    }

    /**
     * Null drawables are skipped because the setters reject null; any set drawable also marks dest
     * dirty.
     */
    void copyTo(VoucherModelVoucherRecordModel dest) {
        if (secondDrawable != null) {
            dest.setSecondDrawable(secondDrawable);
        }
        if (firstDrawable != null) {
            dest.setFirstDrawable(firstDrawable);
        }
        // Items are appended, not replaced, and dest shares the same Wrapper objects.
        dest.items.addAll(items);
        // OR keeps dest dirty if it already was; the flag, by contrast, is overwritten.
        dest.dirty |= dirty;
        dest.flag = flag;
    }

    boolean isDirty() {
        return dirty;
    }

    Drawable getSecondDrawable() {
        return secondDrawable;
    }

    Drawable getFirstDrawable() {
        return firstDrawable;
    }

    List<Wrapper> getItems() {
        // Read-only live view: later add() or reset() calls show through it.
        return Collections.unmodifiableList(items);
    }

    public boolean getFlag() {
        return flag;
    }
}
