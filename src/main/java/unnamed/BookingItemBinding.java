/*
 * Declares the typed view references and bindable variables for layout_sr2_tm_item, and leaves the
 * setters to a subclass. The static inflate and bind methods go through ViewDataBinding, which
 * creates the concrete binding and returns it as this type. The overloads without a component pass
 * DataBindingUtil's default component to their deprecated twins. Views are assigned once in the
 * constructor. The variables are read back through the getters after a subclass setter stores
 * them.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.ui.activity.widget.TimePickerTextView;
import com.norvitix.android.ui.activity.widget.tmWidget.TmRecyclerView;

/**
 * Binding for layout_sr2_tm_item. The view fields are fixed at construction. title and enabled are
 * bindable and change only through the abstract setters.
 */
public abstract class BookingItemBinding extends ViewDataBinding {
    /**
     * Public and final, so callers reach each view directly. Each one is the view handed in by the
     * subclass constructor.
     */
    public final FrameLayout frameLayout;
    public final ImageView imageView;
    public final TextView textView;
    public final View dividerView;
    public final Barrier barrier;
    public final TimePickerTextView timePickerTextView;
    public final TmRecyclerView recyclerView;
    public final FrameLayout containerLayout;
    public final HorizontalScrollView scrollView;
    public final TextView secondaryTextView;
    @Bindable
    protected String title;
    /**
     * A boxed Boolean, so it is null until setEnabled runs, and getEnabled then returns null.
     */
    @Bindable
    protected java.lang.Boolean enabled;

    /**
     * A primitive, so it reads false until setIsLoading stores a value.
     */
    @Bindable
    protected boolean mIsLoading;

    protected BookingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout frameLayout, ImageView imageView, TextView textView, View dividerView,
            Barrier barrier, TimePickerTextView timePickerTextView, TmRecyclerView recyclerView,
            FrameLayout containerLayout, HorizontalScrollView scrollView,
            TextView secondaryTextView) {
        // _localFieldCount is the number of observable fields the base class tracks for this
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.textView = textView;
        this.dividerView = dividerView;
        this.barrier = barrier;
        this.timePickerTextView = timePickerTextView;
        this.recyclerView = recyclerView;
        this.containerLayout = containerLayout;
        this.scrollView = scrollView;
        this.secondaryTextView = secondaryTextView;
    }

    public abstract void setTitle(String title);

    public String getTitle() {
        return title;
    }

    public abstract void setEnabled(java.lang.Boolean enabled);

    /**
     * Callers that unbox this result must handle the null it holds before any setEnabled call.
     */
    public java.lang.Boolean getEnabled() {
        return enabled;
    }

    /**
     * root supplies layout params even when attachToRoot is false.
     */
    public abstract void setIsLoading(@Nullable boolean isLoading);

    @Nullable
    public boolean getIsLoading() {
      return mIsLoading;
    }

    public static BookingItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root. The returned binding
        // belongs to the layout's own root view either way.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The deprecated overloads take the component explicitly. The non-deprecated ones delegate
     * here with the default component.
     */
    @Deprecated
    public static BookingItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates layout_sr2_tm_item and creates the binding through the given
        // component.
        return ViewDataBinding.<BookingItemBinding>inflateInternal(inflater,
                com.norvitix.android.R.layout.layout_sr2_tm_item, root, attachToRoot, component);
    }

    /**
     * No parent is passed, so the inflated root gets no parent-derived layout params.
     */
    public static BookingItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BookingItemBinding inflate(LayoutInflater inflater,
            Object component) {
        return ViewDataBinding.<BookingItemBinding>inflateInternal(inflater,
                com.norvitix.android.R.layout.layout_sr2_tm_item, null, false, component);
    }

    /**
     * view must be the root of an inflated layout_sr2_tm_item, because the result is cast to this
     * type.
     */
    public static BookingItemBinding bind(View view) {
        // Uses the default component, just as the inflate overloads do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BookingItemBinding bind(View view, Object component) {
        return (BookingItemBinding) ViewDataBinding.bind(component, view,
                com.norvitix.android.R.layout.layout_sr2_tm_item);
    }
}
