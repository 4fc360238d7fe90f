/*
 * Holds typed references to the views of the fragment_voucher_paid_success layout, plus the
 * bindable variables that the layout's expressions read. Callers get an instance from the static
 * inflate overloads, which inflate that layout resource, or from bindTo, which attaches to a view
 * tree already inflated from it. Both paths go through ViewDataBinding, which builds the concrete
 * subclass and passes the views to the protected constructor. The variable setters are abstract,
 * so that subclass decides how a new value reaches the views. The getters only return the
 * protected fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvitix.android.R;

/**
 * Declared abstract, so instances come only from a concrete subclass, which implements each
 * abstract setter below and so controls how a changed variable is pushed into the views.
 */
public abstract class FragmentVoucherPaidSuccessBinding extends ViewDataBinding {

    /**
     * Each view field below is final and set once in the constructor, so callers may cache these
     * references for as long as they keep the binding.
     */
    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final SwitchCompat toggleSwitch;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final View statusDivider;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final View separatorView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final ConstraintLayout cardLayout;

    @NonNull
    public final View progressView;

    /**
     * Unlike the plain views around it, this is itself a binding for a nested layout, so its views
     * and variables are reached through it rather than through fields of this class.
     */
    @NonNull
    public final MembershipPointsLayoutBinding membershipPointsLayout;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final View shadowView;

    @NonNull
    public final LinearLayout buttonRow;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final TextView typeText;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final RelativeLayout toolbarLayout;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final ConstraintLayout sectionLayout;

    @NonNull
    public final View topDivider;

    @NonNull
    public final ConstraintLayout infoLayout;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final ConstraintLayout detailLayout;

    @NonNull
    public final View spacerView;

    @NonNull
    public final RecyclerView itemsList;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView amountLabel;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final TextView keyText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView originText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView pointsText;

    @NonNull
    public final TextView quantityText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView totalText;

    @NonNull
    public final Button negativeButton;

    @NonNull
    public final Button positiveButton;

    @NonNull
    public final Button neutralButton;

    /**
     * A ConstraintLayout Group changes the visibility of all the views it references together, so
     * setting visibility here affects each of them at once.
     */
    @NonNull
    public final Group contentGroup;

    @NonNull
    public final TextView extraText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final View middleDivider;

    @NonNull
    public final Group footerGroup;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final LinearLayout footerLayout;

    /**
     * The bindable variables are protected so the concrete subclass can reach them; the public
     * getters below just return the stored value and never touch the views.
     */
    @Bindable
    protected String title;
    @Bindable
    protected ScreenState status;
    @Bindable
    protected View.OnClickListener deleteClickListener;
    @Bindable
    protected View.OnClickListener confirmClickListener;

