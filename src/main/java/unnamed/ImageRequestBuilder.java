/*
 * Collects request entries and image sources, then packs both into one ImageRequest on build.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ImageRequestBuilder
{
	private final ImageItem[] items;
	private final List<RequestEntry> requests = new ArrayList<>();

	public ImageRequest build()
	{
		TECameraCapabilityCollector delegate;
		if (items.length != 0)
		{
			delegate = new TECameraCapabilityCollector(items, requests.toArray(new RequestEntry[0]));
		}
		else
		{
			// An empty image list is passed as null rather than as an empty array.
			delegate = new TECameraCapabilityCollector(null, requests.toArray(new RequestEntry[0]));
		}
		// Cleared after build so the builder can start a new batch; the image items stay and are
		// reused by later builds.
		requests.clear();
		return new ImageRequest(delegate);
	}

	public ImageRequestBuilder addRequest(ImageRequestPart request)
	{
		requests.add(request.toEntry());
		return this;
	}

	public ImageRequestBuilder(LoadableImage... loadableImages)
	{
		items = new ImageItem[loadableImages.length];
		for(int i = 0; i != loadableImages.length; ++i)
		{
			items[i] = new ImageItem(loadableImages[i].getSource());
		}
	}
}
