/*
 * Base data binding for the separator layout. It exposes the layout's four views and three
 * bindable variables, and leaves the setters to a subclass. Methods with other names forward to
 * those abstract setters and read the same protected fields, so both names set and read one value.
 * The static inflate and bind methods use the separator layout resource and return the binding
 * instance created for that layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout separator, the voting list's POI row: the first commit's VoteStatusBindingImpl binds it (its
 * variables are the row item, the POI name's width limit and the Chinese-locale flag). The voting adapters and
 * SeparatorViewHolder use the names below; each stands for the Impl's own (item = voteStatus, titleWidth =
 * maxWidth, topSpacing = isChineseLocale, collapsedIcon = votedImage, expandedIcon = voteStatusImage).
 */
public abstract class SeparatorBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tipsText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView votedImage;

  @NonNull
  public final AppCompatImageView voteStatusImage;

  /**
   * Written by the subclass's setTipsMaxWidth and read back through getTitleWidth.
   */
  @Bindable
  protected Integer maxWidth;

  @Bindable
  protected Boolean isChineseLocale;

  @Bindable
  protected VotingUiModel.VotingSr1ListingItemUi voteStatus;

  /**
   * The subclass passes in the views it found in the inflated layout. They are final and cannot be
   * replaced later.
   */
  protected SeparatorBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView tipsText,
      ConstraintLayout contentLayout, AppCompatImageView votedImage, AppCompatImageView voteStatusImage) {
    // The superclass records the root view and how many observable fields the binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.tipsText = tipsText;
    this.contentLayout = contentLayout;
    this.votedImage = votedImage;
    this.voteStatusImage = voteStatusImage;
  }

  public abstract void setTipsMaxWidth(@Nullable Integer maxWidth);

  public abstract void setChineseLocale(@Nullable Boolean isChineseLocale);

  public abstract void setVoteStatus(@Nullable VotingUiModel.VotingSr1ListingItemUi voteStatus);

  /**
   * Another name for votedImage; it returns the same view.
   */
  @NonNull
  public AppCompatImageView getCollapsedIcon() {
    return votedImage;
  }

  @NonNull
  public AppCompatImageView getExpandedIcon() {
    return voteStatusImage;
  }

  /**
   * Goes through setVoteStatus rather than writing the field, so the subclass's setter does the
   * storing and any rebinding.
   */
  public void setItem(@Nullable VotingUiModel.VotingSr1ListingItemUi item) {
    setVoteStatus(item);
  }

  @Nullable
  public VotingUiModel.VotingSr1ListingItemUi getItem() {
    return voteStatus;
  }

  /**
   * Forwards to setTipsMaxWidth, so setTitleWidth and getTitleWidth share maxWidth.
   */
  public void setTitleWidth(@Nullable Integer titleWidth) {
    setTipsMaxWidth(titleWidth);
  }

  @Nullable
  public Integer getTitleWidth() {
    return maxWidth;
  }

  /**
   * Forwards to setChineseLocale, so setTopSpacing and getTopSpacing share isChineseLocale.
   */
  public void setTopSpacing(@Nullable Boolean topSpacing) {
    setChineseLocale(topSpacing);
  }

  @Nullable
  public Boolean getTopSpacing() {
    return isChineseLocale;
  }

  @NonNull
  public static SeparatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeparatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller adds the
    // view itself.
    return ViewDataBinding.<SeparatorBinding>inflateInternal(inflater, com.norvitix.android.R.layout.separator, root, attachToRoot, component);
  }

  @NonNull
  public static SeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach, so the root view gets no layout parameters
    // from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeparatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SeparatorBinding>inflateInternal(inflater, com.norvitix.android.R.layout.separator, null, false, component);
  }

  /**
   * Expects a view already inflated from the separator layout.
   */
  public static SeparatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeparatorBinding bind(@NonNull View view, @Nullable Object component) {
    return (SeparatorBinding) bind(component, view, com.norvitix.android.R.layout.separator);
  }
}
