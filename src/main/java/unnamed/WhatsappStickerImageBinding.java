/*
 * Abstract binding for whatsapp_sticker_image. It holds one SimpleDraweeView and two bindable
 * strings, an image URL and a fallback URL. The subclass passes the view to the constructor and
 * implements both setters; the getters return the stored fields. Each inflate or bind overload
 * goes through inflateInternal or bind with this layout id, using the default component when none
 * is given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.norvitix.android.R;

/**
 * Binding for whatsapp_sticker_image. Written from WhatsappStickerImageBindingImpl, which extends it: its views in the order
 * that class passes them, and the variables its setters store.
 */
public abstract class WhatsappStickerImageBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never reassigned.
   */
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView draweeView;

  /**
   * Both URLs start null and change only through the subclass's setters.
   */
  @Bindable
  protected java.lang.String mImageUrl;

  @Bindable
  protected java.lang.String mFallbackUrl;

  protected WhatsappStickerImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.facebook.drawee.view.SimpleDraweeView draweeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.draweeView = draweeView;
  }

  /**
   * getImageUrl reads mImageUrl, so it reflects a call here only if the implementation writes that
   * field.
   */
  public abstract void setImageUrl(@Nullable java.lang.String mImageUrl);

  @Nullable
  public java.lang.String getImageUrl() {
    return mImageUrl;
  }

  /**
   * Likewise, getFallbackUrl only sees what the implementation stores in mFallbackUrl.
   */
  public abstract void setFallbackUrl(@Nullable java.lang.String mFallbackUrl);

  @Nullable
  public java.lang.String getFallbackUrl() {
    return mFallbackUrl;
  }

  @NonNull
  public static WhatsappStickerImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WhatsappStickerImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null parent with attachToRoot false gives the root that parent's layout params without
    // adding it.
    return ViewDataBinding.<WhatsappStickerImageBinding>inflateInternal(inflater, R.layout.whatsapp_sticker_image, root, attachToRoot, component);
  }

  @NonNull
  public static WhatsappStickerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WhatsappStickerImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent means the root's own layout params from the XML are not applied through a
    // container.
    return ViewDataBinding.<WhatsappStickerImageBinding>inflateInternal(inflater, R.layout.whatsapp_sticker_image, null, false, component);
  }

  public static WhatsappStickerImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WhatsappStickerImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from whatsapp_sticker_image.
    return (WhatsappStickerImageBinding) bind(component, view, R.layout.whatsapp_sticker_image);
  }
}
