/*
 * Abstract data binding for layout item_journal_video_type: it keeps the one text view and the
 * bindable tab item. Its static factories inflate or bind that layout through ViewDataBinding. The
 * subclass constructs it with the mapped view and supplies setItem, which must mark the binding
 * dirty so the view refreshes; getItem only reads the stored field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.norvitix.android.R;
import kotlin.jvm.functions.Function0;

/**
 * Binding for item_journal_video_type. Written from ItemJournalVideoTypeBindingImpl, which extends it: its views in the order
 * that class passes them, and the variables its setters store.
 */
public abstract class ItemJournalVideoTypeBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the implementation maps into slot 0.
   */
  @NonNull
  public final AppCompatTextView isCompatVectorFromResourcesEnabled;

  protected ItemJournalVideoTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView isCompatVectorFromResourcesEnabled) {
    // The implementation passes 0 here, so the base class watches no observable fields for this
    // layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.isCompatVectorFromResourcesEnabled = isCompatVectorFromResourcesEnabled;
  }

  /** The tab this row shows (JournalMediaTabAdapter's MediaTabs.Tab: title, selected, onClick). */
  @Bindable
  protected MediaTabs.Tab mItem;

  /**
   * Implementations must do more than assign mItem: they flag the change and request a rebind,
   * otherwise the row keeps showing the old tab.
   */
  public abstract void setItem(@Nullable MediaTabs.Tab item);

  @Nullable
  public MediaTabs.Tab getItem() {
    return mItem;
  }

  @NonNull
  public static ItemJournalVideoTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemJournalVideoTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id under root and returns the binding created for it,
    // typed as this class.
    return ViewDataBinding.<ItemJournalVideoTypeBinding>inflateInternal(inflater, R.layout.item_journal_video_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemJournalVideoTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemJournalVideoTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemJournalVideoTypeBinding>inflateInternal(inflater, R.layout.item_journal_video_type, null, false, component);
  }

  public static ItemJournalVideoTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemJournalVideoTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemJournalVideoTypeBinding) bind(component, view, R.layout.item_journal_video_type);
  }
}
