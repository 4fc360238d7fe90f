/*
 * Data binding class for the sticker pack details layout, holding its views and a bindable
 * AddStickerPackDetailsViewModel. Static inflate and bind overloads pass the default component, or
 * a given one, on to ViewDataBinding with this layout's resource id. The view model is read
 * through getViewModel and set through the abstract setViewModel, which a subclass implements.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.ui.activity.sticker.whatsapp.AddStickerPackDetailsViewModel;

public abstract class WhatsappStickerPackDetailsBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final TextView contentStickerPackAddButton;

  public final TextView contentStickerPackAuthor;

  public final ConstraintLayout contentStickerPackFrame;

  public final TextView contentStickerPackIdentifier;

  public final TextView contentStickerPackSubtitle;

  public final RecyclerView linedList;

  @Bindable
  protected AddStickerPackDetailsViewModel mViewModel;

  /**
   * Parameter order differs from the field declaration order; each argument is still stored in its
   * same-named field, so callers must follow this signature and not the field list.
   */
  protected WhatsappStickerPackDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView contentStickerPackAddButton,
      TextView contentStickerPackAuthor, TextView contentStickerPackIdentifier,
      FrameLayout container, ConstraintLayout contentStickerPackFrame,
      TextView contentStickerPackSubtitle, RecyclerView linedList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentStickerPackAddButton = contentStickerPackAddButton;
    this.contentStickerPackAuthor = contentStickerPackAuthor;
    this.contentStickerPackIdentifier = contentStickerPackIdentifier;
    this.container = container;
    this.contentStickerPackFrame = contentStickerPackFrame;
    this.contentStickerPackSubtitle = contentStickerPackSubtitle;
    this.linedList = linedList;
  }

  public static WhatsappStickerPackDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; root receives the view only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WhatsappStickerPackDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Both inflate paths end here with the sticker pack details layout id.
    return ViewDataBinding.<WhatsappStickerPackDetailsBinding>inflateInternal(inflater, com.norvitix.android.R.layout.whatsapp_sticker_pack_details, root, attachToRoot, component);
  }

  public static WhatsappStickerPackDetailsBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WhatsappStickerPackDetailsBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<WhatsappStickerPackDetailsBinding>inflateInternal(inflater, com.norvitix.android.R.layout.whatsapp_sticker_pack_details, null, false, component);
  }

  public static WhatsappStickerPackDetailsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WhatsappStickerPackDetailsBinding bind(View view,
      Object component) {
    // The cast to this type holds only for a view inflated from the sticker pack details layout.
    return (WhatsappStickerPackDetailsBinding)bind(component, view, com.norvitix.android.R.layout.whatsapp_sticker_pack_details);
  }

  public AddStickerPackDetailsViewModel getViewModel() {
    // Returns null until setViewModel has stored a model.
    return mViewModel;
  }

  /**
   * Implementations are expected to store the model in mViewModel so getViewModel can return it.
   */
  public abstract void setViewModel(AddStickerPackDetailsViewModel viewModel);
}
