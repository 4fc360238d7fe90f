/*
 * Base binding for the journal POI media list item layout. Static inflate and bind factories load
 * or attach that layout through ViewDataBinding, and the constructor captures six of its child
 * views as final fields. Three bindable variables (number, model, item) are declared here, but
 * their setters are abstract and left to a concrete subclass. Callers first get an instance from
 * inflate or bind, then call the setters to supply data.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemJournalPoiMediaBinding extends ViewDataBinding {

    public final TextView titleText;
    public final View dividerView;
    public final RatingBar ratingBar;
    public final ImageView mediaImage;
    public final FrameLayout mediaContainer;
    public final TextView paraTxt;
    /**
     * Boxed Float, so it may be null; getNumber returns the field as stored.
     */
    @Bindable
    protected Float number;
    @Bindable
    protected JournalPoiMediaItem.Model model;

    protected ItemJournalPoiMediaBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, View dividerView, RatingBar ratingBar, ImageView mediaImage, FrameLayout mediaContainer, TextView paraTxt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.dividerView = dividerView;
        this.ratingBar = ratingBar;
        this.mediaImage = mediaImage;
        this.mediaContainer = mediaContainer;
        this.paraTxt = paraTxt;
    }

    /**
     * Delegates to the four-argument overload with DataBindingUtil's default component; when
     * attachToRoot is true the inflated view is added to root.
     */
    public static ItemJournalPoiMediaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemJournalPoiMediaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.item_journal_poi_media, root, attachToRoot, component);
    }

    public static ItemJournalPoiMediaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemJournalPoiMediaBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with attachToRoot false inflates the view detached, so layout params that
        // depend on a parent are not resolved here.
        return ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.item_journal_poi_media, null, false, component);
    }

    public static ItemJournalPoiMediaBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemJournalPoiMediaBinding bind(View view, Object component) {
        // Wraps a view already inflated from this layout instead of inflating a new one; the cast
        // narrows the base ViewDataBinding return type.
        return (ItemJournalPoiMediaBinding)bind(component, view, com.norvitix.android.R.layout.item_journal_poi_media);
    }

    public abstract void setNumber(Float number);

    public Float getNumber() {
        return number;
    }

    public abstract void setModel(JournalPoiMediaItem.Model model);

    public JournalPoiMediaItem.Model getModel() {
        return model;
    }

  /**
   * Unlike number and model, item has no getter in this class, only an abstract setter.
   */
  @Bindable
  protected SlotSection.Item item;

  public abstract void setItem(SlotSection.Item item);
}
