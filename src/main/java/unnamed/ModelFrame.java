package unnamed;

/**
 * A frame containing media.
 */
public class ModelFrame extends BaseFrame {

	private MediaModel model;

	public MediaModel getModel() {
		return model;
	}

	/**
	 * Create the frame.
	 * @param b the flag
	 * @param model the media model
	 */
	public ModelFrame(boolean b, MediaModel model) {
		// The flag is passed straight to the base frame and is not kept here.
		super(b);
		this.model = model;
	}

}
