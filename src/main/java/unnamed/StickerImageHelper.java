/*
 * Sets a sticker image from its asset location.
 */
package unnamed;

import com.facebook.drawee.view.SimpleDraweeView;

public class StickerImageHelper {
    public static void setStickerImage(
            SimpleDraweeView imageView,
            String publicDir,
            String imagePath,
            int placeHolder) {

        // Shows the placeholder first, so the view keeps it when either argument is null.
        imageView.setImageResource(placeHolder);
        if (publicDir != null && imagePath != null) {
            imageView.setImageURI(StickerUris.stickerAssetUri(publicDir, imagePath));
        }
    }

}
