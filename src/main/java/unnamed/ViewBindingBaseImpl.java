/*
 * Binds a MyOrPrivateButtonItemViewModel to a card row: a title, a count text, an icon, an image,
 * a badge, the content block's visibility and margin, and the card's click listener. setViewModel
 * and the seven LiveData watchers each set a bit in dirtyFlags and request a rebind.
 * executeBindings then takes and clears the flags, re-reads only the view-model values whose bits
 * are set, and writes only the matching views. Bit 0x80 stands for the view model and 0x100 for
 * invalidateAll; every section mask includes both, so either one refreshes everything. LiveData
 * sources are observed under local ids 0 to 6, which onFieldChange maps back to bits 0x1 to 0x40.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norvitix.android.ui.activity.profile.viewItem.MyOrPrivateButtonItem;

public class ViewBindingBaseImpl extends ViewBindingBase {

  /**
   * Starts with all bits set; the constructor's invalidateAll then narrows it to the single 0x100
   * bit before the first pass.
   */
  private long dirtyFlags = -1L;

  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Only the title container is found by id (slot 7); slots 0 to 6 are found through their binding
   * tags.
   */
  private static final SparseIntArray sViewsWithIds;

  private final CardView cardView;

  /**
   * Created on the first non-null click listener and reused afterwards, so the card keeps one
   * wrapper whose target is swapped.
   */
  private OnClickListenerWrapper clickListenerWrapper;

  private final TextView titleView;

  private final ImageView badgeView;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.norvitix.android.R.id.titleContainer, 7);
  }

  public ViewBindingBaseImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding
        .mapBindings(bindingComponent, root, 8, includes, sViewsWithIds));
  }

  private ViewBindingBaseImpl(DataBindingComponent bindingComponent, View rootView,
      java.lang.Object[] bindings) {
    // 7 is the number of LiveData sources this binding can observe, matching local ids 0 to 6 in
    // onFieldChange.
    super(bindingComponent, rootView, 7,
        (LinearLayout) bindings[4],
        (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2],
        (FrameLayout) bindings[7], (android.widget.ImageView) bindings[3]);
    // Clears the binding tags that mapBindings used to find these views.
    this.contentLayout.setTag(null);
    this.iconView.setTag(null);
    // Slots 0, 5 and 6 (card, title text, badge image) are held here; the other views go to the
    // base class.
    this.cardView = (androidx.cardview.widget.CardView) bindings[0];
    this.cardView.setTag(null);
    this.titleView = (android.widget.TextView) bindings[5];
    this.titleView.setTag(null);
    this.badgeView = (android.widget.ImageView) bindings[6];
    this.badgeView.setTag(null);
    this.subtitleView.setTag(null);
    this.imageView.setTag(null);
    setRootTag(rootView);
    // Marks everything dirty, so the first executeBindings fills every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets only the 0x100 bit, which every mask in executeBindings includes, so all sections
      // run; earlier bits are replaced, not kept.
      dirtyFlags = 256;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only id 359, the same id setViewModel notifies, is taken; any other id returns false and
    // changes nothing. A value of the wrong type fails the cast.
    if (359 == variableId) {
      setViewModel(
          (MyOrPrivateButtonItem.MyOrPrivateButtonItemViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(
      MyOrPrivateButtonItem.MyOrPrivateButtonItemViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // 0x80 is the view-model bit; each section mask in executeBindings includes it, so a new
      // view model refreshes every view.
      dirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(359);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids follow the updateLiveDataRegistration calls in executeBindings: 0 image, 1 margin,
    // 2 title, 3 count text, 4 visibility, 5 badge flag, 6 icon. An unknown id is ignored.
    switch (localFieldId) {
      case 0:
        return onImageChanged((LiveData<Drawable>) object, fieldId);
      case 1:
        return onMarginChanged((LiveData<Float>) object, fieldId);
      case 2:
        return onTitleChanged((MutableLiveData<String>) object, fieldId);
      case 3:
        return onSubtitleChanged((MutableLiveData<String>) object, fieldId);
      case 4:
        return onVisibilityChanged((MutableLiveData<Integer>) object, fieldId);
      case 5:
        return onBadgeChanged((MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 6:
        return onIconChanged((LiveData<Drawable>) object, fieldId);
    }
    return false;
  }

  private boolean onImageChanged(LiveData<Drawable> image, int fieldId) {
    // fieldId 0 means the LiveData's value as a whole changed. The matching bit is set (0x1 here,
    // rising to 0x40 for the icon), and true asks for a rebind; other field ids are ignored, as in
    // the six methods below.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onMarginChanged(LiveData<Float> margin, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onTitleChanged(MutableLiveData<String> title, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onSubtitleChanged(MutableLiveData<String> subtitle, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onVisibilityChanged(MutableLiveData<Integer> visibility, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onBadgeChanged(MutableLiveData<java.lang.Boolean> badge, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  private boolean onIconChanged(LiveData<Drawable> icon, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The flags are copied and cleared under the lock, so a change that arrives during this pass
      // sets a fresh bit and triggers another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    MyOrPrivateButtonItem.MyOrPrivateButtonItemViewModel viewModel = this.viewModel;
    android.graphics.drawable.Drawable image = null;
    java.lang.String title = null;
    java.lang.String subtitle = null;
    android.graphics.drawable.Drawable icon = null;
    OnClickListenerWrapper clickListener = null;
    int badgeViewVisibility = 0;
    int imageVisibility = 0;
    java.lang.Float margin = null;
    int contentVisibility = 0;
    int iconVisibility = 0;

    // 0x1ff covers the seven LiveData bits, the view model and invalidateAll; when none is set,
    // nothing is read and no view is written.
    if ((dirtyFlags & 0x1ffL) != 0) {
      // The badge defaults to gone; the badge section below may make it visible.
      badgeViewVisibility = View.GONE;

      // Each section runs when its own LiveData bit, the view-model bit 0x80 or the invalidateAll
      // bit 0x100 is set; here 0x181 is the image's.
      if ((dirtyFlags & 0x181L) != 0) {
        androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> imageData = null;

        if (viewModel != null) {
          // read viewModel.image
          imageData = viewModel.getTitleIconDrawable();
        }
        // Observes imageData under local id 0 so its later changes come back through
        // onFieldChange; passing null, when there is no view model, stops observing the previous
        // source.
        updateLiveDataRegistration(0, imageData);

        if (imageData != null) {
          // read viewModel.image.getValue()
          image = imageData.getValue();
        }

        boolean imageIsNull = image == null;
        if ((dirtyFlags & 0x181L) != 0) {
          if (imageIsNull) {
            dirtyFlags |= 0x1000L;
          } else {
            dirtyFlags |= 0x800L;
          }
        }
        if ((dirtyFlags & 0x181L) != 0) {
          if (imageIsNull) {
            dirtyFlags |= 0x4000L;
          } else {
            dirtyFlags |= 0x2000L;
          }
        }

        // without an image, the icon and subtitle are shown instead
        iconVisibility = imageIsNull ? View.VISIBLE : View.GONE;
        imageVisibility = imageIsNull ? View.GONE : View.VISIBLE;
      }
      if ((dirtyFlags & 0x182L) != 0) {
        androidx.lifecycle.LiveData<java.lang.Float> marginData = null;

        if (viewModel != null) {
          // read viewModel.margin
          marginData = viewModel.getTitleIconSize();
        }
        updateLiveDataRegistration(1, marginData);

        if (marginData != null) {
          // read viewModel.margin.getValue()
          margin = marginData.getValue();
        }
      }
      if ((dirtyFlags & 0x180L) != 0) {
        android.view.View.OnClickListener onClickListener = null;

        if (viewModel != null) {
          // read viewModel.onClickListener
          onClickListener = viewModel.getClickListener();
        }

        // A null listener leaves clickListener null, so the card's listener is cleared rather than
        // wrapped.
        if (onClickListener != null) {
          if (this.clickListenerWrapper == null) {
            this.clickListenerWrapper = new OnClickListenerWrapper();
          }
          clickListener = this.clickListenerWrapper.wrap(onClickListener);
        }
      }
      if ((dirtyFlags & 0x184L) != 0) {
        androidx.lifecycle.MutableLiveData<java.lang.String> titleData = null;

        if (viewModel != null) {
          // read viewModel.title
          titleData = viewModel.getTitleLiveData();
        }
        updateLiveDataRegistration(2, titleData);

        if (titleData != null) {
          // read viewModel.title.getValue()
          title = titleData.getValue();
        }
      }
      if ((dirtyFlags & 0x188L) != 0) {
        androidx.lifecycle.MutableLiveData<java.lang.String> subtitleData = null;

        if (viewModel != null) {
          // read viewModel.subtitle
          subtitleData = viewModel.getCountTextLiveData();
        }
        updateLiveDataRegistration(3, subtitleData);

        if (subtitleData != null) {
          // read viewModel.subtitle.getValue()
          subtitle = subtitleData.getValue();
        }
      }
      // safeUnbox turns a missing view model, a missing LiveData or a null value into 0, which is
      // View.VISIBLE, so the content shows by default.
      if ((dirtyFlags & 0x190L) != 0) {
        androidx.lifecycle.MutableLiveData<java.lang.Integer> visibilityData = null;

        if (viewModel != null) {
          // read viewModel.visibility
          visibilityData = viewModel.getVisibilityLiveData();
        }
        updateLiveDataRegistration(4, visibilityData);

        // read safeUnbox(viewModel.visibility.getValue())
        contentVisibility = ViewDataBinding.safeUnbox(visibilityData != null ? visibilityData.getValue() : null);
      }
      if ((dirtyFlags & 0x1a0L) != 0) {
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> badgeData = null;

        if (viewModel != null) {
          // read viewModel.badgeHidden
          badgeData = viewModel.getEnabledLiveData();
        }
        updateLiveDataRegistration(5, badgeData);

        // read safeUnbox(viewModel.badgeHidden.getValue())
        boolean badgeHidden = ViewDataBinding.safeUnbox(badgeData != null ? badgeData.getValue() : null);
        if ((dirtyFlags & 0x1a0L) != 0) {
          if (badgeHidden) {
            dirtyFlags |= 0x400L;
          } else {
            dirtyFlags |= 0x200L;
          }
        }

        // The badge shows only when the LiveData value is false or absent, since safeUnbox maps
        // null to false; e.g. true keeps it GONE, null makes it VISIBLE.
        if (!badgeHidden) {
          badgeViewVisibility = View.VISIBLE;
        }
      } else {
        // This value is never written when the badge bits are clean, because the badge view update
        // below uses the same 0x1a0 mask.
        badgeViewVisibility = View.VISIBLE;
      }
      if ((dirtyFlags & 0x1c0L) != 0) {
        androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> iconData = null;

        if (viewModel != null) {
          // read viewModel.icon
          iconData = viewModel.getIconDrawable();
        }
        updateLiveDataRegistration(6, iconData);

        if (iconData != null) {
          // read viewModel.icon.getValue()
          icon = iconData.getValue();
        }
      }
    }
    // The writes use the same masks as the reads, so a view is touched only when a value it shows
    // was re-read in this pass.
    if ((dirtyFlags & 0x190L) != 0) {
      this.contentLayout.setVisibility(contentVisibility);
    }
    if ((dirtyFlags & 0x182L) != 0) {
      // The margin, which may be null, goes in as the third of four values; the other three are
      // null.
      BindingAdapters.setMargins(this.contentLayout, null, null, margin, null);
    }
    if ((dirtyFlags & 0x1c0L) != 0) {
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, icon);
    }
    // The icon and the count text share iconVisibility, so both hide together when an image is
    // present.
    if ((dirtyFlags & 0x181L) != 0) {
      this.iconView.setVisibility(iconVisibility);
      this.subtitleView.setVisibility(iconVisibility);
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView, image);
      this.imageView.setVisibility(imageVisibility);
    }
    if ((dirtyFlags & 0x180L) != 0) {
      // A null clickListener (no view model or no listener) clears the card's listener.
      this.cardView.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x184L) != 0) {
      TextViewBindingAdapter.setText(this.titleView, title);
    }
    if ((dirtyFlags & 0x1a0L) != 0) {
      this.badgeView.setVisibility(badgeViewVisibility);
    }
    if ((dirtyFlags & 0x188L) != 0) {
      TextViewBindingAdapter.setText(this.subtitleView, subtitle);
    }
  }
  // Listener Stub Implementations

  public static class OnClickListenerWrapper implements android.view.View.OnClickListener {
    private android.view.View.OnClickListener listener;

    /**
     * Replaces the target and returns this same wrapper; a null target gives null, so the result
     * can go straight to setOnClickListener.
     */
    public OnClickListenerWrapper wrap(android.view.View.OnClickListener listener) {
      this.listener = listener;
      return listener == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      // Forwards to the latest wrapped listener; in executeBindings, wrap is only called with a
      // non-null one before the wrapper is handed out.
      this.listener.onClick(arg0);
    }
  }
}
