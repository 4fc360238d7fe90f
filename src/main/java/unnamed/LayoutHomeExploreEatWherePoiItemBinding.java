/*
 * Provides typed access to layout_home_explore_eat_where_poi_item through twenty view fields, each
 * filled once by the constructor, and seven @Bindable slots: an item ui state, media type and URL
 * strings, a placeholder drawable, a view-count flag, a rating and a position. The setters are
 * abstract, so a subclass stores each value and handles any rebinding. The getters here only read
 * the slots back, so each one returns null until its setter has run. The static inflate and bind
 * overloads pass this layout id to ViewDataBinding and fill in DataBindingUtil's default component
 * when none is given.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.flexbox.FlexboxLayout;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.sr1.list.widget.OrMediaBlock;

/**
 * Binding for layout_home_explore_eat_where_poi_item (a POI media card of the explore eat-where list), bound by the
 * first commit's PoiMediaItemBindingImpl; its own class did not survive: its views in the order that class passes
 * them, and the variables its setters store (by the generated ids: uiState = item, placeHolderUrl = mediaType,
 * url = mediaUrl, placeholder, hideViewCount = showViewCount, height = rating, width = position).
 */
public abstract class LayoutHomeExploreEatWherePoiItemBinding extends ViewDataBinding {
  /**
   * Each view field is final and set only in the constructor, so a binding stays tied to one view
   * tree for its whole life.
   */
  @NonNull
  public final AppCompatImageView posterImage;

  @NonNull
  public final RecyclerView badgeList;

  @NonNull
  public final ConstraintLayout actionView;

  @NonNull
  public final LinearLayoutCompat countLayout;

  @NonNull
  public final AppCompatTextView cryCountText;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View ratingContainer;

  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final OrMediaBlock mediaBlock;

  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final AppCompatImageView poiDoorPhotoView;

  @NonNull
  public final AppCompatTextView poiNameText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final ConstraintLayout ratingLabel;

  @NonNull
  public final LinearLayoutCompat poiNameLayout;

  @NonNull
  public final FlexboxLayout serviceTagList;

  @NonNull
  public final AppCompatTextView fullStageText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final CardView videoView;

  @NonNull
  public final AppCompatTextView viewCountText;

  /**
   * Null until a subclass setter stores a value; getItem returns whatever is held here unchanged.
   */
  @Bindable
  protected HomeExploreEatWhereViewUiState.HomeExploreEatWhereViewPoiItemUiState item;

  @Bindable
  protected String mMediaType;

  @Bindable
  protected String mMediaUrl;

  @Bindable
  protected Drawable placeholder;

  /**
   * A boxed Boolean, so it has three states; code that unboxes it must handle null, which is also
   * its value before setShowViewCount runs.
   */
  @Bindable
  protected java.lang.Boolean showViewCount;

  /**
   * rating and position are boxed Integers too, and they are null both before their setters run
   * and when a setter is passed null.
   */
  @Bindable
  protected Integer rating;

  @Bindable
  protected Integer position;

  /**
   * Views are assigned by position, not just by type. Six parameters are AppCompatTextView and
   * three are ConstraintLayout, so a subclass that swaps two of them still compiles but wires the
   * wrong view into each field.
   */
  protected LayoutHomeExploreEatWherePoiItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView posterImage,
      RecyclerView badgeList,
      ConstraintLayout actionView,
      LinearLayoutCompat countLayout,
      AppCompatTextView cryCountText,
      View ratingContainer,
      FrameLayout mediaContainer,
      OrMediaBlock mediaBlock,
      ConstraintLayout cardView,
      AppCompatImageView poiDoorPhotoView,
      AppCompatTextView poiNameText,
      AppCompatTextView priceText,
      RatingBar ratingBar,
      ConstraintLayout ratingLabel,
      LinearLayoutCompat poiNameLayout,
      FlexboxLayout serviceTagList,
      AppCompatTextView fullStageText,
      AppCompatTextView titleText,
      CardView videoView,
      AppCompatTextView viewCountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.posterImage = posterImage;
    this.badgeList = badgeList;
    this.actionView = actionView;
    this.countLayout = countLayout;
    this.cryCountText = cryCountText;
    this.ratingContainer = ratingContainer;
    this.mediaContainer = mediaContainer;
    this.mediaBlock = mediaBlock;
    this.cardView = cardView;
    this.poiDoorPhotoView = poiDoorPhotoView;
    this.poiNameText = poiNameText;
    this.priceText = priceText;
    this.ratingBar = ratingBar;
    this.ratingLabel = ratingLabel;
    this.poiNameLayout = poiNameLayout;
    this.serviceTagList = serviceTagList;
    this.fullStageText = fullStageText;
    this.titleText = titleText;
    this.videoView = videoView;
    this.viewCountText = viewCountText;
  }

  /**
   * A subclass must assign the item field here, or getItem keeps returning the old value.
   */
  public abstract void setItem(@Nullable HomeExploreEatWhereViewUiState.HomeExploreEatWhereViewPoiItemUiState item);

  @Nullable
  public HomeExploreEatWhereViewUiState.HomeExploreEatWhereViewPoiItemUiState getItem() {
    return item;
  }

  public abstract void setMediaType(@Nullable String mMediaType);

  @Nullable
  public String getMediaType() {
    return mMediaType;
  }

  /**
   * Media URL and media type live in separate slots, so setting one leaves the other as it was.
   */
  public abstract void setMediaUrl(@Nullable String mMediaUrl);

  @Nullable
  public String getMediaUrl() {
    return mMediaUrl;
  }

  public abstract void setPlaceholder(@Nullable Drawable placeholder);

  @Nullable
  public Drawable getPlaceholder() {
    return placeholder;
  }

  public abstract void setShowViewCount(@Nullable java.lang.Boolean showViewCount);

  @Nullable
  public java.lang.Boolean getShowViewCount() {
    return showViewCount;
  }

  public abstract void setRating(@Nullable Integer rating);

  @Nullable
  public Integer getRating() {
    return rating;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return position;
  }

  /**
   * Uses DataBindingUtil's default component; the inflated view joins root only when attachToRoot
   * is true.
   */
  @NonNull
  public static LayoutHomeExploreEatWherePoiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeExploreEatWherePoiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHomeExploreEatWherePoiItemBinding>inflateInternal(inflater, R.layout.layout_home_explore_eat_where_poi_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeExploreEatWherePoiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeExploreEatWherePoiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and no attach mean the inflated root gets no parent layout params until
    // something adds it.
    return ViewDataBinding.<LayoutHomeExploreEatWherePoiItemBinding>inflateInternal(inflater, R.layout.layout_home_explore_eat_where_poi_item, null, false, component);
  }

  public static LayoutHomeExploreEatWherePoiItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeExploreEatWherePoiItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from this layout, since ViewDataBinding picks the
    // concrete binding class by the layout id.
    return (LayoutHomeExploreEatWherePoiItemBinding) bind(component, view, R.layout.layout_home_explore_eat_where_poi_item);
  }
}
