/*
 * Declares saving and listing service images, plus two transforms on image files.
 */
package unnamed;

import java.util.List;

public interface ServiceImageStore {
    long saveImage(ServiceImage serviceImage);

    List<ServiceImage> getImages();

    ImageFile processFile(ImageFile file);

    ImageFile resolveFile(ImageFile file);
}
