package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The generated base of VoteStatusBindingImpl, whose own class did not survive: its views in the order that
 * class passes them, and the variables its setters store.
 */
public abstract class VoteStatusBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tipsText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView votedImage;

  @NonNull
  public final AppCompatImageView voteStatusImage;

  @Bindable
  protected java.lang.Integer maxWidth;

  @Bindable
  protected java.lang.Boolean isChineseLocale;

  @Bindable
  protected VoteStatusModel.ViewData voteStatus;

  protected VoteStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tipsText,
      ConstraintLayout contentLayout,
      AppCompatImageView votedImage,
      AppCompatImageView voteStatusImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tipsText = tipsText;
    this.contentLayout = contentLayout;
    this.votedImage = votedImage;
    this.voteStatusImage = voteStatusImage;
  }

  public abstract void setTipsMaxWidth(@Nullable java.lang.Integer maxWidth);

  @Nullable
  public java.lang.Integer getTipsMaxWidth() {
    return maxWidth;
  }

  public abstract void setChineseLocale(@Nullable java.lang.Boolean isChineseLocale);

  @Nullable
  public java.lang.Boolean getChineseLocale() {
    return isChineseLocale;
  }

  public abstract void setVoteStatus(@Nullable VoteStatusModel.ViewData voteStatus);

  @Nullable
  public VoteStatusModel.ViewData getVoteStatus() {
    return voteStatus;
  }
}
