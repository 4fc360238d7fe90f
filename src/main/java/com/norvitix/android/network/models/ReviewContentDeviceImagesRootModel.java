/*
 * Holds device images as a list that reuses the emoji image model; the list starts empty.
 */
package com.norvitix.android.network.models;

import java.util.ArrayList;
import java.util.List;

public class ReviewContentDeviceImagesRootModel {
	public List<ReviewContentEmojisRootModel.ReviewContentImageModel> DeviceImages = new ArrayList<>();
}
