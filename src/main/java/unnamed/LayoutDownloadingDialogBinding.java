/*
 * Exposes the downloading dialog layout's image view and text view as typed public fields, and
 * provides static factories that either inflate that layout or attach to a view that is already
 * inflated. The overloads without a component argument fetch
 * `DataBindingUtil.getDefaultComponent()` and pass it to the deprecated overloads, which do the
 * actual inflating or binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete instances come from the data binding runtime for `layout_downloading_dialog`, so the
 * cast in each factory holds only for views inflated from that layout.
 */
public abstract class LayoutDownloadingDialogBinding extends ViewDataBinding {
    public final AppCompatImageView imageView;
    public final AppCompatTextView textView;

    @Deprecated
    public static LayoutDownloadingDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // `z` is the attach-to-parent flag. With a null `viewGroup` the inflated root has no
        // parent, so the caller must add it to a hierarchy itself.
        return (LayoutDownloadingDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.layout_downloading_dialog, viewGroup, z, obj);
    }

    @Deprecated
    public static LayoutDownloadingDialogBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (LayoutDownloadingDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.layout_downloading_dialog, null, false, obj);
    }

    @Deprecated
    public static LayoutDownloadingDialogBinding bind(View view, Object obj) {
        // Looks up or creates the binding for an existing `view` against this layout id. It does
        // not inflate anything.
        return (LayoutDownloadingDialogBinding) bind(obj, view, com.norvitix.android.R.layout.layout_downloading_dialog);
    }

    /**
     * The subclass resolves the two views from the inflated hierarchy and hands them in here, so
     * the public fields are fixed for the life of the binding.
     */
    protected LayoutDownloadingDialogBinding(Object obj, View view, int i, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView) {
        super(obj, view, i);
        this.imageView = appCompatImageView;
        this.textView = appCompatTextView;
    }

    /**
     * Same as the four-argument overload, with the app's default binding component filled in.
     */
    public static LayoutDownloadingDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutDownloadingDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutDownloadingDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
