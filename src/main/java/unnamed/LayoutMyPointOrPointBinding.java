/*
 * Declares the typed view references and the one bindable variable, pointsRoot, for the
 * layout_my_point_or_point layout, plus static factories that inflate or bind it. A subclass
 * supplies the views to the constructor in a fixed order and implements setPointsRoot, while
 * getPointsRoot simply returns what that setter last stored. Each factory without a component
 * argument forwards to its deprecated sibling with DataBindingUtil's default component, and those
 * siblings hand the layout id to ViewDataBinding.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import bytekn.foundation.encryption.Padding;
import unnamed.ByteOutput;
import com.norvitix.android.R;
import com.norvitix.android.network.models.PointsRoot;
import java.util.List;

/**
 * Binding for layout_my_point_or_point. Written from LayoutMyPointOrPointBindingImpl, which extends it: its views in the order
 * that class passes them, and the variables its setters store.
 */
public abstract class LayoutMyPointOrPointBinding extends ViewDataBinding {
  /**
   * The view fields are final and set once in the constructor. ivMyPointSumPoint and
   * tvTitleAvailableMyPoint carry ids but no binding expression, so the subclass's executeBindings
   * never writes to them.
   */
  @NonNull
  public final ImageView firstExpiringIcon;

  @NonNull
  public final ImageView secondExpiringIcon;

  @NonNull
  public final ImageView ivMyPointSumPoint;

  @NonNull
  public final TextView singleExpiringDate;

  @NonNull
  public final TextView firstExpiringDate;

  @NonNull
  public final TextView secondExpiringDate;

  @NonNull
  public final TextView firstExpiringPoints;

  @NonNull
  public final TextView secondExpiringPoints;

  @NonNull
  public final TextView totalPoints;

  @NonNull
  public final TextView tvTitleAvailableMyPoint;

  /**
   * Null until the first setPointsRoot. The subclass treats a null value, or one without a user
   * point, as a total of 0 with no expiring entries.
   */
  @Bindable
  protected PointsRoot pointsRoot;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0 because it observes
   * no fields.
   */
  protected LayoutMyPointOrPointBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstExpiringIcon,
      ImageView secondExpiringIcon,
      ImageView ivMyPointSumPoint,
      TextView singleExpiringDate,
      TextView firstExpiringDate,
      TextView secondExpiringDate,
      TextView firstExpiringPoints,
      TextView secondExpiringPoints,
      TextView totalPoints,
      TextView tvTitleAvailableMyPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstExpiringIcon = firstExpiringIcon;
    this.secondExpiringIcon = secondExpiringIcon;
    this.ivMyPointSumPoint = ivMyPointSumPoint;
    this.singleExpiringDate = singleExpiringDate;
    this.firstExpiringDate = firstExpiringDate;
    this.secondExpiringDate = secondExpiringDate;
    this.firstExpiringPoints = firstExpiringPoints;
    this.secondExpiringPoints = secondExpiringPoints;
    this.totalPoints = totalPoints;
    this.tvTitleAvailableMyPoint = tvTitleAvailableMyPoint;
  }

  public abstract void setPointsRoot(@Nullable PointsRoot pointsRoot);

  @Nullable
  public PointsRoot getPointsRoot() {
    return pointsRoot;
  }

  @NonNull
  public static LayoutMyPointOrPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMyPointOrPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument lets inflateInternal return this binding type without an explicit cast.
    return ViewDataBinding.<LayoutMyPointOrPointBinding>inflateInternal(inflater, R.layout.layout_my_point_or_point, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMyPointOrPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMyPointOrPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root is not attached and gets no layout params from a
    // parent.
    return ViewDataBinding.<LayoutMyPointOrPointBinding>inflateInternal(inflater, R.layout.layout_my_point_or_point, null, false, component);
  }

  public static LayoutMyPointOrPointBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMyPointOrPointBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds when view is the root of layout_my_point_or_point.
    return (LayoutMyPointOrPointBinding) bind(component, view, R.layout.layout_my_point_or_point);
  }
}
