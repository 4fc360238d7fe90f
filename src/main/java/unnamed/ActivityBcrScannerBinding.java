/*
 * Holds typed references to the views of the scanner activity layout and offers static ways to
 * build that holder, either by inflating the layout or by binding to a view tree that already
 * exists. Every factory goes to the data binding runtime with the same layout resource. Overloads
 * without a component argument pass the default component from DataBindingUtil. The fields are
 * final and set once in the constructor, so callers read views directly instead of looking them up
 * by id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.widget.NorviTixToolBar;

public abstract class ActivityBcrScannerBinding extends ViewDataBinding {
    public final ImageView closeButton;
    public final FrameLayout scannerContainer;
    public final ImageView flashButton;
    public final ImageView galleryButton;
    public final ImageView helpButton;
    public final TextView hintText;
    public final View bcrScannerWindow;
    public final NorviTixToolBar toolbar;

    /**
     * Parameters arrive in a different order from the field declarations, so each assignment is
     * matched by name. The local field count goes to the base class together with the component
     * and the root view.
     */
    protected ActivityBcrScannerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeButton, ImageView flashButton, ImageView galleryButton, ImageView helpButton, View bcrScannerWindow, TextView hintText, FrameLayout scannerContainer, NorviTixToolBar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.flashButton = flashButton;
        this.galleryButton = galleryButton;
        this.helpButton = helpButton;
        this.bcrScannerWindow = bcrScannerWindow;
        this.hintText = hintText;
        this.scannerContainer = scannerContainer;
        this.toolbar = toolbar;
    }

    public static ActivityBcrScannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBcrScannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The root supplies layout parameters, and the inflated view is added to it only when
        // attachToRoot is true.
        return ViewDataBinding.<ActivityBcrScannerBinding>inflateInternal(inflater, R.layout.activity_bcr_scanner, root, attachToRoot, component);
    }

    public static ActivityBcrScannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBcrScannerBinding inflate(LayoutInflater inflater, Object component) {
        // With no parent, the inflated root is not attached anywhere, and the caller must add it
        // to a hierarchy.
        return ViewDataBinding.<ActivityBcrScannerBinding>inflateInternal(inflater, R.layout.activity_bcr_scanner, null, false, component);
    }

    public static ActivityBcrScannerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBcrScannerBinding bind(View view, Object component) {
        // Returns the binding for a view already inflated from this layout; the cast narrows the
        // runtime's base binding type to this class.
        return (ActivityBcrScannerBinding)bind(component, view, R.layout.activity_bcr_scanner);
    }
}
