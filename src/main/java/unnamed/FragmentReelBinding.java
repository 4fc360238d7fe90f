/*
 * Data-binding class for the fragment_reel layout. It holds a final reference to each view in that
 * layout, set once by the constructor, and four bindable variables: an image view model, a reel
 * view model, a delete flag and an is-video flag. The getters read the protected fields here,
 * while the setters are abstract and left to the concrete subclass that ViewDataBinding produces.
 * The static inflate and bind methods are the way to get an instance; each uses the layout id
 * R.layout.fragment_reel and, unless a component is passed, DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.customviews.NestedScrollableHost;
import com.norvitix.android.ui.activity.map.AnimationSwitch;
import com.norvitix.android.ui.activity.sr2.enlarge.ImageFragmentViewModel;
import com.norvitix.android.ui.activity.sr2.enlarge.ReelViewModel;
import com.norvitix.android.ui.activity.widget.HashTagTextView;
import com.norvitix.android.ui.activity.widget.ReelSeekBar;
import com.norvitix.android.ui.activity.widget.Sr2VoteWidget;
import com.norvitix.android.ui.activity.widget.flowlayout.FlowLayout;

/**
 * Abstract because it declares only the view fields and the variable accessors. inflateInternal
 * and bind return the concrete subclass that implements the setters, cast to this type.
 */
public abstract class FragmentReelBinding extends ViewDataBinding
{
    public final NestedScrollableHost nestedScrollHost;
    public final ImageView leftImage;
    public final ImageView rightImage;
    public final ConstraintLayout contentLayout;
    public final LinearLayout infoLayout;
    public final AppCompatTextView labelText;
    public final PhotoView photoView;
    public final ImageView separatorImage;
    public final ImageView avatarImage;
    public final ImageView coverImage;
    public final ImageView playImage;
    public final ImageView muteImage;
    public final FlowLayout tagLayout;
    public final LinearLayout bottomLayout;
    public final TextView titleText;
    public final HashTagTextView hashTagText;
    public final LinearLayout actionLayout;
    public final TextView likeCountText;
    public final TextView commentCountText;
    public final TextView shareText;
    public final RatingBar ratingBar;
    public final View topDivider;
    public final RecyclerView photoList;
    public final View bottomDivider;
    public final AnimationSwitch bookmarkSwitch;
    public final TextView durationText;
    public final TextView progressText;
    public final TextView timeText;
    public final TextView nameText;
    public final TextView descText;
    public final TextView addressText;
    public final ImageView moreImage;
    public final RelativeLayout headerLayout;
    public final TextView countText;
    public final ConstraintLayout footerLayout;
    /**
     * videoView and textureView are two separate TextureView references, and seekBar and
     * touchOverlay are two separate ReelSeekBar references. The constructor stores each from its
     * own parameter, so code should not treat one member of a pair as the other.
     */
    public final TextureView videoView;
    public final ReelSeekBar seekBar;
    public final Sr2VoteWidget voteWidget;

    public final TextView bookmarkCountText;

    public final View infoPanel;

    public final FrameLayout videoLayout;

    public final View bottomPanel;

    public final View seekBarBackground;

    public final View headerView;

    public final FrameLayout stickerContainer;

    public final TextureView textureView;

    public final View closeButton;

    public final ReelSeekBar touchOverlay;

    public final ImageView likeIcon;

    public final ConstraintLayout controlsLayout;
    /**
     * The bindable variables are protected so the subclass setters can reach them. Each getter
     * returns the field as it stands, which is null until something assigns it, because the fields
     * have no initial value.
     */
    @Bindable
    protected ImageFragmentViewModel imageViewModel;
    @Bindable
    protected ReelViewModel reelViewModel;
    @Bindable
    protected java.lang.Boolean deleteFlag;

    /**
     * Read and written through getIsVideo and setIsVideo, whose names do not match the field's. It
     * is also boxed, so it may be null.
     */
    @Bindable
    protected Boolean mIsVideo;