    /**
     * Receives the root view and one resolved view per field in a fixed positional order. Many
     * parameters share a type, such as the dozens of TextViews, so swapping two arguments still
     * compiles but wires the wrong view to a field; the caller's argument order must match this
     * list exactly.
     */
    protected FragmentVoucherPaidSuccessBinding(
        Object dataBindingComponent,
        View root,
        int localFieldCount,
        Button actionButton,
        TextView titleText,
        SwitchCompat toggleSwitch,
        RelativeLayout headerLayout,
        View statusDivider,
        TextView durationText,
        View separatorView,
        ImageView iconView,
        ImageView closeIcon,
        ConstraintLayout contentLayout,
        ImageView arrowIcon,
        TextView descriptionText,
        TextView captionText,
        ImageView badgeImage,
        ConstraintLayout cardLayout,
        View progressView,
        MembershipPointsLayoutBinding membershipPointsLayout,
        TextView priceText,
        ConstraintLayout bottomLayout,
        View shadowView,
        LinearLayout buttonRow,
        TextView infoText,
        TextView typeText,
        ImageView logoImage,
        LinearLayout actionLayout,
        TextView timeText,
        RelativeLayout toolbarLayout,
        TextView messageText,
        ConstraintLayout sectionLayout,
        View topDivider,
        ConstraintLayout infoLayout,
        View bottomDivider,
        ConstraintLayout detailLayout,
        View spacerView,
        RecyclerView itemsList,
        NestedScrollView scrollView,
        TextView summaryText,
        SwipeRefreshLayout refreshLayout,
        TextView noteText,
        TextView hintText,
        TextView labelText,
        TextView amountLabel,
        TextView valueText,
        TextView secondaryText,
        TextView keyText,
        TextView statusText,
        TextView originText,
        TextView dateText,
        TextView pointsText,
        TextView quantityText,
        TextView nameText,
        View dividerView,
        TextView totalText,
        Button negativeButton,
        Button positiveButton,
        Button neutralButton,
        Group contentGroup,
        TextView extraText,
        TextView subtitleText,
        View middleDivider,
        Group footerGroup,
        TextView footerText,
        LinearLayout footerLayout
    ) {
        // Java requires the superclass call first; it records the binding component, the root view
        // and localFieldCount, the number of observable local fields the base class tracks, before
        // any field here is assigned.
        super(dataBindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.toggleSwitch = toggleSwitch;
        this.headerLayout = headerLayout;
        this.statusDivider = statusDivider;
        this.durationText = durationText;
        this.separatorView = separatorView;
        this.iconView = iconView;
        this.closeIcon = closeIcon;
        this.contentLayout = contentLayout;
        this.arrowIcon = arrowIcon;
        this.descriptionText = descriptionText;
        this.captionText = captionText;
        this.badgeImage = badgeImage;
        this.cardLayout = cardLayout;
        this.progressView = progressView;
        this.membershipPointsLayout = membershipPointsLayout;
        this.priceText = priceText;
        this.bottomLayout = bottomLayout;
        this.shadowView = shadowView;
        this.buttonRow = buttonRow;
        this.infoText = infoText;
        this.typeText = typeText;
        this.logoImage = logoImage;
        this.actionLayout = actionLayout;
        this.timeText = timeText;
        this.toolbarLayout = toolbarLayout;
        this.messageText = messageText;
        this.sectionLayout = sectionLayout;
        this.topDivider = topDivider;
        this.infoLayout = infoLayout;
        this.bottomDivider = bottomDivider;
        this.detailLayout = detailLayout;
        this.spacerView = spacerView;
        this.itemsList = itemsList;
        this.scrollView = scrollView;
        this.summaryText = summaryText;
        this.refreshLayout = refreshLayout;
        this.noteText = noteText;
        this.hintText = hintText;
        this.labelText = labelText;
        this.amountLabel = amountLabel;
        this.valueText = valueText;
        this.secondaryText = secondaryText;
        this.keyText = keyText;
        this.statusText = statusText;
        this.originText = originText;
        this.dateText = dateText;
        this.pointsText = pointsText;
        this.quantityText = quantityText;
        this.nameText = nameText;
        this.dividerView = dividerView;
        this.totalText = totalText;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.neutralButton = neutralButton;
        this.contentGroup = contentGroup;
        this.extraText = extraText;
        this.subtitleText = subtitleText;
        this.middleDivider = middleDivider;
        this.footerGroup = footerGroup;
        this.footerText = footerText;
        this.footerLayout = footerLayout;
    }

    /**
     * Returns null until the field is written; nothing in this class writes it, so the value comes
     * from whatever the subclass setter stored.
     */
    @Nullable
    public View.OnClickListener getDeleteClickListener() {
        return deleteClickListener;
    }

    /**
     * The concrete subclass supplies the body; a null listener is accepted, as the annotation
     * states.
     */
    public abstract void setDeleteClickListener(@Nullable View.OnClickListener listener);

    @Nullable
    public View.OnClickListener getConfirmClickListener() {
        return confirmClickListener;
    }

    public abstract void setConfirmClickListener(@Nullable View.OnClickListener listener);

    @Nullable
    public ScreenState getStatus() {
        return status;
    }

    public abstract void setStatus(@Nullable ScreenState status);

    @Nullable
    public String getTitle() {
        return title;
    }

    public abstract void setTitle(@Nullable String title);

  /**
   * The reward variables follow the same split of abstract setter and reading getter, but their
   * getters read the m-prefixed fields declared near the end of the class rather than unprefixed
   * ones.
   */
  public abstract void setRewardAdapter(@Nullable MultiTypeAdapter rewardAdapter);

  @Nullable
  public MultiTypeAdapter getRewardAdapter() {
    return mRewardAdapter;
  }

  public abstract void setRewardInfoClickListener(@Nullable View.OnClickListener rewardInfoClickListener);

  @Nullable
  public View.OnClickListener getRewardInfoClickListener() {
    return mRewardInfoClickListener;
  }

  public abstract void setRewardTitle(@Nullable String rewardTitle);

  @Nullable
  public String getRewardTitle() {
    return mRewardTitle;
  }

  public abstract void setSettingsClickListener(@Nullable View.OnClickListener settingsClickListener);

  @Nullable
  public View.OnClickListener getSettingsClickListener() {
    return mSettingsClickListener;
  }

    /**
     * Supplies the default component from DataBindingUtil and delegates to the four-argument
     * overload, so both forms inflate the same layout the same way.
     */
    @NonNull
    public static FragmentVoucherPaidSuccessBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup root,
        boolean attachToRoot
    ) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes the component explicitly; the non-deprecated three-argument form routes through here.
     */
    @NonNull
    @Deprecated
    public static FragmentVoucherPaidSuccessBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup root,
        boolean attachToRoot,
        @Nullable Object dataBindingComponent
    ) {
        // inflateInternal inflates fragment_voucher_paid_success and returns the binding created
        // for it, and the cast relies on that layout's binding being this type. With attachToRoot
        // true the inflated view is added to root; with false, root only supplies layout
        // parameters.
        return (FragmentVoucherPaidSuccessBinding) ViewDataBinding.inflateInternal(
            inflater,
            R.layout.fragment_voucher_paid_success,
            root,
            attachToRoot,
            dataBindingComponent
        );
    }

    /**
     * For when no parent is known yet; it ends in inflateInternal with a null root and
     * attachToRoot false.
     */
    @NonNull
    public static FragmentVoucherPaidSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentVoucherPaidSuccessBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable Object dataBindingComponent
    ) {
        // With a null root and attachToRoot false, the inflated view has no parent and no layout
        // parameters from one, so the caller must add it to a container itself.
        return (FragmentVoucherPaidSuccessBinding) ViewDataBinding.inflateInternal(
            inflater,
            R.layout.fragment_voucher_paid_success,
            null,
            false,
            dataBindingComponent
        );
    }

    /**
     * Wraps a view tree that was already inflated instead of inflating a new one, using the
     * default component like the inflate forms.
     */
    public static FragmentVoucherPaidSuccessBinding bindTo(@NonNull View view) {
        return bindTo(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentVoucherPaidSuccessBinding bindTo(
        @NonNull View view,
        @Nullable Object component
    ) {
        // The base class bind attaches a binding for the given layout id to view; the cast assumes
        // the tree under view was inflated from fragment_voucher_paid_success.
        return (FragmentVoucherPaidSuccessBinding) bind(
            component,
            view,
            R.layout.fragment_voucher_paid_success
        );
    }

  /**
   * Protected like the other variables, so the subclass implementing setViewModel below can read
   * and write it; unlike them it has no public getter here.
   */
  @Bindable
  protected com.norvitix.android.ui.activity.emenu.fragment.PaymentMethodsViewModel viewModel;

  /**
   * Backing field returned by getRewardAdapter; it stays null until written.
   */
  @Bindable
  protected MultiTypeAdapter mRewardAdapter;

  @Bindable
  protected View.OnClickListener mRewardInfoClickListener;

  @Bindable
  protected String mRewardTitle;

  @Bindable
  protected View.OnClickListener mSettingsClickListener;

  /**
   * Abstract like the other setters, but its parameter carries no nullability annotation.
   */
  public abstract void setViewModel(com.norvitix.android.ui.activity.emenu.fragment.PaymentMethodsViewModel viewModel);
}
