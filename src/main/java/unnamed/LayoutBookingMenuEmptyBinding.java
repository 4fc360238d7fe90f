/*
 * Declares the views of the empty booking-menu layout and the static entry points that create or
 * attach its binding. Each inflate or bind overload without a component passes DataBindingUtil's
 * default component to the overload that takes one. That overload inflates or binds
 * layout_booking_menu_empty and casts the result. The four @Bindable fields hold the bound values.
 * Their abstract setters are implemented by LayoutBookingMenuEmptyBindingImpl, which also writes
 * the values to the views.
 */
package unnamed;

import androidx.databinding.Bindable;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;

public abstract class LayoutBookingMenuEmptyBinding extends ViewDataBinding
{
    public final ImageView icon;

    public final TextView title;

    public final TextView description;

    /**
     * _localFieldCount is the number of observed fields; the implementation passes 0.
     */
    protected LayoutBookingMenuEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView title, TextView description)
    {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
        this.description = description;
    }

    /**
     * attachToRoot decides whether the inflated layout is added to root or only takes its layout
     * parameters from root.
     */
    public static LayoutBookingMenuEmptyBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot)
    {
        return inflate(inflater, root, attachToRoot, DataBindingUtil
                .getDefaultComponent());
    }

    @Deprecated
    public static LayoutBookingMenuEmptyBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component)
    {
        return (LayoutBookingMenuEmptyBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.layout_booking_menu_empty, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root view itself.
     */
    public static LayoutBookingMenuEmptyBinding inflate(LayoutInflater inflater)
    {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutBookingMenuEmptyBinding inflate(LayoutInflater inflater,
            Object component)
    {
        return (LayoutBookingMenuEmptyBinding) ViewDataBinding.inflateInternal(
                inflater, R.layout.layout_booking_menu_empty,
                null, false, component);
    }

    public static LayoutBookingMenuEmptyBinding bind(View view)
    {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutBookingMenuEmptyBinding bind(View view, Object component)
    {
        return (LayoutBookingMenuEmptyBinding) ViewDataBinding.bind(component, view, R.layout.layout_booking_menu_empty);
    }

  /**
   * Each protected field is written only by its paired setter in the implementation and read in
   * executeBindings.
   */
  @Bindable
  protected SpannableStringBuilder isCompatVectorFromResourcesEnabled;

  /**
   * The setter names differ from the fields. In the implementation, setUpdateTime writes
   * isCompatVectorFromResourcesEnabled, setCustomHttpHeaders writes getJSHierarchy,
   * isCompatVectorFromResourcesEnabled(String) writes getPercentDownloaded and setTextColor writes
   * textColor.
   */
  public abstract void setUpdateTime(SpannableStringBuilder isCompatVectorFromResourcesEnabled);

  @Bindable
  protected String getJSHierarchy;

  public abstract void setCustomHttpHeaders(String getJSHierarchy);

  @Bindable
  protected String getPercentDownloaded;

  public abstract void isCompatVectorFromResourcesEnabled(String getPercentDownloaded);

  @Bindable
  protected String textColor;

  public abstract void setTextColor(String textColor);
}
