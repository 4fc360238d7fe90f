/*
 * Binds an ItemModel to a layout made of a ConstraintLayout root, an image view and two text
 * views. Setters record bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object lock and pushes only the affected values into the views. Bit
 * 1 marks a new item. Bit 4 marks a full invalidation, which also attaches click listeners and
 * styles the image. Each ClickCallback is built with this listener and an id from 1 to 3, and
 * onItemClick runs the item's onClick for each of those ids.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kotlin.jvm.functions.Function0;

public class ItemBinding extends BaseItemBinding implements ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to the
     * full-rebind bit.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;


    public ItemBinding(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings gathers 4 views into an array; the casts below fix the order as root at 0,
        // image at 1, subtitle at 2 and title at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 0 passed here means no observable fields are tracked, which is why onFieldChange has
        // nothing to react to.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[3]
                , (AppCompatImageView) bindings[1]
                , (AppCompatTextView) bindings[2]);
        // The tags that mapBindings used to locate the views are cleared once the views are
        // captured.
        this.titleView.setTag(null);
        this.imageView.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickCallback(this, 2);
        mCallback3 = new ClickCallback(this, 3);
        mCallback1 = new ClickCallback(this, 1);
        // invalidate flag counter
        invalidateAll();
    }

    public static ItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemBinding inflateWithParent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot);
    }

    public static ItemBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.<ItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.item, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemBinding bind(View view) {
        return (ItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.norvitix.android.R.layout.item);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full-rebind bit; it also passes the (dirtyFlags & 5) test, so the
            // item-derived views refresh too.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work until executeBindings has taken and cleared every bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than these two returns false and leaves the binding unchanged; a variable
        // of the wrong type fails the cast.
        if (347 == variableId) {
            setItem((ItemModel) variable);
        } else if (298 == variableId) {
            setActive((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(ItemModel item) {
        this.item = item;
        synchronized (this) {
            // Bit 1 marks the item as changed; the notification uses the same id that setVariable
            // routes to setItem.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(347);
        super.requestRebind();
    }

    @Override
    public void setActive(java.lang.Boolean active) {
        // Only stores the value: no dirty bit is set, no rebind is requested, and executeBindings
        // never reads it.
        this.active = active;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are taken and cleared in one locked step, so a setter running during
            // binding leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemModel item = this.item;
        String title = null;
        String subtitle = null;
        String imageUrl = null;
        int titleVisibility = 0;
        int imageVisibility = 0;
        int subtitleVisibility = 0;

        // The mask 5 combines bit 1 (item set) and bit 4 (full rebind).
        if ((dirtyFlags & 5) != 0) {
            if (item != null) {
                imageUrl = item.getImageUrl();
                subtitle = item.getSubtitle();
                title = item.getTitle();
            }

            boolean hasImage = imageUrl != null;
            boolean hasSubtitle = subtitle != null;
            boolean hasTitle = title != null;
            if ((dirtyFlags & 5) != 0) {
                if (hasImage) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 5) != 0) {
                if (hasSubtitle) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 5) != 0) {
                if (hasTitle) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }

            // A null value hides its view with GONE; for example, an item with a title and no
            // subtitle shows the title and hides the subtitle, and a null item hides all three
            // views.
            imageVisibility = hasImage ? View.VISIBLE : View.GONE;
            subtitleVisibility = hasSubtitle ? View.VISIBLE : View.GONE;
            titleVisibility = hasTitle ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((0x4L & dirtyFlags) != 0) {
            this.titleView.setOnClickListener(mCallback3);
            this.imageView.setOnClickListener(mCallback1);
            BindingAdapters.setShape(this.imageView, 0,
                    0.0,
                    0.0,
                    0.0,
                    0.0,
                    0.0,
                    0.0,
                    0.0,
                    0.0,
                    0.0
                    , (getColorFromResource(imageView, com.norvitix.mpsdk.R.color.w)), 0,
                    (getColorFromResource(imageView, com.norvitix.mpsdk.R.color.lgy))
                    , 0, 0, 0, 0, 0
            );
            this.subtitleView.setOnClickListener(mCallback2);
        }

        if ((dirtyFlags & 5) != 0) {
            // A null title still replaces the previous text, so a reused view does not keep stale
            // content.
            TextViewBindingAdapter.setText(this.titleView, title);
            this.titleView.setVisibility(titleVisibility);
            this.imageView.setVisibility(imageVisibility);
            // The URL is passed even when null, so the load call also runs when an item has no
            // image.
            ImageBindingAdapter.loadImage(this.imageView, imageUrl, null, null, 0.0f, 0.0f, false,
                    null, 0, 0, null, null);
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
            this.subtitleView.setVisibility(subtitleVisibility);
        }
    }

    // callbacks
    @Override
    public final void onItemClick(int callbackId, View callbackArg_0) {
        // localize variables for thread safety
        ItemModel item = this.item;

        // All three ids trigger the same action; any other id is ignored.
        switch (callbackId) {
            case 1: {
                if (item != null) {
                    Function0<kotlin.Unit> onClick = item.getOnClick();
                    if (onClick != null) {
                        onClick.invoke();
                    }
                }
                break;
            }
            case 2: {
                if (item != null) {
                    Function0<kotlin.Unit> onClick = item.getOnClick();
                    if (onClick != null) {
                        onClick.invoke();
                    }
                }
                break;
            }
            case 3: {
                if (item != null) {
                    Function0<kotlin.Unit> onClick = item.getOnClick();
                    if (onClick != null) {
                        onClick.invoke();
                    }
                }
                break;
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
