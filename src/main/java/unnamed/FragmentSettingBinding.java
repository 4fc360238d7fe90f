/*
 * Binds the fragment_setting layout to typed view references and six bindable string properties
 * for a settings screen. The constructor receives every row, separator, text, switch and image
 * view and assigns each to a final field once. The string properties are set through abstract
 * setters that a concrete subclass implements, while the getters here simply return the stored
 * fields. The static inflate and bind methods are the entry points: each overload without a
 * component argument forwards to its deprecated twin with DataBindingUtil's default component,
 * which then calls inflateInternal or bind with the fragment_setting layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.ui.activity.widget.NetworkImageView;

public abstract class FragmentSettingBinding extends ViewDataBinding {
  /**
   * View fields are final and assigned only in the constructor, so they stay fixed for the life of
   * the binding; none of them is checked for null here.
   */
  public final RelativeLayout headerRow;

  public final View headerDivider;

  public final RelativeLayout accountRow;

  /**
   * The only toggle among the bound views; its SwitchCompat type lets callers read or change the
   * checked state without casting.
   */
  public final SwitchCompat notificationSwitch;

  public final RelativeLayout notificationRow;

  public final RelativeLayout languageRow;

  public final RelativeLayout regionRow;

  public final RelativeLayout cacheRow;

  public final View separatorOne;

  public final RelativeLayout privacyRow;

  public final View separatorTwo;

  public final RelativeLayout helpRow;

  public final RelativeLayout aboutRow;

  public final View separatorThree;

  public final TextView accountText;

  public final TextView languageText;

  public final RelativeLayout pushRow;

  public final RelativeLayout emailRow;

  public final TextView emailText;

  public final RelativeLayout passwordRow;

  public final RelativeLayout cacheSizeRow;

  public final TextView cacheSizeText;

  public final RelativeLayout clearCacheRow;

  public final RelativeLayout faqRow;

  public final TextView faqText;

  public final RelativeLayout feedbackRow;

  public final TextView feedbackText;

  public final RelativeLayout termsRow;

  public final RelativeLayout infoRow;

  public final TextView infoText;

  public final RelativeLayout contactRow;

  public final TextView shareText;

  public final RelativeLayout reportRow;

  public final TextView reportText;

  public final View separatorFour;

  public final View separatorFive;

  public final View separatorSix;

  public final View separatorSeven;

  public final View separatorEight;

  public final View separatorNine;

  public final RelativeLayout titleRow;

  public final View separatorTen;

  public final RelativeLayout sectionRow;

  public final TextView sectionText;

  public final TextView sectionTitleText;

  public final RelativeLayout footerRow;

  public final TextView footerText;

  public final TextView footerLinkText;

  public final TextView footerTitleText;

  public final TextView footerValueText;

  /**
   * The only image view here, typed as NetworkImageView rather than a plain ImageView.
   */
  public final NetworkImageView avatarView;

  public final RelativeLayout signOutRow;

  public final TextView signOutText;

  public final RelativeLayout versionRow;

  public final TextView versionLabelText;

  public final TextView versionValueText;

  public final TextView tipText;

  public final RelativeLayout resetRow;

  @Bindable
  protected String userName;

  @Bindable
  protected String userEmail;

  @Bindable
  protected String versionCode;

  @Bindable
  protected String mFacebookText;

  @Bindable
  protected String mGoogleText;

  @Bindable
  protected String mHuaweiText;

  /**
   * Takes the binding component, root view and local field count for ViewDataBinding, then one
   * argument per view field in declaration order; many arguments share a type, so the compiler
   * cannot catch two passed in the wrong order.
   */
  protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout headerRow, View headerDivider, RelativeLayout accountRow,
      SwitchCompat notificationSwitch, RelativeLayout notificationRow,
      RelativeLayout languageRow, RelativeLayout regionRow, RelativeLayout cacheRow,
      View separatorOne, RelativeLayout privacyRow, View separatorTwo, RelativeLayout helpRow,
      RelativeLayout aboutRow, View separatorThree, TextView accountText, TextView languageText,
      RelativeLayout pushRow, RelativeLayout emailRow, TextView emailText,
      RelativeLayout passwordRow, RelativeLayout cacheSizeRow, TextView cacheSizeText,
      RelativeLayout clearCacheRow, RelativeLayout faqRow, TextView faqText,
      RelativeLayout feedbackRow, TextView feedbackText, RelativeLayout termsRow,
      RelativeLayout infoRow, TextView infoText, RelativeLayout contactRow, TextView shareText,
      RelativeLayout reportRow, TextView reportText, View separatorFour, View separatorFive,
      View separatorSix, View separatorSeven, View separatorEight, View separatorNine,
      RelativeLayout titleRow, View separatorTen, RelativeLayout sectionRow, TextView sectionText,
      TextView sectionTitleText, RelativeLayout footerRow, TextView footerText,
      TextView footerLinkText, TextView footerTitleText, TextView footerValueText,
      NetworkImageView avatarView, RelativeLayout signOutRow, TextView signOutText,
      RelativeLayout versionRow, TextView versionLabelText, TextView versionValueText,
      TextView tipText, RelativeLayout resetRow) {
    // The superclass must be set up first; ViewDataBinding stores the component, root view and
    // count of locally observed fields that it uses later.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerRow = headerRow;
    this.headerDivider = headerDivider;
    this.accountRow = accountRow;
    this.notificationSwitch = notificationSwitch;
    this.notificationRow = notificationRow;
    this.languageRow = languageRow;
    this.regionRow = regionRow;
    this.cacheRow = cacheRow;
    this.separatorOne = separatorOne;
    this.privacyRow = privacyRow;
    this.separatorTwo = separatorTwo;
    this.helpRow = helpRow;
    this.aboutRow = aboutRow;
    this.separatorThree = separatorThree;
    this.accountText = accountText;
    this.languageText = languageText;
    this.pushRow = pushRow;
    this.emailRow = emailRow;
    this.emailText = emailText;
    this.passwordRow = passwordRow;
    this.cacheSizeRow = cacheSizeRow;
    this.cacheSizeText = cacheSizeText;
    this.clearCacheRow = clearCacheRow;
    this.faqRow = faqRow;
    this.faqText = faqText;
    this.feedbackRow = feedbackRow;
    this.feedbackText = feedbackText;
    this.termsRow = termsRow;
    this.infoRow = infoRow;
    this.infoText = infoText;
    this.contactRow = contactRow;
    this.shareText = shareText;
    this.reportRow = reportRow;
    this.reportText = reportText;
    this.separatorFour = separatorFour;
    this.separatorFive = separatorFive;
    this.separatorSix = separatorSix;
    this.separatorSeven = separatorSeven;
    this.separatorEight = separatorEight;
    this.separatorNine = separatorNine;
    this.titleRow = titleRow;
    this.separatorTen = separatorTen;
    this.sectionRow = sectionRow;
    this.sectionText = sectionText;
    this.sectionTitleText = sectionTitleText;
    this.footerRow = footerRow;
    this.footerText = footerText;
    this.footerLinkText = footerLinkText;
    this.footerTitleText = footerTitleText;
    this.footerValueText = footerValueText;
    this.avatarView = avatarView;
    this.signOutRow = signOutRow;
    this.signOutText = signOutText;
    this.versionRow = versionRow;
    this.versionLabelText = versionLabelText;
    this.versionValueText = versionValueText;
    this.tipText = tipText;
    this.resetRow = resetRow;
  }

  /**
   * Abstract, so the concrete binding decides how a new version code is stored and pushed to the
   * views; getVersionCode only reads back the stored field.
   */
  public abstract void setVersionCode(String versionCode);

  public String getVersionCode() {
    return this.versionCode;
  }

  public abstract void setUserName(String userName);

  public String getUserName() {
    return this.userName;
  }

  public abstract void setUserEmail(String userEmail);

  public String getUserEmail() {
    return this.userEmail;
  }

  public abstract void setFacebookText(@Nullable String facebookText);

  @Nullable
  public String getFacebookText() {
    return mFacebookText;
  }

  public abstract void setGoogleText(@Nullable String googleText);

  @Nullable
  public String getGoogleText() {
    return mGoogleText;
  }

  public abstract void setHuaweiText(@Nullable String huaweiText);

  @Nullable
  public String getHuaweiText() {
    return mHuaweiText;
  }

  /**
   * Uses the default binding component; attachToRoot follows LayoutInflater, adding the inflated
   * root to the given parent when true.
   */
  public static FragmentSettingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Every inflate path ends here or in the two-argument twin, and both pass the fragment_setting
    // layout; the explicit type argument makes inflateInternal return this binding type without a
    // cast.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, com.norvitix.android.R.layout.fragment_setting, root, attachToRoot, component);
  }

  /**
   * No parent is given: the two-argument overload inflates with a null root and attachToRoot
   * false, so the caller must attach the returned root view itself.
   */
  public static FragmentSettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, com.norvitix.android.R.layout.fragment_setting, null, false, component);
  }

  /**
   * For a view already inflated from fragment_setting; binds it with the default component instead
   * of inflating it again.
   */
  public static FragmentSettingBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingBinding bind(View view, Object component) {
    // The cast assumes the view came from the fragment_setting layout; the static bind called here
    // is the ViewDataBinding helper, which takes the component first.
    return (FragmentSettingBinding)bind(component, view, com.norvitix.android.R.layout.fragment_setting);
  }
}
