/*
 * Encodes its children as one element with tag 0x30, a length prefix and then each child's
 * encoding. The children's total size is cached after the first computation and reused by encode.
 */
package unnamed;

import java.util.Enumeration;

public class ResourceFinder extends EncodableNode {

	// Try to avoid recomputing the size during encoding.
	private int cachedSize = -1;

	public ResourceFinder() {
	}

	public ResourceFinder(Container homeResources) {
		super(homeResources);
	}

	@Override
	int computeSize() {
		int totalSize = this.computeTotalSize();

		// One tag byte, then the length field, then the content. For example, if lengthOf returns
		// 1 for 10 content bytes, the result is 12.
		return 1 + LengthUtils.lengthOf(totalSize) + totalSize;
	}

	private int computeTotalSize() {
		// The total is computed once. Later changes to the children do not update it.
		if (cachedSize < 0) {
			int totalSize = 0;

			for (Enumeration iter = this.children(); iter.hasMoreElements(); ) {
				totalSize += ((Element) iter.nextElement()).getNode().getEncoder().computeSize();
			}
			cachedSize = totalSize;
		}
		return cachedSize;
	}

	@Override
	void encode(Encoder encoder) {
		Encoder myEnc = encoder.getChildEncoder();
		int totalSize = computeTotalSize();

		encoder.writeTag(0x30);
		encoder.writeLength(totalSize);

		for (Enumeration iter = this.children(); iter.hasMoreElements(); ) {
			myEnc.writeElement((Element) iter.nextElement());
		}
	}
}