    /**
     * Stores each view unchanged in the field of the same name. The argument order must match the
     * subclass's call, because many parameters share a type: swapping leftImage and rightImage
     * would still compile. o is the binding component, view is the root, and n is the count of
     * observable fields handed on to ViewDataBinding.
     */
    protected FragmentReelBinding(final Object o, final View view, final int n, final NestedScrollableHost nestedScrollHost, final ImageView leftImage, final ImageView rightImage, final ConstraintLayout contentLayout, final LinearLayout infoLayout, final AppCompatTextView labelText, final PhotoView photoView, final ImageView separatorImage, final ImageView avatarImage, final ImageView coverImage, final ImageView playImage, final ImageView muteImage, final FlowLayout tagLayout, final LinearLayout bottomLayout, final TextView titleText, final HashTagTextView hashTagText, final LinearLayout actionLayout, final TextView likeCountText, final TextView commentCountText, final TextView shareText, final RatingBar ratingBar, final View topDivider, final RecyclerView photoList, final View bottomDivider, final AnimationSwitch bookmarkSwitch, final TextView durationText, final TextView progressText, final TextView timeText, final TextView nameText, final TextView descText, final TextView addressText, final ImageView moreImage, final RelativeLayout headerLayout, final TextView countText, final ConstraintLayout footerLayout, final TextureView videoView, final ReelSeekBar seekBar, final Sr2VoteWidget voteWidget, TextView bookmarkCountText, View infoPanel, FrameLayout videoLayout, View bottomPanel, View seekBarBackground, View headerView, FrameLayout stickerContainer, TextureView textureView, View closeButton, ReelSeekBar touchOverlay, ImageView likeIcon, ConstraintLayout controlsLayout) {
        super(o, view, n);
        this.nestedScrollHost = nestedScrollHost;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.contentLayout = contentLayout;
        this.infoLayout = infoLayout;
        this.labelText = labelText;
        this.photoView = photoView;
        this.separatorImage = separatorImage;
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
        this.playImage = playImage;
        this.muteImage = muteImage;
        this.tagLayout = tagLayout;
        this.bottomLayout = bottomLayout;
        this.titleText = titleText;
        this.hashTagText = hashTagText;
        this.actionLayout = actionLayout;
        this.likeCountText = likeCountText;
        this.commentCountText = commentCountText;
        this.shareText = shareText;
        this.ratingBar = ratingBar;
        this.topDivider = topDivider;
        this.photoList = photoList;
        this.bottomDivider = bottomDivider;
        this.bookmarkSwitch = bookmarkSwitch;
        this.durationText = durationText;
        this.progressText = progressText;
        this.timeText = timeText;
        this.nameText = nameText;
        this.descText = descText;
        this.addressText = addressText;
        this.moreImage = moreImage;
        this.headerLayout = headerLayout;
        this.countText = countText;
        this.footerLayout = footerLayout;
        this.videoView = videoView;
        this.seekBar = seekBar;
        this.voteWidget = voteWidget;
        this.bookmarkCountText = bookmarkCountText;
        this.infoPanel = infoPanel;
        this.videoLayout = videoLayout;
        this.bottomPanel = bottomPanel;
        this.seekBarBackground = seekBarBackground;
        this.headerView = headerView;
        this.stickerContainer = stickerContainer;
        this.textureView = textureView;
        this.closeButton = closeButton;
        this.touchOverlay = touchOverlay;
        this.likeIcon = likeIcon;
        this.controlsLayout = controlsLayout;
    }

    public ImageFragmentViewModel getImageViewModel() {
        return this.imageViewModel;
    }

    /**
     * Implemented by the concrete subclass. getImageViewModel only reads the imageViewModel field,
     * so it reflects a set only if that implementation stores into the field.
     */
    public abstract void setImageViewModel(final ImageFragmentViewModel p0);

    public ReelViewModel getReelViewModel() {
        return this.reelViewModel;
    }

    public abstract void setReelViewModel(final ReelViewModel p0);

    public java.lang.Boolean getDeleteFlag() {
        return this.deleteFlag;
    }

    public abstract void setDeleteFlag(final java.lang.Boolean p0);

    /**
     * Nullable like the getter below. The abstract setter leaves storing into mIsVideo to the
     * subclass.
     */
    public abstract void setIsVideo(@Nullable Boolean isVideo);

    @Nullable
    public Boolean getIsVideo() {
      return mIsVideo;
    }

    /**
     * Inflates fragment_reel with viewGroup as the parent, and b decides whether the root is
     * attached to it. It delegates to the four-argument form with the default component.
     */
    public static FragmentReelBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated form that takes an explicit binding component o. Every inflate path ends in
     * inflateInternal with the same layout id.
     */
    @Deprecated
    public static FragmentReelBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b, final Object o) {
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_reel, viewGroup, b, o);
    }

    /**
     * Inflation without a parent: it passes null as the parent and false for attaching, so the
     * returned root is not added to any view group.
     */
    public static FragmentReelBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentReelBinding inflate(final LayoutInflater layoutInflater, final Object o) {
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_reel, null, false, o);
    }

    /**
     * Wraps a root that fragment_reel has already inflated instead of inflating a new one, using
     * the default component.
     */
    public static FragmentReelBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentReelBinding bind(final View view, final Object o) {
        // Looks up the binding for R.layout.fragment_reel on the given view and casts the result
        // to this type.
        return (FragmentReelBinding)ViewDataBinding.bind(o, view, R.layout.fragment_reel);
    }
}
