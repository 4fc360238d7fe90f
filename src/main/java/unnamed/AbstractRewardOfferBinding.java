package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.lihang.ShadowLayout;

/**
 * The generated base of RewardOfferBinding, whose own class did not survive: its views in the order that
 * class passes them, and the variables its setters store.
 */
public abstract class AbstractRewardOfferBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout amlConnectPromptLayout;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final TextView connectToAml;

  @NonNull
  public final FrameLayout earnMoreinfoIcon;

  @NonNull
  public final ImageView earnPointIcon;

  @NonNull
  public final ConstraintLayout earnPointLayout;

  @NonNull
  public final TextView earnPointTitle;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView rewardOfferImage;

  @NonNull
  public final LinearLayout rewardOfferLayout;

  @NonNull
  public final ShadowLayout rewardOfferLayoutContainer;

  @NonNull
  public final RelativeLayout rewardOfferRootLayout;

  @NonNull
  public final RelativeLayout rewardTitleLayout;

  @NonNull
  public final View topSeparate;

  protected AbstractRewardOfferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout amlConnectPromptLayout,
      Space bottomSpace,
      TextView connectToAml,
      FrameLayout earnMoreinfoIcon,
      ImageView earnPointIcon,
      ConstraintLayout earnPointLayout,
      TextView earnPointTitle,
      ConstraintLayout rootLayout,
      ImageView rewardOfferImage,
      LinearLayout rewardOfferLayout,
      ShadowLayout rewardOfferLayoutContainer,
      RelativeLayout rewardOfferRootLayout,
      RelativeLayout rewardTitleLayout,
      View topSeparate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amlConnectPromptLayout = amlConnectPromptLayout;
    this.bottomSpace = bottomSpace;
    this.connectToAml = connectToAml;
    this.earnMoreinfoIcon = earnMoreinfoIcon;
    this.earnPointIcon = earnPointIcon;
    this.earnPointLayout = earnPointLayout;
    this.earnPointTitle = earnPointTitle;
    this.rootLayout = rootLayout;
    this.rewardOfferImage = rewardOfferImage;
    this.rewardOfferLayout = rewardOfferLayout;
    this.rewardOfferLayoutContainer = rewardOfferLayoutContainer;
    this.rewardOfferRootLayout = rewardOfferRootLayout;
    this.rewardTitleLayout = rewardTitleLayout;
    this.topSeparate = topSeparate;
  }
}
