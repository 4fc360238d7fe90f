/*
 * Exposes the four views of the privacy-setting layout and the view model slot, while
 * FragmentPrivacySettingBindingImpl supplies the binding logic. Every static inflate and bind
 * method ends in inflateInternal or ViewDataBinding.bind with R.layout.fragment_privacy_setting,
 * and the overloads without a component fill in DataBindingUtil.getDefaultComponent(). Callers
 * hand over the view model through setViewModel, whose implementation stores mViewModel and
 * schedules a rebind, and getViewModel reads that field back.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.settings.privacy.PrivacySettingViewModel;
import java.util.List;

/**
 * Binding for fragment_privacy_setting. Written from FragmentPrivacySettingBindingImpl, which extends it: its views in the order
 * that class passes them, and the variables its setters store.
 */
public abstract class FragmentPrivacySettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSetting;

  @NonNull
  public final RecyclerView rvPrivacySettings;

  /**
   * Found by its id rather than a tag: the FragmentPrivacySettingBindingImpl constructor takes it
   * from bindings slot 3, after the three tagged views in slots 0 to 2.
   */
  @NonNull
  public final View separatePrivacySetting;

  @NonNull
  public final TextView tvPrivacyContent0;

  @Bindable
  protected PrivacySettingViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed fields the superclass tracks, and
   * FragmentPrivacySettingBindingImpl passes 1 for the settings LiveData.
   */
  protected FragmentPrivacySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSetting,
      RecyclerView rvPrivacySettings,
      View separatePrivacySetting,
      TextView tvPrivacyContent0) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSetting = clSetting;
    this.rvPrivacySettings = rvPrivacySettings;
    this.separatePrivacySetting = separatePrivacySetting;
    this.tvPrivacyContent0 = tvPrivacyContent0;
  }

  /**
   * The implementation stores the value in mViewModel, marks it dirty and schedules a rebind
   * instead of binding at once. A null view model binds a null adapter and null content items on
   * the next pass.
   */
  public abstract void setViewModel(@Nullable PrivacySettingViewModel mViewModel);

  @Nullable
  public PrivacySettingViewModel getViewModel() {
    // Returns whatever was last stored in mViewModel, which is null before any assignment.
    return mViewModel;
  }

  @NonNull
  public static FragmentPrivacySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrivacySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPrivacySettingBinding>inflateInternal(inflater, R.layout.fragment_privacy_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPrivacySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrivacySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the returned root view is not attached and the caller must
    // add it.
    return ViewDataBinding.<FragmentPrivacySettingBinding>inflateInternal(inflater, R.layout.fragment_privacy_setting, null, false, component);
  }

  public static FragmentPrivacySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrivacySettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPrivacySettingBinding) bind(component, view, R.layout.fragment_privacy_setting);
  }
}
