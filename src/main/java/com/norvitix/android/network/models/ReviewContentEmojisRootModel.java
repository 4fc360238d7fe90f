/*
 * Holds emoji entries, each a code with its start and end positions stored as strings. The list
 * starts empty, and the nested model is also reused for device images.
 */
package com.norvitix.android.network.models;

import java.util.ArrayList;
import java.util.List;

public class ReviewContentEmojisRootModel {
	public List<ReviewContentImageModel> Emojis = new ArrayList<>();

	public static class ReviewContentImageModel {

		public String code;
		public String startPosition;
		public String endPosition;

		public ReviewContentImageModel(String code, String startPosition, String endPosition) {
			this.code = code;
			this.startPosition = startPosition;
			this.endPosition = endPosition;
		}
	}
}
