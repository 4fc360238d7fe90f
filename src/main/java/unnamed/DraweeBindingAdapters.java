package unnamed;

import android.text.TextUtils;

import androidx.databinding.BindingAdapter;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Binding adapter for Fresco's SimpleDraweeView (written from the sticker image binding, its only
 * caller): loads the image URL, falls back to the second URL when the first cannot be had, and
 * shows the error drawable when neither loads.
 */
public class DraweeBindingAdapters {
    @BindingAdapter(value = {"imageUrl", "fallbackUrl", "errorDrawable"}, requireAll = false)
    public static void loadImage(SimpleDraweeView view, String imageUrl, String fallbackUrl, int errorDrawable) {
        if (errorDrawable != 0) {
            view.getHierarchy().setFailureImage(errorDrawable);
        }
        List<ImageRequest> requests = new ArrayList<>();
        if (!TextUtils.isEmpty(imageUrl)) {
            requests.add(ImageRequest.fromUri(imageUrl));
        }
        if (!TextUtils.isEmpty(fallbackUrl)) {
            requests.add(ImageRequest.fromUri(fallbackUrl));
        }
        if (requests.isEmpty()) {
            view.setController(null);
            return;
        }
        view.setController(Fresco.newDraweeControllerBuilder()
                .setFirstAvailableImageRequests(requests.toArray(new ImageRequest[0]))
                .setOldController(view.getController())
                .build());
    }
}
