/*
 * Base binding for the s2o_date_time_item layout that holds the title and subtitle views plus
 * bindable title, subtitle, animation state, count, listener, position and selected-date
 * variables. Getters read the stored fields directly, while the matching setters are abstract and
 * left to a concrete subclass that updates the views. Static factories inflate the layout or bind
 * an existing view, using the default binding component unless one is passed.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * A concrete subclass must implement the seven abstract setters.
 */
public abstract class S2oDateTimeItemBinding extends ViewDataBinding {
    public final TextView titleView;
    public final TextView subtitleView;
    @Bindable
    protected String mTitle;
    @Bindable
    protected String mSubtitle;
    @Bindable
    protected ViewTransitionAnimate.AnimateState mAnimateState;
    @Bindable
    protected Integer mCount;

    protected S2oDateTimeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

  /**
   * Position and selected date are nullable, and their getters return null until a value is
   * stored.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setSelectedDate(@Nullable String selectedDate);

  @Nullable
  public String getSelectedDate() {
    return mSelectedDate;
  }

    /**
     * Inflates against the given parent so that its layout params apply; attachToParent controls
     * whether the view is added to it.
     */
    public static S2oDateTimeItemBinding inflateWithGroup(LayoutInflater inflater,
                                                          ViewGroup root, boolean attachToParent) {
        return inflateWithGroup(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static S2oDateTimeItemBinding inflateWithGroup(LayoutInflater inflater,
                                                          ViewGroup root, boolean attachToParent, Object component) {
        return ViewDataBinding.<S2oDateTimeItemBinding>inflateInternal(inflater,
                com.norvitix.android.R.layout.s2o_date_time_item, root, attachToParent, component);
    }

    /**
     * Uses a null parent and no attaching, so the root view gets layout params only once it is
     * added to a container.
     */
    public static S2oDateTimeItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static S2oDateTimeItemBinding inflate(LayoutInflater inflater,
                                                 Object component) {
        return ViewDataBinding.<S2oDateTimeItemBinding>inflateInternal(inflater,
                com.norvitix.android.R.layout.s2o_date_time_item, null, false, component);
    }

    /**
     * Wraps a view already inflated from s2o_date_time_item rather than inflating a new one.
     */
    public static S2oDateTimeItemBinding bindView(View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static S2oDateTimeItemBinding bindView(View view,
                                                  Object component) {
        return (S2oDateTimeItemBinding) bind(component, view, com.norvitix.android.R.layout.s2o_date_time_item);
    }

    public String getTitle() {
        return mTitle;
    }

    public abstract void setTitle(String title);

    public String getSubtitle() {
        return mSubtitle;
    }

    public abstract void setSubtitle(String subtitle);

    /**
     * Returns the stored animation state, or null if none has been stored yet.
     */
    public ViewTransitionAnimate.AnimateState getAnimateState() {
        return mAnimateState;
    }

    public abstract void setAnimateState(ViewTransitionAnimate.AnimateState animateState);

    public Integer getCount() {
        return mCount;
    }

    public abstract void setCount(Integer count);

  /**
   * Unlike the other bindable variables, the listener has a setter but no getter in this class.
   */
  @Bindable
  protected DateAdapter.OnItemClickListener mListener;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected String mSelectedDate;

  public abstract void setListener(DateAdapter.OnItemClickListener mListener);
}
