/*
 * Data-binding base class for the list_item_payment_reward layout. It keeps references to four
 * views of the inflated layout and holds bindable variables for the checked state, promotion,
 * points, level, backgrounds, reward and selection. The variable setters are abstract and
 * implemented by a subclass, while the getters return the stored fields. Callers first obtain an
 * instance through an inflate or bind factory, which pass the default binding component to
 * ViewDataBinding, and then set the variables.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;
import com.norvitix.android.network.models.CreditCardPromotionModel;

public abstract class ListItemPaymentRewardBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final RadioButton rewardCheckbox;

    public final TextView titleText;

    public final View rewardItem;

    @Bindable
    protected boolean checked;

    @Bindable
    protected CreditCardPromotionModel promotion;

    /**
     * Boxed, so it may be null until a setter supplies a value.
     */
    @Bindable
    protected Integer points;

    @Bindable
    protected Integer level;

    @Bindable
    protected Integer mCheckboxBackground;

    @Bindable
    protected Integer mSelectorBackground;

    @Bindable
    protected CreditCardPromotionModel mReward;

    @Bindable
    protected Object mSelected;

    /**
     * _localFieldCount is forwarded to ViewDataBinding for its own bookkeeping; the view
     * references come from the subclass and are stored unchanged.
     */
    protected ListItemPaymentRewardBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, RadioButton rewardCheckbox, TextView titleText, View rewardItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.rewardCheckbox = rewardCheckbox;
        this.titleText = titleText;
        this.rewardItem = rewardItem;
    }

    /**
     * Setters are abstract because the subclass both stores the value and triggers refreshing the
     * bound views.
     */
    public abstract void setChecked(boolean checked);

    public boolean isChecked() {
        return this.checked;
    }

    public abstract void setPromotion(CreditCardPromotionModel promotion);

    public CreditCardPromotionModel getPromotion() {
        return this.promotion;
    }

    public abstract void setPoints(Integer points);

    public Integer getPoints() {
        return this.points;
    }

    public abstract void setLevel(Integer level);

    public Integer getLevel() {
        return this.level;
    }

    public abstract void setCheckboxBackground(@Nullable Integer checkboxBackground);

    /**
     * Returns null until setCheckboxBackground has stored a value.
     */
    @Nullable
    public Integer getCheckboxBackground() {
      return mCheckboxBackground;
    }

    public abstract void setSelectorBackground(@Nullable Integer selectorBackground);

    @Nullable
    public Integer getSelectorBackground() {
      return mSelectorBackground;
    }

    public abstract void setReward(@Nullable CreditCardPromotionModel reward);

    @Nullable
    public CreditCardPromotionModel getReward() {
      return mReward;
    }

    public abstract void setSelected(@Nullable Object selected);

    @Nullable
    public Object getSelected() {
      return mSelected;
    }

    /**
     * Inflates the layout with the default component.
     */
    public static ListItemPaymentRewardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemPaymentRewardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout under root and returns its binding; with
        // attachToRoot false the view is not added, leaving that to the caller.
        return ViewDataBinding.<ListItemPaymentRewardBinding>inflateInternal(inflater, R.layout.list_item_payment_reward, root, attachToRoot, component);
    }

    public static ListItemPaymentRewardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemPaymentRewardBinding inflate(LayoutInflater inflater, Object component) {
        // A null root and false leave the view unattached, with no parent to supply layout
        // parameters.
        return ViewDataBinding.<ListItemPaymentRewardBinding>inflateInternal(inflater, R.layout.list_item_payment_reward, null, false, component);
    }

    /**
     * Binds an already inflated view with the default component.
     */
    public static ListItemPaymentRewardBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemPaymentRewardBinding bind(View view, Object component) {
        // The view should be the root inflated from this layout so the result can be cast to this
        // type.
        return (ListItemPaymentRewardBinding)bind(component, view, R.layout.list_item_payment_reward);
    }
}
